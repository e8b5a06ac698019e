package oracle.opatch;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.util.logging.ConsoleHandler;
import java.util.logging.LogRecord;

/**
 * Console handler of OLogger: writes to the process's standard output (not System.out, which
 * OLogger redirects into the log file) and flushes each record.
 */
public class MyConsoleHandler extends ConsoleHandler
{
    /**
     * Takes no arguments, so every handler built this way writes to the same process-wide
     * descriptor.
     */
    public MyConsoleHandler()
    {
        // Records written here still reach the terminal after System.out is redirected.
        setOutputStream(new FileOutputStream(FileDescriptor.out));
    }

    public void publish(LogRecord record)
    {
        super.publish(record);
        flush();
    }
}
