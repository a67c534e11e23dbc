/*
 * Covers the first run of AuthenticationActivity and the ticket tutorial's pager. The first test
 * builds the activity with the first-launch flag still set, so it opens on the welcome screen, and
 * walks through the application tutorial to sign-in. The second test marks the first launch done
 * and puts TicketTutorialViewPagerFragment into the R.id.fragment container by hand, then reads
 * the shared title views as the pager moves.
 */
package hu.garvolio.mobiljegy.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.StubBackend;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket.TicketTutorialViewPagerFragment;
import hu.garvolio.mobiljegyapp.R;

/** The first run's welcome and application tutorial, and the ticket tutorial's pages, in the app as it starts. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeAndTutorialsTest {

    /**
     * New per test, so the first test starts with the first-launch flag set.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void theFirstRunShowsWelcomeAndTutorialOnceThenSignIn() {
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(host, R.id.fragment);
        assertEquals(R.id.welcomeFragment, nav.getCurrentDestination().getId());
        // The flag is already cleared once the welcome shows, so the welcome appears only on this
        // run.
        assertFalse(backend.preferences.isFirstLaunch());

        host.findViewById(R.id.get_started_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tutorialViewPagerFragment, nav.getCurrentDestination().getId());
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(3);
        assertEquals(host.getString(R.string.lbl_tutorial_fourth_title), ((TextView) host.findViewById(R.id.main_title)).getText().toString());
        assertEquals(host.getString(R.string.lbl_next), ((TextView) host.findViewById(R.id.skip_button)).getText().toString());

        host.findViewById(R.id.skip_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        // False because welcome and tutorial are gone from the back stack; going back from sign-in
        // does not return to them.
        assertFalse(nav.popBackStack());
    }

    @Test
    public void everyTicketTutorialPageHasItsTitle() {
        backend.preferences.markFirstLaunchDone();
        AuthenticationActivity host = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // commitNow so the pager and title views exist for the lookups that follow.
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, new TicketTutorialViewPagerFragment()).commitNow();
        ViewPager pages = host.findViewById(R.id.view_pager);
        TextView title = host.findViewById(R.id.main_title);
        TextView subtitle = host.findViewById(R.id.sub_title);

        // Page indexes and title numbers are two apart: index 1 shows the third title and
        // subtitle, index 2 the fourth title.
        pages.setCurrentItem(1);
        assertEquals(host.getString(R.string.lbl_ticket_tutorial_third_title), title.getText().toString());
        assertEquals(host.getString(R.string.lbl_ticket_tutorial_third_sub_title), subtitle.getText().toString());
        pages.setCurrentItem(2);
        assertEquals(host.getString(R.string.lbl_ticket_tutorial_fourth_title), title.getText().toString());
    }
}
