/*
 * Reads the Windows registry to report TCP/IP and DHCP client settings as two tables: one
 * host-wide row (host name, primary DNS suffix, NetBIOS node type, routing and WINS proxy flags,
 * DNS search list) and one row per network adapter. executeV2 builds both message tables, each
 * starting with a header row of column names. It then calls getDhcpClientConfig, which takes its
 * adapter list from populateNTAdapterInfo or populateAdapterInfo depending on os.name and appends
 * one row per adapter. Only after that does it read the host-wide values, because the search list
 * reuses the adapters' domains and the node-type default reads isWinsServerConfigured. Missing
 * values fall back to their Dhcp-prefixed twins and then to getOptionData, and numeric strings are
 * parsed as hex by getLongValue.
 */
package win.any;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.LocalizedException;
import com.ibm.jac.Message;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Vector;

import win.utils.NoSuchValueException;
import win.utils.RegistryException;
import win.utils.RegistryKey;

/**
 * This collector gathers data on the DHCP client configuration.
 */

public class DhcpClientConfigV1 extends CollectorV2
{
	private final static int RELEASE = 4;
	/**
	 * Index 0 is the host-wide table and index 1 the per-adapter table; the same index selects the
	 * column set in TABLE_DEFINITION and the Message in executeV2.
	 */
	private final static String[] TABLENAME = {"WIN_DHCP_IP_CONFIG_V1","WIN_DHCP_CLIENT_CONFIG_V1"};
	private final static String DESCRIPTION = "Description: This collector gathers information about the DHCP client configuration. \n Utility: winregistry"; //$NON-NLS-1$
	private final static String[] COMPATIBLE_OS = {"Windows"};
	/**
	 * Column sets parallel to TABLENAME. A column's position is the index used when filling rows
	 * (tcpipField[0..5] for the first set, tcpipInfo[0..12] for the second), so reordering columns
	 * here needs the matching array indices changed too.
	 */
	private final static CollectorV2.CollectorTable.Column[][] TABLE_DEFINITION =
	{
		{new CollectorV2.CollectorTable.Column("HOST_NAME", java.sql.Types.VARCHAR, 64), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("PRIMARY_DNS_SUFFIX", java.sql.Types.VARCHAR, 256), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("NODE_TYPE", java.sql.Types.VARCHAR, 14), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("IP_ROUTING_ENABLED", java.sql.Types.SMALLINT, 0), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("WINS_PROXY_ENABLED", java.sql.Types.SMALLINT, 0), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("DNS_SUFFIX_SEARCH_LIST", java.sql.Types.VARCHAR, 256)}, //$NON-NLS-1$
		{new CollectorV2.CollectorTable.Column("CONNECTION_NAME", java.sql.Types.VARCHAR, 256), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("DNS_SUFFIX", java.sql.Types.VARCHAR, 256), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("DHCP_ENABLED", java.sql.Types.SMALLINT, 0), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("AUTOCONFIG_ENABLED", java.sql.Types.SMALLINT, 0), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("IP_ADDRESS", java.sql.Types.VARCHAR, 128), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("SUBNET_MASK", java.sql.Types.VARCHAR, 128), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("DEFAULT_GATEWAY", java.sql.Types.VARCHAR, 128), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("DHCP_SERVER", java.sql.Types.VARCHAR, 128), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("DNS_SERVERS", java.sql.Types.VARCHAR, 512), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("PRIMARY_WINS_SERVER", java.sql.Types.VARCHAR, 128), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("SECONDARY_WINS_SERVERS", java.sql.Types.VARCHAR, 1408), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("LEASE_OBTAINED", java.sql.Types.TIMESTAMP, 0), //$NON-NLS-1$
		 new CollectorV2.CollectorTable.Column("LEASE_EXPIRES", java.sql.Types.TIMESTAMP, 0)} //$NON-NLS-1$
	};

	/**
	 * Full class name, passed as the first argument of the unhandled-exception message.
	 */
	private final String COLLECTOR_NAME =  getClass().getName();
	private final static String COMMON_MESSAGE_CATALOG = "com.ibm.jac.msg.CollectorMessages"; //$NON-NLS-1$
	private final static String EXECUTE_METHOD_NAME = "executeV2()"; //$NON-NLS-1$

	private final static String TCPIP_PARAM_KEY_NAME = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters"; //$NON-NLS-1$
	/**
	 * The trailing backslash lets an adapter id be appended directly to form that interface's key.
	 */
	private final static String TCPIP_INTERFACES_KEY_NAME = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces\\"; //$NON-NLS-1$
	private final static String NETBT_PARAM_KEY_NAME = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\NetBT\\Parameters"; //$NON-NLS-1$
	/**
	 * Per-interface NetBT keys are named "Tcpip_" plus the adapter id, as built in
	 * getDhcpClientConfig.
	 */
	private final static String NETBT_INTERFACES_KEY_NAME = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\NetBT\\Parameters\\Interfaces\\"; //$NON-NLS-1$
	/**
	 * On Windows NT the NetBT key for an adapter is this path plus its service name.
	 */
	private final static String NETBT_ADAPTER_KEY_NAME   = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\NetBT\\Adapters\\"; //$NON-NLS-1$
	/**
	 * Subkeys of this key are adapter ids, plus one named Descriptions that populateAdapterInfo
	 * skips.
	 */
	private final static String NET_ADAPTER_KEY_NAME = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Network\\{4D36E972-E325-11CE-BFC1-08002BE10318}"; //$NON-NLS-1$
	/**
	 * On Windows NT each subkey here describes one adapter through its ServiceName and Title
	 * values.
	 */
	private final static String NET_ADAPTER_NT_KEY_NAME = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\NetworkCards"; //$NON-NLS-1$
	/**
	 * Each numbered subkey holds a reglocation value listing where that option's data may be
	 * found.
	 */
	private final static String DHCP_OPTIONS_KEY_NAME = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Dhcp\\Parameters\\Options"; //$NON-NLS-1$
	/**
	 * Prepended to the relative paths read from reglocation in getOptionData.
	 */
	private final static String HKLM_REG_KEY = "HKEY_LOCAL_MACHINE\\"; //$NON-NLS-1$
	/**
	 * Together with NT_TCPIP_PARAM_KEY_NAME this forms Services\<service>\Parameters\Tcpip, the NT
	 * per-adapter TCP/IP key.
	 */
	private final static String SERVICE_KEY_NAME = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\"; //$NON-NLS-1$
	private final static String NT_TCPIP_PARAM_KEY_NAME = "\\Parameters\\Tcpip"; //$NON-NLS-1$

