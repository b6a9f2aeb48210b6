/*
 * Answers contacts queries in tests, picking the rows by the URI path alone: a contact record, its
 * phone rows or a phone look-up. The write methods change nothing.
 */
package com.lanretix.mmsgaze;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The device's contacts, for the picker's result and the receiver's look-up: contact 7, Anna, with two numbers. */
public class FakeContacts extends ContentProvider {
	static final String FIRST = "+4915112345";

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		String path = uri.getPath();
		// Contact 7 reports that it has a phone number, so the screens go on to fetch its numbers.
		if (path.startsWith("/contacts/7")) {
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "has_phone_number" });
			c.addRow(new Object[] { 7, "1" });
			return c;
		}
		if (path.startsWith("/data/phones")) {
			MatrixCursor c = new MatrixCursor(new String[] { "contact_id", "data1" });
			// args[0] carries the contact id. Both numbers come back in order, so a reader that
			// takes the first row gets FIRST.
			if ("7".equals(args[0])) {
				c.addRow(new Object[] { 7, FIRST });
				c.addRow(new Object[] { 7, "+4930999" });
			}
			return c;
		}
		// Any other path, or a look-up for another number, gets an empty display_name cursor. The
		// receiver then falls back to the number itself, as InboxTest expects for +15550100.
		MatrixCursor c = new MatrixCursor(new String[] { "display_name" });
		if (path.startsWith("/phone_lookup") && FIRST.equals(uri.getLastPathSegment()))
			c.addRow(new Object[] { "Anna" });
		return c;
	}

	@Override public boolean onCreate() { return true; }
	@Override public String getType(Uri uri) { return null; }
	@Override public Uri insert(Uri uri, ContentValues values) { return null; }
	@Override public int delete(Uri uri, String s, String[] a) { return 0; }
	@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
