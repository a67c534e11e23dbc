package app.core;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a screen the resources of the language chosen in the app (AppLanguageStore), whatever the
 * device's language. The last context it made stays in localeContext and AppContextHolder.context,
 * for texts read where no screen's context is at hand, and names the payment types.
 */
public final class LocaleHelper {

    public static Context localeContext;

    private LocaleHelper() {
    }

    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(AppLanguageStore.get(base).getCode()));
        localeContext = base.createConfigurationContext(configuration);
        AppContextHolder.context = localeContext;
        PaymentType.setNames(localeContext);
        return localeContext;
    }
}
