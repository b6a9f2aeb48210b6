/*
 * Holds shared colours, text sizes, dimensions and fonts as static fields for the rest of the app.
 */
package com.lanretix.mmsgaze;

import android.graphics.Typeface;

import com.sileria.android.Resource;

public final class UIScheme{
	/**
	 * Colours are ARGB ints, where the top byte FF is fully opaque and transparent has alpha 0.
	 */
	public static final int white = 0xFFFFFFFF;
	public static final int black = 0xFF000000;
	/**
	 * Text sizes are not final, so code elsewhere can change them at run time for every user of
	 * the class.
	 */
	public static int textHuge = 19;
	public static int textBigger = 17;
	public static int textBig = 15;
	public static int textNormal = 14;
	public static int textSmall = 13;
	public static int textSmaller = 12;
	public static int textTiny = 10;

	/**
	 * Dimensions are read once, when the class is first loaded, and the cast drops the fraction,
	 * e.g. 7.5 px becomes 7.
	 */
	public static int iconSize = (int)Resource.getDimension(R.dimen.icon_size);
	public static int iconCell = (int)Resource.getDimension(R.dimen.icon_cell);

	public static int padding = (int)Resource.getDimension(R.dimen.padding);
	public static int padding_less = (int)Resource.getDimension(R.dimen.padding_less);
	public static int padding_more = (int)Resource.getDimension(R.dimen.padding_more);
	public static int padding_btn = (int)Resource.getDimension(R.dimen.padding_btn);
	public static int padding_xtra = (int)Resource.getDimension(R.dimen.padding_xtra);
	public static int margin = (int)Resource.getDimension(R.dimen.margin);
	public static int gap = (int)Resource.getDimension(R.dimen.gap);
	/**
	 * Read from the same gap dimension, so it always equals gap.
	 */
	public static int sidePadding = (int)Resource.getDimension(R.dimen.gap);
	public static int transparent = 0x00000000;
	
	public static final int message_color = Resource.getColor(R.color.message_color);
	public static final int orange = Resource.getColor(R.color.orange);
	public static final int dkorange = Resource.getColor(R.color.dkorange);
	public static final int red = Resource.getColor(R.color.red);
	public static final int dkgreen = Resource.getColor(R.color.dkgreen);
	public static final int green = Resource.getColor(R.color.green);
	public static final int blue = Resource.getColor(R.color.blue);

	public static final Typeface fontNormal = Typeface.SANS_SERIF;
	/**
	 * Bold and italic are derived from the sans serif face, so all three fonts share one family.
	 */
	public static final Typeface fontBold = Typeface.create(fontNormal, Typeface.BOLD);
	public static final Typeface fontItalic = Typeface.create(fontNormal, Typeface.ITALIC);
}
