/*
 * Supplies Italian labels and messages for the disk group creation pane and the disk discovery
 * path dialog, plus names for redundancy levels and disk header states. getData returns the static
 * key/value array, and ApplicationResourceBundle uses it for lookups. The class adds no other
 * state or behaviour. Keys are the same across locale classes, so a key added here without a
 * matching row in the other tables exists only in Italian.
 */
package oracle.install.asm.resource;

import oracle.install.asm.util.DiskHeaderStatus;
import oracle.install.asm.util.Redundancy;
import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Italiano (it) resource bundle.
 *
 */
public class StringResourceBundle_it extends ApplicationResourceBundle
{
   private static final Object[][] contents =
   {
      // Disk Group Redundancy Levels.
      {
         Redundancy.HIGH.name(), "Alto"
      },
      {
         Redundancy.NORMAL.name(), "Normale"
      },
      {
         Redundancy.EXTERNAL.name(), "Esterno"
      },
      // Disk Header Status.
      {
         DiskHeaderStatus.CANDIDATE.name(), "Candidato"
      },
      {
         DiskHeaderStatus.FOREIGN.name(), "Esterno"
      },
      {
         DiskHeaderStatus.FORMER.name(), "Precedente"
      },
      {
         DiskHeaderStatus.MEMBER.name(), "Membro"
      },
      // DiskGroupCreationPane.
      {
         "DiskGroupCreationPane.lblTitle.text",
         "Selezionare le caratteristiche del gruppo di dischi e i dischi"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.diskPath", "Percorso disco"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.size",
         "Dimensione (in MB)"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.status", "Stato"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.border.text", "Aggiungi dischi"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.candidateDisks",
         "Dischi &candidati"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.allDisks", "&Tutti i dischi"
      },
      {
         "DiskGroupCreationPane.btnDiscoveryPath",
         "Modifica &percorso di ricerca automatica"
      },
      {
         "DiskGroupCreationPane.btnStampDisk",
         "&Applica indicatore data/ora al disco"
      },
      {
         "DiskGroupCreationPane.lblGroupName.text",
         "Nome gruppo di &dischi"
      },
      {
         "DiskGroupCreationPane.lblRedundancy.text", "Ridondanza"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyHigh.text", "Alto"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyNormal.text", "Nor&male"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyExternal.text", "&Esterno"
      },
      {
         "DiskGroupCreationPane.lblAU_Size.text", "&Dimensione UA"
      },
      {
         "DiskGroupCreationPane.lblAU_SizeUnit.text", "MB"
      },
      {
         "DiskGroupCreationPane.disksNotFound.text",
         "Nessun disco trovato utilizzando il percorso di ricerca automatica \"{0}\""
      },
      {
         "DiskGroupCreationPane.disksFound.text",
         "{0} dischi trovati utilizzando il percorso di ricerca automatica \"{1}\""
      },
      // DiskDiscoveryPathDialog.
      {
         "DiskDiscoveryPathDialog.title",
         "Modifica percorso di ricerca automatica disco"
      },
      {
         "DiskDiscoveryPathDialog.ok", "&OK"
      },
      {
         "DiskDiscoveryPathDialog.cancel", "Annulla"
      },
      {
         "DiskDiscoveryPathDialog.lblDiskPath.text",
         "Percorso di ricerca automatica &disco:"
      },
      {
         "DiskDiscoveryPathDialog.lblDescription.text",
         "La modifica del percorso di ricerca automatica disco influenzerà TUTTI i gruppi di dischi"
      }
   };

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[][] getData()
   {
      // Returns the static table itself, so all callers share one array, and any modification a
      // caller makes affects every later use of this class.
      return StringResourceBundle_it.contents;
   }
}
