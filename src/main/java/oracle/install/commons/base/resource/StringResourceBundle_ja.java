/*
 * Japanese texts for the save dialog, the summary, the exit prompt, the status lines and the
 * wizard buttons. Other keys resolve from the default StringResourceBundle through the parent
 * chain.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

public class StringResourceBundle_ja extends ListResourceBundle {

    /**
     * Here the & sits inside a parenthesized letter after the label, instead of before a letter of
     * the word.
     */
    public static final Object[][] contents ={
        { "SummaryPane.SaveDialog.title", "レスポンス・ファイルの保存" },
        { "SummaryPane.btnSave.text", "レスポンス・ファイルの保存(&S)..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0}はすでに存在します。\n置き換えますか。" },
        { "SummaryPane.notSpecified", "<未指定>" },
        { "installer.exit.prompt", "\n終了するには[Enter]を押してください..." },
        { "Installer.status.loadDriver", "セットアップ・ドライバのロード中" },
        { "Installer.status.registerBean", "セットアップBeanの登録中" },
        { "wizard.btnFinish.text", "インストール(&I)" },
        { "wizard.btnDownload.text", "ダウンロード(&D)" }        
    };

    public Object[][] getContents() {
        return contents;
    }
}
