// A small replacement of the outside installer library's update-server client
// (oracle.sysman.oii.oiim) for this project: the state of a logged-in account, its privileges.
package oracle.sysman.oii.oiim;

import java.util.List;

public class OiimMOSState {

  final List<String> privileges;

  OiimMOSState(List<String> privileges) {
    this.privileges = privileges;
  }
}
