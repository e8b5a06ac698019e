// A small replacement of the outside installer library's install engine (oracle.sysman.oii.oiic)
// for this project: installs a stage's files into a new home, registers the home in the central
// inventory (<inventory>/ContentsXML/inventory.xml, pointed to by <home>/oraInst.loc) and writes
// the root scripts.
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.sysman.oii.oiif.oiifm.OiifmIRootShInfo;

public class OiicInstallAPISession implements OiicIOUIAPISession {

  private final Properties environment;
  private final Map<String, Object> variables;

  OiicInstallAPISession(Properties environment, Map<String, Object> variables) {
    this.environment = environment;
    this.variables = variables;
  }

  /**
   * Copies <startup location>/../stage/files into ORACLE_HOME and this library's jar into
   * <home>/oui/jlib as oui.jar and srvm.jar, writes <home>/oraInst.loc, adds the
   * home (NAME ORACLE_HOME_NAME) to the inventory at INVENTORY_LOCATION, creating it if needed,
   * and returns the root scripts written: <inventory>/orainstRoot.sh for a new inventory, then
   * <home>/root.sh.
   */
  public OiifmIRootShInfo[] install() throws Exception {
    File home = new File(variable("ORACLE_HOME")).getAbsoluteFile();
    File inventory = new File(variable("INVENTORY_LOCATION")).getAbsoluteFile();
    Path stage = new File(environment.getProperty("oracle.installer.startup_location"),
      "../stage/files").getCanonicalFile().toPath();
    if (!Files.isDirectory(stage)) {
      throw new FileNotFoundException("No stage files at " + stage);
    }
    try (Stream<Path> files = Files.walk(stage)) {
      for (Path from : (Iterable<Path>) files::iterator) {
        Path to = home.toPath().resolve(stage.relativize(from).toString());
        if (Files.isDirectory(from)) {
          Files.createDirectories(to);
        } else {
          Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
      }
    }
    // the installer library goes into every home it installs, as the patch tool expects it
    Path library = Paths.get(OiicInstallAPISession.class.getProtectionDomain().getCodeSource()
      .getLocation().toURI());
    if (Files.isRegularFile(library)) {
      Files.createDirectories(home.toPath().resolve("oui/jlib"));
      for (String jar : new String[] { "oui.jar", "srvm.jar" }) {
        Files.copy(library, home.toPath().resolve("oui/jlib/" + jar), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    write(new File(home, "oraInst.loc"), "inventory_loc=" + inventory + "\n");
    File inventoryXml = new File(inventory, "ContentsXML/inventory.xml");
    boolean newInventory = !inventoryXml.exists();
    register(inventoryXml, home);
    List<OiifmIRootShInfo> scripts = new ArrayList<OiifmIRootShInfo>();
    if (newInventory) {
      scripts.add(script(new File(inventory, "orainstRoot.sh"),
        "# gives the install group its rights on the central inventory\nchmod -R g+rwX \""
        + inventory + "\"\n"));
    }
    scripts.add(script(new File(home, "root.sh"),
      "# takes the write right on the home from others\nchmod -R o-w \"" + home + "\"\n"));
    return scripts.toArray(new OiifmIRootShInfo[0]);
  }

  /** This engine takes no lock on the inventory while a session is open: nothing to release. */
  public void releaseReaderLock() {
  }

  /** Ends the session; it holds no files or locks. */
  public void dispose() {
  }

  private String variable(String name) {
    Object value = variables.get(name);
    if (value == null || value.toString().length() == 0) {
      throw new IllegalArgumentException(name + " is not set");
    }
    return value.toString();
  }

  private void register(File inventoryXml, File home) throws Exception {
    Document doc;
    if (inventoryXml.exists()) {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inventoryXml);
    } else {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      doc.appendChild(doc.createElement("INVENTORY")).appendChild(doc.createElement("HOME_LIST"));
      inventoryXml.getParentFile().mkdirs();
    }
    Element list = (Element) doc.getElementsByTagName("HOME_LIST").item(0);
    NodeList homes = list.getElementsByTagName("HOME");
    Element entry = null;
    int idx = 0;
    for (int i = 0; i < homes.getLength(); i++) {
      Element h = (Element) homes.item(i);
      idx = Math.max(idx, Integer.parseInt(h.getAttribute("IDX")) + 1);
      if (h.getAttribute("LOC").equals(home.getPath())) {
        entry = h;
      }
    }
    if (entry == null) {
      entry = (Element) list.appendChild(doc.createElement("HOME"));
      entry.setAttribute("IDX", String.valueOf(idx));
    }
    Object name = variables.get("ORACLE_HOME_NAME");
    entry.setAttribute("NAME", name == null ? "OraHome" + entry.getAttribute("IDX") : name.toString());
    entry.setAttribute("LOC", home.getPath());
    entry.setAttribute("TYPE", "O");
    entry.removeAttribute("REMOVED");
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    transformer.transform(new DOMSource(doc), new StreamResult(inventoryXml));
  }

  private static void write(File file, String text) throws IOException {
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  private static OiifmIRootShInfo script(final File file, String body) throws IOException {
    write(file, "#!/bin/sh\n" + body);
    file.setExecutable(true, false);
    return new OiifmIRootShInfo() {
      public String getRootShLocation() {
        return file.getPath();
      }

      public String[] getNodeList() {
        return new String[0];
      }
    };
  }
}
