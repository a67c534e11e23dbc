/*
 * Runs barcode detection on input frames with a detector built once in the constructor and hands
 * the first barcode found to a listener. Results arrive through onSuccess and onFailure. The
 * hasResult latch keeps later results from being reported, and stop closes the detector.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;

public class BarcodeScanProcessor extends ScanProcessor<List<Barcode>> {

    public final BarcodeDetector detector;

    public BarcodeListener listener;

    /**
     * Set to true on the first reported barcode and never reset here, so this instance reports at
     * most one barcode.
     */
    public boolean hasResult = false;

    public BarcodeScanProcessor(BarcodeListener listener) {
        this.listener = listener;
        BarcodeDetectorFactory factory =
            BarcodeDetectorFactory
                .getInstance();
        BarcodeDetectorOptions.Builder builder = new BarcodeDetectorOptions.Builder();
        builder.setBarcodeFormats(0x1000, 0x100);
        detector = factory.create(builder.build());
    }

    @Override
    public Task<List<Barcode>> detect(InputFrame frame) {
        return detector.detect(frame);
    }

    @Override
    public void stop() {
        try {
            detector.close();
        } catch (IOException e) {
            // A failed close is only logged and not rethrown, so stop returns normally either way.
            Log.e("BarcodeScanProc", "Exception thrown while trying to close Barcode Detector: " + e);
        }
    }

    // Only the first barcode of the first non-empty result is reported.
    @Override
    public void onSuccess(List<Barcode> list, FrameMetadata frameMetadata) {
        if (list.size() >= 1 && !hasResult) {
            hasResult = true;
            listener.onBarcodeFound(list.get(0));
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are not latched: each failed frame reaches the listener, even after a barcode
        // was reported.
        listener.onFailure(e);
        Log.e("BarcodeScanProc", "Barcode detection failed " + e);
    }

    public interface BarcodeListener {
        void onBarcodeFound(Barcode barcode);
        void onFailure(Exception e);
    }

}
