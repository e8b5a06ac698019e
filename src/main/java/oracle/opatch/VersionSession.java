package oracle.opatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * <h3>Description</h3>
 * <br> <br>
 * VersionSession Class to display the list of available Oracle Homes on this
 * machine and their corresponding OPatch versions. The List will be sorted from
 * most to least OPatch version. The OPatch version of each Oracle Home is read
 * from oracle/opatch/version.txt inside ORACLE_HOME/OPatch/jlib/opatch.jar.
 * <br><br>
 * <b>Usage Example:</b><br>
 * <font class="example">
 * OPatch -version<br>
 * OPatch -version [-h | -?]
 * </font>
 * <table width="100%" class="elements" border="0" cellspacing="0"
 * cellpadding="0">
 * <tr>
 * <th>Option Name</th>
 * <th>Description</th>
 * </tr>
 * <tr>
 * <td width="20%" valign="top"><b>help</b></td>
 * <td valign="top">This option will display help for this session.</td>
 * </tr>
 * </table>
 * <br>
 *
 */
public class VersionSession extends OPatchSession implements Help
{
    /**
     * Static, so a minimum set by one process() call stays set for any later call in the same JVM.
     */
    private static boolean minVerSet = false;
    /**
     * Shared by process() and the print helpers so the warning headers show the threshold actually
     * compared against.
     */
    private static String version_v2c = "";

    protected VersionSession(String name, boolean readOnly)
    {
        super( name, readOnly);
    }

    /**
     * <h3>Description:</h3> <br> <br> This method marks this session as read-only.
     * @return - TRUE; the session is always of ReadOnly type.
     */
    public boolean isReadOnly()
    {
        // Also forces the inherited flag, so a session built with readOnly false still reports and
        // behaves as read-only.
        readOnly = true;
        return true;
    }

