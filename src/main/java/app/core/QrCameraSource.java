package app.core;

import android.app.Activity;

/** The camera source of the code reader screen (see {@link CameraSource}: a stand-in). */
public class QrCameraSource extends CameraSource {

    public QrCameraSource(Activity activity) {
    }
}
