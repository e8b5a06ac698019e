package oracle.opatch.opatchprereq;

/**
 * Rules deciding whether two patches touch the same thing.
 */
public class ConflictHandler
{
    /**
     * Two touched-file entries, such as {parent file, child entry}, conflict when they name the
     * same file element by element: the same file, the same jar entry or the same archive member.
     */
    public static boolean compareFilesForConflict(String[] files1, String[] files2)
    {
        if (files1 == null || files2 == null || files1.length == 0
            || files1.length != files2.length)
        {
            return false;
        }
        for (int i = 0; i < files1.length; i++)
        {
            if (files1[i] == null || files2[i] == null
                || !normalize(files1[i]).equals(normalize(files2[i])))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Trims, turns backslashes into slashes, collapses runs of slashes and drops one trailing
     * slash unless the result is "/". Case is kept. E.g. " lib\x.jar/ " becomes "lib/x.jar".
     */
    private static String normalize(String path)
    {
        String p = path.trim().replace('\\', '/').replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
