/*
 * Drives camera scanning of ticket codes. Once camera permission is granted, startScanning builds
 * a QrCameraSource with a BarcodeScanProcessor, and updateCameraView attaches it to the preview.
 * Each decoded code reaches onBarcodeFound, which stops the preview and calls validateCode. On
 * success, validateCode records the scan with checkRecentShown, schedules an expiry notification
 * when enabled, and passes a bundle of secret image, flags and time either to OwnerLogoTarget or
 * straight to the validation screen. A missing secret or a network loss returns to the purchased
 * tickets list, and errors go to ResponseErrorHandler.
 */
package hu.garvolio.mobiljegy.ui.ticket.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Data;

import com.bumptech.glide.Glide;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.notification.NotificationWorker;
import hu.garvolio.mobiljegy.qrreader.common.CameraSourcePreview;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.core.AnalyticsEvents;
import app.core.AnalyticsTracker;
import app.core.Barcode;
import app.core.BarcodeScanProcessor;
import app.core.BaseFragment;
import app.core.CodeReaderErrorCallback;
import app.core.NetworkMonitor;
import app.core.OwnerLogoTarget;
import app.core.QrCameraSource;
import app.core.ResponseErrorHandler;
import app.core.ScannedItem;
import app.core.SessionProvider;
import app.core.TicketViewModel;

/**
 * Fragment that reads ticket QR codes with the camera.
 * This class implements the barcode listener interface to receive the scanned codes.
 */
public class CodeReaderFragment extends BaseFragment implements BarcodeScanProcessor.BarcodeListener {
    /**
     * Three minutes: 1000 × 60 × 3 = 180,000 ms. A repeat scan within this window counts as
     * already shown, and pruneRecentTickets drops entries older than this.
     */
    public static final Long validityPeriodMillis = 1000 * 60 * 3L;
    @BindView(R.id.fire_preview)
    public CameraSourcePreview preview;
    @BindView(R.id.active_qr)
    public RelativeLayout qrBorder;
    @BindView(R.id.camera_permission_error_container)
    public RelativeLayout cameraPermissionErrorContainer;
    @BindView(R.id.flash_button)
    public ImageView flashButton;
    @BindView(R.id.bluetooth_text)
    public TextView bluetoothStatusText;
    @BindView(R.id.permission_text_holder)
    public LinearLayout permissionTextHolder;
    @BindDrawable(R.drawable.ic_light_off)
    public Drawable lightOffIcon;
    @BindDrawable(R.drawable.ic_light_on)
    public Drawable lightOnIcon;
    /**
     * Used as the factory when TicketViewModel is obtained in onCreateView.
     */
    @Inject
    public SessionProvider viewModelFactory;
    public TicketViewModel ticketViewModel;
    /**
     * Created lazily by startScanning and attached to the preview in updateCameraView. It is
     * released in onDestroy, and also released and nulled when attaching fails.
     */
    public QrCameraSource cameraSource = null;
    public AlertDialog dialog;
    public String purchaseId;
    public String tokenId;
    /**
     * Starts from the shown_ticket argument. Once true, validation stops calling checkRecentShown,
     * and true is reported to analytics and put in the bundle.
     */
    public boolean shownTicket = false;
    /**
     * Tracks the torch state only for choosing the icon and flash mode. onPause resets it to false
     * together with the icon.
     */
    public boolean flashOn = false;
    private Map<String, Bitmap> ownerLogos = new HashMap<>();
    public boolean reducedFare = false;

    /**
     * Static accessors that let other classes read shownTicket and trigger the return to the
     * purchased tickets list.
     */
    public static boolean isShownTicket(CodeReaderFragment fragment) {
        return fragment.shownTicket;
    }

    public static void showPurchasedTickets(CodeReaderFragment fragment, String secretError) {
        fragment.navigateToPurchasedTickets(secretError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_code_reader, container, false);
        ButterKnife.bind(this, root);

        // Arguments are optional. Without them, purchaseId and tokenId stay null and both flags
        // stay false.
        if (getArguments() != null) {
            purchaseId = getArguments().getString("purchase_id");
            tokenId = getArguments().getString("token_id");
            shownTicket = getArguments().getBoolean("shown_ticket", false);
            // The state_aid argument is stored as reducedFare and later sent on as
            // key_reduced_fare.
            reducedFare = getArguments().getBoolean("state_aid", false);
        }

        // Scoped to the activity, so the recent scan list, token ids and facade elements are
        // shared with other fragments of that activity.
        ticketViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(TicketViewModel.class);

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so the source can exist before the preview is bound;
        // updateCameraView in onResume attaches it. Request code 1 must match the check in
        // onRequestPermissionsResult.
        if (hasCameraPermission()) {
            startScanning();
        } else {
            requestPermissions(getCameraPermissions(), 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) requireActivity()).setBottomNavVisible(false);

        // Permission is re-checked on every resume, so a grant made while the fragment was paused
        // is picked up here.
        updateCameraView();
    }

