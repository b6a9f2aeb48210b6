/*
 * Calls Helper and UIAnimation directly on the test application, with no activity. It covers
 * removing characters, the pressed-state image button, menu items and the slide-in animation of a
 * bar.
 */
package com.lanretix.mmsgaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Helper's public methods and UIAnimation.setSlideDirection. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void removeStringDropsEveryListedCharacter() {
		// Every character of the second string is removed wherever it occurs; an empty list leaves
		// the text as it is.
		assertEquals("abc", Helper.removeString("a-b c", "- "));
		assertEquals("+49 151-23", Helper.removeString("+49 151-23", ""));
	}

	@Test
	public void imageButtonShowsPressedImageWhenPressedOrFocusedElseNormal() {
		ImageButton b = Helper.setImageButtonProperty(new ImageButton(app), app.getResources(), R.drawable.send, R.drawable.sendh);
		Drawable states = b.getBackground();
		// Each state set is applied to the button's background in turn, and the image it picks is
		// read. Enabled alone shows the normal image; pressed or focused shows the highlighted
		// one.
		int[][] when = { { android.R.attr.state_enabled }, { android.R.attr.state_pressed, android.R.attr.state_enabled },
		        { android.R.attr.state_focused } };
		int[] shown = { R.drawable.send, R.drawable.sendh, R.drawable.sendh };
		for (int i = 0; i < when.length; i++) {
			states.setState(when[i]);
			assertEquals(shown[i], shadowOf(states.getCurrent()).getCreatedFromResId());
		}
	}

	@Test
	public void menuItemGetsIconOnlyWhenGiven() {
		Menu menu = new RoboMenu(app);
		// The returned item keeps the id it was given. An icon id of 0 adds the item with no icon.
		assertEquals(5, Helper.addMenuItem(menu, R.string.to, R.drawable.to, 5).getItemId());
		assertNull(Helper.addMenuItem(menu, R.string.from, 0, 6).getIcon());
		assertEquals(2, menu.size());
	}

	@Test
	public void slideStartsOneSizeAwayOnTheGivenSide() {
		// 9 names no known side, and it is expected to slide in like right.
		int[] directions = { UIAnimation.top, UIAnimation.bottom, UIAnimation.left, UIAnimation.right, 9 };
		float[][] start = { { 0, -50 }, { 0, 50 }, { -100, 0 }, { 100, 0 }, { 100, 0 } };
		for (int i = 0; i < directions.length; i++) {
			LinearLayout bar = new LinearLayout(app);
			UIAnimation.setSlideDirection(bar, directions[i]);
			LayoutAnimationController c = bar.getLayoutAnimation();
			assertEquals(0.25f, c.getDelay(), 0);
			Animation a = c.getAnimation();
			// A 100 by 50 view sits in a 320 by 480 parent. A slide from the top starts 50 up and
			// one from the left starts 100 to the left, so each offset is one full height or
			// width.
			a.initialize(100, 50, 320, 480);
			a.setStartTime(0);
			Transformation t = new Transformation();
			// At time 0 the matrix holds the starting offset and the alpha is fully clear, since
			// the slide also fades in.
			a.getTransformation(0, t);
			float[] m = new float[9];
			t.getMatrix().getValues(m);
			assertEquals(start[i][0], m[Matrix.MTRANS_X], 0.01);
			assertEquals(start[i][1], m[Matrix.MTRANS_Y], 0.01);
			assertEquals(0f, t.getAlpha(), 0.01);
			assertEquals(500, a.computeDurationHint());
		}
	}
}
