package oracle.install.ivw.common.util.autoupdates;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.oii.oiim.OiimDownloadProgressStatusHolder;

/**
 * Instances of this type monitor the status of patch updates downloads.
 */
public class DownloadStatusMonitor extends OiimDownloadProgressStatusHolder
{
    private Condition condition;
    private ReentrantLock lock;
    long downloadedSize;
    private Logger logger = Logger.getLogger(DownloadStatusMonitor.class.getName());

    /**
     * Constructor for DownloadStatusMonitor
     */
    public DownloadStatusMonitor(ReentrantLock lock, Condition condition, long downloadedSize)
    {
        this.condition = condition;
        this.lock = lock;
        this.downloadedSize = downloadedSize;
    }

    /**
     * Sets the download status and signals the waiting job once the download has ended.
     */
    @Override
    public void setStatus(int sts)
    {
        // The parent status is set before signalling, so the waiting job re-reads a terminal
        // status when it wakes.
        super.setStatus(sts);
        logger.log(Level.FINEST, "Status of the job from Download Status Monitor: " + sts);
        // 3: download completed, 4: download failed
        if (sts == 3
            || sts == 4)
        {
            try
            {
                // With a null condition nothing is locked or signalled.
                if (condition != null)
                {
                    logger.log(Level.FINEST, "DownloadStatusMonitor:download job completed");
                    lock.lock();                    
                    // signal wakes one waiter; each download job owns its own lock and condition,
                    // so there is one waiter per monitor.
                    condition.signal();
                }
            } catch (Exception e)
            {
                logger.log(Level.WARNING, "Exception occurred while signalling the end of download ", e);
            } finally
            { 
                if (lock != null && lock.isHeldByCurrentThread())
                    lock.unlock();
            }
        }
    }

    @Override 
    public void setBytesDownloaded(long bytesDownloaded) 
    { 
        logger.log(Level.FINEST, "DownloadStatusMonitor: Bytes downloaded: " + bytesDownloaded);
        // Recorded here as well as in the parent so the latest byte count is kept locally.
        downloadedSize = bytesDownloaded; 
        super.setBytesDownloaded(bytesDownloaded);
    } 
}
