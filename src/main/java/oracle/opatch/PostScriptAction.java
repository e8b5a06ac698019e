package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

/**
 * Runs a patch's post script through the platform shell. A missing script makes the action a
 * no-op, which process treats as success by returning 0.
 */
public class PostScriptAction
        extends PatchAction implements Cloneable
{

    File postScriptFile = null;

    public PostScriptAction()
    {
    }

    public void makeNoOp()
    {
        this.noOp = true;
    }

    public Object clone() throws CloneNotSupportedException
    {

        return super.clone();

    }

    // the post script's location is given directly as a path
    public PostScriptAction( String postScriptLoc )
    {

        super( -1 );
        try
        {
            this.postScriptFile = new File( postScriptLoc );
            // A null location makes the File constructor throw, and the catch below also turns
            // that into a no-op.
            if( !this.postScriptFile.exists() )
            {
                // No post script file is present, default to a no-op
                this.noOp = true;
            }
            else
            {
                this.noOp = false;
            }
        }
        catch( Exception e )
        {
            OLogger.debug( new StringBuffer( "PostScriptAction::"
                    + "PostScriptAction(): IOException, set to no-op" ) );
            this.noOp = true;
        }

    }

    /**
     * execute the post script file
     *
     * @param postOptions This is a String, which is passed as part of pre and
     * post script
     * @param topLevelOperation This is a String, which will be used in env
     * (OPATCH_OPERATION=apply) for post-script.bat/sh
     * @param topLevelPatchID This is a String, which will be used in env
     * (OPATCH_PATCHID=6121226) for post-script.bat/sh
     * @return the return value of the command running the post-script file
     */
    @Override
    public int process( String postOptions, String topLevelOperation, String topLevelPatchID )
    {

        // false means the script is only reported, not run
        boolean cont = Rules.SystemWrite_continue();

        // This action is a no-op, so return.
        if( this.noOp )
        {
            // A no-op returns before report mode is checked, so nothing is logged as a report for
            // it.
            OLogger.debug( new StringBuffer( "PostScriptAction::process() " + "is a no-op" ) );
            return 0;
        }

        // dump the log record in the log file
        StringBuffer ts = new StringBuffer( "Start the Apply postScript at " );
        OLogger.logTime( ts );

        StringBuffer tmpB = new StringBuffer( "Executing post script file: " );
        tmpB.append( this.postScriptFile.toString() );
        OLogger.debug( tmpB );

        SystemCall.ExecReturn ret = null;

        // Set up the command that will execute the POST script.
        // This has to be done with shell on both Windows and UNIX
        // otherwise we have problems with where the arg list starts + finishes.
        String[] systemCommand = new String[1];
        try
        {
            // On Windows the path is quoted so spaces survive cmd. postOptions is appended as is,
            // and a null value becomes the text "null".
            if( OPatchEnv.isWindows() )
            {
                systemCommand[0] = "cmd /C \"" + this.postScriptFile.getCanonicalPath() + "\" " + postOptions;
            }
            else
            {
                // the script runs in its own folder (runDir below), so its name alone stands for
                // it and a folder path with spaces is not split into several arguments
                systemCommand[0] = "sh ./" + this.postScriptFile.getName() + " " + postOptions;
            }
        }
        catch( Exception e )
        {
            OLogger.error( "OUI-67034", new Object[]
                    {
                        "getCanonicalPath", e.getMessage()
            } );
        }

        // set up the dir which the script is run from
        String runDir = this.postScriptFile.getParent();

        /*
         * set the following entries in the env of the script:
         *                     OPATCH_OPERATION
         *                     OPATCH_PATCHID
         *                     ORACLE_HOME
         *                     PATH
         */
        String[] envp = null;

        // OPATCH_OPERATION and OPATCH_PATCHID are included only when given, while ORACLE_HOME and
        // PATH always are. PATH comes from the OPatch.PATH system property and reads "PATH=null"
        // when that property is unset.
        if( ( topLevelOperation != null ) && ( topLevelPatchID != null ) )
        {

            envp = new String[4];
            envp[0] = "OPATCH_OPERATION=" + topLevelOperation;
            envp[1] = "OPATCH_PATCHID=" + topLevelPatchID;
            envp[2] = "ORACLE_HOME=" + OPatchEnv.getOracleHome();
            envp[3] = "PATH=" + System.getProperty( "OPatch.PATH" );
        }
        else if( ( topLevelOperation == null ) && ( topLevelPatchID != null ) )
        {
            envp = new String[3];
            envp[0] = "OPATCH_PATCHID=" + topLevelPatchID;
            envp[1] = "ORACLE_HOME=" + OPatchEnv.getOracleHome();
            envp[2] = "PATH=" + System.getProperty( "OPatch.PATH" );
        }
        else if( ( topLevelOperation != null ) && ( topLevelPatchID == null ) )
        {
            envp = new String[3];
            envp[0] = "OPATCH_OPERATION=" + topLevelOperation;
            envp[1] = "ORACLE_HOME=" + OPatchEnv.getOracleHome();
            envp[2] = "PATH=" + System.getProperty( "OPatch.PATH" );
        }
        else
        {
            envp = new String[2];
            envp[0] = "ORACLE_HOME=" + OPatchEnv.getOracleHome();
            envp[1] = "PATH=" + System.getProperty( "OPatch.PATH" );
        }

        // Report mode logs the command and environment that would be used, then returns 0 without
        // running anything.
        if( !cont )
        {
            // just log what it will result

            StringBuffer buff = new StringBuffer( "REPORT: " );

            buff.append( "skips executing PostScriptAction::process()" );
            OLogger.log( OLogger.FINEST, buff.toString() );

            buff = new StringBuffer( "Report: command is [" );
            for( int i = 0; ( systemCommand != null ) && ( i < systemCommand.length ); i++ )
            {
                buff.append( systemCommand[i] ).append( ", " );
            }
            buff.append( "], env is [" );
            for( int i = 0; ( envp != null ) && ( i < envp.length ); i++ )
            {
                buff.append( envp[i] ).append( ", " );
            }
            buff.append( "]" );
            OLogger.println( buff.toString() );

            return 0;
        }

        // enable console output while the script runs
        SystemCall.setConsoleOutput( true );

        // dump message to Log file
        StringBuffer buff = new StringBuffer( "Output of post script: " );
        buff.append( this.postScriptFile.toString() );
        OLogger.debug( buff );

        String headerStr = OLogger.getString( "OUI-67604", new Object[]
                {
                    systemCommand[0]
                } );

        OLogger.printlnOnLog( headerStr );

        // do the call
        ret = SystemCall.runtimeExec( systemCommand, envp, runDir );

        Integer tmpI = new Integer( ret.getReturnCode() );
        String tailStr = OLogger.getString(
                "OUI-67605", new Object[]
                {
                    tmpI.toString()
                } );
        OLogger.printlnOnLog( tailStr );

        // Console output was switched on just before the run and goes back off as soon as the
        // script returns.
        SystemCall.setConsoleOutput( false );

        // dump the command and output to the LOG file

        String outputStr = OLogger.getString( "OUI-67102", new Object[]
                {
                    systemCommand[0], ret.getNormalMessage(), tmpI.toString()
                } );

        // Hide the command line in the log unless the env
        // OPATCH_LOG_PREPOST_ARGS is set to true
        String envVal = OUIReplacer.getEnv( "OPATCH_LOG_PREPOST_ARGS" );
        // new Boolean(String) is true only for "true" in any case, so an unset or other value
        // keeps the command line out of the log.
        Boolean boolVal = new Boolean( envVal );
        boolean isCmdToLog = boolVal.booleanValue();

        if( isCmdToLog )
        {
            OLogger.printlnOnLog( OLogger.INFO, outputStr );
        }
        else
        {
            String logStr = OLogger.getString( "OUI-67102", new Object[]
                    {
                        " Command and arguments of pre/post scripts is restricted to be viewed in log file ", ret
                        .getNormalMessage(), tmpI.toString()
                    } );
            OLogger.printlnOnLog( OLogger.INFO, logStr );
        }

        // A failing script is only logged at info level here. The caller gets its return code and
        // decides what to do.
        if( !ret.isOK() )
        {
            OLogger.info( "OUI-67021", new Object[]
                    {
                        ret.getErrorMessage(), tmpI.toString()
                    } );
        }

        // dump the log end value in log file
        ts = new StringBuffer( "Finish the Apply postScript at " );
        OLogger.logTime( ts );
        // Returns the script's exit code as reported by SystemCall.
        return ret.getReturnCode();
    }

    @Override
    public boolean isNewFile( String oracleHomePath, String cookedPatchID,
            boolean beforeApply )
    {
        // rollback info save not necessary
        return false;
    }

    @Override
    public String toString()
    {
        // Includes the script's full text. A missing file is reported in the text instead of
        // thrown, and any other read error is appended with its message.
        String filePath = "n/a";
        if( this.postScriptFile != null )
        {
            filePath = this.postScriptFile.getPath();
        }

        String header = "[PostScriptAction:" + "------------------------------\n";
        StringBuffer sb = new StringBuffer( header );
        sb.append( "no-op." + "=" );
        sb.append( this.noOp );
        sb.append( ", fileLoc=" + filePath );
        sb.append( "\n" );

        try( BufferedReader br = new BufferedReader( new InputStreamReader( new FileInputStream( this.postScriptFile ) ) ) )
        {
            String line = "";
            while( ( line = br.readLine() ) != null )
            {
                sb.append( line );
                sb.append( "\n" );
            }
        }
        catch( FileNotFoundException e )
        {
            sb.append( "Post script not present." );
        }
        catch( Exception e )
        {
            sb.append( "Error reading file " );
            sb.append( e.getMessage() );
        }

        sb.append( "-----------------------------------------------]\n" );

        return sb.toString();
    }

    @Override
    public String getChildPath()
    {
        // the post script's location is given directly, not relative to the patch home
        return "";
    }

    @Override
    public String getParentFilePath( String oracleHomePath )
    {
        // oracleHomePath is ignored because the script's path is absolute on its own. This needs
        // postScriptFile to be non-null.
        return this.postScriptFile.getAbsolutePath();
    }

    @Override
    public String getActionName()
    {
        return "PostScriptAction";
    }

    @Override
    public String getActionDesc()
    {
        return "Run the post script of the patch.";
    }

    public static void main( String[] args )
    {
        OLogger.setDebug( true );

        String fileLoc = "C:\\projects\\opatch\\patches\\300100\\custom\\scripts\\post.bat";
        PostScriptAction postScriptAction = new PostScriptAction( fileLoc );
        postScriptAction.process( "-apply 12345", "apply", "12345" );

        String postScriptContent = postScriptAction.toString();

        System.out.println( postScriptContent );
    }
}
