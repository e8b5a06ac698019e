// A small replacement of the outside installer library's INI file reader (oracle.sysman.oii.oiix)
// for this project: a line of an INI file that is neither a section, a KEY=VALUE nor a comment.
package oracle.sysman.oii.oiix;

public class OiixIniParsingException extends Exception {
  private static final long serialVersionUID = 1L;

  public OiixIniParsingException(String message) {
    super(message);
  }
}
