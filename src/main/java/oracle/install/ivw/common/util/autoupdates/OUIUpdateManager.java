/*
 * Connects to the update server through one of two connection classes, picked once from the
 * USE_ARU_CONNECTION system property, and downloads the updates metadata XML for the bug id and
 * version read from the installer's oraparam.ini. Parsing that metadata fills the instance state:
 * the OUI and OPatch updates, the one-offs, the install updates and the CPU updates, all collected
 * into one combined list in that order. The getters, the download-size total and the one-off apply
 * step read this state, so downloadAndParseMetadata or parseMetadata has to run first. Each parse
 * clears the previous results. Separate entry points restart the installer with the current JVM
 * options, apply an OPatch update or one-offs through an installer API session, and check whether
 * the given credentials may download patches.
 */
package oracle.install.ivw.common.util.autoupdates;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.util.PlatformInfo;
import oracle.install.commons.util.Application;
import oracle.install.ivw.common.bean.HttpProxySettings;
import oracle.install.ivw.common.bean.MyOracleSupportSettings;
import oracle.install.ivw.common.resource.AutoUpdatesErrorCode;
import oracle.install.ivw.common.resource.AutoUpdatesManagerException;
import oracle.sysman.oii.oiic.OiicAPIInstaller;
import oracle.sysman.oii.oiic.OiicAPISessionDetails;
import oracle.sysman.oii.oiic.OiicIOUIAPISession;
import oracle.sysman.oii.oiic.OiicInstallAPISession;
import oracle.sysman.oii.oiii.OiiiApplyUpdates;
import oracle.sysman.oii.oiii.OiiiInstallUpdate;
import oracle.sysman.oii.oiii.OiiiParseMetadata;
import oracle.sysman.oii.oiii.OiiiPatchMetadata;
import oracle.sysman.oii.oiii.OiiiPlaceHolderAuthenticate;
import oracle.sysman.oii.oiim.OiimARUAuthException;
import oracle.sysman.oii.oiim.OiimARUConnection;
import oracle.sysman.oii.oiim.OiimARUOrionConnection;
import oracle.sysman.oii.oiim.OiimARUPatchData;
import oracle.sysman.oii.oiim.OiimDownloadProgressStatusHolder;
import oracle.sysman.oii.oiim.OiimMOSException;
import oracle.sysman.oii.oiim.OiimMOSState;
import oracle.sysman.oii.oiim.OiimUpdatesRestart;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixIniParsingException;

import org.xml.sax.SAXException;

/**
 * This class is the implementation of UpdateManager for patch downloads and patch apply using OUI.
 */
public class OUIUpdateManager extends UpdateManager {
  /**
   * Set by parseMetadata only when the "all" install updates plus those for the home type make a
   * non-empty list. Otherwise it stays null after the parse.
   */
  private ArrayList<OiiiPatchMetadata> allInstallUpdatesList;

  /**
   * Set by parseMetadata only when the "all" one-offs plus those for the home type make a
   * non-empty list. Otherwise it is null.
   */
  private ArrayList<OiiiPatchMetadata> allOneOffsList;

  /**
   * Holds the combined list built by parseMetadata: OUI update, OPatch update, one-offs, install
   * updates, then CPU updates. getTotalDownloadSizeForAllPatches walks it.
   */
  private List<OiiiPatchMetadata> categorizedListOfPatches;

  private OiiiPatchMetadata ouiUpdate;

  /**
   * When this has a positive bug number, applyOneOffs also writes an ocm.rsp file and passes it to
   * the one-off apply call.
   */
  private OiiiPatchMetadata opatchUpdate;

  /**
   * Parser for the last parsed metadata. clearAllPatches does not reset it, so the per-home
   * lookups keep using it until the next parse replaces it.
   */
  private OiiiParseMetadata pm;

  private static final Logger logger = Logger.getLogger(OUIUpdateManager.class.getName());

  /**
   * Acts as a cache: getCPUUpdatesList builds it only while it is null, and an empty list also
   * counts as built. parseMetadata clears it first, so each parse builds it again.
   */
  private ArrayList cpuUpdates;

  /**
   * Reset to false at the start of every downloadAndParseMetadata call and set to true only when
   * that call returns normally.
   */
  private boolean hasDownloadedMetadata = false;

  /**
   * Metadata string from the last download attempt, after the CUSTOM_METADATA override. It is
   * stored before the null check, so it can be null after a failed attempt.
   */
  private String downloadedMetadata;

