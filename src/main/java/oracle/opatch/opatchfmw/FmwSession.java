package oracle.opatch.opatchfmw;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import oracle.opatch.Help;
import oracle.opatch.OLogger;
import oracle.opatch.OPatchEnv;
import oracle.opatch.OPatchFmwEnv;
import oracle.opatch.OPatchSession;
import oracle.opatch.opatchext.SecurePrompter;

/**
 * The fmw command: "opatch fmw start|stop|deploy -domain <name> -targets <a,b> -target_type
 * <type>" runs the lifecycle of the domain's targets through ProductDriverFMW, with the admin
 * server and node manager credentials read from the console; "opatch fmw -help" prints
 * fmw_help.txt. It also runs the middleware subcommands of util (UTIL_COMMANDS) for UtilSession.
 */
public class FmwSession extends OPatchSession implements Help
{
    /** The util subcommands served by processUtil. */
    public static final List UTIL_COMMANDS = Arrays.asList(new String[] {
        "lshomes", "lsdomains", "checkApplicable", "checkInstalledOneOffs" });

    /**
     * These keys reach initDriver as empty arrays because initDriver builds a String from each
     * one, so every key must be present.
     */
    private static final String[] BLANK_SETTINGS = { "userConfigFile", "userKeyFile",
        "NodeManagerConfigFile", "NodeManagerKeyFile", "CommonHomeGuid" };

    public FmwSession(String name, boolean readOnly)
    {
        super(name, readOnly);
    }

    public boolean helpPresent()
    {
        return true;
    }

    public void displayHelp()
    {
        new FmwHelp(sessionName, readOnly).displayHelp();
    }

    protected void process(String oracleHomePath) throws RuntimeException
    {
        // Only the first operand is the command, and any further operands are ignored. With no
        // operand the command is "" and is reported as unknown.
        String cmd = operands.isEmpty() ? "" : (String) operands.get(0);
        if (!Arrays.asList(new String[] { "start", "stop", "deploy" }).contains(cmd))
        {
            OLogger.printlnres("OUI-67360", new Object[] { cmd });
            OPatchEnv.setOpatchExitCode(1);
            return;
        }
        // The domain is checked before the targets, so when both are missing only "domain" is
        // reported.
        String missing = OPatchFmwEnv.getFmwDomainName().equals("") ? "domain"
                         : OPatchFmwEnv.getFmwTargetList().isEmpty() ? "targets" : null;
        if (missing != null)
        {
            OLogger.printlnres("OUI-67361", new Object[] { cmd, missing });
            OPatchEnv.setOpatchExitCode(1);
            return;
        }
        try
        {
            ProductDriverFMW driver = new ProductDriverFMW();
            // getDomainAccessInfo prompts on the console, so credentials are asked for only after
            // both checks above have passed.
            driver.initDriver(oracleHomePath, getDomainAccessInfo());
            if (cmd.equals("deploy"))
            {
                // deploy skips preReq_Product. start and stop run it first, and a failed
                // prerequisite lands in the catch below.
                deploy.deploy(OPatchFmwEnv.getFmwTargetList(), driver);
                return;
            }
            driver.preReq_Product();
            if (cmd.equals("start"))
                start.start(driver);
            else
                stop.stop(driver);
        }
        catch (Exception e)
        {
            // Only the message is printed, not the stack, and the exit code is set to 1.
            OLogger.println(e.getMessage());
            OPatchEnv.setOpatchExitCode(1);
        }
    }

