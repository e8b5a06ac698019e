package oracle.opatch;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Console output: the message text as it is.
 */
public class ConsoleFormatter extends Formatter
{
    public String format(LogRecord record)
    {
        // No timestamp, level or newline is added; the message is written unchanged.
        return record.getMessage();
    }
}
