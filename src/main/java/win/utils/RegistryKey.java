package win.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A key of the Windows registry, read by running "reg query" once: its values and its direct subkeys.
 */
public class RegistryKey
{
	private final static String REG_EXECUTABLE = "reg"; //$NON-NLS-1$
	private final static String DELIMITER = "    "; //$NON-NLS-1$
	private final static String KEY_NOT_FOUND = "ERROR: The system was unable to find the specified registry key or value."; //$NON-NLS-1$
	private final static String[] ROOT_KEYS = {"HKEY_LOCAL_MACHINE", "HKEY_CURRENT_USER", "HKEY_CLASSES_ROOT", "HKEY_USERS", "HKEY_CURRENT_CONFIG"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private final static String[] TYPES = {"REG_SZ", "REG_EXPAND_SZ", "REG_MULTI_SZ", "REG_DWORD", "REG_QWORD", "REG_BINARY", "REG_NONE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		"REG_DWORD_BIG_ENDIAN", "REG_LINK", "REG_RESOURCE_LIST", "REG_FULL_RESOURCE_DESCRIPTOR", "REG_RESOURCE_REQUIREMENTS_LIST"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private String keyName;
	private Hashtable values = new Hashtable();
	private Vector subKeyNames = new Vector();

	/**
	 * Opens the key, e.g. HKEY_LOCAL_MACHINE\SYSTEM\CurrentControlSet\Services\Tcpip\Parameters
	 */
	public RegistryKey(String keyName)
		throws RegistryException
	{
		this.keyName = keyName;

		int rootEnd = keyName.indexOf('\\');
		String root = rootEnd == -1 ? keyName : keyName.substring(0, rootEnd);
		boolean isRoot = false;
		for(int i = 0; i < ROOT_KEYS.length; i++)
		{
			isRoot = isRoot || ROOT_KEYS[i].equalsIgnoreCase(root);
		}
		if(!isRoot)
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0010E, new Object[]{root});
		}

		Vector lines = new Vector();
		int exitValue;
		try
		{
			ProcessBuilder builder = new ProcessBuilder(new String[]{REG_EXECUTABLE, "query", keyName}); //$NON-NLS-1$
			builder.redirectErrorStream(true);
			Process process = builder.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			for(String line = reader.readLine(); line != null; line = reader.readLine())
			{
				lines.addElement(line);
			}
			exitValue = process.waitFor();
		}
		catch (IOException ioex)
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0003E, new Object[]{REG_EXECUTABLE});
		}
		catch (InterruptedException iex)
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0003E, new Object[]{REG_EXECUTABLE});
		}

		if(exitValue != 0)
		{
			StringBuffer error = new StringBuffer();
			for(int i = 0; i < lines.size(); i++)
			{
				error.append(' ').append(((String)lines.elementAt(i)).trim());
			}
			String errorText = error.toString().trim();
			if(errorText.equals(KEY_NOT_FOUND))
			{
				throw new RegistryException(WinRegistryMessages.HCVWU0000E, new Object[]{keyName});
			}
			throw new RegistryException(WinRegistryMessages.HCVWU0004E, new Object[]{REG_EXECUTABLE, errorText});
		}

		// The key's own path comes first, then its values, then the path of each direct subkey.
		boolean isKeyPathRead = false;
		for(int i = 0; i < lines.size(); i++)
		{
			String line = (String)lines.elementAt(i);
			if(line.trim().length() == 0)
			{
				continue;
			}
			if(line.startsWith(DELIMITER))
			{
				readValue(line);
			}
			else if(isKeyPathRead)
			{
				subKeyNames.addElement(line.trim());
			}
			isKeyPathRead = true;
		}
	}

	/**
	 * Reads a line "    name    REG_TYPE    data".
	 */
	private void readValue(String line)
		throws RegistryException
	{
		String nameAndRest = line.substring(DELIMITER.length());
		int nameEnd = nameAndRest.indexOf(DELIMITER);
		if(nameEnd == -1)
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0005E, new Object[]{REG_EXECUTABLE, line});
		}
		String name = nameAndRest.substring(0, nameEnd);
		String typeAndData = nameAndRest.substring(nameEnd + DELIMITER.length());
		if(typeAndData.length() == 0 || typeAndData.startsWith(DELIMITER))
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0007E, new Object[]{name, keyName});
		}
		int typeEnd = typeAndData.indexOf(DELIMITER);
		if(typeEnd == -1)
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0006E, new Object[]{REG_EXECUTABLE, line});
		}
		String type = typeAndData.substring(0, typeEnd);
		String data = typeAndData.substring(typeEnd + DELIMITER.length());

		boolean isType = false;
		for(int i = 0; i < TYPES.length; i++)
		{
			isType = isType || TYPES[i].equals(type);
		}
		if(!isType)
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0009E, new Object[]{type});
		}
		if(data.length() == 0 && (type.equals("REG_DWORD") || type.equals("REG_QWORD"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			throw new RegistryException(WinRegistryMessages.HCVWU0008E, new Object[]{name, keyName});
		}

		// reg joins the strings of a REG_MULTI_SZ by \0: each comes back followed by ';'
		if(type.equals("REG_MULTI_SZ") && data.length() > 0) //$NON-NLS-1$
		{
			data = data.replace("\\0", ";") + ";"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		values.put(name.toUpperCase(), data);
	}

	/**
	 * @return the value's data as reg prints it; the strings of a REG_MULTI_SZ each followed by ';'
	 */
	public String getStringValue(String name)
		throws NoSuchValueException
	{
		String data = (String)values.get(name.toUpperCase());
		if(data == null)
		{
			throw new NoSuchValueException(name, keyName);
		}
		return data;
	}

	/**
	 * @return a RegistryKey for each direct subkey
	 */
	public Enumeration getSubKeys()
		throws RegistryException
	{
		Vector subKeys = new Vector();
		for(int i = 0; i < subKeyNames.size(); i++)
		{
			subKeys.addElement(new RegistryKey((String)subKeyNames.elementAt(i)));
		}
		return subKeys.elements();
	}

	/**
	 * @return the last element of the key's path
	 */
	public String getName()
	{
		return keyName.substring(keyName.lastIndexOf('\\') + 1);
	}
}
