/*
 * Shows a camera preview behind a centred square and turns preview frames into scanned text for a
 * delegate. The camera and the preview surface arrive independently: startCamera opens the camera,
 * surfaceCreated marks the surface ready, and whichever of the two comes second starts the
 * preview. While spotting is on and no decode is running, onPreviewFrame decodes each frame on a
 * new thread, first inside the scan box and then over the whole frame. A hit is posted to the main
 * thread, where handleResult turns spotting off and tells the delegate; stopCamera and destroy
 * release the camera.
 */
package com.hr.deanoffice.utils.qrcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * A camera preview with a square scan box. After {@link #startCamera()} and {@link #startSpot()}
 * it decodes preview frames ({@link #decodeFrame}, zxing here; subclasses may use another decoder)
 * off the main thread and hands the first text found to the {@link ScanDelegate}, then stops
 * spotting until startSpot is called again. Without a usable camera the delegate hears
 * onScanQRCodeOpenCameraError.
 */
public class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Told what was scanned, on the main thread. */
    public interface ScanDelegate {
        /**
         * Called at most once per startSpot, because handleResult clears spotting before calling
         * it.
         */
        void onScanQRCodeSuccess(String result);

        /**
         * Called when Camera.open fails or returns null, and when the preview cannot be started on
         * the surface.
         */
        void onScanQRCodeOpenCameraError();
    }

    /** The square in the middle of the preview that codes are read from. */
    public static class ScanBox extends View {
        public ScanBox(Context context) {
            super(context);
            // The box is drawn only as a background stroke of 4 pixels with a transparent fill, so
            // the preview shows through it.
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(4, Color.parseColor("#2B6CB0"));
            frame.setColor(Color.TRANSPARENT);
            setBackground(frame);
        }

        /** The box in preview-frame coordinates, for a frame previewHeight pixels high. */
        public Rect getScanRect(int previewHeight) {
            // Before the first layout the box has no width, and the caller then reads the whole
            // frame instead.
            if (getWidth() == 0 || getParent() == null) {
                return null;
            }
            View parent = (View) getParent();
            // Both axes are scaled by the same factor, taken from heights alone. For example, a
            // 720-pixel-high frame in a 1440-pixel-high parent gives 0.5, so a box whose left edge
            // is at 240 maps to 120.
            float scale = parent.getHeight() == 0 ? 1f : previewHeight / (float) parent.getHeight();
            return new Rect((int) (getLeft() * scale), (int) (getTop() * scale),
                    (int) (getRight() * scale), (int) (getBottom() * scale));
        }
    }

    /**
     * Protected so that subclasses can show, hide or measure the box.
     */
    protected final ScanBox scanBox;
    private final SurfaceView preview;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScanDelegate delegate;
    private Camera camera;
    /**
     * Written on the main thread and read on the decode thread, so it is volatile; clearing it
     * also drops a result that is already being decoded.
     */
    private volatile boolean spotting;
    /**
     * Allows one decode at a time; frames that arrive while it is set are dropped rather than
     * queued.
     */
    private volatile boolean decoding;
    /**
     * Set only from the surface callbacks; startPreview needs both an open camera and a ready
     * surface.
     */
    private boolean surfaceReady;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBox = new ScanBox(context);
        // A side of 240 dp in pixels, for example 480 pixels at density 2, centred in the view.
        int side = (int) (240 * context.getResources().getDisplayMetrics().density);
        addView(scanBox, new LayoutParams(side, side, Gravity.CENTER));
    }

    public void setDelegate(ScanDelegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        // A second call while the camera is open does nothing, so startSpot can call this freely.
        if (camera != null) {
            return;
        }
        try {
            // Throws when the camera is busy or unavailable, and returns null when the device has
            // no back-facing camera; both end in the error callback.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            // The callback is cleared before release, because onPreviewFrame reads the camera's
            // parameters.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startSpot() {
        // Also opens the camera if it is closed, so one call is enough to begin scanning.
        spotting = true;
        if (camera == null) {
            startCamera();
        }
    }

    public void stopSpot() {
        spotting = false;
    }

    public void showScanRect() {
        scanBox.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        scanBox.setVisibility(GONE);
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void destroy() {
        stopCamera();
        delegate = null;
    }

    private void setTorch(String mode) {
        if (camera == null) {
            return;
        }
        try {
            // Read, change and write back the parameters; cameras without this flash mode throw,
            // and the call is then ignored.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // no flash on this camera
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(preview.getHolder());
            // This view is the callback, so every frame reaches onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the camera keeps running until stopCamera.
        surfaceReady = false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!spotting || decoding || data == null) {
            return;
        }
        // The size is read for each frame because the buffer carries no dimensions.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        // Set before the thread starts, so frames arriving in the meantime are skipped.
        decoding = true;
        new Thread(() -> {
            String result = decodeFrame(data, width, height, false);
            if (result == null) {
                result = decodeFrame(data, width, height, true);
            }
            // Cleared before the result is posted, so frames that arrive before handleResult runs
            // may start another decode; the check in handleResult drops its result.
            decoding = false;
            if (result != null) {
                handleResult(result);
            }
        }, "qrcode-decode").start();
    }

    /** Hands a scanned text to the delegate (on the main thread) and stops spotting. */
    protected void handleResult(final String result) {
        main.post(() -> {
            // Only the first result after startSpot gets through; later ones, or those after
            // stopSpot, are dropped here.
            if (!spotting) {
                return;
            }
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        });
    }

    /**
     * The text of a code in a preview frame (Y800/NV21 luminance), or null. A retry reads the whole
     * frame; the first try only the scan box.
     */
    public String decodeFrame(byte[] data, int width, int height, boolean isRetry) {
        Rect rect = isRetry ? null : scanBox.getScanRect(height);
        // Falls back to the whole frame when there is no box yet or the scaled box reaches past
        // the frame.
        if (rect == null || rect.right > width || rect.bottom > height) {
            rect = new Rect(0, 0, width, height);
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            // The decode throws when no code is found, and the catch turns that into null.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
