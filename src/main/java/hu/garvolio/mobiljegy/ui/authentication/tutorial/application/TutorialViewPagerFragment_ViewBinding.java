/*
 * Binds the tutorial fragment's annotated fields to views in the inflated layout and routes
 * skip-button clicks to onSkipButtonPressed, then reverses both in unbind.
 */
package hu.garvolio.mobiljegy.ui.authentication.tutorial.application;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hu.garvolio.mobiljegyapp.R;

public class TutorialViewPagerFragment_ViewBinding implements Unbinder {
  public TutorialViewPagerFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  public View skipButtonView;

  public TutorialViewPagerFragment_ViewBinding(final TutorialViewPagerFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so layout mismatches surface at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tab_dots, "field 'tabDots'", TabLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipButtonPressed'");
    target.skipButton = Utils.castView(view, R.id.skip_button, "field 'skipButton'", TextView.class);
    skipButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipButtonPressed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialViewPagerFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabDots = null;
    target.mainTitle = null;
    target.subTitle = null;
    target.skipButton = null;

    // Detaching the listener drops its captured reference to the fragment.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
