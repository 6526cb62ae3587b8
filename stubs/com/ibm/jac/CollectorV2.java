// Stand-in for the collector host's API (com.ibm.jac): the host is not part of this project.
// Only the members that the collector calls are here.
package com.ibm.jac;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The base class of a collector that the host loads and runs.
 */
public abstract class CollectorV2
{
	// The table's name and each column's SQL type and size are the host's: this stand-in keeps only what is read.
	public static class CollectorTable
	{
		private Vector columns = new Vector();

		public CollectorTable(String name)
		{
		}

		public void addColumn(Column column)
		{
			columns.addElement(column);
		}

		public Vector getColumns()
		{
			return columns;
		}

		public static class Column
		{
			private String name;

			public Column(String name, int sqlType, int size)
			{
				this.name = name;
			}

			public String getName()
			{
				return name;
			}
		}
	}

	// The host's tracing: not kept by this stand-in.
	protected void entry(Object object, String methodName)
	{
	}

	protected void exit(Object object, String methodName)
	{
	}

	protected void stackTrace(Throwable throwable, Object object, String methodName)
	{
	}

	protected Message errorMessage(LocalizedException exception)
	{
		return errorMessage(exception.msgId, exception.catalog, exception.defaultText, exception.args);
	}

	/**
	 * The message's text is the catalog's entry for msgId, or the default text where the catalog
	 * is not on the classpath, formatted with the args.
	 */
	protected Message errorMessage(String msgId, String catalog, String defaultText, Object[] args)
	{
		String text = defaultText;
		try
		{
			text = ResourceBundle.getBundle(catalog).getString(msgId);
		}
		catch (MissingResourceException mrex)
		{
		}
		Message message = new Message(null);
		message.messageId = msgId;
		message.text = MessageFormat.format(text, args);
		return message;
	}
}
