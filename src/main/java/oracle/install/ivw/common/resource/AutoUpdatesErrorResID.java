/*
 * Supplies the base English texts of the update errors. The texts are looked up by keys that
 * ResourceKey derives from an error code and a part, either value, cause or action, so one code
 * can have up to three texts.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * Base (English) texts of the software updates errors this installer raises: value, cause, action.
 */
public class AutoUpdatesErrorResID extends ListResourceBundle {

  /**
   * Each row pairs a key with its text. Six codes have all three parts, and
   * UPDATES_SECTION_MISSING has a value only. Under standard ResourceBundle lookup, a key that is
   * not here falls through to a parent bundle if one is set, and otherwise getString throws
   * MissingResourceException. A new text therefore needs its row here, built with the same
   * ResourceKey call that reads it.
   */
  private static final Object[][] contents = {
    { ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED), "Could not connect to the update server." },
    { ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED), "The credentials may be wrong, or the update server cannot be reached." },
    { ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED), "Check the update server user name and password, the proxy settings and the network." },
    { ResourceKey.value(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES), "The update server account has no right to download updates." },
    { ResourceKey.cause(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES), "The account given may look for updates but not download them." },
    { ResourceKey.action(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES), "Give the credentials of an account that may download updates." },
    { ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY), "No location was given for the software updates." },
    { ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY), "The updates location must not be empty." },
    { ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY), "Give the folder the updates are downloaded to, or were downloaded to before." },
    { ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID), "No software updates were found in the location given." },
    { ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID), "The location does not hold downloaded updates in the layout the installer expects." },
    { ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID), "Give the folder a previous download of the updates was made to." },
    { ResourceKey.value(AutoUpdatesErrorCode.METADATA_PARSE_FAILED), "The details of the software updates could not be read." },
    { ResourceKey.cause(AutoUpdatesErrorCode.METADATA_PARSE_FAILED), "The metadata of the updates is missing or not in the expected format." },
    { ResourceKey.action(AutoUpdatesErrorCode.METADATA_PARSE_FAILED), "See the log of this session." },
    { ResourceKey.value(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL), "The software updates could not be retrieved from the update server." },
    { ResourceKey.cause(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL), "The update server has no updates for this installer, or the network or proxy failed." },
    { ResourceKey.action(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL), "Check the network and the proxy settings; see the log of this session." },
    { ResourceKey.value(AutoUpdatesErrorCode.UPDATES_SECTION_MISSING), "The installer does not say which updates apply to it (no [Updates] section in oraparam.ini)." },
  };

  /**
   * ListResourceBundle calls this when a key is first looked up and copies the rows into its own
   * table, so editing the array after that first lookup has no effect on that bundle.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
