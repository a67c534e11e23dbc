package hu.garvolio.mobiljegy.ui.authentication.tutorial.application;

import androidx.fragment.app.Fragment;

import hu.garvolio.mobiljegyapp.R;

/** A page of the application tutorial pager; the pager shows its titles. */
public class TutorialFourthFragment extends Fragment {

    public TutorialFourthFragment() {
        super(R.layout.fragment_tutorial_page);
    }

    public static TutorialFourthFragment newInstance() {
        return new TutorialFourthFragment();
    }
}
