#!/bin/bash
# Starts the program: the XMPP server (stubs/xmpp/start.sh, if prosody is installed), then the
# launcher (src/test/java/com/hr/deanoffice/start/Launcher.java) under Robolectric, which starts
# the back-end stand-in and the call relay (stubs' SignalServer) in-process, opens the manifest's
# launcher activity (the login screen), writes a PNG of it and prints the texts on it.
#
#   usage: tools/start.sh [ACCOUNT PASSWORD [TAB]]
#     ACCOUNT PASSWORD  also log in as that user (samples: zhangsan 123456 staff, guest 123456
#                       visitor) and show the screen the login opens
#     TAB               1-5: then tap that tab of the main screen (1 messages, 2 work, 3 card,
#                       4 my, 5 contacts)
#   env: DEANOFFICE_BUILD_DIR  Maven build folder (default ./target)
#        DEANOFFICE_START_OUT  where the PNGs go (default $DEANOFFICE_BUILD_DIR/start)
set -eu

repo=$(cd "$(dirname "$0")/.." && pwd)
cd "$repo"
build=${DEANOFFICE_BUILD_DIR:-$repo/target}
out=${DEANOFFICE_START_OUT:-$build/start}

if command -v prosody >/dev/null 2>&1; then
    stubs/xmpp/start.sh
else
    echo "[start] prosody is not installed (.ci/run installs it): chat and the push channel stay offline"
fi

props=(-Dstart.out="$out")
if [ $# -ge 2 ]; then
    props+=(-Dstart.account="$1" -Dstart.password="$2")
fi
if [ $# -ge 3 ]; then
    props+=(-Dstart.tab="$3")
fi

mkdir -p "$out"
log="$out/launcher.log"
status=0
mvn -B -o -Dbuild.dir="$build" test -Dtest=com.hr.deanoffice.start.Launcher \
    -Dsurefire.failIfNoSpecifiedTests=false "${props[@]}" >"$log" 2>&1 || status=$?
grep -E '^\[start\]' "$log" || true
if [ "$status" -ne 0 ]; then
    grep -E '\[ERROR\]' "$log" | head -20 >&2
    echo "[start] failed; the whole output is in $log" >&2
    exit "$status"
fi
