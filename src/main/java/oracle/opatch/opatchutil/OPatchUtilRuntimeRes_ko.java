/*
 * Holds the Korean texts for the OPatch util runtime messages, keyed OUI-67301 to OUI-67317.
 * ResourceBundle.getBundle selects this class by its _ko locale suffix, and ListResourceBundle
 * reads its pairs through getContents. The texts cover conflicting, redundant and rolled-back
 * patches and the N-Apply list. They also cover skipping, backing up, applying and rolling back
 * SQL actions.
 */
package oracle.opatch.opatchutil;

import java.util.ListResourceBundle;

public class OPatchUtilRuntimeRes_ko extends ListResourceBundle
{
    /**
     * Returns the shared static array itself, which ListResourceBundle turns into its lookup
     * table.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by a pattern, and {0} and {1} are MessageFormat-style argument
     * slots.
     */
    static final Object[][]  contents   = {
         {"OUI-67301",        "\n다음 패치가 충돌합니다. 오라클 고객 지원 센터로 문의하여 패치의 병합된 패치를 얻으십시오.\n{0}" },
         {"OUI-67302",        "\n다음 패치가 필요하지 않습니다.\n이러한 패치는 Oracle 홈에 있는 패치의 하위 집합 또는 제공된 목록에 있는 패치의 하위 집합입니다.\n{0}" },
         {"OUI-67303",        "\n다음 패치는 제공된 목록에 있는 패치를 적용할 때 Oracle 홈에서 롤백됩니다.\n{0}" },
         {"OUI-67304",        "\n지금 적용할 패치는 다음과 같습니다.\n{0}" },
         {"OUI-67305",        "지금 적용할 수 있는 패치가 없습니다." },
         {"OUI-67306",        "{0}은(는) {1}에 대한 패치 목록을 가져올 수 없습니다." },
         {"OUI-67307",        "다음 패치는 Oracle 홈에 없습니다.\n{0}" },
         {"OUI-67308",        "패치 간에 충돌이 있으므로 OPatch는 제공된 목록에서 이러한 패치를 건너 뜁니다.\n{0}" },
         {"OUI-67309",        "제공된 목록에 있는 다른 패치의 하위 집합이므로 OPatch는 제공된 목록에서 이러한 패치를 건너 뜁니다.\n{0}" },
         {"OUI-67310",        "N-Apply용으로 간주되는 패치 목록:\n{0}" },
         {"OUI-67311",        "이 util 명령은 독립형 Oracle 홈에서 실행할 수 없습니다." },
         {"OUI-67312",        "제공된 모든 패치에 SQL 또는 SQL 프로시저 작업이 없으므로\n더 이상 작업이 없습니다." },
         {"OUI-67313",        "다음 패치 \"{0}\"에 SQL 또는 SQL 프로시저 작업이 없으므로\n건너 뜁니다.\n" },
         {"OUI-67314",        "\"{0}\" 패치에 해당 SQL 또는 SQL 프로시저 작업이 이미 적용되었음을\n보여주는 레코드가 있습니다. 계속하려는 경우 OPatch는 다른 작업과 함께\n이러한 패치에 대한 SQL 관련 작업을 재적용합니다." },
         {"OUI-67315",        "롤백을 위해 SQL 프로시저(있는 경우) 백업 중...(패치 ID: {0})" },
         {"OUI-67316",        "\"{0}\" 패치에 대해 SQL, SQL 프로시저 스크립트 적용 중..." },
         {"OUI-67317",        "\"{0}\" 패치에 대해 SQL, SQL 프로시저 스크립트 롤백 중..." },
         
     };
}
