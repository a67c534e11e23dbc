/*
 * Wraps a fragment's runtime permission request. request() stores the callback and either reports
 * a grant at once or asks the system. The fragment must forward its onRequestPermissionsResult
 * here so that the outcome reaches the callback. A grant needs every listed permission to be held.
 * Otherwise the callback first gets the result's permissions, then onRationale if any of them
 * still warrants an explanation, else onDenied.
 */
package app.core;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks a screen's runtime permissions and tells the callback the outcome: granted, denied for good
 * (no rationale to show), or denied with a rationale to show.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();

        void onDenied();

        void onRationale();

        void onPermissionsDenied(String[] permissions);
    }

    private final Fragment fragment;
    private final String[] permissions;
    private final int requestCode;
    private Callback callback;

    public PermissionHelper(Fragment fragment, String[] permissions, int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public void request(Callback callback) {
        this.callback = callback;
        if (granted()) {
            callback.onGranted();
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another request code are ignored, and so are results that arrive before
        // request() has set a callback.
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        // The grant is rechecked with the system for every permission rather than read from
        // grantResults.
        if (granted()) {
            callback.onGranted();
            return;
        }
        callback.onPermissionsDenied(permissions);
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                callback.onRationale();
                return;
            }
        }
        callback.onDenied();
    }

    private boolean granted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
