package oracle.opatch;

/**
 * A deployment target of a product driver: a server (5), an application or container (6), or a
 * cluster (7).
 */
public interface Target
{
    int getTargetType();

    String getTargetName();

    boolean needContainerRestart();

    boolean needRestart();

    boolean needRedeploy();
}
