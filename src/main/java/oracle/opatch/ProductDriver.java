package oracle.opatch;

import java.util.HashMap;

/**
 * A product's driver for the lifecycle of its deployments (start, stop, deploy of targets).
 */
public interface ProductDriver
{
    /** Sets the driver up for the home with the domain's access settings. */
    void initDriver(String oracleHomePath, HashMap domainAccessInfo);

    /** The kind of driver. */
    int driverType();
}
