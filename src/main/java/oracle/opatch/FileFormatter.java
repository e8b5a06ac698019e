package oracle.opatch;

import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 *  File formatter class. Write error, debug, info to log file.
 *
 */
public class FileFormatter extends Formatter {
	/**
	 * This indent is the same 29-character width as the padded timestamp header, so continuation
	 * lines line up under the message text.
	 */
	private final String whiteSpace = OPatchEnv.getSpaceString(29);

	/*
	 *  Formats each record as a bracketed timestamp padded to 29 characters,
	 *  followed by the message; continuation lines get the same indent.
	 */
	public String format(LogRecord record) {
		StringBuffer buff = new StringBuffer("");
		// An empty or null message produces an empty string, so nothing is written to the log.
		if (null == record.getMessage() || record.getMessage().equals("")) {
			// we do not log message which is empty or null
		} else {

			Date date = new Date();
			date.setTime(record.getMillis());
			Object[] args = new Object[1];
			args[0] = date;
			MessageFormat formatter = new MessageFormat("{0,date} {0,time}");
			StringBuffer timeBuff = new StringBuffer();
			formatter.format(args, timeBuff, null);

			String headerString = ("[" + timeBuff.toString() + "]");
			// pad the header to 29 characters
			buff.append(headerString
					+ OPatchEnv.getSpaceString(29 - headerString.length()));
			// severe messages get the name of the current phase
			if (OPatchStateManagerFactory.getInstance().getCurrentState()
					.getStateOrder() != 0
					&& record.getLevel().intValue() == Level.SEVERE
							.intValue()
					&& !OPatchEnv.isExitWithUserReq()) {
				buff
						.append("[ Error during "
								+ OPatchStateManagerFactory.getInstance().getCurrentState().getStateName()
								+ " phase ] Detail: ");
				buff.append("\n" + whiteSpace);
			}
			//make sure we have the same indent for multi-line message.	
			String tmpMsg = "" + record.getMessage().trim();
			// Trimming removes the trailing newline, so every record ends with exactly one "\n".
			buff
					.append(tmpMsg.replaceAll("\n", "\n" + whiteSpace) + "\n");
		}
		return buff.toString();
	}

	public String getHead(Handler h) {
		return "";
	}

	public String getTail(Handler h) {
		return "";
	}
}
