/*
 * ViewPager2 adapter that builds one Page fragment per entry of STEPS and puts that step's string
 * resource id in the page's arguments under "text". The page reads the id back when it inflates
 * its layout and shows the string. The page count and each page's text both come from STEPS, so
 * adding a step only takes adding its string id to the array.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.garvolio.mobiljegyapp.R;

/** The green wallet's how-to pages in the header of its history: one step of the recharge each. */
public class TutorialPagerAdapter extends FragmentStateAdapter {

    public static final int[] STEPS = {R.string.lbl_green_wallet_step_1, R.string.lbl_green_wallet_step_2, R.string.lbl_green_wallet_step_3};

    public TutorialPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Page page = new Page();
        Bundle args = new Bundle();
        // The key must match the one Page reads, and arguments are kept when the system recreates
        // the fragment, whereas constructor parameters are not.
        args.putInt("text", STEPS[position]);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemCount() {
        return STEPS.length;
    }

    /** One page: the step's text. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.green_wallet_tutorial_page, container, false);
            ((TextView) view.findViewById(R.id.tutorialInstruction)).setText(requireArguments().getInt("text"));
            return view;
        }
    }
}
