/*
 * Encodes a text with ZXing into a square matrix of QR modules and paints it, one pixel per cell,
 * into a black-and-white bitmap. The result or the encoder's error message goes to a Callback on
 * the caller's own thread.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Draws a text (a ticket's token or purchase id) as a QR code bitmap. */
public final class QrCodeLoader {

    /**
     * Side of the bitmap in pixels; the matrix is requested at this size, so matrix cells and
     * pixels match one to one.
     */
    public static final int SIZE = 512;

    private QrCodeLoader() {
    }

    public static void load(String text, Callback callback) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Row-major index, e.g. cell (3, 1) lands at 1 * 512 + 3 = 515.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            callback.onCodeLoaded(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException | IllegalArgumentException e) {
            callback.onError(e.getMessage());
        }
    }

    public interface Callback {
        void onCodeLoaded(Bitmap code);

        void onError(String message);
    }
}
