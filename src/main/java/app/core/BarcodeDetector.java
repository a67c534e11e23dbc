/*
 * Decodes at most one code per frame. The constructor limits a single reused ZXing reader to the
 * formats set in the options mask. detect turns the frame's bitmap into luminance data, decodes it
 * and wraps the outcome in an already completed Task.
 */
package app.core;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Finds QR and Aztec codes in a camera frame (decoded with ZXing). */
public class BarcodeDetector {

    public static final int FORMAT_QR_CODE = 0x100;
    public static final int FORMAT_AZTEC = 0x1000;

    private final MultiFormatReader reader = new MultiFormatReader();

    public BarcodeDetector(BarcodeDetectorOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        // Bit tests decide the formats; for example, a mask of 0x1100 allows both QR and Aztec.
        if ((options.formats & FORMAT_QR_CODE) != 0) formats.add(BarcodeFormat.QR_CODE);
        if ((options.formats & FORMAT_AZTEC) != 0) formats.add(BarcodeFormat.AZTEC);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    /** The codes in the frame: none when it shows no code. */
    public Task<List<Barcode>> detect(InputFrame frame) {
        Bitmap bitmap = frame.bitmap;
        // Holds one ARGB int per pixel, with rows packed at a stride of the bitmap's width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
            // Any result other than Aztec is reported as a QR code.
            int format = result.getBarcodeFormat() == BarcodeFormat.AZTEC ? FORMAT_AZTEC : FORMAT_QR_CODE;
            return Tasks.forResult(Collections.singletonList(new Barcode(result.getText(), format)));
        } catch (NotFoundException e) {
            // A frame without a code gives a successful Task with an empty list, not a failure.
            return Tasks.forResult(Collections.emptyList());
        } finally {
            // The reader is reset after every attempt, whether a code was found or not.
            reader.reset();
        }
    }

    public void close() throws java.io.IOException {
    }
}
