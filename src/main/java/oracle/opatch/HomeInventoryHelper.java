/*
 * Saves a patch's metadata into a per-patch location derived from the Oracle Home and patch ID,
 * removes that saved copy again, and builds a OneOffEntry from a patch ID. Saving mirrors the
 * patch's etc/config and jlib layout under the destination root. It creates the directories first,
 * then copies the metadata files that exist and regenerates actions.xml from the PatchObject's
 * actions. Removal resolves the same layout through PatchObject path helpers and deletes files
 * before their directories. The methods are static and share no state.
 */
package oracle.opatch;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class HomeInventoryHelper {

    /**
     * This method is used to save a staging copy of the patch metadata and store that
     * in the oracle inventory.
     *
     * @param oracleHomePath Home to check for the patch
     * @param patchObject the PatchObject we are saving away with the inventory.
     */
    protected static void savePatchMetaFileToInventory(String oracleHomePath,
                                                     PatchObject patchObject)
        throws RuntimeException
    {
        // patchLoc is the root of the unpacked patch; every source path below is built from it,
        // and every destination path from ohPatchLocToSave.
        String patchID = patchObject.getPatchID();
        String patchLoc = patchObject.getPatchLocation();
        boolean cont = true;

        StringBuffer buff = new StringBuffer("ApplySession::savePatchMetaFileToInventory()");
        OLogger.debug(buff);

        // Destination root for this patch's saved metadata; the directories created below all hang
        // from it.
        String ohPatchLocToSave = OPatchEnv.getPatchFilemapInfoLoc(
                        oracleHomePath, patchID);

        patchObject.getPatchLocation();

        // Destination layout: root/etc/config holds actions, composite, inventory, deploy,
        // sequence and em XML files, and root/jlib holds oext.jar.
        StringBuffer etcConfig = new StringBuffer(ohPatchLocToSave);
        etcConfig.append(File.separator);
        etcConfig.append("etc");
        etcConfig.append(File.separator);
        etcConfig.append("config");

        StringBuffer ohActionLoc
                 = new StringBuffer(etcConfig.toString());
        ohActionLoc.append(File.separator);
        ohActionLoc.append("actions.xml");

        StringBuffer ohCompositeLoc
                 = new StringBuffer(etcConfig.toString());
        ohCompositeLoc.append(File.separator);
        ohCompositeLoc.append("composite.xml");

        StringBuffer ohInventoryLoc
                 = new StringBuffer(etcConfig.toString());
        ohInventoryLoc.append(File.separator);
        ohInventoryLoc.append("inventory.xml");

        StringBuffer ohDeployLoc
        = new StringBuffer(etcConfig.toString());
        ohDeployLoc.append(File.separator);
        ohDeployLoc.append("deploy.xml");

        StringBuffer ohInterviewLoc
        = new StringBuffer(etcConfig.toString());
        ohInterviewLoc.append(File.separator);
        ohInterviewLoc.append("sequence.xml");

        StringBuffer ohEmLoc
        = new StringBuffer(etcConfig.toString());
        ohEmLoc.append(File.separator);
        ohEmLoc.append("em.xml");

        StringBuffer jlibDir = new StringBuffer(ohPatchLocToSave);
        jlibDir.append(File.separator);
        jlibDir.append("jlib");

        StringBuffer ohOextJar  = new StringBuffer(jlibDir.toString());
        ohOextJar.append(File.separator);
        ohOextJar.append("oext.jar");

        File patchLocFile = new File(ohPatchLocToSave);

        // Source paths use the same relative layout under patchLoc; for example /p/123 gives
        // /p/123/etc/config/inventory.xml. No source path is built for actions.xml because that
        // file is regenerated from patchObject further down.
        StringBuffer patchEtcConfig = new StringBuffer(patchLoc);
        patchEtcConfig.append(File.separator);
        patchEtcConfig.append("etc");
        patchEtcConfig.append(File.separator);
        patchEtcConfig.append("config");

        StringBuffer patchActionLoc
                 = new StringBuffer(patchEtcConfig.toString());
        patchActionLoc.append(File.separator);
        patchActionLoc.append("actions.xml");

        StringBuffer patchCompositeLoc
                 = new StringBuffer(patchEtcConfig.toString());
        patchCompositeLoc.append(File.separator);
        patchCompositeLoc.append("composite.xml");

        StringBuffer patchInventoryLoc
                 = new StringBuffer(patchEtcConfig.toString());
        patchInventoryLoc.append(File.separator);
        patchInventoryLoc.append("inventory.xml");

        StringBuffer patchDeployLoc
        = new StringBuffer(patchEtcConfig.toString());
        patchDeployLoc.append(File.separator);
        patchDeployLoc.append("deploy.xml");

        StringBuffer patchInterviewLoc
        = new StringBuffer(patchEtcConfig.toString());
        patchInterviewLoc.append(File.separator);
        patchInterviewLoc.append("sequence.xml");


        StringBuffer patchOextJarFileLoc = new StringBuffer(patchLoc);
        patchOextJarFileLoc.append(File.separator);
        patchOextJarFileLoc.append("jlib");
        patchOextJarFileLoc.append(File.separator);
        patchOextJarFileLoc.append("oext.jar");

        StringBuffer patchEmXmlLoc
        = new StringBuffer(patchEtcConfig.toString());        
        patchEmXmlLoc.append(File.separator);
        patchEmXmlLoc.append("em.xml");                                  

        boolean ok = true;

        // Directories are made before any copy. A failed mkdirs sets error code 117 and throws
        // before anything is written. mkdirs also creates missing parents, so making etc/config
        // also makes etc.
        if (!patchLocFile.exists())
        {
            ok=patchLocFile.mkdirs();
            if (!ok)
            {
                OPatchStateManagerFactory.getInstance().setErrorCode(117);
                throw new RuntimeException("GenericInventory::savePatch() "+
                        "cannot copy patch object to "+ohPatchLocToSave);
            }
        }

        patchLocFile = new File(etcConfig.toString());
        if (!patchLocFile.exists())
        {
            ok=patchLocFile.mkdirs();
            if (!ok)
            {
                OPatchStateManagerFactory.getInstance().setErrorCode(117);
                throw new RuntimeException("GenericInventory::savePatch() "+
                        "cannot copy patch object to "+ohPatchLocToSave);
            }
        }

        // jlib is created even when the patch has no oext.jar, so the saved layout always has this
        // directory.
        patchLocFile = new File(jlibDir.toString());
        if (!patchLocFile.exists())
        {
            {
                ok=patchLocFile.mkdirs();
                if (!ok)
                {
                    OPatchStateManagerFactory.getInstance().setErrorCode(117);
                    throw new RuntimeException("GenericInventory::savePatch() "+
                            "cannot copy patch object to "+ohPatchLocToSave);
                }
            }

        }

        String srcInv = patchInventoryLoc.toString();
        String dstInv = ohInventoryLoc.toString();
        File srcInvFile = new File(srcInv);
        File dstInvFile = new File(dstInv);

        String srcDeploy = patchDeployLoc.toString();
        String dstDeploy = ohDeployLoc.toString();
        File srcDeployFile = new File(srcDeploy);
        File dstDeployFile = new File(dstDeploy);

        String srcInterview = patchInterviewLoc.toString();
        String dstInterview = ohInterviewLoc.toString();
        File srcInterviewFile = new File(srcInterview);
        File dstInterviewFile = new File(dstInterview);

        String dstAct = ohActionLoc.toString();
        File dstActFile = new File(dstAct);

        String srcComposite = patchCompositeLoc.toString();
        String dstComposite = ohCompositeLoc.toString();
        File srcCompositeFile = new File(srcComposite);
        File dstCompositeFile = new File(dstComposite);
        
        File ohEmLocFile = new File(ohEmLoc.toString());
        File patchEmLocFile = new File(patchEmXmlLoc.toString());        
        
        String srcOext = patchOextJarFileLoc.toString();
        String dstOext = ohOextJar.toString();

        File srcOextFile = new File(srcOext);
        File dstOextFile = new File(dstOext);



        //need to check its present in both inventory and without
        // inventory
        if (!srcInvFile.exists())
        {
            // Fallback source name without the .xml extension, etc/config/inventory; the
            // destination keeps the name inventory.xml either way.
            patchInventoryLoc
                     = new StringBuffer(patchEtcConfig.toString());
            patchInventoryLoc.append(File.separator);
            patchInventoryLoc.append("inventory");

            srcInv = patchInventoryLoc.toString();
            srcInvFile = new File(srcInv);
        }

        try{
        // Inventory is the only file copied without an existence check; composite, deploy,
        // sequence and em files are copied only when the patch has them.
        SystemCall.copyFile(srcInvFile,dstInvFile);

        if (srcCompositeFile.exists())
        {
            SystemCall.copyFile(srcCompositeFile,dstCompositeFile);
        }

        if (srcDeployFile.exists())
        {
            SystemCall.copyFile(srcDeployFile,dstDeployFile);
        }

        if (srcInterviewFile.exists())
        {
            SystemCall.copyFile(srcInterviewFile,dstInterviewFile);
        }
        
        if (patchEmLocFile.exists())
        {
            SystemCall.copyFile(patchEmLocFile, ohEmLocFile);
        }

        // actions.xml is not copied. The PatchObject's actions are serialized to an XML string,
        // parsed into a DOM, and written back out through a Transformer to the destination. Any
        // parse or write error is rethrown as a RuntimeException with the cause attached.
        String actionsXML = patchObject.actionsToXML();
        StringReader actionsReader = new StringReader(actionsXML);
        Document actionsDoc = null;
        try
        {
            DocumentBuilderFactory factory
                                       = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder
                                = factory.newDocumentBuilder();
            actionsDoc = builder.parse(new InputSource(actionsReader));
            // The writer is opened only after parsing succeeds, so malformed actions XML throws
            // before an existing actions.xml is truncated.
            FileWriter actionsWriter = new FileWriter(dstActFile);
            try
            {
                StreamResult xmlStream = new StreamResult(actionsWriter);
                DOMSource source =
                                    new DOMSource(actionsDoc);
                Transformer t
                                    = TransformerFactory.newInstance().newTransformer();
                // The encoding is set on the transformer before transform writes any output, so it
                // applies to the whole file.
                OPatchSessionHelper.setFileEncodingValue(t, dstAct);
                t.transform(source, xmlStream);
            }
            finally
            {
                // Closing in finally releases the file handle even when transform throws.
                actionsWriter.close();
            }
        }
        catch (Exception e)
        {
            RuntimeException re = new RuntimeException(e);
            throw re;
        }

        // oext.jar is copied last and only when the patch ships one under jlib.
        if (srcOextFile.exists())
        {
            try
            {
                SystemCall.copyFile(srcOextFile,dstOextFile);
            }
            catch (RuntimeException e)
            {
                throw e;
            }
        }

        }catch(RuntimeException e)
        {
            throw e;
        }
    }


    /**
     * This method will convert the patchID into a OneOffEntry
     * object and return it.  It throws a RuntimeException if the
     * patch object cannot be created.
     */
    protected static OneOffEntry getOneOffEntry(String oracleHomePath, String patchID)
        throws RuntimeException
    {
        // Any exception from loading the patch, checked or not, is wrapped in a RuntimeException
        // with a fixed message and the original cause.
        PatchObject patchObject = null;

        try{
            patchObject = new PatchObject(oracleHomePath, patchID);
        }
        catch(Exception e) {
            RuntimeException re
                = new RuntimeException("Unable to create patchObject",e);
            throw re;
        }
        // The entry is built with the literal home label ORACLE_HOME.
        return patchObject.toOneOffEntry("ORACLE_HOME");
    }

    /**
     * This method will remove the saved patch metadata files and the
     * Patch directory if they exist.
     */
    protected static void removePatchDirectoryStructure(String ohPatchLocToSave)
        throws Exception
    {
        // Paths come from PatchObject helpers given the saved root, so they follow that class's
        // layout, not the one spelled out in savePatchMetaFileToInventory.
        String actionsFile = PatchObject.getActionFilePath(ohPatchLocToSave);
        String inventoryFile = PatchObject.getInventoryFilePath(ohPatchLocToSave);
        String etcPath = PatchObject.getEtcPath(ohPatchLocToSave);
        String etcConfigPath = PatchObject.getEtcConfigPath(ohPatchLocToSave);
        String jlibPath = PatchObject.getJlibPath(ohPatchLocToSave);
        String oextJarFile = PatchObject.getExternalJarFilePath(ohPatchLocToSave);
        String emXmlFile = PatchObject.getEmXmlFilePath(ohPatchLocToSave);
        String interviewFile = PatchObject.getInterviewFilePath(ohPatchLocToSave);
        String deployFile = PatchObject.getDeployFilePath(ohPatchLocToSave);
        String compositeFile = PatchObject.getCompositeFilePath(ohPatchLocToSave);

        File ohCompositeLocFile = new File(compositeFile);
        File patchLocFile = new File(ohPatchLocToSave);
        File patchLocEtcFile = new File(etcPath);
        File patchLocEtcConfigFile = new File(etcConfigPath);
        File ohActionLocFile = new File(actionsFile);
        File ohInventoryLocFile = new File(inventoryFile);
        File patchLocJlibFile = new File(jlibPath);
        File ohOextJarFile = new File(oextJarFile);
        File ohEmXmlFile = new File(emXmlFile);
        File ohInterviewFile = new File(interviewFile);
        File ohDeployFile = new File(deployFile);


        // Actions and inventory fall back to their names without .xml, matching the inventory
        // fallback used when saving.
        if (!ohActionLocFile.exists()) {
            actionsFile = PatchObject.getActionWithOutXMLFilePath(ohPatchLocToSave);
            ohActionLocFile = new File(actionsFile);
        }

        if (!ohInventoryLocFile.exists()) {
            inventoryFile = PatchObject.getInventoryWithOutXMLFilePath(ohPatchLocToSave);
            ohInventoryLocFile = new File(inventoryFile);
        }


        try {
            // Each delete runs only when the path exists, so an absent file is skipped. Files go
            // first, then etc/config before etc, then jlib, and the root last, because File.delete
            // removes a directory only when it is empty.
            if (ohInventoryLocFile.exists()) {
                ohInventoryLocFile.delete();
            }

            if (ohEmXmlFile.exists()) {
                ohEmXmlFile.delete();
            }

            if (ohCompositeLocFile.exists()) {
                ohCompositeLocFile.delete();
            }
            if (ohActionLocFile.exists()) {
                ohActionLocFile.delete();
            }
            if (ohInterviewFile.exists()) {
                ohInterviewFile.delete();
            }
            if (ohDeployFile.exists()) {
                ohDeployFile.delete();
            }
            if (ohOextJarFile.exists()) {
                ohOextJarFile.delete();
            }
            if (patchLocEtcConfigFile.exists()) {
                patchLocEtcConfigFile.delete();
            }
            if (patchLocEtcFile.exists()) {
                patchLocEtcFile.delete();
            }
            if (patchLocJlibFile.exists()) {
                patchLocJlibFile.delete();
            }
            if (patchLocFile.exists()) {
                patchLocFile.delete();
            }
        }catch (Exception e) {
            throw e;
        }

    }
}
