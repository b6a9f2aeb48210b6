/*
 * Checks that AndroKit finds images and strings by name and reports the display size. It also
 * checks that a second init keeps the existing instance, and that destroy lets the next init build
 * a new one. Last, it checks that MenuPage sizes its compose box to bg1's image.
 */
package com.lanretix.mmsgaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AndroKit resolves strings and images by name and gives the display size. */
@RunWith(RobolectricTestRunner.class)
public class ToolkitTest {
	@Test
	public void resolvesByNameAndGivesDisplaySize() {
		Application app = RuntimeEnvironment.getApplication();
		// init must come before getInstance.
		AndroKit.init(app);
		AndroKit kit = AndroKit.getInstance();
		Pixmap bg1 = (Pixmap) kit.getImage("bg1");
		// bg1 decodes to a 280 by 140 pixmap.
		assertEquals(280, bg1.getWidth());
		assertEquals(140, bg1.getHeight());
		assertEquals("MMS Gaze", kit.getString("app_name"));
		// 320 by 480 matches Robolectric's default display.
		assertEquals(320, kit.getWidth());
		assertEquals(480, kit.getHeight());

		AndroKit.init(app);
		// A repeated init keeps the instance it already has.
		assertSame(kit, AndroKit.getInstance());
		// destroy drops the instance, so the next init builds a new one, here from a wrapper
		// around the same application.
		AndroKit.destroy();
		AndroKit.init(new ContextWrapper(app));
		assertNotSame(kit, AndroKit.getInstance());
		assertEquals("Exit", AndroKit.getInstance().getString("exit_alert"));

		// the compose box takes bg1's size
		MenuPage page = Robolectric.buildActivity(MenuPage.class).setup().get();
		// Index 1 is the second EditText in tree order, the compose box.
		ViewGroup.LayoutParams box = Screens.nth(page, EditText.class, 1).getLayoutParams();
		assertEquals(bg1.getWidth(), box.width);
		assertEquals(bg1.getHeight(), box.height);
	}
}
