/*
 * Gives Korean text for redundancy levels, disk header states, the disk group creation pane and
 * the discovery path dialog. The key/value rows sit in one static array that getData hands to
 * ApplicationResourceBundle.
 */
package oracle.install.asm.resource;

import oracle.install.asm.util.DiskHeaderStatus;
import oracle.install.asm.util.Redundancy;
import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Declares no fields besides the table and no constructor, so every lookup goes through
 * ApplicationResourceBundle using the array that getData returns.
 */
public class StringResourceBundle_ko extends ApplicationResourceBundle
{
   /**
    * Rows pair a key, either an enum constant's name() such as "MEMBER" or a literal pane or
    * dialog key, with its Korean text. The letter after '&' is written in parentheses after the
    * label, as in 확인(&O). In disksFound, {1} appears before {0}, so arguments are matched by
    * index. With 4 and ORCL:* it reads 검색 경로 "ORCL:*"을(를) 사용하여 4개의 디스크를 찾았습니다.
    */
   private final static Object[][] contents =
   {
      // Disk Group Redundancy Levels.
      {
         Redundancy.HIGH.name(), "높음"
      },
      {
         Redundancy.NORMAL.name(), "일반"
      },
      {
         Redundancy.EXTERNAL.name(), "외부"
      },
      // Disk Header Status.
      {
         DiskHeaderStatus.CANDIDATE.name(), "후보"
      },
      {
         DiskHeaderStatus.FOREIGN.name(), "외래"
      },
      {
         DiskHeaderStatus.FORMER.name(), "이전"
      },
      {
         DiskHeaderStatus.MEMBER.name(), "멤버"
      },
      // DiskGroupCreationPane.
      {
         "DiskGroupCreationPane.lblTitle.text",
         "디스크 그룹 특성을 선택하고 디스크를 선택하십시오."
      },
      {
         "DiskGroupCreationPane.tblDisks.column.diskPath", "디스크 경로"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.size", "크기(MB)"
      },
      {
         "DiskGroupCreationPane.tblDisks.column.status", "상태"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.border.text", "디스크 추가"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.candidateDisks", "후보 디스크(&C)"
      },
      {
         "DiskGroupCreationPane.pnlAddDisks.allDisks", "모든 디스크(&A)"
      },
      {
         "DiskGroupCreationPane.btnDiscoveryPath", "검색 경로 변경(&P)"
      },
      {
         "DiskGroupCreationPane.btnStampDisk", "디스크에 스탬프 찍기(&S)"
      },
      {
         "DiskGroupCreationPane.lblGroupName.text", "디스크 그룹 이름(&D)"
      },
      {
         "DiskGroupCreationPane.lblRedundancy.text", "중복성"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyHigh.text", "높음(&G)"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyNormal.text", "보통(&M)"
      },
      {
         "DiskGroupCreationPane.rdoRedudancyExternal.text", "외부(&E)"
      },
      {
         "DiskGroupCreationPane.lblAU_Size.text", "AU 크기(&S)"
      },
      {
         "DiskGroupCreationPane.lblAU_SizeUnit.text", "MB"
      },
      {
         "DiskGroupCreationPane.disksNotFound.text",
         "검색 경로 \"{0}\"을(를) 사용하여 디스크를 찾을 수 없습니다."
      },
      {
         "DiskGroupCreationPane.disksFound.text",
         "검색 경로 \"{1}\"을(를) 사용하여 {0}개의 디스크를 찾았습니다."
      },
      // DiskDiscoveryPathDialog.
      {
         "DiskDiscoveryPathDialog.title", "디스크 검색 경로 변경"
      },
      {
         "DiskDiscoveryPathDialog.ok", "확인(&O)"
      },
      {
         "DiskDiscoveryPathDialog.cancel", "취소"
      },
      {
         "DiskDiscoveryPathDialog.lblDiskPath.text", "디스크 검색 경로(&D):"
      },
      {
         "DiskDiscoveryPathDialog.lblDescription.text",
         "디스크 검색 경로 변경은 모든 디스크 그룹에 영향을 줍니다."
      }
   };

   /**
    * {@inheritDoc}
    */
   @Override
   protected Object[][] getData()
   {
      // Returns the shared static array itself, so changes a caller makes to its rows persist for
      // every later use of this class.
      return StringResourceBundle_ko.contents;
   }
}
