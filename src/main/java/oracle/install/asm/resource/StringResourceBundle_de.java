/*
 * Supplies German display text for the disk group creation pane and the disk discovery path dialog
 * by handing a fixed key/value table to ApplicationResourceBundle through getData. The class keeps
 * no state besides that static array, and the base class does the lookups. Keys for redundancy
 * levels and disk header states come from enum constant names. Keys for pane and dialog labels are
 * string literals that callers must spell exactly as written here.
 */
package oracle.install.asm.resource;

import oracle.install.asm.util.DiskHeaderStatus;
import oracle.install.asm.util.Redundancy;
import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * German resource bundle.
 *
 */
public class StringResourceBundle_de extends ApplicationResourceBundle
{
   private final static Object[][] contents =
   {
      // Disk Group Redundancy Levels.
      {
         Redundancy.HIGH.name(), "Hoch"
      },
      {
         Redundancy.NORMAL.name(), "Normal"
      },
      {
         Redundancy.EXTERNAL.name(), "Extern"
      },
      // Disk header status.
      {
         DiskHeaderStatus.CANDIDATE.name(), "Kandidat"
      },
      {
         DiskHeaderStatus.FOREIGN.name(), "Fremd"
      },
      {
         DiskHeaderStatus.FORMER.name(), "Früher"
      },
      {
         DiskHeaderStatus.MEMBER.name(), "Mitglied"
      },
      // DiskGroupCreationPane.
      {
         "DiskGroupCreationPane.lblTitle.text",
         "Wählen Sie Plattengruppeneigenschaften und Platten"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.diskPath", "Plattenpfad"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.size", "Größe (in MB)"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.status", "Status"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.border.text", "Platten hinzufügen"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.candidateDisks",
         "&Candidate-Datenträger"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.allDisks", "&Alle Platten"
      },
      {
         "DiskGroupCreationPane.btnDiscoveryPath",
         "Discovery-&Pfad ändern"
      },
      {
         "DiskGroupCreationPane.btnStampDisk",
         "Datenträger mit &Stempel versehen"
      },
      {
         "DiskGroupCreationPane.lblGroupName.text",
         "&Plattengruppenname"
      },
      {
         "DiskGroupCreationPane.lblRedundancy.text",
         "Redundanz"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyHigh.text", "H&och"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyNormal.text", "Nor&mal"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyExternal.text", "&Extern"
      },
      {
         "DiskGroupCreationPane.lblAU_Size.text", "ZE-&Größe"
      },
      {
         "DiskGroupCreationPane.lblAU_SizeUnit.text", "MB"
      },
      {
         "DiskGroupCreationPane.disksNotFound.text",
         "Keine Platten mit Discovery-Pfad \"{0}\" gefunden"
      },
      {
         "DiskGroupCreationPane.disksFound.text",
         "{0} Platten mit Discovery-Pfad \"{1}\" gefunden"
      },
      // DiskDiscoveryPathDialog.
      {
         "DiskDiscoveryPathDialog.title", "Disk Discovery-Pfad ändern"
      },
      {
         "DiskDiscoveryPathDialog.ok", "&OK"
      },
      {
         "DiskDiscoveryPathDialog.cancel", "Abbrechen"
      },
      {
         "DiskDiscoveryPathDialog.lblDiskPath.text",
         "&Disk Discovery-Pfad:"
      },
      {
         "DiskDiscoveryPathDialog.lblDescription.text",
         "Die Änderung des Disk Discovery-Pfads wirkt sich auf ALLE Plattengruppen aus"
      }
   };

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[][] getData()
   {
      // Returns the shared static array itself, not a copy, so a change any caller makes to a row
      // is seen by every later use of this class.
      return StringResourceBundle_de.contents;
   }
}
