/*
 * Brazilian Portuguese text for the software-update dialog, its proxy settings panel and the
 * update list, exposed as a ListResourceBundle. ResourceBundle.getBundle selects this class for a
 * pt_BR locale from the class-name suffix. It tries it before any pt or base bundle and falls back
 * along that chain for any key missing here. It carries the same keys, in the same order, as the
 * Korean bundle beside it, so the same code can look up either language by key.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Only the suffix in the class name ties this table to Brazilian Portuguese. Renaming the class
 * without keeping "_pt_BR" would stop getBundle from finding it for that locale.
 */
public class AutoUpdatesDialogLabelResID_pt_BR extends ListResourceBundle
{
    /**
     * Kept public and argument-free because getBundle builds the bundle reflectively through this
     * constructor. Nothing is initialised here, since all entries sit in the static array.
     */
    public AutoUpdatesDialogLabelResID_pt_BR()
    {
    }

    static final Object mesgKey[][] = {
                {"AUTOUPDATES_PROMPT", "Fa\u00E7a download de atualiza\u00E7\u00F5es de software para esta instala\u00E7\u00E3o. As atualiza\u00E7\u00F5es de software consistem em atualiza\u00E7\u00F5es recomendadas para as verifica\u00E7\u00F5es de requisitos do sistema do installer, atualiza\u00E7\u00F5es de conjuntos de patches (PSUs, patchset updates) e outros patches recomendados. \n\n Selecione uma das seguintes op\u00E7\u00F5es:"}
            ,

                {"MYORACLESUPPORT_DET", "Se voc\u00EA quiser que o Installer estabele\u00E7a conex\u00E3o com o My Oracle Support da Oracle e fa\u00E7a automaticamente o download das atualiza\u00E7\u00F5es de software aplic\u00E1veis, especifique o nome do usu\u00E1rio e a senha que podem ser usados para acessar o My Oracle Support. Para testar essas credenciais, clique em \"Testar Conex\u00E3o\"."}
            ,

                {"OFFLINEMODE_DET", "Se as atualiza\u00E7\u00F5es do software j\u00E1 tiverem sido submetidas a download e estiverem dispon\u00EDveis no seu sistema local, especifique o caminho para o diret\u00F3rio no qual esses patches est\u00E3o dispon\u00EDveis."}
            ,

                {"MYORACLESUPPORT_PROMPT", "Usar credenciais do &My Oracle Support para fazer o download"}
            ,

                {"OFFLINEMODE_PROMPT", "Usar atualiza\u00E7\u00F5es de software pre&viamente submetidas a download"}
            ,

                {"SKIPUPDATES_PROMPT", "&Ignorar atualiza\u00E7\u00F5es de software"}
            ,

                {"MYORACLESUPPORTCONN_TESTING", "Testando a conex\u00E3o para o My Oracle Support. Essa opera\u00E7\u00E3o pode levar v\u00E1rios minutos, dependendo da sua conex\u00E3o. Aguarde..."}
            ,

                {"MYORACLESUPPORTCONN_SUCCESS", "A conex\u00E3o de teste para o My Oracle Support foi bem-sucedida."}
            ,

                {"MYORACLESUPPORTCONN_FAILURE", "A conex\u00E3o de teste para o My Oracle Support falhou. Verifique o nome e a senha do usu\u00E1rio."}
            ,

                {"MYORACLESUPPORT_USERNAME", "Nome do &usu\u00E1rio do My Oracle Support:"}
            ,

                {"MYORACLESUPPORT_PASSWORD", "Senh&a do My Oracle Support:"}
            ,

                {"PROXY_SETTINGS", "Defini\u00E7\u00F5es de &Proxy..."}
            ,

                {"TEST_MYORACLESUPPORT_CONNECTION", "&Testar Conex\u00E3o"}
            ,

                {"OFFLINEMODE_BROWSE", "P&rocurar..."}
            ,

                {"OFFLINEMODE_LOCATION", "&Localiza\u00E7\u00E3o:"}
            ,

                {"OFFLINEMODE_BROWSE_PROMPT1", "Selecionar Local"}
            ,

                {"OFFLINEMODE_BROWSE_PROMPT2", "Selecionar"}
            ,

                {"ProxySettingsDialog.cancel", "&Cancelar"}
            ,

                {"ProxySettingsDialog.ok", "&OK"}
            ,

                {"ProxySettingsDialog.enableProxy", "Ativar Proxy"}
            ,

                {"ProxySettingsDialog.proxyPassword", "Se&nha do Proxy:"}
            ,

                {"ProxySettingsDialog.proxyUserName", "Nome do U&su\u00E1rio Proxy:"}
            ,

                {"ProxySettingsDialog.proxyServer", "Ser&vidor Proxy:"}
            ,

                {"ProxySettingsDialog.proxyPortNumber", "N\u00FAmero da po&rta proxy:"}
            ,

                {"ProxySettingsDialog.proxyRealm", "Rea&lm de Proxy:"}
            ,

                {"ProxySettingsDialog.proxyDesc", "Os campos a seguir permitem que o Oracle Installer conecte-se com o My Oracle Support por meio de uma conex\u00E3o segura."}
            ,

                {"AUTO_UPDATES_OPTION_DESC", "Op\u00E7\u00E3o de Atualiza\u00E7\u00F5es de Software"}
            ,

                {"AUTO_UPDATES_DOWNLOAD_LOC", "Localiza\u00E7\u00E3o das atualiza\u00E7\u00F5es de software previamente submetidas a download"}
            ,

                {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD), "Fazer o download e aplicar as atualiza\u00E7\u00F5es"}
            ,