    protected void process(String oracleHomePath) throws RuntimeException
    {
        RuntimeException re = null;
        String tmpOracleHome = oracleHomePath;

        try
        {
            //set State
            OPatchStateManagerFactory.getInstance().setCurrentState(
                    "OPatch version check");

            boolean optAll = OPatchEnv.isVersionAll();
            boolean optOhs = false;

            String[] filterOhStrs = OPatchEnv.getVersionOhs();

            // With no -all and no explicit homes, the home this session runs against becomes the
            // only filter entry.
            if ( !optAll && ( filterOhStrs == null || filterOhStrs.length == 0 )
                    && oracleHomePath != null )
            {
                filterOhStrs = new String[] {
                    oracleHomePath
                };
            }

            if ( filterOhStrs != null && filterOhStrs.length != 0 )
            {
                optOhs = true;
            }

            // No need to proceed if no option specified
            if ( !optAll && !optOhs )
            {
                return;
            }

            version_v2c = OPatchEnv.getVersionV2c();

            // A non-empty value means the caller asked for a minimum; otherwise "0.0.0.0.0" is
            // used, which every numeric version meets.
            if ( !version_v2c.equals( "" ) )
            {
                minVerSet = true;
            }
            else
            {
                version_v2c = "0.0.0.0.0";
            }

            String patchloc = OPatchEnv.getPatchloc();

            // A patch location lets the patch metadata raise or replace the minimum version before
            // homes are checked.
            if ( !patchloc.equals( "" ))
            {
            	 boolean isGIPatch = false;
            	 try
                 {
            		 File patchTopLoc = new File(patchloc);

            		 if ( patchTopLoc.exists() )
                     {
            			 // listFiles() returns null when the path exists but is not a directory,
            			 // which makes this loop throw and is reported as OUI-67100.
            			 for(File files : patchTopLoc.listFiles() )
            	    	 {
            				 if ( files.getName().equals("bundle.xml") )
            	        {
            					 isGIPatch = true;

            				Document document = PatchObjectUtil.parseXMLFile(files);
            				NodeList entityList = document.getElementsByTagName( "entity" );

            				for(int j=0;j<entityList.getLength();j++)
            	            {
            					Node entity =  entityList.item(j);
            					// Get Location attribute for each entity
            	                // and traverse through them
            	                String bundleLoc = patchTopLoc + File.separator + entity.getAttributes().getNamedItem("location").getNodeValue();
            	                PatchObject po = new PatchObject(bundleLoc);

            	                String poMinReqVer = po.getPatchInventory().getMinOPatchVersion();

            	                if ( poMinReqVer != null && !poMinReqVer.equals("") )
            	                {
            	                	// There can be two cases
            	                	// 1. User doesn't provide min opatch req so get from patch (both will be same)
            	                	// 2. User provided mininum opatch version req. If greater that's the min req.
            	                	// In this case we will allocate the min required opatch version from the
            	                	// patch if it is not less than the option

    	                    		int compare = VersionSession.isGreaterDecimal(poMinReqVer, version_v2c);
    	                    		// Keeps the highest value seen: each sub-patch minimum
    	                    		// replaces the current one unless it is lower. With
    	                    		// "11.2.0.3.0" requested and a sub-patch needing "11.2.0.3.4",
    	                    		// the minimum becomes "11.2.0.3.4".
    	                    		if ( compare != -1 )
    	                    		{
    	                    			version_v2c = poMinReqVer;
    	                    		}
                	            }
            	            }

            	        	// Only the first bundle.xml found is used; the rest of the directory
            	        	// is not scanned.
            	        	break;
            				}
            	    	}

            			if (!isGIPatch)
            			{
	            			//It's a normal single patch so just get the min version required
	            			PatchObject po = new PatchObject(patchloc);
	            			String poMinReqVer = po.getPatchInventory().getMinOPatchVersion();

	            			if ( poMinReqVer == null || poMinReqVer.equals(""))
	            			{
	            				poMinReqVer = "0.0.0.0.0";
	            			}

	            			// For a single patch the patch value replaces any user-given minimum,
	            			// even a higher one.
	            			version_v2c = poMinReqVer;
                     }

            	    // With no user minimum and no patch minimum there is nothing to check, so the
            	    // run ends after a warning.
            	    if ( !minVerSet && version_v2c.equals("0.0.0.0.0") )
                    {
                        OLogger.warn( "OUI-67734" );
                        return;
                    }

            	    minVerSet = true;
            		 }
                }
            	catch ( PrereqFailedException e )
                {
                    // Rethrown unchanged so a prerequisite failure is not hidden inside the
                    // generic wrapper below.
                    throw e;
                }
                catch ( Exception e )
                {
                    // Any other problem reading the patch becomes OUI-67100 with the patch
                    // location, keeping the cause.
                    throw new RuntimeException( OLogger.getString( "OUI-67100",
                    							new Object[] { "OPatch", patchloc } ), e);
                }
            }


            Map goodVersionMap = new HashMap();
            Map ohDoNotExistMap = new HashMap();
            Map badVersionMap = new HashMap();
            Map opatchDoNotExistMap = new HashMap();
            ArrayList filterOhList = null;

            if ( filterOhStrs != null )
            {
                filterOhList = new ArrayList();

                for ( int i = 0; i < filterOhStrs.length; i++ )
                {
                    filterOhList.add( filterOhStrs[ i ] );
                }
            }

            try
            {
                GenericInventory inventory = GenericInventory
                        .createInstance( oracleHomePath, "", this );
                OPatchSDK.OracleHome oracleHomes[] = inventory.getOracleHomes();

                int ohLength = 0;
                // Sized for inventory homes plus filter entries, so homes given on the command
                // line are checked even when they are not in the inventory.
                String preOracleHomes[] = new String[ oracleHomes.length
                        + ( filterOhList == null ? 0 : filterOhList.size() ) ];

                int i = 0;

                for ( ; i < oracleHomes.length; i++ )
                {
                    preOracleHomes[ i ] = oracleHomes[ i ].getLocation();
                }

                // Fills the slots after the inventory homes. filterOhList is non-null whenever
                // this loop runs, because the extra slots exist only then.
                for ( ; i < preOracleHomes.length; i++ )
                {
                    preOracleHomes[ i ] = ( String ) filterOhList.get( i
                            - oracleHomes.length );
                }

                for ( i = 0; i < preOracleHomes.length; i++ )
                {
                    String loc = preOracleHomes[ i ];

                    // Once a filter is present, inventory homes not listed in it are skipped. A
                    // home both in the inventory and in the filter is visited twice, but the maps
                    // keep one entry per path.
                    if ( filterOhList != null && !filterOhList.contains( loc ) )
                    {
                        continue;
                    }

                    // Tracks the longest path printed so the version column lines up in every
                    // table.
                    if ( ohLength < loc.length() )
                    {
                        ohLength = loc.length();
                    }

                    // Remembered so an unexpected failure can report the home being processed.
                    tmpOracleHome = loc;

                    File OHFile = new File( loc );
                    
                    if ( !OHFile.exists() )
                    {
                        ohDoNotExistMap.put( loc, "n/a" );
                    }
                    else
                    {
                        /*
                         * Read the opatch version from the opatch.jar of this
                         * Oracle Home.
                         */
                        String opatchVersion = retrieveSpecOPatchVersion( loc );

                        // "n/a" is the sentinel retrieveSpecOPatchVersion returns when the jar or
                        // the version line is missing.
                        if ( opatchVersion.equals( "n/a" ) )
                        {
                            opatchDoNotExistMap.put( loc, opatchVersion );
                        }
                        else if ( VersionSession.isGreaterDecimal(opatchVersion,version_v2c) != -1 )
                        {
                            goodVersionMap.put( loc, opatchVersion );
                        }
                        else
                        {
                            badVersionMap.put( loc, opatchVersion );
                        }
                    }
                } // for i=0;i<preoraclehomes.length;i++
                // prints list of OH which doesnt exists or
                // OPatch Version is less than specified version
                printWarnMsgForVersionNotFound( ohDoNotExistMap,
                        opatchDoNotExistMap, badVersionMap );
                // sort the goodversionmap and prints all the OH with their
                // oPatch version number .. From highest to lowest
                sortAndPrintOPatchVersion( goodVersionMap, ohLength );
                // prints all the non existance oracle home if its there.
                printBadVersionOH( ohDoNotExistMap, opatchDoNotExistMap,
                        badVersionMap, ohLength );

                // Error code 31 is set before the throw so the exit status reflects too-old OPatch
                // versions. The message depends on whether the user gave a minimum, not on whether
                // a patch supplied one.
                if ( badVersionMap.size() != 0 )
                {
                    OPatchStateManagerFactory.getInstance().setErrorCode( 31 );
                    if ( OPatchEnv.getVersionV2c().equals( "" ) )
                    {
                        throw new PrereqFailedException(OLogger
                                .getString( "OUI-67731" ));
                    }
                    else
                    {
                        throw new PrereqFailedException(OLogger.getString( "OUI-67733" )) ;
                    }
                }

                // The success message appears only when a minimum was actually checked and at
                // least one home passed.
                if ( minVerSet && goodVersionMap.size() > 0 )
                {
                    OLogger.printlnres( "OUI-67732" );
                }
            }
            catch ( RuntimeException e )
            {
                throw e;
            }
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
        catch ( Throwable t )
        {
            // Non-runtime throwables are logged with the current home and rethrown unchecked,
            // keeping their stack trace but not their type.
            OLogger.error( "OUI-67720", new Object[] {
                    tmpOracleHome, "VersionSession::process()" } );
            re = new RuntimeException( t.getMessage() );
            re.setStackTrace( t.getStackTrace() );
            throw re;
        }
    }

    /**
     * <h3>Description:</h3> <br> <br> This prints the warning message when the OH or
     * OPatch does not exist or OPatch versions do not match.
     * @param ohDoNotExistMap -
     * @param opatchDoNotExistMap -
     * @param badVersionMap -
     */
    private void printWarnMsgForVersionNotFound( Map ohDoNotExistMap,
            Map opatchDoNotExistMap, Map badVersionMap )
    {
        // Same lists as printBadVersionOH, but sent only to the log at WARNING level; map order is
        // unspecified, so this list is unsorted.
        StringBuffer buff = new StringBuffer( "" );

        if ( ohDoNotExistMap.size() != 0 )
        {
            Object[] locArray1 = new Object[ ohDoNotExistMap.size() ];
            locArray1 = ohDoNotExistMap.keySet().toArray();
            buff.append( OLogger.getString( "OUI-67723" ) );

            for ( int i = 0; i < ohDoNotExistMap.size(); i++ )
            {
                buff.append( ( String ) locArray1[ i ] );
                buff.append( "\n" );
            }
        }

        if ( opatchDoNotExistMap.size() != 0 )
        {
            Object[] locArray2 = new Object[ opatchDoNotExistMap.size() ];
            locArray2 = opatchDoNotExistMap.keySet().toArray();
            buff.append( OLogger.getString( "OUI-67724" ) );

            for ( int i = 0; i < opatchDoNotExistMap.size(); i++ )
            {
                buff.append( ( String ) locArray2[ i ] );
                buff.append( "\n" );
            }
        }

        if ( badVersionMap.size() != 0 )
        {
            Object[] locArray3 = new Object[ badVersionMap.size() ];
            locArray3 = badVersionMap.keySet().toArray();
            buff.append( OLogger.getString( "OUI-67730",
                    new Object[] {
                        version_v2c
                    } ) );

            for ( int i = 0; i < badVersionMap.size(); i++ )
            {
                buff.append( ( String ) locArray3[ i ] );
                buff.append( "\n" );
            }
        }

        OLogger.printlnOnLog( OLogger.WARNING, buff.toString() );
    }

    /**
     * <h3>Description:</h3> Returns if a help file is present for this session.
     * @return - (boolean) true.
     */
    public boolean helpPresent()
    {
        return true;
    }

    /**
     * <h3>Description:</h3> This function displays the help for the command or this
     * session, the help would describe usage, examples and explain options.
     */
    public void displayHelp()
    {
        StringBuffer helpM = new StringBuffer( "\n" );
        String thisLine;
        String helpFile = "version_help.txt";

        try
        {
            // Loaded relative to this class's package; a missing resource gives a null stream,
            // which fails in the reader and lands in the catch.
            InputStream is = this.getClass().getResourceAsStream( helpFile );

            BufferedReader br = new BufferedReader( new InputStreamReader( is ) );

            while ( ( thisLine = br.readLine() ) != null )
            {
                helpM.append( thisLine );
                helpM.append( "\n" );
            }

            OLogger.println( helpM.toString() );
        }
        catch ( Exception e )
        {
            String msg = OLogger.getString( "OUI-67108", new Object[] {
                helpFile
            } );
            OLogger.println( msg );
        }
    }

    /**
     * <h3>Description:</h3> Parses Opatch.jar mentioned in oracleHome/opatch/jlib
     * to retreive OPATCH_VERSION tag from version.txt
     * @param oracleHome
     * @return opatchVersion - Opatch Version of a specified Orale Home
     */
    private static String retrieveSpecOPatchVersion( String oracleHome )
    {
        RuntimeException re = null;
        // Returned when opatch.jar is absent or empty, or has no OPATCH_VERSION line with a value
        // after the colon.
        String opatchVersion = "n/a";
        JarFile opatchJarFile = null;
        JarEntry opatchJarEntry = null;
        BufferedReader br = null;

        String opatchJarFilePath = oracleHome + File.separator + "OPatch"
                + File.separator + "jlib" + File.separator + "opatch.jar";

        try
        {
            File tmpFile = new File( opatchJarFilePath );

            if ( !tmpFile.exists() )
            {
                return opatchVersion;
            }

            opatchJarFile = new JarFile( opatchJarFilePath );

            if ( opatchJarFile.size() == 0 )
            {
                return opatchVersion;
            }

            String versionFilePath = "oracle/opatch/version.txt";
            opatchJarEntry = opatchJarFile.getJarEntry( versionFilePath );
            // If version.txt is not in the jar, the entry is null and the failure is rethrown as a
            // RuntimeException after logging OUI-67720.
            br = new BufferedReader( new InputStreamReader(
                    opatchJarFile.getInputStream( opatchJarEntry ) ) );
            String entry = null;

            while ( ( entry = br.readLine() ) != null )
            {
                if ( entry.startsWith( "OPATCH_VERSION" ) )
                {
                    // Only the second colon-separated token is kept, so
                    // "OPATCH_VERSION:11.2.0.3.4" gives "11.2.0.3.4"; text after a second colon is
                    // dropped.
                    StringTokenizer st = new StringTokenizer( entry, ":" );

                    if ( st.hasMoreTokens() )
                    {
                        st.nextToken();

                        if ( st.hasMoreTokens() )
                        {
                            opatchVersion = st.nextToken();
                            opatchVersion = opatchVersion.trim();

                            break;
                        }
                    }
                }
            }

            return opatchVersion;
        }
        catch ( Throwable t )
        {
            OLogger.error( "OUI-67720", new Object[] {
                    oracleHome, "VersionSession::retrieveSpecOPatchVersion()" } );
            re = new RuntimeException( t.getMessage() );
            re.setStackTrace( t.getStackTrace() );
            throw re;
        }
        finally
        {
            // closing the jar also closes the stream opened on its entry
            if ( opatchJarFile != null )
            {
                try
                {
                    opatchJarFile.close();
                }
                catch ( IOException e )
                {
                    // a failed close does not affect the version read
                }
            }
        }
    }

    /**
     * <h3>Description:</h3>
     * <br>
     * <pre>
     * Dumps the Oracle Homes with bad opatch versions, the
     * Oracle Homes that do not exist and the Oracle Homes
     * without OPatch into the buffer and prints it.
     * Each bucket has a header line followed by its entries:
     * Location   Version
     * Location   Version
     * ...
     *
     * The buckets are printed in the order
     * BadVersions, NonExistingOH, NoOPatch.
     * </pre>
     * @param ohDoNotExistMap
     * @param opatchDoNotExistMap
     * @param badVersionMap
     * @param ohLength
     */
    private static void printBadVersionOH( Map ohDoNotExistMap,
            Map opatchDoNotExistMap, Map badVersionMap, int ohLength )
    {
        StringBuffer buff = new StringBuffer( "" );

        try
        {
            if ( ohDoNotExistMap.size() != 0
                    || opatchDoNotExistMap.size() != 0
                    || badVersionMap.size() != 0 )
            {
                Object[] locArray1 = new Object[ ohDoNotExistMap.size() ];
                Object[] locArray2 = new Object[ opatchDoNotExistMap.size() ];
                Object[] locArray3 = new Object[ badVersionMap.size() ];
                Object[] versionArray3 = new Object[ badVersionMap.size() ];

                locArray1 = ohDoNotExistMap.keySet().toArray();
                locArray2 = opatchDoNotExistMap.keySet().toArray();
                locArray3 = badVersionMap.keySet().toArray();
                versionArray3 = badVersionMap.values().toArray();

                if ( badVersionMap.size() != 0 )
                {
                    // Sorts the versions from highest to lowest and moves the locations with them,
                    // so each row keeps its pair.
                    QuickSort( versionArray3, locArray3, 0,
                            badVersionMap.size() );
                }

                int col1 = ohLength;
                int gap1 = 5;
                // Eight is the width of "Location", so the "Version" header starts where the
                // values do. With a longest path of 20, the header gets 17 spaces and a
                // 12-character path gets 13.
                int headerGap = col1 + gap1 - 8;

                int tmpGap1;

                if ( badVersionMap.size() != 0 )
                {
                    buff.append( OLogger
                            .getString( "OUI-67730",
                                    new Object[] {
                                        version_v2c
                                    } ) );
                    buff.append( "Location" + OPatchEnv.getSpaceString( headerGap )
                            + "Version\n" );
                }

                for ( int i = 0; i < badVersionMap.size(); i++ )
                {
                    buff.append( ( String ) locArray3[ i ] );
                    // Pads to the longest path plus five; ohLength covers every listed path, so
                    // the gap is never below five.
                    tmpGap1 = col1 + gap1 - ( ( String ) locArray3[ i ] ).length();
                    buff.append( OPatchEnv.getSpaceString( tmpGap1 ) );
                    buff.append( ( String ) versionArray3[ i ] );
                    buff.append( "\n" );
                }

                if ( ohDoNotExistMap.size() != 0 )
                {
                    buff.append( OLogger.getString( "OUI-67723" ) );

                    buff.append( "Location" + OPatchEnv.getSpaceString( headerGap )
                            + "Version\n" );
                }

                for ( int i = 0; i < ohDoNotExistMap.size(); i++ )
                {
                    buff.append( ( String ) locArray1[ i ] );
                    tmpGap1 = col1 + gap1 - ( ( String ) locArray1[ i ] ).length();
                    buff.append( OPatchEnv.getSpaceString( tmpGap1 ) );
                    buff.append( "n/a" );
                    buff.append( "\n" );
                }

                if ( opatchDoNotExistMap.size() != 0 )
                {
                    buff.append( OLogger.getString( "OUI-67722" ) );

                    buff.append( "Location" + OPatchEnv.getSpaceString( headerGap )
                            + "Version\n" );
                }

                for ( int i = 0; i < opatchDoNotExistMap.size(); i++ )
                {
                    buff.append( ( String ) locArray2[ i ] );
                    tmpGap1 = col1 + gap1 - ( ( String ) locArray2[ i ] ).length();
                    buff.append( OPatchEnv.getSpaceString( tmpGap1 ) );
                    buff.append( "n/a" );
                    buff.append( "\n" );
                }

                OLogger.println( buff.toString() );
            }
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
    }

    /**
     * <h3>Description:</h3> This method sorts (using quick sort)the OPATCH version of
     * each oracle home between major release through bundle patch release.
     * @param goodVersionMap -
     * @param ohLength -
     */
    private static void sortAndPrintOPatchVersion( Map goodVersionMap, int ohLength )
    {
        StringBuffer buff = new StringBuffer(
                OLogger.getString( "OUI-67721" ) );

        // The header is built first, but with no good homes nothing is printed, header included.
        int mapSize = goodVersionMap.size();

        if ( mapSize == 0 )
        {
            return;
        }

        try
        {
            Object[] locArray = new Object[ mapSize ];
            Object[] verArray = new Object[ mapSize ];

            locArray = goodVersionMap.keySet().toArray();
            verArray = goodVersionMap.values().toArray();

            // The right bound is exclusive: the full range is 0 to mapSize.
            QuickSort( verArray, locArray, 0, mapSize );

            int col1 = ohLength;
            int gap1 = 5;
            int headerGap = col1 + gap1 - 8;
            int tmpGap1;

            buff.append( "Location" + OPatchEnv.getSpaceString( headerGap )
                    + "Version\n" );

            for ( int i = 0; i < mapSize; i++ )
            {
                buff.append( ( String ) locArray[ i ] );
                tmpGap1 = col1 + gap1 - ( ( String ) locArray[ i ] ).length();
                buff.append( OPatchEnv.getSpaceString( tmpGap1 ) );
                buff.append( ( String ) verArray[ i ] );
                buff.append( "\n" );
            }

            OLogger.println( buff.toString() );
        }
        catch ( RuntimeException e )
        {
            throw e;
        }
    }

    /**
     * <h3>Description:</h3> Sorts the decimals in pData from highest to lowest
     * based on Quick sort, moving the entries of sData along with them.
     * @param pData
     * @param sData
     * @param left
     * @param right
     */
    public static void QuickSort( Object[] pData, Object[] sData, int left,
            int right )
    {
        int i = left;
        int j = right;
        // The first element is the pivot. The scans move entries greater than it to the left and
        // smaller to the right, which gives descending order.
        String middle = ( String )pData[ left ];
        String secMiddle = ( String )sData[ left ];

        while ( true )
        {
            i++;

            // i stops below right - 1, so for a range of two the scan never compares the last
            // element; it is only placed by the final swap with left.
            if ( ! ( i < right - 1
                    && isGreaterDecimal( ( String )pData[ i ], middle ) == 1 ) )
            {
                break;
            }
        }

        while ( true )
        {
            j--;

            if ( ! ( j > left
                    && isGreaterDecimal( ( String )pData[ j ], middle ) == -1 ) )
            {
                break;
            }
        }

        while ( true )
        {
            if ( i < j )
            {
                String temp = ( String )pData[ i ];
                pData[ i ] = pData[ j ];
                pData[ j ] = temp;

                temp = ( String )sData[ i ];
                sData[ i ] = sData[ j ];
                sData[ j ] = temp;
            }
            else
            {
                // swap j with left
                pData[ left ] = pData[ j ];
                pData[ j ] = middle;

                sData[ left ] = sData[ j ];
                sData[ j ] = secMiddle;

                if ( left < j )
                {
                    QuickSort( pData, sData, left, j );
                }

                if ( right > i )
                {
                    QuickSort( pData, sData, i, right );
                }

                break;
            }

            while ( true )
            {
                i++;

                if ( ! ( i < right - 1
                        && isGreaterDecimal( ( String )pData[ i ], middle ) == 1 ) )
                {
                    break;
                }
            }

            while ( true )
            {
                j--;

                if ( ! ( j > left
                        && isGreaterDecimal( ( String )pData[ j ], middle ) == -1 ) )
                {
                    break;
                }
            }
        }
    }

    /**
     * <h3>Description:</h3> Two String Arguments, with each members of a decimal number
     * are seperated by period or dot, Number of dots as members can vary on
     * Arguments passed to this System.
     * <br>
     * <pre>
     * Returns
     * 1 - When firstDecimal > secondDecimal
     * 0 - when equal
     * -1 - firstDecimal < secondDecimal
     * </pre>
     * @param firstDecimal -
     * @param secondDecimal -
     * @return - (int) result of the comparison between two decimals.
     */
    public static int isGreaterDecimal( String firstDecimal, String secondDecimal )
    {
        // Null is treated as empty, and empty compares lower than any non-empty version.
        if ( firstDecimal == null )
        {
            firstDecimal = "";
        }

        if ( secondDecimal == null )
        {
            secondDecimal = "";
        }

        // Only whitespace is trimmed for the equality check. The split below uses the untrimmed
        // strings, so surrounding spaces enter the digit comparison.
        if ( firstDecimal.trim().equals( secondDecimal.trim() ) )
        {
            return 0;
        }
        else if ( firstDecimal.trim().equals( "" ) )
        {
            return -1;
        }
        else if ( secondDecimal.trim().equals( "" ) )
        {
            return 1;
        }
        else
        {
            String firstNo = firstDecimal;
            String secondNo = secondDecimal;
            String[] firstNoParts = firstNo.split( "\\." );
            String[] secondNoParts = secondNo.split( "\\." );

            int length = ( firstNoParts.length < secondNoParts.length ? firstNoParts.length
                    : secondNoParts.length );

            for ( int j = 0; j < length; j++ )
            {
                int x, y, xInt, yInt, firstIntLength, secondIntLength;
                String zeroStr;

                firstIntLength = firstNoParts[ j ].length();
                secondIntLength = secondNoParts[ j ].length();

                // Each field is left-padded with zeros to equal length so digits compare by place
                // value. "9" against "10" becomes "09" against "10" and gives -1.
                zeroStr = getExtraZeroes(Math.abs( firstIntLength
                        - secondIntLength ) );

                if ( firstIntLength > secondIntLength )
                {
                    secondNoParts[ j ] = zeroStr + secondNoParts[ j ];
                }
                else if ( firstIntLength < secondIntLength )
                {
                    firstNoParts[ j ] = zeroStr + firstNoParts[ j ];
                }

                for ( int i = 0; i < firstNoParts[ j ].length(); i++ )
                {
                    x = firstNoParts[ j ].charAt( i );
                    y = secondNoParts[ j ].charAt( i );

                    // Subtracting 48 turns an ASCII digit into its value. Non-digits are compared
                    // by their character codes with the same offset.
                    xInt = x - 48;
                    yInt = y - 48;

                    if ( xInt > yInt )
                    {
                        return 1;
                    }

                    if ( xInt < yInt )
                    {
                        return -1;
                    }
                }
            }

            if ( firstNoParts.length < secondNoParts.length )
            {
                return -1;
            }
            else if ( firstNoParts.length > secondNoParts.length )
            {
                return 1;
            }

            return 0;
        }
    }

    /**
     * <h3>Description:</h3>
     * @param length - number of 0's
     * @return - a string of 0's
     */
    private static String getExtraZeroes( int length )
    {
        String zeroStr = "";

        for ( int i = 0; i < length; i++ )
        {
            zeroStr = zeroStr + "0";
        }

        return zeroStr;
    }
}
