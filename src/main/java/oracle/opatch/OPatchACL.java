package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.management.ManagementFactory;

/**
 * Access control of a home: the lock a session holds on it.
 */
public class OPatchACL
{
    /**
     * Releases this process's lock on the home: the lock file .patch_storage/patch_locked, whose
     * first line is the id of the process holding it. A lock held by another process, or no lock,
     * is left alone.
     */
    public static void releaseOUILock(Object owner, String oracleHome) throws Exception
    {
        // The lock file lives in the home's patch storage directory, e.g.
        // <home>/.patch_storage/patch_locked.
        File lock = new File(OPatchEnv.getPatchStorageDirectoryPath(oracleHome), "patch_locked");
        // A missing lock, or a directory of that name, means there is nothing to release.
        if (!lock.isFile())
            return;
        BufferedReader in = new BufferedReader(new FileReader(lock));
        String holder = in.readLine();
        // The reader is closed before the delete below, so no handle on the file stays open.
        in.close();
        // Only the part of the runtime name before the first '@' is compared with the lock's first
        // line.
        String self = ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
        // An empty lock file reads as null and is compared as "". A failed delete of our own lock
        // is an error.
        if (self.equals(holder == null ? "" : holder.trim()) && !lock.delete())
            throw new Exception("Cannot remove the lock file " + lock.getPath());
    }
}
