/*
 * One shared instance, reached through getInstance, whose create makes a new BarcodeDetector from
 * the given options on every call.
 */
package app.core;

/** Makes barcode detectors. */
public class BarcodeDetectorFactory {

    private static final BarcodeDetectorFactory INSTANCE = new BarcodeDetectorFactory();

    public static BarcodeDetectorFactory getInstance() {
        return INSTANCE;
    }

    public BarcodeDetector create(BarcodeDetectorOptions options) {
        return new BarcodeDetector(options);
    }
}
