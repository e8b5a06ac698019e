/*
 * Sorts a list of patch metadata into one-off, shiphome and CPU groups and runs each group as a
 * child job of this composite job. Callers set the target folder first and then call prepareJob.
 * prepareJob creates a child only for a group that has entries and whose folder under
 * LatestUpdates does not exist yet. Each child starts its download through one of two connection
 * classes, chosen once from a system property. It then blocks on its own lock and condition until
 * its DownloadStatusMonitor reports completion or failure. Progress is read by summing the
 * children's byte counts.
 */
package oracle.install.ivw.common.util.autoupdates;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Status;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;
import oracle.sysman.oii.oiim.OiimARUConnection;
import oracle.sysman.oii.oiim.OiimARUOrionConnection;

/**
* A composite job for downloading oneoffs.CPU's and shiphome-updates. 
*/
public class DownloadUpdateJob extends CompositeJob
{

    /**
     * Base folder for every download. Each child copies it when it is created, so later changes do
     * not reach children that already exist.
     */
    private String destDir;
    /**
     * Set by the constructor; prepareJob works on its own argument rather than this field.
     */
    List patches;
    private Logger logger = Logger.getLogger(DownloadUpdateJob.class.getName());
    /**
     * Read once, when the job is created. The value is null when the property is unset.
     */
    private String scratchPathLoc = System.getProperty("oracle.installer.scratchPath");
    /**
     * Relative paths under destDir, for example LatestUpdates/Shiphome on Unix. prepareJob checks
     * whether each one exists before it adds a child.
     */
    private String shiphomeUpdatesDir = AutoUpdatesInstallConstants.UPDATES_DIR + File.separator
            + AutoUpdatesInstallConstants.SHIPHOME_UPDATES_DIR;
    private String oneOffsDir = AutoUpdatesInstallConstants.UPDATES_DIR + File.separator
            + AutoUpdatesInstallConstants.ONEOFFS_DIR;
    private String cpuUpdatesDir = AutoUpdatesInstallConstants.UPDATES_DIR + File.separator
            + AutoUpdatesInstallConstants.CPUS_DIR;

    /**
     * Each stays null until prepareJob creates that kind of child, and the progress methods skip
     * children that are null.
     */
    private OneOffsJob oneOffsJob;
    private CPUJob cpuUpdatesJob;
    private ShiphomeUpdatesJob shiphomeUpdatesJob;
    private long totalDownloadSize = 0;
    /**
     * True only when the USE_ARU_CONNECTION property is "true" in any letter case. It then selects
     * OiimARUConnection instead of OiimARUOrionConnection for every download and for cancelling.
     */
    private boolean useOldConn = false;
   
    /**
     * Creates a composite job for downloading oneoffs,CPUs and Shiphome updates
     * @param destDir
     * @param patches
     */
    public DownloadUpdateJob(String destDir, List patches)
    {
        
        super("download updates", "Downloading Updates",1.0f);
        // A null or empty destDir falls back to the scratch path read above.
        if(destDir !=null && destDir.length() >0)
            this.destDir = destDir;
        else
            this.destDir = scratchPathLoc;
        this.patches = patches;
        String useOldConnProperty = System.getProperty("USE_ARU_CONNECTION");
        if (useOldConnProperty != null && useOldConnProperty.equalsIgnoreCase("true"))
        {
            useOldConn = true;
        }
    }

    /**
     * Sets the target location for downloading the selected updates.
     * @param loc
     */
    public void setDownloadLoc(String loc)
    {
        // A null or empty value keeps the current folder. Call this before prepareJob, because
        // both the existence checks and the new children read destDir there.
        if (loc != null && loc.length() > 0)
            this.destDir = loc;
    }

