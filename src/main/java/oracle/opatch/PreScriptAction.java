/*
 * Runs a patch's pre script as an external command and reports the outcome through OLogger. The
 * constructor sets noOp from whether the script file exists. process then returns early for a
 * no-op, or builds a one-element cmd or sh command line and an environment array holding only
 * OPatch values. From there it either just reports the command when Rules.SystemWrite_continue()
 * is false, or runs it in the script's own folder with a header and a trailer around the captured
 * output in the log. The script's return code becomes the result of process, and toString dumps
 * the flag, the path and the full script text.
 */
package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

/**
 * This class represents an action to run a pre script of the patch.
 */
public class PreScriptAction extends PatchAction implements Cloneable
{
   /**
    * Stays null after the no-arg constructor; toString then shows "n/a" as the path.
    */
   File preScriptFile;  
         
   public PreScriptAction()
   {
      preScriptFile = null;
   }
   /**
    * Once set, a later process call returns 0 without building or running any command.
    */
   protected void makeNoOp()
   {
      noOp = true;
   }
   /**
    * Widened to public so other classes can copy an action; implementing Cloneable keeps
    * Object.clone from throwing if the superclass chain reaches it.
    */
   public Object clone() throws CloneNotSupportedException
   {
      return super.clone();
   }
   /**
    * Constructs an action object using the given parameter.
    */
   public PreScriptAction(String preScriptLoc)
   {
      super(-1);
      
      try
      {
         // A null location makes new File throw NullPointerException, which the catch below turns
         // into a no-op.
         preScriptFile = new File(preScriptLoc);
         
         // Existence is checked only here, so a script created or deleted after construction does
         // not change noOp.
         if(!preScriptFile.exists())
         {
            noOp = true;
         }
         else
         {
            noOp = false;
         }
      }
      catch(Exception e)
      {
         // Any construction failure is logged at debug level and never propagates; the action
         // simply does nothing later.
         OLogger.debug(new StringBuffer("PreScriptAction::PreScriptAction(): IOException, set to no-op"));
         noOp = true;
      }
   }

