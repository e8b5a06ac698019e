# Start and stop of servers, clusters and containers (the servers hosting applications).

def lifecycle(kind, names, wanted, op, failed, some, none):
    # brings each named target of the kind to the wanted state; targets not in the domain and
    # those already there are left alone, and tell the status (some or none changed)
    done = 0
    for n in names:
        if getMBean('/%ss/%s' % (kind, n)) is None:
            print('%s %s is not configured in the domain' % (kind, n))
        elif state(n, kind) != wanted:
            try:
                op(n, kind)
            except WLSTException as e:
                print('%s %s: %s' % (kind, n, e))
                return failed
            done = done + 1
    if done == len(names):
        return 0
    return done and some or none

def serverLifecycle(kind, names, wanted, failed, some, none):
    op = wanted == 'RUNNING' and start or shutdown
    return connectNodeManager() or lifecycle(kind, names, wanted, op, failed, some, none)

def hostingServers(apps):
    names = []
    for a in [getMBean('/AppDeployments/' + a) for a in apps]:
        for t in (a and a.getTargets() or []):
            for s in (t.getType() == 'Cluster' and t.getServers() or [t]):
                if s.getName() not in names:
                    names.append(s.getName())
    return names

def serverStart():
    return serverLifecycle('Server', targets, 'RUNNING', STARTSERVERS_FAILED, SOMETARGETS_STARTED, NONETARGETS_STARTED)

def serverStop():
    return serverLifecycle('Server', targets, 'SHUTDOWN', STOPSERVERS_FAILED, SOMETARGETS_STOPPED, NONETARGETS_STOPPED)

def clusterStart():
    return serverLifecycle('Cluster', targets, 'RUNNING', STARTCLUSTERS_FAILED, SOMETARGETS_STARTED, NONETARGETS_STARTED)

def clusterStop():
    return serverLifecycle('Cluster', targets, 'SHUTDOWN', STOPCLUSTERS_FAILED, SOMETARGETS_STOPPED, NONETARGETS_STOPPED)

def containerStart():
    return serverLifecycle('Server', hostingServers(targets), 'RUNNING', STARTCONTAINERS_FAILED, SOMETARGETS_STARTED, NONETARGETS_STARTED)

def containerStop():
    return serverLifecycle('Server', hostingServers(targets), 'SHUTDOWN', STOPCONTAINERS_FAILED, SOMETARGETS_STOPPED, NONETARGETS_STOPPED)

def containerBounce():
    servers = hostingServers(targets)
    return (serverLifecycle('Server', servers, 'SHUTDOWN', BOUNCECONTAINERS_FAILED, 0, 0)
            or serverLifecycle('Server', servers, 'RUNNING', BOUNCECONTAINERS_FAILED, 0, 0))