    /**
     * Gets the total download size in MB/GB/TB.
     * @return
     */
    public String getTotalSizeInUnits() 
    {
        // Returns an empty string while the total is 0, and treats the total as MB. Above 1024 and
        // below 1048576 it uses integer division by 1024, so 2048 gives "2 GB" and 1500 gives "1
        // GB". From 1048576 upward it becomes TB, so 2000000 gives "1 TB". Exactly 1024 stays
        // "1024 MB".
        String s = "";
        long totalDownloadSize = this.totalDownloadSize;
        if(totalDownloadSize != 0)
        {
            s = Long.toString(totalDownloadSize) + " MB";
            if(totalDownloadSize > 1024 && totalDownloadSize < 1048576)
            {
                    totalDownloadSize /= 1024;
                    s = Long.toString(totalDownloadSize) + " GB";
            }
            else
            {
                    if(totalDownloadSize >= 1048576)
                    {
                        totalDownloadSize /= 1048576;
                        s = Long.toString(totalDownloadSize) + " TB";
                    }
            }
        }
        return s;
    }

    /**
     * Get the percentage of download the job has achieved.
     * @return
     */
    public int getPercentageDownloaded() 
    {
        // Sums only the children that exist. A child's bytes are read live from its monitor, but
        // its total is set only after its download call returns true. For example, 50 of 200 bytes
        // in one child and 150 of 200 in another give 200*100/400 = 50.
        long downloadedSize = 0, totalSize = 0;        
        if(oneOffsJob!=null)
        {
            downloadedSize += oneOffsJob.getBytesDownloaded();
            totalSize += oneOffsJob.getTotalSizeInBytes();
        }
        if(shiphomeUpdatesJob != null)
        {
            downloadedSize += shiphomeUpdatesJob.getBytesDownloaded();
            totalSize += shiphomeUpdatesJob.getTotalSizeInBytes();
        }
        if(cpuUpdatesJob != null)
        {
            downloadedSize += cpuUpdatesJob.getBytesDownloaded();
            totalSize += cpuUpdatesJob.getTotalSizeInBytes();
        }
        logger.log(Level.FINEST, "Bytes downloaded:"+downloadedSize+" from DownloadUpdateJob"+ "job status is: "+getStatus());
        // Logs each child's description and status at FINEST; this does not change the result.
        List<Job> jobList = getJobs();
        for(Job j:jobList)
        {
            logger.log(Level.FINEST, "Job : "+j.getDescription()+ " Status :"+ j.getStatus());
        }
        // The bytes downloaded in percent of the total size of the downloads started so far (a
        // sub-job learns its total when its download starts); 0 before any has started.
        return totalSize == 0 ? 0 : (int)(downloadedSize * 100 / totalSize);
    }

    /**
     * Sorts the updates by type and adds a download job for each kind not yet downloaded.
     * @param patches
     */
    public void prepareJob(List patches) 
    {
        // One list per kind. An element that is not OiiiPatchMetadata, or whose type matches none
        // of the strings below, lands in no list and is ignored.
        ArrayList oneOffUpdates = new ArrayList();
        ArrayList shiphomeUpdates = new ArrayList();
        ArrayList cpuUpdates = new ArrayList();        
        // Resolved against destDir as it is at this call. If one of these folders exists, that
        // kind gets no child job, whatever the folder contains.
        File f1 = new File(this.destDir, oneOffsDir);
        File f2 = new File(this.destDir, shiphomeUpdatesDir);
        File f3 = new File(this.destDir, cpuUpdatesDir);
                
        if (patches != null && patches.size() > 0)
        {
            for (Object d : patches)
            {
                if (d instanceof OiiiPatchMetadata)
                {
                    // Type matching is exact and case sensitive: "patch" and "patchset" are
                    // one-offs, "shiphome", "oui" and "opatch" are shiphome updates, and "cpus"
                    // are CPUs.
                    if("patch".equals(((OiiiPatchMetadata)d).getType()) || "patchset".equals(((OiiiPatchMetadata)d).getType()))
                    {
                        oneOffUpdates.add(d);
                    }
                    else 
                    {
                        if("shiphome".equals(((OiiiPatchMetadata)d).getType()) || "oui".equals(((OiiiPatchMetadata)d).getType()) || "opatch".equals(((OiiiPatchMetadata)d).getType()))
                        {
                            shiphomeUpdates.add(d);
                        }
                        else
                        {
                            if("cpus".equals(((OiiiPatchMetadata)d).getType()))
                            {
                                cpuUpdates.add(d);
                            }
                        }
                    }
                }
            }
        }
                
        // Calling prepareJob again adds another child and overwrites this field, so the progress
        // methods then see only the newest child.
        if(!f1.exists() && oneOffUpdates!=null && oneOffUpdates.size() > 0)
        {
            oneOffsJob = new OneOffsJob(oneOffUpdates, destDir);
            this.add(oneOffsJob);
        }
            
        if(!f2.exists() && shiphomeUpdates!=null && shiphomeUpdates.size() > 0)
        {
            shiphomeUpdatesJob = new ShiphomeUpdatesJob(shiphomeUpdates, destDir);
            this.add(shiphomeUpdatesJob);
        }
            
        if(!f3.exists() && cpuUpdates!=null && cpuUpdates.size() > 0)
        {
            cpuUpdatesJob = new CPUJob(cpuUpdates, destDir);
            this.add(cpuUpdatesJob);
        }
    }

