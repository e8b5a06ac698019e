// A small replacement of the outside installer library's update-server client
// (oracle.sysman.oii.oiim) for this project: where an update's archive is and its size.
package oracle.sysman.oii.oiim;

public class OiimARUPatchData {

  private final String patchUrl;
  private final long size;

  OiimARUPatchData(String patchUrl, long size) {
    this.patchUrl = patchUrl;
    this.size = size;
  }

  public String getPatchUrl() {
    return patchUrl;
  }

  public long getSize() {
    return size;
  }
}
