package win.utils;

import com.ibm.jac.LocalizedException;

/**
 * An error reading the Windows registry, with its message in WinRegistryMessages.
 */
public class RegistryException extends LocalizedException
{
	public RegistryException(String msgId, Object[] args)
	{
		super(msgId, WinRegistryMessages.CLASS_NAME, new WinRegistryMessages().getString(msgId), args);
	}
}
