// A small replacement of the outside installer library's update-server client
// (oracle.sysman.oii.oiim) for this project. The update server cannot be had: its replacement is a
// folder, named by the system property oii.updates.server (the address callers give is never
// contacted):
//   users.properties             <user>=<password> [download]: the accounts; "download" lets the
//                                account download updates
//   metadata/<bug>_<version>.xml the updates of an installer (its oraparam.ini [Updates]
//                                UPDATE_BUGID and UPDATE_VERSION), see OiiiParseMetadata
//   patches/<file>               the update archives (zip) the metadata names
// A login is checked against the accounts. The metadata is copied to
// <dest>/LatestUpdates/metadata/patches.xml; a download copies each archive, in the background
// with its progress, to <dest>/LatestUpdates/<kind>/<bug>/ and unpacks it there (kind: OneOffs,
// Shiphome or CPUs). Both clients (this older one and OiimARUOrionConnection) log in the same
// way; the connection is an OiimARUOrionConnection.
package oracle.sysman.oii.oiim;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.sysman.oii.oiii.OiiiPatchMetadata;
import oracle.sysman.oii.oiii.OiiiPlaceHolderAuthenticate;

public class OiimARUConnection {

  private static final Logger logger = Logger.getLogger(OiimARUConnection.class.getName());
  private static final Set<Thread> downloads = new HashSet<Thread>();
  private static OiimARUConnection connection;

  final File server;
  final List<String> privileges;

  OiimARUConnection(File server, List<String> privileges) {
    this.server = server;
    this.privileges = privileges;
  }

  public static void resetAruConnection() {
    connection = null;
  }

  /** Logs in to the server with the user and password of OiiiPlaceHolderAuthenticate. */
  public static OiimARUConnection getAruConnection() throws OiimARUAuthException {
    String folder = System.getProperty("oii.updates.server");
    if (folder == null) {
      throw new OiimARUAuthException("No update server: set -Doii.updates.server=<folder>");
    }
    OiiiPlaceHolderAuthenticate auth = OiiiPlaceHolderAuthenticate.getAuthObject(null);
    List<String> privileges;
    try {
      privileges = privileges(new File(folder), auth.getUserName(), auth.getPassword());
    } catch (IOException e) {
      throw new OiimARUAuthException("Cannot read the accounts of the update server: " + e);
    }
    if (privileges == null) {
      throw new OiimARUAuthException("Wrong user name or password: " + auth.getUserName());
    }
    connection = new OiimARUOrionConnection(new File(folder), privileges);
    return connection;
  }

  /** The privileges of the account, null when there is no such user or the password is wrong. */
  static List<String> privileges(File server, String user, String password) throws IOException {
    Properties users = new Properties();
    try (InputStream in = new FileInputStream(new File(server, "users.properties"))) {
      users.load(in);
    }
    String[] account = users.getProperty(String.valueOf(user), "").trim().split("\\s+");
    if (!users.containsKey(String.valueOf(user)) || !account[0].equals(password)) {
      return null;
    }
    return Arrays.asList(account).subList(1, account.length);
  }

  private static OiimARUConnection current() throws OiimARUAuthException {
    if (connection == null) {
      throw new OiimARUAuthException("Not logged in to the update server");
    }
    return connection;
  }

  private File archive(OiiiPatchMetadata update) {
    return new File(server, "patches/" + update.getFile());
  }

  /** Gets the metadata of the installer's updates into destDir; returns its path. */
  public static String getMetaDataXML(String location, int bug, String version, String destDir)
      throws Exception {
    File to = new File(destDir, "LatestUpdates/metadata/patches.xml");
    to.getParentFile().mkdirs();
    Files.copy(new File(current().server, "metadata/" + bug + "_" + version + ".xml").toPath(),
      to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    return to.getPath();
  }

  /** Where the update's archive is and its size. */
  public static ArrayList download(OiimARUConnection aruConnection, OiiiPatchMetadata update)
      throws Exception {
    File archive = aruConnection.archive(update);
    if (!archive.isFile()) {
      throw new FileNotFoundException(archive.getPath());
    }
    ArrayList<OiimARUPatchData> data = new ArrayList<OiimARUPatchData>();
    data.add(new OiimARUPatchData(archive.toURI().toString(), archive.length()));
    return data;
  }

  public static void cancelAllDownloads() {
    synchronized (downloads) {
      for (Thread download : downloads) {
        download.interrupt();
      }
    }
  }

  public static boolean downloadOneOff(ArrayList updates, OiimDownloadProgressStatusHolder progress,
      String destDir) {
    return start(updates, progress, destDir, "OneOffs");
  }

  public static boolean downloadUpdates(ArrayList updates, OiimDownloadProgressStatusHolder progress,
      String destDir) {
    return start(updates, progress, destDir, "Shiphome");
  }

  public static boolean downloadCPUs(ArrayList updates, OiimDownloadProgressStatusHolder progress,
      String destDir) {
    return start(updates, progress, destDir, "CPUs");
  }

  /** Starts the download; false when no account with the right to download is logged in. */
  private static boolean start(final ArrayList<?> updates, final OiimDownloadProgressStatusHolder progress,
      final String destDir, final String kind) {
    final OiimARUConnection c = connection;
    if (c == null || !c.privileges.contains("download")) {
      logger.log(Level.SEVERE, "No account with the right to download updates is logged in");
      return false;
    }
    long total = 0;
    for (Object update : updates) {
      total += c.archive((OiiiPatchMetadata) update).length();
    }
    progress.setTotalSizeInBytes(total);
    progress.setStatus(1);
    Thread thread = new Thread("download " + kind) {
      public void run() {
        long done = 0;
        try {
          for (Object u : updates) {
            OiiiPatchMetadata update = (OiiiPatchMetadata) u;
            File dir = new File(destDir, "LatestUpdates/" + kind + "/" + update.getPatchBugNumber());
            File zip = new File(dir, update.getFile());
            dir.mkdirs();
            try (InputStream in = new FileInputStream(c.archive(update));
                OutputStream out = new FileOutputStream(zip)) {
              byte[] buffer = new byte[65536];
              for (int n; (n = in.read(buffer)) > 0;) {
                if (isInterrupted()) {
                  throw new InterruptedIOException("The download was cancelled");
                }
                out.write(buffer, 0, n);
                progress.setBytesDownloaded(done += n);
              }
            }
            unzip(zip, dir);
          }
          progress.setStatus(3);
        } catch (IOException e) {
          logger.log(Level.SEVERE, "The download of " + updates + " failed", e);
          progress.setStatus(4);
        } finally {
          synchronized (downloads) {
            downloads.remove(this);
          }
        }
      }
    };
    synchronized (downloads) {
      downloads.add(thread);
    }
    thread.start();
    return true;
  }

  private static void unzip(File zip, File dir) throws IOException {
    try (ZipFile archive = new ZipFile(zip)) {
      for (Enumeration<? extends ZipEntry> e = archive.entries(); e.hasMoreElements();) {
        ZipEntry entry = e.nextElement();
        File to = new File(dir, entry.getName());
        if (!to.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
          throw new IOException("The archive " + zip + " has an entry outside its folder: " + entry);
        }
        if (entry.isDirectory()) {
          to.mkdirs();
        } else {
          to.getParentFile().mkdirs();
          try (InputStream in = archive.getInputStream(entry)) {
            Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }
}
