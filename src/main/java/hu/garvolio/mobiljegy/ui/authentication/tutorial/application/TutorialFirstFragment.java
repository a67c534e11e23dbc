package hu.garvolio.mobiljegy.ui.authentication.tutorial.application;

import androidx.fragment.app.Fragment;

import hu.garvolio.mobiljegyapp.R;

/** A page of the application tutorial pager; the pager shows its titles. */
public class TutorialFirstFragment extends Fragment {

    public TutorialFirstFragment() {
        super(R.layout.fragment_tutorial_page);
    }

    public static TutorialFirstFragment newInstance() {
        return new TutorialFirstFragment();
    }
}
