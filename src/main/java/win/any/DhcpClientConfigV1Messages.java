package win.any;

import java.util.ListResourceBundle;

public class DhcpClientConfigV1Messages extends ListResourceBundle 
{
 private static final String COPYRIGHT =
   "Examplesoft Confidential OCO Source Materials 5724-F82 (C) Copyright Examplesoft Corp. 2004" +
   " The source code for this program is not published or otherwise divested of "+
   "its trade secrets, irrespective of what has been deposited with the U.S. "+
   "Copyright Office.";
 /**
  * Matches this class's fully qualified name, so it must change with any rename or package move to
  * stay usable as a bundle base name.
  */
 public static  final   String  CLASS_NAME = "win.any.DhcpClientConfigV1Messages";

/*
 * The following variables are used to access the static content by using the
 * ResourceBundle classloader.
 */
 public  static  final   String  description = "description";


 /**
  * Each row pairs a String key with its text, as ListResourceBundle requires.
  */
 public Object[][] getContents()
 {
   return contents_;
 }


 /**
 * An array of key/value pairs for all the messages
 * that can be found in this resource bundle.
 */
 private static final Object[][] contents_ =
 {
  {  description,   "Description: This collector gathers information about the DHCP client configuration.\n"+
                     "Utility: winregistry\n"  }
 };
}
