package com.lanretix.mmsgaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.sileria.android.Kit;
import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;
import com.lanretix.data.CustomData;

/**
 * Compose page. It collects a recipient and a message with smiley, bold, italic, font color and
 * background choices, and sends them as one SMS. The style codes are sent as a header that is
 * encoded together with the text.
 */
public class MenuPage extends Activity {
	private final int HEADER_ID = 1;
	private final int CENTER_UI_ID = 2;
	private final int BOTTOM_ID = 3;

	private Tools t;
	private ImageView header;

	private LinearLayout colorLayout;
	private LinearLayout smileyLayout;
	private LinearLayout imageBgLayout;
	private LinearLayout colorBgLayout;

	private int height;
	private int width;

	private ImageButton noColorBtn, redBtn, maroonBtn, orangeBtn, lightgreenBtn, greenBtn, skyblueBtn, blueBtn,
	        navyblueBtn, purpleBtn;
	private ImageButton noColorBgBtn, redBgBtn, maroonBgBtn, orangeBgBtn, lightgreenBgBtn, greenBgBtn, skyblueBgBtn,
	        blueBgBtn, navyblueBgBtn, purpleBgBtn;
	private ImageButton smileyBtn, boldBtn, italicBtn, fontColorBtn, backgroundColorBtn, backgroundImageBtn;
	private ImageButton smileyBtn_1, smileyBtn_2, smileyBtn_3, smileyBtn_4, smileyBtn_5, smileyBtn_6, smileyBtn_7;
	private EditText toEditText;
	private EditText composeEditText;

	private int currentColorButton = 0; // 0 means no foreground color
	                                    // button is selected yet.
	private int currentBgColorButton = 0; // 0 means no background color
	                                      // button is selected yet.

	private boolean isBOLD = false;
	private boolean isITALIC = false;
	/**
	 * Starts true because the smiley bar is created visible. The four "is" flags must always match
	 * the visibility of their bars, because evSmiley, evFontColor, evBgColor and evBgImage only
	 * hide a bar whose flag is set.
	 */
	private boolean isSMILEY = true;
	private boolean isFontColor = false;
	private boolean isBgColor = false;
	private boolean isBgImage = false;

	private String typeFace = "";

	private char SMS_CODE_SMILEY = '6';
	private char SMS_CODE_BOLD = '0';
	private char SMS_CODE_ITALIC = '0';
	private char SMS_CODE_FG = '0';
	private char SMS_CODE_BG = 'a';

	private final String SMS_CODE = "#>+";
	private final String SMS_INTRODUCTION = "Sent via MMS Gaze. ";
	/**
	 * Leaves room for the fixed parts of one 160-character SMS: the 3-character header, the
	 * 19-character introduction and the 5 style codes. That gives 160 - (3 + 19 + 5) = 133
	 * characters for the typed text, which the LengthFilter on the compose box enforces.
	 */
	private final int CHARACTER_LENGTH = ( 160 - ( SMS_CODE.length() + SMS_INTRODUCTION.length() + 5 ) );

	private float FONT_SIZE = 17;
	private float DIALOG_BOX_FONT_SIZE = 18;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Use the toast window animation
		this.getWindow().setWindowAnimations(android.R.style.Animation_Toast);

		// Make sure that AndroKit library knows the
		// program's context to make calls with.
		AndroKit.init(getApplicationContext());

		// Keeps the keyboard hidden at start, even though the page opens with edit fields.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		this.t = new Tools(this);
		
		//Finding Display property
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        height = dm.heightPixels;
        width = dm.widthPixels;
        
		// Only 160 dpi screens are adjusted. A 320x480 screen gets 18/18, and any other size at
		// 160 dpi gets 37/30. Other densities keep the defaults of 17 and 18. This runs before
		// createUI because the font sizes, width and height are all read there.
		int dpi = dm.densityDpi;
		switch (dpi) {
		case DisplayMetrics.DENSITY_MEDIUM:			
			if (width == 320 && height == 480) {
				FONT_SIZE = 18;
				DIALOG_BOX_FONT_SIZE = 18;
			}
			else {
				FONT_SIZE = 37;
				DIALOG_BOX_FONT_SIZE = 30;
			}				
			break;			
		}
		
