package oracle.opatch.opatchprereq;

/**
 * ConflictMatrixOutput class represents the result of running the prereq
 * CheckConflictAmongPatchesWithDetail. See method getConflictDetailsString()
 * for the detailed output.
 */

public class ConflictMatrixOutput extends ConflictOutput
{

    //inner class to hold constants related to Conflict (not prereq)
    public static class ConflictType
    {
        /**
         * Only read by code outside this file; the comparisons in this file go by object identity.
         */
        int state;

        private ConflictType()
        {
            //nothing
        }

        public ConflictType(int state)
        {
            this.state = state;
        }

        /**
         * Conflict kinds are told apart by reference, with ==, not by state, so a ConflictType
         * built with the public constructor never equals these constants even with the same
         * number.
         */
        public static ConflictType NO_CONFLICT = new ConflictType(0);
        public static ConflictType BUG_SUPERSET = new ConflictType(1);
        public static ConflictType BUG_SUBSET =  new ConflictType(2);
        public static ConflictType BUG_CONFLICT = new ConflictType(3);
        public static ConflictType GENERIC_CONFLICT = new ConflictType(4);
        public static ConflictType IDENTICAL_PATCH = new ConflictType(5);
    }


    /**
     * One cell of the matrix, holding what the row patch is compared with against the column
     * patch, and the bug list or detail lines that go with it.
     */
    class ConflictedPatch
    {
        /**
         * Starts empty so a cell left at NO_CONFLICT never yields null from getDetails.
         */
        String[] details = new String[0];
        String rowID = "";
        String colID = "";
        // The conflict between rowID with respect to colID is stored in order
        // to have a meaningful detail when printing to command line.
        ConflictType typeOfConflict = null;
        // The type of conflict, initialized to be NO_CONFLICT, the ConflictType
        // should be changed to appropriate value when there is a conflict due
        // to this rowID with respect to colID

        ConflictedPatch()
        {
            typeOfConflict = ConflictType.NO_CONFLICT;

        }

        /**
         * Keeps the caller's array without copying it, so later changes to that array show in the
         * output.
         */
        protected void set(String[] conflictDetail, ConflictType type)
        {
            details = conflictDetail;
            typeOfConflict = type;
        }

        protected String[] getDetails()
        {
            return details;
        }

        protected ConflictType getConflictType()
        {
            return  typeOfConflict;
        }

        protected void setConflictType(ConflictType type)
        {
           typeOfConflict = type;
        }

        protected String getRowID()
        {
            return rowID;
        }

        protected String getColID()
        {
            return colID;
        }

        protected void setRowID(String id)
        {
            rowID = id;
        }

        protected void setColID(String id)
        {
            colID = id;
        }
    }

    /**
     * Starts as a 0 x 0 array; with no rows, getColumnLength would throw
     * ArrayIndexOutOfBoundsException on oneOffMatrix[0].
     */
    ConflictedPatch[][] oneOffMatrix = new ConflictedPatch[0][0];


    // Creates a row x column matrix with every cell set to NO_CONFLICT
    protected ConflictMatrixOutput(int row, int column)
    {
        // Every cell is filled below, so the getters never meet a null cell for indexes in range.
        oneOffMatrix = new ConflictedPatch[row][column];
        for (int i = 0; i < row; i++)
        {
            for(int j = 0; j<column; j++)
            {
                oneOffMatrix[i][j] = new ConflictedPatch();
            }
        }
    }

    /**
     * set the details (conflicting pathces) and conflict type of
     * (row, column)
     * @param row
     * @param column
     * @param details
     * @param type
     */
    protected void add(int row, int column, String[] details,
                       ConflictType type)
    {
        // Any cell that is added marks the whole prereq as failed, even when type is NO_CONFLICT
        // or IDENTICAL_PATCH.
        oneOffMatrix[row][column].set(details,type);
        // Nothing here sets the result back to passed; that only comes from a later call to
        // update.
        setResult(PrereqResult.ExecuteStatus.FAILED);
    }

    //getters and setters
    public ConflictType getConflictType(int row, int column)
    {
        return oneOffMatrix[row][column].getConflictType();
    }

    protected void setConflictType(int row, int column, ConflictType type)
    {
          oneOffMatrix[row][column].setConflictType(type);
    }

    public String[] getDetails(int row, int column)
    {
        return oneOffMatrix[row][column].getDetails();
    }

    public String getRowPatchID(int row, int column)
    {
        return oneOffMatrix[row][column].getRowID();
    }

    public String getColumnPatchID(int row, int column)
    {
        return oneOffMatrix[row][column].getColID();
    }

    protected void setRowPatchID(int row, int column, String rowPID)
    {
        oneOffMatrix[row][column].setRowID(rowPID);
    }

    protected void setColumnPatchID(int row, int column, String colPID)
    {
        oneOffMatrix[row][column].setColID(colPID);
    }

    /**
     * Returns the number of rows.
     * @return the number of patch to check with patches in Oracle Home
     */
    public int getRowLength()
    {
        // Row count is the length of the outer array, e.g. 3 for a 3 x 5 matrix.
        return oneOffMatrix.length;
    }

    /**
     * Returns the number of columns.
     * @return the number of patch in Orale Home
     */
    public int getColumnLength()
    {
        // Throws ArrayIndexOutOfBoundsException when the matrix has zero rows, so any caller has
        // to be sure there is at least one row.
        return oneOffMatrix[0].length;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer(super.toString());
        buff.append(getConflictDetailsString());
        return buff.toString();
    }

