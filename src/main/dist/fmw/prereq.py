# Checks before the lifecycle and deploy operations.

def prereqLifecycle():
    # the admin server reached serves the domain OPatch was asked for
    if cmo.getName() != env['DOMAIN_NAME']:
        return DOMAINNAME_MISMATCH
    if os.path.realpath(cmo.getRootDirectory()) != os.path.realpath(env['DOMAIN_HOME']):
        return DOMAINHOME_MISMATCH
    return 0

def prereqDeploy():
    # which of the applications are deployed in the domain, and whether any is staged
    apps = [a for a in [getMBean('/AppDeployments/' + t) for t in targets] if a is not None]
    if not apps:
        return APPS_NOTCONFIGURED
    if not [a for a in apps if a.getStagingMode() != 'nostage']:
        return ALL_NOSTAGE_APPS
    if len(apps) < len(targets):
        return SOMEAPPS_CONFIG
    return ALLAPPS_CONFIG
