package com.lanretix.mmsgaze;

import android.graphics.Bitmap;

import com.lanretix.geom.Image;

/**
 * An Image backed by an Android Bitmap; its size is the bitmap's size in pixels.
 */
public class Pixmap implements Image
{
	private final Bitmap bitmap;

	public Pixmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}
}
