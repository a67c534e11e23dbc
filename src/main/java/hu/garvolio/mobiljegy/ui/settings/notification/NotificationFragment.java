/*
 * Runs a notification settings screen whose marketing, reminder and calendar switches are backed
 * by a NotificationViewModel, with a view flipper showing child 0 while loading and child 1
 * otherwise. onCreateView inflates the data-bound layout, gets the view model through
 * viewModelFactory, builds the calendar permission helper and attaches listeners. onResume hides
 * the bottom navigation, starts observing the customer and turns the calendar flag off when
 * WRITE_CALENDAR is not granted. Turning the calendar switch on requests calendar permissions
 * through the helper, and saving sends the calendar state to the view model and navigates up on
 * success.
 */
package hu.garvolio.mobiljegy.ui.settings.notification;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import hu.garvolio.mobiljegy.network.model.common.Statement;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.Objects;

import app.core.AppSettingsIntent;
import app.core.BaseFragment;
import app.core.NotificationBinding;
import app.core.NotificationViewModel;
import app.core.PermissionHelper;
import app.core.ViewModelFactory;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class NotificationFragment extends BaseFragment {

  public NotificationBinding binding;
  public NotificationViewModel viewModel;
  public PermissionHelper permissionHelper;

  /**
   * Passed to ViewModelProviders.of in onCreateView, so it has to be assigned before that call for
   * the view model to come from it.
   */
  public ViewModelFactory viewModelFactory;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
    // Scoped to this fragment, so the same view model instance comes back when the view is
    // recreated while the fragment lives.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel.class);

    View root = binding.getRoot();
    binding.setFragment(this);
    binding.setViewModel(viewModel);

    // The helper is built before the listeners because the calendar switch listener uses it as
    // soon as the switch is checked.
    this.createPermissionHelper();
    this.setupListeners();
    this.observeCalendarEnabled();

    return root;
  }

  /**
   * Asks for write and read calendar access together; results reach the helper through
   * onRequestPermissionsResult at the end of this class.
   */
  public final void createPermissionHelper() {
    permissionHelper = new PermissionHelper(
        this,
        new String[]{
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR},
        8001);
  }

  public final void observeCustomer() {
    viewModel.getCustomer().observe(this,
        customerResource -> {
          // Every status except LOADING ends on child 1, and only SUCCESS copies customer data
          // into the view model, so after ERROR or NETWORK the content shows whatever the view
          // model already held.
          switch (customerResource.getStatus()) {
            case LOADING:
              binding.contentFlipper.setDisplayedChild(0);
              break;
            case ERROR:
              binding.contentFlipper.setDisplayedChild(1);
              break;
            case NETWORK:
              ((MainActivity) getActivity()).shakeConnectivityText();
              binding.contentFlipper.setDisplayedChild(1);
              break;
            case SUCCESS:
              CustomerItem customer = customerResource.getData();
              Statement statement = customer.getStatement();
              viewModel.setCustomer(customer);
              // The marketing flag is taken from the server statement, replacing any switch change
              // that was not saved.
              viewModel.setMarketing(statement.isMarketing());
              viewModel.setStatement(statement);
              binding.contentFlipper.setDisplayedChild(1);
              break;
          }
        });
  }

  public final void observeCalendarEnabled() {
    viewModel.calendarEnabled.observe(this,
        calendarEnabled -> {
          // True shows and shakes the warning view and false hides it, so the warning follows the
          // latest calendarEnabled value.
          if (calendarEnabled) {
            binding.calendarWarningView.setVisibility(View.VISIBLE);
            this.playShakeAnimation();

            // turn off the toggles which were not enabled previously
            if (!viewModel.isReminderEnabled()) {
              binding.reminderSwitch.setChecked(false);
            }

            if (!viewModel.isMarketingEnabled()) {
              binding.marketingSwitch.setChecked(false);
            }
          } else {
            binding.calendarWarningView.setVisibility(View.GONE);
          }
        });

  }

  public final void playShakeAnimation() {
    Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
    binding.calendarWarningView.startAnimation(shake);
  }

  public final void setupListeners() {
    binding.calendarWarningView.setOnClickListener(view -> {
      // requireNonNull turns a click after the fragment has left its activity into a
      // NullPointerException rather than a silent no-op.
      Objects.requireNonNull(getActivity()).startActivity(viewModel.getCalendarIntent());
    });

    binding.marketingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // A change is kept only when the view model allows marketing; otherwise the permission state
      // is refreshed and the switch is forced off, which calls this listener once more with false
      // and then stops, since the state no longer changes.
      if (viewModel.isMarketingEnabled()) {
        viewModel.setMarketing(isChecked);
      } else {
        viewModel.refreshPermissionState();
        binding.marketingSwitch.setChecked(false);
      }
    });

    binding.reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Same guard as the marketing switch, applied to the reminder flag.
      if (viewModel.isReminderEnabled()) {
        viewModel.setReminder(isChecked);
      } else {
        viewModel.refreshPermissionState();
        binding.reminderSwitch.setChecked(false);
      }
    });

    binding.calendarSwitch.setOnCheckedChangeListener(this::onCalendarToggled);

    binding.backButton.setOnClickListener(view -> NavHostFragment.findNavController(this).navigateUp());

    binding.saveButton.setOnClickListener(view -> {
      this.saveSettings();
    });
  }

  public final void saveSettings() {
    // Reads the last calendar state held by the LiveData; a fresh observer is attached to the save
    // result on every save press.
    boolean enable = viewModel.getCalendarState().getValue();
    viewModel.save(enable).observe(this,
        resource -> {
          switch (resource.getStatus()) {
            case LOADING:
              binding.contentFlipper.setDisplayedChild(0);
              break;
            case ERROR:
              binding.contentFlipper.setDisplayedChild(1);
              break;
            case NETWORK:
              ((MainActivity) getActivity()).shakeConnectivityText();
              binding.contentFlipper.setDisplayedChild(1);
              break;
            case SUCCESS:
              // On success the marketing flag comes from the response, and the current reminder
              // value is recorded as the saved one before leaving the screen.
              viewModel.setMarketing(resource.getData().getStatement().isMarketing());
              viewModel.setSavedReminder(viewModel.reminder.get());
              binding.contentFlipper.setDisplayedChild(1);
              Toast.makeText(getContext(), R.string.lbl_successful_save, Toast.LENGTH_LONG).show();
              NavHostFragment.findNavController(this).navigateUp();
              break;
          }
        });
  }

  public final void onCalendarToggled(CompoundButton switchButton, boolean isChecked) {
    FragmentActivity activity = getActivity();
    // Only checking the switch asks for permission; unchecking just clears the flag without
    // revoking anything.
    if (isChecked) {
      // With no activity nothing is requested, and the switch stays checked while the flag is left
      // unchanged.
      if (activity != null) {
        permissionHelper.request(new PermissionHelper.Callback() {
          @Override
          public void onGranted() {
            viewModel.setCalendarEnabled(true);
          }

          @Override
          public void onDenied() {
            // The denied and rationale paths both reset the switch and the flag and differ only in
            // the dialog they show.
            switchButton.setChecked(false);
            viewModel.setCalendarEnabled(false);
            showDeniedDialog(activity);
          }

          @Override
          public void onRationale() {
            switchButton.setChecked(false);
            viewModel.setCalendarEnabled(false);
            showRationaleDialog(activity);
          }

          @Override
          public void onPermissionsDenied(String[] permissions) {

          }
        });
      }
    } else {
      viewModel.setCalendarEnabled(false);
    }
  }

  public final void showDeniedDialog(FragmentActivity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(R.string.lbl_permission_request);
    builder.setMessage(R.string.lbl_permission_request_calendar);
    builder.setPositiveButton(R.string.default_ok, (dialog, which) -> {
      dialog.dismiss();
    });
    builder.create().show();
  }

  public final void showRationaleDialog(FragmentActivity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(R.string.lbl_permission_request);
    builder.setMessage(R.string.lbl_permission_request_calendar);
    // The positive button starts the intent from AppSettingsIntent.create so the user can change
    // the permission outside the app.
    builder.setPositiveButton(R.string.lbl_permission_grant, (dialog, which) -> {
      activity.startActivity(AppSettingsIntent.create(activity));
      dialog.dismiss();
    });
    builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {
      dialog.dismiss();
    });
    builder.create().show();
  }

  @Override
  public void onResume() {
    super.onResume();
    ((MainActivity) getActivity()).setBottomNavVisible(false);
    this.observeCustomer();

    // Only WRITE_CALENDAR is checked; a missing grant forces the calendar flag off, while a
    // present grant leaves the flag as it was.
    if (getActivity() != null) {
      boolean val = ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.WRITE_CALENDAR)
          == PackageManager.PERMISSION_GRANTED;

      if (!val) {
        viewModel.setCalendarEnabled(false);
      }
    }

    // Runs after the grant check, so the refresh already sees the corrected calendar flag.
    viewModel.refreshPermissionState();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding lets the helper fire the callbacks passed in onCalendarToggled; the null check
    // covers a result that arrives before onCreateView has built the helper.
    if (permissionHelper != null) {
      permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

}
