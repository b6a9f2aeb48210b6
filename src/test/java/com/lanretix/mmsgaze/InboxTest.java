/*
 * Follows a message end to end. composed and templated build real SMS text on the sending screens,
 * deliver turns it into a PDU broadcast that SmsReceiver handles, and the tests then check the
 * store, the notification, the sound, the Inbox list and InboxPreview. Setup gives every
 * MediaPlayer a one-second length and registers FakeContacts, so sender names resolve and sounds
 * can play and finish. Each broadcast is followed by idling the main looper, where the receiver
 * runs.
 */
package com.lanretix.mmsgaze;

import static com.lanretix.mmsgaze.Screens.click;
import static com.lanretix.mmsgaze.Screens.field;
import static com.lanretix.mmsgaze.Screens.nth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanretix.database.DatabaseHandler;
import com.lanretix.database.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Receiving a message, the Inbox and the message preview. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void device() {
		// Any data source reports 1000 ms, so the shadow player can prepare and start, and it
		// completes once enough idle time passes.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
	}

	/** Delivers a GSM SMS-DELIVER PDU with UCS2 text from an international number. */
	private void deliver(String from, String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// The digits without the plus; their count is written next as the address length.
		String digits = from.replace("+", "");
		pdu.write(0x00);
		pdu.write(0x04);
		pdu.write(digits.length());
		pdu.write(0x91);
		// An odd count gets an F pad so that the digits can be packed in pairs.
		String padded = digits.length() % 2 == 0 ? digits : digits + "F";
		for (int i = 0; i < padded.length(); i += 2)
			pdu.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
		pdu.writeBytes(new byte[] { 0x00, 0x08, 0x62, 0x21, 0x61, 0x41, 0x00, 0x00, 0x00 });
		// The text goes as UTF-16 big-endian, preceded by its byte length, so hi gives a length of
		// 4.
		byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
		pdu.write(ud.length);
		pdu.writeBytes(ud);
		Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		// getMessagesFromIntent in SmsReceiver reads the pdus and format extras back.
		sms.putExtra("pdus", new Object[] { pdu.toByteArray() });
		sms.putExtra("format", "3gpp");
		app.sendBroadcast(sms);
		// Broadcasts are delivered on the main looper, so idling it runs onReceive before the test
		// reads the store.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the Compose screen really sends for "hi there" with the second smiley on red. */
	private String composed() {
		// A fresh page starts from the default style, so only the smiley and background picked
		// here differ from it.
		MenuPage page = Robolectric.buildActivity(MenuPage.class).setup().get();
		nth(page, EditText.class, 0).setText(FakeContacts.FIRST);
		nth(page, EditText.class, 1).setText("hi there");
		click(page, "evSmiley_2");
		click(page, "evBgColor");
		click(page, "evBgRed");
		click(page, "evSend");
		// Returns the encoded text the page handed to SmsManager, which is exactly what deliver
		// then broadcasts.
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
	}

	private String templated() {
		TemplatePreview preview = Robolectric.buildActivity(TemplatePreview.class, TemplatesTest.preview("birthday", 1)).setup().get();
		nth(preview, EditText.class, 0).setText("+15550100");
		nth(preview, EditText.class, 1).setText("Happy");
		click(preview, "evSend");
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
	}

	private List<TextMessage> stored() {
		return new DatabaseHandler(app).getAllMessages();
	}

	private static ListView list(Inbox inbox) {
		ListView list = nth(inbox, ListView.class, 0);
		// Robolectric does not lay views out by itself, so the list is measured and laid out here
		// to create its row views before getChildAt.
		list.measure(0, 0);
		list.layout(0, 0, 320, 400);
		return list;
	}

	private static int unreadMark(ListView list, int row) {
		// The mark is the image shown by the row's is_read button; rows are in list order, newest
		// first.
		return TemplatesTest.shown((ImageButton) list.getChildAt(row).findViewById(R.id.is_read));
	}

	private MediaPlayer player(Object owner) {
		return (MediaPlayer) field(owner, "player");
	}

	@Test
	public void receivedMessageIsDecodedStoredAnnouncedAndPlayed() {
		String sms = composed();
		deliver(FakeContacts.FIRST, sms);
		List<TextMessage> all = stored();
		assertEquals(1, all.size());
		TextMessage m = all.get(0);
		assertEquals("Anna", m.getSender());
		// The body is stored decoded: smiley 2 is sent as 1 and red as c, followed by the text.
		assertEquals("#>+1000chi there", m.getBody());
		assertEquals("1", m.getRead());
		assertEquals(FakeContacts.FIRST, m.getNumber());
		// The time is formatted from the PDU timestamp, so only its presence is checked.
		assertFalse(m.getTime().isEmpty());

		// Notification id 1 is the one the receiver posts, and tapping it must start Inbox.
		Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Inbox.class.getName(), opens.getComponent().getClassName());
		// The application holds the player; smiley code 1 plays the laugh sound.
		MediaPlayer p = player(app);
		assertTrue(p.isPlaying());
		assertEquals(R.raw.laugh, shadowOf(p).getSourceResId());

		// The next message releases the sound still playing; opening the Inbox, one that ended.
		deliver(FakeContacts.FIRST, sms);
		// After this check, p moves on to the second message's player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
		p = player(app);
		// Two seconds pass the one-second length set in device, so the second sound has ended
		// before the Inbox opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(p.isPlaying());
		Robolectric.buildActivity(Inbox.class).setup();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
	}

	@Test
	public void receiverDecodesTemplatesAndLeavesOtherSmsAlone() {
		// The first SMS lacks the introduction. The second has it but fewer than 8 characters
		// follow, so neither is stored or announced.
		deliver("+15550100", "Hello, see you at 8");
		deliver("+15550100", "Sent via MMS Gaze. hello");
		assertTrue(stored().isEmpty());
		assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1));

		// The template code #>) is accepted. No contact holds +15550100, so the number becomes the
		// sender.
		deliver("+15550100", templated());
		assertEquals("#>)31000Happy", stored().get(0).getBody());
		assertEquals("+15550100", stored().get(0).getSender());
		// Character 3 of the body, the category 3, goes to startPlayer with the template index,
		// and the general template sound plays.
		assertEquals(R.raw.general_template, shadowOf(player(app)).getSourceResId());
	}

	@Test
	public void inboxListsNewestFirstOpensAndDeletes() {
		deliver(FakeContacts.FIRST, composed());
		deliver("+15550100", templated());
		Inbox inbox = Robolectric.buildActivity(Inbox.class).setup().get();
		// The header box shows the number of stored messages.
		assertEquals("Inbox(2)", nth(inbox, EditText.class, 0).getText().toString());
		ListView list = list(inbox);
		assertEquals(2, list.getChildCount());
		// The template, delivered last, is row 0.
		assertEquals("+15550100", ((TextView) list.getChildAt(0).findViewById(R.id.sender)).getText().toString());
		// Rows show the text with the 8-character code and style prefix removed.
		assertEquals("Happy", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());
		assertEquals("hi there", ((TextView) list.getChildAt(1).findViewById(R.id.message)).getText().toString());
		assertEquals(R.drawable.message, unreadMark(list, 1));

		// Opening row 1 starts InboxPreview with the sender and the full stored body. It also
		// marks only that message read by setting its flag to 0.
		assertTrue(list.getChildAt(1).performClick());
		Intent open = shadowOf(inbox).getNextStartedActivity();
		assertEquals(InboxPreview.class.getName(), open.getComponent().getClassName());
		assertEquals("Anna", open.getStringExtra("sender"));
		assertEquals("#>+1000chi there", open.getStringExtra("specifier"));
		assertEquals("0", stored().get(1).getRead());
		assertEquals("1", stored().get(0).getRead());

		// A new Inbox reads the store again, so the marks now follow the changed flags.
		inbox = Robolectric.buildActivity(Inbox.class).setup().get();
		list = list(inbox);
		assertEquals(R.drawable.message, unreadMark(list, 0));
		assertNotEquals(R.drawable.message, unreadMark(list, 1));
		// Deleting row 0 removes the template from both the store and the list, and the header
		// count drops.
		assertTrue(list.getChildAt(0).findViewById(R.id.delete_image).performClick());
		assertEquals("Inbox(1)", nth(inbox, EditText.class, 0).getText().toString());
		assertEquals(1, stored().size());
		assertEquals("Anna", stored().get(0).getSender());
		// The list is laid out again so that the remaining row can be read.
		list = list(inbox);
		assertEquals(1, list.getChildCount());
		assertEquals("hi there", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());

		// A message already gone from the store still leaves the list.
		new DatabaseHandler(app).deleteMessage(stored().get(0));
		assertTrue(list.getChildAt(0).findViewById(R.id.delete_image).performClick());
		assertEquals("Inbox(0)", nth(inbox, EditText.class, 0).getText().toString());
	}

	/**
	 * Opens the Inbox, taps the given row and starts InboxPreview with the intent the tap
	 * produced.
	 */
	private ActivityController<InboxPreview> openRow(int row) {
		Inbox inbox = Robolectric.buildActivity(Inbox.class).setup().get();
		list(inbox).getChildAt(row).performClick();
		return Robolectric.buildActivity(InboxPreview.class, shadowOf(inbox).getNextStartedActivity()).setup();
	}

	@Test
	public void previewShowsStyleRepliesAndGoesBack() {
		deliver(FakeContacts.FIRST, composed());
		deliver("+15550100", templated());
		// Row 1 is the composed message and row 0 the template.
		InboxPreview preview = openRow(1).get();
		assertEquals("Anna", nth(preview, EditText.class, 0).getText().toString());
		EditText box = nth(preview, EditText.class, 1);
		assertEquals("hi there", box.getText().toString());
		// Smiley code 1 shows the smiliey2 drawable at the bottom of the box, and background code
		// c shows red.
		assertEquals(R.drawable.smiliey2, shadowOf(box.getCompoundDrawables()[3]).getCreatedFromResId());
		assertEquals(preview.getResources().getColor(R.color.red), ((ColorDrawable) box.getBackground()).getColor());

		// Reply starts MenuPage, which puts the sender's number in the recipient box.
		click(preview, "evReply");
		Intent reply = shadowOf(preview).getNextStartedActivity();
		MenuPage page = Robolectric.buildActivity(MenuPage.class, reply).setup().get();
		assertEquals(FakeContacts.FIRST, nth(page, EditText.class, 0).getText().toString());

		ActivityController<InboxPreview> template = openRow(0);
		preview = template.get();
		// The stored template body brings back the images of the birthday template 1 that was
		// sent: two image buttons and the text box background.
		assertEquals(R.drawable.birthday_t1_h1, TemplatesTest.shown(nth(preview, ImageButton.class, 4)));
		assertEquals(R.drawable.birthday_t1_h2, shadowOf(nth(preview, EditText.class, 1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.birthday_t1_h3, TemplatesTest.shown(nth(preview, ImageButton.class, 5)));
		assertEquals("Happy", nth(preview, EditText.class, 1).getText().toString());
		// The template's music loops. Pausing the activity pauses it, and resuming plays it again.
		MediaPlayer music = player(preview);
		assertTrue(music.isPlaying() && music.isLooping());
		assertEquals(R.raw.birthday_bg, shadowOf(music).getSourceResId());
		template.pause();
		assertFalse(music.isPlaying());
		template.resume();
		assertTrue(music.isPlaying());

		// Back finishes the preview, releases its player and returns to the Inbox.
		preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(preview.isFinishing());
		assertNull(player(preview));
		assertEquals(Inbox.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

		// Left by Home and then destroyed, the paused music is released.
		template = openRow(0);
		music = player(template.get());
		// Home leaves the preview paused and stopped; destroying it must still release the player.
		template.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void previewReadsEachStyleField() {
		// Each specifier sets every style field. 5111j is smiley 5, bold, italic, text colour 1
		// and background j; 6010o is no smiley, italic only, colour 0 and background o; 0100a is
		// smiley 0, bold only, colour 0 and white.
		String[] specifiers = { "#>+5111jX", "#>+6010oX", "#>+0100aX" };
		// Smiley code n shows the smiliey drawable numbered n+1, and 6 shows blank.
		int[] smileys = { R.drawable.smiliey6, R.drawable.blank, R.drawable.smiliey1 };
		int[] styles = { Typeface.BOLD_ITALIC, Typeface.ITALIC, Typeface.BOLD };
		int[] text = { R.color.maroon, R.color.black, R.color.black };
		for (int i = 0; i < specifiers.length; i++) {
			InboxPreview preview = Robolectric.buildActivity(InboxPreview.class, new Intent().putExtra("sender", "Bo")
			        .putExtra("specifier", specifiers[i])).setup().get();
			EditText box = nth(preview, EditText.class, 1);
			assertEquals(smileys[i], shadowOf(box.getCompoundDrawables()[3]).getCreatedFromResId());
			assertEquals(styles[i], box.getTypeface().getStyle());
			assertEquals(preview.getResources().getColor(text[i]), box.getCurrentTextColor());
			assertEquals("X", box.getText().toString());
		}
		// j is the tenth colour, o the fifth image, a white
		InboxPreview purple = Robolectric.buildActivity(InboxPreview.class, new Intent().putExtra("sender", "Bo")
		        .putExtra("specifier", specifiers[0])).setup().get();
		assertEquals(purple.getResources().getColor(R.color.purple), ((ColorDrawable) nth(purple, EditText.class, 1).getBackground()).getColor());
		InboxPreview image = Robolectric.buildActivity(InboxPreview.class, new Intent().putExtra("sender", "Bo")
		        .putExtra("specifier", specifiers[1])).setup().get();
		assertEquals(R.drawable.bg5, shadowOf(nth(image, EditText.class, 1).getBackground()).getCreatedFromResId());
	}
}
