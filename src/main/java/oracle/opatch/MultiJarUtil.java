/*
 * Applies, rolls back, backs up and verifies changes to entries inside archives that may be nested
 * several levels deep, driven by a JarActionTree whose non-leaf nodes name archives and whose
 * leaves carry a JarAction for one entry. Each pass opens one archive as a zip stream and pairs
 * each entry with the first child whose entry name matches. It handles leaves directly, extracts
 * nested archives to a "work" area under the scratch location and recurses into them. Apply and
 * rollback stream a rebuilt archive into a "patched" area and copy each rebuilt nested archive
 * back into its parent's output. Children that no entry matched are handled after the scan, using
 * entry-exist flags kept on the tree nodes: they are backed up as empty files, added as new
 * entries, or reported as not applied. Most failures are recorded rather than thrown: they mark
 * JarAction objects and add them to a caller's list. Rules.SystemWrite_continue() decides whether
 * apply and rollback write any output.
 */
package oracle.opatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * All members are static, and the class keeps no per-instance state, only the shared db buffer
 * below.
 */
public class MultiJarUtil
{

    /**
     * Reassigned by writeOneZipEntryToFile and the two addOneZipEntryToStream helpers to build a
     * log message when a stream fails; being static, every caller shares the one reference and it
     * holds only the last message.
     */
    static StringBuffer db;
    /**
     * Typesafe enumeration of the pass being run, passed to getAllLeavesForNode to choose how
     * leaves are marked failed. The constructor is private, so only the four constants exist, and
     * equals, which is not overridden here, compares identity.
     */
    static class JarOperation
     {
        public static final JarOperation APPLY = new JarOperation(1);
        public static final JarOperation ROLLBACK = new JarOperation(2);
        public static final JarOperation BACKUPFORROLLBACK = new JarOperation(3);
        public static final JarOperation VERIFY = new JarOperation(4);

        /**
         * Numeric code 1 to 4 of the constant, fixed at construction and readable through
         * getValue.
         */
        private int value;

        private JarOperation(int value)
         {
            this.value = value;
        }

        public int getValue()
         {
            return value;
        }
    }


    /**
     * Matches a zip entry name against a tree node's entry name, ignoring case on every platform.
     * On Windows a failed match is retried after turning backslashes into slashes in both names,
     * so "lib\a.jar" matches "LIB/A.JAR" there but not on other systems. Every scan below uses
     * this to pair archive entries with children.
     */
    protected static boolean foundEntry(String entryToSearch, String entryName)
    {
        if(OPatchEnv.isWindows())
        {
            boolean found = entryToSearch.equalsIgnoreCase(entryName);
            if(!found)
            {
                // try to see if any thing was wrong because of directory separator
                String converted = entryToSearch.replace('\\','/');
                entryName = entryName.replace('\\', '/');
                return converted.equalsIgnoreCase(entryName);
            }
            return true;
        }
        else
        {
            return entryToSearch.equalsIgnoreCase(entryName);
        }
    }
   
    /**
     * Copies the entry the parent stream is positioned on unchanged into the output, keeping its
     * name and time; patchedFile appears only in the debug message. Used for entries that no child
     * of the tree claims and, in apply, for entries whose patch could not be written.
     */
    private static void writeBackEntry(String patchedFile, ZipInputStream parentStream, 
                                         ZipOutputStream patchedStream, ZipEntry parentEntry) throws IOException
    {
        String pName = parentEntry.getName();
        StringBuffer buff = new StringBuffer("Not matched, updating patched file \"");
        buff.append(patchedFile).append("\" using entry \"");
        buff.append(pName).append("\" (write-back)");
        OLogger.debug(buff.toString());
        addOneZipEntryToStreamUsingStream(parentStream, patchedStream, parentEntry);
    }
    
    /**
     * Closes the output (if any) before the input and logs failures instead of throwing, so one
     * failed close does not stop the other.
     */
    private static void closeStreams(ZipInputStream in, ZipOutputStream out)
    {
        try {
            // Read-only passes pass null for the output.
            if (out != null) {
                out.close();
            }
        } catch( IOException e ) {
            OLogger.printlnOnLog( e.getMessage() );
        }       
        try {
            in.close();
        } catch( IOException e ) {
            OLogger.printlnOnLog( e.getMessage() );
        }
    }
    
    /**
     * Writes the rest of the current zip entry to fileName, replacing any existing file. The zip
     * stream has to be positioned on an entry, and it is read until the entry ends (read returns
     * -1). The file is closed also when a read or write fails.
     */
    private static void writeOneZipEntryToFile(String fileName, ZipInputStream zin) throws IOException
    {
        byte[] buff = new byte[1024];
        FileOutputStream fout = null;

        try {
            fout = new FileOutputStream(fileName);
            int n = 0;
            // ZipInputStream.read returns -1 at the end of the current entry, not of the archive,
            // so the loop copies exactly one entry and leaves the stream ready for getNextEntry.
            while( (n = zin.read(buff)) > -1 ) {
                fout.write( buff, 0, n );
            }
            fout.flush();
            fout.close();
        }
        catch (IOException e) {
            db = new StringBuffer("Error in writeOneZipEntryToStream(): "); 
            db.append(e.getMessage());
            OLogger.debug(db);
            // The message goes to the debug log and the same exception is rethrown, so callers
            // still decide how to mark failures.
            throw e;
        }
        finally {
            if (fout != null) {
                fout.close();
            }
        }
    }

    /**
     * Copies the rest of the entry zin is positioned on into a new entry of zout named after ze. A
     * fresh ZipEntry is made and only the name and time are carried over, so the output stream
     * works out size, CRC and compression itself instead of reusing values from the source
     * archive.
     */
    protected static void addOneZipEntryToStreamUsingStream(ZipInputStream zin,
      ZipOutputStream zout, ZipEntry ze ) throws IOException {
        byte[] buff = new byte[1024];

        try {

            String name = ze.getName();
            if(OPatchEnv.isWindows())
            {
                // Zip entry names use forward slashes; on Windows any backslash in the name is
                // turned into one before the entry is written.
                name = name.replace('\\','/');
            }
            ZipEntry newEntry = new ZipEntry  (name);
            newEntry.setTime(ze.getTime());
            zout.putNextEntry(newEntry);

            int n = 0;
            while( (n = zin.read(buff)) > -1 ) {
                zout.write( buff, 0, n );
            }
            zout.flush();
            // Closing the entry finishes its data so the next putNextEntry on zout starts cleanly;
            // zout itself stays open for further entries.
            zout.closeEntry();
        } 
        catch (IOException e)
         {
            db = new StringBuffer("Error in addOneZipEntryToStreamUsingStream(): "); 
            db.append(e.getMessage());
            OLogger.debug(db);
            throw e;
        }
    }


    /**
     * Writes a whole file on disk as one entry of zout, named after ze with the same slash rule as
     * above; the entry time is not copied from ze. Apply uses it for patch files and rebuilt
     * nested archives, rollback for saved originals.
     */
    protected static void addOneZipEntryToStreamUsingFile(
                            ZipOutputStream zout,
                      String file, ZipEntry ze ) throws IOException
    {
        byte[] buff = new byte[1024];
        FileInputStream fin = null;

        try {

            File f = new File(file);
            long fl = f.length();
            // File.length is 0 both for an empty file and for a missing one, so in either case no
            // entry is written and the method returns normally; the caller's output then has no
            // entry under this name.
            if( fl <=  0 )
            {
              StringBuffer buffer = new StringBuffer("addOneZipEntryToStreamUsingFile()");
              buffer.append(", file is ").append( file );
              buffer.append(", file has zero-byte len, skip creating an jarentry for it.\n");
              OLogger.debug(buffer);
                return;
            }
                        
            fin = new FileInputStream(file);
            String name = ze.getName();
            if(OPatchEnv.isWindows())
            {
               name = name.replace('\\','/');
            }
            ZipEntry newEntry = new ZipEntry  (name);
            zout.putNextEntry(newEntry);

            int n = 0;
            while( (n = fin.read(buff)) > -1 ) {
                zout.write( buff, 0, n );
            }
            zout.flush();
            zout.closeEntry();
            // Closing again in finally has no effect on an already closed stream; the finally
            // covers a read or write that fails first.
            fin.close();
        } 
        catch (IOException e)
         {
            db = new StringBuffer("Error in addOneZipEntryToStreamUsingFile(): "); 
            db.append(e.getMessage());
            OLogger.debug(db);
            throw e;
        }
        finally {
            if (fin != null) {
                fin.close();
            }
        }
    }

