/*
 * Supplies the default English text for progress reporting as a fixed table of key and text pairs,
 * which getData hands to the ApplicationResourceBundle superclass. The keys cover job status
 * names, the labels and buttons of a progress pane and its details dialog, tree table cell text,
 * and one-line textual progress messages. Each localized sibling in this package repeats these
 * same 25 keys with translated text.
 */
package oracle.install.commons.util.progress.resource;

import oracle.install.commons.util.ApplicationResourceBundle;

/**
 * Each row of the table is a two-element array, the key string first and its text second.
 */
public class StringResourceBundle extends ApplicationResourceBundle {
    /**
     * Values holding {0} are patterns with one argument slot: formatted with
     * java.text.MessageFormat and the argument /tmp/install.log, "Log File: {0}" gives "Log File:
     * /tmp/install.log". An & inside a button label is stored as part of the text.
     */
    public static final Object[][] contents =
        { { "SUCCEEDED", "Succeeded" }, // NOI18N
          { "FAILED", "Failed" }, // NOI18N
          { "INPROGRESS", "In Progress" }, // NOI18N
          { "PENDING", "Pending" }, // NOI18N
          { "SUSPENDED", "Suspended" }, // NOI18N
          { "CANCELLED", "Cancelled" }, // NOI18N
          { "IGNORED", "Ignored" }, // NOI18N
          { "ABORTED", "Aborted" }, // NOI18N
          { "WARNING", "Warning" }, // NOI18N
          { "SUCCEEDED_PARTIALLY", "Succeeded Partially" }, // NOI18N
          
          { "ProgressPane.pnlStatus.text", "Status" }, // NOI18N
          { "ProgressPane.pnlProgress.text", "Progress" }, // NOI18N
          { "ProgressPane.btnDetails.text", "&Details" }, // NOI18N
          { "ProgressPane.btnSkip.text", "&Skip" }, // NOI18N
          { "ProgressPane.btnRetry.text", "&Retry" }, // NOI18N
          { "ProgressPane.DetailsDialog.title", "Details" }, // NOI18N
          { "ProgressPane.DetailsDialog.btnClose.text", "&Close" }, // NOI18N
          { "ProgressPane.lblLogLocation.text", "Log File: {0}" }, // NOI18N
          
          // Tree Table
          { "JobCellRenderer.unknownJob.description", "Unknown" }, // NOI18N
          { "JobCellRenderer.optionalJob.description", "{0} (Optional)" }, // NOI18N
          
          { "JobTreeTable.rootLeafCell.text", "No results" }, // NOI18N
          
          //Textual Progress Listener
          { "TextualProgress.SUCCEEDED.text", "{0} successful." },
          { "TextualProgress.INPROGRESS.text", "{0} in progress." },
          { "TextualProgress.FAILED.text", "{0} failed." },
          { "TextualProgress.DONE.text", "Done." }
        };

    /**
     * @see ApplicationResourceBundle#getData()
     */
     @Override
    protected Object[][] getData() {
        // Returns the static table itself, not a copy.
        return contents;
    }
}
