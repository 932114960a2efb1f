// Stand-in for libjingle/WebRTC VideoRenderer (io.pristine:libjingle:11139 needs native code): ties a video track to a view.
package org.webrtc;

public class VideoRenderer {
    private final SurfaceViewRenderer target;

    public VideoRenderer(SurfaceViewRenderer target) {
        this.target = target;
    }
}
