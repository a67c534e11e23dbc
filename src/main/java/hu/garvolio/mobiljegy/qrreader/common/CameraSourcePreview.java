/*
 * Hosts a SurfaceView that shows a CameraSource preview. The camera starts only when two flags
 * hold: a source has been set (startRequested) and the surface exists (surfaceAvailable).
 * setCameraSource, surfaceCreated and onLayout all call startCamera, so whichever of them happens
 * last does the start. startCamera clears startRequested after starting, so each setCameraSource
 * call starts the source at most once. onLayout also sizes every child to a fitted width and
 * height.
 */
package hu.garvolio.mobiljegy.qrreader.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

import app.core.CameraSource;

/**
 * Preview the camera image in the screen.
 */
public class CameraSourcePreview extends ViewGroup {
	public SurfaceView surfaceView;
	public boolean startRequested;
	public boolean surfaceAvailable;
	public CameraSource cameraSource;

	public CameraSourcePreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		startRequested = false;
		surfaceAvailable = false;

		surfaceView = new SurfaceView(context);
		surfaceView.getHolder().addCallback(new SurfaceCallback());
		addView(surfaceView);
	}

	public void stop() {
		if (cameraSource != null) {
			cameraSource.stop();
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = getWidth();
		int height = getHeight();
		int layoutWidth = right - left;
		int layoutHeight = bottom - top;
		// Computes height and width for potentially doing fit width.
		int childWidth = layoutWidth;
		// This scales the view's own height-to-width ratio to the laid-out width. For example, a
		// layout 1080 wide with getWidth 1080 and getHeight 1920 gives a childHeight of 1920.
		int childHeight = (int) ((float) layoutWidth / width * height);
		// If height is too tall using fit width, does fit height instead.
		if (childHeight > layoutHeight) {
			childHeight = layoutHeight;
			childWidth = (int) ((float) layoutHeight / height * width);
		}
		for (int i = 0; i < getChildCount(); ++i) {
			getChildAt(i).layout(0, 0, childWidth, childHeight);
		}
		try {
			// Each layout pass retries a pending start. Failures are logged, not rethrown, because
			// onLayout cannot throw IOException.
			startCamera();
		} catch (SecurityException se) {
			Log.e("MIDemoApp:Preview",
					"Do not have permission to start the camera", se);
		} catch (IOException e) {
			Log.e("MIDemoApp:Preview", "Could not start camera source.", e);
		}
	}

	public void setCameraSource(CameraSource cameraSource) throws IOException {
		// Passing null stops the current source before the reference is dropped.
		if (cameraSource == null) {
			stop();
		}
		this.cameraSource = cameraSource;
		if (this.cameraSource != null) {
			startRequested = true;
			startCamera();
		}
	}

	@SuppressLint("MissingPermission")
	public final void startCamera() throws IOException {
		if (startRequested && surfaceAvailable) {
			cameraSource.start(surfaceView.getHolder());
			// Clearing the flag stops later layouts and surface callbacks from starting the same
			// source again.
			startRequested = false;
		}
	}

	public class SurfaceCallback implements SurfaceHolder.Callback {
		@Override
		public void surfaceCreated(SurfaceHolder surface) {
			surfaceAvailable = true;
			try {
				startCamera();
			} catch (IOException e) {
				Log.e("MIDemoApp:Preview", "Could not start camera source.", e);
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder surface) {
			// The camera is not stopped here. Once the source has started, a new surface does not
			// restart it unless setCameraSource is called again.
			surfaceAvailable = false;
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}
	}
}
