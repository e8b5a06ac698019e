package oracle.opatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import oracle.opatch.opatchext.Component;

/**
 * An abstract base class for all patch actions to be performed.
 *
 */
public abstract class PatchAction implements Comparable {
    /**
     * BUFF is static and shared by all fileCompare calls, so concurrent calls would interleave
     * reads into it.
     */
    static final int SIZE=2048;
    static byte[] BUFF=new byte[SIZE];
    protected PatchComponent owningComp = null;
    protected boolean noOp = true;
    protected void makeNoOp() {}
    public boolean isNoOp() { return noOp; }
    private boolean delayActionExecution = false;
    protected int lineNumber = 0;
    private String rawActionEntry = "n/a";
    protected String getRawActionEntry() {return rawActionEntry;}

    protected int getBackupForRollbackFileNumber(String oracleHomePath, String cookedPatchID) throws RuntimeException
    {
      return 0;
    }

    protected String getReversedRawActionEntry()
    {
      return XMLConverter.getXMLString(rawActionEntry);
    }
    protected void setRawActionEntry(String rae) {rawActionEntry = rae;}

    protected boolean appliedOK = true;
    protected boolean rollbackOK = true;
    /**
     * Component represents subfeature/action belongs to which feature/component.
     * 
     */
    Component component;

    /**
     * Constructor.
     */
    public PatchAction()
    {
        // Only this constructor sets noOp, but the field already defaults to true.
        this.noOp = true;
    }

    public PatchAction (PatchComponent pc, int lineNumber)
    {
        this.owningComp = pc;
        this.lineNumber = lineNumber;
    }

    public PatchAction (int lineNumber)
    {
        this.lineNumber = lineNumber;
    }

    /**
     * Get the description of owning component.
     *
     * @return a description of owning component for this action
     */
    public String getOwningComponentDesc() {
        if (owningComp != null) {
          String name=owningComp.getName();
          String ver=owningComp.getVersion();
          StringBuffer buff=new StringBuffer (name);
          buff.append(", "); 
          buff.append(ver);
          return buff.toString();
        }
        else
            return "No Owning Component";
    }

    protected int getLineNumber() {
        return lineNumber;
    }

    /* Whether the execution of this action is delayed.
     * Not all actions require delayed execution; by default this
     * returns false.
     */
    public boolean isExecutionDelayed() {
        return delayActionExecution;
    }
    public void setDelayExecution(boolean in) {
        this.delayActionExecution = in;
    }

    /** Runs the action with the given options; the script actions override it. */
    public int process(String options, String topLevelOperation, String topLevelPatchID) {
        return 0;
    }

    // patch application status
    public boolean isAppliedOK () {
        return this.appliedOK;
    }

    public void setApplyFailed () {
        this.appliedOK = false;
    }

    // rollback status
    public boolean isRollbackOK () {
        return this.rollbackOK;
    }
    public void setRollbackFailed () {
        this.rollbackOK = false;
    }

    /**
     *  compareTo (Object obj)
     *
     *  This object will always be sorted based on line number.
     * @param obj - Object to compare to - has to be of type PatchAction
     *
     * @return if lineNumber of the current operator is greater than the operator
     * in the comparison, we will return a 1. If they are equal, we will return a 0
     * other wise, we will return a -1.
     */
    public int compareTo(Object obj) {
        // Orders actions by their line number in the action file; equal numbers compare as 0.
        if (obj instanceof PatchAction){
            PatchAction pa = (PatchAction)obj;
            int itsLineNumber = pa.getLineNumber();
            if (this.lineNumber == itsLineNumber){
                return 0;
            } else if (this.lineNumber > itsLineNumber) {
                return 1;
            } else if (this.lineNumber < itsLineNumber) {
                return -1;
            }

        }

        // anything that is not a PatchAction sorts after this one.
        return -1;
    }


    
    /**
     * Reads both streams to their end and compares CRC32 values, so equal checksums are taken as
     * equal contents. Neither stream is closed here.
     */
    public static boolean fileCompare(InputStream s1, InputStream s2)
    	throws IOException
	{
		int len=0;
		Checksum checkSum1=new CRC32();
		Checksum checkSum2=new CRC32();
		
		// read returns -1 at end of stream; 0-length reads still loop.
		while( (len=s1.read(BUFF))>=0 ){
			checkSum1.update(BUFF, 0, len);
		}
		while( (len=s2.read(BUFF))>=0 ){
			checkSum2.update(BUFF, 0, len);
		}
		
		long cs1=checkSum1.getValue();
		long cs2=checkSum2.getValue();
		StringBuffer buff=new StringBuffer("CheckSum of 2 streams are ");
		buff.append(cs1).append(" and ").append(cs2);
		buff.append(", equal=").append(cs1==cs2);
		OLogger.debug(buff);
		return cs1==cs2;
	}

    /** fileCompare of two files. */
    static boolean fileCompare(File f1, File f2) throws IOException
    {
        InputStream s1 = new FileInputStream(f1);
        InputStream s2 = new FileInputStream(f2);
        try {
            return fileCompare(s1, s2);
        } finally {
            s1.close();
            s2.close();
        }
    }

    public void printVerificationFailure(PatchAction pa, String src, String dst)
    {
    	StringBuffer buff=new StringBuffer("     ");
    	buff.append(pa.getActionName()).append(" failed: ");
    	buff.append("failed to update \""); 
    	buff.append(dst).append("\" with updated \"");
    	buff.append(src).append("\"");
    	OLogger.log(OLogger.FINE, buff.toString());
    }
    /**
     * Get path of child file.
     *
     * @return path of child file
     */
    public abstract String getChildPath();
    
    /**
     * Get parent file path.
     * 
     * @param ohPath oracle home path
     *
     * @return parent file path
     */
    public abstract String getParentFilePath(String ohPath);
    
    /**
     * Returns one pair of child path and parent path, or an empty list when either path is empty.
     */
    public ArrayList getFilesTouched(String oracleHomePath) {
        String [] s = new String[2];
        s[0] = getChildPath();
        s[1] = getParentFilePath(oracleHomePath);
        if (!"".equals(s[0]) && !"".equals(s[1])) {
            ArrayList a = new ArrayList();        
            a.add(s);
            return a;
        } else {
        	return new ArrayList();
        }
    }
    
    public long getSpaceNeeded(String patchLoc) {
        return 0; // by default an action doesn't require any space
    }
    
    /**
     * Get action name.
     *
     * @return action name
     */
    public abstract String getActionName();
    
    /**
     * Get action description.
     *
     * @return action description
     */
    public abstract String getActionDesc();
    
    /**
     * Checks whether a file (or file in a jar) is a new file (i.e., will this
     * action result in an existing file being changed, or will it result in a
     * new file being created?)
     *
     *@param ohPath oracle home path
     *
     *@return true if this a new file (i.e. doesn't already exist)
     */
    public abstract boolean isNewFile(String ohPath, String cookedPatchID, boolean beforeApply);
}
