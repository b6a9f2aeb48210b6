/*
 * Static helpers style widgets built in code and hand back the same object, so callers can assign
 * or chain the result. Image buttons get a two-image state background, and edit texts get colours,
 * gravity, hints and backgrounds, or are turned into read-only labels. Other helpers add a menu
 * item, wrap an image in a centred vertical layout, and strip a set of characters from a string.
 */
package com.lanretix.mmsgaze;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Helper {
	
	/**
	 * StateListDrawable uses the first state that matches, in the order added. Pressed and focused
	 * come before enabled, so the pressed image shows while pressed or focused, the normal one otherwise.
	 */
	public static ImageButton setImageButtonProperty(ImageButton obj, Resources res,int normal, int pressed){
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] {android.R.attr.state_pressed}, res.getDrawable(pressed));
		states.addState(new int[] {android.R.attr.state_focused}, res.getDrawable(pressed));
		states.addState(new int[] {android.R.attr.state_enabled}, res.getDrawable(normal));
		obj.setBackgroundDrawable(states);
		return obj;
		
	}
	/**
	 * Padding is in pixels: 2 left, 5 top, none right or bottom. The text is always black, and the
	 * background comes from the drawable id bg.
	 */
	public static EditText setEditTextViewProperty(EditText w,Resources res,int bg){
		w.setGravity(Gravity.LEFT);
		w.setTextColor(res.getColor(R.color.black));
		w.setPadding(2, 5, 0, 0);
	   
		w.setBackgroundDrawable(res.getDrawable(bg));
		return w;
		
	}
	/**
	 * The id is a string resource used as the hint. The three colour ids are resolved through res,
	 * so each must name a colour resource.
	 */
	public static EditText setEditTextViewProperty(EditText w,Resources res,int id,int hintColor, int text_color,int bg_color){
		w.setGravity(Gravity.LEFT);
		w.setTextColor(res.getColor(text_color));
		w.setHint(id);
		w.setHintTextColor(res.getColor(hintColor));
		w.setBackgroundColor(res.getColor(bg_color));
		return w;
		
	}
	
	/**
	 * A null key listener stops typing while setText still works from code. With the cursor
	 * hidden, the field shows white text like a label.
	 */
	public static EditText setEditTextViewASTextViewProperty(EditText w,Resources res){
		w.setGravity(Gravity.LEFT);
		w.setTextColor(res.getColor(R.color.white));
		w.setCursorVisible(false);
		w.setKeyListener(null);	
		return w;
		
	}
	public static TextView setTextViewProperty(TextView w,Resources res,int gravity){
		w.setGravity(gravity);
		w.setTextColor(res.getColor(R.color.white));
		// setTextSize with a plain float is in scaled pixels, so 15 grows with the user's font
		// setting.
		w.setTextSize(15);
	  
		return w;
		
	}
	
	public static LinearLayout createImageTitle(Context ctx,int resID){
		ImageView image=new ImageView(ctx);
		image.setImageResource(resID);
		image.setScaleType(ScaleType.FIT_XY);
		LinearLayout ll=new LinearLayout(ctx);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.addView(image);
		return ll;
	}
	
	/**
	 * An icon id of 0 means no icon, so setIcon is skipped. The item goes in no group and with no
	 * explicit order.
	 */
	public static MenuItem addMenuItem(Menu menu,int text,int icon,int itemID){

		MenuItem mi=menu.add(Menu.NONE, itemID, Menu.NONE, text);
		if(icon!=0)mi.setIcon(icon);
		return mi;
		
	}
	
	/**
	 * Every occurrence of each character in characterToRemove is removed from data, one character
	 * at a time. For example, data "(555) 12-3" with "()- " gives "555123". An empty
	 * characterToRemove returns data unchanged.
	 */
	public static String removeString(String data, String characterToRemove){
		    char[] origArray = characterToRemove.toCharArray();

		    for (char c : origArray){
		      data = data.replace("" + c, "");
		    }
		    return data;
	}


}
