// Stand-in for libjingle/WebRTC DataChannel (io.pristine:libjingle:11139 needs native code): a data channel a peer opens (none is opened here).
package org.webrtc;

public class DataChannel {
    DataChannel() {
    }
}
