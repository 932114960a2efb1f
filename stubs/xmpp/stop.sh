#!/bin/bash
# Stops the Prosody started by stubs/xmpp/start.sh (by the pid in its runtime folder).
#   usage: stubs/xmpp/stop.sh [RUNTIME_DIR]      (default $DEANOFFICE_XMPP_DIR or /tmp/deanoffice-xmpp)
set -eu

dir=${1:-${DEANOFFICE_XMPP_DIR:-/tmp/deanoffice-xmpp}}
pidfile="$dir/prosody.pid"

if [ ! -s "$pidfile" ] || ! kill -0 "$(cat "$pidfile")" 2>/dev/null; then
    echo "prosody not running"
    exit 0
fi
pid=$(cat "$pidfile")
kill "$pid"
i=0
while kill -0 "$pid" 2>/dev/null; do
    i=$((i + 1))
    if [ "$i" -gt 100 ]; then
        kill -9 "$pid"
        break
    fi
    sleep 0.1
done
echo "prosody stopped (pid $pid)"