    /**
     * The end users view about this object
     * output format
     *  1. only custom bug conflict
     *        Conflict with 6286413
     *        Conflict details
     *        .....
     *        ......
     *  2. only bug superset
     *        is a super set of 6286413
     *  3. bug subset and conflict
     *       Bug subset of 6286413
     *       Conflict with 4361582
     *      ...........
     *      ...........
     *  4. only bug subser
     *      Bug subset of 6286413
     */
    public String getConflictDetailsString()
    {
        // Each row's block is added only when at least one of its cells has a listed kind;
        // NO_CONFLICT and IDENTICAL_PATCH cells add nothing.
        StringBuffer buff = new StringBuffer("\nConflicts/Supersets for each patch are:");
        int rowLength = getRowLength();
        int colLength = getColumnLength();
        for(int i=0; i<rowLength; i++)
        {
            // The row patch ID is read from column 0, so it has to be set in that cell even if
            // other cells in the row are not filled in.
            StringBuffer tBuf = new StringBuffer("\n\nPatch : "+
                                                   getRowPatchID(i,0));
            boolean hasSomething = false; // flag to see if has anything to append or not
            for(int j=0; j<colLength; j++)
            {
               if(getConflictType(i,j)==ConflictType.BUG_SUPERSET)
               {
                  tBuf.append("\n\n\tBug Superset of "+getColumnPatchID(i,j));
                  tBuf.append("\n\tSuper set bugs are:\n\t");

                  String[] detail=getDetails(i,j);
                  // Needs at least one detail entry; an empty array gives
                  // ArrayIndexOutOfBoundsException here. Entries {"a","b"} print as "a, b".
                  tBuf.append(detail[0]);

                  for (int k = 1; k < detail.length; k++)
                  {
                    tBuf.append(", " + detail[k]);
                  }
                  hasSomething =true;
               }
               else if (getConflictType(i,j)== ConflictType.BUG_SUBSET)
               {
                  tBuf.append("\n\n\tBug SubSet of "+getColumnPatchID(i,j));
                  tBuf.append("\n\tSubset bugs are:\n\t");

                  String[] detail=getDetails(i,j);
                  tBuf.append(detail[0]);

                  for (int k = 1; k < detail.length; k++)
                  {
                    tBuf.append(", " + detail[k]);
                  }
                  hasSomething = true;
               }
               else if (getConflictType(i,j)== ConflictType.BUG_CONFLICT)
               {
                  tBuf.append("\n\n\tBug Conflict with "+getColumnPatchID(i,j));
                  tBuf.append("\n\tConflicting bugs are:\n\t");

                  String[] detail=getDetails(i,j);
                  tBuf.append(detail[0]);
                  for (int k = 1; k < detail.length; k++)
                  {
                    tBuf.append(", " + detail[k]);
                  }
                  hasSomething = true;
                }
                else if (getConflictType(i,j)== ConflictType.GENERIC_CONFLICT)
                {
                  tBuf.append("\n\n\tConflict with "+getColumnPatchID(i,j));
                  tBuf.append("\n\tConflict details:\n\t");

                  String[] detail=getDetails(i,j);
                  // Generic conflict details go one per line, so {"x","y"} gives "x", then newline
                  // and tab, then "y", rather than a comma list.
                  tBuf.append(detail[0]);

                  for (int k = 1; k < detail.length; k++)
                  {
                    tBuf.append("\n\t"+ detail[k]);
                  }
                  hasSomething = true;
                }
              }
              if(hasSomething)
              {
                  buff.append(tBuf.toString());
              }
            }
        return buff.toString();
    }

    /**
     * Builds the log text for the patches that are bug supersets or bug
     * subsets of patches in the Oracle Home.
     */
    public String getConflictLogOutput()
    {
        // Only superset and subset cells go into the log text; conflicts are left out, and a row
        // with neither adds nothing.
        StringBuffer buff = new StringBuffer("");
        int rowLength = getRowLength();
        int colLength = getColumnLength();
        for (int i = 0; i < rowLength; i++)
        {
            // No separator goes between rows, so a second patch's text follows right after the
            // first.
            StringBuffer tBuf = new StringBuffer("Patch " +
                getRowPatchID(i, 0));
            boolean hasSomething = false;
            for (int j = 0; j < colLength; j++)
            {
                if (getConflictType(i, j) == ConflictType.BUG_SUPERSET)
                {
                    tBuf.append(" is a bug superset of " +
                                getColumnPatchID(i, j) +
                                " in OH.");
                    hasSomething = true;
                }
                else if (getConflictType(i, j) == ConflictType.BUG_SUBSET)
                {

                    tBuf.append(" is a bug subset of " +
                        getColumnPatchID(i, j) +
                        " in OH.");
                    // A row that is a subset of two OH patches repeats the "not applied" lines
                    // once for each of them.
                    tBuf.append("\n All of the fixes contained in patch " + getRowPatchID(i,0)+" are already present in the Oracle Home.");
                    tBuf.append("\n Patch " + getRowPatchID(i,0) + " not applied.");
                    hasSomething = true;
                }

            }
            if(hasSomething){
              buff.append(tBuf.toString());
            }
        }
        return buff.toString();
    }
}
