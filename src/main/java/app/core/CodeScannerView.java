package app.core;

import android.content.Context;
import android.util.AttributeSet;

import java.io.IOException;

import hu.garvolio.mobiljegy.qrreader.common.CameraSourcePreview;

/** The camera preview of the deposit-code reader (R.layout.code_reader), started with its scanner. */
public class CodeScannerView extends CameraSourcePreview {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPreview(CodeScanner scanner) throws IOException {
        setCameraSource(scanner);
    }

    public void stopPreview() {
        stop();
    }
}
