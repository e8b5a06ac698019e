# Start, stop and redeploy of applications.

def applicationStart():
    return lifecycle('AppDeployment', targets, 'ACTIVE', lambda n, k: startApplication(n),
                     STARTAPPLICATIONS_FAILED, SOMETARGETS_STARTED, NONETARGETS_STARTED)

def applicationStop():
    return lifecycle('AppDeployment', targets, 'PREPARED', lambda n, k: stopApplication(n),
                     STOPAPPLICATIONS_FAILED, SOMETARGETS_STOPPED, NONETARGETS_STOPPED)

def realDeploy():
    # redeploys the staged applications asked for; their servers must be running
    tried, failed = 0, 0
    for i in range(len(targets)):
        app = getMBean('/AppDeployments/' + targets[i])
        if app is None or app.getStagingMode() == 'nostage' or deployRequests[i:i + 1] != ['true']:
            continue
        if [s for s in hostingServers([targets[i]]) if state(s) != 'RUNNING']:
            return STAGEDAPPS_UNAVAILABLE
        tried = tried + 1
        try:
            redeploy(targets[i])
        except WLSTException as e:
            print('Redeploy of %s failed: %s' % (targets[i], e))
            failed = failed + 1
    if not failed:
        return 0
    return failed < tried and SOMEAPPS_DEPLOYED or APPS_REDEPLOY_FAILED
