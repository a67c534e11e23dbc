/*
 * Opens the URL given in the url extra in a Custom Tab, then finishes at once, so this activity
 * never stays on screen. Without the extra it simply closes.
 */
package hu.garvolio.mobiljegy.ui.simple;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public final class SimpleActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        Intrinsics.checkExpressionValueIsNotNull(customTabsIntent, "builder.build()");
        Intent intent = getIntent();
        if (!(intent == null || intent.getStringExtra("url") == null)) {
            customTabsIntent.launchUrl(this, Uri.parse(getIntent().getStringExtra("url")));
        }
        // finish runs whether or not a URL was launched, so the tab opens over whatever screen was
        // shown before.
        finish();
    }
}
