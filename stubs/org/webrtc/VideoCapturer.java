// Stand-in for libjingle/WebRTC VideoCapturer (io.pristine:libjingle:11139 needs native code): picks a camera by its device name.
package org.webrtc;

import android.hardware.Camera;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoCapturer {
    private static final Pattern NAME =
            Pattern.compile("Camera (\\d+), Facing (front|back), Orientation (\\d+)");

    private VideoCapturer() {
    }

    /**
     * A capturer for the camera named "Camera i, Facing front|back, Orientation o", or null when
     * no camera has that index, facing and orientation.
     */
    public static VideoCapturer create(String deviceName) {
        Matcher m = NAME.matcher(deviceName == null ? "" : deviceName);
        if (!m.matches()) {
            return null;
        }
        int index = Integer.parseInt(m.group(1));
        if (index >= Camera.getNumberOfCameras()) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        int facing = "front".equals(m.group(2))
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (info.facing != facing || info.orientation != Integer.parseInt(m.group(3))) {
            return null;
        }
        return new VideoCapturer();
    }

    /** No camera is opened here, so there is nothing to release. */
    public void dispose() {
    }
}
