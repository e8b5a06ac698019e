/*
 * Holds French texts for the OUI message codes, which getBundle uses for French locales through
 * the _fr suffix. The base bundle serves as parent for OUI-67323 to OUI-67325, which are not
 * defined here.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes_fr extends ListResourceBundle{

    @Override
    public Object[][] getContents()
    {
        // The table is handed over unchanged, and the superclass turns it into its lookup map on
        // the first request.
        return contents;
    }

    /**
     * Accented letters here are literal characters rather than Unicode escapes, so javac must read
     * this file with the encoding it was saved in, or they become wrong characters. Doubled
     * apostrophes follow MessageFormat quoting. For example, OUI-67306 with arguments A and B
     * prints A n'a pas pu obtenir la liste des patches pour B. MessageFormat leaves a slot with no
     * matching argument as the literal text {1}.
     */
    static final Object[][] contents = {
        {"OUI-67301", "\nLes patches suivants sont en conflit. Contactez le support technique Oracle" +
                      " et obtenez le patch fusionné correspondant à ces patches :\n" +
                      "{0}"},
        {"OUI-67302", "\nOPatch signale que les patches suivants ne sont pas obligatoires.\n" +
                      "Il s''agit d''un sous-ensemble des patches figurant dans le répertoire d''origine Oracle Home ou dans la liste fournie :\n" +
                      "{0}"},
        {"OUI-67303", "\nLes patches suivants seront annulés (rollback) dans le répertoire d''origine Oracle Home" +
                      " lors de l''application des patches de la liste fournie :\n" +
                      "{0}"},
        {"OUI-67304", "\nLes patches qui vont être appliqués sont les suivants :\n{0}"},
        {"OUI-67305", "Aucun patch ne peut être appliqué maintenant."},
        {"OUI-67306", "{0} n''a pas pu obtenir la liste des patches pour {1}."},
        {"OUI-67307", "Les patches suivants ne figurent pas dans le répertoire d''origine Oracle Home.\n" +
                      "{0}"},
        {"OUI-67308", "OPatch ignorera les patches suivants dans la liste fournie, car ils sont en conflit :\n" +
                      "{0}"},
        {"OUI-67309", "OPatch ignorera les patches suivants dans la liste fournie, car ils constituent un sous-ensemble d''autres patches de cette liste :\n" +
                      "{0}"},
        {"OUI-67310", "Liste des patches à ne pas appliquer :\n{0}"},
        {"OUI-67311", "Cette commande d'utilitaire (util) ne peut pas être exécutée sur un répertoire d'origine Oracle Home autonome."},
        {"OUI-67312", "Aucune autre opération ne sera effectuée car aucun des patches fournis ne comporte\n" +
                      "d'action de code ou de procédure SQL."},
        {"OUI-67313", "Les patches suivants \"{0}\" ne comportant aucune action de code ou de procédure SQL, \n" +
                      "ils seront ignorés.\n"},
        {"OUI-67314", "Les patches \"{0}\" comportent des enregistrements pour signaler que les actions de code (ou) de procédure SQL\n" +
                      "ont déjà été appliquées. Si vous souhaitez continuer, OPatch réappliquera les actions liées à SQL\n " +
                      "pour ces patches avec les autres."},
        {"OUI-67315", "Sauvegarde des procédures SQL (éventuelles) pour l''annulation (rollback)... (ID de patch : {0})"},
        {"OUI-67316", "Application des scripts de code ou de procédure SQL pour le patch \"{0}\"..."},
        {"OUI-67317", "Annulation des scripts de code ou de procédure SQL pour le patch \"{0}\"..."},
    };
}
