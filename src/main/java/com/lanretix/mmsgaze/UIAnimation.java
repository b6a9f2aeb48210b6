/*
 * Sets a layout animation on a ViewGroup so its children fade in and slide into place one after
 * another, from the side chosen by a direction constant.
 */
package com.lanretix.mmsgaze;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

public class UIAnimation {
	public static final int top = 1;
	public static final int bottom = 2;
	public static final int left = 3;
	public static final int right = 4;

public static void setSlideDirection(ViewGroup v, int direction) {
	float x0 = 0;
	float x1 = 0;
	float y0 = 0;
	float y1 = 0;
	AnimationSet set = new AnimationSet(true);
	// Each direction fades from invisible to opaque over 500 ms while sliding.
	Animation a2 = new AlphaAnimation(0.0f, 1.0f);
	a2.setDuration(500);
	set.addAnimation(a2);

	// Any value other than top, bottom or left slides in from the right.
	switch (direction) {
	// right:
	default:
		x0 = 1.0f;
		x1 = 0.0f;
		y0 = 0.0f;
		y1 = 0.0f;
		break;
	case left:
		x0 = -1.0f;
		x1 = 0.0f;
		y0 = 0.0f;
		y1 = 0.0f;
		break;
	case top:
		x0 = 0.0f;
		x1 = 0.0f;
		y0 = -1.0f;
		y1 = 0.0f;
		break;
	case bottom:
		x0 = 0.0f;
		x1 = 0.0f;
		y0 = 1.0f;
		y1 = 0.0f;
	}

	// Offsets are fractions of each child's own size, so 1.0 starts it one full width or height
	// away.
	Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF,x0,  Animation.RELATIVE_TO_SELF, x1,
									    Animation.RELATIVE_TO_SELF,y0,  Animation.RELATIVE_TO_SELF, y1);
	a.setDuration(500);
	set.addAnimation(a);

	// Each child starts a quarter of the duration after the previous one: four buttons start at 0,
	// 125, 250 and 375 ms.
	LayoutAnimationController controller = new LayoutAnimationController(set, .25f);
	v.setLayoutAnimation(controller);
	}
}
