#!/bin/sh
# Stand-in for the portal repository patch script ptlpatch.csh, copied into a home as
# portal/bin/ptlpatch.csh; the patch tool runs it, in its folder, with the shell of its "#!" line.
#   ptlpatch.csh -z <bundle> -s <schema> [-p <password>] -c <connect>         installs the bundle
#   ptlpatch.csh -deinstall -b <bug> -s <schema> [-p <password>] -c <connect>  removes bundle <bug>
# Without -p the password is the first line of its standard input (as the patch tool gives it).
# The bug of a bundle is the first number in its file name. Like the real script it runs its
# tools with perl, so PERL_BIN must name an executable. State in the current folder:
# ptlpatch_installed, one line "<bug> <bundle> <schema>@<connect>" per installed bundle, and
# ptlpatch.log, one line per run with its arguments and PERL_BIN, PERL5LIB, LD_LIBRARY_PATH.
fail() { echo "ptlpatch: $*" >&2; exit 1; }
z= b= s= p= c= deinstall=
while [ $# -gt 0 ]; do
  case "$1" in
    -deinstall) deinstall=1; shift; continue ;;
    -z|-b|-s|-p|-c) case "$2" in ''|-*) fail "$1 needs a value" ;; esac
                    eval "${1#-}=\$2"; shift 2 ;;
    *) fail "unknown argument $1" ;;
  esac
done
[ -n "$p" ] || IFS= read -r p
echo "`date '+%Y-%m-%d %H:%M:%S'` ${deinstall:+-deinstall }-z $z -b $b -s $s -c $c PERL_BIN=$PERL_BIN PERL5LIB=$PERL5LIB LD_LIBRARY_PATH=$LD_LIBRARY_PATH" >> ptlpatch.log
[ -x "$PERL_BIN" ] || fail "PERL_BIN \"$PERL_BIN\" is not an executable"
[ -n "$s" ] && [ -n "$p" ] && [ -n "$c" ] || fail "-s <schema> -p <password> -c <connect> are required"
touch ptlpatch_installed || exit 1
if [ -n "$deinstall" ]; then
  [ -n "$b" ] || fail "-deinstall needs -b <bug>"
  grep -q "^$b " ptlpatch_installed || fail "portal patch $b is not installed"
  grep -v "^$b " ptlpatch_installed > ptlpatch_installed.new; mv ptlpatch_installed.new ptlpatch_installed
  echo "Portal patch $b deinstalled from $s@$c"
else
  [ -f "$z" ] || fail "patch bundle $z not found"
  bug=`basename "$z" | sed -n 's/^[^0-9]*\([0-9][0-9]*\).*/\1/p'`
  [ -n "$bug" ] || fail "no bug number in the bundle name $z"
  grep -q "^$bug " ptlpatch_installed && fail "portal patch $bug is already installed"
  echo "$bug $z $s@$c" >> ptlpatch_installed
  echo "Portal patch $bug installed into $s@$c"
fi
