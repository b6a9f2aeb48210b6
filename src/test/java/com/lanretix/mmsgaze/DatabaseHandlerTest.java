/*
 * Exercises DatabaseHandler on the test application's database. Three messages are added, then
 * read back, updated by object and by id, and deleted, with the count and the order checked after
 * each step. The bodies use the decoded form that the receiver stores.
 */
package com.lanretix.mmsgaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanretix.database.DatabaseHandler;
import com.lanretix.database.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The message store. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
	/**
	 * Robolectric gives each test a fresh application, so this handler's store starts empty.
	 */
	private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

	@Test
	public void addsListsNewestFirstUpdatesAndDeletes() {
		db.addMessage(new TextMessage("Anna", "#>+6000aone", "t1", "1", "+111"));
		db.addMessage(new TextMessage("Bo", "#>+6000atwo", "t2", "1", "+222"));
		db.addMessage(new TextMessage("Cy", "#>+6000athree", "t3", "1", "+333"));
		assertEquals(3, db.getMessagesCount());

		List<TextMessage> all = db.getAllMessages();
		// getAllMessages lists the newest first: Cy, added last, comes first and has the higher
		// id.
		assertEquals("Cy", all.get(0).getSender());
		assertEquals("Anna", all.get(2).getSender());
		assertTrue(all.get(0).getID() > all.get(1).getID());

		TextMessage bo = db.getTextMessage(all.get(1).getID());
		assertEquals("#>+6000atwo", bo.getBody());
		assertEquals("t2", bo.getTime());
		assertEquals("+222", bo.getNumber());

		bo.setRead("0");
		assertEquals(1, db.updateMessage(bo));
		assertEquals("0", db.getTextMessage(bo.getID()).getRead());
		// A message that was never stored matches no id, so updateMessage reports zero rows
		// changed.
		assertEquals(0, db.updateMessage(new TextMessage("Nobody", "x", "t", "0", "+0")));

		// update_byID takes the id separately. Only that row changes, as the unchanged flag 1 on
		// the last row shows.
		db.update_byID(all.get(0).getID(), new TextMessage("Cy", "#>+6000athree", "t3", "0", "+333"));
		assertEquals("0", db.getTextMessage(all.get(0).getID()).getRead());
		assertEquals("1", db.getTextMessage(all.get(2).getID()).getRead());

		db.deleteMessage(bo);
		assertNull(db.getTextMessage(bo.getID()));
		assertEquals(2, db.getMessagesCount());
		all = db.getAllMessages();
		assertEquals("Cy", all.get(0).getSender());
		assertEquals("Anna", all.get(1).getSender());
	}
}
