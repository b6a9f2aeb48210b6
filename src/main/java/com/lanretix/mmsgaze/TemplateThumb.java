/*
 * Shows one greeting category as a two-by-two grid of template thumbnails, with a header, a
 * sub-header image and a footer of navigation buttons. onCreate copies the launching Intent's
 * extras into fields and then calls createUI, which assembles the view tree from the create*
 * helpers. Each button is wired to a public ev* method by name. A thumbnail tap opens
 * TemplatePreview with image ids and category codes chosen from buttonName, and a footer tap
 * finishes this screen before opening another. The fields set in onCreate are read again later,
 * when a click arrives.
 */
package com.lanretix.mmsgaze;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;

public class TemplateThumb extends Activity {
	/**
	 * Set in onCreate before createUI runs; createUI uses it as the source of the Context for the
	 * root layout.
	 */
	private Tools t;

	/**
	 * View ids used as anchors by the RelativeLayout rules in createUI. They must stay distinct
	 * and non-zero, or a BELOW or ABOVE rule would bind to the wrong sibling or to none.
	 */
	private final int HEADER_ID = 1;
	private final int SUB_HEADER_ID = 2;
	private final int CENTER_UI_ID = 3;
	private final int BOTTOM_ID = 4;
	
	// from previous activity
	private String buttonName;
	/**
	 * Drawable resource ids for the four thumbnail buttons. Bundle.getInt returns 0 when a key is
	 * absent, so a missing extra leaves a button with no valid image.
	 */
	private int thumbImage_1;
	private int thumbImage_2;
	private int thumbImage_3;
	private int thumbImage_4;	
	/**
	 * Shown in the sub-header and forwarded unchanged to TemplatePreview by every thumbnail
	 * handler.
	 */
	private int subHeaderImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Applies the platform toast animation style to this window's enter and exit transitions.
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		
		AndroKit.init(getApplicationContext());
		
