package com.lanretix.mmsgaze;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sileria.android.Kit;
import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;

/**
 * This class is used to view the credits about the MMS Gaze app.
 *
 */
public class About extends Activity implements Animation.AnimationListener, View.OnClickListener, View.OnTouchListener
{
    /**
     * Helper used to build the views
     */
	private final Tools T = new Tools(this);
   /**
     * Constant used for  to represent the Height pixels {@linkplain #height}
     */
	private int height;
	/**
     * Constant used for  to represent the width pixels {@linkplain #width}
     */
	private int width;
	/**
     * Constant used for  to represent the header ID {@linkplain #HEADER_ID}
     */
	private final int HEADER_ID = 1;
	/**
     * Constant used for  to represent the panel ID {@linkplain #PANEL_ID}
     */
	private final int PANEL_ID = 2;
	/**
     * Constant used for  to represent the bottom/footer ID {@linkplain #BOTTOM_ID}
     */
	private final int BOTTOM_ID = 3;
	/**
     * Constant used for  to view the create credits animation duration
     */
    private static final int DURATION = 29000;
    /**
     * Constant used for  to view the animation period 
     */
    private static final int DUR_MID = 2200;
    /**
     * Constant used for  to set the duration for create credits animation
     */
    private int duration; 
    /**
     * Constant used for credits 
     */
    private TextView credits; 
    /**
     * Constant used for Image view
     */    
    private ImageView vectra_logo, sms_logo;
    /**
    * Constant used for Point class
    */ 
    private Point dim;
    /**
     * To set font size in pixels 
     */
    private float FONT_SIZE = 15;
    /**
     * To set font size for dialog box
     */
    private float DIALOG_BOX_FONT_SIZE = 18;
    
