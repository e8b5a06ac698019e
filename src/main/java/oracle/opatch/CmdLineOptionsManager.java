package oracle.opatch;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * This class reads the CmdLineOptions.xml that contains the allowed options for a command
 * and parses it. It also provides isValidOption(String opt) method to check
 * whether the option entered by some user is valid or not
 */
public class CmdLineOptionsManager {

    /**
     * Each session field stays null when the XML has no session element with the matching name;
     * the dispatch methods below then throw NullPointerException for that session.
     */
    private SessionOptionsInfo applyOptions;

    private SessionOptionsInfo rollbackOptions;

    private SessionOptionsInfo lsinvOptions;

    private SessionOptionsInfo queryOptions;

    private SessionOptionsInfo utilOptions;

    private SessionOptionsInfo prereqOptions;

    private SessionOptionsInfo fmwOptions;

    private SessionOptionsInfo versionOptions;

    public CmdLineOptionsManager() {
        // Parsing happens eagerly, so a missing or malformed resource makes construction itself
        // fail with a RuntimeException.
        this.loadCmdLineOptionsXML();
    }

    /**
     * Loads and parses the CmdLineOptions.xml file
     * @throws RuntimeException if the xml file cannot be loaded or parsed
     */
    protected void loadCmdLineOptionsXML() throws RuntimeException {
        try {
            // The name is resolved relative to this class's package, so the XML must be packaged
            // beside this class.
            InputStream is = this.getClass().getResourceAsStream("CmdLineOptions.xml");
            if (is == null) {
                StringBuffer buff = new StringBuffer("Cannot load file \"");
                buff.append("CmdLineOptions.xml").append("\".");
                throw new Exception(buff.toString());
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(is);
            buildTheOptionsList(doc);
        } catch (Exception e) {
            OLogger.debug(new StringBuffer(
                    "CmdLineOptionsManager::loadCmdLineOptionsXML() returns exception"));
            // The original exception is not chained as a cause; only its message and stack trace
            // are carried over.
            RuntimeException re = new RuntimeException(e.getMessage());
            re.setStackTrace(e.getStackTrace());
            throw re;
        }
    }

    /**
     * Builds cmd line options info from the given xml doc to allow isValidOption
     */
    protected void buildTheOptionsList(Document docToParse) throws Exception {
        Node root = docToParse.getDocumentElement();
        NodeList sessionList = root.getChildNodes();
        // Only element children of the root are treated as sessions. Whitespace text nodes are
        // skipped by their "#text" node name, but comment nodes are not skipped and have no
        // attributes, so they trigger the parse error below.
        for (int i = 0; i < sessionList.getLength(); i++) {
            Node session = sessionList.item(i);
            String name = session.getNodeName();
            if (name.equals("#text")) {
                continue;
            }
            NamedNodeMap sessionAttrs = session.getAttributes();
            if (sessionAttrs == null) {
                RuntimeException re = new RuntimeException(
                        "Unable to parse the CmdLineOptions file.");
                throw re;
            }
            Node sessionNameNode = sessionAttrs.getNamedItem("name");
            // A session element without a "name" attribute leads to a NullPointerException here.
            String sessionName = sessionNameNode.getNodeValue();
            NodeList sessionOptLists = session.getChildNodes();
            @SuppressWarnings("unchecked")
            ArrayList<Object>[] optionsList = new ArrayList[3];
            int optionsListIndex = 0;
            optionsList[0] = new ArrayList<Object>();
            optionsList[1] = new ArrayList<Object>();
            optionsList[2] = new ArrayList<Object>();
            for (int j = 0; j < sessionOptLists.getLength(); j++) {
                Node optionListNode = sessionOptLists.item(j);
                name = optionListNode.getNodeName();
                if (name.equals("#text")) {
                    continue;
                }
                NodeList optionList = optionListNode.getChildNodes();
                // The position of each non-text child, not its tag name, picks the slot: the first
                // child fills slot 0, the second slot 1, the third slot 2. Reordering the child
                // lists in the XML silently changes their meaning.
                optionsListIndex++;
                for (int k = 0; k < optionList.getLength(); k++) {
                    Node optNode = optionList.item(k);
                    name = optNode.getNodeName();
                    if (name.equals("#text")) {
                        continue;
                    }
                    NamedNodeMap oAttrs = optNode.getAttributes();
                    if (oAttrs == null) {
                        RuntimeException re = new RuntimeException(
                                "Unable to parse the CmdLineOptions file.");
                        throw re;
                    }
                    // Entries from a fourth or later child list match no branch and are dropped.
                    if (optionsListIndex == 1) {
                        Node optNameNode = oAttrs.getNamedItem("name");
                        optionsList[optionsListIndex - 1].add(optNameNode
                                .getNodeValue());
                    } else if (optionsListIndex == 2) {
                        // Either attribute missing causes a NullPointerException when its value is
                        // read.
                        Node optName1Node = oAttrs.getNamedItem("name1");
                        Node optName2Node = oAttrs.getNamedItem("name2");
                        String[] opts = new String[2];
                        opts[0] = optName1Node.getNodeValue();
                        opts[1] = optName2Node.getNodeValue();
                        optionsList[optionsListIndex - 1].add(opts);
                    } else if (optionsListIndex == 3) {
                        Node optName1Node = oAttrs.getNamedItem("name1");
                        Node optName2Node = oAttrs.getNamedItem("name2");
                        String[] opts = new String[2];
                        opts[0] = optName1Node.getNodeValue();
                        opts[1] = optName2Node.getNodeValue();
                        optionsList[optionsListIndex - 1].add(opts);
                    }
                }
            }
            // Unknown session names are parsed but discarded. A repeated session name overwrites
            // the earlier one; "lsinv" and "lsinventory" share one slot, so the later of the two
            // wins.
            if (sessionName.equals("apply")) {
                applyOptions = new SessionOptionsInfo(optionsList);
            } else if (sessionName.equals("rollback")) {
                rollbackOptions = new SessionOptionsInfo(optionsList);
            } else if (sessionName.equals("lsinv") || sessionName.equals("lsinventory")) {
                lsinvOptions = new SessionOptionsInfo(optionsList);
            } else if (sessionName.equals("query")) {
                queryOptions = new SessionOptionsInfo(optionsList);
            } else if (sessionName.equals("util")) {
                utilOptions = new SessionOptionsInfo(optionsList);
            } else if (sessionName.equals("prereq")) {
                prereqOptions = new SessionOptionsInfo(optionsList);
            } else if (sessionName.equals("fmw")) {
                fmwOptions = new SessionOptionsInfo(optionsList);
            } else if (sessionName.equals("version")) {
                versionOptions = new SessionOptionsInfo(optionsList);
            }
        }
    }

    /**
     * The entire process of parsing the CmdLineOptions is done by loadCmdLineOptionsXML() method.
     * The only intention of this method is to provide a way to easily inquire whether
     * the given option is a valid cmd line option for the given session or not
     *
     * @param opt
     *            The option that needs to verified for validity.
     * @return boolean Whether the option passed is valid or not
     */
    protected boolean isValidOption(String opt) {
        // Options are always checked against the session type currently set in OPatchEnv, not one
        // passed in.
        String sessionName = OPatchEnv.getSessionType();
        if (sessionName.equals("apply")) {
            return applyOptions.isValidOption(opt);
        } else if (sessionName.equals("rollback")) {
            return rollbackOptions.isValidOption(opt);
        } else if (sessionName.equals("lsinv") || sessionName.equals("lsinventory")) {
            return lsinvOptions.isValidOption(opt);
        } else if (sessionName.equals("query")) {
            return queryOptions.isValidOption(opt);
        } else if (sessionName.equals("fmw")) {
            return fmwOptions.isValidOption(opt);
        } else if (sessionName.equals("util") || sessionName.equals("napply") || sessionName.equals("nrollback")) {
            return utilOptions.isValidOption(opt);
        } else if (sessionName.equals("prereq")) {
            return prereqOptions.isValidOption(opt);
        } else if (sessionName.equals("version")) {
            return versionOptions.isValidOption(opt);
        } else if (sessionName.equals("help")) {
            // Any option is accepted for help; unrecognised sessions reject every option.
            return true;
        }
        return false;
    }

    /*
     * This method takes a set of command line options which is needed to be validated
     * for presence of any mutually exclusive options, using the option info of the
     * current session.
     *
     * Calling this method is not like using isValidOption. This method does not
     * parse the cmd line options. It just takes the required info from
     * the CmdLineOptions.xml and applies it to the command line option set that
     * the user has supplied
     *
     * @param opts The list of cmd line options obtained by parsing the user's
     *             cmd line options.
     */
    protected boolean containsMutuallyExclusiveOptions(String[] opts) {
        String sessionName = OPatchEnv.getSessionType();
        if (sessionName.equals("apply")) {
            return applyOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("rollback")) {
            return rollbackOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("lsinv") || sessionName.equals("lsinventory")) {
            return lsinvOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("query")) {
            return queryOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("util") || sessionName.equals("napply") || sessionName.equals("nrollback")) {
            return utilOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("prereq")) {
            return prereqOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("fmw")) {
            return fmwOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("version")) {
            return versionOptions.containsMutuallyExclusiveOptions(opts);
        } else if (sessionName.equals("help")) {
            // Help reports true here as well, so callers treating true as an error will reject
            // help invocations.
            return true;
        }
        return false;
    }

    /*
     * Checks the supplied cmd line options against the combination options
     * of the current session.
     *
     * @param opts cmd line options supplied.
     */
    protected boolean containsCombinationOptions(String[] opts) {
        String sessionName = OPatchEnv.getSessionType();
        if (sessionName.equals("apply")) {
            return applyOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("rollback")) {
            return rollbackOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("lsinv")
                || sessionName.equals("lsinventory")) {
            return lsinvOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("query")) {
            return queryOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("util") || sessionName.equals("napply") || sessionName.equals("nrollback")) {
            return utilOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("prereq")) {
            return prereqOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("fmw")) {
            return fmwOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("version")) {
            return versionOptions.containsCombinationOptions(opts);
        } else if (sessionName.equals("help")) {
            return true;
        }
        return false;
    }
}
