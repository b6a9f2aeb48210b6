package com.lanretix.database;

/**
 * This class is used to get the text message.
 *
 */
public class TextMessage
{
    /**
     * message id
     */
	int _id;
    /**
     * message fields
     */
	String _sender, _body, _time, _read, _number;
    /**
     * Empty constructor
     */
    public TextMessage(){}
    /**
     * constructor
     * @param id {@linkplain #getID} int id
     * @param sender {@linkplain #getSender} sender
     * @param body {@linkplain #getBody} body
     * @param number {@linkplain #setNumber} number
     * @param read {@linkplain #setRead}  read
     * @param time {@linkplain #setTime}  time
     */
    public TextMessage(int id, String sender, String body, String time, String read, String number){
        // Used for rows read back from the database, where the id is already known.
        this._id = id;
        this._sender = sender;
        this._body = body;
        this._time = time;
        this._read = read;
        this._number = number;
    }
    /**
     * constructor
     * @param sender  sett  sender
     * @param body  set body
     * @param read  set read
     * @param time  set time
     * @param num  set number
     */
    public TextMessage( String sender, String body, String time, String read, String num){
        // Used for messages not stored yet; _id stays 0 until setID is called.
        this._sender = sender;
        this._body = body;
        this._time = time;
        this._read = read;
        this._number = num;
    }
   /**
     * Method used to get the id
     * @return int type
     */
    public int getID()
    {
        // Returns 0 for a message built with the empty or five-argument constructor and never
        // given an id.
        return this._id;
    }

    /**
     * Method used to set the id
     * @param id
     */
    public void setID(int id)
    {
        this._id = id;
    }

    /**
     * Method used to get the sender
     * @return string
     */
    public String getSender()
    {
        return this._sender;
    }

    /**
     * Method used to set the sender
     */
    public void setSender(String sender)
    {
        this._sender = sender;
    }

    /**
     * Method used to get the body
     * @return string
     */
    public String getBody()
    {
        return this._body;
    }

    /**
     * Method used to set the body
     */
    public void setBody(String body)
    {
        this._body = body;
    }
 
    /**
     * Method used to get the time
     * @return string
     */
    public String getTime()
    {
        return this._time;
    }

    /**
     * Method used to set the time
     */
    public void setTime(String time)
    {
        this._time = time;
    }
    
    /**
     * Method used to get the read status
     * @return string
     */
    public String getRead()
    {
        // The read status is a string and is stored unchanged in the TEXT column read.
        return this._read;
    }

    /**
     * Method used to set the read status
     */
    public void setRead(String read)
    {
        this._read = read;
    }
    
    /**
     * Method used to get the number
     * @return string
     */
    public String getNumber()
    {
        return this._number;
    }

    /**
     * Method used to set the number
     */
    public void setNumber(String number)
    {
        this._number = number;
    }
}
