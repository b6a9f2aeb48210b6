package com.lanretix.engine;

/**
 * Device toolkit: the text and screen size of the platform the program runs on. AndroKit is the
 * Android one.
 */
public abstract class Toolkit
{
	/**
	 * Retrieves a localized text string by its device specific user interface id.
	 */
	public abstract String getString(String id);

	/**
	 * Width of the display in pixels.
	 */
	public abstract int getWidth();

	/**
	 * Height of the display in pixels.
	 */
	public abstract int getHeight();
}