   /**
    * @see oracle.opatch.PatchAction#process( String preOptions, 
    *                                          String topLevelOperation, 
    *                                          String topLevelPatchID)
    */
   public int process( String preOptions, 
                        String topLevelOperation, 
                        String topLevelPatchID )
   {
      String[] systemCommand ;
      String[] envp = null;
      String runDir = null;
      SystemCall.ExecReturn ret = null;
      
      // Read before the no-op check; when false, the method only prints the command and
      // environment it would use and returns 0.
      boolean cont = Rules.SystemWrite_continue();
     
      // A missing script counts as success (0), so the caller goes on as if the script had run.
      if (noOp)   
      {
         OLogger.debug(new StringBuffer("PreScriptAction::process() is a no-op"));
         return 0;
      }
      
      StringBuffer ts = new StringBuffer("Start the Apply preScript at ");
      OLogger.logTime(ts);
      StringBuffer tmpB = new StringBuffer("Executing pre script file: ");         
      tmpB.append(preScriptFile.toString());
      OLogger.debug(tmpB);
      
      
      ret = null;
      // The whole command line sits in this single element, with preOptions appended after a
      // space.
      systemCommand = new String[1];
      try
      {
         if( OPatchEnv.isWindows() )
         {  
            // The script path is quoted for cmd so a path with spaces stays one token; the sh form
            // names the script in its own folder (runDir below), so no folder path is split.
            systemCommand[0] =  new StringBuffer()
                                         .append("cmd /C \"")
                                         .append(preScriptFile.getCanonicalPath())
                                         .append("\" ")
                                         .append(preOptions).toString();
         }
         else
         {
            // Example: for /x/scripts/pre.sh with preOptions "-apply" this gives "sh ./pre.sh
            // -apply"; the relative ./ resolves only because runDir below is the script's parent
            // folder.
            systemCommand[0] = new StringBuffer()
                                         .append("sh ./")
                                         .append(preScriptFile.getName())
                                         .append(" ")
                                         .append(preOptions).toString();
         }
      }
      catch(Exception e)
      {
         // The failure is logged as an error rather than thrown, and the method carries on.
         OLogger.error("OUI-67034", new Object[]{"getCanonicalPath", e.getMessage()});
      }

      // File.getParent returns null when the location has no folder part.
      runDir = preScriptFile.getParent();

      // The environment of the script always carries ORACLE_HOME and the PATH OPatch
      // was started with; operation and patch ID are added when known.
      if(topLevelOperation != null && topLevelPatchID != null)
      {
         // With both values known there are four entries, in this order: operation, patch ID,
         // ORACLE_HOME, PATH.
         envp = new String[4];
         envp[0] = new StringBuffer().append("OPATCH_OPERATION=").append(topLevelOperation).toString();
         envp[1] = new StringBuffer().append("OPATCH_PATCHID=").append(topLevelPatchID).toString();
         envp[2] = new StringBuffer().append("ORACLE_HOME=").append(OPatchEnv.getOracleHome()).toString();
         // PATH comes from the OPatch.PATH system property, not from the current process
         // environment.
         envp[3] = new StringBuffer().append("PATH=").append(System.getProperty("OPatch.PATH")).toString();
      }
      else if(topLevelOperation == null && topLevelPatchID != null)
      {
         envp = new String[3];
         envp[0] = new StringBuffer().append("OPATCH_PATCHID=").append(topLevelPatchID).toString();
         envp[1] = new StringBuffer().append("ORACLE_HOME=").append(OPatchEnv.getOracleHome()).toString();
         envp[2] = new StringBuffer().append("PATH=").append(System.getProperty("OPatch.PATH")).toString();
      }
      else if(topLevelOperation != null && topLevelPatchID == null)
      {
         envp = new String[3];
         envp[0] = new StringBuffer().append("OPATCH_OPERATION=").append(topLevelOperation).toString();
         envp[1] = new StringBuffer().append("ORACLE_HOME=").append(OPatchEnv.getOracleHome()).toString();
         envp[2] = new StringBuffer().append("PATH=").append(System.getProperty("OPatch.PATH")).toString();
      }   
      else
      {
         envp = new String[2];
         envp[0] = new StringBuffer().append("ORACLE_HOME=").append(OPatchEnv.getOracleHome()).toString();
         envp[1] = new StringBuffer().append("PATH=").append(System.getProperty("OPatch.PATH")).toString();
         
      }
      
      
      if (!cont)   // Special test.
      {
         // Report mode prints, for example, "Report: command is [sh ./pre.sh -apply, ], env is
         // [ORACLE_HOME=..., PATH=..., ]", with a comma after every element, and never runs the
         // script.
         StringBuffer buff = new StringBuffer("REPORT: skips executing PreScriptAction::process()");
         OLogger.log(OLogger.FINEST, buff.toString());

         buff = new StringBuffer("Report: command is [");
         for (int i=0; (systemCommand != null) && (i<systemCommand.length); i++)
         {
            buff.append(systemCommand[i]).append(", ");
         }
         buff.append("], env is [");
         for (int i=0; (envp != null) && (i<envp.length); i++)
         {
            buff.append(envp[i]).append(", ");
         }
         buff.append("]");
         OLogger.println(buff.toString());

         return 0; // returns 0 - smooth finish
      }
      
      
      // Get output of script bundled in log
      SystemCall.setConsoleOutput(true);
      
      StringBuffer buff = new StringBuffer("Output of pre script: ");
      buff.append(preScriptFile.toString());
      OLogger.debug(buff);
      
      // The header (command) and the trailer (return code) bracket the script's console output in
      // the log.
      String headerStr = OLogger.getString("OUI-67604",
                                           new Object[]{systemCommand[0]});
      OLogger.printlnOnLog(headerStr);
      
      ret = SystemCall.runtimeExec( systemCommand, 
                                    envp,
                                    runDir );
      // Boxed only so the return code can be turned into a string for the message arguments.
      Integer tmpI = new Integer(ret.getReturnCode());
      
      String tailStr = OLogger.getString("OUI-67605",
                                         new Object[]{tmpI.toString()});
      OLogger.printlnOnLog(tailStr);
   
      // Reset console output 
      SystemCall.setConsoleOutput(false);

      // Get info to be stored in log file.
      String outputStr = OLogger.getString("OUI-67102",
                                           new Object[]{systemCommand[0],
                                                        ret.getNormalMessage(),
                                                        tmpI.toString()});


      // new Boolean(String) is true only for "true" in any letter case, so an unset variable or
      // any other value hides the command line.
      String envVal = OUIReplacer.getEnv("OPATCH_LOG_PREPOST_ARGS");
      Boolean boolVal = new Boolean(envVal);
      boolean isCmdToLog = boolVal.booleanValue();

      // Check if we are supposed to show the command in the log file.
      if (isCmdToLog)
      {

         // We display args in log file.
         OLogger.printlnOnLog(OLogger.INFO, outputStr);
      }
      else
      {

        // Command and params are hidden in the log file.
        String logStr = OLogger.getString("OUI-67102",
                                            new Object[]{" Command and arguments of pre/post scripts is restricted to be viewed in log file ",
                                                         ret.getNormalMessage(),
                                                         tmpI.toString()});
        // The hidden form swaps the command for a fixed note but still logs the script output and
        // the return code.
        OLogger.printlnOnLog(OLogger.INFO, logStr);
      }

      // A failing script is only logged at info level; nothing is thrown, and the nonzero code is
      // returned for the caller to act on.
      if (!ret.isOK())
      {
         OLogger.info("OUI-67021",
                               new Object[]{ret.getErrorMessage(),
                                            tmpI.toString()});
      }
     
      ts = new StringBuffer("Finish the Apply preScript at ");
      OLogger.logTime(ts);
      

      return ret.getReturnCode();
   }
   /**
    * Returns a string that represents this action object.
    */
   public String toString()
   {
      // Shown when no script file was ever set.
      String filePath = "n/a";
      
      if(preScriptFile != null)
      {
         filePath = preScriptFile.getPath();
      }
      
      String header = "[PreScriptAction:-------------------------------\n";
      StringBuffer sb = new StringBuffer(header);
      sb.append("no-op.=");
      sb.append(noOp);
      sb.append(", fileLoc=");
      sb.append(filePath);
      sb.append("\n");

 
      // The whole script is appended line by line, each line followed by "\n". A missing file
      // yields "Pre script is not present.", and any other error appends the exception message.
      try (BufferedReader br = new BufferedReader(new InputStreamReader(
                                                new FileInputStream(preScriptFile))))
      {
         String line = "";
         while ((line=br.readLine())!= null)
         {
            sb.append(line);
            sb.append("\n");
         }
      }
      catch (FileNotFoundException e)
      {
          sb.append("Pre script is not present.");
      }
      catch (Exception e)
      {
          sb.append("Error reading file ");
          sb.append(e.getMessage());
      }
      
      sb.append("-----------------------------------------------]\n");
      
      return sb.toString();
   }
   /**
    * @see oracle.opatch.PatchAction#getChildPath()
    */
   public String getChildPath()
   {
      // This action has no child path under the home.
      return "";
   }
   /**
    * @see oracle.opatch.PatchAction#getParentFilePath(String)
    */
   public String getParentFilePath(String oracleHomePath)
   {  
      // Returns the script's absolute path whatever oracleHomePath is passed.
      return preScriptFile.getAbsolutePath();
   }
   /**
    * @see oracle.opatch.PatchAction#getActionName()
    */
   public String getActionName()
   {
      return "PreScriptAction";
   }
   /**
    * @see oracle.opatch.PatchAction#getActionDesc()
    */
   public String getActionDesc()
   {
      return "Run the pre script of the patch.";
   }
   /**
    * @see oracle.opatch.PatchAction#isNewFile(String, String, boolean)
    */
   public boolean isNewFile(  String oracleHomePath,
                              String cookedPatchID,
                              boolean beforeApply)
   {
      // This action never reports a new file, whether before or after apply.
      return false;
   }
   /**
    * Builds an action from a fixed Windows script path, runs it with sample rollback options, then
    * prints its toString dump.
    */
   public static void main(String[] args)
   {
      OLogger.setDebug(true);
      
      String fileLoc = "C:\\projects\\opatch\\patches\\300100\\custom\\scripts\\pre.bat";
      PreScriptAction preScriptAction = new PreScriptAction(fileLoc);
      
      preScriptAction.process("-rollback 132334", "rollback", "12345");
      
      String preScriptContent = preScriptAction.toString();
            
      System.out.println(preScriptContent);
      

   }
}
