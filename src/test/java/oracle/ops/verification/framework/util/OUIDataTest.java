/*
 * Checks what OUIData's main class prints when it runs in a separate JVM on an inventory.xml
 * written into a temporary directory. Each test builds a HOME_LIST, runs the class with opatch.jar
 * and the stubs jar on the class path, and compares the output with the expected text from report.
 * The comparison sorts lines because the other homes come out in hash order. The last test picks
 * the cluster home through srvctl copies and a local registry file named by -Dolr.loc.
 */
package oracle.ops.verification.framework.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs OUIData's start as a user does: java -cp opatch.jar:opatch-stubs.jar OUIData inventory.xml */
class OUIDataTest
{
   @TempDir
   Path tmp;

   private static final String NODES = "<NODE_LIST><NODE NAME=\"node1\"/><NODE NAME=\"node2\"/></NODE_LIST>";

   /**
    * LOC is the temp directory plus the name, and attrs is pasted in as given, so it must begin
    * with a space.
    */
   private String home(String name, String attrs, String nodeList)
   {
      return "<HOME NAME=\"" + name + "\" LOC=\"" + tmp.resolve(name) + "\" TYPE=\"O\" IDX=\"1\""
         + attrs + ">" + nodeList + "</HOME>";
   }

   private String run(String homes, String... jvmArgs) throws Exception
   {
      Path inv = tmp.resolve("inventory.xml");
      write(inv, "<?xml version=\"1.0\"?><INVENTORY><HOME_LIST>" + homes + "</HOME_LIST></INVENTORY>");
      List<String> cmd = new ArrayList<String>();
      cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
      cmd.addAll(Arrays.asList(jvmArgs));
      // The tool's jlib/opatch.jar and the stubs jar are joined with the platform's path
      // separator; the JVM is the one running the tests.
      cmd.addAll(Arrays.asList("-cp", System.getProperty("opatch.tool") + "/jlib/opatch.jar"
         + File.pathSeparator + System.getProperty("opatch.stubs"),
         "oracle.ops.verification.framework.util.OUIData", inv.toString()));
      // Standard error is merged into the output, which is read to end of stream before waitFor,
      // so a full pipe cannot stall the child.
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      String out = new String(readAll(p), StandardCharsets.UTF_8);
      assertEquals(0, p.waitFor(), out);
      return out;
   }

   private static byte[] readAll(Process p) throws Exception
   {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      // read returns -1 at end of stream; with a non-empty buffer a blocking read never returns 0.
      for (int n; (n = p.getInputStream().read(b)) > 0; )
         buf.write(b, 0, n);
      return buf.toByteArray();
   }

   private static void write(Path f, String text) throws Exception
   {
      Files.createDirectories(f.getParent());
      Files.write(f, text.getBytes(StandardCharsets.UTF_8));
   }

   /** The expected report: cluster home (or null) and its nodes, then the other homes. */
   private String report(String crs, String crsNodes, String... homes)
   {
      // The result lists: true or false, the cluster home path or null, the node lines as passed,
      // then one tab-indented line per other home. Example: report(null, "", "db1") gives false,
      // null, no node lines, and one db1 line.
      StringBuffer sb = new StringBuffer("Is CRS installed? " + (crs != null) + "\n");
      sb.append("Get CRS home. " + (crs == null ? null : tmp.resolve(crs)) + "\nGet CRS Nodes: \n");
      sb.append(crsNodes);
      sb.append("All OHs: \n");
      for (String h : homes)
         sb.append("\t" + tmp.resolve(h) + "\n");
      return sb.toString();
   }

   /** Other homes come in hash order: compare the lines as sorted. */
   private static void assertSameLines(String expected, String actual)
   {
      // The expected text is split on \n and the actual output on the platform line separator.
      String[] e = expected.split("\n"), a = actual.split(System.lineSeparator());
      Arrays.sort(e);
      Arrays.sort(a);
      assertEquals(Arrays.asList(e), Arrays.asList(a), actual);
   }

   @Test
   void reportsClusterHomeItsNodesAndOtherHomes() throws Exception
   {
      String out = run(home("crs", " CRS=\"true\"", NODES) + home("db1", "", NODES) + home("db2", "", ""));
      assertSameLines(report("crs", "\tnode1\n\tnode2\n", "db1", "db2"), out);
      // Sorting loses order, so this separately checks that the node lines come directly before
      // the homes header.
      assertTrue(out.indexOf("\tnode1\n\tnode2\nAll OHs: ") > 0, out);
   }

   @Test
   void leavesOutHomeMarkedRemoved() throws Exception
   {
      // db2, marked REMOVED="T", drops out of the homes list.
      String out = run(home("crs", " CRS=\"true\"", NODES) + home("db1", "", "")
         + home("db2", " REMOVED=\"T\"", ""));
      assertSameLines(report("crs", "\tnode1\n\tnode2\n", "db1"), out);
   }

   @Test
   void listsHomesWhenNoClusterHome() throws Exception
   {
      // CRS="false" means no cluster home even with a node list, so no nodes are printed.
      String out = run(home("db1", " CRS=\"false\"", NODES) + home("db2", "", ""));
      assertSameLines(report(null, "", "db1", "db2"), out);
   }

   @Test
   void findsClusterHomeThroughSrvctlAndLocalRegistry() throws Exception
   {
      // grid and db both have an 11.2 srvctl; the local registry names grid as the cluster's home
      for (String h : new String[] { "grid", "db" })
      {
         // Each home gets an executable copy of stubs/srvctl with srvctl.version beside it.
         // ClusterwareInfo.getSRVCTLVersion runs srvctl -V with ORACLE_HOME set and takes the
         // first dotted number it prints.
         Path bin = tmp.resolve(h).resolve("bin");
         write(bin.resolve("srvctl.version"), "11.2.0.3.0\n");
         Files.copy(Paths.get("stubs", "srvctl"), bin.resolve("srvctl"));
         bin.resolve("srvctl").toFile().setExecutable(true);
      }
      // grid has no CRS attribute; the registry's crs_home line alone makes it the cluster home.
      Path olr = tmp.resolve("olr.loc");
      write(olr, "crs_home=" + tmp.resolve("grid") + "\n");
      String homes = home("grid", "", NODES) + home("db", "", "");
      assertSameLines(report("grid", "\tnode1\n\tnode2\n", "db"), run(homes, "-Dolr.loc=" + olr));

      // without a readable registry the inventory is refused with the registry's error
      String out = run(homes, "-Dolr.loc=" + tmp.resolve("none"));
      // The run still exits 0, but the output carries the exception name and the registry message.
      assertTrue(out.contains("InvalidOUIInventoryDataException")
         && out.contains("Cannot read the local registry " + tmp.resolve("none")), out);
   }
}
