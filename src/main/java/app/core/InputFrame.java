package app.core;

import android.graphics.Bitmap;

/** One camera frame handed to a scan processor. */
public class InputFrame {

    public final Bitmap bitmap;
    public final FrameMetadata metadata;

    public InputFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.metadata = new FrameMetadata(bitmap.getWidth(), bitmap.getHeight());
    }
}
