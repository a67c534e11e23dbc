/*
 * Checks that LocaleHelper.wrap returns a context whose configuration carries the language last
 * stored in AppLanguageStore. It also checks that wrap keeps that context in
 * LocaleHelper.localeContext.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen wrapped by LocaleHelper gets the language chosen in the app, not the device's. */
@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {

    @Test
    public void wrapAppliesTheChosenLanguage() {
        Context app = ApplicationProvider.getApplicationContext();
        AppLanguageStore.set(app, "hu");
        Context wrapped = LocaleHelper.wrap(app);
        assertEquals("hu", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertSame(wrapped, LocaleHelper.localeContext);

        // After the stored language changes, wrapping again gives the new language, so each call
        // reads the store.
        AppLanguageStore.set(app, "en");
        assertEquals("en", LocaleHelper.wrap(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