    /**
     * Marks the composite job FAILED and then asks the connection class chosen in the constructor
     * to cancel its downloads. A waiting child wakes only when its monitor receives status 3 or 4.
     */
    public void cancelAllDownloads()
    {
        this.setStatus(Status.FAILED);
        if(useOldConn)
            OiimARUConnection.cancelAllDownloads();
        else
            OiimARUOrionConnection.cancelAllDownloads();
    }

    /**
     * OneOffs Download Job.
     */
    class OneOffsJob extends Job implements Callable
    {
        /**
         * Filled by prepareJob from a raw list that holds only OiiiPatchMetadata entries;
         * prepareJob passes only non-empty lists.
         */
        ArrayList<OiiiPatchMetadata> oneOffUpdates;    
        private String destDir;
        private DownloadStatusMonitor oneOffsProgress;
        ValidationStatusMessage msg;
        /**
         * totalSize stays 0 until the download call returns true. downloadedSize is a cache that
         * getBytesDownloaded refreshes.
         */
        long totalSize = 0, downloadedSize = 0;
        /**
         * This lock and condition belong to this child alone and are shared only with its monitor.
         * The monitor takes the lock to signal when its status becomes 3 or 4.
         */
        private ReentrantLock lock = new ReentrantLock();
        private Condition condition = lock.newCondition();
        public OneOffsJob(ArrayList<OiiiPatchMetadata> oneOffUpdates, String destDir)
        {
            this.setDescription("OneOffs Download Job");
            this.oneOffUpdates = oneOffUpdates;
            this.destDir = destDir;
            // The monitor starts from 0 bytes, because downloadedSize is still 0 at this point.
            oneOffsProgress  = new DownloadStatusMonitor(lock, condition,downloadedSize);
        }
        public long getTotalSizeInBytes()
        {
            return totalSize;
        }
        public long getBytesDownloaded()
        {
            // Reads the monitor on each call and caches the value, so the parent's percentage
            // follows the bytes as they arrive.
            if(oneOffsProgress!=null)
                downloadedSize = oneOffsProgress.getBytesDownloaded();
            return downloadedSize;
        }
        public long getPercentComplete()
        {
            return oneOffsProgress.getPercentComplete();
        }
        public ValidationStatusMessage getReturnStatus()
        {
            return  msg;
        }
        public Callable<?> getWork()
        {
            return this;
        }

