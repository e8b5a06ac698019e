package oracle.opatch;

class PostScriptState extends OPatchState
{

    public PostScriptState()
    {

        super( 12, 200,
                    201, "Post-script processing", OLogger.INFO,
                    false );

    }

    /**
     * Marks the state as present only when the patch has a post script
     * to run.
     * @param po patch inventory object 
     */
    @Override
    public void setPresent( PatchObject po )
    {
        // Assume the state is needed. The patch's post script action must be non-null, since
        // isNoOp is called on it.
        this.present = true;

        // no post script to run, so the state is not present
        if( po.getPostScriptAction().isNoOp() )
        {
            this.present = false;
        }
    }

    @Override
    protected String getStateAssociatedMessage( String oracleHome, PatchObject patchObject )
    {
        StringBuffer buff = new StringBuffer( "" );

        buff.append( "Excute post script for patch [" + patchObject.getPatchID() + "]." );

        return buff.toString();
    }
}
