/*
 * Supplies simplified Chinese text for the same 25 progress keys as the default bundle, as key and
 * text rows that getData returns to ApplicationResourceBundle. The zh_CN suffix pairs language and
 * country in the locale naming pattern of java.util.ResourceBundle. Keys must stay exactly as in
 * the default table; only the second element of each row holds Chinese text.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Button labels append a bracketed Latin letter after the Chinese word, as in 跳过(&S), giving the &
 * a Latin letter to mark.
 */
public class StringResourceBundle_zh_CN extends ApplicationResourceBundle {
    /**
     * The textual progress patterns end with a full-width stop, and some put a space after {0}, as
     * in {0} 失败。, which appears in the formatted output.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "成功" }, // NOI18N
          { "FAILED", "失败" }, // NOI18N
          { "INPROGRESS", "正在进行" }, // NOI18N
          { "PENDING", "暂挂" }, // NOI18N
          { "SUSPENDED", "挂起" }, // NOI18N
          { "CANCELLED", "已取消" }, // NOI18N
          { "IGNORED", "忽略" }, // NOI18N
          { "ABORTED", "已中止" }, // NOI18N
          { "WARNING", "警告" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "部分成功" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "状态" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "进度" }, // NOI18N
          { "ProgressPane.btnDetails.text", "详细资料(&D)" }, // NOI18N
          { "ProgressPane.btnSkip.text", "跳过(&S)" }, // NOI18N
          { "ProgressPane.btnRetry.text", "重试(&R)" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "详细资料" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "关闭(&C)" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "日志文件: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "未知" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (可选)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "无结果" }, // NOI18N
          
          { "TextualProgress.SUCCEEDED.text", "{0}成功。" },
          { "TextualProgress.INPROGRESS.text", "{0} 正在进行中。" },
          { "TextualProgress.FAILED.text", "{0} 失败。" },
          { "TextualProgress.DONE.text", "完成。" }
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
