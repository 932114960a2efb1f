// Stand-in for libjingle/WebRTC VideoTrack (io.pristine:libjingle:11139 needs native code): a video track and the renderers attached to it.
package org.webrtc;

import java.util.LinkedList;
import java.util.List;

/** No frames flow here, so attached renderers stay blank. */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoRenderer> renderers = new LinkedList<>();

    VideoTrack(String id) {
        super(id);
    }

    public void addRenderer(VideoRenderer renderer) {
        if (!renderers.contains(renderer)) {
            renderers.add(renderer);
        }
    }

    public void removeRenderer(VideoRenderer renderer) {
        renderers.remove(renderer);
    }
}
