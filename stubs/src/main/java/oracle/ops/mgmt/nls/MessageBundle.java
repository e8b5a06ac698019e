// A small replacement of the outside cluster NLS library (oracle.ops.mgmt.nls) for this project:
// messages by key from a resource bundle, with {n} arguments filled in.
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageBundle
{
   private ResourceBundle m_bundle;

   public MessageBundle(String baseName)
   {
      m_bundle = ResourceBundle.getBundle(baseName);
   }

   public String getMessage(String key, Object[] args)
   {
      return MessageFormat.format(m_bundle.getString(key), args);
   }
}