    /**
     * Replaces dst with a copy of src by deleting any existing dst and delegating to
     * SystemCall.copyFile. A RuntimeException from the copy becomes an IOException with the same
     * message and stack trace, so callers handle one checked type; the result of delete is not
     * checked.
     */
    protected static void copyFile(String src, String dst) throws IOException 
    {
        try 
        {
            File srcFile = new File(src);
            File dstFile = new File(dst);
            if ( dstFile.exists() )
            {
                dstFile.delete();
            }
            SystemCall.copyFile(srcFile, dstFile);        
        } 
        catch( RuntimeException e ) 
        {
            e.printStackTrace();
            IOException ie = new IOException( e.getMessage() );
            ie.setStackTrace( e.getStackTrace() );
            throw ie;
        }
        
    }
     
 /**
   * Description of the backup base on a Jar TreeNode.
   * <p>
   *     First, the method recursive calculate node's name and path based on the 
   * file system - the node is defined as a jar file/dir. 
   * <p>
   *     Next, the method will recursively backup for rollback all leaf nodes for 
   * target jar file.
   * <p>
   *     The new files fron jar actions will be backed up as 0 byte files in backForRollBack
   * location.
   * 
   * @param node               Root of this tree.
   * @param argJarIn           Original jar This jar is first extracted from the jarIn to a location
   * @param backForRollBackPath  Location to keep for all files which will be updated by the jar action.
   * @param argScratchLocation Specify where to create temporary files (with LONG path)
   * @param relWorkPath        Relative path to be appended after scratch location.
   * @param failed             List which contain all failed entries.
   *
   */
    protected static void backUpForRollbackBaseOnJarTree(
                    JarActionTree.TreeNode node, String argJarIn, 
                    String backForRollBackPath, String argScratchLocation, String relWorkPath, ArrayList failed)
                                                       throws RuntimeException
    {
        // Each call handles one archive level: it opens argJarIn, saves matched leaf entries under
        // backForRollBackPath by class name, extracts matched nested archives into the work area
        // and recurses into them, then gives every child that was never matched a zero-byte
        // backup.
        StringBuffer buff = new StringBuffer( "MultiJarUtil::backUpForRollbackBaseOnJarTree() called" );
        OLogger.debug( buff.toString() );        

        // A leaf has no archive to open, so there is nothing to scan.
        if (node == null || node.isLeaf())
         {
            return; // The root node should not be leaf !!!!
        }

        ArrayList childs = node.getChilds();
        String parentPath = node.getJarPath();     

        // relWorkPath grows by one level per recursion, so nested extractions land in distinct
        // work directories; with separator /, "" combined with a jar path "lib/a.jar" gives
        // "lib/a.jar", and a child entry "x.jar" is then extracted to work/lib/a.jar/x.jar under
        // the scratch location.
        relWorkPath = combineEntry( relWorkPath, parentPath ); 
        ZipInputStream targetJarFile = null;
        ZipEntry entry = null;

        try 
        {
            File jarFile = new File( argJarIn );  
            if ( ! jarFile.exists() )
            {
                buff = new StringBuffer("backUpForRollbackBaseOnJarTree() failed. Parent jar file for backing up not exist : \"");
                buff.append( argJarIn ).append( "\"" );
                throw new IOException( buff.toString() );
            }
            targetJarFile = new ZipInputStream( new FileInputStream( jarFile ) );
        } 
        catch (IOException e) {
            // we may get into a fatal error here, return directly will result in the back up failed for rollback
            getAllLeavesForNode( node, failed, JarOperation.BACKUPFORROLLBACK, true, e.getMessage() );
            // The call above has already given every leaf under node the backup description,
            // triedToBackUp and this message; returning skips both the scan and the new-file step,
            // so no leaf here gets a zero-byte backup.
            OLogger.printlnOnLog( e.getMessage() );
            return;
        }

        try {
            while( ( entry = targetJarFile.getNextEntry() ) != null ) {
                // Only the first matching child is handled for an entry; each branch ends in
                // break, and getNextEntry then skips whatever of the entry was not read.
                for(int i = 0; i < childs.size(); i++)
                 {
                    JarActionTree.TreeNode curNode = (JarActionTree.TreeNode) (childs.get(i));

                    if ( foundEntry( entry.getName(), curNode.getEntryName() ))
                    {
                        // Marking the child found keeps it out of the zero-byte new-file backups
                        // made after the scan.
                        curNode.setEntryExist( true );

                        if ( curNode.isLeaf() ) // leaf node case
                        {
                            try 
                            {
                              // Backups are keyed by the action's class name, not the entry name;
                              // a root "/bk" and class name "/oracle/x/A.class" give
                              // "/bk/oracle/x/A.class" (see getBackupForRollbackPath).
                              String backupLocation = 
                                  getBackupForRollbackPath( backForRollBackPath, 
                                                            curNode.getJarAction().getClassName() );           
                              File backup = new File( backupLocation );

                            //here, we need a file even if it was zero-byte
                                if ( ! backup.getParentFile().exists() )
                                {
                                    backup.getParentFile().mkdirs();
                                }
                                
                                buff = new StringBuffer( "Back up leaf entry \"" );
                                buff.append( entry.getName() ).append( "\"" ); 
                                buff.append( " in Jar File " ).append( "\"" ).append( argJarIn ); 
                                buff.append( "\" to " ).append( "\"" ).append( backupLocation ).append( "\"" ); 
                                OLogger.debug( buff.toString() );
                                
                                //no matter it was a zero-byte entry ...
                                writeOneZipEntryToFile( backupLocation, targetJarFile );
                                curNode.getJarAction().setTriedToBackUp( true );
                                break;
                            }
                            catch (IOException e) 
                            {
                                // The action counts as tried even on failure and goes into failed
                                // with the error text; the scan continues with the next entry.
                                curNode.getJarAction().setTriedToBackUp( true ); 
                                curNode.getJarAction().setErrorMsg( e.getMessage() );
                                failed.add( curNode.getJarAction() );
                                buff = new StringBuffer( "Back up file failed. " );
                                buff.append(e.getStackTrace().toString());
                                OLogger.printlnOnLog(buff.toString());            
                                break; // the entry matched, end actually
                            }
                        }
                        // The extracted copy goes to the work area under the accumulated
                        // relWorkPath plus the child's entry name.
                        String lowLevelRelPath = combineEntry( relWorkPath, curNode.getEntryName() );
                        String lowLevelLoc = getWorkPath( argScratchLocation, lowLevelRelPath );
                        File lowLevelJarFile = new File( lowLevelLoc );
                        
                        try 
                        {
                            buff = new StringBuffer("Unzip Multi-level Jar file \"");
                            buff.append( argJarIn ).append( "\"" ); 
                            buff.append( " to low-level Jar Entry file \"" ).append( lowLevelLoc ).append( "\"" ); 
                            OLogger.debug( buff.toString() );
                            writeOneZipEntryToFile( lowLevelLoc, targetJarFile ); 
                        }
                        catch( IOException e ) 
                        {
                            // If the nested archive cannot be extracted, all its leaves are
                            // recorded as failed and the recursion is skipped; the child is
                            // already marked found, so it gets no zero-byte backup either.
                            getAllLeavesForNode( curNode, failed, JarOperation.BACKUPFORROLLBACK, true, e.getMessage() );                 
                            buff = new StringBuffer( "Unzip Multi-level Jar file failed in MultiJarUtil::backUpForRollbackBaseOnJarTree()" ); 
                            OLogger.printlnOnLog( buff.toString() );
                            break;
                        }

                        // The recursion reads the extracted copy, not the parent stream, and gets
                        // the grown relWorkPath so its own extractions nest one level deeper.
                        backUpForRollbackBaseOnJarTree( curNode, lowLevelLoc, backForRollBackPath, argScratchLocation, 
                                                    relWorkPath, failed );    
                        
                        // The extracted copy is only needed during the recursion and is removed
                        // afterwards.
                        if ( lowLevelJarFile.exists() )
                        {
                            lowLevelJarFile.delete();
                        }
                    break;
                    } // end if foundEntry
                }//of for
            }// of while
        } 
        catch (IOException e) 
        {
            // A read error on the archive marks every leaf under node as failed, including those
            // already saved; the new-file step below still runs for children the scan did not
            // reach.
            getAllLeavesForNode( node, failed, JarOperation.BACKUPFORROLLBACK, true, e.getMessage() );
            buff = new StringBuffer( "Backup for rollback failed: " ).append( e.getMessage() );    
            OLogger.printlnOnLog( buff.toString() );
        }
        finally
        {
            // Only the input is open in this pass, so no output is passed.
            closeStreams( targetJarFile, null );
        }
                                                            
        for(int i = 0; i < childs.size(); i++) 
        {
            JarActionTree.TreeNode curNode = (JarActionTree.TreeNode) ( childs.get(i) );
            // Children the scan never matched are treated as new files. The flag is only ever set
            // true in this class's scans, so a flag left true by an earlier pass also counts as
            // found; clearEntryExistFlagRecursively resets leaves.
            if ( ! curNode.isEntryExist() )
            {                
                recursiveBackupNewFile( curNode, backForRollBackPath, failed );
            }
        }
    }

