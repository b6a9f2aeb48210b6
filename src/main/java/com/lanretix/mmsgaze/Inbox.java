/*
 * Builds the inbox screen in code. onCreate stops the shared player, clears notification 1 and
 * picks font sizes from the screen density and size. createUI then stacks a header image, a
 * read-only count title, the message list and a bottom button bar. createCenterUI loads every
 * stored message into parallel lists that the adapter and click handlers read by row position.
 * Tapping a row may rewrite its read flag and opens InboxPreview, while the delete button removes
 * the message from the database and from all six lists. The bottom buttons and the Back dialog
 * leave this screen for another one or for the home screen.
 */
package com.lanretix.mmsgaze;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sileria.android.Kit;
import com.sileria.android.ReflectiveAction;
import com.sileria.android.Tools;
import com.lanretix.data.CustomData;
import com.lanretix.database.DatabaseHandler;
import com.lanretix.database.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class Inbox extends Activity {
	
	private int height;
	private int width;
	private LayoutInflater inflater=null;
	private Tools t;
	private ListView list;
	private EditText subHeader;
	/**
	 * These ids are the anchors for RelativeLayout.BELOW in createUI, so the header and title
	 * views must carry them.
	 */
	private final int HEADER_ID=1;
	private final int SUB_HEADER_ID=2;
	/**
	 * message_id and sender_number are fields because row click handlers read them by position.
	 * They must keep the same length and order as the adapter's four lists.
	 */
	private ArrayList message_id =new ArrayList();
	private ArrayList sender_number = new ArrayList();
	private final int NOTIFICATION_ID=1;
	/**
	 * These defaults stay in force for any density other than low or medium.
	 */
	private float FONT_SIZE=15;
	private float DIALOG_BOX_FONT_SIZE=18;
	private float SENDER_FONT_SIZE=15;
	private float MESSAGE_FONT_SIZE=13;
	private float DATE_FONT_SIZE=10;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		AndroKit.init(getApplicationContext());
		getWindow().setSoftInputMode(	WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		t=new Tools(this);
		inflater=getLayoutInflater();
		// The application object must be a CustomData, or this cast throws.
		CustomData pd = (CustomData)getApplicationContext();
		pd.stopPlayer();
		cancelNotification(Inbox.this, NOTIFICATION_ID);
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int density = dm.densityDpi;
	    height = dm.heightPixels;
	    width = dm.widthPixels;
	    // Low density gets one fixed set of sizes. Medium density splits by screen size: 320x480
	    // keeps small sizes, while any other medium screen, such as 480x800, gets the large set,
	    // for example 40 for the title.
	    switch (density)
        {
     
        case DisplayMetrics.DENSITY_LOW:
            FONT_SIZE=19;
            SENDER_FONT_SIZE=17;
    	    MESSAGE_FONT_SIZE=15;
    	    DATE_FONT_SIZE=13;
            break;
      
        case DisplayMetrics.DENSITY_MEDIUM:
        	if(width==320&&height==480){
        		FONT_SIZE=17;
        		SENDER_FONT_SIZE=17;
        	    MESSAGE_FONT_SIZE=15;
        	    DATE_FONT_SIZE=12;
        	    DIALOG_BOX_FONT_SIZE=18;
        	}else{
        		
                FONT_SIZE=40;
                DIALOG_BOX_FONT_SIZE=22;
                SENDER_FONT_SIZE=28;
        	    MESSAGE_FONT_SIZE=25;
        	    DATE_FONT_SIZE=22;
        	}
            break;
        }
        
	   // This must run after the sizes are chosen: createCenterUI applies FONT_SIZE, and the
	   // adapter reads the other sizes when rows are built.
	   createUI();
	}
    public void createUI(){
    	RelativeLayout layout=new RelativeLayout(t.getContext());
		layout.setBackgroundDrawable(t.getContext().getResources().getDrawable(R.drawable.inbox_bg)); 
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT));
		layout.setGravity(Gravity.TOP);
		
		ImageView header=createHeader();
		layout.addView(header,Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,RelativeLayout.ALIGN_PARENT_TOP,null));
		
		// The title must exist before createCenterUI runs, because that method writes the message
		// count into subHeader.
		EditText sub_header=createSubHeader();
		layout.addView(sub_header,Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,RelativeLayout.BELOW,HEADER_ID));
	
		LinearLayout center_UI=createCenterUI();
		layout.addView(center_UI,Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,RelativeLayout.BELOW,SUB_HEADER_ID));
		
		LinearLayout bottom_UI=createBottomUI();
		layout.addView(bottom_UI,Tools.relativeParam(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,RelativeLayout.ALIGN_PARENT_BOTTOM,null));
		
		setContentView(layout);
    }

    private ImageView createHeader(){
    	ImageView header=new ImageView(this);
		header.setImageResource(R.drawable.navbar_inbox);	
		header.setId(HEADER_ID);
		return header;
    }
    private EditText createSubHeader(){
    	subHeader=t.newEdit("");
    	subHeader = Helper.setEditTextViewASTextViewProperty(subHeader,getResources());	
    	subHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.inbox_title));
    	subHeader.setId(SUB_HEADER_ID);
    	return subHeader;
    }
	
	
	private LinearLayout createCenterUI(){
      LinearLayout layout=new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setGravity(Gravity.CENTER_HORIZONTAL);
      layout.setLayoutParams(Tools.linearParam(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.FILL_PARENT));
      layout.addView(createDivider(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 2));
      list=t.newList();
      // The list height is the screen height minus the inbox image, twice the title image, and 5
      // more pixels. For example, a 480 px screen with images of 50, 40 and 40 px gives 480 - 135
      // = 345.
      int h=height-(getImageHeight(R.drawable.inbox)+getImageHeight(R.drawable.inbox_title)+getImageHeight(R.drawable.inbox_title)+5);
      list.setLayoutParams(Tools.linearParam(ViewGroup.LayoutParams.WRAP_CONTENT,h));
      list.setCacheColorHint(getResources().getColor(R.color.transparent));
      list.setPadding(0, 10, 0, 0);
      // The divider is a horizontal gradient from transparent through white and back, drawn 2 px
      // high.
      list.setDivider(new GradientDrawable(Orientation.RIGHT_LEFT, new int [] {0,0xFFFFFFFF, 0}));
      list.setDividerHeight(2); 
      
      ArrayList sender =new ArrayList();
	  ArrayList message_body =new ArrayList();
	  ArrayList message_date =new ArrayList();
	  ArrayList is_read_message=new ArrayList();
      DatabaseHandler db = new DatabaseHandler(Inbox.this); 
      // Each stored message adds one entry at the same index to each of the six lists.
      List<TextMessage> messages = db.getAllMessages();
	  for (TextMessage tm : messages) {
		  message_id.add(tm.getID());
  	      sender.add(tm.getSender());
  	      message_body.add(tm.getBody());
  	      message_date.add(tm.getTime());
  	      is_read_message.add(tm.getRead());
  	      sender_number.add(tm.getNumber());
	  }
	  // The handler is closed after the load; the click handlers open their own.
	  db.close();
	  
	  // The count is the number of loaded messages, for example "Inbox(3)" for three rows.
	  subHeader.setText("Inbox(" + sender.size() + ")");
	  list.setAdapter(new MyCustomAdapter(sender,R.drawable.red,message_body,message_date,is_read_message));
	  layout.addView(list);
      subHeader.setTextSize(FONT_SIZE);
      return layout;
	}
	private LinearLayout createBottomUI(){
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
	    layout.setLayoutParams(Tools.linearParam(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    	
        ImageButton compose=new ImageButton(this);
		// The string names a public method of this activity, evCompose below, so the two must stay
		// in step.
		compose.setOnClickListener(new ReflectiveAction(this,"evCompose"));
		compose=Helper.setImageButtonProperty(compose, getResources(),R.drawable.compose,R.drawable.compose_h);
		layout.addView(compose);
		
	    ImageButton inbox=new ImageButton(this);
		inbox.setOnClickListener(new ReflectiveAction(this,"evInbox"));
		// inbox_h is used for both states, so this button always looks highlighted, and evInbox
		// does nothing.
		inbox=Helper.setImageButtonProperty(inbox, getResources(),R.drawable.inbox_h,R.drawable.inbox_h);
		layout.addView(inbox);
		
		ImageButton templates=new ImageButton(this);
		templates.setOnClickListener(new ReflectiveAction(this,"evTemplates"));
		templates=Helper.setImageButtonProperty(templates, getResources(),R.drawable.templates,R.drawable.templates_h);
		layout.addView(templates);
		
		ImageButton about=new ImageButton(this);
		about.setOnClickListener(new ReflectiveAction(this,"evAbout"));
		about=Helper.setImageButtonProperty(about, getResources(),R.drawable.about,R.drawable.about_h);
		layout.addView(about);
  
		UIAnimation.setSlideDirection(layout, UIAnimation.top);
		return layout;
	}
  
    /**
     * Back is consumed: it only shows the dialog, and only its Yes button leaves. Other keys, such
     * as volume, get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	    	// The Yes button's listener is set after show(). Its handler closes the dialog, brings
	    	// up the home screen through a new-task home intent, and then calls onTerminate.
	    	final CustomizeExitDialog ced =new CustomizeExitDialog(Inbox.this,R.string.exit_alert , R.string.exit_alert_message, DIALOG_BOX_FONT_SIZE);
	    	ced.show();
	    	ced.getYesButton().setOnClickListener(new View.OnClickListener() {
	    		public void onClick(View v) {
	    			ced.cancel();
	    			ced.dismiss();
	    			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
	    			homeIntent.addCategory(Intent.CATEGORY_HOME);
	    			homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    			startActivity(homeIntent);
	    			onTerminate();			    				    			
	    		}
	    	});	    	
	    	return true; 
	    }
	    return super.onKeyDown(keyCode, event);
	}

    /**
     * After destroying the Kit state and finishing, the process kills itself by its own pid and
     * then calls System.exit(0), so the next launch starts a new process.
     */
    public void onTerminate() {
    	Kit.destroy();
        onStop();onDestroy();
        finish();
        Process.killProcess(Process.myPid());
        super.onDestroy();
        System.exit(0);
    }
     
    public void evTemplates() {
    	// finish() runs before the new activity starts, so Back from the next screen does not
    	// return here.
    	finish();
    	Intent myIntent = new Intent(Inbox.this,Templates.class);
        this.startActivity(myIntent);
    }

    public void evInbox(){
    }
    
public void evCompose(){
    	
		finish();	
		Intent myIntent = new Intent(Inbox.this,MenuPage.class);
        this.startActivity(myIntent);
    }   
public void evAbout(){
	
	finish();
	Intent myIntent = new Intent(Inbox.this,About.class);
    this.startActivity(myIntent);
}
    private View createDivider() {
		// This is a red gradient fading out at both ends; createCenterUI adds it 2 px high above
		// the list.
		GradientDrawable d = new GradientDrawable(Orientation.RIGHT_LEFT, new int [] {0,0xFFFF0000, 0});
    	View v = new View(t.getContext());
    	v.setBackgroundDrawable(d);
    	return v;
    }
    /**
     * The drawable is decoded to a bitmap to measure its height in pixels, which feeds the list
     * height sum.
     */
    private int getImageHeight(int bitmap){
    	Bitmap bmp= BitmapFactory.decodeResource(this.getResources(),bitmap);
    	Pixmap pixmap = new Pixmap(bmp);
    	return pixmap.getHeight();
    }

	/**
	 * The notification is cancelled by id; onCreate passes NOTIFICATION_ID, 1.
	 */
	public void cancelNotification(Context ctx, int notifyId)
	{
		NotificationManager nMgr = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	    nMgr.cancel(notifyId);
	}
	
	/**
	 * The adapter keeps references to the lists built in createCenterUI and reads message_id and
	 * sender_number from the activity. Delete removes entries from all of them at the same index.
	 */
	class MyCustomAdapter extends BaseAdapter 
	{
		 ArrayList sender_text;
	     int delete_image;
	     ArrayList message_text;
	     ArrayList date_text;
	     ArrayList read_message_text;
	     
		MyCustomAdapter(ArrayList senderText,int deleteImage, ArrayList messageText,ArrayList dateText,ArrayList readMessageText )
		{
	        this.sender_text=senderText;
	        this.delete_image=deleteImage;
	        this.message_text=messageText;
	        this.date_text=dateText;
	        this.read_message_text=readMessageText;
		}
		
		public int getCount() 
		{
			return sender_text.size();
		}

		public String getItem(int indexPosition) 
		{
			return null;
		}

		/**
		 * The item id is just the row position; the database id is message_id at that position.
		 */
		public long getItemId(int id) 
		{
			return id;
		}

		public View getView(final int position, View row, ViewGroup parent) 
		{
			
			// Each call inflates a new row and ignores the recycled one, so every row's listeners
			// capture the current position.
			row = inflater.inflate(R.layout.inbox_list, parent, false);
			final TextView sender= (TextView)row.findViewById(R.id.sender);
			sender.setText(sender_text.get(position).toString());
			sender.setTextSize(SENDER_FONT_SIZE);
			sender.setTag(position);
			final ImageButton delete= (ImageButton)row.findViewById(R.id.delete_image);
			final TextView message = (TextView)row.findViewById(R.id.message);
			message.setTextSize(MESSAGE_FONT_SIZE);
			// The flag is compared as text, so a stored 1 matches whether it is a number or a
			// string. Only such rows get the message icon.
			if(read_message_text.get(position).toString().equalsIgnoreCase("1"))
			{
				ImageButton read_message_icon= (ImageButton)row.findViewById(R.id.is_read);
				read_message_icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.message));
			}
			// The body is shown from its ninth character on, so every body must have at least
			// eight characters or substring throws.
			message.setText(message_text.get(position).toString().substring(8));
			final TextView date=(TextView)row.findViewById(R.id.date);
			date.setTextSize(DATE_FONT_SIZE);
			date.setText(date_text.get(position).toString());
			// As in Helper, the first matching state wins. Rows use the selection colour when
			// pressed, focused or selected, and are transparent otherwise.
			StateListDrawable states1 = new StateListDrawable();
		    states1.addState(new int[] {android.R.attr.state_pressed}, 	t.getContext().getResources().getDrawable(R.color.row_selection));
		    states1.addState(new int[] {android.R.attr.state_focused}, 	t.getContext().getResources().getDrawable(R.color.row_selection));
		    states1.addState(new int[] {android.R.attr.state_selected}, 	t.getContext().getResources().getDrawable(R.color.row_selection));
		    states1.addState(new int[] {android.R.attr.state_enabled},	t.getContext().getResources().getDrawable(R.color.transparent));
		    row.setBackgroundDrawable(states1);
		    
			StateListDrawable states2 = new StateListDrawable();
		    states2.addState(new int[] {android.R.attr.state_pressed}, 	t.getContext().getResources().getDrawable(R.drawable.deleteh));
		    states2.addState(new int[] {android.R.attr.state_focused}, 	t.getContext().getResources().getDrawable(R.drawable.deleteh));
		    states2.addState(new int[] {android.R.attr.state_selected}, 	t.getContext().getResources().getDrawable(R.drawable.deleteh));
		    states2.addState(new int[] {android.R.attr.state_enabled},	t.getContext().getResources().getDrawable(R.drawable.delete));
			delete.setBackgroundDrawable(states2);
		    
			row.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v) 
				{
					
					// The preview gets the sender and the full body as extras. The sender's number
					// goes through the shared CustomData instead.
					Intent myIntent = new Intent(t.getContext(),InboxPreview.class);
					myIntent.putExtra("sender", String.valueOf(sender_text.get(position)));
					myIntent.putExtra("specifier", String.valueOf(message_text.get(position)));
					CustomData pd = (CustomData)getApplicationContext();
					pd.setSenderNumber(sender_number.get(position).toString());
					if(read_message_text.get(position).toString().equalsIgnoreCase("1"))
					{
						DatabaseHandler db = new DatabaseHandler(t.getContext()); 
						// A "1" flag is rewritten as "0", and the other fields are kept. The cast
						// needs message_id to hold an Integer, which matches the ids loaded from
						// getID.
						db.update_byID((Integer) message_id.get(position), new TextMessage(sender_text.get(position).toString(),message_text.get(position).toString(),date_text.get(position).toString(),"0",sender_number.get(position).toString()));
						db.close();	
					}
					finish();
					startActivity(myIntent);
				}
			});
			
			

			delete.setOnClickListener(new OnClickListener(){
				 public void onClick(View v){
                        
						 // Going through toString and parseInt gives an int whether the id was
						 // stored as a number or as text.
						 int index = Integer.parseInt(message_id.get(position).toString());
						 
					 DatabaseHandler db = new DatabaseHandler(t.getContext()); 
				        // Deleting single message
				        TextMessage tm = db.getTextMessage(index);
				        // A message already gone from the store only leaves the list.
				        if (tm != null)
				            db.deleteMessage(tm);
				        db.close();
				        // The same index is removed from all six lists so they stay parallel. For
				        // example, deleting position 2 of five rows leaves four, and the old row 3
				        // becomes row 2.
				        sender_text.remove(position);
				        message_text.remove(position);
				        date_text.remove(position);
				        read_message_text.remove(position);
				        message_id.remove(position);
				        sender_number.remove(position);
				      
					 // This rebuilds the rows, so each listener again captures a position that
					 // matches the shortened lists.
					 notifyDataSetChanged();
					 subHeader.setText("Inbox(" + sender_text.size() + ")");
						
   					
                    }
      		     });


			return row;
		}

	}
   
}
