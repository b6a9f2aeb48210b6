/*
 * Walks the template flow by clicking handlers: each click's started intent is fed to the next
 * built activity, from Templates to TemplateThumb to TemplatePreview. Expected images are looked
 * up by drawable name and compared with the resource ids Robolectric records on loaded drawables.
 * The sending and dialog checks reuse ComposeTest's helpers.
 */
package com.lanretix.mmsgaze;

import static com.lanretix.mmsgaze.ComposeTest.dialogShownAndClosed;
import static com.lanretix.mmsgaze.ComposeTest.sent;
import static com.lanretix.mmsgaze.ComposeTest.str;
import static com.lanretix.mmsgaze.Screens.click;
import static com.lanretix.mmsgaze.Screens.nth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Templates, TemplateThumb and TemplatePreview. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
	/**
	 * The three arrays run in parallel by category index c: the Templates handler, the prefix of
	 * the preview images and the prefix of the thumbnails. They differ only at index 4, "friend"
	 * against "friends".
	 */
	static final String[] HANDLERS = { "evIslamic", "evChristmas", "evEaster", "evBirthday", "evFriendship", "evNewborn",
	        "evNewYear", "evValentine" };
	static final String[] NAMES = { "ramadan", "christmas", "easter", "birthday", "friend", "newborn", "newyear", "valentine" };
	static final String[] THUMBS = { "ramadan", "christmas", "easter", "birthday", "friends", "newborn", "newyear", "valentine" };

	static Intent started(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each click's intent can be read
		// once; a second call gives the next intent or null.
		return shadowOf(a).getNextStartedActivity();
	}

	/** The intent that opens TemplatePreview, taken by tapping through Templates and TemplateThumb. */
	static Intent preview(String category, int thumb) {
		Templates templates = Robolectric.buildActivity(Templates.class).setup().get();
		// The handler is "ev" plus the category with its first letter upper-cased, so "easter"
		// gives evEaster; a category whose handler is named otherwise, such as evIslamic, cannot
		// be reached this way.
		click(templates, "ev" + category.substring(0, 1).toUpperCase() + category.substring(1));
		TemplateThumb thumbs = Robolectric.buildActivity(TemplateThumb.class, started(templates)).setup().get();
		click(thumbs, "evThumb_" + thumb);
		return started(thumbs);
	}

	static int drawable(String name) {
		Resources r = RuntimeEnvironment.getApplication().getResources();
		// getIdentifier returns 0 for a name with no drawable.
		return r.getIdentifier(name, "drawable", "com.lanretix.mmsgaze");
	}

	static int shown(ImageButton b) {
		// getCurrent picks the drawable shown in the button's current state, and its recorded
		// resource id is what gets compared.
		Drawable d = b.getBackground().getCurrent();
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void eightCategoriesOfFourThumbsEachOpenTheirPreview() {
		Templates templates = Robolectric.buildActivity(Templates.class).setup().get();
		// 8 categories times 4 thumbs gives 32 previews checked.
		for (int c = 0; c < HANDLERS.length; c++) {
			click(templates, HANDLERS[c]);
			TemplateThumb thumbs = Robolectric.buildActivity(TemplateThumb.class, started(templates)).setup().get();
			for (int k = 1; k <= 4; k++) {
				// Thumb k of category c shows THUMBS[c] + "_" + k; for c = 3 and k = 2 that is
				// birthday_2.
				assertEquals(drawable(THUMBS[c] + "_" + k), shown((ImageButton) Screens.button(thumbs, "evThumb_" + k)));
				click(thumbs, "evThumb_" + k);
				Intent open = started(thumbs);
				assertEquals(TemplatePreview.class.getName(), open.getComponent().getClassName());
				// For c = 2 and k = 3 the part is "easter_t3_h", so h1, h2 and h3 are the top,
				// center and bottom images. The category extra is zero-based c, while sub_category
				// is the one-based k.
				String part = NAMES[c] + "_t" + k + "_h";
				assertEquals(drawable(part + 1), open.getIntExtra("top_image", 0));
				assertEquals(drawable(part + 2), open.getIntExtra("center_image", 0));
				assertEquals(drawable(part + 3), open.getIntExtra("bottom_image", 0));
				assertEquals(String.valueOf(c), open.getStringExtra("category"));
				assertEquals(String.valueOf(k), open.getStringExtra("sub_category"));
			}
		}
		TemplatePreview preview = Robolectric.buildActivity(TemplatePreview.class, preview("easter", 3)).setup().get();
		// ImageButton extends ImageView, so this zero-based count of ImageViews also counts the
		// buttons; index 1 is the title image.
		assertEquals(drawable("eastertitle"), shadowOf(nth(preview, ImageView.class, 1).getDrawable()).getCreatedFromResId());
		assertEquals(drawable("easter_t3_h1"), shown(nth(preview, ImageButton.class, 5)));
		assertEquals(drawable("easter_t3_h3"), shown(nth(preview, ImageButton.class, 6)));
		// The center image is not an ImageButton: it is the background of the second EditText, the
		// message box.
		EditText box = nth(preview, EditText.class, 1);
		assertEquals(drawable("easter_t3_h2"), shadowOf(box.getBackground()).getCreatedFromResId());
		// The box is sized to the intrinsic size of the center drawable.
		assertEquals(box.getBackground().getIntrinsicWidth(), box.getLayoutParams().width);
		assertEquals(box.getBackground().getIntrinsicHeight(), box.getLayoutParams().height);
	}

	@Test
	public void sendsTemplateCodeCategoryThumbAndText() {
		// Birthday is category index 3, and this opens its first thumb.
		TemplatePreview preview = Robolectric.buildActivity(TemplatePreview.class, preview("birthday", 1)).setup().get();
		// EditText 0 takes the recipient and EditText 1 the message.
		nth(preview, EditText.class, 0).setText("+15550100");
		nth(preview, EditText.class, 1).setText("Happy");
		click(preview, "evSend");
		// "#>)" + category 3 + thumb 1 + "000" + "Happy", encoded
		assertEquals("+15550100|Sent via MMS Gaze. @%!31000Hzkkb", sent());
		// The dialog helper gives "title: message" and closes the dialog with OkButton.
		assertEquals(str(R.string.message_send_title) + ": " + str(R.string.message_send_alert), dialogShownAndClosed(R.id.OkButton));
	}

	@Test
	public void templateSendChecksRecipientThenMessageThenSim() {
		// This starts with no recorded message, so the final assertNull shows that none of the
		// three clicks sent anything.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
		        .setSimState(TelephonyManager.SIM_STATE_ABSENT);
		TemplatePreview preview = Robolectric.buildActivity(TemplatePreview.class, preview("valentine", 4)).setup().get();
		// Each click fills one more field, so the order of the dialogs follows the order of the
		// checks: recipient, then message, then SIM.
		click(preview, "evSend");
		assertEquals(str(R.string.excuse_me) + ": " + str(R.string.recipient_empty), dialogShownAndClosed(R.id.OkButton));
		nth(preview, EditText.class, 0).setText("+15550100");
		click(preview, "evSend");
		assertEquals(str(R.string.excuse_me) + ": " + str(R.string.message_empty), dialogShownAndClosed(R.id.OkButton));
		nth(preview, EditText.class, 1).setText("Love");
		click(preview, "evSend");
		assertEquals(str(R.string.sim_card_alert) + ": " + str(R.string.sim_card_message), dialogShownAndClosed(R.id.OkButton));
		assertNull(sent());
	}
}