 /**
    * Description of the method recursiveBackupNewFile().
    * <p>
    * For each entry in the tree node, We need to backup them with zero-byte files
    * especially for the newfile case, when rollback, we need them.
    * 
    * @param node  Tree Node holding the JAR action.
    * @param backForRollBackPath  Location to keep all the temporary files.
    * @param failed All leaves belong to this node will be inserted into this list if 
    *               this node couldn't be processed.
    */
    public static void recursiveBackupNewFile( JarActionTree.TreeNode node, 
                                               String backForRollBackPath, ArrayList failed )

    {
        // Every leaf under node gets an empty file at its backup path; no entry flags are checked,
        // so this covers leaves under a nested archive that is itself missing. Rollback treats an
        // empty backup as an entry to drop.
        StringBuffer buff = new StringBuffer( "MultiJarUtil::recursiveBackupNewFile() called" );
        OLogger.debug( buff.toString() );
        
        if ( node == null ) 
        {
            return;
        }
        
        if ( node.isLeaf() ) 
        {
            //back up file path.
            String backupPath = 
                getBackupForRollbackPath( backForRollBackPath, 
                                          node.getJarAction().getClassName() );
            File backupFile = new File( backupPath );
            buff = new StringBuffer("Create zero byte file for new files in jar actions as backing up for rollback. ");
            buff.append("Back up zero byte file to \"").append( backupPath ).append("\"");  
            OLogger.debug( buff.toString() );
            
            if ( ! backupFile.getParentFile().exists() ) 
            {
                backupFile.getParentFile().mkdirs();
            }
            
            try 
            {
                // An existing backup is deleted first because createNewFile does nothing when the
                // file exists, which would keep older contents.
                if ( backupFile.exists() ) 
                {
                    backupFile.delete();
                } 

                backupFile.createNewFile();     
                
                node.getJarAction().setTriedToBackUp( true ); //update JarAction's Status.
            } 
             
            catch( IOException e ) 
            {                
                // The failure is recorded on the action and added to failed; the walk continues
                // with the remaining leaves.
                node.getJarAction().setTriedToBackUp( true ); 
                node.getJarAction().setErrorMsg( e.getMessage() );
                failed.add( node.getJarAction() );
                buff = new StringBuffer( "Back up for new files from jar actions failed. ");
                OLogger.printlnOnLog( buff.toString() );
            } 
        } 
        else 
        {
            ArrayList childs = node.getChilds();
                        
            for ( int i = 0; i < childs.size(); i++ ) 
            {
                JarActionTree.TreeNode child = (JarActionTree.TreeNode) (childs.get(i));
                recursiveBackupNewFile( child, backForRollBackPath, failed );
            }
        }
    }

