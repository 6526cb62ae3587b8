package win.any;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ibm.jac.Message;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Timestamp;

import org.junit.Test;

import win.utils.RegistryKey;

public class DhcpClientConfigV1Test
{
	// The DHCP adapter's LeaseObtainedTime and LeaseTerminatesTime in stubs/sample.reg, in seconds
	private final static Timestamp OBTAINED = new Timestamp(0x6b0e7e80L * 1000);
	private final static Timestamp EXPIRES = new Timestamp(0x6b190a80L * 1000);

	/**
	 * Writes stubs/sample.reg, with one line replaced, to the registry file (REGISTRY_FILE) that stubs/reg reads.
	 */
	public static void writeRegistry(String line, String replacement)
		throws IOException
	{
		// String.replace matches literally and replaces every occurrence; writeRegistry("", "")
		// writes the sample unchanged.
		String sample = new String(Files.readAllBytes(Paths.get("stubs", "sample.reg")), StandardCharsets.UTF_8); //$NON-NLS-1$ //$NON-NLS-2$
		// REGISTRY_FILE must be set or Paths.get fails. The file is overwritten on each call, so
		// every test starts from the sample plus its own change.
		Files.write(Paths.get(System.getenv("REGISTRY_FILE")), sample.replace(line, replacement).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
	}

	/**
	 * Row 0 holds the column names; data rows start at index 1.
	 */
	private static Object[] row(Message message, int index)
	{
		return (Object[])message.getDataVector().elementAt(index);
	}

	@Test
	public void testCollectXpLayout()
		throws IOException
	{
		// Restores the sample, since other tests leave the file changed or deleted.
		writeRegistry("", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Message[] messages = new DhcpClientConfigV1().executeV2();

		assertEquals(2, messages.length);
		assertEquals("WIN_DHCP_IP_CONFIG_V1", messages[0].getTableName()); //$NON-NLS-1$
		assertArrayEquals(new Object[]{"HOST_NAME", "PRIMARY_DNS_SUFFIX", "NODE_TYPE", "IP_ROUTING_ENABLED", "WINS_PROXY_ENABLED", "DNS_SUFFIX_SEARCH_LIST"}, row(messages[0], 0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		// The flags must be Short: an Integer 0 is not equal to (short)0, so assertArrayEquals
		// would fail.
		assertArrayEquals(new Object[]{"WS0042", "corp.example.com", "Hybrid", (short)0, (short)1, "corp.example.com,lab.example.com,dhcp.example.net,example.com"}, row(messages[0], 1)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals(2, messages[0].getDataVector().size());

		assertEquals("WIN_DHCP_CLIENT_CONFIG_V1", messages[1].getTableName()); //$NON-NLS-1$
		assertArrayEquals(new Object[]{"CONNECTION_NAME", "DNS_SUFFIX", "DHCP_ENABLED", "AUTOCONFIG_ENABLED", "IP_ADDRESS", "SUBNET_MASK", "DEFAULT_GATEWAY", "DHCP_SERVER", "DNS_SERVERS", "PRIMARY_WINS_SERVER", "SECONDARY_WINS_SERVERS", "LEASE_OBTAINED", "LEASE_EXPIRES"}, row(messages[1], 0)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
		// The static adapter: its own values, the WINS list split into primary and secondary servers.
		assertArrayEquals(new Object[]{"Local Area Connection", "lab.example.com", (short)0, (short)0, "192.168.10.5", "255.255.255.0", "192.168.10.1", null, "192.168.10.2,192.168.10.3", "192.168.10.20", "192.168.10.21,192.168.10.22", null, null}, row(messages[1], 1)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		// The DHCP adapter: the Dhcp* values, the mask and the suffix from the options' RegLocation.
		assertArrayEquals(new Object[]{"Wireless Network Connection", "dhcp.example.net", (short)1, (short)1, "10.0.0.57", "255.255.0.0", "10.0.0.1", "10.0.0.1", "10.0.0.2,10.0.0.3", "10.0.0.20", null, OBTAINED, EXPIRES}, row(messages[1], 2)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		// The header row plus one row per adapter.
		assertEquals(3, messages[1].getDataVector().size());

		// No primary DNS suffix, set or from DHCP: the suffix is empty.
		writeRegistry("\"Domain\"=\"corp.example.com\"\r\n\"DhcpDomain\"=\"dhcp.example.net\"\r\n", ""); //$NON-NLS-1$ //$NON-NLS-2$
		messages = new DhcpClientConfigV1().executeV2();
		assertEquals(2, messages.length);
		// Index 1 is PRIMARY_DNS_SUFFIX.
		assertEquals("", row(messages[0], 1)[1]); //$NON-NLS-1$
	}

	@Test
	public void testCollectNtLayout()
		throws Exception
	{
		writeRegistry("", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// JDK 17 on Linux fails to start the JVM's first process under os.name "Windows NT": start one before.
		new RegistryKey("HKEY_LOCAL_MACHINE\\SYSTEM"); //$NON-NLS-1$
		// os.name is restored in finally so later tests in this JVM see the real value even when
		// executeV2 throws.
		String os = System.getProperty("os.name"); //$NON-NLS-1$
		Message[] messages;
		System.setProperty("os.name", "Windows NT"); //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			messages = new DhcpClientConfigV1().executeV2();
		}
		finally
		{
			System.setProperty("os.name", os); //$NON-NLS-1$
		}

		assertEquals(2, messages.length);
		assertArrayEquals(new Object[]{"WS0042", "corp.example.com", "Hybrid", (short)0, (short)1, "corp.example.com"}, row(messages[0], 1)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Under "Windows NT" the rows differ from the XP layout: both adapters take the primary
		// suffix, and the search list holds only that suffix.
		assertArrayEquals(new Object[]{"3Com EtherLink XL", "corp.example.com", (short)0, (short)1, "192.168.10.5", "255.255.255.0", "192.168.10.1", null, "192.168.10.2,192.168.10.3", "192.168.10.20", "192.168.10.21", null, null}, row(messages[1], 1)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		assertArrayEquals(new Object[]{"Intel PRO/100+ Adapter", "corp.example.com", (short)1, (short)1, "10.0.0.57", "255.255.0.0", "10.0.0.1", "10.0.0.1", "192.168.10.2,192.168.10.3", "10.0.0.20", "10.0.0.21", OBTAINED, EXPIRES}, row(messages[1], 2)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
		assertEquals(3, messages[1].getDataVector().size());
	}

	@Test
	public void testUnreadableRegistry()
		throws IOException
	{
		// One missing value turns the whole result into a single error message, with no tables.
		writeRegistry("\"Hostname\"=\"WS0042\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Message[] messages = new DhcpClientConfigV1().executeV2();
		assertEquals(1, messages.length);
		assertEquals("HCVWU0001E", messages[0].getMessageId()); //$NON-NLS-1$
		// The value and key names are filled into the message text.
		assertEquals("HCVWU0001E The value Hostname does not exist for the key HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters in the Windows registry.", messages[0].getText()); //$NON-NLS-1$

		// A string where a dword is expected ends in a NumberFormatException, which is reported
		// with the generic HCVHC0000E id.
		writeRegistry("\"IPEnableRouter\"=dword:00000000", "\"IPEnableRouter\"=\"0\""); //$NON-NLS-1$ //$NON-NLS-2$
		messages = new DhcpClientConfigV1().executeV2();
		assertEquals(1, messages.length);
		assertEquals("HCVHC0000E", messages[0].getMessageId()); //$NON-NLS-1$
		assertEquals("The win.any.DhcpClientConfigV1 collector encountered an exception in the executeV2() method.  The following exception was not handled: java.lang.NumberFormatException.", messages[0].getText()); //$NON-NLS-1$
	}
}
