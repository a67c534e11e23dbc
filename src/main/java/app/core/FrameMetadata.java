package app.core;

/** The size of a camera frame. */
public class FrameMetadata {

    public final int width;
    public final int height;

    public FrameMetadata(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
