package com.lanretix.mmsgaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Timer;
import java.util.TimerTask;

/** The launcher's SplashScreen opens the Compose screen after two seconds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashOpensComposeAfterTwoSeconds() throws Exception {
		// The JVM's first screen loads Robolectric and the app's resources, which can take longer
		// than the splash's two seconds; built first, it leaves the splash quick to build.
		Robolectric.buildActivity(MenuPage.class).setup();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
		        .getLaunchIntentForPackage("com.lanretix.mmsgaze");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		long start = System.currentTimeMillis();
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
		long built = System.currentTimeMillis();
		View content = splash.get().findViewById(android.R.id.content);
		assertTrue(content.isShown());

		Intent next = shadowOf(splash.get()).peekNextStartedActivity();
		while (next == null && System.currentTimeMillis() - built < 30000) {
			Thread.sleep(50);
			next = shadowOf(splash.get()).peekNextStartedActivity();
		}
		long opened = System.currentTimeMillis();
		assertNotNull("the splash never opened the next screen", next);
		// The timer is scheduled after start, so a two-second delay can never be seen sooner.
		assertTrue("opened " + (opened - start) + " ms after the splash was built", opened - start >= 2000);
		assertEquals(MenuPage.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		MenuPage compose = Robolectric.buildActivity(MenuPage.class, next).setup().get();
		assertTrue(compose.getWindow().getDecorView().isShown());

		// Back or a rotation within the two seconds destroys the splash, and its timer must go too.
		ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class, launch).setup();
		left.pause().stop().destroy();
		Timer timer = (Timer) Screens.field(left.get(), "timer");
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			public void run() {}
		}, 0));
		System.out.println("Started " + launch.getComponent().getShortClassName() + ", which opened "
		        + next.getComponent().getShortClassName());
	}
}
