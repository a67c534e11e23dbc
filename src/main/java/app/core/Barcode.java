package app.core;

/** A code found in a camera frame: its text and its format (0x100 QR code, 0x1000 Aztec). */
public class Barcode {

    public final String rawValue;
    public final int format;

    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }
}
