// Stand-in for libjingle/WebRTC AudioSource (io.pristine:libjingle:11139 needs native code): the microphone source (no capture here).
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }
}
