/*
 * Stand-in for the Sileria Android Kit (com.sileria.android), which no package registry serves.
 * Written from this app's calls alone: it keeps the context that Resource reads.
 */
package com.sileria.android;

import android.content.Context;

public final class Kit
{
	private static Context context;

	private Kit() {}

	public static void init(Context ctx)
	{
		context = ctx;
	}

	public static void destroy()
	{
		context = null;
	}

	static Context getContext()
	{
		if (context == null)
			throw new IllegalStateException("Kit.init(Context) has not been called.");
		return context;
	}
}
