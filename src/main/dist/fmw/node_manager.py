# Connection to the node manager, which starts and stops the servers.

def connectNodeManager():
    try:
        nmConnect(nmUser, nmPassword, domainName=env['DOMAIN_NAME'], domainDir=env['DOMAIN_HOME'])
    except WLSTException as e:
        print('Cannot connect to the Node Manager: %s' % e)
        return NMCONNECT_FAILED
    return 0
