package oracle.opatch;

/**
 * XML text helpers.
 */
public class XMLConverter
{
    /** The text with the XML special characters escaped, fit for an attribute or element. */
    public static String getXMLString(String text)
    {
        // A null text gives an empty string rather than throwing.
        if (text == null)
            return "";
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                // Each character is handled on its own, so an existing entity such as "&amp;" is
                // escaped again.
                case '&': buff.append("&amp;"); break;
                case '<': buff.append("&lt;"); break;
                case '>': buff.append("&gt;"); break;
                case '"': buff.append("&quot;"); break;
                case '\'': buff.append("&apos;"); break;
                default: buff.append(c);
            }
        }
        return buff.toString();
    }
}
