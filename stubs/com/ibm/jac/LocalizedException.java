// Stand-in for the collector host's API (com.ibm.jac): the host is not part of this project.
// Only the members that the collector and win.utils call are here.
package com.ibm.jac;

/**
 * An exception whose message is an entry of a message catalog (a ResourceBundle's class name).
 */
public class LocalizedException extends Exception
{
	String msgId;
	String catalog;
	String defaultText;
	Object[] args;

	public LocalizedException(String msgId, String catalog, String defaultText, Object[] args)
	{
		super(msgId);
		this.msgId = msgId;
		this.catalog = catalog;
		this.defaultText = defaultText;
		this.args = args;
	}
}
