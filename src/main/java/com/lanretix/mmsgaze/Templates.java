/*
 * Builds the template category screen entirely in code and sends taps on to other screens.
 * onCreate reads the display metrics to pick the exit dialog font size. createUI then stacks a
 * header image at the top, a four-tab bar at the bottom and a scrolling column of eight category
 * buttons between them, linked by the view IDs held in the constant fields. Each category button
 * starts TemplateThumb with a category name, a title drawable and four image drawables as extras,
 * while the Compose, Inbox and About tabs finish this screen and open their own. Back opens a
 * confirm dialog whose Yes button sends the user home and ends the process.
 */
package com.lanretix.mmsgaze;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;

import com.sileria.android.Kit;
import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;

public class Templates extends Activity {
	/**
	 * View IDs used as layout anchors: the scroll area is placed below HEADER_ID and above
	 * BOTTOM_ID, so these must stay distinct and match the setId calls in createHeader and
	 * createBottomUI.
	 */
	private final int HEADER_ID = 1;
	/**
	 * Set on the scroll view, but no layout rule refers to it.
	 */
	private final int CENTER_UI_ID = 2;
	private final int BOTTOM_ID = 3;
	/**
	 * Screen size in pixels, filled in onCreate and only read there to choose the dialog font
	 * size.
	 */
	private int height;
	private int width;
	/**
	 * Text size passed to the exit dialog; it starts at 18 and only onCreate can change it, to 22.
	 */
	private float DIALOG_BOX_FONT_SIZE = 18;
	private Tools t;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Uses the platform toast animation style for this window's transitions.
	this.getWindow().setWindowAnimations(android.R.style.Animation_Toast);
	AndroKit.init(this.getApplicationContext());
	// Keeps the soft keyboard hidden when the screen opens, since nothing on this screen takes
	// text input.
	this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	t = new Tools(this);
	
	/*-----------------GETTING SCREEN RESOLUTION----------------------*/
	DisplayMetrics metrics = new DisplayMetrics();
	// Metrics must be read before the switch below, which depends on densityDpi, width and height.
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	height = metrics.heightPixels;
	width = metrics.widthPixels;
	
