/*
 * Prints each domain name with its path, using the set that FmwHelper.getDomainOracleHomeMap
 * returns for an Oracle Home and a middleware home.
 */
package oracle.opatch.opatchfmw;

import java.util.HashSet;
import java.util.Iterator;

import oracle.opatch.OLogger;

/**
 * Utility command to generate Domain Name to Oracle Home Map
 */
public class lsdomains
{

  public static void lsdomains(String oracleHomePath, String middlewareHomePath)
  {
    StringBuffer buff = 
      new StringBuffer("lsdomains::lsdomains()");
    OLogger.debug(buff);
    try
    {
      HashSet hs = FmwHelper.getDomainOracleHomeMap(null, null, oracleHomePath, 
        middlewareHomePath);
      if (hs != null)
      {
        Iterator i = hs.iterator();
        while (i.hasNext())
        {

          String result = (String) i.next();
          // Entries are split on ';' into name and path; for example "d1;/u01/d1" prints name d1
          // and path /u01/d1. Null entries and entries of two or fewer trimmed characters are
          // skipped.
          if (result != null && result.trim().length() > 2)
          {
            String[] s = result.split(";");
            OLogger.println(
              "Domain Name = \"" + s[0] + "\"" + " Path = \"" + s[1] + "\"");
          }
        }
      }
    }
    catch(RuntimeException e)
    {
      // Runtime failures are printed with their stack trace and then rethrown to the caller.
      OLogger.printStackTrace(e);
      throw e;
    }
  }
}
