/*
 * Starts the activity under Robolectric with a url extra, then checks the intent it started and
 * that it finished itself.
 */
package hu.garvolio.mobiljegy.ui.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment page opens in a browser tab, and the activity steps aside. */
@RunWith(RobolectricTestRunner.class)
public class SimpleActivityTest {

    @Test
    public void opensTheUrlAndFinishes() {
        Intent start = new Intent().putExtra("url", "http://127.0.0.1:8080/pay?cartId=7");
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, start).setup().get();
        // getNextStartedActivity returns the intent the activity passed to startActivity during
        // setup, or null if it started none.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8080/pay?cartId=7", opened.getDataString());
        // isFinishing turns true once finish() has been called, even before the activity is
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
