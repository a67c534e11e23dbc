/*
 * Scans a code with the camera to credit a green-wallet deposit. Camera permission is checked, or
 * requested, on creation. Once it is granted, a CodeScanner is created with this fragment as the
 * barcode listener, and the preview runs between onResume and onPause. A found code stops the
 * preview and goes to the view model's loadDeposit, whose observed status drives a progress
 * dialog, navigation to the success screen with the deposit, or error handling. Failed deposits
 * pass through a retry counter: a confirmed retry, then one automatic delayed retry, then a final
 * error dialog.
 */
package hu.garvolio.mobiljegy.ui.greenwallet;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.io.IOException;

import javax.inject.Inject;

import app.core.Barcode;
import app.core.BarcodeScanProcessor;
import app.core.BaseFragment;
import app.core.CodeReaderBinding;
import app.core.CodeScanner;
import app.core.ErrorHandler;
import app.core.GreenWalletCodeReaderViewModel;
import app.core.RetryAction;
import app.core.ViewModelFactory;

import androidx.core.content.ContextCompat;

public class GreenWalletCodeReaderFragment extends BaseFragment implements BarcodeScanProcessor.BarcodeListener {
    @Inject
    public ViewModelFactory factory;
    public GreenWalletCodeReaderViewModel viewModel;
    public CodeReaderBinding binding;
    /**
     * Created lazily by startScanner, and set back to null when its preview fails to start or the
     * view is destroyed.
     */
    public CodeScanner codeScanner = null;
    /**
     * Torch state shown on the flash button; reset to off on every pause.
     */
    public boolean flashOn = false;
    /**
     * Counts retries of a failed deposit and picks the next step in handleDepositError.
     */
    public int retryCount = 0;