    /**
     * Rebuilds node's archive from parentJarFile with rolled-back contents and returns the rebuilt
     * file's path in the patched area, or null for a null or leaf node or when the streams cannot
     * be opened. Matched leaves take their saved backup, matched nested archives are rebuilt
     * recursively and archived back, and unmatched entries are copied through. When
     * Rules.SystemWrite_continue() is false nothing is written, yet the path is still returned and
     * actions are still marked.
     */
    protected static String rollbackBaseOnJarTree( JarActionTree.TreeNode node, String parentJarFile, 
                                     String scratchLocation, String backForRollBackPath, String relativeWorkName,
                                     ArrayList failed) 
                                                                throws RuntimeException
    {
        StringBuffer buff = new StringBuffer("MultiJarUtil::rollbackBaseOnJarTree() called" );
        OLogger.debug( buff.toString() );

        if (node == null || node.isLeaf())
         {
            return null; // The root node should not be leaf !!!!
        }

        ArrayList childs = node.getChilds();
        String parentPath = node.getJarPath();    
        // relWorkName carries this node's jar path down to the recursion, while extraction paths
        // and the output name are built from relativeWorkName as received; with relativeWorkName
        // "" and entry name "a.jar" the output is patched/a.jar under the scratch location.
        String relWorkName = combineEntry( relativeWorkName, parentPath ); 
        String dstPatchedPath = combineEntry(relativeWorkName, node.getEntryName());
        String tempOutput = getPatchedPath(scratchLocation, dstPatchedPath);
        
        // When false the pass runs read-only: no output stream is opened and every write below is
        // skipped, but actions are still flagged as if the rollback had been written.
        boolean modify = Rules.SystemWrite_continue();        
        buff = new StringBuffer("Rollback for Jar Action: Extract entry from file \"");
        buff.append( parentJarFile ).append( "\"" );
        buff.append(" to produce file \"").append( tempOutput ).append("\"");
        OLogger.debug( buff.toString() );        
        ZipInputStream targetJarFile = null;
        ZipOutputStream jos = null;

        try 
        {
            File patchedJar = new File( parentJarFile );
            if( ! patchedJar.exists() ) 
            {
                buff = new StringBuffer( "rollbackBaseOnJarTree() failed. Rollbacked Jar file not exist : \"" );
                buff.append( parentJarFile ).append( "\"" ); 
                throw new IOException( buff.toString() );
            }

            targetJarFile = new ZipInputStream(new FileInputStream( patchedJar ) );
            if( modify ) 
            {
                jos = new JarOutputStream(new FileOutputStream( tempOutput ) );
            }
        } 
        catch (IOException e) 
        {
            // Every leaf under node is marked rollback-failed; whichever stream did open is closed
            // before returning null, which the caller takes as nothing to archive.
            getAllLeavesForNode( node, failed, JarOperation.ROLLBACK, true, e.getMessage() );
            buff = new StringBuffer( "Rollback failed in creating inputstream/outputstream." );
            buff.append( e.getMessage() );
            OLogger.printlnOnLog( buff.toString() );
            try 
            {
                if( jos != null ) 
                {
                    jos.close();
                } 
                if( targetJarFile != null ) 
                {
                    targetJarFile.close();
                } 
            } 
            catch( IOException ioe ) 
            {
                OLogger.printlnOnLog( "Close stream failed: " + ioe.getMessage() );
            }
            return null;
        }

        ZipEntry entry = null;
        boolean entryInTree;

        try 
        {
            while(( entry = targetJarFile.getNextEntry() ) != null ) 
            {
                // Reset per entry so that only entries no child matches are copied through by
                // writeBackEntry after the loop.
                entryInTree = false;
                for(int i = 0; i < childs.size(); i++)
                 {
                    JarActionTree.TreeNode curNode = (JarActionTree.TreeNode) (childs.get(i));

                    if ( ! foundEntry(entry.getName(), curNode.getEntryName() ))
                    {
                        continue;
                    } 
                    entryInTree = true;

                    curNode.setEntryExist( true );
                    
                    if( curNode.isLeaf() ) // leaf nodes case
                    {
                        String backupLocation = getBackupForRollbackPath( backForRollBackPath, 
                                                                          curNode.getJarAction().getClassName() );
                        try 
                        {
                            File backup = new File( backupLocation );
                            // A missing backup fails this leaf through the catch below.
                            if ( ! backup.exists() ) 
                            {
                                buff = new StringBuffer( "Backup for rollback file doest not exist." );
                                OLogger.debug( buff.toString() );
                                throw new IOException( buff.toString() );
                            }
                            
                            buff = new StringBuffer( "backupForRollback File: \"" );
                            buff.append( backup.getAbsolutePath() ).append( "\"" );
                            buff.append(" Size: ").append(backup.length());       
                            OLogger.debug( buff.toString() );

                            // A zero-length backup is the form recursiveBackupNewFile writes for a
                            // file the patch added, so the rest of the entry is skipped and
                            // nothing is written for it, which leaves it out of the rebuilt
                            // archive; the action still counts as rolled back.
                            if ( backup.length() == 0 ) 
                            {
                                curNode.getJarAction().setAlreadyPatched( true );   
                                targetJarFile.closeEntry(); 
                            } 
                            else 
                            {   
                                buff = new StringBuffer( "Writing entry file \"" );
                                buff.append( backupLocation ).append( "\"" );
                                buff.append(" to Jar File \"").append( tempOutput ).append( "\"" );
                                OLogger.debug( buff.toString() );
                                if ( modify )
                                {
                                    // A non-empty backup replaces the patched entry with the saved
                                    // original bytes under the same entry name.
                                    addOneZipEntryToStreamUsingFile( jos, backupLocation, entry );
                                }
                                curNode.getJarAction().setAlreadyPatched( true );      
                            }

                        } 
                        catch( IOException e ) 
                        {
                            curNode.getJarAction().setRollbackFailed(); 
                            curNode.getJarAction().setErrorMsg( e.getMessage() );
                            failed.add( curNode.getJarAction() );
                            buff = new StringBuffer( "Fail in reading or writing backup for rollback file \"" );  
                            buff.append( tempOutput ).append( "\"" ).append( " back." ).append( " Error Message: " );
                            buff.append( e.getMessage() );
                            OLogger.printlnOnLog( buff.toString() );
                        }
                        // Only the first matching child is used for an entry.
                        break;
                    } 
                    else 
                    {                    
                        //sub1.jar, {class1.class, class2.class, class3.class}
                        //unzip sub1.jar first
                        String lowLevelRelLoc = combineEntry( relativeWorkName, curNode.getEntryName() );
                        // The nested archive is extracted into the work area; with separator /,
                        // relativeWorkName "lib" and entry "x.jar" give work/lib/x.jar under the
                        // scratch location.
                        String lowLevelToLoc = getWorkPath( scratchLocation, lowLevelRelLoc );
                        File tmpLowLevelJar = new File( lowLevelToLoc );
                        buff = new StringBuffer( "Rollback : Unzip multi-level jar entry \"" );    
                        buff.append(entry.getName()).append("\" to file \"").append( lowLevelToLoc ).append( "\"" );    
                        OLogger.debug( buff.toString() );
                        try 
                        {                                                    
                            writeOneZipEntryToFile( lowLevelToLoc, targetJarFile );
                        }
                        catch( IOException e ) 
                        {                                         
                            // need to record the failed package here
                            getAllLeavesForNode( curNode, failed, JarOperation.ROLLBACK, true, e.getMessage() );
                            buff = new StringBuffer( "Unzip Multi-level jar to file \"" ); 
                            buff.append( lowLevelToLoc ).append("\" fail in MultiJarUtil::rollbackBaseOnJarTree()");
                            buff.append( e.getStackTrace().toString() );
                            OLogger.printlnOnLog( buff.toString() );
                            // On extraction failure the recursion and archiving are skipped for
                            // this child; its leaves are already marked failed.
                            break;
                        } 

                        // The recursion returns null when it cannot open its streams; it has
                        // then marked this jar's leaves failed, and there is nothing to archive.
                        String lowLevelJarPath = rollbackBaseOnJarTree( curNode, lowLevelToLoc, scratchLocation, 
                                                                                 backForRollBackPath, relWorkName, failed );
                        if ( lowLevelJarPath == null )
                        {
                            break;
                        }
                        // The rebuilt nested archive is stored under the entry's original name in
                        // this level's output, then both temporary copies are deleted.
                        File lowLevelJar = new File( lowLevelJarPath );

                        try 
                        {
                            buff = new StringBuffer( "Rollback: Archive low-level Jar File: \"" );
                            buff.append( lowLevelJarPath ).append( "\"" ).append(" into parent file \""); 
                            buff.append( tempOutput ).append( "\"" );
                            OLogger.debug( buff.toString() );
                            if ( modify ) 
                            {
                                addOneZipEntryToStreamUsingFile( jos, lowLevelJarPath, entry );
                                // The rebuilt file exists only when output was written; the
                                // extracted copy is deleted in either mode.
                                lowLevelJar.delete();
                            }
                            tmpLowLevelJar.delete();
                        } 
                        catch (IOException e) 
                        {
                            getAllLeavesForNode( curNode, failed, JarOperation.ROLLBACK, true, e.getMessage() );
                            buff = new StringBuffer( "Write Entry back failed" );
                            buff.append( e.getMessage() );
                            OLogger.printlnOnLog( buff.toString() );
                        }
                        break;
                    } 
                }//end of for
                try 
                {
                    // Entries no child claimed are copied unchanged. An IOException here is
                    // rethrown as a RuntimeException, which passes the IOException catch below,
                    // closes the streams in finally and leaves the method.
                    if ( !entryInTree && modify )
                    {
                        writeBackEntry( parentJarFile, targetJarFile, jos, entry );
                    }
                }
                catch( IOException e ) 
                {
                    throw new RuntimeException( e.getMessage() );
                }
            }//end of while
        } 
        catch (IOException e) 
        {
            // A read failure on the archive marks every leaf under node as rollback-failed, and
            // the method still returns tempOutput.
            getAllLeavesForNode( node, failed, JarOperation.ROLLBACK, true, e.getMessage() );
            buff = new StringBuffer( "Rollback failed: " );
            buff.append( e.getMessage() );
            OLogger.printlnOnLog( buff.toString() );
        } 
        finally 
        {
            // In read-only mode jos is null and only targetJarFile is closed.
            closeStreams( targetJarFile, jos );
        }
       
        return tempOutput;
    }