	/**
	 * Stored in SMALLINT columns; TRUE is also compared against parsed registry numbers such as
	 * UseDomainNameDevolution.
	 */
	private final static short TRUE = (short)1;
	private final static short FALSE = (short)0;
	/**
	 * Set by getDhcpClientConfig when any adapter has a non-empty primary WINS server and read by
	 * executeV2 to choose a default node type; because it lives on the instance, executeV2 resets
	 * it before each run.
	 */
	private boolean isWinsServerConfigured = false;

	/**
	 * Returns which release the collector belongs to
	 * @return release number
	 */
	public int getReleaseNumber()
	{
		return RELEASE;
	}

	/**
	 * Returns supported OS
	 * 
	 */
	public String[] getCompatibleOS()
	{
		return COMPATIBLE_OS;
	}

	/**
	 * Returns a brief description of the collector and the utility used
	 * to collect the data
	 * 
	 * @return description
	 */
	public String getDescription()
	{
		return DESCRIPTION;
	}

	/**
	 * @return Vector object with parameters for this collector.
	 */
	public Vector getParameters()
	{
		// The collector takes no parameters, so the Vector is always empty.
		Vector params = new Vector();
		return params;
	}

	/**
	 * @return Column definitions for the tables created by this collector.
	 */
	public CollectorTable[] getTables()
	{
		// Builds a new array on every call from the static definitions; executeV2 calls it to get
		// the column names for its header rows.
		CollectorV2.CollectorTable[] table = new CollectorV2.CollectorTable[TABLENAME.length];
		for(int i = 0; i < TABLENAME.length; i++)
		{
			table[i] = new CollectorV2.CollectorTable(TABLENAME[i]);
			for(int j = 0; j < TABLE_DEFINITION[i].length; j++)
			{
				table[i].addColumn(TABLE_DEFINITION[i][j]);
			}
		}
		return table;
	}

	/**
	 * Actual collector function:
	 * Read the DHCP client configuration information from the Windows system
	 *
	 * @return	Messages[]
	 */

