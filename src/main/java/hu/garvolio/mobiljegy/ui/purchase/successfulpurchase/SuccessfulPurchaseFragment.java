/*
 * Last step of a purchase, offering three actions. A calendar intent may arrive in the fragment
 * arguments under BroadcastHelper.INTENT. Without arguments or that entry, the calendar button is
 * hidden; otherwise a tap starts that intent as given. The other two buttons navigate to the
 * purchased tickets or to the ticket tutorial. onResume hides the bottom navigation.
 */
package hu.garvolio.mobiljegy.ui.purchase.successfulpurchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;
import app.core.BroadcastHelper;
import app.core.FragmentSuccessfulPurchaseBinding;
import app.core.SessionProvider;

/**
 * The end of a purchase: leads to the bought tickets or to the ticket tutorial; a ticket valid for
 * days can also be put into the calendar (the intent the cart hands in).
 */
public class SuccessfulPurchaseFragment extends BaseFragment {

    public SessionProvider sessionProvider;
    public FragmentSuccessfulPurchaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_successful_purchase, container, false);
        // A fragment opened without arguments gets a null intent here instead of failing.
        Intent intent = getArguments() != null ? getArguments().getParcelable(BroadcastHelper.INTENT) : null;
        // The button is shown only when there is an intent to start, so its click listener is
        // never reached with null.
        binding.calendarButton.setVisibility(intent != null ? View.VISIBLE : View.GONE);
        binding.calendarButton.setOnClickListener(v -> startActivity(intent));
        binding.ticketsButton.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_successfulPurchaseFragment_to_purchasedTicketsFragment));
        binding.tutorialButton.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.action_successfulPurchaseFragment_to_ticketTutorialViewPagerFragment));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The bottom bar stays hidden on this screen, even when coming back to it.
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }
}
