// A small replacement of the outside installer library's INI file reader (oracle.sysman.oii.oiix)
// for this project: reads an INI file such as oraparam.ini ([Section] lines, KEY=VALUE lines,
// blank lines and comments starting with # or ;).
package oracle.sysman.oii.oiix;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OiixIniFile {

  private final String path;
  private final Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();

  public OiixIniFile(String path) {
    this.path = path;
  }

  public void readFile() throws IOException, OiixIniParsingException {
    List<String> lines = Files.readAllLines(Paths.get(path), StandardCharsets.ISO_8859_1);
    Map<String, String> section = null;
    for (int n = 0; n < lines.size(); n++) {
      String line = lines.get(n).trim();
      int eq = line.indexOf('=');
      if (line.length() == 0 || line.startsWith("#") || line.startsWith(";")) {
        continue;
      } else if (line.startsWith("[") && line.endsWith("]")) {
        section = new HashMap<String, String>();
        sections.put(line.substring(1, line.length() - 1).trim(), section);
      } else if (eq > 0 && section != null) {
        section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
      } else {
        throw new OiixIniParsingException(path + ", line " + (n + 1) + ": " + line);
      }
    }
  }

  /** The value of the key in the section, null if there is none. */
  public String getValue(String section, String key) {
    Map<String, String> values = sections.get(section);
    return values == null ? null : values.get(key);
  }
}
