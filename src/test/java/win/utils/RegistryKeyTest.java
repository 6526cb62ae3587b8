/*
 * Checks RegistryKey against the registry file that the reg command on PATH reads, which is
 * rewritten from the sample before each test. The tests cover value lookup, subkey order and the
 * message id of each failure. A RegistryException's message is its msgId, so failures are compared
 * by id.
 */
package win.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;

import org.junit.Before;
import org.junit.Test;

import win.any.DhcpClientConfigV1Test;

public class RegistryKeyTest
{
	private final static String PARAMETERS = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters"; //$NON-NLS-1$

	@Before
	public void setUp()
		throws Exception
	{
		// Replacing the empty string with itself writes the sample unchanged, which also restores
		// the file that testErrors deletes.
		DhcpClientConfigV1Test.writeRegistry("", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * If the key opens without error, fail throws, so the null return is never reached.
	 */
	private static String errorOpening(String keyName)
	{
		try
		{
			new RegistryKey(keyName);
		}
		catch (RegistryException rex)
		{
			return rex.getMessage();
		}
		fail(keyName);
		return null;
	}

	@Test
	public void testValues()
		throws Exception
	{
		RegistryKey key = new RegistryKey(PARAMETERS);
		// Names match regardless of case, because RegistryKey stores and looks them up
		// upper-cased.
		assertEquals("WS0042", key.getStringValue("hostNAME")); //$NON-NLS-1$ //$NON-NLS-2$
		// A REG_DWORD comes back as the text reg prints, not as a number.
		assertEquals("0x1", key.getStringValue("UseDomainNameDevolution")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", key.getStringValue("SearchList")); //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			key.getStringValue("Domain2"); //$NON-NLS-1$
			fail();
		}
		catch (NoSuchValueException nsvex)
		{
			assertEquals(WinRegistryMessages.HCVWU0001E, nsvex.getMessage());
		}

		key = new RegistryKey(PARAMETERS + "\\Interfaces\\{5E2A3B71-8C4D-4F1A-9B2E-1D3C5A7F9E01}"); //$NON-NLS-1$
		// Each string of a REG_MULTI_SZ is followed by ';', so a one-address list ends in ';' too.
		assertEquals("192.168.10.5;", key.getStringValue("IPAddress")); //$NON-NLS-1$ //$NON-NLS-2$
		key = new RegistryKey("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\NetBT\\Parameters\\Interfaces\\Tcpip_{5E2A3B71-8C4D-4F1A-9B2E-1D3C5A7F9E01}"); //$NON-NLS-1$
		assertEquals("192.168.10.20;192.168.10.21;192.168.10.22;", key.getStringValue("NameServerList")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void testSubKeys()
		throws Exception
	{
		Enumeration subKeys = new RegistryKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\NetworkCards").getSubKeys(); //$NON-NLS-1$
		RegistryKey card = (RegistryKey)subKeys.nextElement();
		assertEquals("1", card.getName()); //$NON-NLS-1$
		assertEquals("El90x1", card.getStringValue("ServiceName")); //$NON-NLS-1$ //$NON-NLS-2$
		card = (RegistryKey)subKeys.nextElement();
		assertEquals("2", card.getName()); //$NON-NLS-1$
		assertEquals("E100B1", card.getStringValue("ServiceName")); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(subKeys.hasMoreElements());
	}

	@Test
	public void testErrors()
		throws Exception
	{
		assertEquals(WinRegistryMessages.HCVWU0000E, errorOpening(PARAMETERS + "\\NoSuchKey")); //$NON-NLS-1$
		// The unknown root is rejected before reg is run.
		assertEquals(WinRegistryMessages.HCVWU0010E, errorOpening("HKEY_NOWHERE\\SYSTEM")); //$NON-NLS-1$
		// reg that fails for another reason: here, a registry file that isn't there
		Files.delete(Paths.get(System.getenv("REGISTRY_FILE"))); //$NON-NLS-1$
		// With no file, reg exits non-zero with text other than the not-found line.
		assertEquals(WinRegistryMessages.HCVWU0004E, errorOpening(PARAMETERS));
	}
}
