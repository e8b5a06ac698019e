/*
 * Runs a patch's init script as an external command and returns its exit code. The constructor
 * fixes the script path and marks the action a no-op when the file is absent. process builds a
 * shell command and an environment carrying the top-level operation, patch ID, home and a path
 * property. It runs the script in the script's own folder and logs its output, with the command
 * line hidden unless an environment switch allows it. toString dumps the script's text for
 * diagnostics.
 */
package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

/**
 * Patch action that runs the init script of a patch.
 */
public class InitScriptAction extends PatchAction implements Cloneable
{

    /**
     * Stays null when built with the no-argument constructor; toString handles that case by
     * printing n/a.
     */
    File initScriptFile = null;

     //for clone
    public InitScriptAction(){
       super();
    }

    /**
     * Makes process return 0 without running anything.
     */
    protected void makeNoOp(){
        noOp = true;
    }

    public Object clone() throws CloneNotSupportedException{
        return super.clone(); 
    }

    public InitScriptAction(String initScriptLoc)
    {
        super(-1);

        try{
            // Whether the script exists is decided once, here; a script that appears later is not
            // picked up. A null location makes the File constructor throw NullPointerException,
            // which the catch turns into a no-op.
            initScriptFile = new File(initScriptLoc);

            if (!initScriptFile.exists()){
                //if no script, do nothing
                noOp = true;
            } else {
                noOp = false;
            }

        }catch(Exception e){
            OLogger.debug(new StringBuffer("InitScriptAction::InitScriptAction(): IOException, set to no-op"));
            noOp = true;
        }

    }

    /**
     * Returns 0 when the action is a no-op or the write rule says not to continue; otherwise it
     * returns the script's exit code.
     */
    public int process(String initOptions, String topLevelOperation, String topLevelPatchID)
    {
        int processResult=0;

        // The rule is read before the no-op check but only acted on after it, so a no-op never
        // logs the skip report.
        boolean cont=Rules.SystemWrite_continue();

        if (noOp){
              OLogger.debug(new StringBuffer("InitScriptAction::process() is a no-op"));
            return processResult;
        }

        StringBuffer tmpB = new StringBuffer("Executing init script file: ");
        tmpB.append(initScriptFile.toString());
        OLogger.debug(tmpB);

        if (!cont){
            StringBuffer buff = new StringBuffer(
                   "REPORT: skips executing InitScriptAction::process()");

            OLogger.log(OLogger.FINEST, buff.toString());
            return processResult;
        }

        SystemCall.ExecReturn ret = null;
        //Windows way or *nix time.
        String [] systemCommand=new String[1];
        // The command is one string in element 0. On Windows it is cmd
        // /C "<path>" <options>, otherwise sh ./<name> <options>, run in the script's folder so
        // that a folder path with spaces is not split. initOptions is appended verbatim, and a
        // null value appends the text "null". Example: /h/p/init.sh with -x gives sh ./init.sh -x.
        try{
           if (OPatchEnv.isWindows())
            {
                systemCommand[0] = new StringBuffer()
                        .append("cmd /C \"")
                        .append(initScriptFile.getCanonicalPath())
                        .append("\" ")
                        .append(initOptions)
                        .toString();
            }
            else
            {

				systemCommand[0] = new StringBuffer()
                        .append("sh ./")
                        .append(initScriptFile.getName())
                        .append(" ")
                        .append(initOptions)
                        .toString();
            }
        }catch(Exception e){
               OLogger.error("OUI-67034",
		new Object[]{"getCanonicalPath",e.getMessage()});
        }

        // Working directory for the run; the Unix form runs ./name, which resolves only from this
        // folder.
        String runDir = initScriptFile.getParent();
        String [] envp = null;

        //environment passed down to the init script
        String pre = "OPATCH_";
        // The environment depends on which of operation and patch ID are non-null: four entries
        // when both are, three when one is, two when neither is. For example, operation apply and
        // ID 123 give OPATCH_OPERATION=apply, OPATCH_PATCHID=123, ORACLE_HOME=<home> and
        // PATH=<OPatch.PATH>; an unset OPatch.PATH property yields PATH=null.
        if ( ((topLevelOperation != null)) &&
         ((topLevelPatchID != null)) )
        {
            envp = new String[4];

            envp[0] = new StringBuffer(pre).append("OPERATION=")
                                                .append(topLevelOperation).toString();
            envp[1] = new StringBuffer(pre).append("PATCHID=")
                                                .append(topLevelPatchID).toString();
            envp[2] = new StringBuffer("ORACLE_HOME=")
                                                    .append(OPatchEnv
                                                    .getOracleHome()).toString(); 
            envp[3] = new StringBuffer("PATH=")
                                            .append(System
                                            .getProperty("OPatch.PATH")).toString(); 

        } else if ( ((topLevelOperation == null)) &&
         ((topLevelPatchID != null)) )
        {
            envp = new String[3];

            envp[0] = new StringBuffer(pre).append("PATCHID=")
                                                .append(topLevelPatchID).toString();
            envp[1] = new StringBuffer("ORACLE_HOME=")
                                                    .append(OPatchEnv
                                                    .getOracleHome()).toString();
            envp[2] = new StringBuffer("PATH=")
                                            .append(System
                                            .getProperty("OPatch.PATH")).toString();

        } else if ( ((topLevelOperation != null)) &&
         ((topLevelPatchID == null)) )
        {
            envp = new String[3];

            envp[0] = new StringBuffer(pre).append("OPERATION=")
                                                .append(topLevelOperation).toString();
            envp[1] = new StringBuffer("ORACLE_HOME=")
                                                    .append(OPatchEnv
                                                    .getOracleHome()).toString();
            envp[2] = new StringBuffer("PATH=")
                                            .append(System
                                            .getProperty("OPatch.PATH")).toString();
        }else {
            envp = new String[2];
            envp[0] = new StringBuffer("ORACLE_HOME=")
                    .append(OPatchEnv.getOracleHome()).toString();
            envp[1] = new StringBuffer("PATH=")
                    .append(System.getProperty("OPatch.PATH")).toString();
        }


       //now run (IntialScript)
       SystemCall.setConsoleOutput(true);
       StringBuffer buff = new StringBuffer("Output of init script: ");
       buff.append(initScriptFile.toString());
       OLogger.debug(buff);

       // Header and tail lines bracket the script's console output in the log, and the tail
       // records the exit code.
       String headerStr = OLogger.getString("OUI-67604", new Object[]{systemCommand[0]});
       
       OLogger.printlnOnLog(headerStr);
       
       ret=SystemCall.runtimeExec(systemCommand, envp, runDir);
       Integer tmpI = new Integer(ret.getReturnCode());
       

       String tailStr = OLogger.getString("OUI-67605", new Object[]{tmpI.toString()} );       
       OLogger.printlnOnLog(tailStr);

       SystemCall.setConsoleOutput(false);

       String outputStr = OLogger.getString("OUI-67102", new Object[]{systemCommand[0], ret.getNormalMessage(), tmpI.toString()});
       
       // new Boolean(String) is true only for "true", ignoring case. A null, unset or other value
       // such as "yes" hides the command and options and logs fixed text in their place.
       String envVal = OUIReplacer.getEnv("OPATCH_LOG_PREPOST_ARGS");
       Boolean boolVal=new Boolean(envVal);
       boolean isCmdToLog=boolVal.booleanValue();       
  	   if ( isCmdToLog == true ){
           OLogger.printlnOnLog(OLogger.INFO, outputStr);
       }
       else {
           String logStr = OLogger.getString("OUI-67102", new Object[]{" Command and arguments of init script is restricted to be viewed in log file ", 
                                                                                              ret.getNormalMessage(), tmpI.toString() });
           OLogger.printlnOnLog(OLogger.INFO, logStr);                                           
       }

       // A failed run is logged at info level with the error text, and its exit code is still
       // returned below.
       if (!ret.isOK()){
            OLogger.info("OUI-67021", new Object[]{ret.getErrorMessage(), tmpI.toString() });
       }

       processResult = ret.getReturnCode();

       return processResult;

    }

