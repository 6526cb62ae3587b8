// Does the collector host's part, and no more: creates the collector, runs it and prints what it returns.
// Run with stubs/ first on PATH: java -cp target/classes example/RunCollector.java
import com.ibm.jac.Message;

import java.util.Vector;

import win.any.DhcpClientConfigV1;

public class RunCollector
{
	public static void main(String[] args)
	{
		DhcpClientConfigV1 collector = new DhcpClientConfigV1();
		System.out.println(collector.getClass().getName());
		System.out.println("Release: " + collector.getReleaseNumber()); //$NON-NLS-1$
		System.out.println("Compatible OS: " + String.join(", ", collector.getCompatibleOS())); //$NON-NLS-1$ //$NON-NLS-2$
		System.out.println(collector.getDescription());

		Message[] messages = collector.executeV2();
		for(int i = 0; i < messages.length; i++)
		{
			if(messages[i].getMessageId() != null)
			{
				System.out.println(messages[i].getMessageId() + " " + messages[i].getText()); //$NON-NLS-1$
				continue;
			}
			System.out.println();
			System.out.println(messages[i].getTableName());
			Vector rows = messages[i].getDataVector();
			for(int j = 0; j < rows.size(); j++)
			{
				Object[] row = (Object[])rows.elementAt(j);
				StringBuffer line = new StringBuffer();
				for(int k = 0; k < row.length; k++)
				{
					line.append(k == 0 ? "" : "\t").append(row[k] == null ? "" : row[k]); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				System.out.println(line);
			}
		}
	}
}
