/*
 * Stand-in for the Sileria Android Kit (com.sileria.android), which no package registry serves.
 * Written from this app's calls alone: resources by id, or by name, of the context given to Kit.
 */
package com.sileria.android;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class Resource
{
	private Resource() {}

	public static float getDimension(int id)
	{
		return resources().getDimension(id);
	}

	public static int getColor(int id)
	{
		return resources().getColor(id);
	}

	/** The drawable of that name, decoded. */
	public static Bitmap getBitmap(String name)
	{
		return BitmapFactory.decodeResource(resources(), id(name, "drawable"));
	}

	/** The string of that name. */
	public static String getString(String name)
	{
		return resources().getString(id(name, "string"));
	}

	private static Resources resources()
	{
		return Kit.getContext().getResources();
	}

	private static int id(String name, String type)
	{
		int id = resources().getIdentifier(name, type, Kit.getContext().getPackageName());
		if (id == 0)
			throw new Resources.NotFoundException(type + "/" + name);
		return id;
	}
}
