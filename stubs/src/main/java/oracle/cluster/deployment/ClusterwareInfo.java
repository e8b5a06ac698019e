// A small replacement of the outside cluster deployment library (oracle.cluster.deployment) for
// this project: asks a home's bin/srvctl for its version.
package oracle.cluster.deployment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.cluster.Version;

public class ClusterwareInfo
{
   /** Runs "<home>/bin/srvctl -V" and returns the dotted version it prints. */
   public Version getSRVCTLVersion(String home) throws InstallException
   {
      File srvctl = new File(new File(home, "bin"), "srvctl");
      if (!srvctl.isFile())
         throw new InstallException("srvctl not found: " + srvctl);
      String out;
      int rc;
      try
      {
         ProcessBuilder pb = new ProcessBuilder(srvctl.getPath(), "-V");
         pb.environment().put("ORACLE_HOME", home);
         pb.redirectErrorStream(true);
         Process p = pb.start();
         InputStream in = p.getInputStream();
         ByteArrayOutputStream buf = new ByteArrayOutputStream();
         byte[] b = new byte[4096];
         for (int n; (n = in.read(b)) > 0; )
            buf.write(b, 0, n);
         rc = p.waitFor();
         out = buf.toString();
      }
      catch (Exception e)
      {
         throw new InstallException("Failed to run " + srvctl + ": " + e.getMessage());
      }
      Matcher m = Pattern.compile("\\d+(\\.\\d+)+").matcher(out);
      if (rc != 0 || !m.find())
         throw new InstallException(srvctl + " -V failed (exit " + rc + "): " + out.trim());
      return new Version(m.group());
   }
}
