package hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket;

import androidx.fragment.app.Fragment;

import hu.garvolio.mobiljegyapp.R;

/** A page of the ticket tutorial pager; the pager shows its titles. */
public class TicketTutorialSecondFragment extends Fragment {

    public TicketTutorialSecondFragment() {
        super(R.layout.fragment_tutorial_page);
    }

    public static TicketTutorialSecondFragment newInstance() {
        return new TicketTutorialSecondFragment();
    }
}
