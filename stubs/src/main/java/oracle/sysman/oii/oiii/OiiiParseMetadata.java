// A small replacement of the outside installer library's update metadata parser
// (oracle.sysman.oii.oiii) for this project. The metadata (a file) lists the updates of an
// installer:
//   <updates>
//     <patch bug="9001" type="opatch" home="all" file="p9001.zip" desc="..." [platform="226 46"]
//            [restart="true"]/>
//   </updates>
// type: patch or patchset (one-offs), shiphome or oui (installer updates), opatch (the patch
// tool); home: the home type the update is for (all: every home); platform: the platforms it is
// for (all when absent); restart: the installer must start again once it is downloaded. This
// replacement serves no critical patch updates (cpus).
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class OiiiParseMetadata {

  private final String metadata;
  private final ArrayList<OiiiPatchMetadata> updates = new ArrayList<OiiiPatchMetadata>();

  public OiiiParseMetadata(String metadata) {
    this.metadata = metadata;
  }

  /** Reads the updates for the platform (its update-server number). */
  public void parseMetadata(int platform) throws IOException, SAXException {
    NodeList patches;
    try {
      patches = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(metadata))
        .getElementsByTagName("patch");
    } catch (ParserConfigurationException e) {
      throw new IOException(e);
    }
    updates.clear();
    for (int i = 0; i < patches.getLength(); i++) {
      Element patch = (Element) patches.item(i);
      String platforms = patch.getAttribute("platform").trim();
      if (platforms.length() == 0
          || Arrays.asList(platforms.split("\\s+")).contains(String.valueOf(platform))) {
        updates.add(new OiiiPatchMetadata(patch));
      }
    }
  }

  private ArrayList<OiiiPatchMetadata> ofType(String home, String... types) {
    ArrayList<OiiiPatchMetadata> list = new ArrayList<OiiiPatchMetadata>();
    for (OiiiPatchMetadata update : updates) {
      if (Arrays.asList(types).contains(update.getType())
          && (home == null || update.getHomeTag().equalsIgnoreCase(home))) {
        list.add(update);
      }
    }
    return list;
  }

  public OiiiPatchMetadata getOUIUpdate() {
    ArrayList<OiiiPatchMetadata> list = ofType(null, "oui");
    return list.isEmpty() ? null : list.get(0);
  }

  public OiiiPatchMetadata getOPatchUpdate() {
    ArrayList<OiiiPatchMetadata> list = ofType(null, "opatch");
    return list.isEmpty() ? null : list.get(0);
  }

  /** The one-offs for the home type. */
  public ArrayList<OiiiPatchMetadata> getApplicableOneoffList(String homeType) {
    return ofType(homeType, "patch", "patchset");
  }

  public ArrayList getInstallUpdates() {
    return ofType(null, "shiphome");
  }

  /** Where the critical patch updates are listed: none here. */
  public String getCPULocation() {
    return null;
  }

  public boolean getRestartInstall() {
    for (OiiiPatchMetadata update : updates) {
      if (update.needsRestart()) {
        return true;
      }
    }
    return false;
  }
}
