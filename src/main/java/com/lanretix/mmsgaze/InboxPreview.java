/*
 * Shows one received message on a full screen, built entirely in code from two Intent extras: a
 * sender line and a specifier string whose first three characters choose the layout. onCreate
 * reads the extras and the screen metrics and picks font sizes. createUI then stacks a header, the
 * sender line, a bottom button bar and one of two read-only center views between them. The styled
 * view decodes smiley, bold, italic, colour and background from fixed character positions. The
 * template view fills three image fields through the callX methods and starts looping music, which
 * the lifecycle methods pause, resume and release.
 */
package com.lanretix.mmsgaze;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;
import com.lanretix.data.CustomData;

public class InboxPreview extends Activity
{

	/**
	 * Library helper bound to this activity; it supplies the context and the EditText factory used
	 * by the view builders.
	 */
	private Tools t;

	/**
	 * Non-null only while template music exists: set by startPlayer, cleared by stopPlayer, and
	 * checked by the lifecycle methods before use.
	 */
	private MediaPlayer player = null;
	private String sender_text;
	/**
	 * Full specifier from the Intent. Characters 0 to 2 pick the layout, 3 to 7 carry settings,
	 * and the message text starts at index 8.
	 */
	private String specifier_text;
	private EditText subHeader;
	/**
	 * Drawable resource ids written by the callX methods and read straight after in
	 * createCenterTemplateUI. They stay 0 when the category or position has no matching case.
	 */
	private int top_image,bottom_image,center_image;
	/**
	 * Screen size in pixels, used for the 320 by 480 check and for the minimum size of the styled
	 * message box.
	 */
	private int height,width;
	
	/**
	 * View ids that RelativeLayout rules refer to. The center view is placed below SUB_HEADER_ID
	 * and above BOTTOM_ID, so those views must carry these ids.
	 */
	private final int HEADER_ID 		=	1;
	private final int SUB_HEADER_ID 	=	2;
	private final int CENTER_UI_ID 		=	3;
	private final int BOTTOM_ID 		=	4;
	/**
	 * Index of the last colour in background; the wallpapers come after it.
	 */
	private final int COLOR_INDEX 		=	9;
	
	/**
	 * Compared case-insensitively with the specifier's first three characters. This one selects
	 * the styled layout and SMS_CODE_TEMPLATE the template layout.
	 */
	private final String SMS_CODE	=	"#>+";
	private final String SMS_CODE_TEMPLATE	=	"#>)";
	
	 /**
	  * Valid values of the position digit read in createCenterTemplateUI; any other digit leaves
	  * the three image fields unchanged.
	  */
	 private final int THUMB_1 = 1;
	 private final int THUMB_2 = 2;
	 private final int THUMB_3 = 3;
	 private final int THUMB_4 = 4;
	
	
	
	/**
	 * Indexed by the smiley digit of the specifier, so only digits 0 to 6 fall inside its seven
	 * entries.
	 */
	private int[] smiley =
	{
		R.drawable.smiliey1,
		R.drawable.smiliey2,
		R.drawable.smiliey3,
		R.drawable.smiliey4,
		R.drawable.smiliey5,
		R.drawable.smiliey6,
		R.drawable.blank};

	
	/**
	 * Ten text colours indexed by a single digit, so every digit 0 to 9 has an entry.
	 */
	private int[] fgColor =
	{
		R.color.black,
		R.color.maroon,
		R.color.red,
		R.color.orange,
		R.color.lightgreen,
		R.color.green,
		R.color.skyblue,
		R.color.blue,
		R.color.navyblue,
		R.color.purple};	
	
	/**
	 * Indices 0 to 9 hold colour resources and 10 to 14 hold drawable wallpapers. The background
	 * letter 'a' to 'o' selects one, and COLOR_INDEX decides which setter applies it.
	 */
	private int[] background =
	{
		R.color.white,
		R.color.maroon,
		R.color.red,
		R.color.orange,
		R.color.lightgreen,
		R.color.green,
		R.color.skyblue,
		R.color.blue,
		R.color.navyblue,
		R.color.purple,
		R.drawable.bg1,
		R.drawable.bg2,
		R.drawable.bg3,
		R.drawable.bg4,
		R.drawable.bg5};
	
