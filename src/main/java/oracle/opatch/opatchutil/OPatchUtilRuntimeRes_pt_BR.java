/*
 * Brazilian Portuguese counterpart of the util runtime message bundle, with the same seventeen
 * keys, OUI-67301 to OUI-67317, as its sibling locale classes. ResourceBundle.getBundle finds it
 * through the _pt_BR suffix, which is language pt with country BR. For any key missing here,
 * lookup falls back along the parent bundle chain.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, so key lookup, key enumeration and parent fallback all come from
 * ListResourceBundle.
 */
public class OPatchUtilRuntimeRes_pt_BR extends ListResourceBundle
{
    /**
     * ListResourceBundle reads this array when it first needs a key and builds its lookup table
     * from it. Keys must be non-null strings and values must be non-null.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Patterns with {0} or {1} expect arguments from the caller. OUI-67306 takes two, every other
     * pattern with a slot takes one, and OUI-67305, OUI-67311 and OUI-67312 take none.
     */
    static final Object[][]  contents   = {
         {"OUI-67301",        "\nOs patches a seguir possuem conflitos. Entre em contato com o Suporte Técnico Oracle e obtenha o patch intercalado dos patches :\n{0}" },
         {"OUI-67302",        "\nO OPatch detectou que patches a seguir não são necessários.\nEles são subconjuntos dos patches no  Oracle Home ou subconjunto dos patches da lista fornecida:\n{0}" },
         {"OUI-67303",        "\nOs patches a seguir serão submetidos a rollback do Oracle Home na aplicação dos patches da lista fornecida:\n{0}" },
         {"OUI-67304",        "\nOs patches que serão aplicados agora são:\n{0}" },
         {"OUI-67305",        "Não há patches que possam ser aplicados agora." },
         {"OUI-67306",        "{0} não conseguiu obter a lista de patches para {1}." },
         {"OUI-67307",        "Os patches a seguir não estão presentes no Oracle Home.\n{0}" },
         {"OUI-67308",        "O OPatch vai ignorar esses patches da lista fornecida, pois há conflitos entre eles:\n{0}" },
         {"OUI-67309",        "O OPatch vai ignorar esses patches da lista fornecida, pois eles são subconjunto dos outros patches da lista fornecida:\n{0}" },
         {"OUI-67310",        "Lista de patches considerados para N-Apply:\n{0}" },
         {"OUI-67311",        "Este comando util não pode ser executado em um Oracle Home Stand Alone." },
         {"OUI-67312",        "Não haverá mais operações, pois nenhum patch fornecido tem\nsql (ou) ações de procedimento sql." },
         {"OUI-67313",        "Como o(s) seguinte(s) patch(es) \"{0}\" não tem (têm) sql ou ações de procedimento sql,\neles serão ignorados.\n" },
         {"OUI-67314",        "O(s) patch(es) \"{0}\" tem (têm) registros para mostrar que o sql (ou) ações de procedimento sql\njá foram aplicados. Se você desejar continuar, o OPatch reaplicará as ações\nrelacionadas a sql desse(s) patch(es) juntamente com os outros." },
         {"OUI-67315",        "Fazendo backup dos procedimentos sql (se houver) para rollback...(ID do Patch: {0})" },
         {"OUI-67316",        "Aplicando sql, scripts de procedimento sql para o patch \"{0}\"..." },
         {"OUI-67317",        "Fazendo rollback do sql, scripts de procedimento sql para o patch \"{0}\"..." },
         
     };
}
