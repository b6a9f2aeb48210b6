package com.lanretix.geom;

/**
 * An image of the device, sized in pixels.
 */
public interface Image
{
	int getWidth();

	int getHeight();
}
