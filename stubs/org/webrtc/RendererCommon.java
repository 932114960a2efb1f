// Stand-in for libjingle/WebRTC RendererCommon (io.pristine:libjingle:11139 needs native code): renderer options.
package org.webrtc;

public class RendererCommon {

    /** Receives renderer events; the app passes none. */
    public interface RendererEvents {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }
}
