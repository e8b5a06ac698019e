/*
 * Prints Oracle Home paths from homeList. When a domain name or domain path is given, only the
 * homes that appear in that domain's home set are printed; otherwise every non-null entry is
 * printed.
 */
package oracle.opatch.opatchfmw;

import java.util.HashSet;

import oracle.opatch.OLogger;

/**
 * Utility command to generate list of valid Oracle Homes.
 */
public class lshomes
{
  public static void lshomes(String oracleHomePath, String[] homeList, String domain, 
                             String domainPath, String mwHome)
  {
    StringBuffer buff = new StringBuffer("lshomes::lshomes()");
    OLogger.debug(buff);
    try
    {
      // A domain or domainPath counts as given only if it is non-null and not blank; two blank
      // strings fall through to the unfiltered listing.
      if (((domain != null) && (domain.trim().length() != 0)) ||
          ((domainPath != null) && (domainPath.trim().length() != 0)))
      {
        HashSet hs = FmwHelper.getDomainOracleHomeMap(domain, domainPath, null, null);
        // If the lookup returns null or homeList is null, nothing is printed and no error is
        // raised.
        if (hs!= null && homeList != null)
        {
          for(int i=0; i<homeList.length; i++)
          {
            String eachOH = homeList[i];
            if (eachOH != null)
            {
              // Membership is an exact string match, so a path that differs only by a trailing
              // separator is not printed.
              if (hs.contains(eachOH))
              {
                OLogger.println("Home path = \"" + eachOH + "\"");
              }
            }
          }
        }
      }
      else
      {
        if (homeList != null)
        {
          for(int i=0; i<homeList.length; i++)
          {
            String eachOH = homeList[i];
            if (eachOH != null)
            {
              OLogger.println("Home path = \"" + eachOH + "\"");
            }
          }
        }
      }
    }
    catch(RuntimeException e)
    {
      OLogger.printStackTrace(e);
      throw e;
    }
  }
}
