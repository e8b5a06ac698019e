/*
 * Provides Spanish text for the same keys used by the German and other locale tables, covering
 * disk group redundancy levels, disk header states, the disk group creation pane and the discovery
 * path dialog. The data lives in one static two-column array that getData hands to
 * ApplicationResourceBundle, which performs the lookups. The enum-derived keys follow the enum
 * constant names. The other keys must match the literal strings callers pass in, character for
 * character.
 */
package oracle.install.asm.resource;

import oracle.install.asm.util.DiskHeaderStatus;
import oracle.install.asm.util.Redundancy;
import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Español (es) resource bundle.
 *
 */
public class StringResourceBundle_es extends ApplicationResourceBundle
{
   /**
    * Rows pair a key with its Spanish text. The first group uses Redundancy and DiskHeaderStatus
    * constant names as keys, so a renamed constant no longer finds its row. Texts with
    * placeholders take arguments by index. For example, disksFound with {0}=5 and {1}=ORCL:*
    * gives: Se han encontrado 5 discos mediante la ruta de acceso de detección "ORCL:*". In this
    * table the '&' in a label sits before a different letter than in the German table.
    */
   private static final Object[][] contents =
   {
      // Disk Group Redundancy Levels.
      {
         Redundancy.HIGH.name(), "Alto"
      },
      {
         Redundancy.NORMAL.name(), "Normal"
      },
      {
         Redundancy.EXTERNAL.name(), "Externo"
      },
      // Disk Header Status.
      {
         DiskHeaderStatus.CANDIDATE.name(), "Candidato"
      },
      {
         DiskHeaderStatus.FOREIGN.name(), "Ajeno"
      },
      {
         DiskHeaderStatus.FORMER.name(), "Antiguo"
      },
      {
         DiskHeaderStatus.MEMBER.name(), "Miembro"
      },
      // DiskGroupCreationPane.
      {
         "DiskGroupCreationPane.lblTitle.text",
         "Seleccione las características del grupo de discos y los discos"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.diskPath",
         "Ruta de Acceso de Disco"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.size", "Tamaño (en MB)"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.status", "Estado"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.border.text", "Agregar Discos"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.candidateDisks",
         "Discos &Candidatos"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.allDisks", "&Todos los Discos"
      },
      {
         "DiskGroupCreationPane.btnDiscoveryPath",
         "Cambiar &Ruta de Acceso de Detección"
      },
      {
         "DiskGroupCreationPane.btnStampDisk", "&Registro de Hora de Disco"
      },
      {
         "DiskGroupCreationPane.lblGroupName.text",
         "Nombre del Grupo de &Discos"
      },
      {
         "DiskGroupCreationPane.lblRedundancy.text", "Redundancia"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyHigh.text", "&Superior"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyNormal.text", "Nor&mal"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyExternal.text", "&Externo"
      },
      {
         "DiskGroupCreationPane.lblAU_Size.text", "&Tamaño de AU"
      },
      {
         "DiskGroupCreationPane.lblAU_SizeUnit.text",
         "MB"
      },
      {
         "DiskGroupCreationPane.disksNotFound.text",
         "No se ha encontrado ningún disco mediante la ruta de acceso de detección \"{0}\""
      },
      {
         "DiskGroupCreationPane.disksFound.text",
         "Se han encontrado {0} discos mediante la ruta de acceso de detección \"{1}\""
      },
      // DiskDiscoveryPathDialog.
      {
         "DiskDiscoveryPathDialog.title",
         "Cambiar Ruta de Acceso de Detección de Disco"
      },
      {
         "DiskDiscoveryPathDialog.ok", "&Aceptar"
      },
      {
         "DiskDiscoveryPathDialog.cancel", "Cancelar"
      },
      {
         "DiskDiscoveryPathDialog.lblDiskPath.text",
         "Ruta de Acceso de Detección de &Disco:"
      },
      {
         "DiskDiscoveryPathDialog.lblDescription.text",
         "Si cambia la ruta de acceso de detección de disco, se verán afectados TODOS los grupos de discos"
      }
   };

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[][] getData()
   {
      // Hands out the static array directly, so every caller shares the same row arrays, and
      // changing one row changes it for every later use of this class.
      return StringResourceBundle_es.contents;
   }
}