    /**
     *
     * Method for creates About instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // These metrics decide the font sizes, the scroll duration and dim.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

		// To set the height and width based on the dynamic positioning.
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.height = dm.heightPixels;
		this.width = dm.widthPixels;
		// Only low and medium density change the sizes; other densities keep the defaults 15 and
		// 18.
		switch (dm.densityDpi)
		{
			case DisplayMetrics.DENSITY_LOW:
				this.FONT_SIZE = 17;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				// A 320x480 medium-density screen keeps FONT_SIZE 15 and dialog size 18; other
				// medium-density screens get 32 and 22.
				if (this.width == 320 && this.height == 480) {
					this.DIALOG_BOX_FONT_SIZE = 18;
					break;
				}
				this.FONT_SIZE = 32;
				this.DIALOG_BOX_FONT_SIZE = 22;
				break;
			default:
				break;
		}

        // Scale duration by density for various hi-rez displays.
        duration = (int)(DURATION * dm.density + 0.5f);
        dim =  new Point(dm.widthPixels,dm.heightPixels);        
        // FONT_SIZE must already be set here, because createCredits reads it while the view is
        // built.
        setContentView( createView() );
    }
     
    /**
     *
     * Method to perform animation when activity is resumed by the OS
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // The animations are rebuilt on every resume, so returning to this screen starts the
        // credits scroll from the beginning.
        doAnimation();
    }

    /**
    *
    * Method to defines a new visual component to display
    */
    private View createView()
    {
        FrameLayout panel = T.stamp(new FrameLayout(this));
        panel.setBackgroundColor(getResources().getColor(R.color.transparent));
        T.setPadding(panel,5);
        // The credits field is assigned inside this call; the padding below and doAnimation use
        // it.
        ScrollView creditScroll = T.newScroll(credits = createCredits());
        creditScroll.setVerticalScrollBarEnabled(false);
        creditScroll.setHorizontalScrollBarEnabled(false);
        creditScroll.setFocusable(false);
        creditScroll.setClickable(false);
        // onTouch returns true, so drags are consumed and the text cannot be scrolled by hand;
        // only the animation moves it.
        creditScroll.setOnTouchListener(this);

        // The tap handlers are given as method-name strings, so renaming evSileria or evMobsitry
        // is not caught at compile time.
        vectra_logo = T.newImage(R.drawable.vslogo, new ReflectiveAction(this,"evSileria"));
        sms_logo = T.newImage(R.drawable.icon, new ReflectiveAction(this,"evMobsitry"));
        panel.addView(creditScroll);
        panel.setId(PANEL_ID);

        vectra_logo.setScaleType(ImageView.ScaleType.FIT_END);
        sms_logo.setScaleType(ImageView.ScaleType.FIT_START);

        T.setPadding(vectra_logo, 6, 7, 10, 7);        
        T.setPadding(sms_logo, 10, 7, 6, 7);
        T.setPadding(credits, 5);

        RelativeLayout layout =  new RelativeLayout(this);
        layout.setBackgroundResource(R.drawable.bg);
        layout.setAnimationCacheEnabled(true);
        // The panel's BELOW and ABOVE rules find the header and bottom bar by HEADER_ID and
        // BOTTOM_ID, which createHeader and createBottomUI set.
        layout.addView(createHeader(), Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new Object[]{RelativeLayout.ALIGN_PARENT_TOP, null}));
        // createBottomUI places sms_logo and vectra_logo, so both must be created before this
        // call.
        layout.addView(createBottomUI(), Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new Object[]{RelativeLayout.ALIGN_PARENT_BOTTOM, null}));
        layout.addView(panel, T.setMargin(Tools.relativeParam(new Object[]{RelativeLayout.ALIGN_PARENT_LEFT, null, RelativeLayout.ALIGN_PARENT_RIGHT, null, RelativeLayout.BELOW, HEADER_ID, RelativeLayout.ABOVE, BOTTOM_ID}), 10, 5, 10, 5));
        layout.setOnClickListener(this);
        return layout;
    }
 
    /**
     *
     * Method to create the header.
     */
    private ImageView createHeader()
	{   
    	ImageView header = new ImageView(this);
    	header.setImageResource(R.drawable.navbar_about);
    	header.setId(HEADER_ID);
        return header;
    }
    
    /**
    *
    * Method to create the bottom Action Bar
    */
    private LinearLayout createBottomUI()
    {
    	LinearLayout bottomLayout =  new LinearLayout(this);
    	bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
    	bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		bottomLayout.setLayoutParams(Tools.linearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	
		//compose button
		ImageButton composeBtn = new ImageButton(this);
		composeBtn.setOnClickListener(new ReflectiveAction(this,"evCompose"));
		composeBtn = Helper.setImageButtonProperty ( composeBtn,getResources(),R.drawable.compose,R.drawable.compose_h);
		bottomLayout.addView(composeBtn);

    	// inbox button
		ImageButton inboxBtn = new ImageButton(this);
		inboxBtn.setOnClickListener(new ReflectiveAction(this,"evInbox"));
		inboxBtn = Helper.setImageButtonProperty ( inboxBtn,getResources(),R.drawable.inbox,R.drawable.inbox_h);
		bottomLayout.addView(inboxBtn);

    	// templates button
		ImageButton templatesBtn = new ImageButton(this);
		templatesBtn.setOnClickListener(new ReflectiveAction(this,"evTemplates"));
		templatesBtn = Helper.setImageButtonProperty ( templatesBtn,getResources(),R.drawable.templates,R.drawable.templates_h);
		bottomLayout.addView(templatesBtn);
		
		// about button
		ImageButton aboutBtn = new ImageButton(this);
		aboutBtn.setOnClickListener(new ReflectiveAction(this,"evAbout"));
		// The about button shows its highlighted image in both states to mark the current screen;
		// evAbout does nothing.
		aboutBtn = Helper.setImageButtonProperty ( aboutBtn,getResources(),R.drawable.about_h,R.drawable.about_h);
		bottomLayout.addView(aboutBtn);
		UIAnimation.setSlideDirection(bottomLayout, UIAnimation.top);

    	RelativeLayout logo_empty =  new RelativeLayout(this);

    	logo_empty.addView(sms_logo, Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new Object[]{RelativeLayout.ALIGN_PARENT_LEFT, null}));
    	logo_empty.addView(vectra_logo, Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new Object[]{RelativeLayout.ALIGN_PARENT_RIGHT, null}));
    	
    	LinearLayout lay = new LinearLayout(this);
    	lay.setOrientation(LinearLayout.VERTICAL);
    	lay.setGravity(Gravity.CENTER_HORIZONTAL);
    	lay.setLayoutParams(Tools.linearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lay.addView(logo_empty);
        lay.addView(bottomLayout);
        // This id is what the panel's ABOVE rule refers to.
        lay.setId(BOTTOM_ID);
        return lay; 
    }
    
    /**
     *
     * Method to create the content [Text] to display the credits.
     */
    private TextView createCredits()
    {
        TextView credits =  new TextView(this);
        credits.setPadding(10, 7, 10, 10);
        credits.setTypeface(Typeface.DEFAULT_BOLD);
        credits.setGravity(Gravity.CENTER);
        credits.setFocusable(false);
        credits.setClickable(false);
        credits.setTextSize(FONT_SIZE);
        StringBuilder sb = new StringBuilder(100);
        sb.append("Brightline provides apps,\n");
		sb.append("games, web, and software\n");
		sb.append("development services with\n");
		sb.append("high proficiency in a\n");
		sb.append("wallet-friendly manner.\n\n");

		sb.append("Our core strength lies in\n");
		sb.append("keeping focus to specific\n");
		sb.append("client needs to turn your\n");
		sb.append("dreams in to reality.\n");
		sb.append("We get this done through\n");
		sb.append("team of professionals having\n");
		sb.append("proven track record\n");
		sb.append("of delivering high quality\n");
		sb.append("services which covers small\n");
		sb.append("to large enterprises around\n");
		sb.append("the globe.\n\n");

		sb.append("For more information\n");
		sb.append("contact us at\n\n");
		sb.append("sales@brightline.example\n");

        credits.setText(sb);
        return credits;
    }

    /**
     *
     * Method to setup the animation [credit scroll, logos].
     */
    private void doAnimation()
    {
        // X stays fixed; Y runs from 0.63 of the text's own height below its place to one full
        // height above. For a 1000 px tall text that is +630 to -1000 px, 1630 px per pass.
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.63f, Animation.RELATIVE_TO_SELF, -1.0f );
        anim.setInterpolator( new LinearInterpolator() );
        // duration is 29000 ms scaled by density, so at density 1.5 one pass takes 43500 ms and
        // the visible speed stays about the same across screens.
        anim.setDuration(duration);
        anim.setRepeatMode(TranslateAnimation.RESTART);
        anim.setRepeatCount(Animation.INFINITE);
        credits.setAnimation(anim);
        anim.start();

        // The company logo slides in from 2.5 of its own widths to the left and overshoots
        // slightly before settling.
        TranslateAnimation comp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f );        
        comp.setInterpolator( new OvershootInterpolator(1) );
        comp.setDuration(DUR_MID);
        vectra_logo.setAnimation(comp);
        comp.start();

        AlphaAnimation mobis = new AlphaAnimation(0, 1);
        mobis.setDuration(DUR_MID);
        mobis.setInterpolator(new AccelerateInterpolator());
        sms_logo.setAnimation(mobis);
        // The app logo begins fading in 1100 ms after start, halfway through the company logo's
        // slide.
        mobis.setStartOffset((DUR_MID/2));
        mobis.start();
    }

    /**
     *
     * Method called on tap on the company logo
     */
    public void evSileria(){}
    /**
     *
     *  Method called on tap on the app logo
     */
    public void evMobsitry(){}
    /**
     * Method to stop the scrolling of text.
     */
    public void done(){}
    /**
     *
     * Method to perform onAnimationStart
     */
    public void onAnimationStart(Animation an){}
    /**
     *
     * Method to perform onAnimationEnd
     */
    public void onAnimationEnd(Animation an){}
    /**
     *  Method to perform onAnimationRepeat
     */
    public void onAnimationRepeat(Animation an){}
    /**
     *
     * Method to do/perform an action on click button
     */
    public void onClick(View v){ done(); }
    /**
     *
     * Method to do/perform an action on perform touch
     */
    public boolean onTouch(View v, MotionEvent event){ return true; }

    /**
     *
     * Method to ask for exit when the back key is pressed
     */
    
    public boolean onKeyDown ( int keyCode, KeyEvent event )
	{
        // Only back opens the exit dialog and is consumed; other keys, such as volume, get the
        // default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK )
        {
        	final CustomizeExitDialog ced = new CustomizeExitDialog(this,R.string.exit_alert,R.string.exit_alert_message,DIALOG_BOX_FONT_SIZE);
            ced.show();
    
            // The dialog wires only its No button, so the confirm action is attached here after
            // show().
            ced.getYesButton().setOnClickListener(new View.OnClickListener()
            {
    
            	public void onClick ( View v )
                {
                	ced.cancel();
                	ced.dismiss(); 
                	
                	Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					// Home is brought to the front before onTerminate ends the process.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					onTerminate();
                }
            });
            return true;
        }
    
    	return super.onKeyDown(keyCode, event);
	} // End of onKeyDown Method

    /**
     * onTerminate Method
     */
    public void onTerminate(){
    	
    	// This is the activity's own onTerminate, not the Application callback. Kit is torn down
    	// before the process ends.
    	Kit.destroy();
		onStop();
		onDestroy();

		finish();
		
		// Killing the own process ends the app, so the calls after this line are normally not
		// reached.
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
		System.exit(0);

	}

    /**
	 * This method will be called on tap on compose icon.
	 */
	public void evCompose()
	{
		// finish runs before the next screen starts, so About is not kept on the back stack.
		finish();
		Intent myIntent = new Intent(About.this, MenuPage.class);
		startActivity(myIntent);
	}

	/**
	 * This method will be called on tap on inbox icon.
	 */
	public void evInbox()
	{
		finish();
		Intent myIntent = new Intent(About.this, Inbox.class);
		startActivity(myIntent);
	}

	/**
	 * This method will be called on tap on templates icon.
	 */
	public void evTemplates()
	{
		finish();
		Intent myIntent = new Intent(About.this, Templates.class);
		startActivity(myIntent);
	}

	/**
	 * This method will be called on tap on about icon.
	 */
	public void evAbout()
	{
	}

}
