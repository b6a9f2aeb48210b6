/*
 * Drives the Compose screen, MenuPage, through Robolectric. Each test builds the activity, fills
 * the two text boxes with type, taps buttons by name and then checks the widgets and the last SMS
 * handed to the shadow SmsManager. sent reads that SMS back and dialogShownAndClosed reads the
 * dialogs; other test classes import both. The expected SMS strings are in the encoded form that
 * SmsReceiver.decodeCharacter reverses, so they also pin down the text the receiver reads.
 */
package com.lanretix.mmsgaze;

import static com.lanretix.mmsgaze.Screens.click;
import static com.lanretix.mmsgaze.Screens.nth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

/** Styling, checking and sending a message, and picking its recipient, on the Compose screen (MenuPage). */
@RunWith(RobolectricTestRunner.class)
public class ComposeTest {
	/**
	 * Joins recipient and text with a bar so that one assertion checks both. It returns null when
	 * nothing has been sent since the shadow was cleared, which is how
	 * sendChecksRecipientThenMessageThenSim proves that no send happened.
	 */
	static String sent() {
		ShadowSmsManager.TextSmsParams p = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		return p == null ? null : p.getDestinationAddress() + "|" + p.getText();
	}

	/** Title and message of the dialog on screen, after OK (or No) closes it. */
	static String dialogShownAndClosed(int button) {
		// Takes the newest dialog, so call this right after the tap that opens it. The title and
		// message views are looked up by id inside the dialog's own layout.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		String text = ((TextView) d.findViewById(R.id.title)).getText() + ": " + ((TextView) d.findViewById(R.id.message)).getText();
		// performClick returns true only when the button has a click listener, so a dead button
		// fails here. After the click the dialog must be gone.
		assertTrue(d.findViewById(button).performClick());
		assertFalse(d.isShowing());
		return text;
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * A box that was never given a typeface reports null, which counts as plain text here.
	 */
	private static int style(EditText box) {
		return box.getTypeface() == null ? Typeface.NORMAL : box.getTypeface().getStyle();
	}

	/**
	 * Box 0 is the recipient and box 1 the message, by their order on screen.
	 */
	private static void type(Activity a, String to, String text) {
		nth(a, EditText.class, 0).setText(to);
		nth(a, EditText.class, 1).setText(text);
	}

	@Test
	public void sendsStyledMessageAndShowsSentDialog() {
		MenuPage page = Robolectric.buildActivity(MenuPage.class).setup().get();
		// The spaces around both values are expected to be trimmed away, so the SMS goes to
		// +15550100 and carries hi.
		type(page, " +15550100 ", " hi ");
		click(page, "evSend");
		// default style: no smiley (6), not bold, not italic, black (0), white background (a)
		assertEquals("+15550100|Sent via MMS Gaze. @%$6000zsr", sent());
		assertEquals(str(R.string.message_send_title) + ": " + str(R.string.message_send_alert), dialogShownAndClosed(R.id.OkButton));
	}

	@Test
	public void sendChecksRecipientThenMessageThenSim() {
		// Clears any SMS an earlier test left, so the null at the end proves this test sent
		// nothing.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		// With no SIM the send is refused, but only after both boxes pass. The three taps below
		// check the recipient, then the message, then the card, in that order.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
		        .setSimState(TelephonyManager.SIM_STATE_ABSENT);
		MenuPage page = Robolectric.buildActivity(MenuPage.class).setup().get();
		// A recipient of spaces alone counts as empty, and so does a message of spaces on the next
		// try.
		type(page, "  ", "");
		click(page, "evSend");
		assertEquals(str(R.string.excuse_me) + ": " + str(R.string.recipient_empty), dialogShownAndClosed(R.id.OkButton));
		type(page, "+15550100", "   ");
		click(page, "evSend");
		assertEquals(str(R.string.excuse_me) + ": " + str(R.string.message_empty), dialogShownAndClosed(R.id.OkButton));
		type(page, "+15550100", "hi");
		click(page, "evSend");
		assertEquals(str(R.string.sim_card_alert) + ": " + str(R.string.sim_card_message), dialogShownAndClosed(R.id.OkButton));
		assertNull(sent());
	}

	@Test
	public void barsOpenOneAtATime() {
		MenuPage page = Robolectric.buildActivity(MenuPage.class).setup().get();
		// opens and inBar line up by index. Each button in inBar sits in the bar its opener shows,
		// so the button's parent stands for that bar.
		String[] opens = { "evSmiley", "evFontColor", "evBgColor", "evBgImage" };
		String[] inBar = { "evSmiley_1", "evRed", "evBgRed", "evThumb_1" };
		// The order revisits bars and jumps between them, so opening any bar must close whichever
		// one is open.
		for (int step : new int[] { 0, 1, 2, 3, 0, 3, 1 }) {
			click(page, opens[step]);
			click(page, opens[step]); // a second tap keeps it open
			for (int i = 0; i < inBar.length; i++) {
				View bar = (View) Screens.button(page, inBar[i]).getParent();
				assertEquals(opens[step] + " / " + inBar[i], i == step ? View.VISIBLE : View.GONE, bar.getVisibility());
			}
		}
	}

	@Test
	public void eachChoiceStylesTheBoxAndTheCodeSent() {
		MenuPage page = Robolectric.buildActivity(MenuPage.class).setup().get();
		EditText box = nth(page, EditText.class, 1);
		// Every choice is made before any text is typed, so each one must style the box at once
		// and also be carried into the code that is sent.
		click(page, "evSmiley_3");
		click(page, "evBold");
		click(page, "evItalic");
		click(page, "evFontColor");
		click(page, "evRed");
		click(page, "evBgColor");
		click(page, "evBgBlue");
		// Index 3 of the compound drawables is the bottom one, where the chosen smiley is drawn.
		assertNotNull(box.getCompoundDrawables()[3]);
		assertEquals(Typeface.BOLD_ITALIC, style(box));
		assertEquals(page.getResources().getColor(R.color.red), box.getCurrentTextColor());
		assertEquals(page.getResources().getColor(R.color.blue), ((ColorDrawable) box.getBackground()).getColor());
		// Recipient 5 and text Hi. H is not in the code table, so it reaches the SMS unchanged,
		// while i is sent as r.
		type(page, "5", "Hi");
		click(page, "evSend");
		// smiley 3 sends 2, bold 1, italic 1, red 2, blue h (encoded s)
		assertEquals("5|Sent via MMS Gaze. @%$2112sHr", sent());

		click(page, "evBold"); // bold off, italic stays
		click(page, "evSmiley_7");
		click(page, "evNoColor");
		click(page, "evBgImage");
		click(page, "evThumb_2");
		// Smiley 7 clears the drawable, evNoColor brings the text back to black, and the picked
		// image replaces the blue background.
		assertNull(box.getCompoundDrawables()[3]);
		assertEquals(Typeface.ITALIC, style(box));
		assertEquals(page.getResources().getColor(R.color.black), box.getCurrentTextColor());
		// An image background is a drawable loaded from a resource, not a ColorDrawable, so its
		// resource id is checked instead of a colour.
		assertEquals(R.drawable.bg2, shadowOf(box.getBackground()).getCreatedFromResId());
		click(page, "evSend");
		// no smiley 6, bold 0, italic 1, no colour 0, second image l (encoded o)
		assertEquals("5|Sent via MMS Gaze. @%$6010oHr", sent());
		// A second tap on italic turns it off, which leaves the plain style.
		click(page, "evItalic");
		assertEquals(Typeface.NORMAL, style(box));
	}

	@Test
	public void pickedContactsFirstNumberFillsRecipient() {
		// Registers FakeContacts under the contacts authority, so the picker result below resolves
		// to its contact 7.
		Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
		// Both screens offer the same contact picker. Each is built with the same template intent,
		// and MenuPage is given it too.
		for (Class<? extends Activity> screen : new Class[] { MenuPage.class, TemplatePreview.class }) {
			Activity a = Robolectric.buildActivity(screen, TemplatesTest.preview("birthday", 1)).setup().get();
			click(a, "evContact");
			Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
			assertEquals(Intent.ACTION_PICK, pick.getAction());
			assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
			// Hands back the URI of contact 7 as a contacts picker would. The screen then reads
			// that contact's numbers, and the first one, FakeContacts.FIRST, must land in the
			// recipient box.
			shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
			        new Intent().setData(ContactsContract.Contacts.CONTENT_URI.buildUpon().appendPath("7").build()));
			assertEquals(FakeContacts.FIRST, nth(a, EditText.class, 0).getText().toString());
		}
	}
}
