/*
 * Runs a three-page ticket tutorial pager with tab dots, a title, a subtitle and a skip button.
 * onCreateView binds the views, attaches the inner adapter that creates each page and supplies its
 * strings, and links the dots to the pager. Selecting a page copies its strings into the text
 * views and shows the next label on the last page. Whichever label it shows, the button always
 * navigates up.
 */
package hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket;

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
import hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket.TicketTutorialFirstFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket.TicketTutorialSecondFragment;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket.TicketTutorialThirdFragment;
import hu.garvolio.mobiljegyapp.R;
import androidx.fragment.app.FragmentPagerAdapter;

public class TicketTutorialViewPagerFragment extends BaseFragment {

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

    /**
     * A new adapter is created on each onCreateView, and the page-change listener reads strings
     * through this field.
     */
    public TicketPagerAdapter pagerAdapter;

    public TicketTutorialViewPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_tutorial_view_pager, container, false);
        ButterKnife.bind(this, view);

        // The child fragment manager scopes the page fragments to this fragment.
        pagerAdapter = new TicketPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabDots.setupWithViewPager(viewPager);

        if (getArguments() != null) {
            getArguments().getString("from_page", null);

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

                // With NUM_ITEMS of 3, only index 2 shows the next label, and indices 0 and 1 show
                // skip.
                if (i == TicketPagerAdapter.NUM_ITEMS - 1)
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

    /**
     * The handler takes no View, so the binding calls it without the clicked view; both labels
     * lead back up the navigation stack.
     */
    @OnClick(R.id.skip_button)
    public void onSkipButtonPressed() {
        // Go back to the previous screen
        NavHostFragment.findNavController(this).navigateUp();
    }


    /**
     * As an inner class it uses the enclosing fragment's resources, so getTitle and getSubtitle
     * need the fragment attached.
     */
    public class TicketPagerAdapter extends FragmentPagerAdapter {

        /**
         * Drives getCount and the last-page check; each switch below covers only indices 0 to 2.
         */
        private final static int NUM_ITEMS = 3;

        public TicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        /**
         * Called only for positions the manager does not yet hold; any position other than 0 to 2
         * yields the first page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TicketTutorialFirstFragment.newInstance();
                case 1:
                    return TicketTutorialSecondFragment.newInstance();
                case 2:
                    return TicketTutorialThirdFragment.newInstance();
                default:
                    return TicketTutorialFirstFragment.newInstance();
            }
        }

        public String getTitle(int position) {

            // Each page's title matches its subtitle; any other position returns an empty title.
            switch (position) {
                case 0:
                    return getResources().getString(R.string.lbl_ticket_tutorial_first_title);
                case 1:
                    return getResources().getString(R.string.lbl_ticket_tutorial_third_title);
                case 2:
                    return getResources().getString(R.string.lbl_ticket_tutorial_fourth_title);
                default:
                    return "";
            }

        }

        /**
         * Positions outside 0 to 2 return an empty string, which clears the subtitle view.
         */
        public String getSubtitle(int position) {

            switch (position) {
                case 0:
                    return getResources().getString(R.string.lbl_ticket_tutorial_first_sub_title);
                case 1:
                    return getResources().getString(R.string.lbl_ticket_tutorial_third_sub_title);
                case 2:
                    return getResources().getString(R.string.lbl_ticket_tutorial_fourth_sub_title);
                default:
                    return "";
            }

        }

        /**
         * Limits the positions the pager and the tab dots request to 0 to 2.
         */
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }

}