	/**
	 * Defaults, kept on any density that the switch in onCreate does not handle.
	 */
	private float SENDER_FONT_SIZE = 15;
	private float MESSAGE_FONT_SIZE = 17;
	
	@Override
	protected void onCreate (Bundle icicle)
	{
		super .onCreate (icicle);

		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		AndroKit.init (getApplicationContext ());
		// Keeps the soft keyboard closed on entry, since every text area here is an EditText.
		getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		t = new Tools (this);
		
		Intent intent = getIntent ();
		// Both extras are needed: createUI reads specifier_text at once, and sender_text fills the
		// sender line.
		sender_text 	 = intent.getExtras().getString ("sender");
		specifier_text = intent.getExtras().getString ("specifier");
		
		
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		height = dm.heightPixels;
		width = dm.widthPixels;

		// Worked cases: low density gives sizes 17 and 17; medium at exactly 320 by 480 gives 17
		// and 20; any other medium screen gives 40 and 37; every other density keeps 15 and 17.
		switch (dm.densityDpi)
		{
			case DisplayMetrics.DENSITY_LOW: SENDER_FONT_SIZE = 17; break;

			case DisplayMetrics.DENSITY_MEDIUM: 

					if (width == 320 && height == 480)
					{
						SENDER_FONT_SIZE = 17; // normal density
						MESSAGE_FONT_SIZE = 20;
					}
					else
					{
						SENDER_FONT_SIZE = 40;
						MESSAGE_FONT_SIZE = 37;
					}
				
			break;
		}
		// Runs last because the builders read the font sizes, the screen size and both extras set
		// above.
		createUI ();

	}

