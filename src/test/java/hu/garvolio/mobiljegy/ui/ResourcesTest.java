/*
 * Inflates an app layout under Robolectric and checks that the id constant in ViewIds finds the
 * same view as R.id does.
 */
package hu.garvolio.mobiljegy.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ViewIds;
import hu.garvolio.mobiljegyapp.R;

/** The resource pipeline: an app layout inflates, and R.id agrees with the first commit's ViewIds. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutInflatesAndIdsMatchViewIds() {
        Context context = ApplicationProvider.getApplicationContext();
        // Inflated with no parent, so the call returns the layout's root as it is.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        View progress = root.findViewById(R.id.dialog_progressbar);
        assertNotNull(progress);
        // assertSame fails unless both ids name the same view in the tree.
        assertSame(progress, root.findViewById(ViewIds.dialog_progressbar));
    }
}
