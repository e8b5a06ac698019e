package oracle.opatch;

/**
 * An interview variable of a patch (etc/config/sequence.xml). Patches read here carry none, so
 * the type only gives OneOffEntry its (empty) list.
 */
public class InterviewContextVar
{
}
