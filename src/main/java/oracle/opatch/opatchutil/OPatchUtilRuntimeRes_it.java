/*
 * Supplies Italian texts for OUI-67301 to OUI-67317, which getBundle chooses for Italian locales
 * from the _it suffix. The parent base bundle answers OUI-67323 to OUI-67325.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes_it extends ListResourceBundle{

    @Override
    public Object[][] getContents()
    {
        // Passing the static array straight through is enough, since ListResourceBundle reads it
        // only once per bundle instance to fill its own map.
        return contents;
    }

    /**
     * Accented vowels are Unicode escapes, so the source compiles the same under any encoding.
     * Apostrophes are doubled for MessageFormat, so OUI-67303 formatted with 123 yields text
     * starting All'applicazione, with 123 on the next line. Keep each row a String key and a
     * value, because a key that differs from the base bundle never matches and the English text is
     * used instead.
     */
    static final Object[][] contents = {
        {"OUI-67301", "\nLe patch riportate di seguito presentano conflitti. Contattare il Supporto Oracle per richiedere la patch unita delle patch:\n" +
                      "{0}"},
        {"OUI-67302", "\nOPatch ha rilevato che le patch riportate di seguito non sono necessarie.\n" +
                      "Si tratta di subset delle patch presenti nella Oracle home o di quelle presenti nella lista specificata:\n" +
                      "{0}"},
        {"OUI-67303", "\nAll''applicazione delle patch presenti nella lista specificata verr\u00e0 eseguito il rollback dalla Oracle home delle seguenti patch:\n" +
                      "{0}"},
        {"OUI-67304", "\nPatch che verranno applicate ora:\n{0}"},
        {"OUI-67305", "Nessuna patch pu\u00f2 essere applicata al momento."},
        {"OUI-67306", "{0} non \u00e8 stato in grado di recuperare la lista delle patch da {1}."},
        {"OUI-67307", "Le patch riportate di seguito non sono presenti nella Oracle home.\n" +
                      "{0}"},
        {"OUI-67308", "OPatch salter\u00e0 queste patch della lista specificata poich\u00e9 in conflitto tra di loro:\n" +
                      "{0}"},
        {"OUI-67309", "OPatch salter\u00e0 queste patch della lista specificata poich\u00e9 si tratta di subset di altre patch presenti nella lista:\n" +
                      "{0}"},
        {"OUI-67310", "Lista di patch considerate per N-Apply:\n{0}"},
        {"OUI-67311", "Questo comando non pu\u00f2 essere eseguito su una Oracle home stand-alone."},
        {"OUI-67312", "Non verranno eseguite altre operazioni poich\u00e9 tutte le patch fornite non hanno\n" +
                      "azioni SQL o di procedura SQL."},
        {"OUI-67313", "La patch o le patch \"{0}\" verranno saltate poich\u00e9 non hanno\n" +
                      "azioni SQL o di procedura SQL.\n"},
        {"OUI-67314", "La patch o le patch \"{0}\" dispongono di record che mostrano che le loro azioni SQL o di procedura SQL\n" +
                      "sono state gi\u00e0 applicate. Se si desidera proseguire, OPatch riapplicher\u00e0 le azioni\n" +
                      "relative all''SQL per questa o queste patch, insieme alle altre azioni."},
        {"OUI-67315", "Backup delle procedure SQL (se presenti) per il rollback in corso...(ID patch: {0})"},
        {"OUI-67316", "Applicazione degli script SQL e di procedura SQL per la patch \"{0}\" in corso..."},
        {"OUI-67317", "Rollback degli script SQL e di procedura SQL per la patch \"{0}\" in corso..."},
    };
}
