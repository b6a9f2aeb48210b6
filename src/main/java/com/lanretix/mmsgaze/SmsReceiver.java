package com.lanretix.mmsgaze;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.lanretix.data.CustomData;
import com.lanretix.database.DatabaseHandler;
import com.lanretix.database.TextMessage;

import java.text.DateFormat;
import java.util.Date;

/**
 * Receives the SMS that MenuPage and TemplatePreview send: the introduction followed by the
 * encoded header and text. The rest is decoded, stored unread for the Inbox, its sound is played
 * and a notification opens the Inbox. Any other SMS is left alone.
 */
public class SmsReceiver extends BroadcastReceiver {
	private final String SMS_INTRODUCTION = "Sent via MMS Gaze. ";
	private final String SMS_CODE = "#>+";
	private final String SMS_CODE_TEMPLATE = "#>)";
	private final int NOTIFICATION_ID = 1;
	private final int NORMAL_SMS = 0;
	private final int TEMPLATE_SMS = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		if (parts == null || parts.length == 0)
			return;
		StringBuilder text = new StringBuilder();
		for (SmsMessage part : parts)
			text.append(part.getMessageBody());
		String body = text.toString();
		if (!body.startsWith(SMS_INTRODUCTION))
			return;

		String msg = body.substring(SMS_INTRODUCTION.length());
		StringBuilder decoded = new StringBuilder(msg.length());
		for (int i = 0; i < msg.length(); i++)
			decoded.append(decodeCharacter(msg.charAt(i)));
		msg = decoded.toString();

		// The Inbox shows the text from character 8, after the 3-character code and 5 style fields.
		int index;
		if (msg.length() >= 8 && msg.startsWith(SMS_CODE))
			index = NORMAL_SMS;
		else if (msg.length() >= 8 && msg.startsWith(SMS_CODE_TEMPLATE))
			index = TEMPLATE_SMS;
		else
			return;

		String number = parts[0].getOriginatingAddress();
		String time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
		        .format(new Date(parts[0].getTimestampMillis()));
		String sender = contactName(context, number);

		DatabaseHandler db = new DatabaseHandler(context);
		db.addMessage(new TextMessage(sender, msg, time, "1", number));
		db.close();

		// Character 3 is the smiley digit of a styled message, or the category of a template.
		((CustomData) context.getApplicationContext()).startPlayer(Character.digit(msg.charAt(3), 10), index);

		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, Inbox.class),
		        PendingIntent.FLAG_UPDATE_CURRENT);
		Notification n = new Notification.Builder(context)
		        .setSmallIcon(R.drawable.icon)
		        .setTicker(sender)
		        .setContentTitle(context.getString(R.string.app_name))
		        .setContentText(sender)
		        .setContentIntent(open)
		        .setAutoCancel(true)
		        .build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, n);
	}

	/**
	 * The display name of the contact that holds this number, or the number itself.
	 */
	private String contactName(Context context, String number) {
		Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		Cursor c = context.getContentResolver().query(uri, new String[] { PhoneLookup.DISPLAY_NAME }, null, null, null);
		if (c == null)
			return number;
		try {
			return c.moveToFirst() ? c.getString(0) : number;
		}
		finally {
			c.close();
		}
	}

	/**
	 * The inverse of encodeCharacter in MenuPage and TemplatePreview: the four symbols come back
	 * as the header's symbols, lowercase letters as the reversed alphabet, anything else unchanged.
	 */
	private char decodeCharacter(char c) {
		String uniform[] = { "#", ">", "+", ")", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
		        "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };
		String disorder[] = { "@", "%", "$", "!", "z", "y", "x", "w", "v", "u", "t", "s", "r", "q", "p", "o", "n",
		        "m", "l", "k", "j", "i", "h", "g", "f", "e", "d", "c", "b", "a" };
		for (int i = 0; i < disorder.length; i++) {
			if (c == disorder[i].charAt(0))
				return uniform[i].charAt(0);
		}
		return c;
	}
}
