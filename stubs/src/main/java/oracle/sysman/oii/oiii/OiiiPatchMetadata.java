// A small replacement of the outside installer library's update metadata (oracle.sysman.oii.oiii)
// for this project: one update of the metadata, a <patch> element (see OiiiParseMetadata).
package oracle.sysman.oii.oiii;

import org.w3c.dom.Element;

public class OiiiPatchMetadata {

  private final int bug;
  private final String homeTag;
  private final String file;
  private final boolean restart;
  private String type;
  private String desc;

  OiiiPatchMetadata(Element patch) {
    bug = Integer.parseInt(patch.getAttribute("bug"));
    type = patch.getAttribute("type");
    homeTag = patch.getAttribute("home");
    file = patch.getAttribute("file");
    desc = patch.getAttribute("desc");
    restart = Boolean.parseBoolean(patch.getAttribute("restart"));
  }

  public int getPatchBugNumber() {
    return bug;
  }

  /** patch, patchset, shiphome, oui, opatch or cpus. */
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /** The home type the update is for (all: every home). */
  public String getHomeTag() {
    return homeTag;
  }

  /** The archive of the update in the update server's patches folder. */
  public String getFile() {
    return file;
  }

  boolean needsRestart() {
    return restart;
  }

  @Override
  public String toString() {
    return bug + " (" + type + ") " + desc;
  }
}
