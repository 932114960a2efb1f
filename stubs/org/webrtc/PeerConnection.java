// Stand-in for libjingle/WebRTC PeerConnection (io.pristine:libjingle:11139 needs native code): keeps the offer/answer and ICE state; no media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Writes an SDP offer for the local streams and the receive constraints, applies local and remote
 * descriptions by the offer/answer rules (a description in the wrong state fails), and turns a
 * remote description's sending media sections into a remote stream. ICE: gathering completes at
 * once with no candidates (no network is used); once offer and answer are both applied the
 * connection is checking, and the first remote candidate makes it connected. Observers are called
 * on the calling thread.
 */
public class PeerConnection {

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    private static final String CRLF = "\r\n";

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Random random = new Random();
    private final long sessionId = Math.abs(random.nextLong() >> 1);
    private int sessionVersion = 1;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (signalingState == SignalingState.CLOSED || localStreams.contains(stream)) {
            return false;
        }
        localStreams.add(stream);
        observer.onRenegotiationNeeded();
        return true;
    }

    /** Writes an offer with an audio and/or video section for what is sent or asked to be received. */
    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState == SignalingState.CLOSED) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        boolean sendAudio = false;
        boolean sendVideo = false;
        for (MediaStream stream : localStreams) {
            sendAudio |= !stream.audioTracks.isEmpty();
            sendVideo |= !stream.videoTracks.isEmpty();
        }
        boolean recvAudio = constraints != null && constraints.isTrue("OfferToReceiveAudio");
        boolean recvVideo = constraints != null && constraints.isTrue("OfferToReceiveVideo");
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0").append(CRLF)
                .append("o=- ").append(sessionId).append(' ').append(sessionVersion++)
                .append(" IN IP4 127.0.0.1").append(CRLF)
                .append("s=-").append(CRLF)
                .append("t=0 0").append(CRLF);
        List<String> mids = new ArrayList<>();
        if (sendAudio || recvAudio) {
            mids.add("audio");
        }
        if (sendVideo || recvVideo) {
            mids.add("video");
        }
        if (!mids.isEmpty()) {
            sdp.append("a=group:BUNDLE");
            for (String mid : mids) {
                sdp.append(' ').append(mid);
            }
            sdp.append(CRLF);
        }
        String ufrag = randomToken(4);
        String pwd = randomToken(24);
        if (sendAudio || recvAudio) {
            // Each section names a single codec and has no DTLS fingerprint or candidate lines,
            // whereas the real offer is built natively with a full codec list and a fingerprint.
            appendSection(sdp, "audio", "111 opus/48000/2", sendAudio, recvAudio, ufrag, pwd);
        }
        if (sendVideo || recvVideo) {
            appendSection(sdp, "video", "100 VP8/90000", sendVideo, recvVideo, ufrag, pwd);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState next = null;
        // A PRANSWER never matches either branch, so it always fails here, while the real class
        // accepts a local provisional answer.
        if (sdp.type == SessionDescription.Type.OFFER
                && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_LOCAL_OFFER)) {
            next = SignalingState.HAVE_LOCAL_OFFER;
        } else if (sdp.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_REMOTE_OFFER) {
            next = SignalingState.STABLE;
        }
        if (next == null) {
            sdpObserver.onSetFailure("Called in wrong state: " + signalingState);
            return;
        }
        localDescription = sdp;
        changeSignaling(next);
        sdpObserver.onSetSuccess();
        if (iceGatheringState == IceGatheringState.NEW) {
            iceGatheringState = IceGatheringState.GATHERING;
            observer.onIceGatheringChange(iceGatheringState);
            iceGatheringState = IceGatheringState.COMPLETE;
            observer.onIceGatheringChange(iceGatheringState);
        }
        startChecksWhenNegotiated();
    }

    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState next = null;
        // A PRANSWER never matches either branch, so it always fails here, while the real class
        // accepts a remote provisional answer after a local offer.
        if (sdp.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_LOCAL_OFFER) {
            next = SignalingState.STABLE;
        } else if (sdp.type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE) {
            next = SignalingState.HAVE_REMOTE_OFFER;
        }
        if (next == null) {
            sdpObserver.onSetFailure("Called in wrong state: " + signalingState);
            return;
        }
        remoteDescription = sdp;
        changeSignaling(next);
        // Every sending section goes into one stream named by the first sending section's msid
        // label. The real class groups tracks into one stream per msid label. onRemoveStream is
        // never called here.
        MediaStream remote = remoteStreamOf(sdp.description);
        if (remote != null) {
            observer.onAddStream(remote);
        }
        sdpObserver.onSetSuccess();
        startChecksWhenNegotiated();
    }

    /** Keeps a remote candidate; false before a remote description is set or after close. */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null || signalingState == SignalingState.CLOSED) {
            return false;
        }
        // Any candidate is kept without parsing, so a malformed one still returns true, unlike the
        // real class, which rejects a candidate it cannot parse.
        remoteCandidates.add(candidate);
        if (iceConnectionState == IceConnectionState.CHECKING) {
            changeIce(IceConnectionState.CONNECTED);
        }
        return true;
    }

    public synchronized void close() {
        if (signalingState == SignalingState.CLOSED) {
            return;
        }
        changeIce(IceConnectionState.CLOSED);
        changeSignaling(SignalingState.CLOSED);
    }

    public synchronized void dispose() {
        close();
        // Local streams are only dropped from the list here, whereas the real class also disposes
        // each one.
        localStreams.clear();
        remoteCandidates.clear();
    }

    private void startChecksWhenNegotiated() {
        if (signalingState == SignalingState.STABLE && localDescription != null && remoteDescription != null
                && iceConnectionState == IceConnectionState.NEW) {
            changeIce(IceConnectionState.CHECKING);
            if (!remoteCandidates.isEmpty()) {
                changeIce(IceConnectionState.CONNECTED);
            }
        }
    }

    private void changeSignaling(SignalingState next) {
        if (signalingState != next) {
            signalingState = next;
            observer.onSignalingChange(next);
        }
    }

    private void changeIce(IceConnectionState next) {
        if (iceConnectionState != next) {
            iceConnectionState = next;
            observer.onIceConnectionChange(next);
        }
    }

    private void appendSection(StringBuilder sdp, String kind, String codec, boolean send, boolean recv,
                               String ufrag, String pwd) {
        String payload = codec.substring(0, codec.indexOf(' '));
        sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(payload).append(CRLF)
                .append("c=IN IP4 0.0.0.0").append(CRLF)
                .append("a=ice-ufrag:").append(ufrag).append(CRLF)
                .append("a=ice-pwd:").append(pwd).append(CRLF)
                .append("a=mid:").append(kind).append(CRLF)
                .append(send && recv ? "a=sendrecv" : send ? "a=sendonly" : recv ? "a=recvonly" : "a=inactive")
                .append(CRLF)
                .append("a=rtcp-mux").append(CRLF)
                .append("a=rtpmap:").append(codec).append(CRLF);
        if (send) {
            for (MediaStream stream : localStreams) {
                List<? extends MediaStreamTrack> tracks = "audio".equals(kind) ? stream.audioTracks : stream.videoTracks;
                for (MediaStreamTrack track : tracks) {
                    sdp.append("a=msid:").append(stream.label()).append(' ').append(track.id()).append(CRLF);
                }
            }
        }
    }

    /** The stream the remote side sends: one track per sending audio or video section; null if none. */
    private static MediaStream remoteStreamOf(String description) {
        if (description == null) {
            return null;
        }
        List<String[]> sections = new ArrayList<>(); // kind, direction, stream label, track id
        String[] current = null;
        for (String line : description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                int space = line.indexOf(' ');
                current = new String[]{line.substring(2, space < 0 ? line.length() : space), "sendrecv", null, null};
                sections.add(current);
            } else if (current != null) {
                if (line.equals("a=sendrecv") || line.equals("a=sendonly")
                        || line.equals("a=recvonly") || line.equals("a=inactive")) {
                    current[1] = line.substring(2);
                } else if (line.startsWith("a=msid:")) {
                    String[] parts = line.substring(7).trim().split(" ");
                    current[2] = parts[0];
                    current[3] = parts.length > 1 ? parts[1] : null;
                }
            }
        }
        MediaStream stream = null;
        for (int i = 0; i < sections.size(); i++) {
            String[] s = sections.get(i);
            boolean sends = s[1].equals("sendrecv") || s[1].equals("sendonly");
            if (!sends || !(s[0].equals("audio") || s[0].equals("video"))) {
                continue;
            }
            if (stream == null) {
                stream = new MediaStream(s[2] != null ? s[2] : "default");
            }
            String trackId = s[3] != null ? s[3] : s[0] + i;
            if (s[0].equals("audio")) {
                stream.addTrack(new AudioTrack(trackId));
            } else {
                stream.addTrack(new VideoTrack(trackId));
            }
        }
        return stream;
    }

    private String randomToken(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(random.nextInt(chars.length())));
        }
        return token.toString();
    }
}
