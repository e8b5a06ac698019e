package oracle.opatch;

import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

//class which defines details as to how the messages need to be printed in plain file
public class PlainFileFormatter extends Formatter
{
// format output based on the level type
    public String format( LogRecord record )
    {
        StringBuffer buff = new StringBuffer( "" );
        // A record with a null or empty message formats to an empty string, so it adds nothing to
        // the file.
        if( null != record.getMessage()
                && !record.getMessage().equals( "" ) )
        {
            Date date = new Date();

            // Stamp with the time the record was made, not the time it is formatted.
            date.setTime( record.getMillis() );

            Object args[] = new Object[1];
            args[0] = date;

            MessageFormat formatter = new MessageFormat(
                    "{0,date} {0,time}" );
            StringBuffer timeBuff = new StringBuffer();
            formatter.format( args, timeBuff, null );
            String headerString = "[" + timeBuff.toString() + "] ";

            buff.append( headerString );

            // Only records at exactly SEVERE, and only while the current state's order is not 0,
            // get the phase-name prefix.
            if( OPatchStateManagerFactory.getInstance().
                    getCurrentState().getStateOrder()
                    != 0
                    && record.getLevel().intValue() == Level.SEVERE.intValue() )
            {
                buff.append( "[ Error during "
                        + OPatchStateManagerFactory.getInstance().
                        getCurrentState().getStateName()
                        + " phase ]" + " Detail: " );
            }

            buff.append( record.getMessage() );
        }

        return buff.toString();
    }

    /**
     * Return the header string for a set of formatted records.
     *
     * @param h  The target handler (can be null)
     * @return   header String
     */
    public String getHead( Handler h )
    {
        return "";
    }

    /**
     * Return the tail string for a set of formatted records.
     *
     * @param h  The target handler (can be null)
     * @return   tail String
     */
    public String getTail( Handler h )
    {
        return "";
    }
}