    /**
     * Description of the Verify base on a Jar TreeNode.
     * <p>
     *     First, the method recursive calculate node's name and path based on the 
     * file system - the node is defined as a jar file/dir. 
     * <p>
     *     Next, The method will recursively verify all leaf nodes for verified
     * jar file. 
     * 
    * @param node               Root of this tree.
     * 
    */
    protected static void verifyBaseOnJarTree( JarActionTree.TreeNode node, HashMap result,
                                                       String jarIn, String scratchLocation,
                                                       String patchLocation, String relativeWorkName ) 
                                                       throws IOException
    {
        // Results go into result keyed by class name, true only when the extracted entry compares
        // equal to the patch's source file. Failing to open the archive puts false for every leaf
        // under node.
        StringBuffer buff = new StringBuffer( "MultiJarUtil::verifyBaseOnJarTree called" );
        OLogger.debug( buff.toString() );
        
        if ( node == null || node.isLeaf() ) 
        {
            return; // the root node should not be leaf
        }
        
        ArrayList childs = node.getChilds();
        // parentPath is passed to the recursion as its relativeWorkName, so work-area paths at
        // deeper levels keep every parent's jar path as a prefix.
        String parentPath = combineEntry( relativeWorkName, node.getJarPath() );
        ZipInputStream patchedJar = null;
        ZipEntry entry = null;
        try 
        {
            File patchJarFile = new File( jarIn );   
            if( ! patchJarFile.exists() ) 
            {
                buff = new StringBuffer( "verifyBaseOnJarTree() failed. Verified file not exist : \"" );
                buff.append( jarIn ).append( "\"" ); 
                OLogger.printlnOnLog( buff.toString() );
                throw new IOException( buff.toString() );
            }
            
            patchedJar = new ZipInputStream( new FileInputStream( jarIn ) );

        } 
        catch( IOException e ) 
        { 
            // Leaves are gathered into a local list only to record false for each class name;
            // VERIFY changes nothing on an action but its error message.
            ArrayList failedEntries = new ArrayList();
            getAllLeavesForNode( node, failedEntries, JarOperation.VERIFY, true, e.getMessage() );
            for( int i = 0; i < failedEntries.size(); i++ ) 
            {
                result.put( ((JarAction)failedEntries.get(i)).getClassName(), new Boolean( false ) );
            }
            buff = new StringBuffer( "Creating input stream for \"" ).append( jarIn ).append( "\"" );
            buff.append( " failed." ).append( e.getMessage() );
            OLogger.printlnOnLog( buff.toString() );
            return;
        }

       
       // IOExceptions from getNextEntry propagate to the caller; patchedJar is closed first.
       try
       {
       while((entry = patchedJar.getNextEntry()) != null ) 
       {
            boolean entryExist = false;
            for(int i = 0; i < childs.size(); i++)
             {
                JarActionTree.TreeNode curNode = (JarActionTree.TreeNode) (childs.get(i));
                if ( !foundEntry(entry.getName(), curNode.getEntryName() ) )
                {
                    continue;
                }
                entryExist = true;
                curNode.setEntryExist( true );
                String curEntry = curNode.getEntryName();
                // Extracted entries land in the work area at parentPath plus the entry name, so
                // entries from different levels do not share a file.
                String completeRelativePath = combineEntry( parentPath, curEntry );
               
                if( curNode.isLeaf() ) 
                {
                    boolean ok = false;
                    String classFileLoc = curNode.getJarAction().getSourceFile( patchLocation );
                    
                    buff = new StringBuffer( "\n(J+): Comparing nested file \"" ).append( classFileLoc );
                    buff.append( "\" to the class entry \"" ).append( entry.getName() ).append( "\" inside the jar file \"" ); 
                    buff.append( jarIn ).append( "\"" ).append(" using scratch area \"");
                    buff.append( scratchLocation ).append("\"");
                    OLogger.log(OLogger.FINE, buff.toString());
               
                    FileInputStream srcStream =null;
                    FileInputStream patchStream =null;
                    try
                    {
                        // The entry is written out to a work file first because the comparison
                        // takes two file streams; getWorkPath has already created its directory.
                        String toCompareFile = getWorkPath( scratchLocation, completeRelativePath );
         
                        writeOneZipEntryToFile( toCompareFile, patchedJar );
           
                        File classSourceFile = new File( classFileLoc ); //It was in patching dir (can not be changed)
                        
                        srcStream = new FileInputStream( classSourceFile );
                        patchStream = new FileInputStream( new File( toCompareFile ) );

                        // The comparison's outcome, true or false, is stored for this class; an
                        // exception on either file stores false instead.
                        ok =  PatchAction.fileCompare(srcStream, patchStream);
                        result.put(curNode.getJarAction().getClassName(), new Boolean( ok ) );
           
                    } 
                    catch( IOException ioe ) 
                    { 
                        result.put(curNode.getJarAction().getClassName(), new Boolean( false ) );
                        buff = new StringBuffer( "verify() file comparetion failed: " );
                        buff.append( ioe.getMessage() );
                        OLogger.printlnOnLog(buff.toString());
                    } 
                    finally
                    {
                        // Close failures are ignored; the result for this class is already
                        // recorded.
                        try 
                        {
                            if ( srcStream != null ) {
                                srcStream.close();
                            }
                            if ( patchStream != null ) {
                                patchStream.close();
                            }
                        } 
                        catch( IOException e ) 
                        {
                            
                        }  
                    } 
                } 
                else 
                {
                    String workJarFile = getWorkPath( scratchLocation, completeRelativePath );
                    buff = new StringBuffer( "Unzip multi-level jar : " );
                    buff.append( new StringBuffer().append("Extract low-level jar to \"")     
                                                   .append(workJarFile).append( "\"" ).toString());                                                                  
                    OLogger.debug( buff.toString() );
                    
                    try 
                    {
                        writeOneZipEntryToFile( workJarFile, patchedJar ); 
                    }
                    catch( IOException e ) 
                    {
                        buff = new StringBuffer( "Unzip multi-level jar failed: \n" );
                        buff.append( "Failed Jar Action Entries: " );
                        ArrayList failedEntries = new ArrayList();
                        // The leaves of a nested archive that cannot be extracted get false and
                        // are listed in the log message; the recursion into it is skipped.
                        getAllLeavesForNode( curNode, failedEntries, JarOperation.VERIFY, true, e.getMessage() );
                        for( int j = 0; j < failedEntries.size(); j++ ) 
                        {
                            buff.append(new StringBuffer().append(" [ \"").append(failedEntries.get(j)).append(" ] ").toString());
                            result.put( ((JarAction)failedEntries.get(j)).getClassName(), new Boolean( false ) );
                        }
                        buff.append(  e.getStackTrace() );
                        OLogger.printlnOnLog(buff.toString());
                        break;
                    }
                    // The recursion reads the extracted copy, which stays in the work area.
                    verifyBaseOnJarTree( curNode, result, workJarFile, scratchLocation, 
                                         patchLocation, parentPath );
                } 
                // Only the first matching child is used for an entry.
                break;                
            } 
            
            if ( ! entryExist )
            {
                // Skips the rest of an entry no child claims; nothing is compared for it.
                patchedJar.closeEntry();
            }  
        }
       }
       finally
       {
        try 
        {
            patchedJar.close();
        } 
        catch( IOException e ) 
        {
            buff = new StringBuffer( "Close Jar File \"" ).append( jarIn ); 
            buff.append( "\" failed" ).append( e.getMessage() );
            OLogger.printlnOnLog( buff.toString() );
        }
       }
 
        // After the scan, each leaf child whose entry was never found is logged as not applied and
        // gets false. Non-leaf children are not checked, so leaves inside a missing nested archive
        // get no result, and a flag left true by an earlier pass hides a missing leaf.
        for( int i = 0; i < childs.size(); i++) 
        {
            JarActionTree.TreeNode curNode = (JarActionTree.TreeNode) ( childs.get( i ) );
            if ( ! curNode.isEntryExist() && curNode.isLeaf() ) 
            {
                buff = new StringBuffer( "The entry " ).append( curNode.getEntryName() );
                buff.append( " has not been applied into target Jar File" );
                OLogger.printlnOnLog( buff.toString() );
                result.put( curNode.getJarAction().getClassName(), new Boolean( false ) );
            }
        }
    }
    
     /**
     * Resets the entry-exist flag of every leaf below the given node.
     *
     */
     protected static void clearEntryExistFlagRecursively( JarActionTree.TreeNode root )
     {
        // Only leaves are reset; non-leaf flags keep whatever the last pass set. Every scan here
        // sets flags true and none resets them, so without this a later pass's after-scan check
        // would see earlier matches.
        if ( root == null )
            return;
        if ( root.isLeaf() ) { 
            root.setEntryExist( false );
        } else {
            ArrayList childs = root.getChilds();
            for ( int i = 0; i < childs.size(); i ++ ) 
            {
                clearEntryExistFlagRecursively(( JarActionTree.TreeNode )( childs.get( i ) ));
            }  
        }
     }

