package app.core;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * Stand-in for the camera (a device, not rebuilt here): it opens no camera. While it runs, the
 * code that the test or the start shows it through {@link #show(String)} is drawn as a QR code
 * frame and handed to its frame processor, as a real camera hands on what it sees. README names it.
 */
public class CameraSource {

    private static CameraSource running;
    private static String codeInView;

    private ScanProcessor<?> frameProcessor;

    /** Puts a code in front of the camera: a running camera sees it at once, a later one when it starts. */
    public static void show(String code) {
        codeInView = code;
        if (running != null) running.deliver();
    }

    public void setFrameProcessor(ScanProcessor<?> processor) {
        if (frameProcessor != null) frameProcessor.stop();
        frameProcessor = processor;
        // No surface is needed to see: the stand-in looks from when it has a processor.
        if (processor != null) running = this;
    }

    public CameraSource start(SurfaceHolder holder) throws java.io.IOException {
        running = this;
        deliver();
        return this;
    }

    public void stop() {
        if (running == this) running = null;
    }

    public void release() {
        stop();
        setFrameProcessor(null);
    }

    /** No camera device: null. */
    public Camera getCamera() {
        return null;
    }

    private void deliver() {
        String code = codeInView;
        if (code == null || frameProcessor == null) return;
        codeInView = null;
        QrCodeLoader.load(code, new QrCodeLoader.Callback() {
            @Override
            public void onCodeLoaded(android.graphics.Bitmap frame) {
                frameProcessor.process(new InputFrame(frame));
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
