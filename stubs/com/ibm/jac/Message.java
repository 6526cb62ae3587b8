// Stand-in for the collector host's API (com.ibm.jac): the host is not part of this project.
// Only the members that the collector and its start call are here.
package com.ibm.jac;

import java.util.Vector;

/**
 * What a collector returns: a table's rows (the column names first, then one Object[] per row),
 * or an error message with its id and text.
 */
public class Message
{
	private String tableName;
	private Vector dataVector = new Vector();
	String messageId;
	String text;

	public Message(String tableName)
	{
		this.tableName = tableName;
	}

	public String getTableName()
	{
		return tableName;
	}

	public Vector getDataVector()
	{
		return dataVector;
	}

	public String getMessageId()
	{
		return messageId;
	}

	public String getText()
	{
		return text;
	}
}
