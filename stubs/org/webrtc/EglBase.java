// Stand-in for libjingle/WebRTC EglBase (io.pristine:libjingle:11139 needs native code): the shared GL context handle (no GL here).
package org.webrtc;

public class EglBase {
    private final Context context = new Context();

    /** The handle renderers share. */
    public static class Context {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }
}
