// Stand-in for libjingle/WebRTC VideoSource (io.pristine:libjingle:11139 needs native code): the camera source (no capture here).
package org.webrtc;

/** No frames are captured here, so stopping and disposing have nothing to release. */
public class VideoSource {
    VideoSource() {
    }

    public void stop() {
    }

    public void dispose() {
    }
}
