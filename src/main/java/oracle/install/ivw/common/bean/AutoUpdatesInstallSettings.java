/*
 * Holds the installer's software-update choices as a mutable property holder: the download mode, a
 * local patch directory, nested support-login and proxy settings, and an apply flag. Four getters
 * carry a PropertyDef key, and the setters only store the value they are given, with no checks.
 */
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.commons.util.Bean;
import oracle.install.ivw.common.resource.PatchDownloadType;

@BeanDef("AutoUpdatesInstallSettings")
public class AutoUpdatesInstallSettings extends Bean {
   
    private String patchDownloadLocation;
    private PatchDownloadType downloadType;
    private MyOracleSupportSettings myoracleSupportDetails;
    private HttpProxySettings httpProxySettings;
    /**
     * Unlike the other fields, its accessor has no PropertyDef key, and it reads false until
     * setApplyUpdates is called.
     */
    private boolean applyUpdates;

    /**
     * Leaves every field at its Java default (null for the references, false for applyUpdates), so
     * each getter can return null before its setter runs.
     */
    public AutoUpdatesInstallSettings() {
    }


    @PropertyDef("oracle_install_autoupdates_myOracleSupportCredentials")
    public MyOracleSupportSettings getMyoracleSupportDetails(){
        return myoracleSupportDetails;
    }

    public void setMyoracleSupportDetails(MyOracleSupportSettings myoracleSupportDetails) {
        this.myoracleSupportDetails = myoracleSupportDetails;
    }

    @PropertyDef("oracle_install_autoupdates_httpProxySettings")
    public HttpProxySettings getHttpProxySettings() {
        return httpProxySettings;
    }

    public void setHttpProxySettings(HttpProxySettings httpProxySettings) {
        this.httpProxySettings = httpProxySettings;
    }
    
    /**
     * Only this property and downloadType are declared with persist = true; the credential and
     * proxy objects are not.
     */
    @PropertyDef(value = "oracle_install_autoupdates_downloadLoc", persist = true)
    public String getPatchDownloadLocation() {
        return patchDownloadLocation;
    }

    public void setPatchDownloadLocation(String patchDownloadLocation) {
        this.patchDownloadLocation = patchDownloadLocation;
    }
    
    @PropertyDef(value = "oracle_install_autoupdates_option", persist = true)
    public PatchDownloadType getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(PatchDownloadType downloadType) {
        this.downloadType = downloadType;
    }
    
    public void setApplyUpdates(boolean applyUpdates) {
        this.applyUpdates = applyUpdates;
    }
    
    public boolean isApplyUpdates() {
        return applyUpdates;
    }

}
