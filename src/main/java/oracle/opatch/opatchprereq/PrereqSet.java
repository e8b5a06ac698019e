package oracle.opatch.opatchprereq;

import java.util.ArrayList;

import oracle.opatch.OneOffEntry;

/**
 * An unchangeable set of patches (OneOffEntry, equal by patch ID) in the order they were added;
 * the set operations return new sets.
 */
public class PrereqSet
{
    /**
     * Membership uses OneOffEntry.equals, so each element appears once.
     */
    private ArrayList elements = new ArrayList();

    public PrereqSet()
    {
    }

    /**
     * A null array and null entries are skipped; repeats after the first are dropped.
     */
    public PrereqSet(OneOffEntry[] oneOffs)
    {
        for (int i = 0; oneOffs != null && i < oneOffs.length; i++)
        {
            if (oneOffs[i] != null && !elements.contains(oneOffs[i]))
            {
                elements.add(oneOffs[i]);
            }
        }
    }

    public int size()
    {
        return elements.size();
    }

    /** The union of this set and the other one. */
    public PrereqSet add(PrereqSet other)
    {
        // This set's elements come first, then the other's new ones; neither input changes.
        PrereqSet sum = new PrereqSet(getAllElements());
        for (int i = 0; i < other.elements.size(); i++)
        {
            if (!sum.elements.contains(other.elements.get(i)))
            {
                sum.elements.add(other.elements.get(i));
            }
        }
        return sum;
    }

    /** This set without the elements of the other one. */
    public PrereqSet delete(PrereqSet other)
    {
        // Keeps this set's order.
        PrereqSet rest = new PrereqSet();
        for (int i = 0; i < elements.size(); i++)
        {
            if (!other.elements.contains(elements.get(i)))
            {
                rest.elements.add(elements.get(i));
            }
        }
        return rest;
    }

    /**
     * False when either set is empty.
     */
    public boolean isIntersect(PrereqSet other)
    {
        for (int i = 0; i < elements.size(); i++)
        {
            if (other.elements.contains(elements.get(i)))
            {
                return true;
            }
        }
        return false;
    }

    public OneOffEntry[] getAllElements()
    {
        return (OneOffEntry[]) elements.toArray(new OneOffEntry[elements.size()]);
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer("[");
        for (int i = 0; i < elements.size(); i++)
        {
            // E.g. "[ 1, 2 ]", and "[ ]" when empty.
            buff.append(i == 0 ? " " : ", ").append(((OneOffEntry) elements.get(i)).getID());
        }
        return buff.append(" ]").toString();
    }
}