	public Message[] executeV2()
	{

	//  Tracing
		entry(this, EXECUTE_METHOD_NAME);

		// Each Message gets one String[] header row of column names first, so data rows begin at
		// index 1 of its data vector.
		CollectorV2.CollectorTable[] table = getTables();
		Vector[] columns = new Vector[TABLENAME.length];
		Message[] message = new Message[TABLENAME.length];
		for(int i = 0; i < TABLENAME.length; i++)
		{
			message[i] = new Message(TABLENAME[i]);
			columns[i] = table[i].getColumns();
			String[] columnName = new String[columns[i].size()];
			for(int j = 0; j < columns[i].size(); j++)
			{
				columnName[j] = ((CollectorV2.CollectorTable.Column)columns[i].elementAt(j)).getName();
			}
			message[i].getDataVector().addElement(columnName);
		}

		// Clears the flag left from any earlier run before the adapter pass sets it again.
		isWinsServerConfigured = false;

		try
		{
			// Must run first: it fills message[1], whose domain column feeds the search list
			// below, and it sets isWinsServerConfigured, which the node-type default depends on.
			getDhcpClientConfig(message[1]);

			RegistryKey tcpipParamKey = new RegistryKey(TCPIP_PARAM_KEY_NAME);

			// Hostname has no fallback, so a missing value reaches the catch blocks below and the
			// run returns only an error message.
			String hostName = tcpipParamKey.getStringValue("Hostname"); //$NON-NLS-1$

			String domainName = null;
			try
			{
				// Domain falls back to DhcpDomain when absent or empty; either way domainName ends
				// up non-null, though possibly empty.
				domainName = tcpipParamKey.getStringValue("Domain"); //$NON-NLS-1$
			}
			catch (NoSuchValueException rex)
			{
				domainName = ""; //$NON-NLS-1$
			}

			if (domainName.length() == 0)
			{
				try
				{
					domainName = tcpipParamKey.getStringValue("DhcpDomain"); //$NON-NLS-1$
				}
				catch (NoSuchValueException rex)
				{
					domainName = ""; //$NON-NLS-1$
				}
			}

			// Parsed as hex; exactly 1 gives TRUE and any other number FALSE. A missing
			// IPEnableRouter value is not caught here and ends the run.
			String strIPEnableRouter = tcpipParamKey.getStringValue("IPEnableRouter"); //$NON-NLS-1$
			strIPEnableRouter = strIPEnableRouter.trim();

			short ipRouting = TRUE;
			if( getLongValue(strIPEnableRouter) == 1 )
			{
				ipRouting = TRUE;
			}
			else
			{
				ipRouting = FALSE;
			}

			StringBuffer searchString = null;
			try
			{
				// An absent SearchList leaves searchString null, which the next test handles the
				// same as an empty one.
				searchString = new StringBuffer(tcpipParamKey.getStringValue("SearchList")); //$NON-NLS-1$
			}
			catch(NoSuchValueException nsvex)
			{
				searchString = null;
			}

			StringBuffer searchList = null;

			// With no explicit list, the list is built from the primary domain; on Windows NT
			// nothing further is added.
			if (searchString == null || searchString.length() == 0)
			{
				searchList = new StringBuffer(domainName);
				String os = System.getProperty("os.name");
				os = os.trim();
				if(os.equalsIgnoreCase("Windows NT"))
				{
					//Do Nothing
				}
				else
				{
					String adapterDomainName = null;
					// Starts at 1 to skip the header row; column 1 of each adapter row is its
					// domain. indexOf is a substring test, so a domain already contained anywhere
					// in the list text is not appended again.
					for(int j = 1; j< message[1].getDataVector().size(); j++)
					{
						Object[] data = (Object[])message[1].getDataVector().get(j);
						adapterDomainName = (String)data[1];
						if (adapterDomainName != null && searchList.toString().indexOf(adapterDomainName) == -1)
						{
							searchList.append("," + adapterDomainName); //$NON-NLS-1$
						}
					}

					//Check for devolution
					String keyValue = tcpipParamKey.getStringValue("UseDomainNameDevolution"); //$NON-NLS-1$
					int useDomainNameDevolution = (int)getLongValue(keyValue);
					if(useDomainNameDevolution == TRUE)
					{
						String searchDomain = new String(domainName);
						int firstPeriod = searchDomain.indexOf("."); //$NON-NLS-1$
						int lastPeriod = searchDomain.lastIndexOf("."); //$NON-NLS-1$
						// Appends each parent domain while at least two periods remain. For
						// example, "a.b.c.com" appends ",b.c.com" and then ",c.com", stopping at
						// "c.com" where the first and last period coincide; a domain with no
						// period appends nothing.
						while( firstPeriod != lastPeriod)
						{
							searchList = searchList.append(",").append(searchDomain.substring(firstPeriod+1)); //$NON-NLS-1$
							searchDomain = searchDomain.substring(firstPeriod+1);
							firstPeriod = searchDomain.indexOf("."); //$NON-NLS-1$
							lastPeriod = searchDomain.lastIndexOf("."); //$NON-NLS-1$
						}
					}

				}
			}
			else
			{
				// An explicit list is kept as is apart from spaces becoming commas, so "x.com
				// y.com" becomes "x.com,y.com".
				searchList = new StringBuffer(searchString.toString().replace(' ', ','));
			}

			RegistryKey netbtParamKey = new RegistryKey(NETBT_PARAM_KEY_NAME);

			int nodeType;

			try
			{
				 // Tries NodeType, then DhcpNodeType, each parsed as hex.
				 nodeType = (int)getLongValue(netbtParamKey.getStringValue("NodeType")); //$NON-NLS-1$
			}
			catch (NoSuchValueException rex)
			{
				try
				{
					nodeType = (int)getLongValue(netbtParamKey.getStringValue("DhcpNodeType")); //$NON-NLS-1$
				}
				catch (NoSuchValueException jex)
				{
					// With neither value present the default depends on the adapter pass: 8
					// (Hybrid) if any adapter had a WINS server, otherwise 1 (Broadcast).
					if(isWinsServerConfigured)
					{
						nodeType = 8;
					}
					else
					{
						nodeType = 1;
					}
				}
			}

			String netType;

			// Only 1, 2, 4 and 8 have names; any other number, such as 0 or 3, becomes Unknown.
			switch(nodeType)
			{
				case 1: netType = "Broadcast"; //$NON-NLS-1$
					break;
				case 2: netType = "Point-to-Point"; //$NON-NLS-1$
					break;
				case 4: netType = "Mixed"; //$NON-NLS-1$
					break;
				case 8: netType = "Hybrid"; //$NON-NLS-1$
					break;
				default: netType = "Unknown"; //$NON-NLS-1$
			}

			String strEnableProxy = null;
			short enableProxy = FALSE;
			try
			{
				// A missing EnableProxy counts as FALSE; a present value gives TRUE only when it
				// parses to 1.
				strEnableProxy = netbtParamKey.getStringValue("EnableProxy"); //$NON-NLS-1$
				strEnableProxy = strEnableProxy.trim();
				if( getLongValue(strEnableProxy) == 1 )
				{
					enableProxy = TRUE;
				}
				else
				{
					enableProxy = FALSE;
				}
			}
			catch (NoSuchValueException nsvex)
			{
				enableProxy = FALSE;
			}

			// Row 0 is the host-wide table, so the row array is sized from the first column set.
			int row=0;

	//    	Add the value to the table
			Object[] tcpipField = new Object[columns[row].size()];

	//Populate the Row
			tcpipField[0] = hostName;
			// Indices follow the first column set of TABLE_DEFINITION; searchList is non-null here
			// because every branch above assigns it.
			tcpipField[1] = domainName;
			tcpipField[2] = netType;
			tcpipField[3] = new Short(ipRouting);
			tcpipField[4] = new Short(enableProxy);
			tcpipField[5] = new String(searchList);

	//Add the Row to the Table
			message[row].getDataVector().addElement(tcpipField);
		}
		catch (LocalizedException localizedexception)
		{
			// Any failure discards the partly filled tables and returns a single error message in
			// their place; exit is called on each return path so entry and exit tracing stay
			// paired.
			stackTrace(localizedexception, this, EXECUTE_METHOD_NAME);
			exit(this, EXECUTE_METHOD_NAME);
			return new Message[]{errorMessage(localizedexception)};

		}
		catch (Exception exception)
		{
			// Any other exception is reported through the common catalog message, naming this
			// class, the method and the exception's class.
			stackTrace(exception, this, EXECUTE_METHOD_NAME);
			exit(this, EXECUTE_METHOD_NAME);

			return new Message[]
			{
				errorMessage(
				"HCVHC0000E",
				COMMON_MESSAGE_CATALOG,
				"The {0} collector encountered an exception in the {1} method.  The following exception was not handled: {2}.",
				new Object[]
				{
					COLLECTOR_NAME,
					EXECUTE_METHOD_NAME,
					exception.getClass().getName()
				}
				)
			};
		}
		exit(this, EXECUTE_METHOD_NAME);
		// Returns both tables in TABLENAME order: the host-wide table at index 0 and the adapter
		// table at index 1.
		return message;
	}