		this.createUI();
	}

	public void createUI() {

		int type = RelativeLayout.LayoutParams.WRAP_CONTENT;

		Context context = t.getContext();

		RelativeLayout container = new RelativeLayout(context);

		container.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.bg));

		container.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		container.setGravity(Gravity.TOP);

		// Create User Interface
		ImageView h = createHeader();
		container.addView(h, t.relativeParam(LayoutParams.FILL_PARENT, type, new Object[] { RelativeLayout.ALIGN_PARENT_TOP, null }));

		LinearLayout b = createBottomUI();
		container.addView(b, t.relativeParam(LayoutParams.FILL_PARENT, type, new Object[] { RelativeLayout.ALIGN_PARENT_BOTTOM, null }));

		ScrollView c = createCenterUI();

		// The center scroll view is placed between the header and the bottom bar by their ids.
		// HEADER_ID and BOTTOM_ID must stay set on those views and differ from CENTER_UI_ID.
		LayoutParams param = t.relativeParam(new Object[] { RelativeLayout.ALIGN_PARENT_LEFT, null,
		        RelativeLayout.ALIGN_PARENT_RIGHT, null,

		        RelativeLayout.BELOW, HEADER_ID,
		        RelativeLayout.ABOVE, BOTTOM_ID });

		container.addView(c, t.setMargin(param, 0, 0, 0, 0));

		setContentView(container);
	}

	/**
	 * Stored in a field and given HEADER_ID so the center view can be placed below it.
	 */
	private ImageView createHeader() {
		header = new ImageView(this);
		header.setImageResource(R.drawable.navbar_compose);
		header.setId(HEADER_ID);
		return header;
	}

	/**
	 * Builds the scrolling middle of the page: the recipient row, the compose box, four option
	 * bars (one shown at a time), the function buttons and the send button.
	 */
	private ScrollView createCenterUI() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout toLine = new LinearLayout(this);
		toLine.setOrientation(LinearLayout.HORIZONTAL);
		toLine.setGravity(Gravity.CENTER_HORIZONTAL);
				
		// This single LayoutParams object is shared by the recipient row items, the compose box,
		// the option bars and, on taller screens, the send button. Changing its margins changes
		// all of them.
		LinearLayout.LayoutParams param = t.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param.setMargins(UIScheme.padding_less, UIScheme.padding_more, UIScheme.padding_less, 0);
		
		ImageView imageTo = new ImageView(this);
		imageTo.setImageResource(R.drawable.to);
		
		// The application object must be a CustomData, or this cast throws ClassCastException.
		CustomData pd = (CustomData) getApplicationContext();
		
		toEditText = t.newEdit(pd.getSenderNumber());
		// The stored number is used only once. Clearing it means the next time this page opens,
		// the recipient is empty unless another page sets a number again.
		pd.setSenderNumber("");

		toEditText = Helper.setEditTextViewProperty(toEditText, this.getResources(), R.drawable.enternumber_bg);
		
		toEditText.setSingleLine(true);
		toEditText.setTextSize(FONT_SIZE);
		
		ImageButton contactButton = new ImageButton(this);
		// The click handler is named as a string, so the ev methods stay public, and renaming one
		// means changing its string as well.
		contactButton.setOnClickListener(new ReflectiveAction(this, "evContact"));
		contactButton = Helper.setImageButtonProperty(contactButton, this.getResources(),
				R.drawable.contactbook, R.drawable.contactbook_h);
		
		
		toLine.addView(imageTo, param);
		toLine.addView(toEditText, param);
		toLine.addView(contactButton, param);
				
		layout.addView(toLine);

		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER_HORIZONTAL);
		l.setLayoutParams(t.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		composeEditText = t.newEdit("");
		composeEditText.setBackgroundColor(getResources().getColor(R.color.white));
		composeEditText.setTextSize(FONT_SIZE);
		// The compose box is sized to the pixel size of the bg1 drawable, so the background images
		// fill it.
		composeEditText.setLayoutParams(t.linearParam(this.getImageWidth(R.drawable.bg1), this.getImageHeight(R.drawable.bg1)));

		composeEditText.setSingleLine(false);

		Scroller scroll = new Scroller(t.getContext());
		composeEditText.setScroller(scroll);
		composeEditText.setHorizontallyScrolling(false);		
		composeEditText.setMovementMethod(new ScrollingMovementMethod());
		composeEditText.setGravity (Gravity.LEFT);		
		composeEditText.setPadding(2, 5, 0, 0);
		// Limits typed text to CHARACTER_LENGTH (133) characters so the encoded message plus the
		// introduction fits in 160.
		composeEditText.setFilters(new InputFilter[] {new LengthFilter(this.CHARACTER_LENGTH)});

		l.addView(composeEditText);		
		layout.addView(l, param);

		// Add Color bar layout for selecting the foreground color of typeface
		colorLayout = new LinearLayout(this);
		colorLayout.setOrientation(LinearLayout.HORIZONTAL);
		colorLayout.setGravity(Gravity.CENTER);
		colorLayout.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.color_bar_bg));
		LinearLayout.LayoutParams colorParam = t.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		colorParam.setMargins(UIScheme.padding_less, 0, UIScheme.padding_less, 0);

		noColorBtn = new ImageButton(this);
		noColorBtn.setOnClickListener(new ReflectiveAction(this, "evNoColor"));
		noColorBtn = Helper.setImageButtonProperty(noColorBtn, this.getResources(),
				R.drawable.nocolor, R.drawable.nocolorh);
		colorLayout.addView(noColorBtn, colorParam);

		maroonBtn = new ImageButton(this);
		maroonBtn.setOnClickListener(new ReflectiveAction(this, "evMaroon"));
		maroonBtn = Helper.setImageButtonProperty(maroonBtn, this.getResources(),
				R.drawable.maroon, R.drawable.maroonh);
		colorLayout.addView(maroonBtn, colorParam);

		redBtn = new ImageButton(this);
		redBtn.setOnClickListener(new ReflectiveAction(this, "evRed"));
		redBtn = Helper.setImageButtonProperty(redBtn, this.getResources(),
				R.drawable.red, R.drawable.redh);
		colorLayout.addView(redBtn, colorParam);

		orangeBtn = new ImageButton(this);
		orangeBtn.setOnClickListener(new ReflectiveAction(this, "evOrange"));
		orangeBtn = Helper.setImageButtonProperty(orangeBtn, this.getResources(),
				R.drawable.orange, R.drawable.orangeh);
		colorLayout.addView(orangeBtn, colorParam);

		lightgreenBtn = new ImageButton(this);
		lightgreenBtn.setOnClickListener(new ReflectiveAction(this, "evLightGreen"));
		lightgreenBtn = Helper.setImageButtonProperty(lightgreenBtn, this.getResources(),
				R.drawable.lightgreen, R.drawable.lightgreenh);
		colorLayout.addView(lightgreenBtn, colorParam);

		greenBtn = new ImageButton(this);
		greenBtn.setOnClickListener(new ReflectiveAction(this, "evGreen"));
		greenBtn = Helper.setImageButtonProperty(greenBtn, this.getResources(),
				R.drawable.green, R.drawable.greenh);
		colorLayout.addView(greenBtn, colorParam);

		skyblueBtn = new ImageButton(this);
		skyblueBtn.setOnClickListener(new ReflectiveAction(this, "evSkyblue"));
		skyblueBtn = Helper.setImageButtonProperty(skyblueBtn,this.getResources(),
				R.drawable.skyblue, R.drawable.skyblueh);
		colorLayout.addView(skyblueBtn, colorParam);

		blueBtn = new ImageButton(this);
		blueBtn.setOnClickListener(new ReflectiveAction(this, "evBlue"));
		blueBtn = Helper.setImageButtonProperty(blueBtn, this.getResources(),
				R.drawable.blue, R.drawable.blueh);
		colorLayout.addView(blueBtn, colorParam);

		navyblueBtn = new ImageButton(this);
		navyblueBtn.setOnClickListener(new ReflectiveAction(this, "evNavyBlue"));
		navyblueBtn = Helper.setImageButtonProperty(navyblueBtn, this.getResources(),
				R.drawable.navyblue, R.drawable.navyblueh);
		colorLayout.addView(navyblueBtn, colorParam);

		purpleBtn = new ImageButton(this);
		purpleBtn.setOnClickListener(new ReflectiveAction(this, "evPurple"));
		purpleBtn = Helper.setImageButtonProperty(purpleBtn,this.getResources(),
				R.drawable.purple, R.drawable.purpleh);
		colorLayout.addView(purpleBtn, colorParam);

		// Each bar is inserted at index 2, just after the recipient row and the compose box, so
		// every later bar pushes the earlier ones down. The final order is image, background
		// color, smiley, font color. The ev bar methods keep only one of them visible at a time.
		layout.addView(colorLayout, 2, param);
		colorLayout.setVisibility(View.GONE);

		// Add Smiley layout for selecting the smiley shown with the message
		smileyLayout = new LinearLayout(this);
		smileyLayout.setOrientation(LinearLayout.HORIZONTAL);
		smileyLayout.setGravity(Gravity.CENTER);
		smileyLayout.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.color_bar_bg));
		LinearLayout.LayoutParams smileyParam = t.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		smileyParam.setMargins(4, 0, 4, 0);

		smileyBtn_1 = new ImageButton(this);
		smileyBtn_1.setOnClickListener(new ReflectiveAction(this, "evSmiley_1"));
		smileyBtn_1 = Helper.setImageButtonProperty(smileyBtn_1,this.getResources(),
				R.drawable.smiliey1, R.drawable.smiliey1);
		smileyLayout.addView(smileyBtn_1, smileyParam);

		smileyBtn_2 = new ImageButton(this);
		smileyBtn_2.setOnClickListener(new ReflectiveAction(this, "evSmiley_2"));
		smileyBtn_2 = Helper.setImageButtonProperty(smileyBtn_2, this.getResources(),
				R.drawable.smiliey2, R.drawable.smiliey2);
		smileyLayout.addView(smileyBtn_2, smileyParam);

		smileyBtn_3 = new ImageButton(this);
		smileyBtn_3.setOnClickListener(new ReflectiveAction(this, "evSmiley_3"));
		smileyBtn_3 = Helper.setImageButtonProperty(smileyBtn_3, this.getResources(),
				R.drawable.smiliey3, R.drawable.smiliey3);
		smileyLayout.addView(smileyBtn_3, smileyParam);

		smileyBtn_4 = new ImageButton(this);
		smileyBtn_4.setOnClickListener(new ReflectiveAction(this, "evSmiley_4"));
		smileyBtn_4 = Helper.setImageButtonProperty(smileyBtn_4, this.getResources(),
				R.drawable.smiliey4, R.drawable.smiliey4);
		smileyLayout.addView(smileyBtn_4, smileyParam);

		smileyBtn_5 = new ImageButton(this);
		smileyBtn_5.setOnClickListener(new ReflectiveAction(this, "evSmiley_5"));
		smileyBtn_5 = Helper.setImageButtonProperty(smileyBtn_5, this.getResources(),
				R.drawable.smiliey5, R.drawable.smiliey5);
		smileyLayout.addView(smileyBtn_5, smileyParam);

		smileyBtn_6 = new ImageButton(this);
		smileyBtn_6.setOnClickListener(new ReflectiveAction(this, "evSmiley_6"));
		smileyBtn_6 = Helper.setImageButtonProperty(smileyBtn_6, this.getResources(),
				R.drawable.smiliey6, R.drawable.smiliey6);
		smileyLayout.addView(smileyBtn_6, smileyParam);

		smileyBtn_7 = new ImageButton(this);
		smileyBtn_7.setOnClickListener(new ReflectiveAction(this, "evSmiley_7"));
		smileyBtn_7 = Helper.setImageButtonProperty(smileyBtn_7, this.getResources(),
				R.drawable.nosmiley, R.drawable.nosmiley);
		smileyLayout.addView(smileyBtn_7, smileyParam);

		// The smiley bar is the only bar not hidden at start, which matches isSMILEY starting as
		// true.
		layout.addView(smileyLayout, 2, param);

		// Add Background color bar layout for selecting the background color
		// for SMS
		colorBgLayout = new LinearLayout(this);
		colorBgLayout.setOrientation(LinearLayout.HORIZONTAL);
		colorBgLayout.setGravity(Gravity.CENTER);
		colorBgLayout.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.color_bar_bg));


		noColorBgBtn = new ImageButton(this);
		noColorBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgNoColor"));
		noColorBgBtn = Helper.setImageButtonProperty(noColorBgBtn, this.getResources(),
				R.drawable.nocolor, R.drawable.nocolorh);
		colorBgLayout.addView(noColorBgBtn, colorParam);

		maroonBgBtn = new ImageButton(this);
		maroonBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgMaroon"));
		maroonBgBtn = Helper.setImageButtonProperty(maroonBgBtn, this.getResources(),
				R.drawable.maroon, R.drawable.maroonh);
		colorBgLayout.addView(maroonBgBtn, colorParam);

		redBgBtn = new ImageButton(this);
		redBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgRed"));
		redBgBtn = Helper.setImageButtonProperty(redBgBtn, this.getResources(),
				R.drawable.red, R.drawable.redh);
		colorBgLayout.addView(redBgBtn, colorParam);

		orangeBgBtn = new ImageButton(this);
		orangeBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgOrange"));
		orangeBgBtn = Helper.setImageButtonProperty(orangeBgBtn, this.getResources(),
				R.drawable.orange, R.drawable.orangeh);
		colorBgLayout.addView(orangeBgBtn, colorParam);

		lightgreenBgBtn = new ImageButton(this);
		lightgreenBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgLightGreen"));
		lightgreenBgBtn = Helper.setImageButtonProperty(lightgreenBgBtn, this.getResources(),
				R.drawable.lightgreen, R.drawable.lightgreenh);
		colorBgLayout.addView(lightgreenBgBtn, colorParam);

		greenBgBtn = new ImageButton(this);
		greenBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgGreen"));
		greenBgBtn = Helper.setImageButtonProperty(greenBgBtn, this.getResources(),
				R.drawable.green, R.drawable.greenh);
		colorBgLayout.addView(greenBgBtn, colorParam);

		skyblueBgBtn = new ImageButton(this);
		skyblueBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgSkyblue"));
		skyblueBgBtn = Helper.setImageButtonProperty(skyblueBgBtn,this.getResources(),
				R.drawable.skyblue, R.drawable.skyblueh);
		colorBgLayout.addView(skyblueBgBtn, colorParam);

		blueBgBtn = new ImageButton(this);
		blueBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgBlue"));
		blueBgBtn = Helper.setImageButtonProperty(blueBgBtn, this.getResources(),
				R.drawable.blue, R.drawable.blueh);
		colorBgLayout.addView(blueBgBtn, colorParam);

		navyblueBgBtn = new ImageButton(this);
		navyblueBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgNavyBlue"));
		navyblueBgBtn = Helper.setImageButtonProperty(navyblueBgBtn, this.getResources(),
				R.drawable.navyblue, R.drawable.navyblueh);
		colorBgLayout.addView(navyblueBgBtn, colorParam);

		purpleBgBtn = new ImageButton(this);
		purpleBgBtn.setOnClickListener(new ReflectiveAction(this, "evBgPurple"));
		purpleBgBtn = Helper.setImageButtonProperty(purpleBgBtn,this.getResources(),
				R.drawable.purple, R.drawable.purpleh);
		colorBgLayout.addView(purpleBgBtn, colorParam);

		layout.addView(colorBgLayout, 2, param);
		colorBgLayout.setVisibility(View.GONE);

		// Add Image Background layout for selecting the Image as a Background
		// for SMS
		imageBgLayout = new LinearLayout(this);
		imageBgLayout.setOrientation(LinearLayout.HORIZONTAL);
		imageBgLayout.setGravity(Gravity.CENTER);
		imageBgLayout.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.color_bar_bg));


		ImageButton bgThumb_1_Btn = new ImageButton(this);
		bgThumb_1_Btn.setOnClickListener(new ReflectiveAction(this, "evThumb_1"));
		bgThumb_1_Btn = Helper.setImageButtonProperty(bgThumb_1_Btn, this.getResources(),
				R.drawable.bg_thumb1, R.drawable.bg_thumb1);
		imageBgLayout.addView(bgThumb_1_Btn, colorParam);

		ImageButton bgThumb_2_Btn = new ImageButton(this);
		bgThumb_2_Btn.setOnClickListener(new ReflectiveAction(this, "evThumb_2"));
		bgThumb_2_Btn = Helper.setImageButtonProperty(bgThumb_2_Btn, this.getResources(),
				R.drawable.bg_thumb2, R.drawable.bg_thumb2);
		imageBgLayout.addView(bgThumb_2_Btn, colorParam);

		ImageButton bgThumb_3_Btn = new ImageButton(this);
		bgThumb_3_Btn.setOnClickListener(new ReflectiveAction(this, "evThumb_3"));
		bgThumb_3_Btn = Helper.setImageButtonProperty(bgThumb_3_Btn, this.getResources(),
				R.drawable.bg_thumb3, R.drawable.bg_thumb3);
		imageBgLayout.addView(bgThumb_3_Btn, colorParam);

		ImageButton bgThumb_4_Btn = new ImageButton(this);
		bgThumb_4_Btn.setOnClickListener(new ReflectiveAction(this, "evThumb_4"));
		bgThumb_4_Btn = Helper.setImageButtonProperty(bgThumb_4_Btn, this.getResources(),
				R.drawable.bg_thumb4, R.drawable.bg_thumb4);
		imageBgLayout.addView(bgThumb_4_Btn, colorParam);

		ImageButton bgThumb_5_Btn = new ImageButton(this);
		bgThumb_5_Btn.setOnClickListener(new ReflectiveAction(this, "evThumb_5"));
		bgThumb_5_Btn = Helper.setImageButtonProperty(bgThumb_5_Btn, this.getResources(),
				R.drawable.bg_thumb5, R.drawable.bg_thumb5);
		imageBgLayout.addView(bgThumb_5_Btn, colorParam);

		layout.addView(imageBgLayout, 2, param);
		imageBgLayout.setVisibility(View.GONE);

		// Add the Function Buttons for providing the Multimedia facility to
		// SMS.
		LinearLayout functionLayout = new LinearLayout(this);
		functionLayout.setOrientation(LinearLayout.HORIZONTAL);
		functionLayout.setGravity(Gravity.CENTER);
		functionLayout.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.function_button_bg));
		LinearLayout.LayoutParams functionBtnParam = t.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		System.out.println("Width = "+width+" Height "+height);
		// Screens 240 px wide or narrower get 3 px side margins instead of 6, so the six function
		// buttons fit in one row.
		if (width <= 240)
			functionBtnParam.setMargins(3, UIScheme.padding_less, 3, 0);
		else
			functionBtnParam.setMargins(6, UIScheme.padding_less, 6, 0);

		
		smileyBtn = new ImageButton(this);
		smileyBtn.setOnClickListener(new ReflectiveAction(this, "evSmiley"));
		smileyBtn = Helper.setImageButtonProperty(smileyBtn,this.getResources(),
				R.drawable.smiley, R.drawable.smileyh);
		functionLayout.addView(smileyBtn, functionBtnParam);

		boldBtn = new ImageButton(this);
		boldBtn.setOnClickListener(new ReflectiveAction(this, "evBold"));
		boldBtn = Helper.setImageButtonProperty(boldBtn, this.getResources(),
				R.drawable.bold, R.drawable.boldh);
		functionLayout.addView(boldBtn, functionBtnParam);

		italicBtn = new ImageButton(this);
		italicBtn.setOnClickListener(new ReflectiveAction(this, "evItalic"));
		italicBtn = Helper.setImageButtonProperty(italicBtn, this.getResources(),
				R.drawable.italic, R.drawable.italich);
		functionLayout.addView(italicBtn, functionBtnParam);

		fontColorBtn = new ImageButton(this);
		fontColorBtn.setOnClickListener(new ReflectiveAction(this, "evFontColor"));
		fontColorBtn = Helper.setImageButtonProperty(fontColorBtn, this.getResources(),
				R.drawable.fontcolor, R.drawable.fontcolorh);
		functionLayout.addView(fontColorBtn, functionBtnParam);

		backgroundColorBtn = new ImageButton(this);
		backgroundColorBtn.setOnClickListener(new ReflectiveAction(this, "evBgColor"));
		backgroundColorBtn = Helper.setImageButtonProperty(backgroundColorBtn, this.getResources(),
				R.drawable.backgroundcolor, R.drawable.backgroundcolorh);
		functionLayout.addView(backgroundColorBtn, functionBtnParam);

		backgroundImageBtn = new ImageButton(this);
		backgroundImageBtn.setOnClickListener(new ReflectiveAction(this, "evBgImage"));
		backgroundImageBtn = Helper.setImageButtonProperty(backgroundImageBtn, this.getResources(),
				R.drawable.backgroundimage, R.drawable.backgroundimageh);
		functionLayout.addView(backgroundImageBtn, functionBtnParam);

		layout.addView(functionLayout, functionBtnParam);	
		

		ImageButton sendBtn = new ImageButton(this);
		sendBtn.setOnClickListener(new ReflectiveAction(this, "evSend"));
		sendBtn = Helper.setImageButtonProperty(sendBtn,this.getResources(),
				R.drawable.send, R.drawable.sendh);
		
		//on short screens the send button uses the function button margins
		if (height <= 320)
			layout.addView(sendBtn, functionBtnParam);
		else
			layout.addView(sendBtn, param);
		
		//wrap the layout in a scroll view
		ScrollView sv = new ScrollView(this);
		sv.setHorizontalFadingEdgeEnabled(true);
		sv.setVerticalFadingEdgeEnabled(true);
		sv.setSmoothScrollingEnabled(true);
		sv.addView(layout);
		sv.setId(CENTER_UI_ID);

		return sv;
	}
	
	
	/**
	 * The bottom navigation bar. BOTTOM_ID lets the center view sit above it.
	 */
	private LinearLayout createBottomUI() {
		LinearLayout layout = new LinearLayout(this);

		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setId(BOTTOM_ID);

		// For layout
		LinearLayout.LayoutParams param = t.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(param);

		// Create Buttons
		ImageButton composeBtn = new ImageButton(this);
		composeBtn.setOnClickListener(new ReflectiveAction(this, "evCompose"));
		composeBtn = Helper.setImageButtonProperty(composeBtn, this.getResources(),
				R.drawable.compose_h, R.drawable.compose_h);
		layout.addView(composeBtn);

		ImageButton inboxBtn = new ImageButton(this);
		inboxBtn.setOnClickListener(new ReflectiveAction(this, "evInbox"));
		inboxBtn = Helper.setImageButtonProperty(inboxBtn, this.getResources(),
				R.drawable.inbox, R.drawable.inbox_h);
		layout.addView(inboxBtn);

		ImageButton templatesBtn = new ImageButton(this);
		templatesBtn.setOnClickListener(new ReflectiveAction(this, "evTemplates"));
		templatesBtn = Helper.setImageButtonProperty(templatesBtn, this.getResources(),
				R.drawable.templates, R.drawable.templates_h);
		layout.addView(templatesBtn);

		ImageButton aboutBtn = new ImageButton(this);
		aboutBtn.setOnClickListener(new ReflectiveAction(this, "evAbout"));
		aboutBtn = Helper.setImageButtonProperty(aboutBtn, this.getResources(),
				R.drawable.about, R.drawable.about_h);
		layout.addView(aboutBtn);

		// Animate the Bottom UI component.
		UIAnimation.setSlideDirection(layout, UIAnimation.top);
		return layout;
	}


	// Customize the Application Exit Dialog Box
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns true, so it opens the exit dialog instead of closing the page. Other keys,
		// such as volume, get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final CustomizeExitDialog ced = new CustomizeExitDialog(this, R.string.exit_alert,
			        R.string.exit_alert_message, DIALOG_BOX_FONT_SIZE);
			ced.show();
			ced.getYesButton().setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					ced.cancel();
					ced.dismiss();
					// Home is started before onTerminate, so the launcher is in front when the
					// process ends.
					Intent i = new Intent(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					onTerminate();		
					
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onTerminate() {
		// Destroy the Android Kit Object
		Kit.destroy();
		onStop();
		onDestroy();		
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();		
		System.exit(0);		

	}

	/**********************************************************************************************************************************************
	 * For typeface color selection on SMS.
	 **********************************************************************************************************************************************/

	/**
	 * Event Action Method for Select No Color for typeface.
	 */
	public void evNoColor() {
		this.unSelectColorButton(currentColorButton, R.color.black, noColorBtn, R.drawable.nocolorh);
		currentColorButton = 1;
		// Foreground codes run from '0' to '9' in bar order, one less than currentColorButton. '0'
		// is also the initial value of SMS_CODE_FG.
		SMS_CODE_FG = '0';
	}

	/**
	 * Event Action Method for Select Maroon Color as a foreground color of
	 * typeface.
	 */
	public void evMaroon() {
		this.unSelectColorButton(currentColorButton, R.color.maroon, maroonBtn, R.drawable.maroonh);
		currentColorButton = 2;
		SMS_CODE_FG = '1';
	}

	/**
	 * Event Action Method for Select Red Color as a foreground color of
	 * typeface.
	 */
	public void evRed() {
		this.unSelectColorButton(currentColorButton, R.color.red, redBtn, R.drawable.redh);
		currentColorButton = 3;
		SMS_CODE_FG = '2';
	}

	/**
	 * Event Action Method for Select Orange Color as a foreground color of
	 * typeface.
	 */
	public void evOrange() {
		this.unSelectColorButton(currentColorButton, R.color.orange, orangeBtn, R.drawable.orangeh);
		currentColorButton = 4;
		SMS_CODE_FG = '3';
	}

	/**
	 * Event Action Method for Select LightGreen Color as a foreground color of
	 * typeface.
	 */
	public void evLightGreen() {
		this.unSelectColorButton(currentColorButton, R.color.lightgreen, lightgreenBtn, R.drawable.lightgreenh);
		currentColorButton = 5;
		SMS_CODE_FG = '4';
	}

	/**
	 * Event Action Method for Select Green Color as a foreground color of
	 * typeface.
	 */
	public void evGreen() {
		this.unSelectColorButton(currentColorButton, R.color.green, greenBtn, R.drawable.greenh);
		currentColorButton = 6;
		SMS_CODE_FG = '5';
	}

	/**
	 * Event Action Method for Select Skyblue Color as a foreground color of
	 * typeface.
	 */
	public void evSkyblue() {
		this.unSelectColorButton(currentColorButton, R.color.skyblue, skyblueBtn, R.drawable.skyblueh);
		currentColorButton = 7;
		SMS_CODE_FG = '6';
	}

	/**
	 * Event Action Method for Select Blue Color as a foreground color of
	 * typeface.
	 */
	public void evBlue() {
		this.unSelectColorButton(currentColorButton, R.color.blue, blueBtn, R.drawable.blueh);
		currentColorButton = 8;
		SMS_CODE_FG = '7';
	}

	/**
	 * Event Action Method for Select NavyBlue Color as a foreground color of
	 * typeface.
	 */
	public void evNavyBlue() {
		this.unSelectColorButton(currentColorButton, R.color.navyblue, navyblueBtn, R.drawable.navyblueh);
		currentColorButton = 9;
		SMS_CODE_FG = '8';
	}

	/**
	 * Event Action Method for Select Purple Color as a foreground color of
	 * typeface.
	 */
	public void evPurple() {
		this.unSelectColorButton(currentColorButton, R.color.purple, purpleBtn, R.drawable.purpleh);
		currentColorButton = 10;
		SMS_CODE_FG = '9';
	}

	/**********************************************************************************************************************************************
	 * For background color selection on SMS.
	 **********************************************************************************************************************************************/

	/**
	 * Event Action Method for Select No Color as a background color of SMS.
	 */
	public void evBgNoColor() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.white, noColorBgBtn, R.drawable.nocolorh);
		currentBgColorButton = 1;
		// Background color codes run from 'a' to 'j' in bar order. 'a' is also the initial value
		// of SMS_CODE_BG, so no choice is the same as "no color".
		SMS_CODE_BG = 'a';
	}

	/**
	 * Event Action Method for Select Maroon Color as a background color of SMS.
	 */
	public void evBgMaroon() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.maroon, maroonBgBtn, R.drawable.maroonh);
		currentBgColorButton = 2;
		SMS_CODE_BG = 'b';
	}

	/**
	 * Event Action Method for Select Red Color as a background color of SMS.
	 */
	public void evBgRed() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.red, redBgBtn, R.drawable.redh);
		currentBgColorButton = 3;
		SMS_CODE_BG = 'c';
	}

	/**
	 * Event Action Method for Select Orange Color as a background color of SMS.
	 */
	public void evBgOrange() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.orange, orangeBgBtn, R.drawable.orangeh);
		currentBgColorButton = 4;
		SMS_CODE_BG = 'd';
	}

	/**
	 * Event Action Method for Select LightGreen Color as a background color of
	 * SMS.
	 */
	public void evBgLightGreen() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.lightgreen, lightgreenBgBtn, R.drawable.lightgreenh);
		currentBgColorButton = 5;
		SMS_CODE_BG = 'e';
	}

	/**
	 * Event Action Method for Select Green Color as a background color of SMS.
	 */
	public void evBgGreen() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.green, greenBgBtn, R.drawable.greenh);
		currentBgColorButton = 6;
		SMS_CODE_BG = 'f';
	}

	/**
	 * Event Action Method for Select Skyblue Color as a background color of
	 * SMS.
	 */
	public void evBgSkyblue() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.skyblue, skyblueBgBtn, R.drawable.skyblueh);
		currentBgColorButton = 7;
		SMS_CODE_BG = 'g';
	}

	/**
	 * Event Action Method for Select Blue Color as a background color of SMS.
	 */
	public void evBgBlue() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.blue, blueBgBtn, R.drawable.blueh);
		currentBgColorButton = 8;
		SMS_CODE_BG = 'h';
	}

	/**
	 * Event Action Method for Select NavyBlue Color as a background color of
	 * SMS.
	 */
	public void evBgNavyBlue() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.navyblue, navyblueBgBtn, R.drawable.navyblueh);
		currentBgColorButton = 9;
		SMS_CODE_BG = 'i';
	}

	/**
	 * Event Action Method for Select Purple Color as a background color of SMS.
	 */
	public void evBgPurple() {
		this.unSelectBgColorButton(currentBgColorButton, R.color.purple, purpleBgBtn, R.drawable.purpleh);
		currentBgColorButton = 10;
		SMS_CODE_BG = 'j';
	}

	// For Smiley to be added

	/**
	 * Event Action Method for Select Smiley 1 of SMS.
	 */
	public void evSmiley_1() {
		// The smiley is shown as the bottom compound drawable, below the typed text.
		composeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.smiliey1);
		SMS_CODE_SMILEY = '0';
	}

	/**
	 * Event Action Method for Select Smiley 2 of SMS.
	 */
	public void evSmiley_2() {
		composeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.smiliey2);
		SMS_CODE_SMILEY = '1';
	}

	/**
	 * Event Action Method for Select Smiley 3 of SMS.
	 */
	public void evSmiley_3() {
		composeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.smiliey3);
		SMS_CODE_SMILEY = '2';
	}

	/**
	 * Event Action Method for Select Smiley 4 of SMS.
	 */
	public void evSmiley_4() {
		composeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.smiliey4);
		SMS_CODE_SMILEY = '3';
	}

	/**
	 * Event Action Method for Select Smiley 5 of SMS.
	 */
	public void evSmiley_5() {
		composeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.smiliey5);
		SMS_CODE_SMILEY = '4';
	}

	/**
	 * Event Action Method for Select Smiley 6 of SMS.
	 */
	public void evSmiley_6() {
		composeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.smiliey6);
		SMS_CODE_SMILEY = '5';
	}

	/**
	 * Event Action Method for Select No Smiley of SMS.
	 */
	public void evSmiley_7() {
		composeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// Clearing all four compound drawables removes the smiley. Code '6' matches the initial
		// SMS_CODE_SMILEY, so no smiley is the default. Smileys 1 to 6 send '0' to '5'.
		SMS_CODE_SMILEY = '6';
	}

	// For Image as a Background to be added

	/**
	 * Event Action Method for Select Image 1 as a Background of SMS.
	 */
	public void evThumb_1() {
		composeEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
		// This resets the highlighted background-color button but leaves currentBgColorButton
		// unchanged, so the next color pick resets that same button again. Because color is 0, the
		// image just set remains the background and backgroundColorBtn is not repainted.
		this.unSelectBgColorButton(currentBgColorButton, 0, backgroundColorBtn, 0);
		// Image backgrounds use the codes 'k' to 'o', after the ten color codes 'a' to 'j'. One
		// code character therefore holds either kind of background, and the last choice wins.
		SMS_CODE_BG = 'k';
	}

	/**
	 * Event Action Method for Select Image 2 as a Background of SMS.
	 */
	public void evThumb_2() {
		composeEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg2));
		this.unSelectBgColorButton(currentBgColorButton, 0, backgroundColorBtn, 0);
		SMS_CODE_BG = 'l';
	}

	/**
	 * Event Action Method for Select Image 3 as a Background of SMS.
	 */
	public void evThumb_3() {
		composeEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg3));
		this.unSelectBgColorButton(currentBgColorButton, 0, backgroundColorBtn, 0);
		SMS_CODE_BG = 'm';
	}

	/**
	 * Event Action Method for Select Image 4 as a Background of SMS.
	 */
	public void evThumb_4() {
		composeEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg4));
		this.unSelectBgColorButton(currentBgColorButton, 0, backgroundColorBtn, 0);
		SMS_CODE_BG = 'n';
	}

	/**
	 * Event Action Method for Select Image 5 as a Background of SMS.
	 */
	public void evThumb_5() {
		composeEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg5));
		this.unSelectBgColorButton(currentBgColorButton, 0, backgroundColorBtn, 0);
		SMS_CODE_BG = 'o';
	}

	/**
	 * Event Action Method for Navigate to the contact book in to the mobile. and
	 * select contact number.
	 */
	public void evContact() {
		Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(contactPickerIntent, 0);
	}

	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		// Request code 0 is the one evContact uses.
		switch (reqCode) {
		case (0):
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = data.getData();
				Cursor c = managedQuery(contactData, null, null, null, null);

				if (c.moveToFirst()) {
					// _ID links the picked contact to its phone rows in the query below.
					String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

					// Retrieve the contact's phone number
					String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					// HAS_PHONE_NUMBER is "1" when the contact has at least one number. For any
					// other value, the recipient field is left as it was.
					if (hasPhone.equalsIgnoreCase("1")) {

						Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);

						phones.moveToFirst();

						// "data1" is the column that holds Phone.NUMBER. Only the first matching
						// phone row is used.
						String cNumber = phones.getString(phones.getColumnIndex("data1"));
						toEditText.setText(cNumber);
						phones.close();
					}
				}
			}
		}
	}

	// For typeface changer for SMS
	private void changeStyle(ImageButton imgBtn, int backgroundImg1, int backgroundImg2, String typeface) {
		Helper.setImageButtonProperty(imgBtn, this.getResources(), backgroundImg1, backgroundImg2);
		// The "remove_" options strip every occurrence of the tag. evBold and evItalic toggle
		// their flags, so each tag is present at most once. Any other typeface string only
		// refreshes the button images and reapplies the current style.
		if (typeface.equalsIgnoreCase("remove_bold"))
			typeFace = typeFace.replaceAll("<b>", "");
		else if (typeface.equalsIgnoreCase("bold"))
			typeFace += "<b>";
		else if (typeface.equalsIgnoreCase("remove_italic"))
			typeFace = typeFace.replaceAll("<i>", "");
		else if (typeface.equalsIgnoreCase("italic"))
			typeFace += "<i>";

		// typeFace holds "<b>" and "<i>" in the order they were switched on, so both orders must
		// be checked for bold italic. "<i><b" is a prefix of "<i><b>". Both orders set the same
		// typeface and the codes '1' and '1'.
		if (typeFace.contains("<i><b")) {
			composeEditText.setTypeface(null, Typeface.BOLD_ITALIC);
			SMS_CODE_BOLD = '1';
			SMS_CODE_ITALIC = '1';
		}
		else if (typeFace.contains("<b><i>")) {
			composeEditText.setTypeface(null, Typeface.BOLD_ITALIC);
			SMS_CODE_BOLD = '1';
			SMS_CODE_ITALIC = '1';
		}
		else if (typeFace.contains("<b>")) {
			composeEditText.setTypeface(null, Typeface.BOLD);
			SMS_CODE_BOLD = '1';
			SMS_CODE_ITALIC = '0';
		}
		else if (typeFace.contains("<i>")) {
			composeEditText.setTypeface(null, Typeface.ITALIC);
			SMS_CODE_BOLD = '0';
			SMS_CODE_ITALIC = '1';
		}

		else {
			composeEditText.setTypeface(null, Typeface.NORMAL);
			SMS_CODE_BOLD = '0';
			SMS_CODE_ITALIC = '0';
		}
	}

	/**********************************************************************************************************************************************
	 * For type face style like as bold, italic.
	 **********************************************************************************************************************************************/
	/**
	 * Event Action Method for Select Bold style typeface.
	 */
	public void evBold() {
		// isBOLD records whether "<b>" is in typeFace. The flag must flip on every call, or the
		// tag would be added twice or never removed.
		if (!isBOLD) {
			changeStyle(boldBtn, R.drawable.boldh, R.drawable.boldh, "bold");
			isBOLD = true;
		}
		else {
			changeStyle(boldBtn, R.drawable.bold, R.drawable.boldh, "remove_bold");
			isBOLD = false;
		}
	}

	/**
	 * Event Action Method for Select Italic style typeface.
	 */
	public void evItalic() {
		// isITALIC records whether "<i>" is in typeFace, in the same way as isBOLD does for "<b>".
		if (!isITALIC) {
			changeStyle(italicBtn, R.drawable.italich, R.drawable.italich, "italic");
			isITALIC = true;
		}
		else {
			changeStyle(italicBtn, R.drawable.italic, R.drawable.italich, "remove_italic");
			isITALIC = false;
		}
	}

	/**********************************************************************************************************************************************
	 * Main functionality method for Manage the Different User Interface.
	 **********************************************************************************************************************************************/

	/**
	 * Event Action Method for Open Smiley Bar for selecting the smiley.
	 */
	public void evSmiley() {
		// For hiding the other bars that are open
		if (isFontColor) {
			// Returns the font color button to its normal image, since its bar is being closed.
			Helper.setImageButtonProperty(fontColorBtn, this.getResources(), R.drawable.fontcolor, R.drawable.fontcolorh);
			colorLayout.setVisibility(View.GONE);
			isFontColor = false;
		}
		if (isBgColor) {
			Helper.setImageButtonProperty(backgroundColorBtn, this.getResources(), R.drawable.backgroundcolor,
			        R.drawable.backgroundcolorh);
			colorBgLayout.setVisibility(View.GONE);
			isBgColor = false;
		}
		if (isBgImage) {
			Helper.setImageButtonProperty(backgroundImageBtn, this.getResources(), R.drawable.backgroundimage,
			        R.drawable.backgroundimageh);
			imageBgLayout.setVisibility(View.GONE);
			isBgImage = false;
		}

		// for adding 'smiley'
		if (!isSMILEY) {
			// Pressing the button of a bar that is already open does nothing. A bar closes only
			// when another bar opens.
			Helper.setImageButtonProperty(smileyBtn, this.getResources(), R.drawable.smileyh, R.drawable.smileyh);
			smileyLayout.setVisibility(View.VISIBLE);
			isSMILEY = true;
		}
	}

	/**
	 * Event Action Method for Open Color Bar for selecting the color of
	 * typeface.
	 */
	public void evFontColor() {
		// For removing 'smiley' that is selected
		if (isSMILEY) {
			Helper.setImageButtonProperty(smileyBtn, this.getResources(), R.drawable.smiley, R.drawable.smileyh);
			smileyLayout.setVisibility(View.GONE);
			isSMILEY = false;
		}
		if (isBgColor) {
			Helper.setImageButtonProperty(backgroundColorBtn, this.getResources(), R.drawable.backgroundcolor,
			        R.drawable.backgroundcolorh);
			colorBgLayout.setVisibility(View.GONE);
			isBgColor = false;
		}
		if (isBgImage) {
			Helper.setImageButtonProperty(backgroundImageBtn, this.getResources(), R.drawable.backgroundimage,
			        R.drawable.backgroundimageh);
			imageBgLayout.setVisibility(View.GONE);
			isBgImage = false;
		}

		// for adding 'font color'
		if (!isFontColor) {
			Helper.setImageButtonProperty(fontColorBtn, this.getResources(), R.drawable.fontcolorh, R.drawable.fontcolorh);
			colorLayout.setVisibility(View.VISIBLE);
			isFontColor = true;
		}
	}

	/**
	 * Event Action Method for Open Background Color Bar for selecting the color
	 * of SMS as a background Color.
	 */
	public void evBgColor() {
		// For removing 'smiley' that is selected
		if (isSMILEY) {
			Helper.setImageButtonProperty(smileyBtn, this.getResources(), R.drawable.smiley, R.drawable.smileyh);
			smileyLayout.setVisibility(View.GONE);
			isSMILEY = false;
		}
		if (isFontColor) {
			Helper.setImageButtonProperty(fontColorBtn, this.getResources(), R.drawable.fontcolor, R.drawable.fontcolorh);
			colorLayout.setVisibility(View.GONE);
			isFontColor = false;
		}
		if (isBgImage) {
			Helper.setImageButtonProperty(backgroundImageBtn, this.getResources(), R.drawable.backgroundimage,
			        R.drawable.backgroundimageh);
			imageBgLayout.setVisibility(View.GONE);
			isBgImage = false;
		}

		// for adding 'bg color'
		if (!isBgColor) {
			Helper.setImageButtonProperty(backgroundColorBtn, this.getResources(), R.drawable.backgroundcolorh,
			        R.drawable.backgroundcolorh);
			colorBgLayout.setVisibility(View.VISIBLE);
			isBgColor = true;
		}
	}

	/**
	 * Event Action Method for Open Image Background Layout for selecting the
	 * image as a background SMS.
	 */
	public void evBgImage() {
		// For removing 'smiley' that is selected
		if (isSMILEY) {
			Helper.setImageButtonProperty(smileyBtn, this.getResources(), R.drawable.smiley, R.drawable.smileyh);
			smileyLayout.setVisibility(View.GONE);
			isSMILEY = false;
		}
		if (isFontColor) {
			Helper.setImageButtonProperty(fontColorBtn, this.getResources(), R.drawable.fontcolor, R.drawable.fontcolorh);
			colorLayout.setVisibility(View.GONE);
			isFontColor = false;
		}
		if (isBgColor) {
			Helper.setImageButtonProperty(backgroundColorBtn, this.getResources(), R.drawable.backgroundcolor,
			        R.drawable.backgroundcolorh);
			colorBgLayout.setVisibility(View.GONE);
			isBgColor = false;
		}

		// for adding 'bg image'
		if (!isBgImage) {
			Helper.setImageButtonProperty(backgroundImageBtn, this.getResources(), R.drawable.backgroundimageh,
			        R.drawable.backgroundimageh);
			imageBgLayout.setVisibility(View.VISIBLE);
			isBgImage = true;
		}
	}

	/**********************************************************************************************************************************************
	 * Helper Methods.
	 **********************************************************************************************************************************************/

	/**
	 * Helper Method for resetting the previously selected foreground color
	 * button and setting the text color of the compose box of the SMS.
	 * 
	 * @param index
	 *            the index variable passed the previous click Id of foreground
	 *            color Button.
	 * @param color
	 *            the passed color for setting as a foreground color of typeface
	 * @param imgButton
	 *            the imgButton whose background image are changed according to
	 *            button click.
	 * @param pressId
	 *            the image id for change the background image.
	 */
	private void unSelectColorButton(int index, int color, ImageButton imgButton, int pressId) {

		// index is the 1-based position of the previously selected button in colorLayout. A value
		// of 0 (nothing selected yet), or any value outside 1 to 10, matches no case, so no button
		// is reset. The index is always one more than the SMS_CODE_FG digit of the same button.
		switch (index) {
		case 1:
			Helper.setImageButtonProperty(noColorBtn, this.getResources(), R.drawable.nocolor, R.drawable.nocolorh);
			break;
		case 2:
			Helper.setImageButtonProperty(maroonBtn, this.getResources(), R.drawable.maroon, R.drawable.maroonh);
			break;
		case 3:
			Helper.setImageButtonProperty(redBtn, this.getResources(), R.drawable.red, R.drawable.redh);
			break;
		case 4:
			Helper.setImageButtonProperty(orangeBtn, this.getResources(), R.drawable.orange, R.drawable.orangeh);
			break;
		case 5:
			Helper.setImageButtonProperty(lightgreenBtn, this.getResources(), R.drawable.lightgreen, R.drawable.lightgreenh);
			break;
		case 6:
			Helper.setImageButtonProperty(greenBtn, this.getResources(), R.drawable.green, R.drawable.greenh);
			break;
		case 7:
			Helper.setImageButtonProperty(skyblueBtn, this.getResources(), R.drawable.skyblue, R.drawable.skyblueh);
			break;
		case 8:
			Helper.setImageButtonProperty(blueBtn, this.getResources(), R.drawable.blue, R.drawable.blueh);
			break;
		case 9:
			Helper.setImageButtonProperty(navyblueBtn, this.getResources(), R.drawable.navyblue, R.drawable.navyblueh);
			break;
		case 10:
			Helper.setImageButtonProperty(purpleBtn, this.getResources(), R.drawable.purple, R.drawable.purpleh);
			break;
		}
		// color is a color resource id, and getColor throws for an id that does not exist. Every
		// caller passes a real color. "No color" gives black text.
		composeEditText.setTextColor(getResources().getColor(color));
		// The newly chosen button gets its highlighted image for both states, which marks it as
		// the current selection.
		Helper.setImageButtonProperty(imgButton, this.getResources(), pressId, pressId);
	}

	/**
	 * Helper Method for resetting the previously selected background color
	 * button and setting the background color of the compose box of the SMS.
	 * 
	 * @param index
	 *            the index variable passed the previous click Id of background
	 *            color Button.
	 * @param color
	 *            the passed color for setting as a background color of SMS, or
	 *            0 to keep the current background.
	 * @param imgButton
	 *            the imgButton whose background image are changed according to
	 *            button click.
	 * @param pressId
	 *            the image id for change the background image.
	 */
	private void unSelectBgColorButton(int index, int color, ImageButton imgButton, int pressId) {

		switch (index) {
		case 1:
			Helper.setImageButtonProperty(noColorBgBtn, this.getResources(), R.drawable.nocolor, R.drawable.nocolorh);
			break;
		case 2:
			Helper.setImageButtonProperty(maroonBgBtn, this.getResources(), R.drawable.maroon, R.drawable.maroonh);
			break;
		case 3:
			Helper.setImageButtonProperty(redBgBtn, this.getResources(), R.drawable.red, R.drawable.redh);
			break;
		case 4:
			Helper.setImageButtonProperty(orangeBgBtn, this.getResources(), R.drawable.orange, R.drawable.orangeh);
			break;
		case 5:
			Helper.setImageButtonProperty(lightgreenBgBtn, this.getResources(), R.drawable.lightgreen, R.drawable.lightgreenh);
			break;
		case 6:
			Helper.setImageButtonProperty(greenBgBtn, this.getResources(), R.drawable.green, R.drawable.greenh);
			break;
		case 7:
			Helper.setImageButtonProperty(skyblueBgBtn, this.getResources(), R.drawable.skyblue, R.drawable.skyblueh);
			break;
		case 8:
			Helper.setImageButtonProperty(blueBgBtn, this.getResources(), R.drawable.blue, R.drawable.blueh);
			break;
		case 9:
			Helper.setImageButtonProperty(navyblueBgBtn, this.getResources(), R.drawable.navyblue, R.drawable.navyblueh);
			break;
		case 10:
			Helper.setImageButtonProperty(purpleBgBtn, this.getResources(), R.drawable.purple, R.drawable.purpleh);
			break;
		}
		// Here check for the back ground Image Thumbnails
		if (color != 0) {
			// Image thumbnails pass 0 so that getColor is not called. In that case only the
			// previous color button is reset, and the image background the caller just set stays
			// in place.
			composeEditText.setBackgroundColor(getResources().getColor(color));
			Helper.setImageButtonProperty(imgButton, this.getResources(), pressId, pressId);
		}
	}

	// ************ Bottom UI Event Action Methods ************

	public void evCompose() {
	}

	public void evTemplates() {
		// This page finishes before the next one starts, so back does not return here.
		this.finish();
		Intent myIntent = new Intent(this, com.lanretix.mmsgaze.Templates.class);
		startActivity(myIntent);
	}

	public void evInbox() {
		this.finish();
		Intent myIntent = new Intent(this, com.lanretix.mmsgaze.Inbox.class);
		startActivity(myIntent);

	}

	public void evAbout() {
		this.finish();
		Intent myIntent = new Intent(this, com.lanretix.mmsgaze.About.class);
		startActivity(myIntent);
	}

	public void evSend() {

		// The checks run in order: recipient, message, SIM. The first one that fails shows its
		// dialog and nothing is sent. Both texts are trimmed, so input that is only whitespace
		// counts as empty.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// First check for the recipient mobile number and the compose mobile
		// message
		if (toEditText.getText().toString().trim().length() < 1) {
			CustomizeDialog cd = new CustomizeDialog(this, R.string.excuse_me, R.string.recipient_empty, DIALOG_BOX_FONT_SIZE);
			cd.show();
		}
		else if (composeEditText.getText().toString().trim().length() < 1) {
			CustomizeDialog cd = new CustomizeDialog(this, R.string.excuse_me, R.string.message_empty, DIALOG_BOX_FONT_SIZE);
			cd.show();
			// Check the Sim Card availability at the time of send button
			// clicked
		}
		else if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			CustomizeDialog cd = new CustomizeDialog(this, R.string.sim_card_alert, R.string.sim_card_message,
			        DIALOG_BOX_FONT_SIZE);
			cd.show();
		}

		// Now send message to the given recipient
		else {

			// build the message
			String msg = SMS_CODE + SMS_CODE_SMILEY + SMS_CODE_BOLD + SMS_CODE_ITALIC + SMS_CODE_FG + SMS_CODE_BG
			        + composeEditText.getText().toString().trim();

			// Encode the message.
			for (int i = 0; i < msg.length(); i++) {
				// Each character is replaced by exactly one character, so the length never changes
				// and index i always points at a character not yet encoded. The header and style
				// codes are encoded along with the text. With the defaults and the text "hi",
				// "#>+6000ahi" becomes "@%$6000zsr".
				char c = msg.charAt(i);
				char e = this.encodeCharacter(c);
				msg = msg.substring(0, i) + e + msg.substring(i + 1);
			}

			try {
				// Now send SMS the recipient mobile number.
				SmsManager smsMgr = SmsManager.getDefault();
				// The introduction is added after encoding, so it is sent as typed. The full
				// message is at most 19 + 3 + 5 + 133 = 160 characters. Both PendingIntents are
				// null, so no send or delivery result comes back, and the dialog below appears as
				// soon as this call returns.
				smsMgr.sendTextMessage(toEditText.getText().toString().trim(), null, SMS_INTRODUCTION + msg, null, null);

				CustomizeDialog cd = new CustomizeDialog(this, R.string.message_send_title, R.string.message_send_alert,
				        DIALOG_BOX_FONT_SIZE);
				cd.show();
			}
			catch (NullPointerException ne) {

				CustomizeDialog cd = new CustomizeDialog(this, R.string.excuse_me, R.string.wrong_number_enter, DIALOG_BOX_FONT_SIZE);
				cd.show();
			}
		}
	}

	/**********************************************************************************************************************************************
	 * For Get the Image Width and Image height
	 * 
	 * @param image
	 *            the Image Resource Id.
	 * @return the width or the height of the Image.
	 **********************************************************************************************************************************************/

	private int getImageWidth(int image) {
		// decodeResource scales the bitmap for the screen density, so the width is in screen
		// pixels. For bg1, the bitmap is decoded once for the width and again for the height.
		Bitmap b = BitmapFactory.decodeResource(this.getResources(), image);
		Pixmap p = new Pixmap(b);
		return p.getWidth();
	}

	private int getImageHeight(int image) {
		Bitmap b = BitmapFactory.decodeResource(this.getResources(), image);
		Pixmap p = new Pixmap(b);
		return p.getHeight();
	}

	/**********************************************************************************************************************************************
	 * The Encoder method. The SMS message is encoded by this method before
	 * sending.
	 * <p>
	 * For characters.
	 * </p>
	 * 
	 * @param c
	 *            the character passed to the method for encoding.
	 * 
	 * @return the encoded character.
	 **********************************************************************************************************************************************/

	private char encodeCharacter(char c) {
		// The entry at index i in uniform maps to the entry at index i in disorder. Lowercase
		// letters map to the reversed alphabet (a to z, h to s), so encoding a letter twice
		// restores it. The four symbols map to symbols that are not in uniform, so they do not map
		// back. Uppercase letters, digits and every other character pass through unchanged. The
		// style digits '0' to '9' therefore stay as they are, while the background letters 'a' to
		// 'o' are swapped.
		String uniform[] = { "#", ">", "+", ")", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
		        "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };
		String disorder[] = { "@", "%", "$", "!", "z", "y", "x", "w", "v", "u", "t", "s", "r", "q", "p", "o", "n",
		        "m", "l", "k", "j", "i", "h", "g", "f", "e", "d", "c", "b", "a" };

		char ch = c;
		// Linear scan where the first match wins. Each entry is a single character read with
		// charAt(0).
		for (int i = 0; i < uniform.length; i++) {
			if (c == uniform[i].charAt(0)) {
				ch = disorder[i].charAt(0);
				break;
			}
		}
		return ch;
	}
}
