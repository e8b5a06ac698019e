#!/usr/bin/env python3
# Stand-in for the application server's scripting host (WLST: a Jython interpreter with the
# server's commands), copied into a server home as common/bin/wlst.sh.
# "wlst.sh <script>" runs the script (with python3 here) with the WLST commands it uses, on the
# domain in the current folder; the script's standard input and environment are its own, and
# exit(exitcode=n) ends the run with code n. The domain's plain files:
#   config/config.xml    <domain>: <name>, <admin-server-name>, <server> (<name>, <listen-address>,
#                        <listen-port>, <cluster>), <cluster> (<name>), <app-deployment> (<name>,
#                        <target>: servers or clusters separated by commas, <staging-mode>)
#   security/boot.properties                   username= and password= of the admin server
#   config/nodemanager/nm_password.properties  username= and password= of the node manager
#   wlst_state.properties  kept from run to run: server.<name>=RUNNING|SHUTDOWN (default
#                          SHUTDOWN), app.<name>=ACTIVE|PREPARED (default PREPARED; an
#                          application is PREPARED while a server of its targets is not
#                          RUNNING), app.<name>.redeploys=<count>
import os, sys
import xml.etree.ElementTree as ET

STATE = 'wlst_state.properties'
CONFIG = ET.parse(os.path.join('config', 'config.xml')).getroot()
PATHS = {'Servers': 'server', 'Clusters': 'cluster', 'AppDeployments': 'app-deployment'}
nm = []


class WLSTException(Exception):
    pass


class MBean:
    def __init__(self, el, kind):
        self.el, self.kind = el, kind

    def text(self, tag, default=''):
        return (self.el.findtext(tag) or '').strip() or default

    def getName(self):
        return self.text('name')

    def getType(self):
        return self.kind

    def getRootDirectory(self):
        return os.getcwd()

    def getStagingMode(self):
        return self.text('staging-mode', 'stage')

    def getServers(self):
        return [MBean(s, 'Server') for s in CONFIG.findall('server')
                if (s.findtext('cluster') or '').strip() == self.getName()]

    def getTargets(self):
        names = [t.strip() for t in self.text('target').split(',') if t.strip()]
        found = [getMBean('/Servers/' + t) or getMBean('/Clusters/' + t) for t in names]
        return [b for b in found if b]


def getMBean(path):
    parts = path.strip('/').split('/')
    for el in CONFIG.findall(PATHS.get(parts[0], '-')):
        if len(parts) == 2 and (el.findtext('name') or '').strip() == parts[1]:
            return MBean(el, parts[0][:-1])
    return None


def props(path):
    d = {}
    if os.path.isfile(path):
        for line in open(path):
            if '=' in line:
                k, v = line.split('=', 1)
                d[k.strip()] = v.strip()
    return d


def bean(name, kind):
    b = getMBean('/%ss/%s' % (kind, name))
    if b is None:
        raise WLSTException('No %s named %s in the domain' % (kind, name))
    return b


def connect(username, password, url):
    admin = bean(CONFIG.findtext('admin-server-name', '').strip(), 'Server')
    if url != 't3://%s:%s' % (admin.text('listen-address', 'localhost'), admin.text('listen-port', '7001')):
        raise WLSTException('No admin server listens at ' + url)
    boot = props(os.path.join('security', 'boot.properties'))
    if [username, password] != [boot.get('username'), boot.get('password')]:
        raise WLSTException('User %s is not permitted to connect' % username)
    G['cmo'] = MBean(CONFIG, 'Domain')


def nmConnect(username, password, host='localhost', port='5556', domainName='', domainDir='.', nmType='ssl'):
    cred = props(os.path.join(domainDir, 'config', 'nodemanager', 'nm_password.properties'))
    if [username, password] != [cred.get('username'), cred.get('password')]:
        raise WLSTException('Access to the domain %s is not authorized' % domainName)
    nm.append(domainName)


def state(name, kind='Server'):
    st = props(STATE)
    b = bean(name, kind)
    if kind == 'Cluster':
        up = [s for s in b.getServers() if st.get('server.' + s.getName()) == 'RUNNING']
        return len(up) == len(b.getServers()) and 'RUNNING' or 'SHUTDOWN'
    if kind == 'Server':
        return st.get('server.' + name, 'SHUTDOWN')
    # an application is active only while its servers run
    if [s for s in hosts(name) if st.get('server.' + s.getName()) != 'RUNNING']:
        return 'PREPARED'
    return st.get('app.' + name, 'PREPARED')


def setState(changes):
    st = props(STATE)
    st.update(changes)
    with open(STATE, 'w') as f:
        f.writelines('%s=%s\n' % kv for kv in sorted(st.items()))


def server(name, kind, value):
    b = bean(name, kind)
    if not nm:
        raise WLSTException('Not connected to the Node Manager')
    setState(dict(('server.' + s.getName(), value) for s in (b.getServers() if kind == 'Cluster' else [b])))


def hosts(name):
    return [s for t in bean(name, 'AppDeployment').getTargets()
            for s in (t.getServers() if t.getType() == 'Cluster' else [t])]


def application(name, value, redeployed=False):
    for s in hosts(name):
        if state(s.getName()) != 'RUNNING':
            raise WLSTException('Server %s of %s is not running' % (s.getName(), name))
    changes = {'app.' + name: value}
    if redeployed:
        changes['app.%s.redeploys' % name] = str(int(props(STATE).get('app.%s.redeploys' % name, '0')) + 1)
    setState(changes)


def execfile(path, g=None):
    exec(compile(open(path).read(), path, 'exec'), g or sys._getframe(1).f_globals)


def exit(defaultAnswer='y', exitcode=0):
    sys.exit(exitcode)


G = {'__name__': '__main__', 'WLSTException': WLSTException, 'getMBean': getMBean,
     'connect': connect, 'disconnect': lambda *a: None, 'nmConnect': nmConnect, 'state': state,
     'start': lambda name, kind='Server', *a: server(name, kind, 'RUNNING'),
     'shutdown': lambda name, entityType='Server', *a, **k: server(name, entityType, 'SHUTDOWN'),
     'startApplication': lambda name, *a, **k: application(name, 'ACTIVE'),
     'stopApplication': lambda name, *a, **k: application(name, 'PREPARED'),
     'redeploy': lambda name, *a, **k: application(name, 'ACTIVE', True),
     'execfile': execfile, 'exit': exit}
sys.argv = sys.argv[1:]
execfile(sys.argv[0], G)
