package com.lanretix.data;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lanretix.mmsgaze.R;

/**
 * This class is used to store the data temporarily in application.
 * 
 */
public class CustomData extends Application
{
    /**
     * variable to store the sender number
     */
	private String sender_number = "";
	/**
	 * new instance MediaPlayer class
	 */
	private MediaPlayer player = null;
	/**
	 * Constant used for  to represent the Normal SMS
	 */
	private final int NORMAL_SMS= 0;
	/**
	 *  Constant used for  to represent the template sound
	 */
	private final int TEMPLATE_SMS= 1;
	/**
	 * context
	 */
	private Context cxt;
	/**
	 * Raw sound resources played for smileys
	 */
	private int[] smiley_sound = {R.raw.smile, R.raw.laugh, R.raw.love,
			 R.raw.google, R.raw.sad,
		                               R.raw.evil, R.raw.normal};
	/**
	 * Raw sound resources played for templates
	 */
	private int[] template_sound = {R.raw.general_template, R.raw.general_template, 
			 R.raw.general_template,
	 			                   R.raw.general_template, R.raw.general_template,
	 			                   R.raw.general_template, R.raw.general_template,
	 			                  R.raw.general_template};
	
	/**
	 * Method used to get the sender number
	 * @return string
	 */
	public String getSenderNumber ()
	{
		return sender_number;
	}
	
	/**
	 * Method used to set the sender number
	 */
	public void setSenderNumber (String sn)
	{
		sender_number = sn;
	}
	
	/**
	 * Method to start the mediaplayer
	 * @param sound position in the selected sound array
	 * @param index {@link #NORMAL_SMS} or {@link #TEMPLATE_SMS}
	 */
	public void startPlayer(int sound, int index)
	 {
		stopPlayer();
		if(index==NORMAL_SMS){
			// sound indexes smiley_sound, which holds seven entries, so only 0 to 6 are valid
			// here; any other value throws ArrayIndexOutOfBoundsException.
			player = MediaPlayer.create(this, smiley_sound[sound]);
		}
		else if(index==TEMPLATE_SMS) {
			// template_sound holds eight entries that all name the same resource, so every valid
			// index from 0 to 7 plays the same sound.
			player = MediaPlayer.create(this, template_sound[sound]);
		}
	 	 // If index is neither NORMAL_SMS nor TEMPLATE_SMS, player is still null from stopPlayer.
	 	 player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		 player.setLooping(false); // Set looping
		 player.start(); 
	 }	
	/**
	 * Method to stop media player.
	 */
	public void stopPlayer() 
	 {
	 	 // A player that is still playing is stopped; a finished one is released all the same.
	 	 if(player != null) 
	 	 {
	 		 if(player.isPlaying())
	 			 player.stop();
	 		 player.release();
	 		 player = null;
	 	 }
	 }
}
