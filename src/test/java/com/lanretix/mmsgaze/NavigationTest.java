/*
 * Checks what all seven screens share, building each one with the intent it needs. It covers the
 * four bottom tabs, the layout that keeps the centre between header and bar, the About credits,
 * and the exit dialog that Back raises on the four main screens. SCREENS, OWN and open are indexed
 * alike, so a new screen needs an entry in each.
 */
package com.lanretix.mmsgaze;

import static com.lanretix.mmsgaze.ComposeTest.dialogShownAndClosed;
import static com.lanretix.mmsgaze.ComposeTest.str;
import static com.lanretix.mmsgaze.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bottom bar of every screen, About, and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	/**
	 * The first four are the main screens and line up with TARGETS; the last three are reached
	 * from them.
	 */
	private static final Class<?>[] SCREENS = { MenuPage.class, Inbox.class, Templates.class, About.class,
	        TemplateThumb.class, TemplatePreview.class, InboxPreview.class };
	private static final String[] TABS = { "evCompose", "evInbox", "evTemplates", "evAbout" };
	private static final Class<?>[] TARGETS = { MenuPage.class, Inbox.class, Templates.class, About.class };
	/** Index of the tab that each screen's bar shows as its own, which does nothing. */
	private static final int[] OWN = { 0, 1, 2, 3, 2, 2, 1 };

	@SuppressWarnings("unchecked")
	private static Activity open(int screen) {
		Intent intent;
		// Screen 4 needs the intent Templates starts on an Easter tap, 5 a Christmas template and
		// 6 a message specifier. The others open with an empty intent.
		if (screen == 4) {
			Templates t = Robolectric.buildActivity(Templates.class).setup().get();
			click(t, "evEaster");
			intent = TemplatesTest.started(t);
		}
		else if (screen == 5)
			intent = TemplatesTest.preview("christmas", 2);
		else if (screen == 6)
			intent = new Intent().putExtra("sender", "Bo").putExtra("specifier",
			        "#>+6000aHello");
		else
			intent = new Intent();
		return Robolectric.buildActivity((Class<Activity>) SCREENS[screen], intent).setup().get();
	}

	@Test
	public void everyTabOpensItsScreen() {
		for (int s = 0; s < SCREENS.length; s++) {
			for (int tab = 0; tab < TABS.length; tab++) {
				Activity a = open(s);
				click(a, TABS[tab]);
				// The screen's own tab starts nothing, so next is null; every other tab must start
				// its target.
				Intent next = shadowOf(a).getNextStartedActivity();
				String where = SCREENS[s].getSimpleName() + "." + TABS[tab];
				if (tab == OWN[s])
					assertNull(where, next);
				else
					assertEquals(where, TARGETS[tab].getName(), next.getComponent().getClassName());
			}
		}
	}

	@Test
	public void centreSitsBetweenHeaderAndBottomBar() {
		for (int s = 0; s < SCREENS.length; s++) {
			Activity a = open(s);
			// Idles the looper so that posted work finishes before positions are read.
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
			View bar = Screens.button(a, "evAbout");
			// Walks up from the About button to the root's child that holds it, which is the
			// bottom bar.
			while (bar.getParent() != root)
				bar = (View) bar.getParent();
			String where = SCREENS[s].getSimpleName();
			// The bar must end at the root's bottom, and the header, id 1, must start at its top.
			assertEquals(where, root.getHeight(), bar.getBottom());
			assertEquals(where, 0, root.findViewById(1).getTop());
			for (int i = 0; i < root.getChildCount(); i++) {
				View v = root.getChildAt(i);
				if (v != bar)
					assertTrue(where + " child " + i + " runs under the bottom bar", v.getBottom() <= bar.getTop());
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
				// A child placed above the bar must end exactly its bottom margin above it.
				if (lp.getRule(RelativeLayout.ABOVE) != 0)
					assertEquals(where + " child " + i + " is not held above the bottom bar", bar.getTop() - lp.bottomMargin, v.getBottom());
				if (v.getId() != 1)
					assertTrue(where + " child " + i + " runs over the header", v.getTop() >= root.findViewById(1).getBottom());
			}
		}
	}

	@Test
	public void aboutScrollsCreditsBetweenLogos() {
		About about = (About) open(3);
		TextView credits = Screens.all(about.getWindow().getDecorView(), TextView.class).get(0);
		assertTrue(credits.getText().toString().contains("apps"));
		assertNotNull(credits.getAnimation());
		// A negative repeat count is Animation.INFINITE, so the credits scroll without end.
		assertTrue(credits.getAnimation().getRepeatCount() < 0);
		View logos = (View) Screens.button(about, "evSileria").getParent();
		// The logo row holds exactly two children, and evMobsitry shows the app icon.
		assertEquals(2, ((ViewGroup) logos).getChildCount());
		assertEquals(R.drawable.icon, shadowOf(((ImageView) Screens.button(about, "evMobsitry")).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backOnMainScreensAsksBeforeExitAndNoStays() {
		// Only the four main screens ask before exiting.
		for (int s = 0; s < 4; s++) {
			Activity a = open(s);
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// No closes the dialog, and the screen neither finishes nor starts another.
			assertEquals(str(R.string.exit_alert) + ": " + str(R.string.exit_alert_message), dialogShownAndClosed(R.id.noButton));
			assertFalse(a.isFinishing());
			assertNull(shadowOf(a).getNextStartedActivity());
		}
	}
}