   /**
    * Description of the collect all Jar Actions base on a Jar Tree.
    * <p>
    *    The method will collect all Jar Actions based on the input Jar Tree;
    * if fail is set, each of them is marked as failed for the given operation.
    *
    * @param node             Tree Node holding the JAR actions.
    * @param leaves           All leaves belong to this node will be inserted into this list.
    * @param jarOp            Define the operation (apply, rollback, backup for rollback, verify)
    *                         being processed in this node.
    * @param fail             if fail, set the error message to JarAction Object.
    * @param errorMsg         error message if fail.
    */
    protected static void getAllLeavesForNode( JarActionTree.TreeNode node, 
                ArrayList leaves, JarOperation jarOp, boolean fail, String errorMsg )
    {
        // Leaves are appended depth first in child order. With fail false the actions are only
        // collected, with no state or message changes.
        if (node == null)
         {
            return;
        }
        if(node.isLeaf()) 
        { 
            if ( fail ) 
            {
                // APPLY and ROLLBACK set the matching failed state, BACKUPFORROLLBACK records a
                // description and marks the backup tried, and VERIFY changes only the message set
                // below.
                if ( jarOp.equals( JarOperation.APPLY ) )
                {
                    node.getJarAction().setApplyFailed();
                } else if ( jarOp.equals( JarOperation.ROLLBACK ) )
                {
                    node.getJarAction().setRollbackFailed();
                }
                else if ( jarOp.equals( JarOperation.BACKUPFORROLLBACK ) )
                {
                    StringBuffer buff = new StringBuffer("Didn't back up entry [");
                    JarAction ja = node.getJarAction();
                    // The first character of the child path is dropped, so the path must be
                    // non-empty; child path "/x/A.class" in jar "a.jar" gives: Didn't back up
                    // entry [x/A.class, ] from file a.jar.
                    buff.append( ja.getChildPath().substring(1) ).append(", ");
                    buff.append("] from file ").append( ja.getJarName() );
                    ja.setBackupForRollbackDesc( buff.toString() );
                    ja.setTriedToBackUp( true );
                }
                node.getJarAction().setErrorMsg( errorMsg );
            }
            leaves.add(node.getJarAction());    
        }
        else 
        {
            ArrayList childs = node.getChilds();
            for(int i = 0; i < childs.size(); i++) 
            {
                getAllLeavesForNode((JarActionTree.TreeNode) (childs.get(i)), leaves, 
                                               jarOp, fail, errorMsg);
            } 
        }
    }
    
    
   /**
    * Description of the Apply Generic base on a Jar Tree.
    * <p>
    *     First, the method recursive calculate node's name and path based on the 
    * file system - the node is defined as a jar file/dir.
    * Second, method will replace all leaf nodes based on the file system.
    * Next, method will produce low-level jar file for upper nodes.
    *  
    * @param node               Root of this tree.
    * @param jarIn              Upper Jar file, This jar is first extracted from the jarIn to a location
    * @param scratchPath        Specify where to create temporary files (with LONG path)
    * @param patchLocation      Location of the patch files.
    * @param jarOut             This name is essentially unused beyond being a place to put the working file
    * @param patchedJar         Target jar file.
    * @param failed             List which contain all failed entries.
    *
    * @return The path for the generated jar file.
    */
    protected static String  patchingBaseOnJarTree( JarActionTree.TreeNode node, String jarIn, 
                                            String scratchPath, String patchLocation, 
                                            String jarOut, String patchedJar, 
                                            ArrayList failed
                                     )
    {
        // Returns null for a null or leaf node and when the streams cannot be opened; otherwise
        // returns outAsInPath, which holds the rebuilt archive only when
        // Rules.SystemWrite_continue() allowed writing.
        if (node == null || node.isLeaf())
         {
            return null; // The root node should not be leaf !!!!
        }
        StringBuffer buff = new StringBuffer( "MultiJarUtil:: patchingBaseOnJarTree() called" );
        OLogger.debug( buff.toString() );
        
        ArrayList childs = node.getChilds();
        String parentEntry = node.getEntryName();
        // nodeJarPath prefixes every work path at the next level down: with separator /, jarOut ""
        // and jar path "lib/a.jar", a nested entry "x.jar" is extracted to work/lib/a.jar/x.jar,
        // while this node's output is patched/ plus jarOut plus the node's entry name.
        String nodeJarPath = combineEntry( jarOut, node.getJarPath() );
        String completeRelativePath = combineEntry( jarOut, parentEntry );
        String outAsInPath = getPatchedPath( scratchPath, completeRelativePath ); 
        // When false the pass writes nothing and reads no patch files, yet matched leaves are
        // still marked patched.
        boolean modify = Rules.SystemWrite_continue();

        ZipInputStream jar = null;
        ZipOutputStream outStream = null;
        ZipEntry entry = null;
        
        try 
        {           
            File inputJarFile = new File( jarIn );
            if ( ! inputJarFile.exists() )
            {
                buff = new StringBuffer("patchingBaseOnJarTree() failed. Parent file which needs to be applied not exist : \"");
                buff.append( jarIn ).append( "\"" ); 
                OLogger.printlnOnLog( buff.toString() );
                throw new IOException( buff.toString() );
            }
            
            jar = new ZipInputStream(new FileInputStream( jarIn ));
            
            if (modify) 
            {
                outStream = new ZipOutputStream( new FileOutputStream( outAsInPath ) );
            }
                                
            buff = new StringBuffer( "Apply for Jar actions: Archive entry into file \"" ); 
            buff.append( jarIn ).append( "\"" );
            buff.append( " to produce file " ).append( " \"" ).append( outAsInPath ).append( "\"" );
            OLogger.debug( buff.toString() );
        }
        catch (IOException e) 
        {
            // A failure to open either stream marks every leaf under node apply-failed and closes
            // whichever stream opened.
            getAllLeavesForNode( node, failed, JarOperation.APPLY, true, e.getMessage() );
            buff = new StringBuffer( "Apply failed in creating inputstream/outputstream." );
            buff.append( e.getMessage() );
            OLogger.printlnOnLog( buff.toString() );
            try 
            {   
                if ( jar != null ) 
                {
                    jar.close();
                }
                if ( outStream != null ) 
                {
                    outStream.close();
                } 
            } 
            catch( IOException ioe )
            {
                OLogger.printlnOnLog( "Close stream failed: " + ioe.getMessage() );
            } 
            return null;
        }
          
        try 
        {   
            int i;
            boolean entryExist;
            while( ( entry = jar.getNextEntry() ) != null ) 
            {    

                // Stays false unless a child handles the entry, in which case the copy-through
                // step after the loop is skipped.
                entryExist = false;
                for( i = 0; i < childs.size(); i++ ) 
                {
                    JarActionTree.TreeNode curNode = ( (JarActionTree.TreeNode ) ( childs.get( i ) ));
                    String entryName = curNode.getEntryName();

                    if ( !foundEntry(entry.getName(), entryName ) )
                    {
                        continue;
                    }
                    curNode.setEntryExist( true );
                    
                    if( curNode.isLeaf() ) 
                    { 
                        String classSourceFile = curNode.getJarAction().getSourceFile( patchLocation );
                        
                        buff = new StringBuffer( "Update jar entry of Jar file \"" ).append( jarIn );
                        buff.append(" with patch file \"").append( classSourceFile ); 
                        buff.append( "\"" );
                        OLogger.debug( buff.toString() );
                        try 
                        {
                            if ( modify ) 
                            {
                                File sourceFile = new File( classSourceFile );
                                if ( ! sourceFile.exists() ) {//here can be a zero byte file .... physically!
                                    buff = new StringBuffer( "Patching file \"" );
                                    buff.append( curNode.getJarAction().getChildPath() ).append( "\" does not exist in patch location." );
                                    throw new IOException( buff.toString() );
                                }                                
                                // addOneZipEntryToStreamUsingFile writes nothing for a zero-length
                                // patch file, so this entry then has no copy in the output.
                                addOneZipEntryToStreamUsingFile( outStream, classSourceFile, entry );
                            }
                            // Set also in read-only mode, where nothing was written.
                            curNode.getJarAction().setAlreadyPatched( true );
                        } 
                        catch( IOException e ) 
                        {
                            curNode.getJarAction().setErrorMsg( e.getMessage() );
                            curNode.getJarAction().setApplyFailed();
                            failed.add( curNode.getJarAction() );
                            buff = new StringBuffer( "Apply failed while adding entry \"" ).append( entry.getName() ).append( "\"" );
                            buff.append( " into file \"" ).append( outAsInPath ).append( "\"" );
                            buff.append( e.getMessage() );
                            OLogger.printlnOnLog( buff.toString() );
                            // The entry is not patched, so the original is copied back and
                            // stays in the output.
                            writeBackEntry( outAsInPath, jar, outStream, entry );
                        }                                        
                    } 
                    else 
                    {   
                        String outEntryName = curNode.getEntryName();
                  
                        // Work-area path of the extracted nested archive, built from nodeJarPath
                        // and the child's entry name as in the example above.
                        String entInPatchedPath = combineEntry( nodeJarPath, outEntryName );
                        String outEntryPath = getWorkPath(scratchPath, entInPatchedPath);
                        File outEntryFile = new File( outEntryPath );
                        buff = new StringBuffer( "Unzip multi-level jar entry \"" ).append( entry.getName() ); 
                        buff.append( "\" " ).append( "to file \"" ).append( outEntryPath );
                        buff.append( "\"" );
                        OLogger.debug( buff.toString() );                                  

                        try 
                        {
                            writeOneZipEntryToFile( outEntryPath, jar );
                        } 
                        catch( IOException e ) 
                        {
                            getAllLeavesForNode( curNode, failed, JarOperation.APPLY, true, e.getMessage() );
                            buff = new StringBuffer( "Unzip multi-level jar failed: " );
                            buff.append( e.getMessage() );
                            OLogger.printlnOnLog( buff.toString() );
                            // Breaking here leaves entryExist false, so the copy-through step
                            // below runs writeBackEntry on whatever of this entry is still unread.
                            break;
                        }
    
                        //outEntryPath == /n/n/dsl/1.jar   entPath == dsl/resources
                        //outEntryName == 1.jar            entry.getName() == dsl/resources/1.jar
                        String outAsIn = patchingBaseOnJarTree(curNode, outEntryPath, 
                                                                scratchPath, patchLocation, 
                                                                nodeJarPath, patchedJar, failed );
                        
                        try 
                        {                                                                  
                            buff = new StringBuffer( "Archive updated low-level jar file \"" ).append( outEntryPath ).append( "\"" );
                            buff.append( " into file " ).append( "\"" ).append( outAsInPath ).append( "\"" );
                            OLogger.debug( buff.toString() );                           
                            // outAsIn is null when the recursion could not open its streams; it
                            // has then marked this jar's leaves failed.
                            if ( modify && outAsIn != null ) 
                            {                                                                
                                addOneZipEntryToStreamUsingFile( outStream, outAsIn, entry );
                                new File(outAsIn).delete();
                            } 
                            // The extracted copy is deleted in both modes; the rebuilt copy exists
                            // only when output was written.
                            outEntryFile.delete();
                        }
                        catch( IOException e ) 
                        {                                                                
                            getAllLeavesForNode( curNode, failed, JarOperation.APPLY, true, e.getMessage() );
                            buff = new StringBuffer( new StringBuffer().append( "Write low-level jar entry \"" )
                                              .append( outAsIn ).append( "\" into file \"" ).append( outAsInPath ).append( "\" failed" ).toString() );
                            buff.append( e.getMessage() );
                            OLogger.printlnOnLog( buff.toString() );
                        }
                    }

                    // Reached by every matched child except a failed extraction, which breaks out
                    // above.
                    entryExist = true;
                    break;
                }//of for
                try 
                {
                    // Unmatched entries are copied through; an error here escapes as a
                    // RuntimeException, after the streams are closed below.
                    if ( !entryExist && modify ) 
                    {
                        writeBackEntry( outAsInPath, jar, outStream, entry );
                    }   
                }
                catch( IOException e ) 
                {
                    throw new RuntimeException( e.getMessage() );
                }
            }//of while                            
            // The input is closed after a full scan; the output stays open for the new entries
            // added below.
            jar.close();
        } 
        catch (IOException e) 
        {
            getAllLeavesForNode( node, failed, JarOperation.APPLY, true, e.getMessage() );
            buff = new StringBuffer( "Apply failed: " );
            buff.append( e.getMessage() );
            OLogger.printlnOnLog( buff.toString() );
            // Only the input is closed here; the output is still used for new entries and closed
            // at the end.
            closeStreams( jar, null );
        } 
        catch( RuntimeException e ) 
        {
            // A copy-through failure closes both streams and propagates, skipping new entries and
            // the return value.
            closeStreams( jar, outStream );
            throw e;
        } 
        
        //traverse for new entries
        for( int i = 0; i < childs.size(); i++) 
        {
            JarActionTree.TreeNode curNode = (JarActionTree.TreeNode) ( childs.get( i ) );
            
            // Children never matched are added as new entries: a leaf from its patch file, a
            // non-leaf as a jar built from scratch by recursiveJarNewFiles. Flags left true by an
            // earlier pass count as matched here.
            if ( !curNode.isEntryExist() ) 
            {                    
                // buff collects log text across the branch below and is logged once at its end; on
                // failure it is replaced by the error text.
                buff = new StringBuffer("There is new entry file which will be JAR into file \"");
                buff.append(new StringBuffer().append( outAsInPath ).append( "\"" ).toString());                
                                
                // The name comes straight from the child; addOneZipEntryToStreamUsingFile applies
                // the Windows slash rule when writing it.
                ZipEntry newLeafEntry = new ZipEntry( curNode.getEntryName() ); 
                if ( curNode.isLeaf() ) 
                {
                    String classSourceFile = curNode.getJarAction().getSourceFile( patchLocation );
                    
                    try 
                    {
                        if ( modify ) 
                        {
                            File sourceFile = new File( classSourceFile );
                            if ( ! sourceFile.exists() ) {
                                buff = new StringBuffer( "Patching file not exist \"" );
                                buff.append( classSourceFile ).append( "\"" );                                        
                                throw new IOException(buff.toString());
                            }    
               
                            buff.append( new StringBuffer().append( "Add new top-level entry \"" )
                                           .append( curNode.getEntryName() ).append( "\" into target jar" ).toString());
 
                            addOneZipEntryToStreamUsingFile( outStream, classSourceFile, newLeafEntry );
                        }
                        curNode.getJarAction().setAlreadyPatched( true );
                    } 
                    catch( IOException e ) 
                    {
                        curNode.getJarAction().setErrorMsg( e.getMessage() );
                        curNode.getJarAction().setApplyFailed();
                        failed.add( curNode.getJarAction() );
                        buff = new StringBuffer( new StringBuffer().append( "Add new leaf entry file \"" ).append( classSourceFile )
                                            .append( "\"" ).append(" into file \"").toString() );
                        buff.append( new StringBuffer().append( outAsInPath ).append( "\"" ).append( " failed" ).toString() );
                        buff.append( e.getMessage() );
                        OLogger.printlnOnLog( buff.toString() );
                    }                      
                }
                else 
                {
                    try 
                    {                            
                        // recursiveJarNewFiles returns a path relative to the patched area, which
                        // getPatchedPath turns back into a full path; a missing source anywhere
                        // inside it throws and fails every leaf under the child.
                        String relativeJarPath = recursiveJarNewFiles( curNode, patchLocation, 
                                                                       scratchPath, nodeJarPath );
          
                        String finalJarPath = getPatchedPath( scratchPath, relativeJarPath ); 
                        buff.append( new StringBuffer().append( "Add new jar file \"" ).append( finalJarPath ).append( "\"" ).toString() );
                        buff.append( new StringBuffer().append( " to file \"" ).append( outAsInPath ).append( "\"" ).toString() );
                    
                        File newFinalJar
                            = new File( finalJarPath );                                                               
                        if ( modify && finalJarPath != null ) 
                        {
                            addOneZipEntryToStreamUsingFile( outStream, finalJarPath, newLeafEntry );
                            newFinalJar.delete(); 
                        }
                        newFinalJar.delete();
                    } 
                    catch( IOException e ) 
                    {
                        getAllLeavesForNode( curNode, failed, JarOperation.APPLY, true, e.getMessage() );
                        buff = new StringBuffer( "Archive all new jar action files failed " );
                        buff.append( e.getMessage() );
                        OLogger.printlnOnLog( buff.toString() );
                    }
                }
                OLogger.debug( buff.toString() );
            }
        }

        try 
        {
            // The output is closed only after the new entries are added; a failure to close marks
            // every leaf under node apply-failed.
            if ( modify )
            {
                outStream.flush();
                outStream.close();
            }
        }   
        catch( IOException e ) 
        {
            getAllLeavesForNode( node, failed, JarOperation.APPLY, true, e.getMessage() );
            buff = new StringBuffer( "Clode stream failed " );
            buff.append( e.getMessage() );
            OLogger.printlnOnLog( buff.toString() );
        }
        
        return outAsInPath;
    }