    /**
     * Includes the script's full text line by line. A missing file appends a short notice and
     * other read errors append the exception message, so toString does not throw for these.
     */
    public String toString()
    {
        String filePath = "n/a";

        if (initScriptFile != null){
            filePath = initScriptFile.getPath();
        }

        String header="[InitScriptAction:-------------------------------\n";
        StringBuffer sb = new StringBuffer(header);

        sb.append("no-op.=")
            .append(noOp)
            .append(", fileLoc=")
            .append(filePath)
            .append("\n");

            try(BufferedReader br =
                    new BufferedReader(new InputStreamReader(new FileInputStream(initScriptFile)))){
                String line = "";

                while ((line = br.readLine()) != null){
                  sb.append(line).append("\n");
                }
            }catch (FileNotFoundException e){
                sb.append("Init script not present.");
            }catch (Exception e){
                sb.append("Error reading the file ").append(e.getMessage());
            }

       sb.append("-----------------------------------------------]\n");

      return sb.toString();
    }


    /**
     * Returns an empty string because the action has no child path inside the home.
     */
    public String getChildPath() { return (""); }

    //returns the absolute path of the init script
    public String getParentFilePath(String oracleHomePath)
    {
        // The absolute path comes from the script location given at construction; the home path
        // argument is not used.
        return  initScriptFile.getAbsolutePath();
    }

    //provide name of Action
    public String getActionName(){ return "InitScriptAction";}

    public String getActionDesc(){ return "Run the init script of the patch.";}

    //the init script is never treated as a new file in the home
    public boolean isNewFile(String oracleHomePath, String cookedPatchID, boolean beforeApply) {
        return false;
    }
}
