/*
 * Gives German texts for the OUI message codes of OPatchUtilRuntimeRes, and getBundle picks this
 * class for German locales because of the _de suffix. It holds only OUI-67301 to OUI-67317, so a
 * lookup of OUI-67323, OUI-67324 or OUI-67325 falls through to the parent base bundle and returns
 * English text.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes_de extends ListResourceBundle{

    @Override
    public Object[][] getContents()
    {
        // Hands ListResourceBundle the static table directly. The table is read into a lookup map
        // once, on the first key lookup for this locale.
        return contents;
    }

    /**
     * Keys must be spelled exactly as in the base bundle, or the lookup falls back to English.
     * Umlauts are written as Java Unicode escapes, which javac turns into characters before
     * parsing, so the source stays ASCII and compiles under any source encoding. Argument slots
     * are positional, so placing {0} on its own line, as OUI-67303 does here, changes only the
     * layout and not which value is inserted.
     */
    static final Object[][] contents = {
        {"OUI-67301", "\nBei folgenden Patches bestehen Konflikte. Wenden Sie sich an Oracle Support wegen des konsolidierten Patches :\n" +
                      "{0}"},
        {"OUI-67302", "\nOPatch hat ermittelt, dass die folgenden Patches nicht erforderlich sind.\n" +
                      "Sie sind entweder eine Teilmenge der Patches im Oracle-Standardverzeichnis oder eine Teilmenge der Patches in der angegebenen Liste :\n" +
                      "{0}"},
        {"OUI-67303", "\nDie folgenden Patches werden aus dem Oracle-Standardverzeichnis beim Einspielen der Patches in der angegebenen Liste zur\u00fcckgerollt :\n" +
                      "{0}"},
        {"OUI-67304", "\nFolgende Patches werden jetzt eingespielt :\n{0}"},
        {"OUI-67305", "Es sind keine Patches vorhanden, die jetzt eingespielt werden k\u00f6nnen."},
        {"OUI-67306", "{0} konnte die Liste der Patches f\u00fcr {1} nicht ermitteln."},
        {"OUI-67307", "Die folgenden Patches sind in dem Oracle-Standardverzeichnis nicht vorhanden.\n" +
                      "{0}"},
        {"OUI-67308", "OPatch \u00fcberspringt diese Patches aus der angegebenen Liste, da sie untereinander nicht vereinbar sind:\n" +
                      "{0}"},
        {"OUI-67309", "OPatch \u00fcberspringt diese Patches aus der angegebenen Liste, weil sie Teilmengen von anderen Patches in der angegebenen Liste sind :\n" +
                      "{0}"},
        {"OUI-67310", "Liste mit Patches, die f\u00fcr N-Apply erworgen werden:\n{0}"},
        {"OUI-67311", "Dieser util-Befehl kann nicht in einem Standalone Oracle-Standardverzeichnis ausgef\u00fchrt werden."},
        {"OUI-67312", "Es  findet kein weiterer Vorgang statt, weil keines der angegebenen Patches\n" +
                      "SQL-Aktionen (oder) SQL-Prozeduraktionen hat."},
        {"OUI-67313", "Weil die folgenden Patches \"{0}\" keine SQL-Aktionen oder SQL-Prozeduraktionen haben,\n" +
                      "werden sie \u00fcbersprungen.\n"},
        {"OUI-67314", "Die Patches \"{0}\" enthalten Datens\u00e4tze, mit denen angegeben wird, dass ihre SQL-Aktionen (oder) SQL-Prozeduraktionen\n" +
                      "schon eingespielt wurden. Wenn Sie fortfahren m\u00f6chten, spielt OPatch die SQL-\n" +
                      "bezogenen Aktionen f\u00fcr diese Patches zusammen mit anderen Aktionen erneut ein."},
        {"OUI-67315", "Backup der SQL-Prozeduren (sofern vorhanden) f\u00fcr Rollback...(Patch-ID: {0})"},
        {"OUI-67316", "SQL-Aktions-, SQL-Prozeduraktions-Skripts f\u00fcr das Patch \"{0}\" werden eingespielt..."},
        {"OUI-67317", "SQL-Aktions-, SQL-Prozeduraktions-Skripts f\u00fcr das Patch \"{0}\" werden zur\u00fcckgerollt..."},
    };
}