    public final void updateCameraView() {
        if (hasCameraPermission()) {
            preview.setVisibility(View.VISIBLE);
            qrBorder.setVisibility(View.VISIBLE);
            cameraPermissionErrorContainer.setVisibility(View.GONE);

            // An existing source is attached to the preview. If that fails with IOException, the
            // source is released and nulled, so the next call rebuilds it through startScanning.
            if (cameraSource != null) {
                try {
                    preview.setCameraSource(cameraSource);
                } catch (IOException e) {
                    cameraSource.release();
                    cameraSource = null;
                }
            } else {
                // startScanning only creates the source and its processor. Attaching it to the
                // preview happens in the branch above on a later call, such as the next resume or
                // permission result.
                startScanning();
            }
        } else {
            preview.setVisibility(View.GONE);
            qrBorder.setVisibility(View.GONE);
            cameraPermissionErrorContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onPermissionButtonClick() {
        if (hasCameraPermission()) {
            startScanning();
        } else {
            requestPermissions(getCameraPermissions(), 1);
        }
    }

    @OnClick
    public void onFlashButtonClicked() {
        // Does nothing until a camera is open, so the flag and icon never change without the flash
        // mode following.
        if(cameraSource != null && cameraSource.getCamera() != null){
            flashOn = !flashOn;
            flashButton.setImageDrawable(flashOn ? lightOnIcon : lightOffIcon);
            // Read-modify-write of the parameters keeps the camera's other settings while only the
            // flash mode changes between torch and off.
            Camera.Parameters parameters = cameraSource.getCamera().getParameters();
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH:Camera.Parameters.FLASH_MODE_OFF);
            cameraSource.getCamera().setParameters(parameters);
        }
    }

    public final void startScanning() {
        if (cameraSource == null) {
            cameraSource = new QrCameraSource(requireActivity());
        }

        // Every call installs a new BarcodeScanProcessor with this fragment as listener, replacing
        // the previous one on the reused source.
        cameraSource.setFrameProcessor(new BarcodeScanProcessor(this));
    }

    public final String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onFailure(Exception exception) {
        return;
    }

    @Override
    public void onBarcodeFound(Barcode barcodeList) {
        // Codes that decode only to "Unknown encoding" are ignored without stopping the preview,
        // so scanning continues.
        if (barcodeList.getRawValue().equalsIgnoreCase("Unknown encoding")) {
            return;
        }

        // The preview is stopped before validation starts; onPause stops it the same way.
        preview.stop();

        validateCode(barcodeList.getRawValue());
    }

    /**
     * Validates the scanned code for the current purchase and navigates according to the result.
     * @param code scanned QR code
     */
    public final void validateCode(String code) {

        // An open alert from an earlier attempt is closed before a new validation starts.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // A new loading dialog is made per call. INIT and LOADING show it, and every other status
        // dismisses it.
        final CustomProgressDialog loadingDialog = new CustomProgressDialog(requireContext(),
                R.string.lbl_loading);

        // The LiveData is observed with the fragment as lifecycle owner, so callbacks stop once
        // the fragment is destroyed; each call adds its own observer.
        ticketViewModel.validateTicket(purchaseId, code, tokenId)
                .observe(this, resource -> {
                    switch (resource.getStatus()) {
                        case INIT:
                        case LOADING:
                            loadingDialog.show();
                            break;

                        case SUCCESS: {
                            loadingDialog.dismiss();

                            // A non-null secret is what counts as a valid ticket; a SUCCESS
                            // response without one is handled as invalid in the else branch.
                            if (resource.getData().getValidationDetail().getSecret() != null) {
                                ProductDetailItem item = resource.getData().getValidationDetail().getProductDetail();
                                // The new token id from the response is handed to the view model
                                // under the product's purchase id.
                                ticketViewModel.updateTokenId(item.getPurchaseId(), resource.getData().getValidationDetail().getNewTokenId());

                                // Only computed when the flag is still false, so a ticket opened
                                // as shown keeps true without touching the recent scan list.
                                if (!shownTicket) {
                                    shownTicket = checkRecentShown(resource.getData().getValidationDetail().getProductDetail().getPurchaseId(), code);
                                }

                                //analytics
                                try {
                                    AnalyticsTracker.track(
                                            true,
                                            resource.getData().getValidationDetail().getProductDetail().getProductId(),
                                            resource.getData().getValidationDetail().getProductDetail().getProductName(),
                                            shownTicket,
                                            AnalyticsEvents.ValidationSource.camera,
                                            null);
                                } catch (Exception e) {
                                }
                                //analytics END

                                final Bundle bundle = new Bundle();
                                // Only the current secret's image string is passed on to the next
                                // screen.
                                bundle.putString("key_secret", resource.getData().getValidationDetail().getSecret().getCurrent().getImage());
                                bundle.putBoolean("key_reduced_fare", reducedFare);
                                bundle.putBoolean("key_shown_ticket", shownTicket);
                                bundle.putBoolean("key_id_usage", hasRequiredIdentifiers(item));

                                // Falls back to the device clock when the response carries no
                                // validation time.
                                Long time = resource.getData().getValidationTime();
                                if (time == null) {
                                    time = new Date().getTime();
                                }

                                bundle.putLong("key_current_time", time);

                                if (ticketViewModel.isNotificationEnabled()) {
                                    // durationMillis is the time from now until the product's
                                    // validity end. A value of 0 or less means the ticket has
                                    // already expired, and no notification is scheduled.
                                    long durationMillis = NetworkMonitor.millisUntil(resource.getData().getValidationDetail().getProductDetail().getValidityEnd());

                                    if (durationMillis > 0) {
                                        NotificationWorker.scheduleLocal(durationMillis, buildNotificationData(resource.getData().getValidationDetail().getProductDetail()), TimeUnit.MILLISECONDS);
                                    }
                                }

                                bundle.putString("key_product_name", item.getProductName());
                                // Asks the view model to reload this purchase so its data reflects
                                // the validation just made.
                                ticketViewModel.refreshTicket(resource.getData().getValidationDetail().getProductDetail().getPurchaseId());

                                try {
                                    // The owner's logo URL is read from the facade element map by
                                    // owner id. If the map value or the owner's entry is missing,
                                    // the resulting NullPointerException sends the bundle straight
                                    // to the validation screen without a logo.
                                    String imageUrl = ((FacadeElementItem) ((HashMap) ticketViewModel.getFacadeElements().getValue()).get(item.getOwnerId())).getUrl();
                                    Glide.with(CodeReaderFragment.this)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .into(new OwnerLogoTarget(CodeReaderFragment.this, 50, 50, bundle));
                                } catch (NullPointerException e) {
                                    // The bundle here holds every key set above, including
                                    // key_product_name.
                                    NavHostFragment.findNavController(CodeReaderFragment.this).navigate(R.id.action_codeReaderFragment_to_ticketValidationFragment, bundle);
                                }

                            } else {
                                final Bundle bundle = new Bundle();
                                // Without a secret, the list screen receives the localized
                                // invalid-ticket message as key_secret_error.
                                bundle.putString("key_secret_error", getResources().getString(R.string.lbl_invalid_ticket));
                                NavHostFragment.findNavController(CodeReaderFragment.this).navigate(R.id.action_codeReaderFragment_to_purchasedTicketsFragment, bundle);
                            }
                        }
                        break;

                        case ERROR:
                            loadingDialog.dismiss();

                            if (!shownTicket) {
                                // There is no product detail on error, so the purchaseId argument
                                // is used for the recent scan record.
                                shownTicket = checkRecentShown(purchaseId, code);
                            }

                            ((MainActivity) requireActivity()).handleSessionResult(resource);

                            // Error reporting is delegated to ResponseErrorHandler with a callback
                            // bound to this fragment and the failed resource.
                            ResponseErrorHandler.handle(resource, new CodeReaderErrorCallback(CodeReaderFragment.this, resource));
                            break;

                        case NETWORK:
                            // On a network failure, the failed validation is tracked, the list
                            // screen is shown without an error text, and the activity's
                            // connectivity text is shaken.
                            loadingDialog.dismiss();
                            //analytics
                            AnalyticsTracker.track(false, null, null, shownTicket, AnalyticsEvents.ValidationSource.camera, "invalidTicket");
                            //analytics END
                            navigateToPurchasedTickets(null);
                            ((MainActivity) requireActivity()).shakeConnectivityText();
                            break;
                    }
                });

    }

    public final void navigateToPurchasedTickets(String secretError) {
        final Bundle bundle = new Bundle();
        // A null secretError is still stored under the key. item_pos is copied from the arguments,
        // defaulting to 0, and omitted when there are no arguments.
        bundle.putString("key_secret_error", secretError);
        if (getArguments() != null) {
            bundle.putInt("item_pos", getArguments().getInt("item_pos", 0));
        }
        NavHostFragment.findNavController(CodeReaderFragment.this).navigate(R.id.action_codeReaderFragment_to_purchasedTicketsFragment, bundle);
    }

    /**
     * Records the scan and tells whether the same code was already shown for the purchase
     * within the validity period.
     */
    public final boolean checkRecentShown(String purchaseId, String s) {
        final Long currentTimeMillis = ticketViewModel.getCurrentTime().getValue();
        boolean result = false;
        boolean found = false;
        // The list is rebuilt in the original order, with matching entries updated in place and
        // every other entry copied as is.
        List<ScannedItem> list = new ArrayList();

        for (ScannedItem item : ticketViewModel.getRecentScans()) {
            // Both the purchase id and the scanned code must match, ignoring case.
            if (item.getPurchaseId().equalsIgnoreCase(purchaseId) && item.getSecret().equalsIgnoreCase(s)) {
                // Example: an entry scanned at 1,000,000 and now at 1,100,000 is 100,000 ms old,
                // which is not over 180,000, so result becomes true. An entry scanned at 800,000
                // is 300,000 ms old, so its time is refreshed and result stays false.
                if ((currentTimeMillis - item.getScannedTime()) > validityPeriodMillis) {
                    item.setScannedTime(currentTimeMillis);
                    list.add(item);
                } else {
                    item.setScannedTime(currentTimeMillis);
                    list.add(item);
                    result = true;
                }
                // Set for every match, so no duplicate entry is appended. If several entries
                // match, all are refreshed, and result is true when any one was recent.
                found = true;
            } else {
                list.add(item);
            }
        }

        if (!found) {
            list.add(new ScannedItem(purchaseId, currentTimeMillis, s));
        }

        ticketViewModel.setRecentScans(list);
        // Pruning runs after saving. The refreshed or new entry has age 0 and always survives it.
        pruneRecentTickets(currentTimeMillis);
        return result;
    }

    public final void pruneRecentTickets(Long currentTimeMillis) {
        List<ScannedItem> list = new ArrayList();
        for (ScannedItem list2 : ticketViewModel.getRecentScans()) {
            // The comparison is strict, so an entry exactly 180,000 ms old is dropped here, while
            // checkRecentShown still counts that age as recent.
            if ((currentTimeMillis - list2.getScannedTime()) < validityPeriodMillis) {
                list.add(list2);
            }
        }

        ticketViewModel.setRecentScans(list);
    }

    public final boolean hasRequiredIdentifiers(ProductDetailItem item) {
        // True only when the identifier list exists and holds at least one entry.
        return item.getRequiredIdentifiers() != null
                && item.getRequiredIdentifiers().getIdentifier() != null
                && item.getRequiredIdentifiers().getIdentifier().size() > 0;
    }

    public final Data buildNotificationData(ProductDetailItem productDetailItem) {
        // The product name fills the placeholder in the localized expiry text.
        String text = String.format(getResources().getString(R.string.lbl_experied), productDetailItem.getProductName());
        String purchaseId = productDetailItem.getPurchaseId();
        Data.Builder builder = new Data.Builder();
        builder.putString("notification_title", getString(R.string.lbl_purchased_ticket_details_title));
        builder.putString("notification_text", text);
        builder.putString("notification_channel", "local_notification_channel_id");
        builder.putString("notification_purchase_id", purchaseId);
        // The id is derived from the purchase id, so every notification for the same purchase gets
        // the same id.
        builder.putInt("notification_id", purchaseId.hashCode());
        return builder.build();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1, the one used for the camera request, refreshes the camera view.
        if (requestCode == 1) {
            updateCameraView();
        }
    }

    public final boolean hasCameraPermission() {
        return CodeReaderFragment.isPermissionGranted(requireContext(), Manifest.permission.CAMERA);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The torch flag and icon are reset here so the icon matches the off state after the
        // pause, and the next tap sets the flag back to on.
        preview.stop();
        flashOn = false;
        flashButton.setImageDrawable(lightOffIcon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The source exists only if scanning was started, which needs camera permission.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }
}