		// soft input mode
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);		
		
		// Must run before createUI, because createUI reads the Context from t.
		t = new Tools(this);			
		
		Intent intent = getIntent();						
				
		// Precondition: the Intent must carry extras, since getExtras returns null otherwise.
		// "button_name" must also be present, because every thumbnail handler calls
		// equalsIgnoreCase on buttonName.
		buttonName = intent.getExtras().getString("button_name");
		subHeaderImage = intent.getExtras().getInt("sub_header_image");
		
		thumbImage_1 = intent.getExtras().getInt("image_1");
		thumbImage_2 = intent.getExtras().getInt("image_2");
		thumbImage_3 = intent.getExtras().getInt("image_3");
		thumbImage_4 = intent.getExtras().getInt("image_4");		
		
		// Runs last, so createSubHeader and createCenterUI see the image ids already read.
		createUI();
	}

	/**
	 * Builds the root RelativeLayout: header pinned to the top, sub-header below it, footer pinned
	 * to the bottom, and the scrolling grid stretched across the full width between the sub-header
	 * and the footer. The grid therefore gets whatever height is left over and scrolls when that
	 * is too little.
	 */
	public void createUI() {		
		RelativeLayout mainLayout = new RelativeLayout(t.getContext());
		mainLayout.setBackgroundDrawable(t.getContext().getResources()
				.getDrawable(R.drawable.bg)); // set background
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		mainLayout.setGravity(Gravity.TOP);

		// 1-----header
		ImageView header = createHeader();
		// Each Object[] passed to relativeParam is a sequence of rule and anchor pairs. A null
		// anchor is used for rules that refer to the parent rather than to a sibling id.
		mainLayout.addView(header,
				Tools.relativeParam(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
					new Object[] { RelativeLayout.ALIGN_PARENT_TOP, null }));
		
		// +>--sub header
		ImageView subHeader = createSubHeader();		
		// BELOW HEADER_ID only resolves because createHeader gave the header that id.
		mainLayout.addView(subHeader,
				Tools.relativeParam(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
					new Object[] { RelativeLayout.BELOW, HEADER_ID }));
		
		// 2-----footer		
		LinearLayout bottomUI = createBottomUI();
		mainLayout.addView(bottomUI, Tools.relativeParam(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
				new Object[] { RelativeLayout.ALIGN_PARENT_BOTTOM, null }));
		
		// 3-----center UI
		ScrollView centerUI = createCenterUI();				
		// Anchoring ABOVE BOTTOM_ID keeps the grid from sliding under the footer. The wrapped
		// params also carry a margin from setMargin, with 3 as its last value and 0 for the rest.
		mainLayout.addView(centerUI, t.setMargin(Tools.relativeParam(new Object[] { 
				RelativeLayout.ALIGN_PARENT_LEFT, null,
				RelativeLayout.ALIGN_PARENT_RIGHT, null, 
				RelativeLayout.BELOW, SUB_HEADER_ID, 
				RelativeLayout.ABOVE, BOTTOM_ID}), 0, 0, 0, 3));
		
		// The whole tree is built in code, so no layout XML is inflated for this screen.
		setContentView(mainLayout);
	}

	// header
	private ImageView createHeader() {
		ImageView img = new ImageView(this);
		img.setImageResource(R.drawable.navbar_templates);
		// The sub-header's BELOW rule refers to this id.
		img.setId(HEADER_ID);
		return img;
	}

	// sub header
	private ImageView createSubHeader() {
		ImageView img = new ImageView(this);
		// A subHeaderImage of 0 (extra missing) gives no valid resource here.
		img.setImageResource(subHeaderImage);
		// These padding values are in pixels, not dp, so the visible gap changes with screen
		// density.
		img.setPadding(0, 8, 0, 4);
		img.setId(SUB_HEADER_ID);
		return img;
	}
	
	/**
	 * Returns a ScrollView holding a vertical container with two centred rows of two thumbnail
	 * buttons each. A ScrollView may host only one direct child, which is why the rows are wrapped
	 * in llContainer first.
	 */
	private ScrollView createCenterUI(){
		// container
		LinearLayout llContainer = new LinearLayout(this);
		llContainer.setOrientation(LinearLayout.VERTICAL);
		llContainer.setGravity(Gravity.CENTER_HORIZONTAL);		
		
		// One LayoutParams object with equal margins on all sides is shared by all four buttons,
		// so editing it affects every thumbnail.
		LinearLayout.LayoutParams lpUI = Tools.linearParam(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lpUI.setMargins(UIScheme.padding_less, UIScheme.padding_less, UIScheme.padding_less, UIScheme.padding_less);
		// First Row
		LinearLayout row1 = new LinearLayout(this);
		row1.setOrientation(LinearLayout.HORIZONTAL);
		row1.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Thumb 1
		ImageButton imgThumb_1 = new ImageButton(this);
		// The click is bound by the method name string, so renaming evThumb_1 means changing this
		// string as well.
		imgThumb_1.setOnClickListener(new ReflectiveAction(this,"evThumb_1"));
		// The returned button replaces the local before it is added. The thumbnail id is passed
		// for both image arguments, whereas the footer buttons pass two different drawables.
		imgThumb_1 = Helper.setImageButtonProperty (imgThumb_1, getResources(), 
																		  thumbImage_1, 
																		  thumbImage_1
																		  );
		row1.addView(imgThumb_1, lpUI);
		
		// Thumb 2
		ImageButton imgThumb_2 = new ImageButton(this);
		imgThumb_2.setOnClickListener(new ReflectiveAction(this,"evThumb_2"));
		imgThumb_2 = Helper.setImageButtonProperty (imgThumb_2, getResources(), 
																		  thumbImage_2, 
																		  thumbImage_2
																		  );
		row1.addView(imgThumb_2, lpUI);

		// row 2
		LinearLayout row2 = new LinearLayout(this);
		row2.setOrientation(LinearLayout.HORIZONTAL);
		row2.setGravity(Gravity.CENTER_HORIZONTAL);

		// Thumb 3
		ImageButton imgThumb_3 = new ImageButton(this);
		imgThumb_3.setOnClickListener(new ReflectiveAction(this,"evThumb_3"));
		imgThumb_3 = Helper.setImageButtonProperty (imgThumb_3, getResources(), 
																		  thumbImage_3, 
																		  thumbImage_3
																		  );
		row2.addView(imgThumb_3, lpUI);
		
		// Thumb 4
		ImageButton imgThumb_4 = new ImageButton(this);
		imgThumb_4.setOnClickListener(new ReflectiveAction(this,"evThumb_4"));
		imgThumb_4 = Helper.setImageButtonProperty (imgThumb_4, getResources(), 
																		  thumbImage_4, 
																		  thumbImage_4
																		  );
		row2.addView(imgThumb_4, lpUI);

		// add the rows to the main container
		llContainer.addView(row1);
		// Rows are added in order, so thumbnails 1 and 2 sit above thumbnails 3 and 4.
		llContainer.addView(row2);
		
		ScrollView sv = new ScrollView(this);
		sv.setHorizontalFadingEdgeEnabled(true);
		sv.setVerticalFadingEdgeEnabled(true);
		sv.setSmoothScrollingEnabled(true);		
		
		sv.addView(llContainer);
		// This id is set on the grid, but no relative rule in createUI anchors to it.
		sv.setId(CENTER_UI_ID);
							
		return sv;
	}
	
	/**
	 * Builds the horizontal footer with four buttons in the order compose, inbox, templates,
	 * about, each bound by name to the matching ev* method.
	 */
	private LinearLayout createBottomUI() {
		LinearLayout llContainer = new LinearLayout(this);
		llContainer.setOrientation(LinearLayout.HORIZONTAL);
		llContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Must be set so that the grid's ABOVE BOTTOM_ID rule can find the footer.
		llContainer.setId(BOTTOM_ID);
		
		LinearLayout.LayoutParams lpContainer = Tools.linearParam(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// These params are replaced when createUI adds the footer with its own relativeParam.
		llContainer.setLayoutParams(lpContainer);

		// 1-----compose
		ImageButton composeBtn = new ImageButton(this);
		composeBtn.setOnClickListener(new ReflectiveAction(this,"evCompose"));
		composeBtn = Helper.setImageButtonProperty(composeBtn,
				getResources(), R.drawable.compose,
				R.drawable.compose_h);
		llContainer.addView(composeBtn);

		// 2-----inbox
		ImageButton inboxBtn = new ImageButton(this);
		inboxBtn.setOnClickListener(new ReflectiveAction(this,"evInbox"));
		inboxBtn = Helper.setImageButtonProperty(inboxBtn,
				getResources(), R.drawable.inbox,
				R.drawable.inbox_h);
		llContainer.addView(inboxBtn);

		// 3-----templates
		ImageButton templatesBtn = new ImageButton(this);
		templatesBtn.setOnClickListener(new ReflectiveAction(this,"evTemplates"));
		// Unlike the other footer buttons, this one gets templates_h for both image arguments, and
		// evTemplates does nothing. This tab therefore keeps a single look and has no action on
		// this screen.
		templatesBtn = Helper.setImageButtonProperty(templatesBtn,
				getResources(), R.drawable.templates_h,
				R.drawable.templates_h);
		llContainer.addView(templatesBtn);

		// 4-----about
		ImageButton aboutBtn = new ImageButton(this);
		aboutBtn.setOnClickListener(new ReflectiveAction(this,"evAbout"));
		aboutBtn = Helper.setImageButtonProperty(aboutBtn,
				getResources(), R.drawable.about,
				R.drawable.about_h);
		llContainer.addView(aboutBtn);
		
		// The slide setting is applied to the footer container as a whole.
		UIAnimation.setSlideDirection(llContainer, UIAnimation.top);
		
		return llContainer;
	}
	
	/**
	 * Defers entirely to the default handling, so Back closes this screen as usual.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Compose, inbox and about all follow the same pattern: finish this screen, then start the
	 * target. finish only marks the activity for closing, so startActivity still runs afterwards,
	 * and the new screen replaces this one on the back stack.
	 */
	public void evCompose() {
		finish();
		Intent myIntent = new Intent(this, MenuPage.class);		
		startActivity(myIntent);
	}

	public void evAbout() {
		finish();
		Intent myIntent = new Intent(this, About.class);		
		startActivity(myIntent);
	}

	/**
	 * Empty on purpose for this screen, so a tap on the templates tab leaves this screen as it is.
	 */
	public void evTemplates() {
	}

	public void evInbox() {
		finish();
		Intent myIntent = new Intent(this, Inbox.class);		
		startActivity(myIntent);
	}
	
	/**
	 * Each thumbnail handler builds a TemplatePreview Intent from buttonName and the thumbnail
	 * number N. top_image, center_image and bottom_image take the matching tN_h1, tN_h2 and tN_h3
	 * drawables of that category. "category" is a string code and "sub_category" is N as a string.
	 * For example, "Christmas" on thumbnail 1 matches case-insensitively and sends christmas_t1_h1
	 * to christmas_t1_h3, category "1" and sub_category "1".
	 */
	public void evThumb_1() {		
		// Unlike the footer handlers, this does not call finish(), so Back from the preview
		// returns to this grid.
		Intent myIntent = new Intent(this, TemplatePreview.class);		
		myIntent.putExtra("sub_header_image", subHeaderImage);
				
		// Category codes by name: islamic 0, christmas 1, easter 2, birthday 3, friend_ship 4,
		// new_born 5, new_year 6, valentine 7. Names are compared ignoring case, and the "islamic"
		// name selects the ramadan drawables.
		if (buttonName.equalsIgnoreCase("islamic")){
			myIntent.putExtra("top_image", R.drawable.ramadan_t1_h1);
			myIntent.putExtra("center_image", R.drawable.ramadan_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.ramadan_t1_h3);
			myIntent.putExtra("category", "0");
			myIntent.putExtra("sub_category", "1");
		}
		else if (buttonName.equalsIgnoreCase("christmas")){
			myIntent.putExtra("top_image", R.drawable.christmas_t1_h1);
			myIntent.putExtra("center_image", R.drawable.christmas_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.christmas_t1_h3);
			myIntent.putExtra("category", "1");
			myIntent.putExtra("sub_category", "1");
		}
		else if (buttonName.equalsIgnoreCase("easter")){
			myIntent.putExtra("top_image", R.drawable.easter_t1_h1);
			myIntent.putExtra("center_image", R.drawable.easter_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.easter_t1_h3);
			myIntent.putExtra("category", "2");
			myIntent.putExtra("sub_category", "1");
		}
		else if (buttonName.equalsIgnoreCase("birthday")){
			myIntent.putExtra("top_image", R.drawable.birthday_t1_h1);
			myIntent.putExtra("center_image", R.drawable.birthday_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.birthday_t1_h3);
			myIntent.putExtra("category", "3");
			myIntent.putExtra("sub_category", "1");
		}
		else if (buttonName.equalsIgnoreCase("friend_ship")){
			myIntent.putExtra("top_image", R.drawable.friend_t1_h1);
			myIntent.putExtra("center_image", R.drawable.friend_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.friend_t1_h3);
			myIntent.putExtra("category", "4");
			myIntent.putExtra("sub_category", "1");
		}
		else if (buttonName.equalsIgnoreCase("new_born")){
			myIntent.putExtra("top_image", R.drawable.newborn_t1_h1);
			myIntent.putExtra("center_image", R.drawable.newborn_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.newborn_t1_h3);
			myIntent.putExtra("category", "5");
			myIntent.putExtra("sub_category", "1");
		}
		else if (buttonName.equalsIgnoreCase("new_year")){
			myIntent.putExtra("top_image", R.drawable.newyear_t1_h1);
			myIntent.putExtra("center_image", R.drawable.newyear_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.newyear_t1_h3);
			myIntent.putExtra("category", "6");
			myIntent.putExtra("sub_category", "1");
		}
		else if (buttonName.equalsIgnoreCase("valentine")){
			myIntent.putExtra("top_image", R.drawable.valentine_t1_h1);
			myIntent.putExtra("center_image", R.drawable.valentine_t1_h2);
			myIntent.putExtra("bottom_image", R.drawable.valentine_t1_h3);
			myIntent.putExtra("category", "7");
			myIntent.putExtra("sub_category", "1");
		}		
				
		// When no branch matches, the preview still starts, carrying only sub_header_image.
		startActivity(myIntent);
	}
	
	/**
	 * Same mapping as evThumb_1, with the t2 drawables and sub_category "2".
	 */
	public void evThumb_2() {
		Intent myIntent = new Intent(this, TemplatePreview.class);		
		myIntent.putExtra("sub_header_image", subHeaderImage);
		
		if (buttonName.equalsIgnoreCase("islamic")){
			myIntent.putExtra("top_image", R.drawable.ramadan_t2_h1);
			myIntent.putExtra("center_image", R.drawable.ramadan_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.ramadan_t2_h3);
			myIntent.putExtra("category", "0");
			myIntent.putExtra("sub_category", "2");
		}
		else if (buttonName.equalsIgnoreCase("christmas")){
			myIntent.putExtra("top_image", R.drawable.christmas_t2_h1);
			myIntent.putExtra("center_image", R.drawable.christmas_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.christmas_t2_h3);
			myIntent.putExtra("category", "1");
			myIntent.putExtra("sub_category", "2");
		}
		else if (buttonName.equalsIgnoreCase("easter")){
			myIntent.putExtra("top_image", R.drawable.easter_t2_h1);
			myIntent.putExtra("center_image", R.drawable.easter_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.easter_t2_h3);
			myIntent.putExtra("category", "2");
			myIntent.putExtra("sub_category", "2");
		}
		else if (buttonName.equalsIgnoreCase("birthday")){
			myIntent.putExtra("top_image", R.drawable.birthday_t2_h1);
			myIntent.putExtra("center_image", R.drawable.birthday_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.birthday_t2_h3);
			myIntent.putExtra("category", "3");
			myIntent.putExtra("sub_category", "2");
		}
		else if (buttonName.equalsIgnoreCase("friend_ship")){
			myIntent.putExtra("top_image", R.drawable.friend_t2_h1);
			myIntent.putExtra("center_image", R.drawable.friend_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.friend_t2_h3);
			myIntent.putExtra("category", "4");
			myIntent.putExtra("sub_category", "2");
		}
		else if (buttonName.equalsIgnoreCase("new_born")){
			myIntent.putExtra("top_image", R.drawable.newborn_t2_h1);
			myIntent.putExtra("center_image", R.drawable.newborn_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.newborn_t2_h3);
			myIntent.putExtra("category", "5");
			myIntent.putExtra("sub_category", "2");
		}
		else if (buttonName.equalsIgnoreCase("new_year")){
			myIntent.putExtra("top_image", R.drawable.newyear_t2_h1);
			myIntent.putExtra("center_image", R.drawable.newyear_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.newyear_t2_h3);
			myIntent.putExtra("category", "6");
			myIntent.putExtra("sub_category", "2");
		}
		else if (buttonName.equalsIgnoreCase("valentine")){
			myIntent.putExtra("top_image", R.drawable.valentine_t2_h1);
			myIntent.putExtra("center_image", R.drawable.valentine_t2_h2);
			myIntent.putExtra("bottom_image", R.drawable.valentine_t2_h3);
			myIntent.putExtra("category", "7");
			myIntent.putExtra("sub_category", "2");
		}
				
		startActivity(myIntent);
	}
	
	/**
	 * Same mapping, with the t3 drawables and sub_category "3".
	 */
	public void evThumb_3() {
		Intent myIntent = new Intent(this, TemplatePreview.class);		
		myIntent.putExtra("sub_header_image", subHeaderImage);
		
		if (buttonName.equalsIgnoreCase("islamic")){
			myIntent.putExtra("top_image", R.drawable.ramadan_t3_h1);
			myIntent.putExtra("center_image", R.drawable.ramadan_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.ramadan_t3_h3);
			myIntent.putExtra("category", "0");
			myIntent.putExtra("sub_category", "3");
		}
		else if (buttonName.equalsIgnoreCase("christmas")){
			myIntent.putExtra("top_image", R.drawable.christmas_t3_h1);
			myIntent.putExtra("center_image", R.drawable.christmas_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.christmas_t3_h3);
			myIntent.putExtra("category", "1");
			myIntent.putExtra("sub_category", "3");
		}
		else if (buttonName.equalsIgnoreCase("easter")){
			myIntent.putExtra("top_image", R.drawable.easter_t3_h1);
			myIntent.putExtra("center_image", R.drawable.easter_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.easter_t3_h3);
			myIntent.putExtra("category", "2");
			myIntent.putExtra("sub_category", "3");
		}
		else if (buttonName.equalsIgnoreCase("birthday")){
			myIntent.putExtra("top_image", R.drawable.birthday_t3_h1);
			myIntent.putExtra("center_image", R.drawable.birthday_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.birthday_t3_h3);
			myIntent.putExtra("category", "3");
			myIntent.putExtra("sub_category", "3");
		}
		else if (buttonName.equalsIgnoreCase("friend_ship")){
			myIntent.putExtra("top_image", R.drawable.friend_t3_h1);
			myIntent.putExtra("center_image", R.drawable.friend_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.friend_t3_h3);
			myIntent.putExtra("category", "4");
			myIntent.putExtra("sub_category", "3");
		}
		else if (buttonName.equalsIgnoreCase("new_born")){
			myIntent.putExtra("top_image", R.drawable.newborn_t3_h1);
			myIntent.putExtra("center_image", R.drawable.newborn_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.newborn_t3_h3);
			myIntent.putExtra("category", "5");
			myIntent.putExtra("sub_category", "3");
		}
		else if (buttonName.equalsIgnoreCase("new_year")){
			myIntent.putExtra("top_image", R.drawable.newyear_t3_h1);
			myIntent.putExtra("center_image", R.drawable.newyear_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.newyear_t3_h3);
			myIntent.putExtra("category", "6");
			myIntent.putExtra("sub_category", "3");
		}
		else if (buttonName.equalsIgnoreCase("valentine")){
			myIntent.putExtra("top_image", R.drawable.valentine_t3_h1);
			myIntent.putExtra("center_image", R.drawable.valentine_t3_h2);
			myIntent.putExtra("bottom_image", R.drawable.valentine_t3_h3);
			myIntent.putExtra("category", "7");
			myIntent.putExtra("sub_category", "3");
		}
				
		startActivity(myIntent);
	}
	
	/**
	 * Same mapping, with the t4 drawables and sub_category "4". A new category needs a branch in
	 * all four thumbnail handlers to stay consistent.
	 */
	public void evThumb_4() {
		Intent myIntent = new Intent(this, TemplatePreview.class);		
		myIntent.putExtra("sub_header_image", subHeaderImage);
		
		if (buttonName.equalsIgnoreCase("islamic")){
			myIntent.putExtra("top_image", R.drawable.ramadan_t4_h1);
			myIntent.putExtra("center_image", R.drawable.ramadan_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.ramadan_t4_h3);
			myIntent.putExtra("category", "0");
			myIntent.putExtra("sub_category", "4");
		}
		else if (buttonName.equalsIgnoreCase("christmas")){
			myIntent.putExtra("top_image", R.drawable.christmas_t4_h1);
			myIntent.putExtra("center_image", R.drawable.christmas_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.christmas_t4_h3);
			myIntent.putExtra("category", "1");
			myIntent.putExtra("sub_category", "4");
		}
		else if (buttonName.equalsIgnoreCase("easter")){
			myIntent.putExtra("top_image", R.drawable.easter_t4_h1);
			myIntent.putExtra("center_image", R.drawable.easter_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.easter_t4_h3);
			myIntent.putExtra("category", "2");
			myIntent.putExtra("sub_category", "4");
		}
		else if (buttonName.equalsIgnoreCase("birthday")){
			myIntent.putExtra("top_image", R.drawable.birthday_t4_h1);
			myIntent.putExtra("center_image", R.drawable.birthday_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.birthday_t4_h3);
			myIntent.putExtra("category", "3");
			myIntent.putExtra("sub_category", "4");
		}
		else if (buttonName.equalsIgnoreCase("friend_ship")){
			myIntent.putExtra("top_image", R.drawable.friend_t4_h1);
			myIntent.putExtra("center_image", R.drawable.friend_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.friend_t4_h3);
			myIntent.putExtra("category", "4");
			myIntent.putExtra("sub_category", "4");
		}
		else if (buttonName.equalsIgnoreCase("new_born")){
			myIntent.putExtra("top_image", R.drawable.newborn_t4_h1);
			myIntent.putExtra("center_image", R.drawable.newborn_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.newborn_t4_h3);
			myIntent.putExtra("category", "5");
			myIntent.putExtra("sub_category", "4");
		}
		else if (buttonName.equalsIgnoreCase("new_year")){
			myIntent.putExtra("top_image", R.drawable.newyear_t4_h1);
			myIntent.putExtra("center_image", R.drawable.newyear_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.newyear_t4_h3);
			myIntent.putExtra("category", "6");
			myIntent.putExtra("sub_category", "4");
		}
		else if (buttonName.equalsIgnoreCase("valentine")){
			myIntent.putExtra("top_image", R.drawable.valentine_t4_h1);
			myIntent.putExtra("center_image", R.drawable.valentine_t4_h2);
			myIntent.putExtra("bottom_image", R.drawable.valentine_t4_h3);
			myIntent.putExtra("category", "7");
			myIntent.putExtra("sub_category", "4");
		}		
		
		// Started without finish(), so this grid stays beneath the preview in the back stack.
		startActivity(myIntent);
	}
}
