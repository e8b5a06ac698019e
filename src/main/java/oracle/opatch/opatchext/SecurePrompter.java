package oracle.opatch.opatchext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PushbackInputStream;
import java.util.Arrays;

import oracle.opatch.OLogger;

/**
 * This class is the preferred utility to produce a console prompt
 * and then secure input a sensitive response.
 * Input served up would be characters typed.
 * If the visibility flag is false, the typed characters are hidden by
 * repeatedly redrawing the prompt so observers can not snoop.
 */
public class SecurePrompter
{
    /**
     * The reader of the visible prompts, kept for the next prompt: it reads ahead of the line it
     * returns, so piped answers to later prompts wait in it.
     */
    private static BufferedReader stdin = null;

    /**
     * Read a password from the console, returning it as a char [].
     * The typed characters are masked by redrawing the prompt so observers
     * can not snoop.
     *
     * This version is for prompting for a sensitive input.  It produces a standard prompt.
     *
     * @param prompt The prompt to ask the user.  Don't put a colon on the end
     * it is added automaticaly.
     *
     * @return char [] the characters entered by the user.  It does not
     * include the CR LF characters.
     *
     * @exception RuntimeException in the face of I/O errors.
     */
    public static final char[] readResponse(String prompt)
    {
       try
       {
            // Sensitive prompts have no default and are never echoed, so an empty line returns
            // null here.
            return readResponse(prompt, null, false);
       }
       catch (RuntimeException err)
       {
          throw err;
       }
    }

    /**
     * Read a response from the console, returning it as a char [].
     * 
     * This version is general purpose and is designed to ask the user
     * a question with no default value, or having one default value,
     * or the value is sensitive.
     * 
     *
     * @param prompt The prompt to ask the user.  Don't put a colon on the end.
     * @param defaultVal The default value to return if the user hits enter.  
     * @param isVisible if true, the response is echoed to the screen.
     * If false, the response is masked by redrawing the prompt,
     * so observers can not snoop.
     * 
     * @return char [] the characters entered by the user, without the CR LF
     * characters; on a masked empty response the default value, or null if
     * there is none.
     *
     * @exception RuntimeException in the face of I/O errors.
     */
    public static final char[] readResponse(String prompt, 
                                            String defaultVal,
                                            boolean isVisible)
    throws RuntimeException 
    {
 
        try {

            String promptStr = ":> ";
            
            if(defaultVal != null) //there is a default value
            {
                // With default "yes" the suffix becomes "(yes):> ", so the user can see what an
                // empty line selects.
                promptStr = "(" +defaultVal+")"+ promptStr;   
            }
            
            
            if (isVisible)
            {
                OLogger.justlog(OLogger.INFO, prompt+promptStr);
                OLogger.printOnConsole(prompt+promptStr);
                if (stdin == null)
                    stdin = new BufferedReader(
                                           new InputStreamReader(System.in));
                String output = stdin.readLine();
                if (output == null)  // EOF
                    throw new RuntimeException(
                        "Console input ended unexpectedly");
                
                // Only an exactly empty line takes the default; a line of spaces is returned as
                // typed.
                if(output.equals("") && defaultVal != null)
                {
                    output = defaultVal;
                }
                return(output.toCharArray());
            }
            else
            {
                StreamMasker masker =
                    new StreamMasker(System.out, prompt + promptStr);
                Thread threadMasking = new Thread(masker);

                int firstByte = -1;
                PushbackInputStream inStream = null;
                try
                {
                    // The masker starts redrawing before the blocking read, so characters typed
                    // while waiting are overwritten.
                    threadMasking.start();
                    inStream = new PushbackInputStream(System.in);
                    // Only the first byte is read under masking, because that read is what blocks
                    // until the user presses a key or the input ends.
                    firstByte = inStream.read();
                }
                finally
                {
                    // Stopping in finally ends the redraw loop even when the read throws, so the
                    // masking thread cannot keep writing.
                    masker.stopMasking();
                }
    
                try
                {
                    // Joining waits for the final cursor reset, so no later console output mixes
                    // with a redraw.
                    threadMasking.join();   // Make sure my output comes BEFORE main stuff.
                }
                catch(InterruptedException ie)
                {
                    throw new
                        RuntimeException(
                            "Interrupt occurred when reading information");
                }

                // End of input before any byte means no response can be produced at all, which
                // differs from an empty line.
                if (firstByte == -1)  // EOF
                    throw new RuntimeException(
                        "Console input ended unexpectedly");

                if (System.out.checkError())
                    throw new RuntimeException(
                        "Console password prompt output error");

                // The first byte is pushed back so the line reader sees the whole response,
                // including an immediate line end.
                inStream.unread(firstByte);

                // The line is read into a char array without passing through a String.
                char [] inPut = readLineSecure(inStream);

                // an empty line means the user accepts the default value
                if(inPut == null || inPut.length == 0)
                {   
                    // A masked empty response yields the default when there is one, otherwise
                    // null.
                    if(defaultVal != null)
                    {
                        return(defaultVal.toCharArray());
                    }
                    return(null);
                }
                return(inPut);
            }    
        }
        catch(IOException ioe)
        {
            throw new RuntimeException(
                "I/O error occurred when reading console response.");
        }
    }

