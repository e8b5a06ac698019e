/*
 * Supplies traditional Chinese text for the same 25 progress keys as the default bundle, as key
 * and text rows that getData returns to ApplicationResourceBundle. The zh_TW suffix pairs language
 * and country in the locale naming pattern of java.util.ResourceBundle. Keys must match the
 * default table exactly; only the translated second element of each row differs.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Button labels append a bracketed Latin letter after the Chinese word, as in 關閉(&C), so the & has
 * a Latin letter to mark.
 */
public class StringResourceBundle_zh_TW extends ApplicationResourceBundle {
    /**
     * The textual progress patterns end with an ASCII period and put a space after {0}, so the
     * argument Setup in "{0} 失敗." gives "Setup 失敗.".
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "成功" }, // NOI18N
          { "FAILED", "失敗" }, // NOI18N
          { "INPROGRESS", "進行中" }, // NOI18N
          { "PENDING", "擱置中" }, // NOI18N
          { "SUSPENDED", "已暫停" }, // NOI18N
          { "CANCELLED", "已取消" }, // NOI18N
          { "IGNORED", "已忽略" }, // NOI18N
          { "ABORTED", "已中止" }, // NOI18N
          { "WARNING", "警告" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "部分成功" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "狀態" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "進度" }, // NOI18N
          { "ProgressPane.btnDetails.text", "詳細資訊(&D)" }, // NOI18N
          { "ProgressPane.btnSkip.text", "略過(&S)" }, // NOI18N
          { "ProgressPane.btnRetry.text", "重試(&R)" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "詳細資訊" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "關閉(&C)" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "日誌檔: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "不明" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (選擇性)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "沒有結果" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "{0} 成功." },
          { "TextualProgress.INPROGRESS.text", "{0} 進行中." },
          { "TextualProgress.FAILED.text", "{0} 失敗." },
          { "TextualProgress.DONE.text", "完成." }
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
