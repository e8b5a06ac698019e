/*
 * Small replacement of the installer library's prerequisite-checker log, written for this
 * project from what its callers use: the text goes to the file named by the system property
 * oracle.installer.prereqLogFile, when set.
 */
package oracle.sysman.oip.oipc.oipcl;

import java.io.FileWriter;

public class OipclPrereqLogger
{
    public static void logText(String text)
    {
        String file = System.getProperty("oracle.installer.prereqLogFile");
        if (file == null)
            return;
        try {
            FileWriter out = new FileWriter(file, true);
            out.write(text + "\n");
            out.close();
        } catch (Exception e) {
            // the checker's log is optional
        }
    }
}
