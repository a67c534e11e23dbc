/*
 * Runs a four-page onboarding pager with tab dots, a title, a subtitle and a skip button.
 * onCreateView binds the views, attaches the inner adapter that creates each page and supplies its
 * strings, links the dots, and reads the optional origin argument. On each page change, the
 * listener copies the adapter's strings into the text views and relabels the button on the last
 * page. The button then either goes back or continues to login, depending on that origin.
 */
package hu.garvolio.mobiljegy.ui.authentication.tutorial.application;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import app.core.BaseFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.application.TutorialFirstFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.application.TutorialFourthFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.application.TutorialSecondFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.application.TutorialThirdFragment;
import hu.garvolio.mobiljegyapp.R;
import androidx.fragment.app.FragmentPagerAdapter;

public class TutorialViewPagerFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tab_dots)
    public TabLayout tabDots;

    @BindView(R.id.main_title)
    public TextView mainTitle;

    @BindView(R.id.sub_title)
    public TextView subTitle;

    @BindView(R.id.skip_button)
    public TextView skipButton;


    public TutorialPagerAdapter pagerAdapter;
    /**
     * Holds the "from_page" argument, or null when there are no arguments or no such key; only a
     * case-insensitive "from_page_settings" changes the skip action.
     */
    public String fromPage;

    public TutorialViewPagerFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_view_pager, container, false);
        ButterKnife.bind(this, view);

        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new TutorialPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // This runs after setAdapter so the dots are built from the adapter's count; getPageTitle
        // gives no text, so the tabs carry no labels.
        tabDots.setupWithViewPager(viewPager);

        if (getArguments() != null) {
            fromPage = getArguments().getString("from_page", null);

        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Shows the titles of the page at this position
            @Override
            public void onPageSelected(int i) {
                mainTitle.setText(pagerAdapter.getTitle(i));
                subTitle.setText(pagerAdapter.getSubtitle(i));

                // With NUM_ITEMS of 4, selecting index 3 shows the next label, and swiping back to
                // 0–2 restores skip.
                if (i == TutorialPagerAdapter.NUM_ITEMS - 1)
                    skipButton.setText(R.string.lbl_next);
                else
                    skipButton.setText(R.string.lbl_skip);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        return view;

    }

    @OnClick(R.id.skip_button)
    public void onSkipButtonPressed(View skipButton) {
        // fromPage is checked for null first, so a missing argument takes the login branch instead
        // of failing.
        if (fromPage != null && fromPage.equalsIgnoreCase("from_page_settings")) {
            // Opened from the settings: go back
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            // Otherwise continue to the login screen
            NavHostFragment.findNavController(this).navigate(R.id.action_tutorialViewPagerFragment_to_loginFragment);
        }
    }


    /**
     * As a non-static inner class it can call the enclosing fragment's getResources(), which works
     * only while the fragment is attached.
     */
    public class TutorialPagerAdapter extends FragmentPagerAdapter {

        /**
         * This is the single page count, used by getCount and by the listener's last-page check;
         * the switches below cover indices 0 to 3, so changing it needs matching cases.
         */
        private final static int NUM_ITEMS = 4;

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        /**
         * FragmentPagerAdapter calls this only for a position whose fragment the manager does not
         * already hold; any other position falls back to the first page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TutorialFirstFragment.newInstance();
                case 1:
                    return TutorialSecondFragment.newInstance();
                case 2:
                    return TutorialThirdFragment.newInstance();
                case 3:
                    return TutorialFourthFragment.newInstance();
                default:
                    return TutorialFirstFragment.newInstance();
            }
        }

        /**
         * Indices 0 to 3 map to their title resources; any other index yields an empty string,
         * which clears the view instead of throwing.
         */
        public String getTitle(int position) {

            switch (position) {
                case 0:
                    return getResources().getString(R.string.lbl_tutorial_first_title);
                case 1:
                    return getResources().getString(R.string.lbl_tutorial_second_title);
                case 2:
                    return getResources().getString(R.string.lbl_tutorial_third_title);
                case 3:
                    return getResources().getString(R.string.lbl_tutorial_fourth_title);
                default:
                    return "";
            }

        }

        /**
         * Works like getTitle but over the subtitle resources, with the same empty-string
         * fallback.
         */
        public String getSubtitle(int position) {

            switch (position) {
                case 0:
                    return getResources().getString(R.string.lbl_tutorial_first_sub_title);
                case 1:
                    return getResources().getString(R.string.lbl_tutorial_second_sub_title);
                case 2:
                    return getResources().getString(R.string.lbl_tutorial_third_sub_title);
                case 3:
                    return getResources().getString(R.string.lbl_tutorial_fourth_sub_title);
                default:
                    return "";
            }

        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }

}
