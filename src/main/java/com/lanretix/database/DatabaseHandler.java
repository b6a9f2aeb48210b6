package com.lanretix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to connect with database to save the inbox messages for
 * future purpose.
 */
public class DatabaseHandler extends SQLiteOpenHelper
{
	/**
	 * {@linkplain #DatabaseHandler} DATABASE_VERSION
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * {@linkplain #DatabaseHandler} DATABASE_NAME
	 */
    private static final String DATABASE_NAME = "sms_messages";
    /**
     * {@linkplain #DatabaseHandler} TABLE_MESSAGES
     */
    private static final String TABLE_MESSAGES = "text_messages";

    /**
     * {@linkplain #DatabaseHandler} KEY_ID
     */
    private static final String KEY_ID = "id";
    /**
     * {@linkplain #DatabaseHandler} KEY_SENDER
     */
    private static final String KEY_SENDER = "sender";
    /**
     * {@linkplain #DatabaseHandler} KEY_BODY
     */
    private static final String KEY_BODY = "body";
    /**
     * {@linkplain #DatabaseHandler} KEY_TIME
     */
    private static final String KEY_TIME = "time";
    /**
     * {@linkplain #DatabaseHandler} KEY_READ
     */
    private static final String KEY_READ = "read";
    /**
     * {@linkplain #DatabaseHandler} KEY_NUMBER
     */
    private static final String KEY_NUMBER = "number";
    
    /**
     * constructor
     * @param context
     */
    public DatabaseHandler(Context context)
    {
        // The version is handed to SQLiteOpenHelper; raising DATABASE_VERSION makes onUpgrade run
        // once on databases created with the older number.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it when a row is inserted without one, as
        // addMessage does. time and read are TEXT, so sorting or comparing them is textual.
        String CREATE_MESSAGES_TABLE =  "CREATE TABLE "
                + TABLE_MESSAGES + "("
                + KEY_ID + " INTEGER PRIMARY KEY," 
                + KEY_SENDER + " TEXT," 
                + KEY_BODY + " TEXT," 
                + KEY_TIME + " TEXT," 
                + KEY_READ + " TEXT," 
                + KEY_NUMBER + " TEXT" + ")";
        db.execSQL(CREATE_MESSAGES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion)
    {
        // An upgrade discards every stored message and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGES); // Drop older table if existed
        onCreate(db); // Create tables again
    }
    
    /**
    *
    * Method to add a message to database.
    */
    public void addMessage(TextMessage textMessage)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SENDER, textMessage.getSender()); // text_message sender
        values.put(KEY_BODY, textMessage.getBody()); // text_message body
        values.put(KEY_TIME, textMessage.getTime()); // text_message time
        values.put(KEY_READ, textMessage.getRead()); // text_message read status
        values.put(KEY_NUMBER, textMessage.getNumber()); // text_message Phone Number
        
        // The row id that SQLite assigns is not returned or stored back into textMessage.
        db.insert(TABLE_MESSAGES, null, values);
        db.close();
    }

    /**
     *
     * Method to get a particular message from database.
     */
    public TextMessage getTextMessage(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_MESSAGES, new String[]{KEY_ID,KEY_SENDER, KEY_BODY, KEY_TIME, KEY_READ, KEY_NUMBER},
                KEY_ID + "=?",new String[]{String.valueOf(id)},null,null,null, null);
        // When no row has this id, e.g. after a delete, there is no message to return.
        if(cursor != null && !cursor.moveToFirst())
        {
            cursor.close();
            db.close();
            return null;
        }

        // Column positions follow the projection above: 0 id, 1 sender, 2 body, 3 time, 4 read, 5
        // number.
        TextMessage textMessage = new TextMessage(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5));
        cursor.close();
        db.close();
        return textMessage;
    }
    
    /**
   	 *
   	 * Method to get all messages from database.
   	 */
    public List<TextMessage> getAllMessages()
    {
        List<TextMessage> messageList = new ArrayList<TextMessage>();

        // Ids grow with each insert, so DESC lists the most recently stored message first.
        String selectQuery =  "SELECT  * FROM " + TABLE_MESSAGES + " ORDER BY "+KEY_ID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // The indexes 0 to 5 rely on SELECT * returning columns in the order onCreate declares
        // them.
        if(cursor.moveToFirst()) {
            do {
                TextMessage textMessage = new TextMessage();
                textMessage.setID(Integer.parseInt(cursor.getString(0)));
                textMessage.setSender(cursor.getString(1));
                textMessage.setBody(cursor.getString(2));
                textMessage.setTime(cursor.getString(3));
                textMessage.setRead(cursor.getString(4));
                textMessage.setNumber(cursor.getString(5));
                messageList.add(textMessage);
            } while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return messageList;
    }

    /**
     *
     * Method to update a message; returns the number of rows affected.
     */
    public int updateMessage(TextMessage textMessage)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SENDER, textMessage.getSender());
        values.put(KEY_BODY, textMessage.getBody());
        values.put(KEY_TIME, textMessage.getTime());
        values.put(KEY_READ, textMessage.getRead());
        values.put(KEY_NUMBER, textMessage.getNumber());

        // The row is chosen by textMessage.getID(); a message never given an id carries 0 and
        // matches no row assigned by SQLite.
        return db.update(TABLE_MESSAGES, values, KEY_ID + "= ?", new String[]{String.valueOf(textMessage.getID())});
    }
    
    /*
     * Method used to change the status of read or unread.
     */
    public void update_byID(int id, TextMessage textMessage)
      {
          SQLiteDatabase db = this.getWritableDatabase();
          ContentValues values = new ContentValues();
          values.put(KEY_SENDER, textMessage.getSender());
          values.put(KEY_BODY, textMessage.getBody());
          values.put(KEY_TIME, textMessage.getTime());
          values.put(KEY_READ, textMessage.getRead());
          values.put(KEY_NUMBER, textMessage.getNumber());
          // Unlike updateMessage, the row is chosen by the id argument, not by
          // textMessage.getID(). The id is an int, so it can only form a number in the clause.
          db.update(TABLE_MESSAGES, values, KEY_ID +"=" +id, null);
          db.close();
      }

    /**
	 *
	 * Method to delete a message from database.
	 */
    public void deleteMessage(TextMessage textMessage)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the id of textMessage decides which row goes; its other fields are not compared.
        db.delete(TABLE_MESSAGES, KEY_ID + "= ?", new String[]{String.valueOf(textMessage.getID())});
        db.close();
    }

    /**
     *
     * Method to get count from database.
     */
    public int getMessagesCount()
    {
        // Every row is loaded just to count it; getCount walks the whole result.
        String countQuery = "SELECT  * FROM " + TABLE_MESSAGES;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

}
