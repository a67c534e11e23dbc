package app.core

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.work.Data
import com.google.android.gms.location.LocationRequest
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem
import hu.garvolio.mobiljegy.network.model.validation.ValidationResult
import hu.garvolio.mobiljegy.notification.NotificationWorker
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog
import hu.garvolio.mobiljegy.ui.main.MainActivity
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLinesViewModel
import hu.garvolio.mobiljegyapp.R
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Base for fragments that perform ticket validations.
 */
open class TicketValidationFragment : BaseFragment() {
    private val keySecret = "key_secret"
    private val keyReducedFare = "key_reduced_fare"
    private val keyShownTicket = "key_shown_ticket"
    private val keyIdUsage = "key_id_usage"
    private val keyCurrentTime = "key_current_time"
    /**
     * 3 * 60 * 1000 = 180,000 ms. Both the repeat-scan check and the pruning of stored scans
     * measure against this window.
     */
    private val validityWindowMillis = 3 * 60 * 1000L

    private lateinit var factory: SessionProvider

    /** The screen's arguments, read by the subclass. */
    var args: Any? = null

    private val keyProductName = "key_product_name"
    private val keyOwnerLogo = "key_owner_logo"

    private var locationClient: LocationClient? = null
    val viewModel: FavoriteSubwayLinesViewModel by lazy {
        ViewModelProviders.of(
            requireActivity(),
            this.getFactory()
        ).get(FavoriteSubwayLinesViewModel::class.java)
    }
    private val converter = DataConverter()
    private var cache: HashMap<Any?, Any?>? = null

