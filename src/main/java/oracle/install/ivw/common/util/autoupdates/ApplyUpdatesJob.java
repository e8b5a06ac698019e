/*
 * Runs as a retriable progress job that applies downloaded updates through the shared
 * UpdateManager singleton. When call() or retry() runs, the status goes to INPROGRESS. If the
 * manager holds an OPatch update with a bug number other than -1, that update is applied first;
 * then the one-off list is applied from the location given earlier through setDownloadLoc. The
 * final status comes only from the one-off result. A retry reruns the same sequence, and the job
 * offers itself as its only retriable job.
 */
package oracle.install.ivw.common.util.autoupdates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.commons.util.progress.Job;
import oracle.install.commons.util.progress.Retriable;
import oracle.install.commons.util.progress.Status;

/**
 * This class is responsible for applying the oneoffs by calling
 * <code>UpdateManager.applyOneOffs</code>method.A set of properties are set in readiness
 * for the retry option if in-case any of the oneoff's apply fails.
 */
public class ApplyUpdatesJob extends Job implements Callable<Void>, Retriable
{
    private ArrayList oneOffPatchList;
    private String downloadLoc;
    private static Logger logger = Logger.getLogger(ApplyUpdatesJob.class.getName());
    private HashMap sessionHashMap;
    /**
     * Fetched once, when the job is built; apply() uses this same manager whether it was reached
     * through call() or retry().
     */
    UpdateManager updateManager= UpdateManager.getInstance();

    /**
     * Constructor for ApplyUpdatesJob object
     */
    public ApplyUpdatesJob(ArrayList oneOffs,HashMap hashMap)
    {
        this.oneOffPatchList=oneOffs;
        Application application= Application.getInstance();
        Resource resource= application.getResource("oracle.install.ivw.common.resource.AutoUpdatesDialogLabelResID");
        String desc=resource.getString("AUTOUPDATES_APPLY_JOB", "Apply Software Updates", new Object[0]);
       
        setDescription(desc);
        
        // A null map leaves sessionHashMap null, and apply() then passes null to both
        // UpdateManager calls.
        if(hashMap!=null) 
            sessionHashMap=hashMap;
        setRequired(false);
        setRetryEnabled(true);
        // The job registers itself as its own Retriable, so retry() and getRetriableJobs() below
        // serve the retry option.
        setRetriable(this);
        
    }

    public void setDownloadLoc(String loc)
    {
        downloadLoc = loc;
    }
    public String getDownloadLoc()
    {
        return downloadLoc;
    }
    /**
     * Gets the work attribute of the ApplyUpdatesJob object
     * @return
     */
    public Callable<?> getWork()
    {
        return this;
    }
   
    /**
     * Applies the oneoffs using <code> UpdateManager.applyOneOffs</code> method.
     * @throws Exception
     */
    public void apply() throws Exception
    { 
    	// The OPatch step is skipped when no OPatch update is known or its bug number is -1. The
    	// boolean result of applyOPatch is not checked, so only applyOneOffs decides between
    	// SUCCEEDED and FAILED.
    	if(updateManager.getOPatchUpdate()!=null && updateManager.getOPatchUpdate().getPatchBugNumber()!= -1)
    		updateManager.applyOPatch(sessionHashMap, getDownloadLoc(),updateManager.getOPatchUpdate().getPatchBugNumber());
    	
        boolean status = updateManager.applyOneOffs(sessionHashMap,getDownloadLoc(),oneOffPatchList);
        if (status)
        {
            logger.log(Level.INFO, "Applied oneoffs");
            setStatus(Status.SUCCEEDED);
        } else
        {
            logger.log(Level.INFO, "Did not apply oneoffs");
            setStatus(Status.FAILED);
        }
           
    }

    /**
     * Retry-option is made available in this method.
     * @throws Exception  
     */
    public void retry() throws Exception
    {
        setStatus(Status.INPROGRESS);
        logger.log(Level.INFO, "Retrying to apply oneoffs...");
        apply();
    }

    public Void call() throws Exception
    {
        setStatus(Status.INPROGRESS);
        logger.log(Level.INFO, "Applying oneoffs...");
        apply();
        return null;
    }

    public List getRetriableJobs()
    { 
        List<Job> jobList= new ArrayList<Job>();  
        jobList.add(this);
        return jobList;       
    }
   
}
