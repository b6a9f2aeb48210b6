/*
 * Shows a message-composing screen for one template and sends the result as a text message.
 * onCreate picks font sizes from the display and reads the template's image resource ids and
 * category strings from the launching intent's extras, so createUI must run after both. createUI
 * builds the layout in code: a header, a sub-header, a bottom navigation bar and a scrolling
 * center with the recipient field, compose field and send button. The click handlers are named by
 * string through ReflectiveAction. evSend checks the input, prefixes a code header, substitutes
 * characters through encodeCharacter and sends the text through SmsManager.
 */
package com.lanretix.mmsgaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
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

public class TemplatePreview extends Activity{
	
	//Variables
	private Tools tools;
	private EditText toEditText;
	private EditText composeEditText;
	/**
	 * View ids that RelativeLayout rules in createUI refer to, so they must stay distinct and
	 * match the ids set on the views.
	 */
	private final int HEADER_ID = 1;
	private final int SUB_HEADER_ID = 2;
	private final int CENTER_UI_ID = 3;
	private final int BOTTOM_ID = 4;
	
	private int subHeaderImage;
	private int top_image;
	private int center_image;
	private int bottom_image;
	private final String SMS_CODE = "#>)";
	private final String SMS_INTRODUCTION = "Sent via MMS Gaze. ";
	private String SMS_CODE_TEMPLATE;
	private String SMS_CODE_SUB_TEMPLATE;
	/**
	 * Caps the compose field so the whole text fits one 160-character SMS: 160 - (3 + 19 + 5) =
	 * 133 typed characters, with the 5 reserved for the rest of the code header.
	 */
	private final int CHARACTER_LENGTH = 160  - ( SMS_CODE.length() + SMS_INTRODUCTION.length() + 5 );
	
	private int height;
	private int width;
	
	/**
	 * Default sizes; onCreate only changes them on medium-density screens.
	 */
	private float FONT_SIZE = 17;
	private float DIALOG_BOX_FONT_SIZE = 18;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		AndroKit.init(getApplicationContext());
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		tools = new Tools(this);
		
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        height = metrics.heightPixels;
        width = metrics.widthPixels;
        
        // Only medium density is handled. A 320x480 screen keeps FONT_SIZE 17 and a dialog size of
        // 18, while any other medium-density size gets 37 and 22. Every other density keeps the
        // field defaults.
        switch (metrics.densityDpi) {
        	case DisplayMetrics.DENSITY_MEDIUM:
        		if(width == 320 && height == 480) {
        			DIALOG_BOX_FONT_SIZE = 18;
        		} else {
        			FONT_SIZE = 37;
            		DIALOG_BOX_FONT_SIZE = 22;
        		}
        		break;
        }
		
        Intent intent = getIntent();  
        // The extras bundle must be present or getExtras() returns null here. A missing int key
        // yields 0 and a missing string key yields null, which evSend would then concatenate as
        // "null".
        subHeaderImage = intent.getExtras().getInt("sub_header_image");
        top_image = intent.getExtras().getInt("top_image");
        center_image = intent.getExtras().getInt("center_image");
        bottom_image = intent.getExtras().getInt("bottom_image");
        SMS_CODE_TEMPLATE = intent.getExtras().getString("category");
        SMS_CODE_SUB_TEMPLATE = intent.getExtras().getString("sub_category");
        
