package app.core;

import android.app.Activity;

/**
 * The camera source of the deposit-code reader, as GreenWalletCodeReaderFragment names it and its
 * members: the same stand-in as {@link QrCameraSource} (see {@link CameraSource}).
 */
public class CodeScanner extends QrCameraSource {

    public CodeScanner(Activity activity) {
        super(activity);
    }

    public void setDecodeCallback(BarcodeScanProcessor processor) {
        setFrameProcessor(processor);
    }

    public void releaseResources() {
        release();
    }
}
