package hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket;

import androidx.fragment.app.Fragment;

import hu.garvolio.mobiljegyapp.R;

/** A page of the ticket tutorial pager; the pager shows its titles. */
public class TicketTutorialFirstFragment extends Fragment {

    public TicketTutorialFirstFragment() {
        super(R.layout.fragment_tutorial_page);
    }

    public static TicketTutorialFirstFragment newInstance() {
        return new TicketTutorialFirstFragment();
    }
}
