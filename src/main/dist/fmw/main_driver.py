# Entry of the patch tool's application-server driver. ProductDriverFMW runs it with the domain's
# scripting host ("<server home>/common/bin/wlst.sh main_driver.py") in the domain folder: it
# reads the operation FMW_COMMANDCODE, its targets and the credentials (init_def.py), connects to
# the admin server at ADMIN_URL, runs the operation and exits with its code: 0, an error
# (101-122) or a status (151-159) that ProductDriverFMW maps to its messages.
import os
for script in ('init_def.py', 'prereq.py', 'node_manager.py', 'start_stop.py', 'application.py'):
    execfile(os.path.join(os.environ['OPATCH_FMW_SCRIPTPATH'], script))

OPERATIONS = {
    'prereqLifecycle': prereqLifecycle, 'prereqDeploy': prereqDeploy,
    'serverStart': serverStart, 'serverStop': serverStop,
    'clusterStart': clusterStart, 'clusterStop': clusterStop,
    'containerStart': containerStart, 'containerStop': containerStop,
    'containerBounce': containerBounce,
    'applicationStart': applicationStart, 'applicationStop': applicationStop,
    'realDeploy': realDeploy}

if commandCode not in OPERATIONS:
    print('Unknown operation "%s"' % commandCode)
    exit(exitcode=1)
try:
    connect(adminUser, adminPassword, env['ADMIN_URL'])
except WLSTException as e:
    print('Cannot connect to the admin server at %s: %s' % (env['ADMIN_URL'], e))
    exit(exitcode=ADMINCONNECT_FAILED)
rc = OPERATIONS[commandCode]()
disconnect()
print('%s of %s: exit code %d' % (commandCode, targets, rc))
exit(exitcode=rc)
