/*
 * Shows a full-screen splash image and, two seconds later, replaces itself with the menu screen.
 * onCreate schedules a one-shot task on a Timer and then builds the view, and the task closes this
 * activity before launching MenuPage. onDestroy cancels that same Timer, so the task runs only if
 * the activity lives through the whole delay.
 */
package com.lanretix.mmsgaze;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {
	
	private Timer timer;
	private OpenMenuTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Leave the splash screen after two seconds
		timer = new Timer();
		task = new OpenMenuTask();
		// The delay is in milliseconds and starts counting here, before the layout is built.
		timer.schedule(task, 2000);

		final LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		mainLayout.setBackgroundDrawable
					(this.getApplicationContext().getResources().getDrawable(R.drawable.splash));
		
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setGravity(Gravity.FILL_VERTICAL | Gravity.CLIP_VERTICAL);
		
		final ScrollView sv = new ScrollView(this);
		sv.addView(mainLayout);
		setContentView(sv);
		
	}

	@Override
	protected void onDestroy() {
		// Leaving or rotating within the two seconds must not open the menu; this also ends the
		// timer's thread.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Runs on the Timer's own background thread, not on the UI thread.
	 */
	private class OpenMenuTask extends TimerTask
	{

		@Override
		public final void run()
		{
			finish();
			final Intent myIntent = new Intent(getApplicationContext() , MenuPage.class);
			startActivity(myIntent);	
		}
	}
}