        @Override 
        public Void call() throws Exception 
        {
            // The steps run in this order: mark INPROGRESS, start the download, read the total
            // size, then block until the monitor reports an end. An empty list succeeds at once
            // without any download call.
            this.setStatus(Status.INPROGRESS);
            boolean dwldStatus= false;
            if(oneOffUpdates!=null && oneOffUpdates.size() >0)
            {
                if(useOldConn)
                    dwldStatus = OiimARUConnection.downloadOneOff(oneOffUpdates, oneOffsProgress, destDir);
                else
                    dwldStatus = OiimARUOrionConnection.downloadOneOff(oneOffUpdates, oneOffsProgress, destDir);
                // A false return fails the job at once, without waiting on the condition.
                if(dwldStatus)
                {
                    totalSize = oneOffsProgress.getTotalSizeInBytes();
                    try 
                    {
                        // The status is checked while holding the lock. The monitor sets its
                        // status before it takes the same lock to signal. So if the status changes
                        // between the check and await, the monitor blocks until await releases the
                        // lock, and the signal is not lost. The loop also handles a status already
                        // at 3 or 4 before any wait, and wakeups with no status change.
                        lock.lock();
                        // wait until the download has failed (4) or completed (3)
                        while(oneOffsProgress.getStatus() != 4 && oneOffsProgress.getStatus() != 3)
                        {
                            condition.await();
                        }
                        if(oneOffsProgress.getStatus() == 4)
                        {
                            this.setStatus(Status.FAILED);
                        }
                        else
                        {
                            if(oneOffsProgress.getStatus() == 3)
                                this.setStatus(Status.SUCCEEDED);
                        }
                    }
                    catch(Exception e)
                    {
                        // An interrupted await or any other error raised here fails the job.
                        logger.log(Level.WARNING, "Exception occurred while waiting on re-entrant lock", e);
                        this.setStatus(Status.FAILED);
                    } 
                    finally
                    {
                        lock.unlock();
                    }                    
                }
                else
                    this.setStatus(Status.FAILED);
            }
            else
                this.setStatus(Status.SUCCEEDED);
            return null;
        }
    }

    /**
     * Shiphome updates download job.
     */
    class ShiphomeUpdatesJob extends Job implements Callable
    {
        /**
         * Holds the shiphome, "oui" and "opatch" entries. The flow matches OneOffsJob, except that
         * the download goes through downloadUpdates.
         */
        ArrayList<OiiiPatchMetadata> shiphomeUpdates;    
        private String destDir;
        private DownloadStatusMonitor shiphomeUpdatesProgress;
        ValidationStatusMessage msg;
        long totalSize = 0, downloadedSize = 0;
        private ReentrantLock lock = new ReentrantLock();
        private Condition condition = lock.newCondition();
        public ShiphomeUpdatesJob(ArrayList<OiiiPatchMetadata> shiphomeUpdates, String destDir)
        {
            this.setDescription("Shiphome Updates Download Job");
            this.shiphomeUpdates = shiphomeUpdates; 
            this.destDir = destDir;
            // Wired to this child's own lock and condition, so its end signal wakes only this
            // child's call().
            shiphomeUpdatesProgress = new DownloadStatusMonitor(lock, condition,downloadedSize);
        }
        public ValidationStatusMessage getReturnStatus()
        {
            return  msg;
        }
        public Callable<?> getWork()
        {
            return this;
        }
        public long getPercentComplete()
        {
            return shiphomeUpdatesProgress.getPercentComplete();
        }
        public long getTotalSizeInBytes()
        {
            return totalSize;
        }
        public long getBytesDownloaded()
        {
            // Refreshed from the monitor on each call; getPercentageDownloaded in the parent adds
            // this value to the other children's bytes.
            if(shiphomeUpdatesProgress!=null)
                downloadedSize = shiphomeUpdatesProgress.getBytesDownloaded();
            return downloadedSize;
        }

        @Override 
        public Void call() throws Exception 
        {
            this.setStatus(Status.INPROGRESS);
            boolean dwldStatus= false;
            // A null or empty list gives SUCCEEDED with no download call.
            if(shiphomeUpdates!=null && shiphomeUpdates.size() >0)
            {
                if(useOldConn)
                    dwldStatus = OiimARUConnection.downloadUpdates(shiphomeUpdates, shiphomeUpdatesProgress, destDir);
                else
                    dwldStatus = OiimARUOrionConnection.downloadUpdates(shiphomeUpdates, shiphomeUpdatesProgress, destDir);
                if(dwldStatus)
                {
                    // Read only after a true return. The parent's percentage uses whatever this
                    // returns, and 0 adds nothing to its denominator.
                    totalSize = shiphomeUpdatesProgress.getTotalSizeInBytes();
                    try 
                    {
                        lock.lock();
                        // wait until the download has failed (4) or completed (3)
                        while(shiphomeUpdatesProgress.getStatus() != 4 && shiphomeUpdatesProgress.getStatus() != 3)
                        {
                            condition.await();
                        }
                        if(shiphomeUpdatesProgress.getStatus() == 4)
                        {
                            this.setStatus(Status.FAILED);
                        }
                        else
                        {
                            if(shiphomeUpdatesProgress.getStatus() == 3)
                                this.setStatus(Status.SUCCEEDED);
                        }
                    }
                    catch(Exception e)
                    {
                        // An interrupted await leaves the job FAILED.
                        logger.log(Level.WARNING, "Exception occurred while waiting on re-entrant lock", e);
                        this.setStatus(Status.FAILED);
                    } 
                    finally
                    {
                        lock.unlock();
                    }
                    
                }
                else
                    this.setStatus(Status.FAILED);
            }
            else
                this.setStatus(Status.SUCCEEDED);
            return null;
        }
    }