  /**
   * Returns true when the chosen connection class hands back a non-null connection and false when
   * it returns null. An authentication error or any other exception while connecting is rethrown
   * as MYORACLESUPPORT_CONNECTION_FAILED, so callers get no partial result. The shared connection
   * is reset first, so every call connects again with the credentials given here.
   */
  public boolean getConnection(MyOracleSupportSettings details, HttpProxySettings p)
      throws AutoUpdatesManagerException {
    String metaLinkURL;
    if (useOldConn) {
      OiimARUConnection.resetAruConnection();
      metaLinkURL = "https://updates.oracle.com";
    } else {
      OiimARUOrionConnection.resetAruConnection();
      metaLinkURL = "https://updates.oracle.com";
    }
    // The static connection getters below take no credentials, so the user id, password, server
    // location and proxy properties are registered on this object before a connection is
    // requested.
    OiiiPlaceHolderAuthenticate auth = OiiiPlaceHolderAuthenticate.getAuthObject(null);

    // Proxy host and port are cleared here. Proxy settings reach the connection only through the
    // Properties from HttpProxySettings, and an empty Properties is used when no proxy settings
    // are given.
    auth.setProxyHost(null);
    auth.setProxyPort(0);
    boolean connected = false;
    String userName = details.getUserId();
    String password = details.getPassword();
    Properties prp = new Properties();

    if (p != null) {
      prp = p.getProperties();
    }
    auth.setAuthenticateInfo(userName, password, metaLinkURL, prp);
    Object aruConnection;
    try {
      if (useOldConn) {
        aruConnection = OiimARUConnection.getAruConnection();
      } else {
        aruConnection = OiimARUOrionConnection.getAruOrionConnection();
      }
    } catch (OiimARUAuthException e) {
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED);
    } catch (Exception e) {
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED);
    }

    if (aruConnection == null) {
      connected = false;
    } else {
      connected = true;
      logger.log(Level.INFO, "Connection to metalink was successful");
    }
    logger.log(Level.FINEST, "Returning " + connected + " from OUIUpdateManager");
    return connected;
  }

  /**
   * Does the same reset, authentication and connect steps as getConnection but returns the
   * connection object itself, or null when none was made. Unlike getConnection, it leaves the auth
   * object's proxy host and port as they were.
   */
  private OiimARUConnection getConnectionObject(MyOracleSupportSettings details, HttpProxySettings p)
      throws AutoUpdatesManagerException {
    OiimARUConnection aruConn = null;
    String metaLinkURL;
    if (useOldConn) {
      OiimARUConnection.resetAruConnection();
      metaLinkURL = "https://updates.oracle.com";
    } else {
      OiimARUOrionConnection.resetAruConnection();
      metaLinkURL = "https://updates.oracle.com";
    }
    OiiiPlaceHolderAuthenticate auth = OiiiPlaceHolderAuthenticate.getAuthObject(null);

    boolean connected = false;
    String userName = details.getUserId();
    String password = details.getPassword();
    Properties prp = new Properties();

    if (p != null) {
      prp = p.getProperties();
    }
    auth.setAuthenticateInfo(userName, password, metaLinkURL, prp);

    Object aruConnection;
    try {
      if (useOldConn) {
        aruConnection = OiimARUConnection.getAruConnection();
      } else {
        aruConnection = OiimARUOrionConnection.getAruOrionConnection();
      }
    } catch (OiimARUAuthException e) {
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED);
    } catch (Exception e) {
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED);
    }

    if (aruConnection == null) {
      connected = false;
    } else {
      connected = true;
      logger.log(Level.INFO, "Connection to My Oracle Support was successful");
    }
    logger.log(Level.FINEST, "Returning " + connected + " from OUIUpdateManager");

    return (OiimARUConnection) aruConnection;
  }

  
  /**
   * Reads UPDATE_VERSION and UPDATE_BUGID from the Updates section of oraparam.ini and uses them
   * to fetch the metadata XML into destDir. It returns whatever the connection class's
   * getMetaDataXML returns. The ini file is taken from the installer startup location, unless the
   * application arguments name another one.
   */
  public String getMetadata(MyOracleSupportSettings details, HttpProxySettings p, String destDir)
      throws Exception {
    String location = null;
    if (useOldConn) {
      location = "https://updates.oracle.com";
    } else {
      location = "https://updates.oracle.com";
    }
    String paramFileLocation = System.getProperty("oracle.installer.startup_location") + File.separator
        + "oraparam.ini";

    // Scans every argument, so the last -paramFile wins. For example, the arguments "-paramFile
    // /x/oraparam.ini" make /x/oraparam.ini the file that is read.
    List<String> args = oracle.install.commons.util.Application.getInstance().getArguments();
    if (args != null && args.size() > 0) {
      Iterator<String> i = args.iterator();
      while (i.hasNext()) {
        String command = i.next();
        if ("-paramFile".equals(command)) {
          paramFileLocation = i.next();
        }
      }
    }
    String version = getOraparamValue(paramFileLocation, "Updates", "UPDATE_VERSION");
    int bug = 0;
    String bugId = getOraparamValue(paramFileLocation, "Updates", "UPDATE_BUGID");
    String dlo = null; //metadata downloaded

    // A missing or non-numeric bug id, such as "12a", fails with UPDATES_SECTION_MISSING before
    // any network call. The version is passed on without any check, even when it is null.
    if (bugId != null) {
      try {
        bug = Integer.parseInt(bugId);
      } catch (Exception e) {
        throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.UPDATES_SECTION_MISSING, e);
      }
    } else {
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.UPDATES_SECTION_MISSING);
    }

    // The connection result is only logged. The metadata fetch is attempted even when it is false.
    boolean connected = getConnection(details, p);
    logger.log(Level.FINEST, "The connection to MOS returned " + connected);
    if (useOldConn) {
      dlo = OiimARUConnection.getMetaDataXML(location, bug, version, destDir);
    } else {
      dlo = OiimARUOrionConnection.getMetaDataXML(location, bug, version, destDir);
    }
    return dlo;
  }

  // USE_ARU_CONNECTION=true switches to the older ARU connection.
  private static boolean useOldConn = false;
  static {
    // Read once when the class loads, so changing the property later has no effect. Any casing of
    // "true", such as "TRUE", selects the older connection class. An absent property or any other
    // value keeps the newer one.
    String useOldConnProperty = System.getProperty("USE_ARU_CONNECTION");
    if (useOldConnProperty != null) {
      if (useOldConnProperty.equalsIgnoreCase("true")) {
        useOldConn = true;
      }
    }
  }

  /**
   * Clears all earlier results and parses the metadata for the given ARU platform id. File, I/O
   * and XML errors all become METADATA_PARSE_FAILED. On any normal return it has rebuilt the patch
   * lists and returns true, so a false result never occurs.
   */
  public boolean parseMetadata(String metadataXML, int platform, String homeType)
      throws AutoUpdatesManagerException {
    clearAllPatches();
    logger.log(Level.FINEST, "Parsing metadata");
    pm = new OiiiParseMetadata(metadataXML);
    OiimDownloadProgressStatusHolder dpsh = new OiimDownloadProgressStatusHolder();
    boolean parsedProperly = false;
    try {
      pm.parseMetadata(platform);
    } catch (FileNotFoundException e) {
      logger.log(Level.WARNING, "FileNotFoundException Exception");
      logger.log(Level.WARNING, "The metadata xml was not downloaded properly");
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.METADATA_PARSE_FAILED);
    } catch (IOException e) {
      logger.log(Level.WARNING, "IOException Exception");
      logger.log(Level.WARNING, "The metadata xml was not downloaded properly");
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.METADATA_PARSE_FAILED);
    } catch (SAXException e) {
      logger.log(Level.WARNING, "SAXException Exception");
      logger.log(Level.WARNING, "The metadata xml was not downloaded properly");
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.METADATA_PARSE_FAILED);
    }
    parsedProperly = true;
    if (parsedProperly) {
      allOneOffsList = null;
      allInstallUpdatesList = null;

      OiiiPatchMetadata ouiPatch = pm.getOUIUpdate();
      ouiUpdate = ouiPatch;
      OiiiPatchMetadata opatch = pm.getOPatchUpdate();
      opatchUpdate = opatch;
      // The insertion order below fixes the order of the combined list: OUI, OPatch, one-offs,
      // install updates, then CPU updates.
      categorizedListOfPatches = new ArrayList();

      // add OUI and OPatch into the main patch list
      if (ouiPatch != null) {
        categorizedListOfPatches.add(ouiPatch);
      }

      if (opatch != null) {
        categorizedListOfPatches.add(opatch);
      }

      // add the oneoffs into the main list
      ArrayList<OiiiPatchMetadata> oneOffPatchesList = new ArrayList();
      // allOneOffsList was set to null just above, so this block always runs. The generic "all"
      // one-offs come before the home-specific ones, and no duplicates are removed. For example,
      // two "all" one-offs and one "db" one-off make three entries after the OUI and OPatch
      // updates.
      if (allOneOffsList == null || allOneOffsList.size() == 0) {
        List<OiiiPatchMetadata> genericOneOffsToAdd = getOneOffList("all");
        if (genericOneOffsToAdd != null && genericOneOffsToAdd.size() > 0) {
          oneOffPatchesList.addAll(genericOneOffsToAdd);
        }
        if (homeType != null && homeType.length() > 0) {
          List<OiiiPatchMetadata> shiphomeOneOffsToAdd = getOneOffList(homeType);
          if (shiphomeOneOffsToAdd != null && shiphomeOneOffsToAdd.size() > 0) {
            oneOffPatchesList.addAll(shiphomeOneOffsToAdd);
          }

        }
        // When both lookups return nothing, allOneOffsList stays null instead of becoming an empty
        // list.
        if (oneOffPatchesList != null && oneOffPatchesList.size() > 0) {
          allOneOffsList = new ArrayList<OiiiPatchMetadata>();
          allOneOffsList = oneOffPatchesList;
          categorizedListOfPatches.addAll(oneOffPatchesList);
        }
      }

      // add the install updates into the main list
      List<OiiiPatchMetadata> installUpdatesList = new ArrayList<OiiiPatchMetadata>();
      // The list was just created empty, so this block always runs. It gathers "all" install
      // updates first and then those matching the home type.
      if (installUpdatesList == null || installUpdatesList.size() == 0) {
        List<OiiiPatchMetadata> genericInstallUpdatesToAdd = getInstallUpdatesList("all");
        if (genericInstallUpdatesToAdd != null && genericInstallUpdatesToAdd.size() > 0) {
          installUpdatesList.addAll(genericInstallUpdatesToAdd);
        }
        if (homeType != null && homeType.length() > 0) {
          List<OiiiPatchMetadata> shiphomeInstallUpdatesToAdd = getInstallUpdatesList(homeType);
          if (shiphomeInstallUpdatesToAdd != null && shiphomeInstallUpdatesToAdd.size() > 0) {
            installUpdatesList.addAll(shiphomeInstallUpdatesToAdd);
          }
        }
        // The field keeps the same list object that was appended to the combined list, and it
        // stays null when nothing matched.
        if (installUpdatesList != null && installUpdatesList.size() > 0) {
          allInstallUpdatesList = new ArrayList();
          allInstallUpdatesList = (ArrayList<OiiiPatchMetadata>) installUpdatesList;
          categorizedListOfPatches.addAll(installUpdatesList);
        }
      }

      // add the cpu updates into the main list
      if (cpuUpdates == null) {
        // clearAllPatches made cpuUpdates null, so this check only skips the work when the
        // metadata gives no CPU location. An empty location leaves cpuUpdates null, so getAllCPU
        // then returns null.
        if (pm.getCPULocation() != null && pm.getCPULocation().length() > 0) //Add the CPU stuff only if url is mentioned in metadata.
        {
          cpuUpdates = getCPUUpdatesList();
          if (cpuUpdates != null && cpuUpdates.size() > 0) {
            categorizedListOfPatches.addAll(cpuUpdates);
          }
        } else {
          logger.log(Level.INFO, "CPU URL not mentioned in the metadata. Skipping CPU updates retrieval.");
        }
      }
    }
    return parsedProperly;
  }

  /**
   * Resets only the patch lists and the OUI and OPatch updates. The parser, the download flag and
   * the stored metadata string are kept.
   */
  private void clearAllPatches() {
    allInstallUpdatesList = null;
    allOneOffsList = null;
    categorizedListOfPatches = null;
    ouiUpdate = null;
    opatchUpdate = null;
    cpuUpdates = null;
  }

  
  /**
   * Turns each OiiiPatchMetadata element into its bug number as a string and silently skips
   * elements of any other type. For example, a patch with bug 123 gives "123". A null or empty
   * input gives an empty list, never null.
   */
  public List<String> getListOfBugNumbers(List patches) {
    Object m = null;
    List<String> bugNumbers = new ArrayList<String>();
    if (patches != null && patches.size() > 0) {
      for (Iterator it = patches.iterator(); it.hasNext();) {
        m = it.next();
        if (m instanceof OiiiPatchMetadata) {
          bugNumbers.add(((OiiiPatchMetadata) m).getPatchBugNumber() + "");
        }
      }
    }
    return bugNumbers;
  }

  
  public String getDownloadedMetadata() {
    return downloadedMetadata;
  }

  
  public boolean hasDownloadHappened() {
    return hasDownloadedMetadata;
  }

  
  /**
   * Fetches the metadata, applies the override and parses it. The method either returns true or
   * throws. UPDATES_SECTION_MISSING keeps its own code. Every other AutoUpdatesManagerException,
   * including METADATA_PARSE_FAILED from parsing, and every other exception become
   * FAILURE_IN_UPDATES_RETRIEVAL.
   */
  public boolean downloadAndParseMetadata(MyOracleSupportSettings details, HttpProxySettings p, String destDir)
      throws AutoUpdatesManagerException {
    boolean succeeded = false;
    hasDownloadedMetadata = false;
    try {
      String metadata = getMetadata(details, p, destDir);
      // The CUSTOM_METADATA system property overrides the downloaded metadata.
      metadata = System.getProperty("CUSTOM_METADATA", metadata);
      int platform = PlatformInfo.getInstance().getARUId();
      downloadedMetadata = metadata;
      if (metadata == null) {
        throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL);
      }
      Application application = Application.getInstance();
      OiiiInstallUpdate.removeARUXMLsAfterDownload(false);
      boolean parsedProperly;
      // A null home type limits the one-off and install update lists to the "all" entries.
      String homeType = application.getString("AutoUpdates.hometypeTag.name", null);
      try {
        parsedProperly = parseMetadata(metadata, platform, homeType);
      } catch (AutoUpdatesManagerException e) {
        succeeded = false;
        logger.log(Level.SEVERE, "The metadata xml was not parsed properly", e);
        throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.METADATA_PARSE_FAILED);
      }
      if (!parsedProperly) {
        throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.METADATA_PARSE_FAILED);
      }
      succeeded = parsedProperly;
    } catch (AutoUpdatesManagerException e) {
      succeeded = false;

      // This check needs the error codes to stay distinct, because only UPDATES_SECTION_MISSING is
      // passed through with its own code.
      if (e.getErrorInfo().getErrorCode() == AutoUpdatesErrorCode.UPDATES_SECTION_MISSING) {
        logger.log(Level.SEVERE, "The oraparam file is not having the updates information", e);
        throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.UPDATES_SECTION_MISSING, e);

      } else {
        throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL, e);
      }
    } catch (Exception e) {
      succeeded = false;
      logger.log(Level.SEVERE, "The metadata xml was not downloaded properly", e);
      throw new AutoUpdatesManagerException(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL);
    }
    if (succeeded) {
      hasDownloadedMetadata = true;
      logger.log(Level.FINEST, "Metadata downloaded successfully");
    }
    return succeeded;
  }

  
  /**
   * Read and parse errors are only printed. The lookup still runs on whatever the ini object
   * holds, so callers must handle whatever value comes back, including null.
   */
  public String getOraparamValue(String paramFileLocation, String sectionName, String key) {
    logger.log(Level.FINEST, "UpdateManager: Loading " + paramFileLocation);
    OiixIniFile oIniFile = new OiixIniFile(paramFileLocation);
    String value = null;
    try {
      oIniFile.readFile();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (OiixIniParsingException e) {
      e.printStackTrace();
    }
    logger.log(Level.INFO, "UpdateManager: retrieving value for key: " + key);
    value = oIniFile.getValue(sectionName, key);
    logger.log(Level.INFO, "UpdateManager: retrieving value for key: " + key + " value: " + value);
    return value;
  }
  
  
  public ArrayList<OiiiPatchMetadata> getInstallUpdates() {
    return allInstallUpdatesList;
  }

  
  public ArrayList<OiiiPatchMetadata> getOneOffList() {
    return allOneOffsList;
  }

  
  /**
   * Before any parse the parser is null, so this falls back to the cached list, which is null
   * until a parse fills it.
   */
  public ArrayList<OiiiPatchMetadata> getOneOffList(String homeType) {
    if (pm != null) {
      return pm.getApplicableOneoffList(homeType);
    }
    return getOneOffList(); //Return generic list.
  }

  
  /**
   * Keeps only the install updates whose home tag equals the given home, ignoring case, so "ALL"
   * matches "all". Before any parse, or when the parser gives no list, it returns the cached
   * allInstallUpdatesList instead.
   */
  public ArrayList getInstallUpdatesList(String home) {
    if (pm != null) {
      ArrayList ret = pm.getInstallUpdates();
      if (ret != null) {
        int sz = ret.size();
        ArrayList installUpdatesPerHome = new ArrayList(sz);
        for (int i = 0; i < sz; i++) {
          OiiiPatchMetadata metadata = (OiiiPatchMetadata) ret.get(i);
          if (metadata.getHomeTag().equalsIgnoreCase(home)) {
            installUpdatesPerHome.add(metadata);

          }
        }
        return installUpdatesPerHome;
      }

    }
    return getInstallUpdates(); //if the returned list is null, return generic list.
  }

  
  public OiiiPatchMetadata getOUIUpdate() {
    return ouiUpdate;
  }

  
  public OiiiPatchMetadata getOPatchUpdate() {
    return opatchUpdate;
  }

  
  /**
   * Gives false before any metadata has been parsed. After that it takes the restart flag from the
   * parsed metadata.
   */
  public boolean getRestartInstall() {
    boolean requiresRestart = false;
    if (pm != null) {
      requiresRestart = pm.getRestartInstall();
    }
    return requiresRestart;
  }

  
  public List getListOfUpdatesSelected() {
    return categorizedListOfPatches;
  }

  
  /**
   * Sums the sizes of the patch data that the connection class returns for each entry of the
   * combined list. A parse must have run first, because that list is dereferenced. Each patch
   * connects again, twice: once in getConnection and once in getConnectionObject. When one patch
   * fails, the exception is logged and that patch adds 0. For example, data sizes of 100, 250 and
   * 50 give 400.
   */
  public long getTotalDownloadSizeForAllPatches(MyOracleSupportSettings details, HttpProxySettings proxyDet) {
    //Total size
    List allUpdates = getListOfUpdatesSelected();
    int size = allUpdates.size();
    long totalBytes = 0;
    ArrayList patchUrls = new ArrayList();
    for (int i = 0; i < size; i++) {
      OiiiPatchMetadata bid = (OiiiPatchMetadata) allUpdates.get(i);

      ArrayList patchDataList = null;
      try {
        if (getConnection(details, proxyDet)) {
          OiimARUConnection aruConn = getConnectionObject(details, proxyDet);
          if (useOldConn) {
            patchDataList = OiimARUConnection.download(aruConn, bid);
          } else {
            patchDataList = OiimARUOrionConnection.download(aruConn, bid);
          }
        }

        //get patchUrls
        int size_patchData = patchDataList == null ? 0 : patchDataList.size();
        for (int j = 0; j < size_patchData; j++) {
          OiimARUPatchData pd = (OiimARUPatchData) patchDataList.get(j);
          patchUrls.add(pd.getPatchUrl());
          totalBytes += pd.getSize();
        }
        logger.log(Level.FINEST, "The total download size of all the patches is :" + totalBytes);
      } catch (Exception e) {
        logger.log(Level.WARNING, "Could not get connection to MOS, hence not able to get total download size", e);
      }
    }
    return totalBytes;
  }

  
  public ArrayList getAllCPU() {
    return cpuUpdates;
  }

  
  /**
   * Builds the CPU update list once and caches it, even when it ends up empty. Later calls return
   * the cache until clearAllPatches or setCPUUpdatesList replaces it. Any exception is logged and
   * the entries collected so far are returned.
   */
  public ArrayList getCPUUpdatesList()
  {
    if (cpuUpdates == null) {
      cpuUpdates = new ArrayList();

      List componentList = new ArrayList();
      // Get the location of the source directory.
      String sourceLoc = new File(new File(System.getProperty("oracle.installer.startup_location")).getParent(),
          "stage").getAbsolutePath();

      try {
        // Get tag name from application
        oracle.install.commons.util.Application application = oracle.install.commons.util.Application.getInstance();
        String topLevelComponent = application.getString("AutoUpdates.hometypeTag.name", null);
        // Only the home types db, crs, client and demos, in any casing, pick a component set. Any
        // other value leaves the component list empty, so no CPU lookup happens.
        if (topLevelComponent != null) {
          if (topLevelComponent.equalsIgnoreCase("db"))
          {
            componentList = OiiiInstallUpdate.getCompsToInstall("oracle.server", "EE", sourceLoc);
            logger.log(Level.INFO, "No of components in db install : " + componentList.size());
          } else if (topLevelComponent.equalsIgnoreCase("crs"))
          {
            componentList = OiiiInstallUpdate.getCompsToInstall("oracle.crs", "Complete", sourceLoc);
            logger.log(Level.INFO, "No of components in crs install : " + componentList.size());

          } else if (topLevelComponent.equalsIgnoreCase("client"))
          {
            componentList = OiiiInstallUpdate.getCompsToInstall("oracle.client", "Administrator", sourceLoc);
            // The Administrator list is copied before the Custom components are added, so the list
            // returned by getCompsToInstall is not changed here. Components that are in both sets
            // show up twice.
            List clientCompList = new ArrayList(componentList);
            List customCompList = OiiiInstallUpdate.getCompsToInstall("oracle.client", "Custom", sourceLoc);
            clientCompList.addAll(customCompList);
            componentList = clientCompList;
            logger.log(Level.INFO, "No of components in client install : " + componentList.size());

          } else if (topLevelComponent.equalsIgnoreCase("demos"))
          {
            componentList = OiiiInstallUpdate.getCompsToInstall("oracle.companionCD.db", "DB", sourceLoc);
            logger.log(Level.INFO, "No of components in demos install : " + componentList.size());
          }

          if (componentList != null && componentList.size() > 0) {

            logger.log(Level.INFO, "Checking for CPU updates..");

            int platform = PlatformInfo.getInstance().getARUId();
            List cpuPatches = OiiiInstallUpdate.getApplicableCPUList(componentList, platform);

            if (cpuPatches != null && cpuPatches.size() > 0) {
              Object d = null;
              for (Iterator it = cpuPatches.iterator(); it.hasNext();) {
                d = it.next();
                // Each CPU patch is marked with type "cpus" and given the display name, so it can
                // be told apart from the other patches in the combined list.
                if (d instanceof OiiiPatchMetadata) {
                  ((OiiiPatchMetadata) d).setType("cpus");
                  ((OiiiPatchMetadata) d).setDesc(OiiiInstallUpdate.getDisplayName());
                  cpuUpdates.add(d);
                }
              }
            }
            logger.log(Level.INFO, "No of CPU updates found: " + cpuUpdates.size());
          }
        }
      } catch (Exception e) {
        logger.log(Level.WARNING, "Error while retrieving the list of CPU updates", e);
      }
    }
    return cpuUpdates;
  }

  
  /**
   * Collects the JVM options for the restarted installer and asks the restart API to relaunch it
   * with the download location, param file and OUI and OPatch bug ids. It then calls the
   * application restart whatever that API returned.
   */
  public boolean doRestart(String[] args, String downloadLoc, String paramFile, int ouiBugID, int OPatchBugID) {
    List<String> jvmArgsFromCmdLine = new ArrayList<String>();
    //prereqUpdateFilesLoc
    String prereqLoc = UpdatesHelper.getInstance().getPrereqUpdateDir(downloadLoc) + File.separator
        + "cvu_prereq.xml";

    //Use the downloaded prereq xml only if none was passed on the command line
    String cmdLinePrereq = System.getProperty("oracle.install.cvu.prereq_xml_loc");
    // The downloaded prereq XML is added only when it exists and no location property is set. A
    // location that was given as a -D option is still carried over by the JVM option copy below.
    if (cmdLinePrereq == null || cmdLinePrereq.length() == 0) {
      if (prereqLoc != null && prereqLoc.length() > 0 && (new File(prereqLoc)).exists()) {
        jvmArgsFromCmdLine.add("-Doracle.install.cvu.prereq_xml_loc=" + prereqLoc);
      }
    }

    RuntimeMXBean RuntimemxBean = ManagementFactory.getRuntimeMXBean();
    List<String> jvmArgs = RuntimemxBean.getInputArguments();
    if (jvmArgs != null && jvmArgs.size() > 0) {
      for (String s : jvmArgs) {
        // Only -D and -X options are copied. For example, -Xmx512m is kept and -verbose:gc is
        // dropped.
        if (s != null && (s.startsWith("-D") || s.startsWith("-X"))) {
          jvmArgsFromCmdLine.add(s);
          logger.log(Level.INFO, "JVM ARG:" + s);
        }
      }
    }
    OiimUpdatesRestart oiRestartInstall = new OiimUpdatesRestart();
    boolean val = oiRestartInstall.restartOUI(args, downloadLoc, paramFile, ouiBugID, OPatchBugID,
        new ArrayList<String>(jvmArgsFromCmdLine));
    logger.log(Level.INFO, "Returned " + val + " from the OUI restart api");
    oracle.install.commons.util.Application.getInstance().restart(); 
    return val;
  }

  
  public void setCPUUpdatesList(ArrayList cpuUpdates) {
    this.cpuUpdates = cpuUpdates;
  }

  
  /**
   * Takes the Oracle home from the ORACLE_HOME session entry. A failed OPatch update is logged and
   * reported through the return value, not thrown.
   */
  public boolean applyOPatch(HashMap sessionHashMap, String downloadLoc, int opatchBugID) {
    String homeLoc = (String) sessionHashMap.get("ORACLE_HOME");
    logger.log(Level.INFO, "Applying opatch on home " + homeLoc);
    boolean val = OiiiApplyUpdates.updateOPatch(homeLoc, downloadLoc, opatchBugID);
    if (!val) {
      logger.log(Level.SEVERE, "OPatch update application failed");
    }
    logger.log(Level.INFO, "Returned " + val + " from apply opatch API");
    return val;
  }

  
  public List<String> getAllCPURequiredXmls() {
    return OiiiInstallUpdate.getAllCPURequiredXmls();
  }

  
  /**
   * Drops any existing API installer instance and sets up a new install environment whose oui
   * location and startup location both point at the home's oui directory. It then registers a
   * session from a copy of the session map and runs the one-off apply on that session. Returns
   * true only when the apply call succeeds. A null session map or a failed session setup gives
   * false.
   */
  public boolean applyOneOffs(HashMap sessionHashMap, String downloadLoc, ArrayList oneOffPatchList) {
    
    boolean applied = false;

    String scratchPathLoc = System.getProperty("oracle.installer.scratchPath");
    
      OiicAPIInstaller mInstaller = OiicAPIInstaller.getAPIInstallerInstance();
      mInstaller.disposeInstance();
    
      Properties prop = new Properties();
      // An empty or null download location falls back to the scratch path, so the patches are then
      // looked for there.
      if (downloadLoc == null || downloadLoc.length() == 0)
        downloadLoc = System.getProperty("oracle.installer.scratchPath");

      if (sessionHashMap != null)
      {
        String oracleHome = (String) sessionHashMap.get("ORACLE_HOME");     
          
        prop.put("oracle.installer.scratchPath", scratchPathLoc);
        prop.put("oracle.installer.oui_loc", new File(oracleHome, "oui").getAbsolutePath());
        prop.put("oracle.installer.startup_location", new File(oracleHome, "oui").getAbsolutePath());
        
        OiicInstallAPISession installSession;
        try {
          mInstaller = OiicAPIInstaller.getAPIInstallerInstance();
          mInstaller.initInstallEnvironment(prop , true , 1);
          
          List sessionList = new ArrayList();

          HashMap sessionVar = new HashMap();
          // The session gets its own map, so the caller's map is not changed by session
          // registration.
          sessionVar.putAll(sessionHashMap);
         
          sessionList.add(new OiicAPISessionDetails(null, null, sessionVar, null));
          mInstaller.registerInstallAPISession(sessionList);        
          OiicIOUIAPISession session = mInstaller.initOUIAPISession();
          installSession = (OiicInstallAPISession) session;
          logger.log(Level.FINEST,  "Session created before applying oneoffs: " + installSession );
          
          logger.log(Level.FINEST, " REMOTE_NODES value: ");
          // The remote node list is only logged here and is expected to be a String array under
          // REMOTE_NODES.
          String nodes[] = (String[]) sessionHashMap.get("REMOTE_NODES");
          if ( nodes != null )
          {
            for ( String n : nodes )
            {
              logger.log(Level.FINEST,  "Remote node: " + n);
            }
          }
          
          // Releasing the reader lock, after the session is retrieved, so that
          //  it will not cause problems in reusing the session object
          //  returned by the API
          installSession.releaseReaderLock();
        } catch (Exception e) {
          // Session setup failures are logged and stop the method with false before any one-off is
          // applied.
          logger.log(Level.SEVERE, "Error occurred while creating a installer session for applying one-offs :" + e.getCause());
          return applied;
        }
        
        OiiiApplyUpdates updatesCall = new OiiiApplyUpdates(installSession);
        List<String> args = new ArrayList<String>();
        // On non-Windows platforms the inventory pointer file in the Oracle home is passed
        // explicitly as -invPtrLoc.
        if (!PlatformInfo.getInstance().isWindows()) {
          String invLoc = "-invPtrLoc " + oracleHome + File.separator + "oraInst.loc";
          args.add(invLoc);
        }
        //Update ocm rsp if opatch is being applied..
        if (opatchUpdate != null && opatchUpdate.getPatchBugNumber() > 0) {
          // This depends on opatchUpdate from the last parse. The ocm.rsp file is created empty,
          // replacing any existing one, under the home's OPatch directory. If it cannot be
          // written, the error is logged and the -ocmrf option is left out.
          try {
            String ocmResponseFile = oracleHome + File.separator + "OPatch" + File.separator + "ocm.rsp";
            BufferedWriter writer = new BufferedWriter(new FileWriter(ocmResponseFile));
            writer.close();
            String ocmRspArg = "-ocmrf " + new File(ocmResponseFile).getAbsolutePath();
            args.add(ocmRspArg);
          } catch (IOException e) {
            logger.log(Level.INFO, "Unable to create ocm.rsp file", e);
          }
        }
        // The same download location is passed as both of the first two arguments, and the extra
        // options go in as a String array.
        if (updatesCall.applyOneOffs(downloadLoc, downloadLoc, oracleHome, oneOffPatchList, args.toArray(new String[0])))
        {
          applied = true;
        } else {
          applied = false;
        }
        
        //Dispose will invalidate all the sessions and their corresponding
        //Log files will be released. So releasing the reader lock should
        // be done before this.
      
        installSession.dispose();
      }


    return applied;

    
    
  }
  
  
  /**
   * Connects through getConnectionObject and checks the patch download privilege only when the
   * connection is an OiimARUOrionConnection. With the older connection class the answer is always
   * false. Connection failures and errors from the support service are logged and also give false.
   */
  public boolean hasDownloadPrivileges (MyOracleSupportSettings mosSettings, HttpProxySettings proxyDetails){
    boolean dwldPrivileges=false;
    String userName = mosSettings.getUserId();
    String password = mosSettings.getPassword();
    try{
      OiimARUConnection aruConn=getConnectionObject(mosSettings,proxyDetails);
      if(aruConn!=null && aruConn instanceof OiimARUOrionConnection){
        OiimMOSState mosState=((OiimARUOrionConnection) aruConn).createMOSState(userName, password);
        boolean pdPrivileges= OiimARUOrionConnection.hasPatchDownloadPrivilege(mosState);
        logger.log(Level.FINEST, "Credentials provided has download privileges:" + pdPrivileges);
        if(pdPrivileges){
          dwldPrivileges=true;
        }
      }
    }catch(AutoUpdatesManagerException e){ 
      logger.log(Level.FINEST, "Exception while connecting to My Oracle Support using OiimARUOrionConnection",e);
      return false;
    }catch(OiimMOSException e2){
      logger.log(Level.FINEST, "Exception occurred while trying to check for download privileges"+e2);
      return false;
    }
    logger.log(Level.FINEST, "Credentials provided has download privileges:" + dwldPrivileges);
    return dwldPrivileges;
    
  }
}