	/**
	 * Appends one 13-value row to stats for each adapter found, in the second column layout. Most
	 * fields try a static value, then its Dhcp-prefixed value, then getOptionData, and drop one
	 * trailing ';'. EnableDHCP and IPAddress are read with no fallback, so a missing one
	 * propagates out and ends the whole collection.
	 */
	private void getDhcpClientConfig(Message stats)
		throws RegistryException
	{
		entry(this, "getDhcpClientConfig(Message stats)");  //$NON-NLS-1$

		// Each element is a String[2]: [0] is the id (or NT service name) used to build key paths,
		// [1] the display name written to CONNECTION_NAME.
		Vector vecAdapter = new Vector();

		String enableDHCP              = null;
		String IPAutoconfigEnabled     = null;
		String ipAddress               = null;
		String subnetMask              = null;
		String defaultGateway          = null;
		String dhcpServer              = null;
		String primaryDomainName       = null;
		String domainServer            = null;
		String primaryWINServer        = null;
		String leaseObtainedString     = null;
		String leaseExpiresString      = null;
		Timestamp aTimestamp           = null;

		String os = System.getProperty("os.name");  //$NON-NLS-1$
		os = os.trim();
		RegistryKey regInterfacesKey = null;
		boolean isNTOs = false;

		// Only an os.name of exactly "Windows NT" (ignoring case and surrounding spaces) takes the
		// NT paths; any other Windows name uses the interface keys.
		if(os.equalsIgnoreCase("Windows NT"))   //$NON-NLS-1$
		{
			isNTOs = true;
			populateNTAdapterInfo(vecAdapter);
		}
		else
		{
			populateAdapterInfo(vecAdapter);
		}

		//Populate adapter specific information
		String netbtAdapterName = null;
		RegistryKey netbtInterfacesKey = null;

		for(int i = 0; i< vecAdapter.size(); i++)
		{
			// Reset for every adapter so one adapter's secondary WINS list never carries into the
			// next row; the other per-field locals are reassigned on every path before use.
			String secondaryWINServers = null;

			Object[] tcpipInfo = new Object[TABLE_DEFINITION[1].length];
			String[] strAdapterNames = (String[])vecAdapter.get(i);

			String strAdapterPrefix = strAdapterNames[0];

		// 	Read the TCP/IP configuration for the interface.
			if(isNTOs)
			{
				// On NT the adapter's TCP/IP values live under its service key and its NetBIOS
				// values under NetBT\Adapters\<service>.
				RegistryKey tcpipInterfacesKey = new RegistryKey(SERVICE_KEY_NAME + strAdapterPrefix + NT_TCPIP_PARAM_KEY_NAME);

				netbtAdapterName = NETBT_ADAPTER_KEY_NAME + strAdapterPrefix; //$NON-NLS-1$
				netbtInterfacesKey = new RegistryKey(netbtAdapterName);

				// On NT the domain and DNS servers come from the host-wide Tcpip Parameters key,
				// so all NT rows share them; only the getOptionData fallback varies by adapter.
				RegistryKey tcpipParamKey = new RegistryKey(TCPIP_PARAM_KEY_NAME);

				try
				{
					primaryDomainName = tcpipParamKey.getStringValue("Domain");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					primaryDomainName = null;
				}
				if(primaryDomainName == null || primaryDomainName.length() == 0 )
				{
					try
					{
						primaryDomainName = tcpipParamKey.getStringValue("DhcpDomain");  //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						primaryDomainName = null;
					}
				}
				if(primaryDomainName == null || primaryDomainName.length() == 0 )
				{
					// getOptionData returns null when no listed location has data, leaving the
					// column null.
					primaryDomainName = getOptionData(15, strAdapterPrefix);  //$NON-NLS-1$
				}

				if(primaryDomainName != null && primaryDomainName.length() > 0 )
				{
					// Spaces become commas and one trailing ';' is dropped, so "x.com y.com;"
					// becomes "x.com,y.com".
					primaryDomainName = primaryDomainName.replace(' ',',');
				}
				if(primaryDomainName != null && primaryDomainName.endsWith(";"))
				{
					primaryDomainName = primaryDomainName.substring(0,primaryDomainName.length()-1 );
				}

				//Populate Row
				tcpipInfo[0] = strAdapterNames[1];

				tcpipInfo[1] = primaryDomainName;

				// EnableDHCP is required; a parsed value of 1 gives TRUE, anything else FALSE.
				enableDHCP = tcpipInterfacesKey.getStringValue("EnableDHCP");  //$NON-NLS-1$

				if(getLongValue(enableDHCP) == 1)
				{
					tcpipInfo[2] = new Short(TRUE);
				}
				else
				{
					tcpipInfo[2] = new Short(FALSE);
				}

				IPAutoconfigEnabled = null;
				try
				{
					IPAutoconfigEnabled = tcpipInterfacesKey.getStringValue("IPAutoconfigurationEnabled"); //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
				}

				// An absent IPAutoconfigurationEnabled value is reported as TRUE rather than left
				// null.
				if(IPAutoconfigEnabled != null)
				{
					if(getLongValue(IPAutoconfigEnabled) == 1)
					{
						tcpipInfo[3] = new Short(TRUE);
					}
					else
					{
						tcpipInfo[3] = new Short(FALSE);
					}
				}
				else  //IPAutoconfigurationEnabled value not configured.
				{
					tcpipInfo[3] = new Short(TRUE);
				}

				ipAddress = tcpipInterfacesKey.getStringValue("IPAddress");   //$NON-NLS-1$

				//Time to check if DHCP has allocated an IP address.
				//The IPAddress value is set to default value if DHCP is enabled.

				if(ipAddress.startsWith("0.0.0.0")) //$NON-NLS-1$
				{
					try
					{
						// If DhcpIPAddress is also missing, IP_ADDRESS is stored as null.
						ipAddress = tcpipInterfacesKey.getStringValue("DhcpIPAddress");   //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						ipAddress = null;
					}
				}

				// Drops one trailing ';' from the address text.
				if(ipAddress != null && ipAddress.endsWith(";"))   //$NON-NLS-1$
				{
					ipAddress = ipAddress.substring(0,ipAddress.length()-1);
				}
				tcpipInfo[4] = ipAddress;

				try
				{
					subnetMask = tcpipInterfacesKey.getStringValue("SubnetMask");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsub)
				{
					subnetMask = "0.0.0.0";  //$NON-NLS-1$
				}

				if(subnetMask.length() == 0 || subnetMask.startsWith("0.0.0.0") ) //$NON-NLS-1$
				{
					try
					{
						subnetMask = tcpipInterfacesKey.getStringValue("DhcpSubnetMask"); //$NON-NLS-1$
					}
					catch (NoSuchValueException nsub)
					{
						subnetMask = "0.0.0.0";  //$NON-NLS-1$
					}
				}
				if(subnetMask.length() == 0 || subnetMask.startsWith("0.0.0.0") )  //$NON-NLS-1$
				{
					subnetMask = getOptionData(1, strAdapterPrefix);  //$NON-NLS-1$
				}

				if(subnetMask != null && subnetMask.endsWith(";"))  //$NON-NLS-1$
				{
					subnetMask = subnetMask.substring(0,subnetMask.length()-1);
				}
				tcpipInfo[5] = subnetMask;

				try
				{
					defaultGateway = tcpipInterfacesKey.getStringValue("DefaultGateway"); //$NON-NLS-1$
				}
				catch (NoSuchValueException nsdg)
				{
					defaultGateway = null;
				}

				// Gateway order: DefaultGateway, then DhcpDefaultGateway, then the options lookup;
				// an empty string counts as missing at each step.
				if(defaultGateway == null || defaultGateway.length() == 0 )
				{
					try
					{
						defaultGateway = tcpipInterfacesKey.getStringValue("DhcpDefaultGateway"); //$NON-NLS-1$
					}
					catch (NoSuchValueException nsdg)
					{
						defaultGateway = null;
					}
				}

				if(defaultGateway == null || defaultGateway.length() == 0 )
				{
					defaultGateway = getOptionData(3, strAdapterPrefix);  //$NON-NLS-1$
				}

				if(defaultGateway != null && defaultGateway.endsWith(";"))  //$NON-NLS-1$
				{
					defaultGateway = defaultGateway.substring(0,defaultGateway.length()-1);
				}
				tcpipInfo[6] = defaultGateway;

				try
				{
					// DhcpServer has no fallback; the column is null when it is absent.
					dhcpServer = tcpipInterfacesKey.getStringValue("DhcpServer"); //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					dhcpServer = null;
				}

				tcpipInfo[7] = dhcpServer;

				try
				{
					// DNS servers follow the same NameServer, DhcpNameServer, options chain as the
					// gateway, and are then comma-separated like the domain.
					domainServer = tcpipParamKey.getStringValue("NameServer");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					domainServer = null;
				}
				if(domainServer == null || domainServer.length() == 0 )
				{
					try
					{
						domainServer = tcpipParamKey.getStringValue("DhcpNameServer");  //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						domainServer = null;
					}
				}
				if(domainServer == null || domainServer.length() == 0 )
				{
					domainServer = getOptionData(6, strAdapterPrefix);  //$NON-NLS-1$
				}

				if(domainServer != null && domainServer.length() > 0 )
				{
					domainServer = domainServer.replace(' ',',');
				}
				if(domainServer != null && domainServer.endsWith(";"))
				{
					domainServer = domainServer.substring(0,domainServer.length()-1 );
				}

				tcpipInfo[8] = domainServer;

				try
				{
					// The primary WINS server comes from the adapter's NetBT key, with
					// DhcpNameServer and then the options lookup as fallbacks.
					primaryWINServer = netbtInterfacesKey.getStringValue("NameServer");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					primaryWINServer = null;
				}

				if(primaryWINServer == null || primaryWINServer.length() == 0 )
				{
					try
					{
						primaryWINServer = netbtInterfacesKey.getStringValue("DhcpNameServer");  //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						primaryWINServer = null;
					}
				}

				if(primaryWINServer == null || primaryWINServer.length() == 0 )
				{
					primaryWINServer = getOptionData(44, strAdapterPrefix); //$NON-NLS-1$
				}

				if( primaryWINServer != null && primaryWINServer.endsWith(";")) //$NON-NLS-1$
				{
					primaryWINServer = primaryWINServer.substring(0,primaryWINServer.length()-1); //$NON-NLS-1$
				}

				tcpipInfo[9] = primaryWINServer;

				// A non-empty primary WINS server on any adapter marks the host as WINS-configured
				// for the node-type default.
				if(primaryWINServer != null && primaryWINServer.length() > 0 )
				{
					isWinsServerConfigured = true;
				}

				if(isNTOs)
				{
					try
					{
						// Backup servers follow NameServerBackup then DhcpNameServerBackup, with
						// spaces turned into commas and one trailing ';' dropped; there is no
						// options fallback here.
						secondaryWINServers = netbtInterfacesKey.getStringValue("NameServerBackup");  //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						secondaryWINServers = null;
					}

					if(secondaryWINServers == null || secondaryWINServers.length() == 0 )
					{
						try
						{
							secondaryWINServers = netbtInterfacesKey.getStringValue("DhcpNameServerBackup");  //$NON-NLS-1$
						}
						catch (NoSuchValueException nsvex)
						{
							secondaryWINServers = null;
						}
					}

					if(secondaryWINServers != null && secondaryWINServers.length() > 0 )
					{
						secondaryWINServers = secondaryWINServers.replace(' ',',');
					}
					if(secondaryWINServers != null && secondaryWINServers.endsWith(";"))
					{
						secondaryWINServers = secondaryWINServers.substring(0,secondaryWINServers.length()-1 );
					}
				}

				tcpipInfo[10] = secondaryWINServers;

				try
				{
					leaseObtainedString = tcpipInterfacesKey.getStringValue("LeaseObtainedTime");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					leaseObtainedString = "";  //$NON-NLS-1$
				}
				try
				{
					leaseExpiresString = tcpipInterfacesKey.getStringValue("LeaseTerminatesTime");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					leaseExpiresString = "";  //$NON-NLS-1$
				}

				// Lease times are hex counts of seconds, multiplied by 1000 for the millisecond
				// Timestamp constructor; for example "0x3B9ACA00" is 1000000000 s, giving
				// 1000000000000 ms. An absent value leaves the column null.
				if(leaseObtainedString.length() > 0)
				{
					aTimestamp = new Timestamp(getLongValue(leaseObtainedString)*1000);
					tcpipInfo[11] = aTimestamp;
				}
				else
				{
					tcpipInfo[11] = null;
				}

				if(leaseExpiresString.length() > 0)
				{
					aTimestamp = new Timestamp(getLongValue(leaseExpiresString)*1000);
					tcpipInfo[12] = aTimestamp;
				}
				else
				{
					tcpipInfo[12] = null;
				}

				//Add the row  to the table
				stats.getDataVector().addElement(tcpipInfo);
			}
			else
			{
				// Outside NT, TCP/IP values come from Tcpip\Parameters\Interfaces\<id> and NetBIOS
				// values from NetBT\Parameters\Interfaces\Tcpip_<id>.
				regInterfacesKey = new RegistryKey(TCPIP_INTERFACES_KEY_NAME + strAdapterPrefix); //$NON-NLS-1$
				netbtInterfacesKey = new RegistryKey(NETBT_INTERFACES_KEY_NAME + "Tcpip_" + strAdapterPrefix); //$NON-NLS-1$

				//Populate Row
				tcpipInfo[0] = strAdapterNames[1];

				try
				{
					// Here the domain is read per interface, unlike the NT path, which uses the
					// host-wide key.
					primaryDomainName = regInterfacesKey.getStringValue("Domain");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					primaryDomainName = null;
				}
				if(primaryDomainName == null || primaryDomainName.length() == 0 )
				{
					try
					{
						primaryDomainName = regInterfacesKey.getStringValue("DhcpDomain");  //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						primaryDomainName = null;
					}
					// The options lookup runs only when both Domain and DhcpDomain are absent or
					// empty.
					if(primaryDomainName ==null || primaryDomainName.length() == 0)
					{
						primaryDomainName = getOptionData(15, strAdapterPrefix);  //$NON-NLS-1$
					}
				}

				if(primaryDomainName != null && primaryDomainName.length() > 0 )
				{
					primaryDomainName = primaryDomainName.replace(' ',',');
				}
				if(primaryDomainName != null && primaryDomainName.endsWith(";"))
				{
					primaryDomainName = primaryDomainName.substring(0,primaryDomainName.length()-1 );
				}

				tcpipInfo[1] = primaryDomainName;

				enableDHCP = regInterfacesKey.getStringValue("EnableDHCP");  //$NON-NLS-1$

				if(getLongValue(enableDHCP) == 1)
				{
					tcpipInfo[2] = new Short(TRUE);
				}
				else
				{
					tcpipInfo[2] = new Short(FALSE);
				}

				IPAutoconfigEnabled = null;
				try
				{
					IPAutoconfigEnabled = regInterfacesKey.getStringValue("IPAutoconfigurationEnabled"); //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
				}

				if(IPAutoconfigEnabled != null)
				{
					if(getLongValue(IPAutoconfigEnabled) == 1)
					{
						tcpipInfo[3] = new Short(TRUE);
					}
					else
					{
						tcpipInfo[3] = new Short(FALSE);
					}
				}
				else  //IPAutoconfigurationEnabled value not configured.
				{
					tcpipInfo[3] = new Short(TRUE);
				}

				ipAddress = regInterfacesKey.getStringValue("IPAddress");   //$NON-NLS-1$

				//Time to check if DHCP has allocated an IP address.
				//The IPAddress value is set to default value if DHCP is enabled.

				if(ipAddress.startsWith("0.0.0.0")) //$NON-NLS-1$
				{
					try
					{
						ipAddress = regInterfacesKey.getStringValue("DhcpIPAddress");   //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						ipAddress = null;
					}
				}

				if(ipAddress != null && ipAddress.endsWith(";"))    //$NON-NLS-1$
				{
					ipAddress = ipAddress.substring(0,ipAddress.length()-1);
				}
				tcpipInfo[4] = ipAddress;

				try
				{
					subnetMask = regInterfacesKey.getStringValue("SubnetMask");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsub)
				{
					subnetMask =  "0.0.0.0";   //$NON-NLS-1$
				}

				if(subnetMask.length() == 0 || subnetMask.startsWith("0.0.0.0") ) //$NON-NLS-1$
				{
					try
					{
						subnetMask = regInterfacesKey.getStringValue("DhcpSubnetMask"); //$NON-NLS-1$
					}
					catch (NoSuchValueException nsub)
					{
						subnetMask = "0.0.0.0";  //$NON-NLS-1$
					}
				}

				if(subnetMask.length() == 0 || subnetMask.startsWith("0.0.0.0") )  //$NON-NLS-1$
				{
					subnetMask = getOptionData(1, strAdapterPrefix);  //$NON-NLS-1$
				}

				if(subnetMask != null && subnetMask.endsWith(";"))    //$NON-NLS-1$
				{
					subnetMask = subnetMask.substring(0,subnetMask.length()-1);
				}
				tcpipInfo[5] = subnetMask;

				try
				{
					defaultGateway = regInterfacesKey.getStringValue("DefaultGateway"); //$NON-NLS-1$
				}
				catch (NoSuchValueException nsdg)
				{
					defaultGateway = null;
				}

				if(defaultGateway == null || defaultGateway.length() == 0 )
				{
					try
					{
						defaultGateway = regInterfacesKey.getStringValue("DhcpDefaultGateway"); //$NON-NLS-1$
					}
					catch (NoSuchValueException nsdg)
					{
						defaultGateway = null;
					}
				}

				if(defaultGateway == null || defaultGateway.length() == 0 )
				{
					defaultGateway = getOptionData(3, strAdapterPrefix);  //$NON-NLS-1$
				}

				if(defaultGateway != null && defaultGateway.endsWith(";"))   //$NON-NLS-1$
				{
					defaultGateway = defaultGateway.substring(0,defaultGateway.length()-1);
				}

				tcpipInfo[6] = defaultGateway;

				try
				{
					dhcpServer = regInterfacesKey.getStringValue("DhcpServer"); //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					dhcpServer = null;
				}

				tcpipInfo[7] = dhcpServer;

				try
				{
					// DNS servers are also read per interface here, with the same fallback chain
					// and comma formatting as on NT.
					domainServer = regInterfacesKey.getStringValue("NameServer");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					domainServer = null;
				}
				if(domainServer == null || domainServer.length() == 0 )
				{
					try
					{
						domainServer = regInterfacesKey.getStringValue("DhcpNameServer");  //$NON-NLS-1$
					}
					catch (NoSuchValueException nsvex)
					{
						domainServer = null;
					}
				}
				if(domainServer == null || domainServer.length() == 0 )
				{
					domainServer = getOptionData(6, strAdapterPrefix);  //$NON-NLS-1$
				}

				if(domainServer != null && domainServer.length() > 0 )
				{
					domainServer = domainServer.replace(' ',',');
				}
				if(domainServer != null && domainServer.endsWith(";"))  //$NON-NLS-1$
				{
					domainServer = domainServer.substring(0,domainServer.length()-1 );
				}

				tcpipInfo[8] = domainServer;

				try
				{
			  		// NameServerList holds the WINS servers as one string, split below into the
			  		// primary and secondary columns.
			  		primaryWINServer = netbtInterfacesKey.getStringValue("NameServerList");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
			  		primaryWINServer = null;
				}
				if(primaryWINServer == null || primaryWINServer.length() == 0 )
				{
			  		try
			  		{
						primaryWINServer = netbtInterfacesKey.getStringValue("DhcpNameServerList");  //$NON-NLS-1$
			  		}
			  		catch (NoSuchValueException nsvex)
			  		{
						primaryWINServer = null;
			  		}
				}

				if(primaryWINServer == null || primaryWINServer.length() == 0 )
				{
			  		primaryWINServer = getOptionData(44, strAdapterPrefix); //$NON-NLS-1$
				}

				if( primaryWINServer != null && primaryWINServer.endsWith(";")) //$NON-NLS-1$
				{
					primaryWINServer = primaryWINServer.substring(0,primaryWINServer.length()-1); //$NON-NLS-1$
				}

				if(!isNTOs && primaryWINServer != null  )
				{
					if(primaryWINServer.endsWith(";")) //$NON-NLS-1$
					{
						primaryWINServer = primaryWINServer.substring(0,primaryWINServer.length()-1);
					}
					primaryWINServer = primaryWINServer.replace(';',',');
					int semiIndex = primaryWINServer.indexOf(',');
					if(semiIndex != -1)
					{
						secondaryWINServers = primaryWINServer.substring(semiIndex+1);
						primaryWINServer = primaryWINServer.substring(0,semiIndex);
					}
				}

				tcpipInfo[9] = primaryWINServer;

				if(primaryWINServer != null && primaryWINServer.length() > 0 )
				{
			  		isWinsServerConfigured = true;
				}

				tcpipInfo[10] = secondaryWINServers;

				try
				{
					leaseObtainedString = regInterfacesKey.getStringValue("LeaseObtainedTime");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					leaseObtainedString = "";  //$NON-NLS-1$
				}
				try
				{
					leaseExpiresString = regInterfacesKey.getStringValue("LeaseTerminatesTime");  //$NON-NLS-1$
				}
				catch (NoSuchValueException nsvex)
				{
					leaseExpiresString = "";  //$NON-NLS-1$
				}

				if(leaseObtainedString.length() > 0)
				{
					aTimestamp = new Timestamp(getLongValue(leaseObtainedString)*1000);
					tcpipInfo[11] = aTimestamp;
				}
				else
				{
					tcpipInfo[11] = null;
				}

				if(leaseExpiresString.length() > 0)
				{
					aTimestamp = new Timestamp(getLongValue(leaseExpiresString)*1000);
					tcpipInfo[12] = aTimestamp;
				}
				else
				{
					tcpipInfo[12] = null;
				}

			//Add the row  to the table
				stats.getDataVector().addElement(tcpipInfo);
			}
		}

		exit(this, "getDhcpClientConfig(Message stats)");  //$NON-NLS-1$
	}

