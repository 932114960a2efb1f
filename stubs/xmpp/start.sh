#!/bin/bash
# Starts the chat stand-in: a local Prosody (Debian package "prosody") with
# stubs/xmpp/prosody.cfg.lua, on 127.0.0.1 only, and registers one account per sample user
# of stubs/backend/data.json (XMPP name = the user's openFireName, password = the user's
# password). Idempotent: a running server is kept, accounts are (re)written.
#   usage: stubs/xmpp/start.sh [RUNTIME_DIR]      (default $DEANOFFICE_XMPP_DIR or /tmp/deanoffice-xmpp)
#   port:  $DEANOFFICE_XMPP_PORT (default 15222)
set -eu

here=$(cd "$(dirname "$0")" && pwd)
repo=$(cd "$here/../.." && pwd)
DEANOFFICE_XMPP_DIR=${1:-${DEANOFFICE_XMPP_DIR:-/tmp/deanoffice-xmpp}}
DEANOFFICE_XMPP_PORT=${DEANOFFICE_XMPP_PORT:-15222}
export DEANOFFICE_XMPP_DIR DEANOFFICE_XMPP_PORT
cfg="$here/prosody.cfg.lua"
data="$repo/stubs/backend/data.json"

mkdir -p "$DEANOFFICE_XMPP_DIR/data" "$DEANOFFICE_XMPP_DIR/certs"
pidfile="$DEANOFFICE_XMPP_DIR/prosody.pid"

port_open() {
    (exec 3<>"/dev/tcp/127.0.0.1/$DEANOFFICE_XMPP_PORT") 2>/dev/null
}

running() {
    [ -s "$pidfile" ] && kill -0 "$(cat "$pidfile")" 2>/dev/null
}

# Accounts first: prosodyctl writes them straight into the data folder.
python3 - "$data" <<'PY' | while read -r user password; do
import json, sys
for u in json.load(open(sys.argv[1], encoding="utf-8"))["users"]:
    print(u["openFireName"], u["password"])
PY
    prosodyctl --config "$cfg" register "$user" localhost "$password" >/dev/null
    echo "xmpp account $user@localhost"
done

if running; then
    echo "prosody already running (pid $(cat "$pidfile"))"
else
    prosody --config "$cfg" -D
fi

i=0
until port_open && [ -s "$pidfile" ]; do
    i=$((i + 1))
    if [ "$i" -gt 100 ]; then
        echo "prosody did not open 127.0.0.1:$DEANOFFICE_XMPP_PORT; see $DEANOFFICE_XMPP_DIR/prosody.err" >&2
        exit 1
    fi
    sleep 0.1
done
echo "prosody listening on 127.0.0.1:$DEANOFFICE_XMPP_PORT (pid $(cat "$pidfile"), runtime $DEANOFFICE_XMPP_DIR)"