    /**
     * Bypasses the CRLF and returns the preceding characters.
     * Does not pass your password through a String.

     * @param inStream Where to read the line from.
     * @return char [] the characters entered by the user.  It does not
     * include the CR LF characters.
     * @exception RuntimeException in the face of I/O errors.
     */
    private static final char [] readLineSecure(PushbackInputStream inStream)
        throws RuntimeException
    {
        if (inStream == null)
            throw new RuntimeException("readLineSecure inStream is null");

        try
        {
            char [] buffer = null;
            int offset = 0;
            try
            {
                buffer = new char[128];

                while (true)
                {
                    int c = inStream.read();
                    
                    // Each byte becomes one char, so multi-byte characters are not decoded.
                    switch (c)
                    {
                        case -1:
                        // End of input ends the line like a newline, returning whatever was
                        // collected so far.
                        case '\n':
                            // The result is copied out before the finally block blanks the working
                            // buffer.
                            char [] result = new char[offset];
                            System.arraycopy(buffer, 0, result, 0, offset);
                            return(result);

                        case '\r':
                            // A CR followed by LF counts as one line end; any other byte after the
                            // CR is pushed back for the next read.
                            int next = inStream.read();
                            if ((next != '\n') && (next != -1))
                                inStream.unread(next);
                            char [] result2 = new char[offset];
                            System.arraycopy(buffer, 0, result2, 0, offset);
                            return(result2);

                        default:
                            // The buffer is enlarged before each store, so the offset always stays
                            // inside it.
                            buffer = checkBuffer(buffer, offset);
                            buffer[offset++] = (char) c;
                            break;
                    }
                }
            }
            finally
            {
                // Paranoia
                if (buffer != null)
                    Arrays.fill(buffer, ' ');
            }
        }
        catch(IOException ioe)
        {
            throw new RuntimeException("I/O error occurred when reading "+
                                      "password");
        }
    }

    /**
     * Do you need to make it a bigger buffer?
     * If you do you have to copy it from old to new.
     *
     * Does not pass your password through a String.
     *
     * @param buffer	The buffer you have so far.
     * @param offset    How much of your buffer you are filling.
     * @return char [] the original buffer or if you did it a bigger buffer.
     * @exception RuntimeException if the buffer is null or the offset is negative.
     */
    private static final char [] checkBuffer(char [] buffer, int offset)
        throws RuntimeException
    {
        if (buffer == null)
            throw new RuntimeException("checkBuffer buffer is null");

        if (offset < 0)
            throw new RuntimeException("checkBuffer offset is negative");

        if (offset < buffer.length)
            return(buffer);

        try
        {
            // Growth adds 128 each time, so filling 128 chars produces a 256 char buffer. The old
            // buffer is blanked after copying.
            char [] bufferNew = new char[offset + 128];
            System.arraycopy(buffer, 0, bufferNew, 0, buffer.length);
            return(bufferNew);
        }
        finally
        {
            // Paranoia
            Arrays.fill(buffer, ' ');
        }
    }