	/**
	 * Lists NT adapters from the NetworkCards subkeys. A subkey without ServiceName is skipped,
	 * and a missing Title falls back to the service name; the service name becomes element 0, used
	 * to build the Services and NetBT Adapters paths.
	 */
	private void populateNTAdapterInfo(Vector vecAdapters)
		throws RegistryException
	{
		entry(this, "populateNTAdapterInfo()"); //$NON-NLS-1$

		RegistryKey netAdapterKey = null;
		String serviceName = null;
		String adapterDescription = null;

		RegistryKey netAdapterNTKey = new RegistryKey(NET_ADAPTER_NT_KEY_NAME);

		for(Enumeration ntAdapterEnum = netAdapterNTKey.getSubKeys(); ntAdapterEnum.hasMoreElements(); )
		{
			netAdapterKey = (RegistryKey)ntAdapterEnum.nextElement();
			try
			{
				serviceName = netAdapterKey.getStringValue("ServiceName");   //$NON-NLS-1$
			}
			catch (NoSuchValueException nsvex)
			{
			    	continue;
			}
			try
			{
				adapterDescription = netAdapterKey.getStringValue("Title");   //$NON-NLS-1$
			}
			catch (NoSuchValueException nsvex)
			{
				adapterDescription = serviceName;
			}
			String[] strAdapterName = new String[2];
			strAdapterName[0] = serviceName;
			strAdapterName[1] = adapterDescription;
			vecAdapters.add(strAdapterName);
		}

		exit(this, "populateNTAdapterInfo()");  //$NON-NLS-1$
	}

