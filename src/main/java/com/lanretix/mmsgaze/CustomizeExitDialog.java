package com.lanretix.mmsgaze;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * This class is used to create the custom dialog box which is called on
 * performing an alert action.
 * 
 */
public class CustomizeExitDialog extends Dialog implements
		android.view.View.OnClickListener
{
	  /**
     * Buttons of the custom dialog
     */
	private Button yesButton, noButton;

	public CustomizeExitDialog(Context context, int title, int message,
			float size)
	{

		super(context);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Taps outside do not close the dialog; only No, the back key or the caller's Yes action
		// do.
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_exit);
		noButton = (Button) findViewById(R.id.noButton);
		noButton.setOnClickListener(this);
		// Yes gets no listener here; the caller attaches its confirm action through getYesButton.
		yesButton = (Button) findViewById(R.id.yesButton);

		TextView t = (TextView) findViewById(R.id.title);
		TextView m = (TextView) findViewById(R.id.message);
		t.setText(title);
		m.setText(message);
		t.setTextSize(size);
		m.setTextSize(size);
		noButton.setTextSize(size);
		yesButton.setTextSize(size);

	}

	/**
     *
     * Method used for performing an OnClick Action
     */
	public void onClick(View view)
	{
		// Yes never reaches this method, because only No has this dialog as its listener.
		if (view == noButton)
			closeAlert();

	}
	/**
     *
     * Method used to get a Yes button
     */
	public Button getYesButton()
	{
		return yesButton;

	}
	/**
     *
     * Method used for performing an OnKeyDown Action
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			closeAlert();
		}

		// The default back handling still runs after closeAlert.
		return super.onKeyDown(keyCode, event);
	}

	/**
     *
     *  Method used for performing an closeAlert Action
     */
	private void closeAlert()
	{
		this.cancel();
		this.dismiss();
	}
}
