package hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket;

import androidx.fragment.app.Fragment;

import hu.garvolio.mobiljegyapp.R;

/** A page of the ticket tutorial pager; the pager shows its titles. */
public class TicketTutorialThirdFragment extends Fragment {

    public TicketTutorialThirdFragment() {
        super(R.layout.fragment_tutorial_page);
    }

    public static TicketTutorialThirdFragment newInstance() {
        return new TicketTutorialThirdFragment();
    }
}