		createUI();
	}
	
	//Creating Template UI
	public void createUI() {
		
		RelativeLayout mainLayout = new RelativeLayout(tools.getContext());
		mainLayout.setBackgroundDrawable(tools.getContext().getResources().getDrawable(R.drawable.bg));
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		mainLayout.setGravity(Gravity.TOP);
		
		ImageView header = createHeader();		
		mainLayout.addView(header, tools.relativeParam(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.ALIGN_PARENT_TOP, null));
		
		ImageView subHeader = createSubHeader();
		mainLayout.addView(subHeader, tools.relativeParam(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.BELOW, HEADER_ID));
		
		LinearLayout bottomUI = createBottomUI();
		mainLayout.addView(bottomUI, tools.relativeParam(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.ALIGN_PARENT_BOTTOM, null));
		
		// The center ScrollView stretches between the sub-header above and the bottom bar below,
		// with a 3-pixel bottom margin. These rules depend on the ids set in createSubHeader and
		// createBottomUI.
		mainLayout.addView(createCenterUI(), tools.setMargin(tools.relativeParam(RelativeLayout.ALIGN_PARENT_LEFT, null,
				RelativeLayout.ALIGN_PARENT_RIGHT, null, RelativeLayout.BELOW, SUB_HEADER_ID, RelativeLayout.ABOVE, BOTTOM_ID), 
				0,0,0,3));	
		
		setContentView(mainLayout);
	}
	
	//Create Header Image
	private ImageView createHeader() {
		ImageView header = new ImageView(this);
		header.setImageResource(R.drawable.navbar_templates);
		// The sub-header is placed BELOW this id, so the id must be set before the layout is
		// shown.
		header.setId(HEADER_ID);
		return header;
	}
	
	//Create Sub Header
	private ImageView createSubHeader() {
		ImageView subheader = new ImageView(this);
		subheader.setImageResource(subHeaderImage);
		subheader.setPadding(0, 8, 0, 0);
		subheader.setId(SUB_HEADER_ID);
		return subheader;
	}
	
	//Creating Center UI
	private ScrollView createCenterUI() {
		
		//Top Wrapper
		LinearLayout centerLayout = new LinearLayout(this);
		centerLayout.setOrientation(LinearLayout.VERTICAL);
		centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout.LayoutParams lp = tools.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The same params object is shared by every child of the recipient row and by the center
		// column.
		lp.setMargins(UIScheme.padding_less,UIScheme.padding_more,UIScheme.padding_less,0);
		
		//To Image, Recipient Edit Text, Contact Button
		LinearLayout toLayout = new LinearLayout(this);
		toLayout.setOrientation(LinearLayout.HORIZONTAL);
		toLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView toImage = new ImageView(this);
		toImage.setImageResource(R.drawable.to);		
		
		CustomData customData = (CustomData)getApplicationContext();
		// Prefills the recipient with the number stored on the application object, then clears it
		// so the number is used only once.
		toEditText = tools.newEdit(customData.getSenderNumber());
		toEditText.setTextSize(FONT_SIZE);
		customData.setSenderNumber("");		
		toEditText = Helper.setEditTextViewProperty(toEditText, getResources(), R.drawable.enternumber_bg);
		toEditText.setSingleLine(true);
		
		ImageButton contactBtn = new ImageButton(this);
		// ReflectiveAction names its handler method by this string, so renaming evContact or the
		// other ev methods means changing the matching strings too.
		contactBtn.setOnClickListener(new ReflectiveAction(this,"evContact"));
		contactBtn = Helper.setImageButtonProperty(contactBtn, getResources(), R.drawable.contactbook, R.drawable.contactbook_h);
		
		toLayout.addView(toImage, lp);
		toLayout.addView(toEditText, lp);
		toLayout.addView(contactBtn, lp);
		
		centerLayout.addView(toLayout);
		
		//Top Button, Compose Field, Bottom Button
		LinearLayout topLayout = new LinearLayout(this);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		topLayout.setLayoutParams(tools.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		//Top Button
		ImageButton top = new ImageButton(this);
		// Both state images are the same, so this button shows no pressed look, and it has no
		// click listener.
		top = Helper.setImageButtonProperty(top, getResources(), top_image, top_image);
		topLayout.addView(top);
		
		//Compose Text Field
		composeEditText = tools.newEdit("");
		composeEditText.setTextSize(FONT_SIZE);
		composeEditText.setBackgroundDrawable(getResources().getDrawable(center_image));
		// Sizes the compose field to the center image's pixel size so the text sits exactly over
		// its background.
		composeEditText.setLayoutParams(tools.linearParam(getImageWidth(center_image), getImageHeight(center_image)));
		composeEditText.setSingleLine(false);
		composeEditText.setScroller(new Scroller(tools.getContext()));
		composeEditText.setHorizontallyScrolling(false);
		composeEditText.setMovementMethod(new ScrollingMovementMethod());
		composeEditText.setGravity(Gravity.LEFT);
		// The LengthFilter blocks typing beyond CHARACTER_LENGTH characters.
		composeEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(CHARACTER_LENGTH)});
		
		topLayout.addView(composeEditText);
		
		//Bottom Button
		ImageButton bottom = new ImageButton(this);
		bottom = Helper.setImageButtonProperty(bottom, getResources(), bottom_image, bottom_image);
		topLayout.addView(bottom);
		
		centerLayout.addView(topLayout, lp);
		
		//Send Button
		ImageButton sendBtn = new ImageButton(this);
		sendBtn.setOnClickListener(new ReflectiveAction(this,"evSend"));
		sendBtn = Helper.setImageButtonProperty(sendBtn, getResources(), R.drawable.send, R.drawable.sendh);
		centerLayout.addView(sendBtn, lp);
		
		ScrollView scrollView = new ScrollView(this);
		scrollView.setHorizontalFadingEdgeEnabled(true);
		scrollView.setVerticalFadingEdgeEnabled(true);
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.addView(centerLayout);
		scrollView.setId(CENTER_UI_ID);
		
		return scrollView;
	}
	
	private LinearLayout createBottomUI() {
		
		LinearLayout bottomLayout = new LinearLayout(this);
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
		bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		bottomLayout.setId(BOTTOM_ID);
		
		LinearLayout.LayoutParams bottomParams = tools.linearParam(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bottomLayout.setLayoutParams(bottomParams);
		
		//Compose Button
		ImageButton composeBtn = new ImageButton(this);
		composeBtn.setOnClickListener(new ReflectiveAction(this,"evCompose"));
		composeBtn = Helper.setImageButtonProperty(composeBtn, getResources(), R.drawable.compose, R.drawable.compose_h);
		bottomLayout.addView(composeBtn);
		
		//Inbox Button
		ImageButton inboxBtn = new ImageButton(this);
		inboxBtn.setOnClickListener(new ReflectiveAction(this,"evInbox"));
		inboxBtn = Helper.setImageButtonProperty(inboxBtn, getResources(), R.drawable.inbox, R.drawable.inbox_h);
		bottomLayout.addView(inboxBtn);
		
		//Template Button
		ImageButton templatesBtn = new ImageButton(this);
		templatesBtn.setOnClickListener(new ReflectiveAction(this,"evTemplates"));
		// The templates button uses its highlighted image for both states, and evTemplates does
		// nothing.
		templatesBtn = Helper.setImageButtonProperty(templatesBtn, getResources(), R.drawable.templates_h, R.drawable.templates_h);
		bottomLayout.addView(templatesBtn);

		
		//About Button
		ImageButton aboutBtn = new ImageButton(this);
		aboutBtn.setOnClickListener(new ReflectiveAction(this,"evAbout"));
		aboutBtn = Helper.setImageButtonProperty(aboutBtn, getResources(), R.drawable.about, R.drawable.about_h);		
		bottomLayout.addView(aboutBtn);
		
		UIAnimation.setSlideDirection(bottomLayout, UIAnimation.top);
		
		return bottomLayout;
	}
	
	// Handling Back Click Event for Android
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on Back but still passes the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
			finish();
		
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns to MenuPage, clearing activities above it if it is already in the stack; this screen
	 * does not call finish() itself.
	 */
	public void evCompose() {
		Intent intent = new Intent(this, MenuPage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	public void evTemplates() {
	}

	public void evInbox() {
		// Unlike evCompose, this finishes the current screen before opening the next one.
		finish();
		Intent myIntent = new Intent(TemplatePreview.this, Inbox.class); 
        startActivity(myIntent);
	}

	public void evAbout() {
		finish();
		Intent myIntent = new Intent(TemplatePreview.this, About.class); 
        startActivity(myIntent);		
	}
	
	public void evContact() {
		Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 0 is the case that onActivityResult handles.
        startActivityForResult(contactPickerIntent, 0);	
	}

	public void evSend() {
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		
		// The checks run in order, so only the first failure's dialog is shown: empty recipient,
		// then empty message, then no SIM card.
		if(toEditText.getText().toString().trim().length() < 1) {
            CustomizeDialog cd = new CustomizeDialog(TemplatePreview.this, R.string.excuse_me, R.string.recipient_empty, DIALOG_BOX_FONT_SIZE);
            cd.show();				
		} else if(composeEditText.getText().toString().trim().length() < 1) {
            CustomizeDialog cd = new CustomizeDialog(TemplatePreview.this, R.string.excuse_me, R.string.message_empty, DIALOG_BOX_FONT_SIZE);
            cd.show();				
		} else if(tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            CustomizeDialog cd = new CustomizeDialog(TemplatePreview.this, R.string.sim_card_alert, R.string.sim_card_message, DIALOG_BOX_FONT_SIZE);
            cd.show();				
		} else {
			
			// Each of these is 0, so the digits "000" follow the sub-category in the header.
			int randomNumber1 = 0;
			int randomNumber2 = 0;
			int randomNumber3 = 0;
			// The header is the marker "#>)", then the category, the sub-category and the three
			// digits, placed before the trimmed typed text.
			String sms_code_template = SMS_CODE + SMS_CODE_TEMPLATE + SMS_CODE_SUB_TEMPLATE + randomNumber1 + randomNumber2 + randomNumber3;
			String message = sms_code_template + composeEditText.getText().toString().trim();
			
			char ch;
			char replaceCh;
			// Each position is visited once and replaced in place, so a substituted character is
			// never substituted again. The header is encoded too, so "#>)" becomes "@%!".
			for(int i=0; i < message.length(); i++) {
				ch = message.charAt(i);
				replaceCh = encodeCharacter(ch);
				message = message.substring(0, i) + replaceCh + message.substring(i + 1);
			}
			
			try {
				SmsManager sm = SmsManager.getDefault();
				// The introduction is added after encoding, so it is sent unchanged. A
				// NullPointerException thrown here is reported as a wrong number.
				sm.sendTextMessage(toEditText.getText().toString().trim(), null, SMS_INTRODUCTION + message, null, null);
				
                CustomizeDialog cd = new CustomizeDialog(TemplatePreview.this, R.string.message_send_title, R.string.message_send_alert, DIALOG_BOX_FONT_SIZE);
                cd.show();				
			} catch(NullPointerException e){
                CustomizeDialog cd = new CustomizeDialog(TemplatePreview.this, R.string.excuse_me, R.string.wrong_number_enter, DIALOG_BOX_FONT_SIZE);
                cd.show();				
			}
		}	
	}
	
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
          super.onActivityResult(reqCode, resultCode, data);
          switch (reqCode) {
                case (0) :
                      // Only a successful pick from evContact is handled; a cancelled pick leaves
                      // the recipient field as it was.
                      if (resultCode == Activity.RESULT_OK) {
                            Uri contactData = data.getData();
                            Cursor cursor =  managedQuery(contactData, null, null, null, null);
                        	if (cursor.moveToFirst()) {

                        		String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        		String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        		// The phone table is queried only when the contact reports having
                        		// a number, and only the first matching number is used.
                        		if (hasPhone.equalsIgnoreCase("1"))
                        	    {
                        	        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);
                        	        phones.moveToFirst();
                        	        String cNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        	        toEditText.setText(cNumber);
                        	        phones.close();
                        	    }			
                        	}
                       }
                       break;
          }
    }    
	
	private int getImageWidth(int image) {
		// Decodes the whole image just to read its size; getImageHeight does the same.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), image);
		Pixmap pixmap = new Pixmap(bitmap);
		return pixmap.getWidth();
	}
	
	private int getImageHeight(int image) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), image);
		Pixmap pixmap = new Pixmap(bitmap);
		return pixmap.getHeight();
	}
	
	//Character Encoding Set
	private char encodeCharacter(char ch) {
		// The arrays are parallel: a character found at index i of uniform becomes the character
		// at index i of disorder. For example, 'a' at index 4 becomes 'z'. Characters not listed,
		// such as uppercase letters and digits, are returned unchanged.
		String[] uniform = {"#", ">", "+", ")", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
		String[] disorder = {"@", "%", "$", "!", "z", "y", "x", "w", "v", "u", "t", "s", "r", "q", "p", "o", "n", "m", "l", "k", "j", "i", "h", "g", "f", "e", "d", "c", "b", "a"};
		for(int i = 0; i < uniform.length; i++) {
			
			if(ch == uniform[i].charAt(0)) {
				ch = disorder[i].charAt(0);
				break;
			}
		}
		return ch;
	}
}
