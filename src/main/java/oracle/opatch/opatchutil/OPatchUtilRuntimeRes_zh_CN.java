/*
 * Simplified Chinese texts for the util runtime messages, picked by ResourceBundle.getBundle for
 * the zh_CN locale and read in full through getContents.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes_zh_CN extends ListResourceBundle
{
    /**
     * Hands the same static array to ListResourceBundle on every call, so all instances of this
     * class share one table.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a message code with its pattern, and the code must match the key looked up. A
     * leading \n in a pattern starts the message on a fresh line.
     */
    static final Object[][]  contents   = {
         {"OUI-67301",        "\n以下补丁程序存在冲突。请与 Oracle 技术支持联系, 并获取以下补丁程序的合并补丁程序:\n{0}" },
         {"OUI-67302",        "\nOPatch 发现以下补丁程序不是必需的。\n它们是 Oracle 主目录中补丁程序的子集或者是指定列表中补丁程序的子集:\n{0}" },
         {"OUI-67303",        "\n在应用指定列表中的补丁程序时, 以下补丁程序将从 Oracle 主目录中回退:\n{0}" },
         {"OUI-67304",        "\n将立即应用的补丁程序有:\n{0}" },
         {"OUI-67305",        "当前没有可以应用的补丁程序。" },
         {"OUI-67306",        "{0} 无法获取 {1} 的补丁程序列表。" },
         {"OUI-67307",        "Oracle 主目录中不存在以下补丁程序。\n{0}" },
         {"OUI-67308",        "OPatch 将忽略指定列表中的以下补丁程序, 因为它们之间存在冲突:\n{0}" },
         {"OUI-67309",        "OPatch 将忽略指定列表中的以下补丁程序, 因为它们是指定列表中其他补丁程序的子集:\n{0}" },
         {"OUI-67310",        "N-Apply 中涉及的补丁程序的列表:\n{0}" },
         {"OUI-67311",        "无法在独立的 Oracle 主目录上运行此 util 命令。" },
         {"OUI-67312",        "将不会有进一步的操作, 因为提供的所有补丁程序都没有\nsql 或 sql 过程操作。" },
         {"OUI-67313",        "由于以下补丁程序 \"{0}\" 没有 sql 或 sql 过程操作,\n将跳过它们。\n" },
         {"OUI-67314",        "补丁程序 \"{0}\" 的记录显示其 sql 或 sql 过程操作\n已应用。如果您希望继续, OPatch 将为这些补丁程序以及其他补丁程序重新应用 sql\n相关操作。" },
         {"OUI-67315",        "正在备份 sql 过程 (如果存在) 以用于回退... (补丁程序 ID: {0})" },
         {"OUI-67316",        "正在为补丁程序 \"{0}\" 应用 sql, sql 过程脚本..." },
         {"OUI-67317",        "正在为补丁程序 \"{0}\" 回退 sql, sql 过程脚本..." },
         
     };
}
