/*
 * Supplies the Japanese text for the software updates dialog, its proxy settings dialog and the
 * related progress, status and confirmation messages as a standard Java resource bundle. All
 * entries live in one static table of key/value pairs. ListResourceBundle calls getContents the
 * first time a lookup needs this bundle and builds its key index from the returned pairs, so
 * dialog code only asks for strings by key. A key missing here is resolved through the parent
 * bundle chain, as usual for ResourceBundle.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Japanese resource bundle for the software updates dialog.
 */

public class AutoUpdatesDialogLabelResID_ja extends ListResourceBundle
{
  /**
   * Each row is one key followed by its Japanese text. ListResourceBundle needs every key to be a
   * non-null String and every value to be non-null, or building the lookup fails. Row order does
   * not affect lookup, so UPDATES_LIST_COLUMN3 appearing before UPDATES_LIST_COLUMN2 is harmless.
   * Three keys are computed by ResourceKey.value from PatchDownloadType constants when the class
   * is initialised. Those entries are found only if the code that looks them up derives its key
   * the same way. Multi-line messages are joined with + at compile time, and \n\n inserts a blank
   * line between paragraphs.
   */
  static final Object[][] mesgKey = {
      { "AUTOUPDATES_PROMPT", 
        "このインストールのソフトウェアの更新をダウンロードします。ソフトウェアの更新には、" + 
        "インストーラのシステム要件チェックに対する推奨の更新、パッチの更新(PSU)、および" +
        "その他の推奨パッチが含まれます。\n\n次のオプションのいずれか1つを選択してください:" },

      { "MYORACLESUPPORT_DET", 
        "インストーラがMy Oracle Supportに接続し、該当するソフトウェア更新が自動的にダウンロードされるようにする場合、" + 
        "My Oracle Supportへのアクセスに使用するユーザー名とパスワードを指定します。" + 
        "この資格証明をテストするには、「接続のテスト」をクリックします。" },

      { "OFFLINEMODE_DET", 
        "ソフトウェアの更新がすでにダウンロードされ、ローカル・システムで使用可能な場合は、" + 
        "これらのパッチが使用可能なディレクトリへのパスを指定します。" },

      { "MYORACLESUPPORT_PROMPT", 
        "ダウンロードにMy Oracle Support資格証明を使用(&M)" },

      { "OFFLINEMODE_PROMPT", 
        "事前ダウンロード済のソフトウェア更新を使用(&D)" },

      { "SKIPUPDATES_PROMPT", 
        "ソフトウェア更新のスキップ(&S)" },

      { "MYORACLESUPPORTCONN_TESTING", 
        "My Oracle Supportへの接続をテストしています。接続によっては数分かかる場合があります。お待ちください..." },
      
      { "MYORACLESUPPORTCONN_SUCCESS", 
        "My Oracle Supportへの接続のテストが成功しました。" },
      
      { "MYORACLESUPPORTCONN_FAILURE", 
        "My Oracle Supportへの接続のテストが失敗しました。ユーザー名とパスワードをチェックしてください。" },
      
      { "MYORACLESUPPORT_USERNAME", 
        "My Oracle Supportユーザー名(&U):" },

      { "MYORACLESUPPORT_PASSWORD", 
        "My Oracle Supportパスワード(&A):" },

      { "PROXY_SETTINGS", 
        "プロキシ設定(&P)..." },

      { "TEST_MYORACLESUPPORT_CONNECTION", 
        "接続のテスト(&T)" },
      
      { "OFFLINEMODE_BROWSE", 
        "参照(&R)..." },

      { "OFFLINEMODE_LOCATION", 
        "場所(&L):" },

      { "OFFLINEMODE_BROWSE_PROMPT1", 
        "場所の選択" },

      { "OFFLINEMODE_BROWSE_PROMPT2", 
        "選択" },

      {"ProxySettingsDialog.cancel", 
        "取消(&C)"},

      {"ProxySettingsDialog.ok", 
        "&OK"},

      { "ProxySettingsDialog.enableProxy", 
        "プロキシの有効化"},

      { "ProxySettingsDialog.proxyPassword", 
        "プロキシ・パスワード(&W):" },

      { "ProxySettingsDialog.proxyUserName", 
        "プロキシ・ユーザー名(&S):"},

      { "ProxySettingsDialog.proxyServer", 
        "プロキシ・サーバー(&V):" },

      { "ProxySettingsDialog.proxyPortNumber", 
        "プロキシ・ポート番号(&R):" },

      { "ProxySettingsDialog.proxyRealm", 
        "プロキシ・レルム(&L):" },

      { "ProxySettingsDialog.proxyDesc", 
        "次の各フィールドを使用すると、安全な接続を介してOracleインストーラからMy Oracle Supportに接続できます。"},
      
      { "AUTO_UPDATES_OPTION_DESC", 
        "ソフトウェア更新オプション" },

      { "AUTO_UPDATES_DOWNLOAD_LOC",
        "事前ダウンロード済のソフトウェア更新の場所" },
        
      {ResourceKey.value(PatchDownloadType.MYORACLESUPPORT_DOWNLOAD),
        "更新のダウンロードおよび適用" },
        
      {ResourceKey.value(PatchDownloadType.OFFLINE_UPDATES),
        "事前ダウンロード済の更新の適用" },

      {ResourceKey.value(PatchDownloadType.SKIP_UPDATES),
        "更新のスキップ" }, 

      { "AUTOUPDATES_APPLY_JOB", 
        "Software Updateの適用" },

      { "AUTOUPDATES_DOWNLOAD_PROMPT", 
        "次の更新を使用可能:" },

      { "AUTOUPDATES_APPLY_OPTION", 
        "すべての更新の適用(&U)" },

      { "AUTOUPDATES_DOWNLOAD_AND_APPLY_OPTION", 
        "すべての更新のダウンロードおよび適用(&U)" },


      { "AUTOUPDATES_DOWNLOAD_OPTION", 
        "すべての更新のダウンロード(&U)"},

      { "UPDATES_LIST_COLUMN1",
        "パッチ番号" },
        
      { "UPDATES_LIST_COLUMN3",
       "関連する注意" },
      
      { "UPDATES_LIST_COLUMN2",
       "説明" },    
      
      { "ONEOFFS_LOC_NAME",
       "個別" },
       
      { "UPDATES_DECIDER_JOB_DESC",
        "パッチ・タイプのリストを取得中..." },
      
      { "DOWNLOAD_AND_PARSE_METADATA_JOB_DESC",
        "メタデータをダウンロードおよび解析中" },

      { "RESTART_CONFIRMATION",
        "一部のソフトウェア更新ではインストーラの再起動が必要です。再起動しないよう選択すると、" +
        "これらの更新はインストールされません。\n\n再起動しますか。" },

      { "DOWNLOAD_METADATA_STATUS", 
        "更新のリストを取得中" },

      { "DOWNLOAD_LOC_LABEL",
        "ダウンロード場所(&D):"},

      { "DOWNLOAD_LOC",
        "ダウンロード場所"},

      { "NOUPDATES_FOUND",
        "更新が見つかりませんでした。" },   
      
      { "NOUPDATES_FOUND_STANDALONE",
        "更新が見つかりませんでした。「OK」をクリックしてセッションを閉じてください。" },

      { "FINISH_TEXT_FOR_NOUPDATES_FOUND",
        "更新がダウンロードされていません。"},

      { "DOWNLOAD_SIZE_LABEL", 
        "合計ダウンロード・サイズ:" },
        
      { "AUTOUPDATES_PROMPT_FOR_UTILITY", 
        "このインストールのソフトウェアの更新をダウンロードします。ソフトウェアの更新には、" +
        "インストーラのシステム要件チェックに対する推奨の更新、パッチの更新(PSU)、および" +
        "その他の推奨パッチが含まれます。ソフトウェアの更新は、次の詳細を指定することでダウンロードできます。" },

      { "standAloneAutoUpdatesProvideMOSDetails.name", 
        "My Oracle Support資格証明の指定" },

      { "standAloneAutoUpdatesDownload.name", 
        "Software Updateのダウンロード" },
        
      { "ProxySettingsDialog.title", 
        "プロキシ設定" },
      
  };

  /**
   * ListResourceBundle calls this to get the pairs it indexes, so dialog code normally uses
   * getString or getObject rather than calling it directly.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. A caller that changes a row therefore
    // alters the table that every later call of getContents returns.
    return mesgKey;
  }
}
