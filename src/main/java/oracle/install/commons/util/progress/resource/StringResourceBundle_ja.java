/*
 * Supplies Japanese text for the same 25 progress keys as the default bundle, as key and text rows
 * that getData returns to ApplicationResourceBundle. The ja suffix on the class name follows the
 * locale naming pattern of java.util.ResourceBundle. Keys stay in English and must match the
 * default table exactly; only the second element of each row carries Japanese text.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Button labels append the marker as a bracketed Latin letter after the Japanese word, as in
 * 詳細(&D), since the word itself has no Latin letter to mark.
 */
public class StringResourceBundle_ja extends ApplicationResourceBundle {
    /**
     * Textual progress messages place {0} at the start followed by a particle, for example
     * {0}に失敗しました。, so the argument is substituted before the Japanese predicate.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "成功" }, // NOI18N
          { "FAILED", "失敗" }, // NOI18N
          { "INPROGRESS", "進行中" }, // NOI18N
          { "PENDING", "保留中" }, // NOI18N
          { "SUSPENDED", "一時停止" }, // NOI18N
          { "CANCELLED", "取消" }, // NOI18N
          { "IGNORED", "無視" }, // NOI18N
          { "ABORTED", "中断" }, // NOI18N
          { "WARNING", "警告" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "部分的に成功しました" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "ステータス" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "進行状況" }, // NOI18N
          { "ProgressPane.btnDetails.text", "詳細(&D)" }, // NOI18N
          { "ProgressPane.btnSkip.text", "スキップ(&S)" }, // NOI18N
          { "ProgressPane.btnRetry.text", "再試行(&R)" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "詳細" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "閉じる(&C)" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "ログ・ファイル: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "不明" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (オプション)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "結果なし" }, // NOI18N
          
          //Textual Progress Listener
          { "TextualProgress.SUCCEEDED.text", "{0}が正常に終了しました。" },
          { "TextualProgress.INPROGRESS.text", "{0}が進行中です。" },
          { "TextualProgress.FAILED.text", "{0}に失敗しました。" },
          { "TextualProgress.DONE.text", "完了しました。" }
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
