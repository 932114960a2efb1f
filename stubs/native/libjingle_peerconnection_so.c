/*
 * Stand-in for libjingle_peerconnection_so, the WebRTC native library (ARM/x86 Android builds only)
 * that MainActivity loads with System.loadLibrary("jingle_peerconnection_so") when it starts. The
 * video calls run on the org.webrtc stand-ins, which need nothing from it; this empty library only
 * lets the load succeed on this machine. Built by the build's prep step into
 * ${build.dir}/native/libjingle_peerconnection_so.so, which the tests' java.library.path names:
 *   gcc -shared -fPIC -o libjingle_peerconnection_so.so libjingle_peerconnection_so.c
 */
int jingle_peerconnection_so_loaded(void) {
    return 1;
}
