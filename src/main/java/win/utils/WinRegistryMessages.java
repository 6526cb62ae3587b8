/*
 * Supplies the English message templates for Windows registry errors through Java's
 * ListResourceBundle lookup. Each public code constant is both a lookup key and the start of its
 * own message text, so every message begins with its identifier. Placeholders such as {0} and {1}
 * are positional arguments in MessageFormat style, standing for key names, value names, executable
 * names or error text.
 */
package win.utils;

import java.util.ListResourceBundle;

public class WinRegistryMessages extends ListResourceBundle
{
 private static final String COPYRIGHT =
   "Examplesoft Confidential OCO Source Materials 5724-F82 (C) Copyright Examplesoft Corp. 2003, 2004" +
   " The source code for this program is not published or otherwise divested of "+
   "its trade secrets, irrespective of what has been deposited with the U.S. "+
   "Copyright Office.";
 /**
  * Matches this class's fully qualified name, which is the base name ResourceBundle.getBundle
  * needs to find the bundle.
  */
 public static  final   String  CLASS_NAME = "win.utils.WinRegistryMessages";

/*
 * The following variables are used to access the static content by using the
 * ResourceBundle classloader.
 */

 public  static  final   String  HCVWU0000E = "HCVWU0000E";
 /**
  * Codes run from 0000 to 0011 with no gaps. A new code needs both a constant here and a row in
  * contents_, because getString on a key with no row throws MissingResourceException.
  */
 public  static  final   String  HCVWU0001E = "HCVWU0001E";
 public  static  final   String  HCVWU0002E = "HCVWU0002E";
 public  static  final   String  HCVWU0003E = "HCVWU0003E";
 public  static  final   String  HCVWU0004E = "HCVWU0004E";
 public  static  final   String  HCVWU0005E = "HCVWU0005E";
 public  static  final   String  HCVWU0006E = "HCVWU0006E";
 public  static  final   String  HCVWU0007E = "HCVWU0007E";
 public  static  final   String  HCVWU0008E = "HCVWU0008E";
 public  static  final   String  HCVWU0009E = "HCVWU0009E";
 public  static  final   String  HCVWU0010E = "HCVWU0010E";
 public  static  final   String  HCVWU0011E = "HCVWU0011E";


 /**
  * ResourceBundle calls this to build its key-to-message lookup.
  */
 public Object[][] getContents()
 {
   // The shared static table is returned, so every instance serves the same messages.
   return contents_;
 }


 /**
 * An array of key/value pairs for all the messages
 * that can be found in this resource bundle.
 */
 private static final Object[][] contents_ =
 {
  {  HCVWU0000E,   HCVWU0000E + " The registry key {0} was not found in the Windows registry."  },
  {  HCVWU0001E,   HCVWU0001E + " The value {0} does not exist for the key {1} in the Windows registry."  },
  {  HCVWU0002E,   HCVWU0002E + " No default value exists for the registry key {0}."  },
  {  HCVWU0003E,   HCVWU0003E + " An error occurred while running the {0} executable file."  },
  {  HCVWU0004E,   HCVWU0004E + " The executable file {0} returned the following error: {1}."  },
  {  HCVWU0005E,   HCVWU0005E + " Incorrect data was encountered by the {0} executable file while parsing the key name delimiter: {1}."  },
  {  HCVWU0006E,   HCVWU0006E + " Incorrect data encountered by the {0} executable file while parsing the type delimiter: {1}."  },
  {  HCVWU0007E,   HCVWU0007E + " Type was missing for the value {0} in the key {1}."  },
  {  HCVWU0008E,   HCVWU0008E + " Value was missing for the {0} value in the key {1}."  },
  {  HCVWU0009E,   HCVWU0009E + " The type {0} is not a valid Windows registry type."  },
  {  HCVWU0010E,   HCVWU0010E + " The root key {0} was not found in the Windows registry."  },
  {  HCVWU0011E,   HCVWU0011E + " An error occurred opening the registry key {0}."  }
 };
}
