/*
 * Gives Japanese texts for OUI-67301 to OUI-67317, which getBundle selects for Japanese locales
 * through the _ja suffix. Other keys resolve in the parent base bundle and appear in English.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes_ja extends ListResourceBundle{

    @Override
    public Object[][] getContents()
    {
        // Returns the static table, which the superclass reads into its lookup map on the first
        // key request.
        return contents;
    }

    /**
     * The Japanese text is stored as literal characters, not Unicode escapes, so this file must be
     * compiled with the encoding it is saved in. In OUI-67306 the slots appear in a different
     * order than in English, which positional {0} and {1} allow, so the same two arguments still
     * land correctly.
     */
    static final Object[][] contents = {
        {"OUI-67301", "\n次のパッチには競合があります。オラクル社カスタマ・サポート・センターに連絡してマージされたパッチを入手してください :\n" +
                      "{0}"},
        {"OUI-67302", "\nOPatchにより、次のパッチが不要であることが判明しました。\n" +
                      "これらはOracleホームのパッチのサブセット、または指定されたリストのパッチのサブセットのいずれかです :\n" +
                      "{0}"},
        {"OUI-67303", "\n次のパッチは、指定されたリストのパッチの適用時に、Oracleホームからロールバックされます :\n" +
                      "{0}"},
        {"OUI-67304", "\nただちに適用されるパッチを次に示します :\n{0}"},
        {"OUI-67305", "現在適用可能なパッチはありません。"},
        {"OUI-67306", "{0}は{1}へのパッチのリストを取得できませんでした。"},
        {"OUI-67307", "次のパッチはOracleホームに存在しません。\n{0}"},
        {"OUI-67308", "相互に競合しているため、OPatchは指定されたリストのパッチをスキップします :\n" +
                      "{0}"},
        {"OUI-67309", "指定されたリストのその他のパッチのサブセットであるため、OPatchはこのリストのパッチをスキップします :\n" +
                      "{0}"},
        {"OUI-67310", "非適用とみなされるパッチのリスト :\n{0}"},
        {"OUI-67311", "このutilコマンドは、スタンドアロンのOracleホームでは実行できません。"},
        {"OUI-67312", "提供された一部のパッチにSQLまたはSQLプロシージャのアクションがないため、\n" +
                      "操作はこれ以上続行されません。"},
        {"OUI-67313", "次のパッチ\"{0}\"にはSQLまたはSQLプロシージャのアクションがないため、\n" +
                      "スキップされます。\n"},
        {"OUI-67314", "パッチ\"{0}\"には、SQLまたはSQLプロシージャのアクションがすでに\n" +
                      "適用されていることを示すためのレコードが含まれます。続行する場合、他のSQLとともに\n" +
                      "これらのパッチのアクションに関連するSQLがOPatchにより再適用されます。"},
        {"OUI-67315", "ロールバック用にSQLプロシージャをバックアップ中(ある場合)...(パッチID: {0})"},
        {"OUI-67316", "パッチ\"{0}\"のSQLまたはSQLプロシージャのスクリプトを適用中..."},
        {"OUI-67317", "パッチ\"{0}\"のSQLまたはSQLプロシージャのスクリプトをロールバック中..."},
    };
}