    /**
     * CPU updates download job.
     */
    class CPUJob extends Job implements Callable
    {     
        /**
         * Raw list of "cpus" entries from prepareJob, passed unchanged to downloadCPUs; the rest
         * of the flow matches the other two children.
         */
        ArrayList cpuUpdates;    
        private String destDir;
        private DownloadStatusMonitor cpuUpdatesProgress;
        ValidationStatusMessage msg;
        long totalSize = 0, downloadedSize = 0;
        private ReentrantLock lock = new ReentrantLock();
        private Condition condition = lock.newCondition();
        public CPUJob(ArrayList cpuUpdates, String destDir)
        {
            this.setDescription("CPU Download Job");
            this.cpuUpdates = cpuUpdates; 
            this.destDir = destDir;
            // The monitor starts at 0 bytes and shares this child's lock and condition.
            cpuUpdatesProgress = new DownloadStatusMonitor(lock, condition,downloadedSize);
        }
        public ValidationStatusMessage getReturnStatus()
        {
            return  msg;
        }
        public Callable<?> getWork()
        {
            return this;
        }
        public long getPercentComplete()
        {
            return cpuUpdatesProgress.getPercentComplete();
        }
        public long getTotalSizeInBytes() 
        {
            return totalSize;
        }
        public long getBytesDownloaded()
        {
            if(cpuUpdatesProgress!=null)
                downloadedSize = cpuUpdatesProgress.getBytesDownloaded();
            return downloadedSize;
        }
        @Override 
        public Void call() throws Exception 
        {
            this.setStatus(Status.INPROGRESS);
            boolean dwldStatus= false;
            // A null or empty list succeeds at once.
            if(cpuUpdates!=null && cpuUpdates.size() >0)
            {
                if(useOldConn)
                    dwldStatus = OiimARUConnection.downloadCPUs(cpuUpdates, cpuUpdatesProgress, destDir);
                else
                    dwldStatus = OiimARUOrionConnection.downloadCPUs(cpuUpdates, cpuUpdatesProgress, destDir);
                if(dwldStatus)
                {
                    // The total is read right after downloadCPUs returns true, before the wait, so
                    // the parent can show a percentage while this child blocks.
                    totalSize = cpuUpdatesProgress.getTotalSizeInBytes();
                    try 
                    {
                        lock.lock();
                        // wait until the download has failed (4) or completed (3)
                        while(cpuUpdatesProgress.getStatus() != 4 && cpuUpdatesProgress.getStatus() != 3)
                        {
                            condition.await();
                        }
                        // After the loop the status is 3 or 4, so exactly one of these branches
                        // sets the final status.
                        if(cpuUpdatesProgress.getStatus() == 4)
                        {
                            this.setStatus(Status.FAILED);
                        }
                        else
                        {
                            if(cpuUpdatesProgress.getStatus() == 3)
                                this.setStatus(Status.SUCCEEDED);
                        }
                    } 
                    catch(Exception e)
                    {
                        logger.log(Level.WARNING, "Exception occurred while waiting on re-entrant lock", e);
                        this.setStatus(Status.FAILED);
                    } 
                    finally
                    {
                        // await takes the lock back even when it throws, so this unlock also holds
                        // on the failure path.
                        lock.unlock();
                    }
                    
                }
                else
                    this.setStatus(Status.FAILED);
            }
            else
                this.setStatus(Status.SUCCEEDED);
            return null;
        }
    }
}
