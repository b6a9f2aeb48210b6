package com.lanretix.mmsgaze;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.sileria.android.Kit;
import com.sileria.android.Resource;
import com.lanretix.engine.Toolkit;
import com.lanretix.geom.Dimension;
import com.lanretix.geom.Image;

public class AndroKit extends Toolkit 
{
	 private static AndroKit instance = null;
	 private final Context ctx;
	 private Dimension dim;
	 
	 
	/**
	 * Throws until init has run at least once.
	 */
	public static AndroKit getInstance ()  
	{
		if(instance == null) 
		{
			throw new IllegalStateException("init() must be called to initialize before any other calls.");
		}
		
		return instance;
	}

	 

	 public static void init(final Context ctx) 
	 {
	   Kit.init(ctx);
		 
	   // A new instance is made only when none exists or a different Context is passed; the same
	   // Context reuses the existing one.
	   if (instance == null || instance.getAppContext() != ctx) 
	   {
	     instance = new AndroKit(ctx);
	   }
	 }
	 
	 protected AndroKit(final Context ctx) 
	 {
	   // Kit.init also runs here, so a newly made instance has initialised Kit twice, once in init
	   // and once here.
	   Kit.init(ctx);
	   this.ctx = ctx;
	 }

	 public Context getAppContext() 
	 {
		return ctx;
	}

	/**
	  * Loads an image from the Android resource directories.
	  * @param id The raw image device specific UI identifier.
	  * @return The image.
	  */
	 public Image getImage(final String id) {
	   return new Pixmap(Resource.getBitmap(id));
	 }

	/**
	  * Retrieves a localized text string for the current locale, device specific user interface id.
	  * @return the localized text for the current locale.
	  */
	 @Override
	 public String getString(final String id) {
	   return Resource.getString(id);
	 }

	@Override
	public int getWidth() 
	{
		return getDimension().width;
	}

	@Override
	public int getHeight() 
	{
		return getDimension().height;
	}
	
	Dimension getDimension () 
	 {
	    // The size is read once and cached; later changes such as rotation are not seen by
	    // getWidth or getHeight.
	    if (dim == null) 
	    {
			 Display display = ((WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			 //noinspection deprecation
			 dim = new Dimension(display.getWidth(), display.getHeight());
	    }
	    return dim;
	 }
	public static void cleanup()
	{

    }
	public static void destroy ()
	{
		Kit.destroy();
	}
}
