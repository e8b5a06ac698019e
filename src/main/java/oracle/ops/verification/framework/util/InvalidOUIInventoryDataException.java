package oracle.ops.verification.framework.util;

/**
 * The central inventory file cannot be read as an inventory.
 */
public class InvalidOUIInventoryDataException extends Exception
{
   /**
    * Carries only a message; OUIData passes the cause's message text, not the cause.
    */
   public InvalidOUIInventoryDataException(String msg)
   {
      super(msg);
   }
}
