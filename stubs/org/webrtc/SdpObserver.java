// Stand-in for libjingle/WebRTC SdpObserver (io.pristine:libjingle:11139 needs native code): results of SDP calls.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