                {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES), "Aplicar as atualiza\u00E7\u00F5es previamente submetidas a download"}
            ,

                {ResourceKey.value(PatchDownloadType.SKIP_UPDATES), "Ignorar atualiza\u00E7\u00F5es"}
            ,

                {"AUTOUPDATES_APPLY_JOB", "Aplicar Atualiza\u00E7\u00F5es de Software"}
            ,

                {"AUTOUPDATES_DOWNLOAD_PROMPT", "As atualiza\u00E7\u00F5es a seguir est\u00E3o dispon\u00EDveis:"}
            ,

                {"AUTOUPDATES_APPLY_OPTION", "Aplicar todas as at&ualiza\u00E7\u00F5es"}
            ,

                {"AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", "Fazer o download e aplicar todas as atualiza\u00E7\u00F5es"}
            ,

                {"AUTOUPDATES_DOWNLOAD_OPTION", "Fazer o download de todas as at&ualiza\u00E7\u00F5es"}
            ,

                {"UPDATES_LIST_COLUMN1", "N\u00FAmero do Patch"}
            ,

                {"UPDATES_LIST_COLUMN3", "Anota\u00E7\u00F5es Relacionadas"}
            ,

                {"UPDATES_LIST_COLUMN2", "Descri\u00E7\u00E3o"}
            ,

                {"ONEOFFS_LOC_NAME", "OneOffs"}
            ,

                {"UPDATES_DECIDER_JOB_DESC", "Obtendo a lista de tipos de patch..."}
            ,

                {"DOWNLOAD_AND_PARSE_METADATA_JOB_DESC", "Fazendo o download e fazendo o parse de metadados"}
            ,

                {"RESTART_CONFIRMATION", "Algumas das atualiza\u00E7\u00F5es de software exigem uma reinicializa\u00E7\u00E3o do installer. Se voc\u00EA escolher n\u00E3o reinicializar, estas atualiza\u00E7\u00F5es n\u00E3o ser\u00E3o instaladas.\n\nDeseja reinicializar?"}
            ,

                {"DOWNLOAD_METADATA_STATUS", "Recuperando lista de atualiza\u00E7\u00F5es"}
            ,

                {"DOWNLOAD_LOC_LABEL", "Localiza\u00E7\u00E3o do &download:"}
            ,

                {"DOWNLOAD_LOC", "localiza\u00E7\u00E3o do download"}
            ,

                {"NOUPDATES_FOUND", "Nenhuma atualiza\u00E7\u00E3o foi localizada."}
            ,

                {"NOUPDATES_FOUND_STANDALONE", "N\u00E3o foram encontradas atualiza\u00E7\u00F5es. Clique em OK para encerrar a sess\u00E3o."}
            ,

                {"FINISH_TEXT_FOR_NOUPDATES_FOUND", "Nenhuma atualiza\u00E7\u00E3o foi submetida a download."}
            ,

                {"DOWNLOAD_SIZE_LABEL", "Tamanho Total do Download:"}
            ,

                {"AUTOUPDATES_PROMPT_FOR_UTILITY", "Fa\u00E7a download de atualiza\u00E7\u00F5es de software para esta instala\u00E7\u00E3o. As atualiza\u00E7\u00F5es de software consistem em atualiza\u00E7\u00F5es recomendadas para as verifica\u00E7\u00F5es de requisitos do sistema do installer, atualiza\u00E7\u00F5es de conjuntos de patches (PSUs, patchset updates) e outros patches recomendados. Voc\u00EA pode fazer download de atualiza\u00E7\u00F5es de software fornecendo os detalhes a seguir."}
            ,

                {"standAloneAutoUpdatesProvideMOSDetails.name", "Fornecer credenciais do My Oracle Support"}
            ,

                {"standAloneAutoUpdatesDownload.name", "Fazer download de atualiza\u00E7\u00F5es do software"}
            ,

                {"ProxySettingsDialog.title", "Defini\u00E7\u00F5es de Proxy"}

    };

    /**
     * Called by ListResourceBundle the first time a key is requested, to fill its internal lookup
     * map; it is not needed again for that instance afterwards.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table directly. It is package-visible and final only as a reference,
        // so its rows are shared with every caller rather than duplicated.
        return mesgKey;
    }

}
