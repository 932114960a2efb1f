// Stand-in for libjingle/WebRTC AudioTrack (io.pristine:libjingle:11139 needs native code): an audio track (no sound flows here).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
