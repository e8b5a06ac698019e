/*
 * Holds French display text for disk group redundancy levels, disk header states, the disk group
 * creation pane and the disk discovery path dialog. It works the same way as the other locale
 * tables: getData returns one static array of key and text pairs, and ApplicationResourceBundle
 * reads it. Only the text column is French. The keys are the shared enum constant names and
 * literal pane and dialog identifiers.
 */
package oracle.install.asm.resource;

import oracle.install.asm.util.DiskHeaderStatus;
import oracle.install.asm.util.Redundancy;
import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Français (fr) resource bundle.
 *
 */
public class StringResourceBundle_fr extends ApplicationResourceBundle
{

   /**
    * The first column of each row is the key, and the second is the French text shown for it.
    * Because Redundancy and DiskHeaderStatus keys come from name(), a key such as "FOREIGN" tracks
    * the enum constant's identifier. Placeholders are filled by index. For example, disksFound
    * with {0}=1 and {1}=/dev/sd* gives 1 disque(s) trouvé(s) via le chemin de repérage "/dev/sd*".
    * The unit label Mo is plain text.
    */
   private final static Object[][] contents =
   {
      // Disk Group Redundancy Levels.
      {
         Redundancy.HIGH.name(), "Elevé"
      },
      {
         Redundancy.NORMAL.name(), "Normal"
      },
      {
         Redundancy.EXTERNAL.name(), "Externe"
      },
      // Disk Header Status.
      {
         DiskHeaderStatus.CANDIDATE.name(), "Candidat"
      },
      {
         DiskHeaderStatus.FOREIGN.name(), "Etranger"
      },
      {
         DiskHeaderStatus.FORMER.name(), "Ancien"
      },
      {
         DiskHeaderStatus.MEMBER.name(), "Membre"
      },
      // DiskGroupCreationPane.
      {
         "DiskGroupCreationPane.lblTitle.text",
         "Sélectionner les caractéristiques de groupe de disques et les disques"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.diskPath", "Chemin de disque"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.size", "Taille (en Mo)"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.status", "Statut"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.border.text", "Ajouter des disques"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.candidateDisks", "Disques &candidat"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.allDisks", "T&ous les disques"
      },
      {
         "DiskGroupCreationPane.btnDiscoveryPath",
         "Modifier le chemin de re&pérage"
      },
      {
         "DiskGroupCreationPane.btnStampDisk",
         "Horodater le di&sque"
      },
      {
         "DiskGroupCreationPane.lblGroupName.text",
         "Nom de groupe de &disques"
      },
      {
         "DiskGroupCreationPane.lblRedundancy.text", "Redondance"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyHigh.text", "Ele&vé"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyNormal.text", "Nor&mal"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyExternal.text", "&Externe"
      },
      {
         "DiskGroupCreationPane.lblAU_Size.text", "Ta&ille d'unité d'allocation"
      },
      {
         "DiskGroupCreationPane.lblAU_SizeUnit.text", "Mo"
      },
      {
         "DiskGroupCreationPane.disksNotFound.text",
         "Aucun disque trouvé via le chemin de repérage \"{0}\""
      },
      {
         "DiskGroupCreationPane.disksFound.text",
         "{0} disque(s) trouvé(s) via le chemin de repérage \"{1}\""
      },
      // DiskDiscoveryPathDialog.
      {
         "DiskDiscoveryPathDialog.title",
         "Modifier le chemin de repérage de disque"
      },
      {
         "DiskDiscoveryPathDialog.ok", "&OK"
      },
      {
         "DiskDiscoveryPathDialog.cancel", "Annuler"
      },
      {
         "DiskDiscoveryPathDialog.lblDiskPath.text",
         "Chemin de repérage de &disque :"
      },
      {
         "DiskDiscoveryPathDialog.lblDescription.text",
         "La modification du chemin de repérage de disque affectera TOUS les groupes de disques"
      }

   };

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[][] getData()
   {
      // Returns the class's single static array without copying it, so rows altered by a caller
      // stay altered for every later use of this class.
      return StringResourceBundle_fr.contents;
   }
}
