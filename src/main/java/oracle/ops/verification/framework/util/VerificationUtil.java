package oracle.ops.verification.framework.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.Result;

/**
 * Helpers of the cluster verification utility.
 */
public class VerificationUtil
{
   /** Location file of the local node's registry, read as key=value lines (e.g. crs_home=...). */
   static final String OLR_LOC = System.getProperty("olr.loc", "/etc/oracle/olr.loc");

   /** The bundle of a message facility, e.g. "Prvg" (this package's Prvg.properties). */
   public static MessageBundle getMessageBundle(String facility)
   {
      return new MessageBundle(VerificationUtil.class.getPackage().getName() + "." + facility);
   }

   /** The host name without its domain: "n1.example.com" gives "n1". */
   public static String getShortHostname(String host)
   {
      int dot = host.indexOf('.');
      return (dot == -1) ? host : host.substring(0, dot);
   }

   public static boolean isStringGood(String s)
   {
      // Null, empty and whitespace-only strings are not good.
      return s != null && s.trim().length() > 0;
   }

   /** True if dotted version ver is the same as or later than base (missing numbers count as 0). */
   public static boolean isVersionPost(String ver, String base)
   {
      String[] v = ver.trim().split("\\.");
      String[] b = base.trim().split("\\.");
      for (int i = 0; i < Math.max(v.length, b.length); i++)
      {
         int x = (i < v.length) ? Integer.parseInt(v[i]) : 0;
         int y = (i < b.length) ? Integer.parseInt(b[i]) : 0;
         if (x != y)
            return x > y;
      }
      // Equal versions count as post.
      return true;
   }

   /**
    * Value of a property of the local node's registry (the file OLR_LOC). An unreadable registry,
    * or an absent property when mandatory, is an error in result; else the status is successful.
    */
   public static String getOLRPropertyValueLocalNode(String property, Result result,
                                                     boolean mandatory)
   {
      MessageBundle msgs = getMessageBundle("Prvg");
      Properties olr = new Properties();
      try
      {
         InputStream in = new FileInputStream(OLR_LOC);
         try
         {
            olr.load(in);
         }
         finally
         {
            // Closes the stream even when load throws; an IOException from close is reported as a
            // read error.
            in.close();
         }
      }
      catch (IOException e)
      {
         // The error paths return null and never set the status to successful.
         result.addError(new VerificationError(msgs.getMessage("OLR_NOT_READ",
            new Object[] { OLR_LOC, e.getMessage() })));
         return null;
      }
      // An absent optional property gives null with a successful status.
      String value = olr.getProperty(property);
      if (value == null && mandatory)
      {
         result.addError(new VerificationError(msgs.getMessage("OLR_NO_PROPERTY",
            new Object[] { property, OLR_LOC })));
         return null;
      }
      result.setStatus(Result.SUCCESSFUL);
      return value;
   }
}