	/**
	 * Lists adapters from the subkeys of the network class key, skipping one named Descriptions
	 * (ignoring case). Each other subkey name is the adapter id used in the interface paths, and
	 * its Connection\Name value is the display name; that read has no catch, so an adapter lacking
	 * it ends the collection.
	 */
	private void populateAdapterInfo(Vector vecAdapters)
		throws RegistryException
	{
		entry(this, "populateAdapterInfo()"); //$NON-NLS-1$

		RegistryKey netAdapterKey = null;
		String adapterPrefix = null;
		String adapterDescription = null;

		RegistryKey netAdapterRegKey = new RegistryKey(NET_ADAPTER_KEY_NAME);

		for(Enumeration adapterEnum = netAdapterRegKey.getSubKeys(); adapterEnum.hasMoreElements(); )
		{

			netAdapterKey = (RegistryKey)adapterEnum.nextElement();
			adapterPrefix = netAdapterKey.getName();
			if(adapterPrefix.equalsIgnoreCase("Descriptions")) //$NON-NLS-1$
			{
				continue;
			}
			RegistryKey adapterKey = new RegistryKey(NET_ADAPTER_KEY_NAME + "\\" + adapterPrefix + "\\Connection");  //$NON-NLS-1$  //$NON-NLS-2$
			adapterDescription = adapterKey.getStringValue("Name");   //$NON-NLS-1$
			String[] strAdapterName = new String[2];
			strAdapterName[0] = adapterPrefix;
			strAdapterName[1] = adapterDescription;
			vecAdapters.add(strAdapterName);
		}

		exit(this, "populateAdapterInfo()");  //$NON-NLS-1$
	}

