/*
 * Provides Japanese text for the disk group creation pane, the disk discovery path dialog,
 * redundancy levels and disk header states. Each row is a key and its text, held in one static
 * array that getData passes to ApplicationResourceBundle. Enum-derived keys follow the Redundancy
 * and DiskHeaderStatus constant names. Literal keys must match the strings callers use.
 */
package oracle.install.asm.resource;

import oracle.install.asm.util.DiskHeaderStatus;
import oracle.install.asm.util.Redundancy;
import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * 日本語 (ja) resource bundle.
 *
 */
public class StringResourceBundle_ja extends ApplicationResourceBundle
{
   private final static Object[][] contents =
   {
      // Disk Group Redundancy Levels.
      {
         Redundancy.HIGH.name(), "高"
      },
      {
         Redundancy.NORMAL.name(), "標準"
      },
      {
         Redundancy.EXTERNAL.name(), "外部"
      },
      // Disk Header Status.
      {
         DiskHeaderStatus.CANDIDATE.name(), "候補"
      },
      {
         DiskHeaderStatus.FOREIGN.name(), "外部"
      },
      {
         DiskHeaderStatus.FORMER.name(), "以前"
      },
      {
         DiskHeaderStatus.MEMBER.name(), "メンバー"
      },
      // DiskGroupCreationPane.
      {
         "DiskGroupCreationPane.lblTitle.text", "ディスク・グループ特性の選択およびディスクの選択"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.diskPath", "ディスク・パス"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.size", "サイズ(MB)"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.status", "ステータス"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.border.text", "ディスクの追加"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.candidateDisks", "候補ディスク(&C)"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.allDisks", "すべてのディスク(&A)"
      },
      {
         "DiskGroupCreationPane.btnDiscoveryPath", "検出パスの変更(&P)"
      },
      {
         "DiskGroupCreationPane.btnStampDisk", "ディスクをスタンプ(&S)"
      },
      {
         "DiskGroupCreationPane.lblGroupName.text", "ディスク・グループ名(&D)"
      },
      {
         "DiskGroupCreationPane.lblRedundancy.text", "冗長性"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyHigh.text", "高(&G)"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyNormal.text", "通常(&M)"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyExternal.text", "外部(&E)"
      },
      {
         "DiskGroupCreationPane.lblAU_Size.text", "AUサイズ(&S)"
      },
      {
         "DiskGroupCreationPane.lblAU_SizeUnit.text", "MB"
      },
      {
         "DiskGroupCreationPane.disksNotFound.text",
         "検出パス\"{0}\"を使用してディスクが見つかりませんでした"
      },
      {
         "DiskGroupCreationPane.disksFound.text", "検出パス\"{1}\"を使用して{0}個のディスクが見つかりました"
      },
      // DiskDiscoveryPathDialog.
      {
         "DiskDiscoveryPathDialog.title", "ディスク検出パスの変更"
      },
      {
         "DiskDiscoveryPathDialog.ok", "&OK"
      },
      {
         "DiskDiscoveryPathDialog.cancel", "取消"
      },
      {
         "DiskDiscoveryPathDialog.lblDiskPath.text", "ディスク検出パス(&D):"
      },
      {
         "DiskDiscoveryPathDialog.lblDescription.text",
         "ディスク検出パスを変更すると、すべてのディスク・グループに影響します"
      }

   };

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[][] getData()
   {
      // Returns the static array without copying it, so a caller's change to any row carries over
      // to every later use of this class.
      return StringResourceBundle_ja.contents;
   }
}
