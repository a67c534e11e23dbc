/*
 * Turns one of this app's components on or off at runtime through PackageManager. Success is
 * logged at debug level, and any exception is logged at error level instead of being thrown.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Logger;

public class ComponentEnabler {
	public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

	public static void setEnabled(Context context, Class<?> receiverClass, boolean enabled) {
		try {
			PackageManager pm = context.getPackageManager();
			ComponentName receiver = new ComponentName(context, receiverClass.getName());

			// DONT_KILL_APP applies the new state without stopping the app's running process.
			pm.setComponentEnabledSetting(receiver, enabled ?
							PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);

			Logger.get().debug(TAG, String.format("", receiverClass.getName(), enabled ? "enabled" : "disabled"));
		} catch (Exception e) {
			Logger.get().error(TAG, String.format("%s could not be %s",
					receiverClass.getName(), !enabled ? "disabled" : "enabled"), e);
		}
	}
}
