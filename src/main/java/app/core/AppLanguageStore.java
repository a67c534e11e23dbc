package app.core;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language, kept in the default SharedPreferences under "app_language" (its code).
 * Until one is chosen it is Hungarian on a Hungarian device and English elsewhere.
 */
public final class AppLanguageStore {

    public static final String KEY = "app_language";

    private AppLanguageStore() {
    }

    public static AppLanguage get(Context context) {
        String code = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, null);
        AppLanguage language = AppLanguage.fromCode(code);
        if (language != null) {
            return language;
        }
        return "hu".equals(Locale.getDefault().getLanguage()) ? AppLanguage.HU : AppLanguage.EN;
    }

    public static void set(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY, code).apply();
    }
}