    /**
     * Broadcast receiver that listens for location provider changes and
     * updates the UI accordingly.
     */
    private val locationProvidersReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checkLocationState()
        }
    }

    /**
     * Callback receiving location updates; null locations are ignored.
     */
    private val locationListener: LocationUpdateCallback = object : LocationUpdateCallback() {
        override fun onLocationResult(location: Location?) {
            location?.let { onLocationReceived(it) }
        }
    }

    /**
     * Returns whether the application has permission to access fine and
     * coarse location.
     */
    fun hasLocationPermission(): Boolean {
        // Both permissions must be granted.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(),
            "android.permission.ACCESS_FINE_LOCATION"
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks current location state and updates UI messaging.
     */
    @SuppressLint("MissingPermission")
    private fun checkLocationState() {
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                // An empty message accompanies the usable state.
                showLocationMessage(true, "")
                if (this.activity != null) {
                    // If no client has been set, no location is requested.
                    locationClient?.getLastLocation(object : LastLocationCallback() {
                        override fun onLastLocation(location: Location?) {
                            if (location != null) {
                                onLocationReceived(location)
                            } else {
                                // Fallback to standard updates if the location is null.
                                requestLocationUpdates()
                            }
                        }
                    })
                }
            } else {
                val msg = LocaleHelper.localeContext.resources.getString(R.string.lbl_enable_location)
                showLocationMessage(false, msg)
            }
        } else {
            val msg = LocaleHelper.localeContext.resources.getString(R.string.lbl_gps_settings_route)
            showLocationMessage(false, msg)
        }
    }

    /**
     * Registers a receiver for location provider changes and performs
     * an initial state check.
     */
    private fun registerLocationReceiver() {
        // The broadcast fires only on provider changes, so the current state is checked once up
        // front.
        checkLocationState()
        this.activity?.registerReceiver(locationProvidersReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
    }

    /**
     * Returns true if GPS or network location providers are enabled.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = requireActivity().getSystemService("location") as LocationManager
        // Either provider being enabled is enough.
        return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")
    }

    /**
     * Requests location updates through the location client.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        val locationRequest = LocationRequest().apply {
            // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY. Zero intervals ask for a fix at once,
            // and numUpdates = 1 stops after the first one.
            priority = 100
            fastestInterval = 0
            interval = 0
            numUpdates = 1
        }
        this.activity?.let { activity ->
            locationClient = LocationClientProvider.get(activity)
            locationClient!!.requestLocationUpdates(locationRequest, locationListener, Looper.myLooper())
        }
    }

    /**
     * Unregisters the location receiver and stops the location updates when the fragment is
     * stopped; onStart asks for a location again.
     */
    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, and both go through the same activity.
        this.activity?.unregisterReceiver(locationProvidersReceiver)
        locationClient?.removeLocationUpdates(locationListener)
    }

    /**
     * Registers the location receiver when the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        registerLocationReceiver()
    }
    /**
     * Delivers an error result with the given message.
     */
    private fun finishWithError(str: String?) {
        val bundle = Bundle()
        bundle.putString("key_secret_error", str)
        // item_pos is copied from the arguments, defaulting to 0. Without arguments the key is
        // absent.
        arguments?.let { bundle.putInt("item_pos", it.getInt("item_pos", 0)) }
        deliverResult(bundle)
    }
    /**
     * Checks whether a [ProductDetailItem] contains any required identifier definitions.
     */
    private fun hasRequiredIdentifiers(item: ProductDetailItem): Boolean {
        // This is true only when the identifier list exists and holds at least one entry.
        return item.getRequiredIdentifiers() != null && item.getRequiredIdentifiers().getIdentifier() != null && item.getRequiredIdentifiers().getIdentifier().size > 0
    }

    /**
     * Stores the [LocationClient] used by this fragment.
     */
    fun setLocationClient(locationClient: LocationClient?) {
        this.locationClient = locationClient
    }

    /**
     * Handles validation of the provided secret data and notifies the appropriate observers.
     */
    open fun handleSecretData(secretData: SecretData) {
        val progressDialog = CustomProgressDialog(requireContext(), R.string.lbl_loading)
        viewModel.validateTicket(secretData.purchaseId, secretData.secret, secretData.idUsage)
            .observe(viewLifecycleOwner, object : Observer<Resource<ValidationResult>> {
                override fun onChanged(resource: Resource<ValidationResult>?) {
                    // Emissions with no resource or no status are ignored.
                    if (resource == null) return
                    val status = resource.status ?: return
                    when (status) {
                        // One dialog instance is created per call and shown for both the initial
                        // and loading states.
                        ResourceStatus.INIT, ResourceStatus.LOADING -> {
                            progressDialog.show()
                        }
                        ResourceStatus.SUCCESS -> {
                            progressDialog.dismiss()
                            val result = resource.resource
                            if (result != null) {
                                // A result without validation detail or secret is reported as an
                                // invalid ticket. A null result delivers nothing at all.
                                if (result.getValidationDetail() != null && result.getValidationDetail().getSecret() != null) {
                                    val secret: ValidationResult.Secret = result.getValidationDetail().getSecret()
                                    val productDetail = result.getValidationDetail().getProductDetail()
                                    // The new token id is stored before the result is delivered.
                                    viewModel.updateToken(productDetail.getPurchaseId(), result.getValidationDetail().getNewTokenId())
                                    // Once shownTicket is true it stays true, and recordScan is
                                    // skipped, so the scan list is left as it was.
                                    if (!secretData.shownTicket) {
                                        secretData.shownTicket = recordScan(result, secretData.secret)
                                    }
                                    try {
                                        AnalyticsTracker.track(
                                            true,
                                            resource.resource!!.getValidationDetail().getProductDetail()
                                                .getProductId(),
                                            resource.resource!!.getValidationDetail().getProductDetail()
                                                .getProductName(),
                                            secretData.shownTicket,
                                            AnalyticsEvents.ValidationSource.favourite,
                                            null
                                        )
                                    } catch (unused: Exception) {
                                    }
                                    val bundle = Bundle()
                                    bundle.putString(keySecret, secret.getCurrent().getImage())
                                    bundle.putBoolean(keyReducedFare, secretData.reducedFare)
                                    bundle.putBoolean(keyShownTicket, secretData.shownTicket)
                                    bundle.putBoolean(keyIdUsage, hasRequiredIdentifiers(productDetail))
                                    // The server's validation time is preferred, and the device
                                    // clock is used only when it is absent.
                                    val currentTime = result.getValidationTime() ?: Date().time
                                    bundle.putLong(keyCurrentTime, currentTime)
                                    if (viewModel.isNotificationEnabled) {
                                        val expiry = productDetail.getValidityEnd()
                                        val delay = NetworkMonitor.remainingDelay(expiry)
                                        // A ticket already past its validity end gives no positive
                                        // delay, so no expiry notification is scheduled.
                                        if (delay > 0) {
                                            NotificationWorker.scheduleLocal(
                                                delay,
                                                createExpiryData(productDetail),
                                                TimeUnit.MILLISECONDS
                                            )
                                        }
                                    }
                                    bundle.putString(keyProductName, productDetail.getProductName())
                                    bundle.putParcelable(keyOwnerLogo, viewModel.ownerLogo)
                                    deliverValidationResult(bundle)
                                } else {
                                    finishWithError(getString(R.string.lbl_invalid_ticket))
                                }
                            }
                        }
                        ResourceStatus.ERROR -> {
                            progressDialog.dismiss()
                            (activity as MainActivity).handleSessionResult(resource)
                            ErrorDispatcher.dispatch(resource, object : ValidationErrorListener {
                                override fun onError(reasonCode: ReasonCode) {
                                    when (reasonCode) {
                                        ReasonCode.INVALID_REQUEST,
                                        ReasonCode.OPERATION_FAILED -> {
                                            AnalyticsTracker.track(false, null, null, secretData.shownTicket, AnalyticsEvents.ValidationSource.favourite, "operationFailed")
                                            finishWithError(getString(R.string.error_code))
                                        }

                                        ReasonCode.DIFFERENT_ENTRYPOINT_USAGE -> {
                                            AnalyticsTracker.track(false, null, null, secretData.shownTicket, AnalyticsEvents.ValidationSource.favourite, "validatedOnDifferentBus")
                                            finishWithError(getString(R.string.lbl_validated_on_different_bus))
                                        }

                                        ReasonCode.ENTRY_POINT_NOT_CONNECTED_TO_GROUP -> {
                                            AnalyticsTracker.track(false, null, null, secretData.shownTicket, AnalyticsEvents.ValidationSource.favourite, "entryPointNotConnected")
                                            finishWithError(getString(R.string.entry_point_not_connected_to_group))
                                        }

                                        else -> {
                                            AnalyticsTracker.track(false, null, null, secretData.shownTicket, AnalyticsEvents.ValidationSource.favourite, "invalidTicket")
                                            finishWithError(resources.getString(reasonCode.messageResId()))
                                        }
                                    }
                                }

                                override fun onException() {
                                    AnalyticsTracker.track(false, null, null, secretData.shownTicket, AnalyticsEvents.ValidationSource.favourite, "invalidTicket")
                                    // This path requires resource.error to be set.
                                    finishWithError(resource.error!!.message)
                                }
                            })
                        }
                        ResourceStatus.NETWORK -> {
                            progressDialog.dismiss()
                            AnalyticsTracker.track(false, null, null, secretData.shownTicket, AnalyticsEvents.ValidationSource.favourite, "invalidTicket")
                            // The network case delivers an error with no message.
                            finishWithError(null)
                            (activity as MainActivity).shakeConnectivityText()
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Returns true if a ticket has been scanned within the last three minutes.
     */
    private fun recordScan(result: ValidationResult, str: String?): Boolean {
        val productDetail = result.getValidationDetail().getProductDetail()
        val purchaseId = productDetail.getPurchaseId()
        // With no current time set, 0 is used, and every stored scan then gives a gap at or below
        // the window.
        val currentTime = viewModel.getCurrentTime().getValue() ?: 0L
        val updated = ArrayList<ScannedItem>()
        var found = false
        var shownBefore = false
        // Purchase id and secret must both match, ignoring case. Every other record is carried
        // over unchanged and in its original order.
        viewModel.getScannedItems()?.forEach { item ->
            if (item.purchaseId.equals(purchaseId, ignoreCase = true) && item.secret.equals(
                    str,
                    ignoreCase = true
                )
            ) {
                found = true
                // The stored time is refreshed in both branches. Only a gap of 180,000 ms or less
                // counts as shown before. Example: last scan at 1,000,000 and now 1,150,000 gives
                // a gap of 150,000, so shownBefore is true.
                if (currentTime - item.scannedTime > validityWindowMillis) {
                    item.scannedTime = currentTime
                    updated.add(item)
                } else {
                    item.scannedTime = currentTime
                    updated.add(item)
                    shownBefore = true
                }
            } else {
                updated.add(item)
            }
        }
        // A first scan of this purchase and secret pair is appended and does not count as shown
        // before.
        if (!found) {
            updated.add(ScannedItem(purchaseId, currentTime, str))
        }
        viewModel.updateScannedItems(updated)
        // Pruning runs after the update, so the record just stamped with currentTime (gap 0)
        // always survives.
        removeExpiredScans(currentTime)
        return shownBefore
    }

    /**
     * Removes stored scan records that have expired.
     */
    private fun removeExpiredScans(currentTime: Long) {
        val filtered = ArrayList<ScannedItem>()
        viewModel.getScannedItems().forEach { item ->
            if (currentTime - item.scannedTime < validityWindowMillis) {
                filtered.add(item)
            }
        }
        viewModel.updateScannedItems(filtered)
    }

    /**
     * Creates a [Data] instance describing a ticket expiry notification.
     */
    private fun createExpiryData(item: ProductDetailItem): Data {
        val body = String.format(resources.getString(R.string.lbl_experied), item.getProductName())
        val purchaseId = item.getPurchaseId()
        return Data.Builder()
            .putString("notification_title", getString(R.string.lbl_purchased_ticket_details_title))
            .putString("notification_text", body)
            .putString("notification_channel", "local_notification_channel_id")
            .putString("notification_purchase_id", purchaseId)
            .putInt("notification_id", purchaseId.hashCode())
            .build()
    }

    fun getFactory(): SessionProvider {
        return this.factory
    }

    fun setFactory(factory: SessionProvider) {
        this.factory = factory
    }

    open fun showLocationMessage(flag: Boolean, message: String) {
    }

    open fun onLocationReceived(location: Location) {
    }

    open fun deliverResult(bundle: Bundle) {
    }

    /**
     * Delivers the validation data for the shown ticket.
     */
    open fun deliverValidationResult(bundle: Bundle) {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Clears the internal cache.
     */
    private fun clearCache() {
        this.cache?.clear()
    }

}
