/*
 * Exercises CustomProgressDialog and NMFRListDialog on a plain Robolectric Activity, reading their
 * package-visible fields (titleView, title, emptyView, recyclerView, adapter) directly instead of
 * looking the views up.
 */
package hu.garvolio.mobiljegy.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hu.garvolio.mobiljegyapp.R;

/** The progress dialog shows its label; the list dialog lists its texts and reports the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Built per test instance; JUnit makes one instance per test, so each test gets its own
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void progressDialogShowsItsLabelAndCannotBeCancelled() {
        // The constructor takes a string resource for the first title; setTitle later replaces it
        // with plain text.
        CustomProgressDialog dialog = new CustomProgressDialog(activity, R.string.lbl_cancel);
        dialog.show();
        assertEquals(activity.getString(R.string.lbl_cancel), dialog.titleView.getText().toString());
        dialog.setTitle("Loading");
        assertEquals("Loading", dialog.titleView.getText().toString());
        // A back press leaves the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void listDialogReportsTheTappedTextAndCloses() {
        List<String> picked = new ArrayList<>();
        NMFRListDialog dialog = new NMFRListDialog(activity, Arrays.asList("Magyarország", "Ausztria"),
                "Country", (item, position) -> picked.add(position + ":" + item));
        dialog.show();
        // Idle so the RecyclerView lays out both rows before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Country", dialog.title.getText().toString());
        assertEquals(View.GONE, dialog.emptyView.getVisibility());
        assertEquals(2, dialog.recyclerView.getChildCount());
        // Child 1 is the second text, so the listener gets "1:Ausztria", and the tap also
        // dismisses the dialog.
        dialog.recyclerView.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1:Ausztria"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listDialogWithoutTextsShowsTheEmptyLabel() {
        // A null list and a null listener are accepted; without show() the empty label is already
        // visible and the adapter has no items.
        NMFRListDialog dialog = new NMFRListDialog(activity, null, "Country", null);
        assertEquals(View.VISIBLE, dialog.emptyView.getVisibility());
        assertEquals(0, dialog.adapter.getItemCount());
    }
}
