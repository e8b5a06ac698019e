/*
 * Korean texts for the save dialog, the summary placeholder, the exit prompt, the status messages
 * and the wizard buttons. Unlisted keys are answered by the default bundle.
 */
package oracle.install.commons.base.resource;

import java.util.ListResourceBundle;

public class StringResourceBundle_ko extends ListResourceBundle {

    /**
     * The replace confirmation keeps {0} for the caller's argument and \n for its line break.
     */
    public static final Object[][] contents = {
        { "SummaryPane.SaveDialog.title", "응답 파일 저장" },
        { "SummaryPane.btnSave.text", "응답 파일 저장(&S)..." },
        { "SummaryPane.fileReplaceConfirmation.text", "{0}이(가) 존재합니다.\n바꾸겠습니까?" },
        { "SummaryPane.notSpecified", "<지정되지 않음>" },
        { "installer.exit.prompt", "\n종료하려면 Enter를 누르십시오." },
        { "Installer.status.loadDriver", "설치 드라이버 로드 중" },
        { "Installer.status.registerBean", "설치 Bean 등록 중" },
        { "wizard.btnFinish.text", "설치(&I)" },
        { "wizard.btnDownload.text", "다운로드(&D)" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