    /**
     * Redraws the prompt in a loop on a separate thread, so characters echoed by the terminal are
     * overwritten.
     */
    private static final class StreamMasker extends Thread
    {
        /**
         * Blanks written after the prompt to overwrite the typed characters.
         */
        private static final String BLANKS = repeatChars(' ', 10);

        /** Redraw sequence: move the cursor to the start, write the prompt
         * and the blanks, move back to the start and write the prompt again.
         */
        private String m_promptOverwrite;

        /**
         * How to move the cursor to the very beginning of the prompt we write.
         */
        private String m_setCursorToStart;

        /**
         * Prepare the prompt redrawing that hides what the user types.
         * @param outPrint A System.out for putting it on the screen.
         * @param prompt formatting is important... it contains a space at the
         * end.  Must not contain CR or NL.
         */
        public StreamMasker(PrintStream outPrint, String prompt)
            throws RuntimeException
        {
            if (outPrint == null)
                throw new RuntimeException("StreamMasker outPrint is null");

            if (prompt == null)
                throw new RuntimeException("StreamMasker prompt is null");

            if (prompt.indexOf('\r') != -1)
                throw new RuntimeException(
                    "StreamMasker prompt contains a CR");

            if (prompt.indexOf('\n') != -1)
                throw new RuntimeException(
                    "StreamMasker prompt contains a NL");

            OLogger.justlog(OLogger.INFO, prompt);

            // One backspace per prompt char plus the blanks, so for a 6 char prompt this is 16
            // backspaces.
            m_setCursorToStart =
                repeatChars('\b', prompt.length() + BLANKS.length());

            /// First, write the prompt and some blanks.  Set the cursor back
            /// to an identical place, so that when you redraw them you are
            /// not cluttering your user's screen.
            m_promptOverwrite =
                m_setCursorToStart
                + prompt + BLANKS //blanks overwrite the typed characters
                + m_setCursorToStart
                + prompt; //leaves the cursor right after the prompt
        }

        /** Redraw the prompt every 10 milliseconds until masking is stopped,
         * overwriting the characters typed.
         *
         * @exception RuntimeException when the console becomes unavailable.
         */
        public void run()
            throws RuntimeException
        {
            int priorityOriginal = Thread.currentThread().getPriority();
            // Highest priority helps the redraw keep pace with typing; the original priority is
            // restored in finally.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            try
            {
                while (m_doMasking)
                {
                    /// Write the prompt and some blanks.  Set the cursor back
                    /// to an identical place, so that when you redraw them you
                    /// are not cluttering your user's screen.
                    OLogger.printOnConsole(m_promptOverwrite);

                    // A failed console write stops the masking, because redrawing could no longer
                    // hide the input.
                    if (System.out.checkError())
                        throw new RuntimeException(
                            "Console output error writing prompt");

                    try
                    {
                        // Don't let this get out of control!
                        Thread.currentThread().sleep(10);
                    }
                    catch(InterruptedException ie)
                    {
                        // The interrupt flag is restored before leaving, so the caller can still
                        // see it. This path skips the final cursor reset.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                /// Put the cursor back to where we started, ready for real
                /// output.
                OLogger.printOnConsole(m_setCursorToStart);

                // Reached only after stopMasking; the cursor has just been moved back to the start
                // of the prompt.
                return;
            }
            finally
            {
                Thread.currentThread().setPriority(priorityOriginal);
            }
        }

        /// Cleared to make the masking loop stop; set from the start, so a stop that comes
        /// before the thread runs (piped input) is not undone.
        private volatile boolean m_doMasking = true;

        public void stopMasking()
        {
            // The field is volatile, so the loop in the masking thread sees this write on its next
            // check.
            m_doMasking = false;
        }

        /**
         * @param c The character you want to repeat.
         * @param length how many times you want the char repeated.
         * @return the concatenation of the count of chars.
         * @exception RuntimeException if length is negative.
         */
        private static String repeatChars(char c, int length)
            throws RuntimeException
        {
            if (length < 0)
                throw new RuntimeException("repeatChars length is negative");

            // The capacity is sized up front, so no resizing happens while appending.
            StringBuffer sb = new StringBuffer(length);

            for(int i = 0; i < length; i++)
                sb.append(c);

            return(sb.toString());
        }
    }
}