	/**
	 * Looks up data for one numbered DHCP option for one adapter. The option's reglocation value
	 * is a ';'-separated list of HKLM-relative paths, each ending in a value name, where any '?'
	 * stands for the adapter id. Locations are tried in order and the first non-empty value is
	 * returned; otherwise null. A missing reglocation is not caught and propagates to the caller.
	 */
	private String getOptionData(int optionId, String adapterId)
		throws RegistryException
	{
		entry(this, "getOptionData(int optionId,String adapterId)");  //$NON-NLS-1$

		RegistryKey regKey = null;
		String optionData = null;

		regKey = new RegistryKey(DHCP_OPTIONS_KEY_NAME + "\\" + optionId);  //$NON-NLS-1$

	// Get the options reg path for the specific DHCP value
		StringBuffer strOptionValue = new StringBuffer(regKey.getStringValue("reglocation")); //$NON-NLS-1$

		// Substitutes the adapter id for every '?', one at a time: with id "X", "A\?\V;B\?\W"
		// becomes "A\X\V;B\X\W".
		while(isPresentChar(strOptionValue.toString(),'?'))
		{
			strOptionValue.replace(strOptionValue.toString().indexOf("?"),strOptionValue.toString().indexOf("?")+1,adapterId);  //$NON-NLS-1$  //$NON-NLS-2$
		}

		StringBuffer keyNameData = new StringBuffer(strOptionValue.toString());

		String regValueData = null;
		int index = -1;
		// Each pass takes the text before the next ';' and removes it together with the ';'; the
		// last entry, having no ';', is taken whole and ends the loop.
		while(keyNameData != null && keyNameData.length() > 0)
		{
			if(isPresentChar(keyNameData.toString(),';'))
			{
				index = keyNameData.toString().indexOf(';');
				if(index != -1)
				{
					regValueData = keyNameData.toString().substring(0,index);
					keyNameData = keyNameData.replace(0,index+1,"");       //$NON-NLS-1$
				}
			}
			else
	    	{
	    		regValueData = keyNameData.toString();
          			keyNameData = null;
	    	}

			optionData = null;
			if(regValueData != null)
			{
				// Splits at the last backslash: "A\X\V" gives key "A\X" under HKLM and value name
				// "V".
				index = regValueData.lastIndexOf('\\');
				String keyPath  = regValueData.substring(0,index);
				String dataItem = regValueData.substring(index+1);
				try
				{
					regKey = new RegistryKey(HKLM_REG_KEY + keyPath);
					optionData = regKey.getStringValue(dataItem);
				}
				catch(RegistryException rex)
				{
					// A RegistryException from opening the key or reading the value moves on to
					// the next listed location.
					continue;
				}
			}
			// An empty value does not count as found, so the next location is tried.
			if(optionData.length() != 0)
			{
				exit(this, "getOptionData(int optionId,String adapterId)");  //$NON-NLS-1$
				return optionData;
			}
		}

		exit(this, "getOptionData(int optionId,String adapterId)");  //$NON-NLS-1$
		// Reached when every location was missing or empty.
		return null;
	}

