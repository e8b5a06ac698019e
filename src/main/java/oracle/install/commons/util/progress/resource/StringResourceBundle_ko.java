/*
 * Supplies Korean text for the same 25 progress keys as the default bundle, held as key and text
 * rows that getData returns to ApplicationResourceBundle. The ko suffix on the class name follows
 * the locale naming pattern of java.util.ResourceBundle. Keys keep their English spelling from the
 * default table, while labels, status names and textual progress messages are translated.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Particles after {0} are written in both forms, as 을(를) and 이(가), because the substituted text is
 * not known when the pattern is written.
 */
public class StringResourceBundle_ko extends ApplicationResourceBundle {
    /**
     * Button labels add the marker as a bracketed Latin letter after the Korean word, as in
     * 닫기(&C); the optional-job pattern has no space before its bracket.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "성공" }, // NOI18N
          { "FAILED", "실패" }, // NOI18N
          { "INPROGRESS", "진행 중" }, // NOI18N
          { "PENDING", "보류 중" }, // NOI18N
          { "SUSPENDED", "일시 중지됨" }, // NOI18N
          { "CANCELLED", "취소됨" }, // NOI18N
          { "IGNORED", "무시됨" }, // NOI18N
          { "ABORTED", "중단됨" }, // NOI18N
          { "WARNING", "경고" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "부분적으로 성공함" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "상태" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "진행" }, // NOI18N
          { "ProgressPane.btnDetails.text", "세부 정보(&D)" }, // NOI18N
          { "ProgressPane.btnSkip.text", "건너뛰기(&S)" }, // NOI18N
          { "ProgressPane.btnRetry.text", "재시도(&R)" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "세부 정보" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "닫기(&C)" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "로그 파일: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "알 수 없음" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0}(선택 사항)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "결과 없음" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "{0}을(를) 성공했습니다." },
          { "TextualProgress.INPROGRESS.text", "{0}이(가) 진행 중입니다." },
          { "TextualProgress.FAILED.text", "{0}을(를) 실패했습니다." },
          { "TextualProgress.DONE.text", "완료되었습니다." }
        };

    /**
     * @see ApplicationResourceBundle#getData()
     */
     @Override
    protected Object[][] getData() {
        // Returns the static table itself, not a copy.
        return contents;
    }
}
