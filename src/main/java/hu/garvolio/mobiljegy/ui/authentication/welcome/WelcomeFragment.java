/*
 * Shows the welcome screen by inflating its layout, binding the get-started button through
 * ButterKnife and, on a tap, following a navigation-graph action to the tutorial pager.
 */
package hu.garvolio.mobiljegy.ui.authentication.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;

public class WelcomeFragment extends BaseFragment {

    @BindView(R.id.get_started_button)
    public MaterialButton button;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // Binding has to follow inflation, because the button and its click handler are looked up
        // inside the new view tree; the returned unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.get_started_button)
    public void onGetStartedButtonClicked(View view) {
        Navigation.findNavController(view).navigate(R.id.action_welcomeFragment_to_tutorialViewPagerFragment);
    }
}
