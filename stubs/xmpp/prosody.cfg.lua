-- Stand-in for the hospital's XMPP (Openfire) chat server: a local Prosody (Debian package)
-- that the app's FriendManager (Smack) logs in to. Loopback only, no s2s, no TLS (there is no
-- certificate), plain password auth allowed because nothing leaves 127.0.0.1.
-- Started by stubs/xmpp/start.sh, which sets the two variables read below:
--   DEANOFFICE_XMPP_DIR   runtime folder for data, pid and log (default /tmp/deanoffice-xmpp)
--   DEANOFFICE_XMPP_PORT  c2s port (default 15222; FriendManager's default is the same)

local runtime = ENV_DEANOFFICE_XMPP_DIR or "/tmp/deanoffice-xmpp"
local port = tonumber(ENV_DEANOFFICE_XMPP_PORT or "15222")

-- start.sh runs this as whatever user it is given, root included (mod_posix refuses root
-- otherwise); nothing is switched, all files live in the runtime folder.
run_as_root = true

data_path = runtime .. "/data"
certificates = runtime .. "/certs" -- left empty: no TLS
pidfile = runtime .. "/prosody.pid"
log = {
	info = runtime .. "/prosody.log";
	error = runtime .. "/prosody.err";
}

interfaces = { "127.0.0.1" }
local_interfaces = { "127.0.0.1" }
c2s_interfaces = { "127.0.0.1" }
c2s_ports = { port }
c2s_direct_tls_ports = { }

admins = { }

modules_enabled = {
	"roster";      -- addFriend puts roster entries
	"saslauth";
	"disco";
	"ping";
	"posix";
}
-- No server-to-server, nothing beyond this machine.
modules_disabled = { "s2s"; "s2s_auth_certs"; "dialback" }

c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"
allow_registration = false

VirtualHost "localhost"
