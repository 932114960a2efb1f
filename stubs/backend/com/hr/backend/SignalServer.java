/*
 * Stand-in for the hospital's WebRTC signalling server (ws://{host}/webrtc/call, not available):
 * our own small WebSocket server on 127.0.0.1 (JDK sockets and Gson) that relays the JSON messages
 * HWebRTCAudioVideoActivity sends between registered users:
 *   {"id":"register","fromId":A}                       -> A: {"id":"registerResponse","response":"accepted"}
 *   {"id":"call","fromId":A,"toId":B,"sdpOffer",...}   -> B: {"id":"incomingCall",...the same fields}
 *        B not registered: A gets {"id":"callResponse","response":"rejected"}; B in a call: "business"
 *   {"id":"incomingCallResponse","fromId":B,"toId":A,"callResponse":"accept"|"reject"|"refuse","sdpAnswer"}
 *        -> A: {"id":"callResponse","response":"accepted"|"rejected"|"refuse","sdpAnswer"}
 *   {"id":"onIceCandidate","toId":B,"candidate"}      -> B: {"id":"iceCandidate","candidate",...}
 *   {"id":"stopCommunication"|"toAudio","toId":B,...}  -> B: the message as it is (the call ends / turns to audio)
 * Start: int port = SignalServer.start(0); the app finds it through the "deanoffice.webrtcUrl" setting.
 */
package com.hr.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SignalServer {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private static ServerSocket server;
    /** Registered user id to its connection. */
    private static final Map<String, Peer> USERS = new ConcurrentHashMap<>();
    /** Users in a call (from the call until it stops). */
    private static final Set<String> BUSY = java.util.Collections.synchronizedSet(new HashSet<>());

    private SignalServer() {
    }

    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getLocalPort();
        }
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (server != null && !server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> new Peer(socket).run(), "signal-peer");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "signal-accept");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.close();
            server = null;
        }
        USERS.clear();
        BUSY.clear();
    }

    /** Whether a user is registered (for tests and the console). */
    public static boolean isRegistered(String userId) {
        return USERS.containsKey(userId);
    }

    private static final class Peer {
        private final Socket socket;
        private OutputStream out;
        private String userId;

        Peer(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                InputStream in = socket.getInputStream();
                out = socket.getOutputStream();
                if (!handshake(in)) {
                    socket.close();
                    return;
                }
                DataInputStream data = new DataInputStream(in);
                while (true) {
                    String text = readText(data);
                    if (text == null) {
                        break;
                    }
                    handle(text);
                }
            } catch (IOException e) {
                // the connection ended
            } finally {
                if (userId != null && USERS.get(userId) == this) {
                    USERS.remove(userId);
                    BUSY.remove(userId);
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        private boolean handshake(InputStream in) throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String key = null;
            for (String line : head.toString("UTF-8").split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(colon + 1).trim();
                }
            }
            if (key == null) {
                return false;
            }
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            return true;
        }

        /** The next text message; null when the client closes. Pings are answered. */
        private String readText(DataInputStream in) throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = in.readUnsignedShort();
                } else if (len == 127) {
                    len = in.readLong();
                }
                byte[] mask = new byte[4];
                boolean masked = (b1 & 0x80) != 0;
                if (masked) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                if (masked) {
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                }
                if (opcode == 0x8) {
                    send(0x8, payload);
                    return null;
                }
                if (opcode == 0x9) {
                    send(0xA, payload);
                    continue;
                }
                if (opcode == 0xA) {
                    continue;
                }
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    return new String(message.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
                }
            }
            out.write(payload);
            out.flush();
        }

        void sendJson(JsonObject json) {
            try {
                send(0x1, json.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the peer went away
            }
        }

        private void handle(String text) {
            JsonObject m;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String id = str(m, "id");
            String to = str(m, "toId");
            Peer target = to == null ? null : USERS.get(to);
            if ("register".equals(id)) {
                userId = str(m, "fromId");
                JsonObject answer = new JsonObject();
                answer.addProperty("id", "registerResponse");
                if (userId == null || userId.isEmpty()) {
                    answer.addProperty("response", "rejected");
                } else {
                    USERS.put(userId, this);
                    answer.addProperty("response", "accepted");
                }
                sendJson(answer);
            } else if ("call".equals(id)) {
                if (target == null || BUSY.contains(to)) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("id", "callResponse");
                    answer.addProperty("response", target == null ? "rejected" : "business");
                    answer.addProperty("fromId", to);
                    answer.addProperty("toId", userId);
                    sendJson(answer);
                    return;
                }
                BUSY.add(userId);
                BUSY.add(to);
                JsonObject incoming = m.deepCopy();
                incoming.addProperty("id", "incomingCall");
                target.sendJson(incoming);
            } else if ("incomingCallResponse".equals(id)) {
                if (target == null) {
                    return;
                }
                String reply = str(m, "callResponse");
                JsonObject answer = new JsonObject();
                answer.addProperty("id", "callResponse");
                answer.addProperty("fromId", userId);
                answer.addProperty("toId", to);
                if ("accept".equals(reply) || "accepted".equals(reply)) {
                    answer.addProperty("response", "accepted");
                    answer.addProperty("sdpAnswer", str(m, "sdpAnswer"));
                } else {
                    answer.addProperty("response", "refuse".equals(reply) ? "refuse" : "rejected");
                    BUSY.remove(userId);
                    BUSY.remove(to);
                }
                target.sendJson(answer);
            } else if ("onIceCandidate".equals(id)) {
                if (target != null) {
                    JsonObject candidate = m.deepCopy();
                    candidate.addProperty("id", "iceCandidate");
                    target.sendJson(candidate);
                }
            } else if ("stopCommunication".equals(id) || "toAudio".equals(id)) {
                if ("stopCommunication".equals(id)) {
                    BUSY.remove(userId);
                    BUSY.remove(to);
                }
                if (target != null) {
                    target.sendJson(m);
                }
            }
        }

        private static String str(JsonObject m, String key) {
            return m.has(key) && !m.get(key).isJsonNull() ? m.get(key).getAsString() : null;
        }
    }
}
