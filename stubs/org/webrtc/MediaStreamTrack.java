// Stand-in for libjingle/WebRTC MediaStreamTrack (io.pristine:libjingle:11139 needs native code): a named audio or video track.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