    public Handler handler = new Handler();
    public int delayMillis = 5000; //5 detik

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CodeReaderBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();
        // Scoped to the activity, so other fragments of that activity asking for this class
        // through the factory get the same instance.
        viewModel = ViewModelProviders
                .of(getActivity(), factory)
                .get(GreenWalletCodeReaderViewModel.class);
        setupListeners();
        // onCreate may already have created the scanner; calling again keeps that instance and
        // only sets a new decode callback.
        if (hasCameraPermission()) {
            startScanner();
        }
        return root;
    }

    public final void setupListeners() {
        binding.flashButton.setOnClickListener(view -> {
            // Ignored until a scanner with an open camera exists; the torch is switched through
            // the legacy camera parameters.
            if (codeScanner != null && codeScanner.getCamera() != null) {
                flashOn = !flashOn;
                binding.flashButton.setImageDrawable(flashOn ? getResources().getDrawable(R.drawable.ic_light_on) : getResources().getDrawable(R.drawable.ic_light_off));
                Camera.Parameters p = codeScanner.getCamera().getParameters();
                p.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                codeScanner.getCamera().setParameters(p);
            }
        });
        binding.permissionButton.setOnClickListener(view -> {
            String[] permissions = getCameraPermissions();
            requestPermissions(permissions, 1);
        });
    }

    public static void dispatchDepositError(GreenWalletCodeReaderFragment fragment, String code) {
        fragment.handleDepositError(code);
    }

    // Escalates repeated failures: ask the user, retry once automatically, then give up
    public final void handleDepositError(String code) {
        // Trace: on a first failure (count 0) the user is asked, and confirming sets the count to
        // 1 and reloads. A second failure sets it to 2 and reloads after delayMillis without
        // asking. A third failure shows the technical error dialog. Counts above 2 leave the
        // screen at once.
        switch (retryCount) {
            case 0:
                showMachineErrorDialog(code);
                break;
            case 1:
                retryCount++;
                loadWithProgress(code);
                break;
            case 2:
                showTechnicalErrorDialog();
                break;
            default:
                NavHostFragment.findNavController(this).navigateUp();
                break;
        }
    }

    public final void showTechnicalErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.lbl_warning);
        builder.setCancelable(false);
        builder.setMessage(R.string.lbl_green_technical_error);
        // The dialog is not cancelable, so confirming, which leaves the screen, is the only way
        // out.
        builder.setPositiveButton(R.string.lbl_confirm, (dialog, which) -> {
            dialog.dismiss();
            NavHostFragment.findNavController(this).navigateUp();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void showMachineErrorDialog(@NonNull String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.lbl_warning);
        builder.setCancelable(false);
        builder.setMessage(R.string.lbl_green_machine_error);
        // The counter must rise before the reload, so that a further failure reaches the next
        // step.
        builder.setPositiveButton(R.string.lbl_confirm, (dialog, which) -> {
            dialog.dismiss();
            retryCount++;
            loadWithProgress(code);
        });
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {
            dialog.dismiss();
            NavHostFragment.findNavController(this).navigateUp();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasCameraPermission()) {
            startScanner();
        } else {
            String[] permissions = getCameraPermissions();
            requestPermissions(permissions, 1);
        }
    }

    public final void startScanner() {
        if (codeScanner == null) {
            codeScanner = new CodeScanner(getActivity());
        }
        // Sets a BarcodeScanProcessor built with this fragment as its listener as the scanner's
        // decode callback.
        codeScanner.setDecodeCallback(new BarcodeScanProcessor(this));
    }

    public final boolean hasCameraPermission() {
        return hasPermission(getContext(), Manifest.permission.CAMERA);
    }

    public final String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onBarcodeFound(Barcode result) {
        // A raw value equal, ignoring case, to "Unknown encoding" is skipped, and the preview
        // keeps running.
        if (result.getRawValue().equalsIgnoreCase("Unknown encoding")) {
            return;
        }

        // Stopping the preview keeps further codes from being read while this one is processed;
        // the dialog appears only once the observed status reports INIT or LOADING.
        binding.scannerView.stopPreview();
        CustomProgressDialog progressDialog = new CustomProgressDialog(getContext(), R.string.lbl_loading);
        fetchDeposit(result.getRawValue(), progressDialog);
    }


    public final void loadWithProgress(@NonNull String code) {
        final CustomProgressDialog progressDialog = new CustomProgressDialog(getContext(), R.string.lbl_loading);
        progressDialog.show();

        // If the view is gone when the delay ends, the dialog is dismissed and no request is made,
        // since fetchDeposit needs the view lifecycle owner.
        handler.postDelayed(() -> {
            if (getView() == null) {
                progressDialog.dismiss();
                return;
            }
            fetchDeposit(code, progressDialog);
        }, delayMillis);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (hasCameraPermission()) {
            startScanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
        // Runs on every resume, so a permission granted from the prompt or from settings brings
        // the scanner views back.
        updateScannerState();
    }

    public final void updateScannerState() {
        if (hasCameraPermission()) {
            binding.scannerView.setVisibility(View.VISIBLE);
            binding.scannerOverlay.setVisibility(View.VISIBLE);
            binding.noPermissionLayout.setVisibility(View.GONE);
            // An existing scanner starts previewing. If that throws an IOException, the scanner is
            // released and dropped, and the next resume builds a new one. With no scanner, one is
            // created now, but it previews only from the next resume.
            if (codeScanner != null) {
                try {
                    binding.scannerView.startPreview(codeScanner);
                } catch (IOException e) {
                    codeScanner.releaseResources();
                    codeScanner = null;
                }
            } else {
                startScanner();
            }
        } else {
            binding.scannerView.setVisibility(View.GONE);
            binding.scannerOverlay.setVisibility(View.GONE);
            binding.noPermissionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera preview stops while paused, and the flash flag and icon return to off so they
        // match a fresh start.
        binding.scannerView.stopPreview();
        flashOn = false;
        binding.flashButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_light_off));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The scanner is released once the binding is dropped and nulled, so a new view gets a
        // fresh scanner.
        if (codeScanner != null) {
            codeScanner.releaseResources();
            codeScanner = null;
        }
    }

    public void showErrorAndExit(@Nullable String message) {
        Bundle b = new Bundle();
        b.putString("ErrorMessageKey", message);
        // Hands the message to the previous back stack entry under the reader key before leaving;
        // a previous entry must exist.
        NavHostFragment.findNavController(this).getPreviousBackStackEntry().getSavedStateHandle().set("GreenWalletCodeReaderKey", b);
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void fetchDeposit(@NonNull String deposit, Dialog progressDialog) {
        // The dialog stays open through INIT and LOADING and is dismissed on SUCCESS, ERROR and
        // NETWORK.
        viewModel.loadDeposit(deposit).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case INIT:
                case LOADING:
                    progressDialog.show();
                    break;
                case SUCCESS:
                    progressDialog.dismiss();
                    Bundle b = new Bundle();
                    // Passes the deposit under the key the success fragment reads in onCreate.
                    b.putDouble("deposit", resource.getData().getDeposit());
                    NavHostFragment.findNavController(this)
                            .navigate(R.id.action_greenWalletCodeReaderFragment_to_greenWallerRechargeSuccessfulFragment, b);
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    ((MainActivity) getActivity()).handleSessionResult(resource);
                    // Retry handling goes to the shared ErrorHandler, with a RetryAction holding
                    // this fragment and the scanned code.
                    ErrorHandler.handle(resource, new RetryAction(this, deposit));
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    showErrorAndExit(null);
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
                default:
                    break;
            }
        });
    }
}