	/*---------------Processing Font size according to different screen density------------*/
	switch(metrics.densityDpi){
		// Only the baseline 160 dpi density is adjusted: a 320x480 screen keeps 18, any other size
		// at that density, e.g. 480x800, gets 22, and every other density keeps the initial 18.
		case DisplayMetrics.DENSITY_DEFAULT:
			if(width == 320 && height == 480){
				DIALOG_BOX_FONT_SIZE = 18;
			}else{
				DIALOG_BOX_FONT_SIZE = 22;
			}
			break;
		}
	/*-----------------Main UI Elements ->Header->Center->Bottom--------------*/
	createUI();
  }
	/**
	 * Builds the root RelativeLayout and makes it the content view; it must run after t is
	 * assigned in onCreate, since every step below calls it.
	 */
	public void createUI(){
		RelativeLayout myLayout = new RelativeLayout(t.getContext());
		myLayout.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.bg));
		myLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		myLayout.setGravity(Gravity.TOP);
		/*------------------------------HEADER---------------------------------------*/
			ImageView header = createHeader();
			myLayout.addView(header, t.relativeParam(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,
					RelativeLayout.ALIGN_PARENT_TOP, null));
		/*----------------------------------BOTTOM ------------------------------------*/
			LinearLayout bottom = createBottomUI();
			myLayout.addView(bottom , t.relativeParam(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
					RelativeLayout.ALIGN_PARENT_BOTTOM , null));
		/*---------------------------------MAIN CONTENT----------------------*/
			ScrollView sv=createCenterUI();
			// The scroll area is stretched between the left and right edges and fitted between the
			// header and the bottom bar by their IDs, so its height is whatever space those two
			// leave over.
			myLayout.addView(sv, t.setMargin(
					t.relativeParam(RelativeLayout.ALIGN_PARENT_LEFT,null ,RelativeLayout.ALIGN_PARENT_RIGHT, null, RelativeLayout.BELOW, HEADER_ID,
							RelativeLayout.ABOVE, BOTTOM_ID),0,0,0,3));
		setContentView(myLayout);
	}
	/**
	 * The header is a fixed banner image; its ID is what lets the scroll view sit below it.
	 */
	private ImageView createHeader() {
		ImageView header = new ImageView(this);
		header.setImageResource(R.drawable.navbar_templates);
		header.setId(HEADER_ID);
		return header;
	}
	/**
	 * Builds a vertical, horizontally centred column of eight category buttons and wraps it in a
	 * ScrollView, so the list can scroll when it is taller than the space between header and
	 * bottom bar.
	 */
	private ScrollView createCenterUI(){
	LinearLayout ui_container = new LinearLayout(this);
	ui_container.setOrientation(LinearLayout.VERTICAL);
	ui_container.setGravity(Gravity.CENTER_HORIZONTAL);
	
	// One LayoutParams object is shared by all eight buttons, so changing it here changes the
	// spacing of every button.
	LinearLayout.LayoutParams lparam = t.linearParam(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	// Margins are padding_less on the left and right, padding_more above each button and none
	// below, so the gap between buttons equals padding_more.
	lparam.setMargins(UIScheme.padding_less, UIScheme.padding_more, UIScheme.padding_less, 0);
	
	/*-----------------------------IslAmic Button-----------------------------*/
	ImageButton islamic = new ImageButton(this);
	// The string names the public method on this activity that handles the tap, so it must match
	// one of the ev* methods below exactly.
	islamic.setOnClickListener(new ReflectiveAction(this, "evIslamic"));
	// The button returned by the helper is the one kept and added, with its normal and _h
	// drawables.
	islamic = Helper.setImageButtonProperty(islamic, getResources(),R.drawable.template_islamic,R.drawable.template_islamic_h);
	ui_container.addView(islamic , lparam);
	
	/*-----------------------------Christmas Button-----------------------------*/
	ImageButton christmas = new ImageButton(this);
	christmas.setOnClickListener(new ReflectiveAction(this, "evChristmas"));
	christmas = Helper.setImageButtonProperty(christmas, getResources(),R.drawable.template_christmas,R.drawable.template_christmas_h);
	ui_container.addView(christmas, lparam);
	
	/*-----------------------------Easter Button---------------------------------*/
	ImageButton easter = new ImageButton(this);
	easter.setOnClickListener(new ReflectiveAction(this, "evEaster"));
	easter = Helper.setImageButtonProperty(easter, getResources(),R.drawable.template_easter,R.drawable.template_easter_h);
	ui_container.addView(easter, lparam);
	
	/*------------------------------Birthday Button---------------------------*/
	ImageButton birthday = new ImageButton(this);
	birthday.setOnClickListener(new ReflectiveAction(this, "evBirthday"));
	birthday = Helper.setImageButtonProperty(birthday, getResources(),R.drawable.template_bday,R.drawable.template_bday_h);
	ui_container.addView(birthday, lparam);
	
	/*-----------------------------Friendship Button--------------------------*/
	ImageButton friendship = new ImageButton(this);
	friendship.setOnClickListener(new ReflectiveAction(this, "evFriendship"));
	friendship = Helper.setImageButtonProperty(friendship, getResources(),R.drawable.template_friendship,R.drawable.template_friendship_h);
	ui_container.addView(friendship, lparam);
	
	/*-----------------------------New Born Button---------------------------*/
	ImageButton new_born = new ImageButton(this);
	new_born.setOnClickListener(new ReflectiveAction(this, "evNewborn"));
	new_born = Helper.setImageButtonProperty(new_born, getResources(),R.drawable.template_newborn,R.drawable.template_newborn_h);
	ui_container.addView(new_born, lparam);
	
	/*---------------------------------New Year Button-------------------------*/
	
	ImageButton newyear = new ImageButton(this);
	newyear.setOnClickListener(new ReflectiveAction(this, "evNewYear"));
	newyear = Helper.setImageButtonProperty(newyear, getResources(),R.drawable.template_newyear,R.drawable.template_newyear_h);
	ui_container.addView(newyear, lparam);
	
	/*---------------------------------Valentine Button------------------------- */
	ImageButton valentine = new ImageButton(this);
    valentine.setOnClickListener(new ReflectiveAction(this, "evValentine"));
    valentine = Helper.setImageButtonProperty(valentine, getResources(),R.drawable.template_valentine,R.drawable.template_valentine_h);
    ui_container.addView(valentine, lparam);
    
	/*--------------------Creating ScrollView -----------------------*/
	ScrollView sv = new ScrollView(this);
	// Fading edges hint that more content lies beyond the visible part of the list.
	sv.setHorizontalFadingEdgeEnabled(true);
	sv.setVerticalFadingEdgeEnabled(true);
	sv.setSmoothScrollingEnabled(true);
	sv.addView(ui_container);
	sv.setId(CENTER_UI_ID);
	return sv;
}
	
	/**
	 * Builds the horizontal tab bar of four image buttons; its ID lets the scroll area be placed
	 * above it.
	 */
	private LinearLayout createBottomUI() {
	LinearLayout bottomUI = new LinearLayout(this);
	bottomUI.setOrientation(LinearLayout.HORIZONTAL);
	bottomUI.setGravity(Gravity.CENTER_HORIZONTAL);
	bottomUI.setId(BOTTOM_ID);
	LinearLayout.LayoutParams lparam = t.linearParam(LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	bottomUI.setLayoutParams(lparam);
	/*---------------Compose Tab---------------------------- */
	ImageButton btnCompose = new ImageButton(this);
	btnCompose.setOnClickListener(new ReflectiveAction(this, "evCompose"));
	btnCompose = Helper.setImageButtonProperty(btnCompose, getResources(), R.drawable.compose, R.drawable.compose_h);
	bottomUI.addView(btnCompose);
	/*------------------- Inbox Tab -----------------------*/
	ImageButton btnInbox = new ImageButton(this);
	btnInbox.setOnClickListener(new ReflectiveAction(this,"evInbox"));
	btnInbox = Helper.setImageButtonProperty(btnInbox, getResources(), R.drawable.inbox, R.drawable.inbox_h);
	bottomUI.addView(btnInbox);
	/*------------------ Templates --------------------------- */
	ImageButton btnTemplates = new ImageButton(this);
	btnTemplates.setOnClickListener(new ReflectiveAction(this,"evTemplates"));
	// Templates gets its highlighted drawable for both states, so it always shows as the current
	// tab.
	btnTemplates = Helper.setImageButtonProperty(btnTemplates, getResources(), R.drawable.templates_h, R.drawable.templates_h);
	bottomUI.addView(btnTemplates);
	/*------------------ About  --------------------------*/
	ImageButton btnAbout = new ImageButton(this);
	btnAbout.setOnClickListener(new ReflectiveAction(this,"evAbout"));
	btnAbout = Helper.setImageButtonProperty(btnAbout, getResources(), R.drawable.about, R.drawable.about_h);
	bottomUI.addView(btnAbout);
	
	// Gives the bar a layout animation in which its buttons fade in while sliding down from one
	// own height above their place.
	UIAnimation.setSlideDirection(bottomUI, UIAnimation.top);
	return bottomUI;
 }
	/**
	 * Back is consumed: it asks for confirmation before exiting. Other keys, such as volume, get
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){  
			// The font size chosen in onCreate is handed to the dialog.
			final CustomizeExitDialog ced = new CustomizeExitDialog(this,R.string.exit_alert,R.string.exit_alert_message,DIALOG_BOX_FONT_SIZE);
			ced.show();
			// The listener is attached after show(), and only the Yes button is wired here.
			ced.getYesButton().setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					ced.cancel();
					ced.dismiss();
					// A MAIN intent with the HOME category brings up the home screen before the
					// process is ended.
					Intent MyIntent = new Intent(Intent.ACTION_MAIN);
					MyIntent.addCategory(Intent.CATEGORY_HOME);
					MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(MyIntent);  
					onTerminate();
			}});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Ends the whole app rather than just this screen: it clears Kit, finishes the activity and
	 * kills the process.
	 */
	public void onTerminate()
	{
		Kit.destroy();
		onStop();
		onDestroy();
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());		
		super.onDestroy();
		System.exit(0);
	}
	
/*------------------------------------ Action Performed for Button------------------------ */ 
	public void evIslamic(){
		// All eight category handlers use the same extras keys, button_name, sub_header_image and
		// image_1 to image_4, and differ only in the values, so a new category needs a button in
		// createCenterUI and a handler like this one.
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		MyIntent.putExtra("button_name", "islamic");
		MyIntent.putExtra("sub_header_image", R.drawable.islamictitle);
		MyIntent.putExtra("image_1",R.drawable.ramadan_1);
		MyIntent.putExtra("image_2",R.drawable.ramadan_2);
		MyIntent.putExtra("image_3",R.drawable.ramadan_3);
		MyIntent.putExtra("image_4",R.drawable.ramadan_4);
		startActivity(MyIntent);
		}
	public void evChristmas(){
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		MyIntent.putExtra("button_name", "christmas");
		MyIntent.putExtra("sub_header_image", R.drawable.christmastitle);
		MyIntent.putExtra("image_1",R.drawable.christmas_1);
		MyIntent.putExtra("image_2",R.drawable.christmas_2);
		MyIntent.putExtra("image_3",R.drawable.christmas_3);
		MyIntent.putExtra("image_4",R.drawable.christmas_4);
		startActivity(MyIntent);
		}
	public void evEaster(){
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		MyIntent.putExtra("button_name", "easter");
		MyIntent.putExtra("sub_header_image", R.drawable.eastertitle);
		MyIntent.putExtra("image_1",R.drawable.easter_1);
		MyIntent.putExtra("image_2",R.drawable.easter_2);
		MyIntent.putExtra("image_3",R.drawable.easter_3);
		MyIntent.putExtra("image_4",R.drawable.easter_4);
		startActivity(MyIntent);
		}
	public void evBirthday(){
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		MyIntent.putExtra("button_name", "birthday");
		MyIntent.putExtra("sub_header_image", R.drawable.birthdaytitle);
		MyIntent.putExtra("image_1",R.drawable.birthday_1);
		MyIntent.putExtra("image_2",R.drawable.birthday_2);
		MyIntent.putExtra("image_3",R.drawable.birthday_3);
		MyIntent.putExtra("image_4",R.drawable.birthday_4);
		startActivity(MyIntent);
		}
	public void evFriendship(){
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		// The category name here is friend_ship and the images use the friends_ prefix, unlike the
		// other handlers whose names match their drawables.
		MyIntent.putExtra("button_name", "friend_ship");
		MyIntent.putExtra("sub_header_image", R.drawable.friendshiptitle);
		MyIntent.putExtra("image_1",R.drawable.friends_1);
		MyIntent.putExtra("image_2",R.drawable.friends_2);
		MyIntent.putExtra("image_3",R.drawable.friends_3);
		MyIntent.putExtra("image_4",R.drawable.friends_4);
		startActivity(MyIntent);
		}
	public void evNewborn(){
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		MyIntent.putExtra("button_name", "new_born");
		MyIntent.putExtra("sub_header_image", R.drawable.newborntitle);
		MyIntent.putExtra("image_1",R.drawable.newborn_1);
		MyIntent.putExtra("image_2",R.drawable.newborn_2);
		MyIntent.putExtra("image_3",R.drawable.newborn_3);
		MyIntent.putExtra("image_4",R.drawable.newborn_4);
		startActivity(MyIntent);
		}
	public void evNewYear(){
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		MyIntent.putExtra("button_name", "new_year");
		MyIntent.putExtra("sub_header_image", R.drawable.newyeartitle);
		MyIntent.putExtra("image_1",R.drawable.newyear_1);
		MyIntent.putExtra("image_2",R.drawable.newyear_2);
		MyIntent.putExtra("image_3",R.drawable.newyear_3);
		MyIntent.putExtra("image_4",R.drawable.newyear_4);
		startActivity(MyIntent);
		}
	public void evValentine(){
		Intent MyIntent = new Intent(this,TemplateThumb.class);
		MyIntent.putExtra("button_name", "valentine");
		MyIntent.putExtra("sub_header_image", R.drawable.valentinetitle);
		MyIntent.putExtra("image_1",R.drawable.valentine_1);
		MyIntent.putExtra("image_2",R.drawable.valentine_2);
		MyIntent.putExtra("image_3",R.drawable.valentine_3);
		MyIntent.putExtra("image_4",R.drawable.valentine_4);
		startActivity(MyIntent);
		}
	public void evCompose(){
		// Tabs finish this screen before opening the next, so switching tabs replaces it instead
		// of stacking; finish only takes effect after this method returns, so startActivity still
		// runs.
		finish();
		Intent MyIntent = new Intent(this,MenuPage.class);
		startActivity(MyIntent);	
	}
	public void evTemplates(){}
	public void evInbox(){
		finish();
		Intent MyIntent = new Intent(this,Inbox.class);
		startActivity(MyIntent);
	}
	public void evAbout (){
		finish();
		Intent MyIntent = new Intent(this,About.class);
		startActivity(MyIntent);
	}
}
