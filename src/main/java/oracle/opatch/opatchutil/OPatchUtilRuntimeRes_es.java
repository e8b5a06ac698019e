/*
 * Provides Spanish texts for OUI-67301 through OUI-67317, which getBundle chooses for Spanish
 * locales through the _es suffix. Keys absent here, such as the cleanup messages OUI-67323 to
 * OUI-67325, are answered by the parent base bundle.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes_es extends ListResourceBundle{

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static table. ListResourceBundle builds its key map from this table
        // on first use, and a null key or value in it would throw NullPointerException at that
        // point.
        return contents;
    }

    /**
     * Accented letters use Java Unicode escapes, which the compiler replaces, so the file's own
     * encoding does not matter. Each row must stay a String key followed by its value, because the
     * superclass casts the first element to String. OUI-67306 keeps both slots, so arguments X and
     * Y give X no ha podido obtener la lista de parches para Y.
     */
    static final Object[][] contents = {
        {"OUI-67301", "\nLos siguientes parches presentan conflictos. P\u00f3ngase en contacto con los Servicios de Soporte Oracle para obtener el parche fusionado de los parches:\n" +
                      "{0}"},
        {"OUI-67302", "\nOPatch ha detectado que los siguientes parches no son necesarios.\n" +
                      "Son un subjuego de los parches del directorio ra\u00edz de Oracle o un subjuego de los parches de la lista proporcionada:\n" +
                      "{0}"},
        {"OUI-67303", "\nSe realizar\u00e1 un rollback de los siguientes parches desde el directorio ra\u00edz de Oracle en una aplicaci\u00f3n de los parches de la lista proporcionada:\n" +
                      "{0}"},
        {"OUI-67304", "\nLos parches que se aplicar\u00e1n ahora son:\n{0}"},
        {"OUI-67305", "No hay parches que se puedan aplicar ahora."},
        {"OUI-67306", "{0} no ha podido obtener la lista de parches para {1}."},
        {"OUI-67307", "Los siguientes parches no est\u00e1n presentes en el directorio ra\u00edz de Oracle.\n{0}"},
        {"OUI-67308", "OPatch se saltar\u00e1 estos parches de la lista proporcionada, porque presentan conflictos entre ellos:\n" +
                      "{0}"},
        {"OUI-67309", "OPatch se saltar\u00e1 estos parches de la lista proporcionada, porque son un subjuego de otros parches de la lista proporcionada:\n" +
                      "{0}"},
        {"OUI-67310", "Lista de parches considerada para N-Apply:\n{0}"},
        {"OUI-67311", "Este comando util no se puede ejecutar en un directorio ra\u00edz de Oracle aut\u00f3nomo."},
        {"OUI-67312", "No habr\u00e1 ninguna otra operaci\u00f3n, ya que todos los parches proporcionados\n" +
                      "no tienen acciones sql (o) de procedimiento sql."},
        {"OUI-67313", "Ya que los siguientes parches \"{0}\" no tienen acciones sql o de procedimiento sql,\n" +
                      "se saltar\u00e1n.\n"},
        {"OUI-67314", "Los parches \"{0}\" tienen registros que muestran que sus acciones sql (o) de procedimiento sql\n" +
                      "ya se han aplicado. Si desea continuar, OPatch volver\u00e1 a aplicar las acciones relacionadas con sql\n" +
                      "para estos parches junto con las otras."},
        {"OUI-67315", "Realizando copia de seguridad de los procedimientos sql (si los hay) para rollback...(Identificador de Parche: {0})"},
        {"OUI-67316", "Aplicando archivos de comandos sql o de procedimiento sql para el parche \"{0}\"..."},
        {"OUI-67317", "Realizando rollback de archivos de comandos sql o de procedimiento sql para el parche \"{0}\"..."},
    };
}
