/*
 * Binds the ticket tutorial fragment's annotated fields to views in the inflated layout, routes
 * skip-button clicks to onSkipButtonPressed, and reverses both in unbind.
 */
package hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hu.garvolio.mobiljegyapp.R;

public class TicketTutorialViewPagerFragment_ViewBinding implements Unbinder {
  public TicketTutorialViewPagerFragment target;

  /**
   * Kept so unbind can remove the listener after the target's field is cleared.
   */
  public View skipButtonView;

  public TicketTutorialViewPagerFragment_ViewBinding(final TicketTutorialViewPagerFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws at bind time, naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tab_dots, "field 'tabDots'", TabLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipButtonPressed'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", TextView.class);
    skipButtonView = view;
    // Debouncing suppresses rapid repeat clicks, and the clicked view is not forwarded because the
    // handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    TicketTutorialViewPagerFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabDots = null;
    target.mainTitle = null;
    target.subTitle = null;
    target.skipButton = null;

    // Detaching the listener releases its captured reference to the fragment.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
