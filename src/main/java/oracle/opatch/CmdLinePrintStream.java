package oracle.opatch;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * A PrintStream that prints all output to stdout (or optional replacement) and
 * an additional logging file.
 *
 */
public class CmdLinePrintStream extends PrintStream {
	PrintStream console_out;

	PrintStream console_error;

	PrintWriter log_stream;

	/**
	 * Basic constructor for the class, with an output log file.
	 *
	 * @param primary -
	 *            a PrintStream to use for console output.
	 * @param error -
	 *            a PrintStream to use for error console output, or null to use
	 *            primary.
	 * @param fileLoc -
	 *            complete file path of the logging file.
	 */
	public CmdLinePrintStream(PrintStream primary, PrintStream error,
			String fileLoc) throws IOException {
		// The superclass also wraps primary, but every write path used here goes through the
		// fields instead, so setConsoleOut redirects output without touching the superclass
		// stream.
		super(primary);
		this.console_out = primary;
		this.console_error = error;
		// The log file is opened in append mode with autoflush; autoflush only fires on println,
		// printf and format, which is why the print methods flush explicitly.
		this.log_stream = new PrintWriter(new FileOutputStream(fileLoc, true),
				true);
	}

	/**
	 * Flushes console output and the logging file.
	 */
	public void flush() {
		if (console_out != null) {
			console_out.flush();
		}
		if (log_stream != null) {
			log_stream.flush();
		}
	}

	/**
	 * Closes console output and the logging file.
	 */
	public void close() {
		// The primary stream is closed too, so closing this stream may close the process's
		// standard output.
		if (console_out != null) {
			console_out.close();
		}
		if (log_stream != null) {
			log_stream.close();
		}
	}

	/**
	 * Checks for errors in the primary console output or secondary logging
	 * file.
	 */
	public boolean checkError() {
		boolean ce1 = false;
		boolean ce2 = false;
		if (console_out != null) {
			ce1 = console_out.checkError();
		}
		if (log_stream != null) {
			ce2 = log_stream.checkError();
		}
		return (ce1 || ce2);
	}

	public void write(int b) {
		if (console_out != null) {
			console_out.write(b);
		}
		if (log_stream != null) {
			log_stream.write(b);
		}
	}

	/**
	 * Bytes are decoded with the platform default charset before going to the log, so a multi-byte
	 * character split across two calls is logged garbled.
	 */
	public void write(byte[] buf, int off, int len) {
		if (console_out != null) {
			console_out.write(buf, off, len);
		}
		if (log_stream != null) {
			log_stream.write(new String(buf, off, len));
		}
	}

	/**
	 * Writes to the secondary logging file (not the primary console output
	 * stream).
	 */
	public void writeSecondary(String str) {
		if (log_stream != null) {
			log_stream.write(str);
		}
	}

	/**
	 * Prints String to the primary console output (not to the logging file).
	 *
	 * @param s -
	 *            the String to print.
	 */
	public void printlnPrimary(String s) {
		if (console_out != null) {
			console_out.println(s);
		}
	}

	/**
	 * Prints String to the primary console output (not to the logging file),
	 * without adding a newline.
	 *
	 * @param s -
	 *            the String to print.
	 */
	public void printPrimary(String s) {
		if (console_out != null) {
			console_out.print(s);
		}
		// Unlike printlnPrimary, this flushes, which also flushes the log file.
		this.flush();
	}

	/**
	 * Prints Object to the primary console output (not to the logging file).
	 *
	 * @param s -
	 *            the Object to print.
	 */
	public void printlnPrimary(Object s) {
		if (console_out != null) {
			console_out.println(s);
		}
	}

	/**
	 * Prints error String to the error console output (not to the logging
	 * file).
	 *
	 * @param s -
	 *            the String to print.
	 */
	public void printlnError(String s) {
		// Falls back to the primary console when no error stream was given; the log file is never
		// written here.
		if (console_error != null) {
			console_error.println(s);
		} else {
			printlnPrimary(s);
		}
	}

	/**
	 * Prints Error Object to the error console output (not to the logging
	 * file).
	 *
	 * @param s -
	 *            the Object to print.
	 */
	public void printlnError(Object s) {
		if (console_error != null) {
			console_error.println(s);
		} else {
			printlnPrimary(s);
		}
	}

	public void println() {
		if (console_out != null) {
			console_out.println();
		}
		// Each println writes the console first and then appends the same text plus "\n" to the
		// log, flushing both so that console and log stay in step line by line.
		this.writeSecondary("\n");
		this.flush();
	}

	public void println(boolean x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	public void println(char x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	public void println(int x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	public void println(long x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	public void println(float x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	public void println(double x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	public void println(char x[]) {
		if (console_out != null) {
			console_out.println(x);
		}
		// Mirrors how PrintStream prints a null char array, so the log shows "null" instead of
		// throwing.
		this.writeSecondary((x == null ? "null" : new String(x)) + "\n");
		this.flush();
	}

	public void println(String x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	public void println(Object x) {
		if (console_out != null) {
			console_out.println(x);
		}
		this.writeSecondary(x + "\n");
		this.flush();
	}

	/**
	 * Sets output console to alt.
	 *
	 * @param ps -
	 *            output PrintSteam
	 */
	public void setConsoleOut(PrintStream ps) {
		this.console_out = ps;
	}

	/**
	 * Sets error console to alt.
	 *
	 * @param ps -
	 *            error output PrintSteam
	 */
	public void setConsoleErr(PrintStream ps) {
		this.console_error = ps;
	}
}