	public void createUI ()
	{
		// Children are positioned only by RelativeLayout rules, with the header pinned to the top
		// and the button bar to the bottom.
		RelativeLayout layout = new RelativeLayout (t.getContext ());
		layout.setBackgroundDrawable (t.getContext ().getResources ().getDrawable (R.drawable.bg));
		layout.setLayoutParams (new RelativeLayout.LayoutParams (LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layout.setGravity (Gravity.TOP);

		ImageView header = createHeader ();
		layout.addView (header, Tools.relativeParam (LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, new Object[] { RelativeLayout.ALIGN_PARENT_TOP, null }));
		
		EditText subHeader = createSubHeader ();
		layout.addView (subHeader, Tools.relativeParam (LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, new Object[] { RelativeLayout.BELOW, HEADER_ID }));
		
		LinearLayout bottomUI = createBottomUI ();
		layout.addView (bottomUI, Tools.relativeParam (LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, new Object[] { RelativeLayout.ALIGN_PARENT_BOTTOM, null }));
		
		// The specifier must have at least three characters or substring throws. If the prefix
		// matches neither code, no center view is added and the area between the sender line and
		// the bar stays empty.
		String id = specifier_text.substring (0,3);
				
		 if (id.equalsIgnoreCase (SMS_CODE))
		 {
			 ScrollView centerUI = createCenterUI ();			
			 // Stretched across the full width and fitted between the sender line and the bottom
			 // bar, with zero margins.
			 layout.addView (centerUI, t.setMargin (Tools.relativeParam (new Object[]
			 { RelativeLayout.ALIGN_PARENT_LEFT, null, RelativeLayout.ALIGN_PARENT_RIGHT, null, RelativeLayout.BELOW, SUB_HEADER_ID, RelativeLayout.ABOVE, BOTTOM_ID }), 0, 0, 0, 0));
		 }
		 else if (id.equalsIgnoreCase (SMS_CODE_TEMPLATE))
		 {
			 ScrollView centerUI = createCenterTemplateUI ();			
			 layout.addView (centerUI, t.setMargin (Tools.relativeParam (new Object[]
			 { RelativeLayout.ALIGN_PARENT_LEFT, null, RelativeLayout.ALIGN_PARENT_RIGHT, null, RelativeLayout.BELOW, SUB_HEADER_ID, RelativeLayout.ABOVE, BOTTOM_ID }), 0, 0, 0, 0));
		 }

		setContentView (layout);

	}

	/****************************** Create Title Graphics ******************************************************/

	private ImageView createHeader ()
	{
		ImageView header = new ImageView (this);
		header.setImageResource (R.drawable.navbar_inbox);
		header.setId (HEADER_ID);
		return header;
	}

	/****************************** Create Sub Title Graphics ******************************************************/


	private EditText createSubHeader ()
	{
		// Stored in the field as well as returned. Helper's return value then replaces the
		// reference, so later code uses whatever view it hands back.
		subHeader = t.newEdit (sender_text);
		subHeader.setTextSize (SENDER_FONT_SIZE);
		subHeader = Helper.setEditTextViewASTextViewProperty (subHeader, getResources ());
		subHeader.setBackgroundDrawable (getResources ().getDrawable (R.drawable.inbox_title));		
		subHeader.setEllipsize(TextUtils.TruncateAt.END); // ellipsize long sender text at the end
		subHeader.setSingleLine(true);
		// The center view's BELOW rule refers to this id.
		subHeader.setId (SUB_HEADER_ID);
		return subHeader;
	}
	
	
	/**
	 * Builds the styled message: a read-only text box and a reply button, stacked vertically
	 * inside a ScrollView.
	 */
	private ScrollView createCenterUI ()
	{
			int smiley_position,bold,italic,text_color;
			char color;
			String text;
			int background_color=-1;
			
						
			/*Assign the specifier to local variables*/
			
			LinearLayout centerLayout = new LinearLayout(this);
			centerLayout.setOrientation (LinearLayout.VERTICAL);
			centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
						
			// Each setting is one decimal digit, and a non-digit makes Integer.parseInt throw
			// NumberFormatException. Example: "2105c" at indexes 3 to 7 gives smiley 2, bold on,
			// italic off, text colour index 5 and background letter c.
			smiley_position = Integer.parseInt(String.valueOf(specifier_text.charAt(3)));
			bold = Integer.parseInt(String.valueOf(specifier_text.charAt(4)));
			italic = Integer.parseInt(String.valueOf(specifier_text.charAt(5)));
			text_color = Integer.parseInt(String.valueOf(specifier_text.charAt(6)));
			color = specifier_text.charAt(7);
			// The message is everything from index 8, so a specifier of exactly eight characters
			// shows an empty box.
			text =  specifier_text.substring (8,specifier_text.length());
			
			// background letter 'a'..'o' maps to index 0..14
			for (char i='a' ; i <= 'o' ; i++){
				// Starting from -1, each pass adds one before the test, so 'a' yields 0 and 'c'
				// yields 2. A letter outside 'a' to 'o' runs the loop out and leaves 14, the last
				// wallpaper.
				background_color++;
				if(i == color)
					break;
			}
			
			EditText composeEditText = t.newEdit();
			composeEditText.setTextSize(MESSAGE_FONT_SIZE);
			composeEditText.setBackgroundColor(getResources().getColor(R.color.white));
			// On a 320 by 480 screen this gives a minimum of 165 by 294 pixels after truncation.
			composeEditText.setMinHeight((int) (height*0.345));
			composeEditText.setMinWidth((int) (width*0.91875));
			composeEditText.setGravity(Gravity.LEFT);
			composeEditText.setCursorVisible(false);
			// With no key listener and no visible cursor, the box shows the text but cannot be
			// edited.
			composeEditText.setKeyListener(null);
			composeEditText.setPadding(2,5,0,0);
			
			LinearLayout.LayoutParams lp2 = Tools.linearParam(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// The same params object is reused for the reply button, so both views get identical
			// margins.
			lp2.setMargins(UIScheme.padding_less, UIScheme.padding_more,UIScheme.padding_less, 0);
			
			//smiley
			composeEditText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,smiley[smiley_position]);
			
			//Text styles
			if(bold == 1 && italic == 1)
			{
				composeEditText.setTypeface(null,Typeface.BOLD_ITALIC);
			}
			else if(bold == 1 && italic == 0)
			{
				composeEditText.setTypeface(null,Typeface.BOLD);
			}
			else if(bold == 0 && italic == 1)
			{
				composeEditText.setTypeface(null,Typeface.ITALIC);
			}
			else
			{
				 // Reached when both flags are 0, and also by any digit other than 0 or 1; bold 1
				 // with italic 2 matches no branch above and lands here.
				 composeEditText.setTypeface(null,Typeface.NORMAL);
			}
			
			
		// text color
			composeEditText.setTextColor(getResources().getColor(fgColor[text_color]));
		
	
			//background
			if(background_color > COLOR_INDEX) // for background wallpapers position is greater than COLOR_INDEX
			{
				// Indices 10 to 14 are drawables and cannot be read as colours, so they go through
				// setBackgroundDrawable, replacing the white set earlier.
				composeEditText.setBackgroundDrawable(getResources().getDrawable(background[background_color]));
			}
			else
			{
				// Covers indices 0 to 9, replacing the white background set earlier.
				composeEditText.setBackgroundColor(getResources().getColor (background[background_color]));
			}
			//text
			composeEditText.setText(text);
						
			centerLayout.addView(composeEditText,lp2);
			
			ImageButton replyBtn = new ImageButton (this);
			// The click handler is looked up by this method-name string, so renaming evReply means
			// changing the string too.
			replyBtn.setOnClickListener(new ReflectiveAction (this, "evReply"));
			replyBtn = Helper.setImageButtonProperty (replyBtn, getResources (), R.drawable.reply, R.drawable.replyh);
			centerLayout.addView(replyBtn,lp2);
			
			ScrollView sv = new ScrollView(this);
			sv.addView(centerLayout);
			return sv;
	
	}
	
	
	/**
	 * Builds a greeting-card view: top image, scrollable read-only text over the center image,
	 * bottom image, then a reply button. It also starts the music for the chosen category.
	 */
	private ScrollView createCenterTemplateUI ()
	{
			int category,position;
			String text;
			
						
			/*Assign the specifier to local variables*/
			
			LinearLayout centerLayout = new LinearLayout(this);
			centerLayout.setOrientation (LinearLayout.VERTICAL);
			centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			
			LinearLayout.LayoutParams lp2 = Tools.linearParam(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			lp2.setMargins(UIScheme.padding_less, UIScheme.padding_more,UIScheme.padding_less, 0);
						
			// Character 3 picks one of eight categories (0 to 7) and character 4 one of four
			// designs (1 to 4); characters 5 to 7 are not read here.
			category = Integer.parseInt(String.valueOf(specifier_text.charAt(3)));
			position = Integer.parseInt(String.valueOf(specifier_text.charAt(4)));
			text =  specifier_text.substring (8,specifier_text.length());
			
			
					
			// Each case fills top_image, center_image and bottom_image before startPlayer runs. A
			// category outside 0 to 7 sets no images and starts no music.
			switch(category)
			{
				case 0:
					callRamadan (position);
					startPlayer (R.raw.islamic_bg);
					break;
					
				case 1:
					callChristmas (position);
					startPlayer (R.raw.christmas_bg);
					break;
					
				case 2:
					callEaster (position);
					startPlayer (R.raw.easter_bg);
					break;
					
				case 3:
					callBirthday (position);
					startPlayer (R.raw.birthday_bg);
					break;
					
				case 4:
					callFriendShip (position);
					startPlayer (R.raw.friendship_bg);
					break;
					
				case 5:
					callNewBorn (position);
					startPlayer (R.raw.new_born_bg);
					break;
					
				case 6:
					callNewYear (position);
					startPlayer (R.raw.new_year_bg);
					break;
					
				
			case 7:
					callValentine (position);
					startPlayer (R.raw.valentine_bg);
					break;
			}
			
			
			
			
		
			LinearLayout c1 = new LinearLayout(this);
			c1.setOrientation(LinearLayout.VERTICAL);
			c1.setGravity(Gravity.CENTER_HORIZONTAL);
			c1.setLayoutParams(Tools.linearParam(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			
			ImageButton top = new ImageButton(this);
			
			// The same resource is passed for both states, so the image does not change when
			// pressed.
			top = Helper.setImageButtonProperty(top,getResources(),top_image,top_image);
			c1.addView(top);
			
			EditText composeEditText = t.newEdit(text);
			composeEditText.setBackgroundDrawable(getResources().getDrawable(center_image));
			// The text box takes the exact pixel size of the decoded center image, so the text
			// sits on the picture. This line must run after the switch that sets center_image.
			composeEditText.setLayoutParams(Tools.linearParam(getImageWidth(center_image),getImageHeight(center_image)));
			composeEditText.setSingleLine(false);
			
			composeEditText.setCursorVisible(false);
			composeEditText.setKeyListener(null);
			
			// Scroller, no horizontal scrolling and ScrollingMovementMethod together let long text
			// wrap and scroll vertically inside the fixed-size box.
			composeEditText.setScroller(new Scroller(t.getContext()));
			composeEditText.setHorizontallyScrolling(false);
			composeEditText.setMovementMethod(new ScrollingMovementMethod());
			composeEditText.setGravity(Gravity.LEFT);

			c1.addView(composeEditText);
			
			ImageButton bottom = new ImageButton(this);
			bottom = Helper.setImageButtonProperty(bottom,getResources(),bottom_image,bottom_image);
			c1.addView(bottom);
			
			centerLayout.addView(c1,lp2);
			
			ImageButton replyBtn = new ImageButton (this);
			replyBtn.setOnClickListener(new ReflectiveAction (this, "evReply"));
			replyBtn = Helper.setImageButtonProperty (replyBtn, getResources (), R.drawable.reply, R.drawable.replyh);
			centerLayout.addView(replyBtn,lp2);
			
			ScrollView sv = new ScrollView(this);
			/**********/
		
			sv.setHorizontalFadingEdgeEnabled(true);
			sv.setVerticalFadingEdgeEnabled(true);
			sv.setSmoothScrollingEnabled(true);
			
			
			
			/**********/
			sv.addView(centerLayout);
			sv.setId(CENTER_UI_ID);
			return sv;
			
		
	
	}
	
	

	

	/****************************** Create Bottom Menu ******************************************************/

	private LinearLayout createBottomUI ()
	{
		LinearLayout bottomLayout = new LinearLayout (this);
		bottomLayout.setOrientation (LinearLayout.HORIZONTAL);
		bottomLayout.setGravity (Gravity.CENTER_HORIZONTAL);
		// Must equal BOTTOM_ID so that the center view's ABOVE rule finds this bar.
		bottomLayout.setId (BOTTOM_ID);
		bottomLayout.setLayoutParams (Tools.linearParam (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		ImageButton composeBtn = new ImageButton (this);
		// Each handler is named by a string, so these strings must match the ev methods below.
		composeBtn.setOnClickListener (new ReflectiveAction (this, "evCompose"));
		composeBtn = Helper.setImageButtonProperty (composeBtn, getResources (), R.drawable.compose, R.drawable.compose_h);
		bottomLayout.addView (composeBtn);

		ImageButton inboxBtn = new ImageButton (this);
		inboxBtn.setOnClickListener (new ReflectiveAction (this, "evInbox"));
		// Highlighted image for both states; its handler evInbox is empty.
		inboxBtn = Helper.setImageButtonProperty (inboxBtn, getResources (), R.drawable.inbox_h, R.drawable.inbox_h);
		bottomLayout.addView (inboxBtn);

		ImageButton templatesBtn = new ImageButton (this);
		templatesBtn.setOnClickListener (new ReflectiveAction (this, "evTemplates"));
		templatesBtn = Helper.setImageButtonProperty (templatesBtn, getResources (), R.drawable.templates, R.drawable.templates_h);
		bottomLayout.addView (templatesBtn);

		ImageButton aboutBtn = new ImageButton (this);
		aboutBtn.setOnClickListener (new ReflectiveAction (this, "evAbout"));
		aboutBtn = Helper.setImageButtonProperty (aboutBtn, getResources (), R.drawable.about, R.drawable.about_h);
		bottomLayout.addView (aboutBtn);
		
		UIAnimation.setSlideDirection (bottomLayout, UIAnimation.top);

		return bottomLayout;
	}

	/************************************************************************************/

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{		
		// Runs for every key, not only Back: the sender number is cleared, music is released and
		// the activity finishes before the key is checked.
		closeActivity();

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back additionally reopens the Inbox screen.
			Intent myIntent = new Intent (InboxPreview.this, Inbox.class);
			startActivity (myIntent);
		}
				
		return super .onKeyDown (keyCode, event);
	}
	
	private void closeActivity()
	{
		((CustomData)getApplicationContext ()).setSenderNumber ("");
		stopPlayer();
		finish ();
	}

	public void evReply ()
	{
		// Unlike closeActivity, this leaves the sender number in CustomData as it is before
		// opening MenuPage.
		stopPlayer();
		finish ();
		Intent myIntent = new Intent (InboxPreview.this, MenuPage.class);
		startActivity (myIntent);
		
	}
	
	public void evTemplates ()
	{
		closeActivity();
		Intent myIntent = new Intent (InboxPreview.this, Templates.class);
		startActivity (myIntent);
	}

	
	/**
	 * Bound to the inbox button, so tapping that button does nothing.
	 */
	public void evInbox ()
	{
		
	}
	
	public void evCompose ()
	{
		// Compose and reply both open MenuPage; only compose clears the sender number first.
		closeActivity();
		Intent myIntent = new Intent (InboxPreview.this, MenuPage.class);
		startActivity (myIntent);
		
	}
	
	
	public void evAbout ()
	{
		closeActivity();
		Intent myIntent = new Intent (InboxPreview.this, About.class);
		startActivity (myIntent);
		
	}
	
	
	/**
	 * Maps design number 1 to 4 to the top, center and bottom drawables of category 0. The other
	 * callX methods follow the same pattern for their own categories.
	 */
	private void callRamadan(int position)
	{
	switch (position)
	{	
		case THUMB_1:
			top_image =  R.drawable.ramadan_t1_h1;
    		center_image = R.drawable.ramadan_t1_h2;
    		bottom_image = R.drawable.ramadan_t1_h3;
    		break;
    	case THUMB_2:
    		top_image =  R.drawable.ramadan_t2_h1;
    		center_image = R.drawable.ramadan_t2_h2;
    		bottom_image = R.drawable.ramadan_t2_h3;
    		break;
    	case THUMB_3:
    		top_image =  R.drawable.ramadan_t3_h1;
    		center_image = R.drawable.ramadan_t3_h2;
    		bottom_image = R.drawable.ramadan_t3_h3;
    		break;
    	case THUMB_4:
    		top_image =  R.drawable.ramadan_t4_h1;
    		center_image = R.drawable.ramadan_t4_h2;
    		bottom_image = R.drawable.ramadan_t4_h3;
    		break;
		}



}

/**
 * Category 1 designs, with the same mapping as callRamadan.
 */
private void callChristmas(int position)
{
	switch (position)
	{
		case THUMB_1:
			top_image =  R.drawable.christmas_t1_h1;
		    center_image = R.drawable.christmas_t1_h2;
		    bottom_image = R.drawable.christmas_t1_h3;
		    
			break;
		case THUMB_2:
			top_image =  R.drawable.christmas_t2_h1;
			center_image = R.drawable.christmas_t2_h2;
		    bottom_image = R.drawable.christmas_t2_h3;
			break;
		case THUMB_3:
			top_image =  R.drawable.christmas_t3_h1;
			center_image = R.drawable.christmas_t3_h2;
		    bottom_image = R.drawable.christmas_t3_h3;
			break;
		case THUMB_4:
			top_image =  R.drawable.christmas_t4_h1;
			center_image = R.drawable.christmas_t4_h2;
		    bottom_image = R.drawable.christmas_t4_h3;
			break;
}
   
    		

}

	/**
	 * Category 2 designs, with the same mapping as callRamadan.
	 */
	private void callEaster(int position)
{
	switch (position)
	{
		case THUMB_1:
			top_image =  R.drawable.easter_t1_h1;
			center_image = R.drawable.easter_t1_h2;
		    bottom_image = R.drawable.easter_t1_h3;
			break;
		case THUMB_2:
			top_image =  R.drawable.easter_t2_h1;
			center_image = R.drawable.easter_t2_h2;
		    bottom_image = R.drawable.easter_t2_h3;
			break;
		case THUMB_3:
			top_image =  R.drawable.easter_t3_h1;
			center_image = R.drawable.easter_t3_h2;
		    bottom_image = R.drawable.easter_t3_h3;
			break;
		case THUMB_4:
			top_image =  R.drawable.easter_t4_h1;
			center_image = R.drawable.easter_t4_h2;
		    bottom_image = R.drawable.easter_t4_h3;
			break;
}
    		

}

/**
 * Category 3 designs, with the same mapping as callRamadan.
 */
private void callBirthday(int position)
{
	switch (position)
	{
		
	case THUMB_1:
		top_image =  R.drawable.birthday_t1_h1;
		center_image = R.drawable.birthday_t1_h2;
	    bottom_image = R.drawable.birthday_t1_h3;
		break;
   	case THUMB_2:
   		top_image =  R.drawable.birthday_t2_h1;
   		center_image = R.drawable.birthday_t2_h2;
	    bottom_image = R.drawable.birthday_t2_h3;
   		break;
   	case THUMB_3:
   		top_image =  R.drawable.birthday_t3_h1;
   		center_image = R.drawable.birthday_t3_h2;
	    bottom_image = R.drawable.birthday_t3_h3;
   		break;
   	case THUMB_4:
   		top_image =  R.drawable.birthday_t4_h1;
   		center_image = R.drawable.birthday_t4_h2;
	    bottom_image = R.drawable.birthday_t4_h3;
   		break;
}
    		

}

/**
 * Category 4 designs, with the same mapping as callRamadan.
 */
private void callFriendShip(int position)
{
	switch (position)
	{
		
	case THUMB_1:
		top_image =  R.drawable.friend_t1_h1;
		center_image = R.drawable.friend_t1_h2;
	    bottom_image = R.drawable.friend_t1_h3;
		break;
   	case THUMB_2:
   		top_image =  R.drawable.friend_t2_h1;
   		center_image = R.drawable.friend_t2_h2;
	    bottom_image = R.drawable.friend_t2_h3;
   		break;
   	case THUMB_3:
   		top_image =  R.drawable.friend_t3_h1;
   		center_image = R.drawable.friend_t3_h2;
	    bottom_image = R.drawable.friend_t3_h3;
   		break;
   	case THUMB_4:
   		top_image =  R.drawable.friend_t4_h1;
   		center_image = R.drawable.friend_t4_h2;
	    bottom_image = R.drawable.friend_t4_h3;
   		break;
}
    		

}

/**
 * Category 5 designs, with the same mapping as callRamadan.
 */
private void callNewBorn(int position)
{
	switch (position)
	{
		
	case THUMB_1:
		top_image =  R.drawable.newborn_t1_h1;
		center_image = R.drawable.newborn_t1_h2;
	    bottom_image = R.drawable.newborn_t1_h3;
		break;
   	case THUMB_2:
   		top_image =  R.drawable.newborn_t2_h1;
   		center_image = R.drawable.newborn_t2_h2;
	    bottom_image = R.drawable.newborn_t2_h3;
   		break;
   	case THUMB_3:
   		top_image =  R.drawable.newborn_t3_h1;
   		center_image = R.drawable.newborn_t3_h2;
	    bottom_image = R.drawable.newborn_t3_h3;
   		break;
   	case THUMB_4:
   		top_image =  R.drawable.newborn_t4_h1;
   		center_image = R.drawable.newborn_t4_h2;
	    bottom_image = R.drawable.newborn_t4_h3;
   		break;
}
    		

}

/**
 * Category 6 designs, with the same mapping as callRamadan.
 */
private void callNewYear(int position)
{
	switch (position)
	{
		
	case THUMB_1:
		top_image =  R.drawable.newyear_t1_h1;
		center_image = R.drawable.newyear_t1_h2;
	    bottom_image = R.drawable.newyear_t1_h3;
		break;
   	case THUMB_2:
   		top_image =  R.drawable.newyear_t2_h1;
   		center_image = R.drawable.newyear_t2_h2;
	    bottom_image = R.drawable.newyear_t2_h3;
   		break;
   	case THUMB_3:
   		top_image =  R.drawable.newyear_t3_h1;
   		center_image = R.drawable.newyear_t3_h2;
	    bottom_image = R.drawable.newyear_t3_h3;
   		break;
   	case THUMB_4:
   		top_image =  R.drawable.newyear_t4_h1;
   		center_image = R.drawable.newyear_t4_h2;
	    bottom_image = R.drawable.newyear_t4_h3;
   		break;
}
    		

}

	/**
	 * Category 7 designs, with the same mapping as callRamadan.
	 */
	private void callValentine(int position)
{
	switch (position)
	{
		
	case THUMB_1:
		top_image =  R.drawable.valentine_t1_h1;
		center_image = R.drawable.valentine_t1_h2;
	    bottom_image = R.drawable.valentine_t1_h3;
		break;
   	case THUMB_2:
   		top_image =  R.drawable.valentine_t2_h1;
   		center_image = R.drawable.valentine_t2_h2;
	    bottom_image = R.drawable.valentine_t2_h3;
   		break;
   	case THUMB_3:
   		top_image =  R.drawable.valentine_t3_h1;
   		center_image = R.drawable.valentine_t3_h2;
	    bottom_image = R.drawable.valentine_t3_h3;
   		break;
   	case THUMB_4:
   		top_image =  R.drawable.valentine_t4_h1;
   		center_image = R.drawable.valentine_t4_h2;
	    bottom_image = R.drawable.valentine_t4_h3;
   		break;
}
    		

}
	/**
	 * Decodes the full bitmap only to read its width. getImageHeight decodes the same resource
	 * again, so sizing one image decodes it twice.
	 */
	private int getImageWidth(int image)
	{
		Bitmap b = BitmapFactory.decodeResource(getResources(),image);
		Pixmap p = new Pixmap(b);
		return p.getWidth();
		
	}
	
	private int getImageHeight(int image)
	{
		Bitmap b = BitmapFactory.decodeResource(getResources(),image);
		Pixmap p = new Pixmap(b);
		return p.getHeight();
	}
	
public void startPlayer(int sound)
	{
    	// MediaPlayer.create returns an already prepared player, so start can follow directly.
    	// Looping keeps it playing until paused or until stopPlayer runs.
    	player = MediaPlayer.create(InboxPreview.this, sound); //preparing player
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping (true);
        player.start();
   }
	
	public void stopPlayer()
	{
		// A null player is a no-op. Only a playing player is stopped, but any player is released.
		if(player != null){
	if(player.isPlaying())
    {
    	player.stop(); //stop the background music
    }
    	player.release() ; //destroys    
    	// Nulling the field makes later stopPlayer, onPause and onResume calls skip the player.
    	player = null;
		}      
    }

	@Override
	protected void onPause ()
	{
		super .onPause ();
		// Leaving by Home or for a call pauses the music; onResume starts it again.
		if (player != null && player.isPlaying ())
			player.pause ();
	}

	@Override
	protected void onResume ()
	{
		super .onResume ();
		// Restarts music paused in onPause; a player exists only when the template view was built.
		if (player != null)
			player.start ();
	}

	@Override
	protected void onDestroy ()
	{
		// Releases the player when the activity ends by a path that did not already stop it;
		// stopPlayer returns at once if it is already null.
		stopPlayer ();
		super .onDestroy ();
	}
	

}