    /**
     * The settings initDriver reads: the domain's name, folder, admin server URL and
     * applications folder, and the credentials, read masked from the console.
     */
    private static HashMap getDomainAccessInfo() throws Exception
    {
        String name = OPatchFmwEnv.getFmwDomainName();
        // This throws for a domain that is not registered, before any prompt is shown.
        String dir = FmwHelper.getDomainHome(name);
        HashMap info = new HashMap();
        info.put("DomainName", name.toCharArray());
        info.put("DomainHome", dir.toCharArray());
        info.put("AdminServerURL", FmwHelper.getAdminServerURL(dir).toCharArray());
        // Forward slashes are used on every platform. MW_HOME "/u01/mw" and domain "base_domain"
        // give "/u01/mw/user_projects/applications/base_domain".
        info.put("ApplicationsDir", new StringBuffer(OPatchFmwEnv.getMwHome())
                 .append("/user_projects/applications/").append(name).toString().toCharArray());
        for (int i = 0; i < BLANK_SETTINGS.length; i++)
            info.put(BLANK_SETTINGS[i], new char[0]);
        // This must be a Boolean because initDriver unboxes it.
        info.put("RollingInstall", Boolean.FALSE);
        // The prompt order here does not matter, since setupWLSTenv packs the four values in its
        // own fixed order.
        info.put("AdminUser", prompt("Please enter the Admin Server username"));
        info.put("AdminPassword", prompt("Please enter the Admin Server password"));
        info.put("NodeManagerUsername", prompt("Please enter the Node Manager username"));
        info.put("NodeManagerPassword", prompt("Please enter the Node Manager password"));
        return info;
    }

    private static char[] prompt(String text)
    {
        char[] response = SecurePrompter.readResponse(text);
        // A null response becomes an empty array, because setupWLSTenv reads the length of each
        // credential.
        return response == null ? new char[0] : response;
    }

    /**
     * Runs a util subcommand of UTIL_COMMANDS on this home (or, with -all, on every home of the
     * middleware home); a failure is printed and sets the exit code.
     */
    public static void processUtil(String subcommand, String oracleHomePath)
    {
        String mwHome = OPatchFmwEnv.getMwHome();
        try
        {
            if (subcommand.equals("lshomes"))
                lshomes.lshomes(oracleHomePath, getMwHomes(mwHome),
                                OPatchFmwEnv.getFmwDomainName(), OPatchFmwEnv.getFmwDomainDir(),
                                mwHome);
            else if (subcommand.equals("lsdomains"))
            {
                // The result is discarded. The call is made only for the exceptions it throws.
                getMwHomes(mwHome); // reports a middleware home that is not set or not valid
                lsdomains.lsdomains(oracleHomePath, mwHome);
            }
            else
            {
                boolean all = OPatchFmwEnv.isAll();
                // Without -all only this home is checked, and "" is passed in place of the
                // middleware home.
                String[] homes = all ? getMwHomes(mwHome) : new String[] { oracleHomePath };
                if (subcommand.equals("checkApplicable"))
                    checkApplicable.checkApplicable(oracleHomePath, homes,
                        OPatchFmwEnv.getFmwPatchLoc(), all ? mwHome : "", all);
                else
                    checkInstalledOneOffs.checkInstalledOneOffs(oracleHomePath, homes,
                        OPatchFmwEnv.getPatchIDs(), all ? mwHome : "", all);
            }
        }
        catch (RuntimeException e)
        {
            // Only RuntimeException is caught. getMwHomes and FmwHelper report every failure that
            // way, so the message is printed and the exit code set to 1.
            OLogger.println(e.getMessage());
            OPatchEnv.setOpatchExitCode(1);
        }
    }

    /** Every home a domain of the middleware home uses, sorted. */
    private static String[] getMwHomes(String mwHome)
    {
        // mwHome must not be null. "" means the middleware home is not set.
        if (mwHome.equals(""))
            throw new RuntimeException(OLogger.getString("OUI-67713"));
        // Null means the middleware home has no domain-registry.xml.
        HashSet domains = FmwHelper.getDomainOracleHomeMap(null, null, null, mwHome);
        if (domains == null)
            throw new RuntimeException(OLogger.getString("OUI-67712", new Object[] { mwHome }));
        // A TreeSet keeps the homes sorted and stores a home shared by several domains only once.
        TreeSet homes = new TreeSet();
        for (Iterator it = domains.iterator(); it.hasNext(); )
        {
            String domain = (String) it.next();
            // The folder is everything after the first ';', so "base_domain;/u01/d/base_domain"
            // gives "/u01/d/base_domain". A folder lookup never returns null.
            homes.addAll(FmwHelper.getDomainOracleHomeMap(null,
                domain.substring(domain.indexOf(';') + 1), null, null));
        }
        // This is reached when domains exist but none lists a home in oracle_homes.txt.
        if (homes.isEmpty())
            throw new RuntimeException(OLogger.getString("OUI-67714", new Object[] { mwHome }));
        return (String[]) homes.toArray(new String[homes.size()]);
    }
}
