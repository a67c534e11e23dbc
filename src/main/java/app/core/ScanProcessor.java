package app.core;

/** Runs a detector over each camera frame and hands its results (or its failure) on. */
public abstract class ScanProcessor<T> {

    public abstract com.google.android.gms.tasks.Task<T> detect(InputFrame frame);

    public abstract void stop();

    public abstract void onSuccess(T results, FrameMetadata frameMetadata);

    public abstract void onFailure(Exception e);

    public void process(InputFrame frame) {
        detect(frame)
                .addOnSuccessListener(results -> onSuccess(results, frame.metadata))
                .addOnFailureListener(this::onFailure);
    }
}