    /**
     * Builds a brand-new jar from node's children only: leaves take patch source files, non-leaves
     * are built recursively. Returns its path relative to the patched area. Entries are created
     * even for empty files, and any missing source aborts with an exception once the output is
     * closed.
     */
    protected static String recursiveJarNewFiles( JarActionTree.TreeNode node, 
                                                  String patchLocation, 
                                                  String scratchPath, String tempJarInPatched )
                                                  throws FileNotFoundException, IOException
    {
        // A leaf has no children to archive.
        if (node == null || node.isLeaf()) 
        {
            return null;
        }
        
        StringBuffer buff = new StringBuffer( "MultiJarUtil:: recursiveJarNewFiles() called" );
        OLogger.debug( buff.toString() );
        
        ArrayList childs = node.getChilds();
        String parentEntry = node.getEntryName();

        // relativeJarPath is the base passed to nested children, so their files sit one level
        // deeper in the patched area; dstJarRelativePath is what this call returns.
        String relativeJarPath = combineEntry( tempJarInPatched, node.getJarPath() );    
        String dstJarRelativePath = combineEntry(tempJarInPatched, parentEntry);
        String dstJarPath = getPatchedPath(scratchPath, dstJarRelativePath);
        
	// Opened before the try, so a failure to create the file throws with nothing to close.
	ZipOutputStream jarOut = new ZipOutputStream( new FileOutputStream( new File( dstJarPath ) ) );  
        byte data[] = new byte[ 1024 ];
        FileInputStream fis = null;

        try
        {
        for( int i = 0; i < childs.size(); i++ ) 
        {  
            JarActionTree.TreeNode curNode = (JarActionTree.TreeNode) ( childs.get( i ) );
            String entryName = curNode.getEntryName();
            ZipEntry newEntry = new ZipEntry( entryName );
            // putNextEntry closes any entry still open, so each child's data goes only into its
            // own entry.
            jarOut.putNextEntry( newEntry );
            String sourceFile = null;
            
            if(curNode.isLeaf()) 
            {
                sourceFile = curNode.getJarAction().getSourceFile( patchLocation );                
            } 
            else 
            {   
                // The nested jar is built completely as a separate file before its bytes are
                // copied into the entry opened above.
                String generatedJarFilePath = recursiveJarNewFiles( curNode, patchLocation, 
                                                                    scratchPath, relativeJarPath );
                sourceFile = getPatchedPath( scratchPath, generatedJarFilePath );
            }
            buff = new StringBuffer( "Archive low-level file \"" ).append( sourceFile ).append( "\"" ); 
            buff.append( " into file " ).append( "\"" ).append( dstJarPath ).append( "\"" );
            OLogger.debug( buff.toString() );
            
            // A missing source throws FileNotFoundException; the finally block still closes the
            // output and the exception reaches the caller.
            fis = new FileInputStream( new File( sourceFile ) );    
            int count = 0;
            while((count = fis.read(data)) != -1) 
            {
                jarOut.write( data, 0, count );
            }
            jarOut.flush();
            fis.close();
        }
        jarOut.flush(); 
        }
        finally
        {
            if ( fis != null )
            {
                fis.close();
            }
            jarOut.close(); 
        }
        
        return dstJarRelativePath;
    }


