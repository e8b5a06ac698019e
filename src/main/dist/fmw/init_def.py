# Settings of a driver run: the environment ProductDriverFMW gives the scripting host (the
# operation, its targets separated by ':', the domain), the credentials on standard input (admin
# user, admin password, node manager user, node manager password, one a line) and the exit codes
# ProductDriverFMW reads.
import os, sys
env = os.environ
commandCode = env.get('FMW_COMMANDCODE', '')
targets = [t for t in env.get('FMW_TARGETS', '').split(':') if t]
deployRequests = env.get('FMW_DEPLOYREQUEST', '').split(':')
adminUser, adminPassword, nmUser, nmPassword = [sys.stdin.readline().rstrip('\r\n') for i in range(4)]

# errors
ADMINCONNECT_FAILED, DOMAINNAME_MISMATCH, APPS_NOTCONFIGURED, NMCONNECT_FAILED = 101, 103, 104, 105
STOPSERVERS_FAILED, STARTSERVERS_FAILED, STOPCONTAINERS_FAILED, STARTCONTAINERS_FAILED = 106, 107, 108, 109
STOPAPPLICATIONS_FAILED, STARTAPPLICATIONS_FAILED, STOPCLUSTERS_FAILED, STARTCLUSTERS_FAILED = 110, 111, 112, 113
BOUNCECONTAINERS_FAILED, STAGEDAPPS_UNAVAILABLE, APPS_REDEPLOY_FAILED, DOMAINHOME_MISMATCH = 115, 116, 117, 118
# statuses
ALL_NOSTAGE_APPS, ALLAPPS_CONFIG, SOMEAPPS_CONFIG = 151, 152, 153
SOMETARGETS_STOPPED, NONETARGETS_STOPPED, SOMETARGETS_STARTED, NONETARGETS_STARTED = 154, 155, 156, 157
SOMEAPPS_DEPLOYED = 158
