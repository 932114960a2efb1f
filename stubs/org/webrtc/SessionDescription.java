// Stand-in for libjingle/WebRTC SessionDescription (io.pristine:libjingle:11139 needs native code): an SDP offer or answer.
package org.webrtc;

public class SessionDescription {

    public enum Type {
        OFFER, PRANSWER, ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