    /**
     * Builds scratchPath/patched/subPath, adding a separator only where none is present, and
     * creates the parent directories so callers can open the file for writing at once; "/s" and
     * "a/b.jar" give "/s/patched/a/b.jar" and create "/s/patched/a".
     */
    protected static String getPatchedPath( String scratchPath, String subPath )
    {
        StringBuffer path = new StringBuffer( scratchPath );
        if ( ! scratchPath.endsWith( File.separator ) )
        {
            path.append( File.separator );
        }
	path.append( "patched" ); 
        if ( ! subPath.startsWith( File.separator ) )
        {
              path.append( File.separator );
        } 
        path.append( subPath );
        File patchedFile = new File( path.toString() );
        if ( ! patchedFile.getParentFile().exists() )
        {
              patchedFile.getParentFile().mkdirs();
            
        }   
        return path.toString(); 
    }

    /**
     * Same as getPatchedPath but under "work", the area for extracted copies: "/s/" and
     * "lib/x.jar" give "/s/work/lib/x.jar". Extracted inputs and rebuilt outputs of one archive
     * therefore never share a file.
     */
    protected static String getWorkPath( String scratchPath, String subPath ) 
    {
        StringBuffer path = new StringBuffer( scratchPath );
        if ( ! scratchPath.endsWith( File.separator ) )
        {
            path.append( File.separator );
        }
        path.append( "work" ); 
        if ( ! subPath.startsWith( File.separator ) )
        {
              path.append( File.separator );
        }
        path.append( subPath );  
        File workFile = new File( path.toString() );
        if ( ! workFile.getParentFile().exists() )
        {
              workFile.getParentFile().mkdirs();
            
        }   
        return path.toString();
    }


    /**
     * Joins the backup root and a class path with one separator, dropping one leading separator
     * from the class path: "/bk/" and "/x/A.class" give "/bk/x/A.class". Unlike the work and
     * patched helpers it creates no directories.
     */
    protected static String getBackupForRollbackPath( String backForRollBackPath, String childPath ) 
    { 
        StringBuffer backupForRollbackPath = new StringBuffer( backForRollBackPath );
        if ( ! backForRollBackPath.endsWith( File.separator )) 
        {
            backupForRollbackPath.append( File.separator );
        }
        if ( childPath.startsWith( File.separator ) ) 
        {
            childPath = childPath.substring( 1 ); 
        }
        backupForRollbackPath.append( childPath );
        return backupForRollbackPath.toString();
    }

    /**
     * Joins two relative path parts. One leading and one trailing separator are dropped from
     * jarPath, and a separator goes between only when both parts are non-empty and jarName does
     * not start with one. With separator /: ("/a/b/", "c.jar") gives "a/b/c.jar"; ("", "c.jar")
     * gives "c.jar"; ("a", "") gives "a".
     */
    protected static String combineEntry( String jarPath, String jarName ) 
    {   
        StringBuffer entry = new StringBuffer();
        if ( jarPath.startsWith( File.separator ) ) 
        {
            jarPath = jarPath.substring( 1 );     
        } 
        if ( jarPath.endsWith( File.separator ) ) 
        {
            // lastIndexOf finds the trailing separator itself, so exactly one is removed; "a//"
            // becomes "a/".
            int sepIndex = jarPath.lastIndexOf( File.separator );
            jarPath = jarPath.substring( 0, sepIndex ); 
        }
        entry.append( jarPath );
        if ( !jarPath.equals("") && !jarName.equals("") && !jarName.startsWith( File.separator ) ) 
        {
            entry.append( File.separator );
        } 
        entry.append( jarName );
        return entry.toString();  
    }

    /**
     * Empty entry point; running the class does nothing.
     */
    public static void main(String[] args) {}
}//of class
