package win.utils;

/**
 * The registry key holds no value of the name asked for.
 */
public class NoSuchValueException extends RegistryException
{
	public NoSuchValueException(String valueName, String keyName)
	{
		super(WinRegistryMessages.HCVWU0001E, new Object[]{valueName, keyName});
	}
}