	/**
	 * Parses the hex digits after the last "0x" in the string, so "0x0000000a" gives 10. A non-hex
	 * remainder makes Long.parseLong throw NumberFormatException, which executeV2 turns into its
	 * generic error message.
	 */
	private long getLongValue(String hexString)
	{
		entry(this, "getLongValue(String hexString)");  //$NON-NLS-1$

		long actualValue = 0;

		int index = hexString.lastIndexOf("0x");  //$NON-NLS-1$
		actualValue = Long.parseLong(hexString.substring(index+2),16);

		exit(this, "getLongValue(String hexString)");   //$NON-NLS-1$
		return actualValue;
	}

	/**
	 * Returns true when the string is non-empty and contains the character; null or empty input
	 * gives false.
	 */
	private boolean isPresentChar( String aString, char aChar)
	{
		entry(this, "isPresentChar(String str, char c)");  //$NON-NLS-1$

		boolean isPresent = false;

		if(aString == null || aString.length() == 0)
		{
			isPresent = false;
		}
		else
		{
			if(aString.indexOf(aChar) >= 0 && aString.indexOf(aChar) <= aString.length())
			{
				isPresent = true;
			}
			else
			{
				isPresent = false;
			}
		}

		exit(this, "isPresentChar(String str, char c)");   //$NON-NLS-1$

		return isPresent;
	}
}
