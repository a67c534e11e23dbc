package app.core;

/** Which code formats a detector looks for (0x100 QR code, 0x1000 Aztec). */
public class BarcodeDetectorOptions {

    public final int formats;

    BarcodeDetectorOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... more) {
            formats = format;
            for (int f : more) formats |= f;
            return this;
        }

        public BarcodeDetectorOptions build() {
            return new BarcodeDetectorOptions(formats);
        }
    }
}
