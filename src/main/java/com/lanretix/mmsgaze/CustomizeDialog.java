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
public class CustomizeDialog extends Dialog implements android.view.View.OnClickListener 
{

	/**
     * Constant used for  to create the button in custom dialog
     */
    private Button okButton;
    /**
     * Constructor; sets the title and message of the custom dialog
     */
    public CustomizeDialog(Context context, int title, int message, float size) 
	{  
		super(context);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Taps outside do not close the dialog; only OK or the back key do.
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog);
		okButton = (Button) findViewById(R.id.OkButton);
		okButton.setOnClickListener(this);
		TextView t = (TextView) findViewById(R.id.title);
		TextView m = (TextView) findViewById(R.id.message);
		t.setText(title);
		m.setText(message);
		// The one size argument applies to the title, the message and the OK button alike.
		t.setTextSize(size);
		m.setTextSize(size);
		okButton.setTextSize(size);
	}
    
    /**
     *
     * Method used for performing an OnClick Action
     */
    public void onClick(View view) 
    {  
		if(view == okButton) 
		{  
		    closeAlert();
		}  
	}
    
    /**
     *
     * Method used for performing an OnKeyDown Action
     */
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {  
  
        if(keyCode == KeyEvent.KEYCODE_BACK) 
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
    	// cancel also dismisses and notifies a cancel listener; the second dismiss has no further
    	// effect.
    	this.cancel();
    	this.dismiss();  
    }
}
