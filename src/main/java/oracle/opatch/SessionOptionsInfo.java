package oracle.opatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The option rules of one command, from CmdLineOptions.xml: [0] the option names, [1] pairs
 * that exclude each other, [2] pairs that go together (both or neither).
 */
class SessionOptionsInfo
{
    private ArrayList names;
    private ArrayList exclusive;
    private ArrayList combination;

    /**
     * lists needs at least three entries. The exclusive and combination entries are String[2]
     * pairs.
     */
    SessionOptionsInfo(ArrayList[] lists)
    {
        names = lists[0];
        exclusive = lists[1];
        combination = lists[2];
    }

    boolean isValidOption(String opt)
    {
        return names.contains(opt);
    }

    /** True when both options of an exclusive pair are given. */
    boolean containsMutuallyExclusiveOptions(String[] opts)
    {
        List given = Arrays.asList(opts);
        // The order within a pair does not matter.
        for (int i = 0; i < exclusive.size(); i++) {
            String[] pair = (String[]) exclusive.get(i);
            if (given.contains(pair[0]) && given.contains(pair[1]))
                return true;
        }
        return false;
    }

    /** True when one option of a pair is given without the other. */
    boolean containsCombinationOptions(String[] opts)
    {
        List given = Arrays.asList(opts);
        for (int i = 0; i < combination.size(); i++) {
            String[] pair = (String[]) combination.get(i);
            // Unequal presence means exactly one of the pair is given. Neither or both passes.
            if (given.contains(pair[0]) != given.contains(pair[1]))
                return true;
        }
        return false;
    }
}
