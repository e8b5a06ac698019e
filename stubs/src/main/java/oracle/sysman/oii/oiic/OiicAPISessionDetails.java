// A small replacement of the outside installer library's install API (oracle.sysman.oii.oiic) for
// this project: the variables of a session to open (ORACLE_HOME, ORACLE_HOME_NAME,
// INVENTORY_LOCATION). The other slots of the real library are not used here.
package oracle.sysman.oii.oiic;

import java.util.HashMap;

public class OiicAPISessionDetails {

  private final HashMap<String, Object> variables;

  public OiicAPISessionDetails(Object products, Object installType,
      HashMap<String, Object> variables, Object listener) {
    this.variables = variables;
  }

  HashMap<String, Object> getVariables() {
    return variables;
  }
}
