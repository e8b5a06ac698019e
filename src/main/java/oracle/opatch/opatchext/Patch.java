package oracle.opatch.opatchext;

/**
 * The public view of a patch that OneOffEntry can be built from.
 */
public interface Patch
{
    /**
     * Each patch exposes an ID, the bugs it fixes and its overlay patches.
     */
    String getPatchID();

    String[] getBugFixes();

    String[] getOverlayPatches();
}
