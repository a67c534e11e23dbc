/*
 * Shows a ticket for inspection: a tinted header with fare labels, owner logo and product name, a
 * ticking clock seeded from a given time, and an SVG decoded from the secret and rendered in a
 * WebView. onCreate copies every input from the argument Bundle into fields. onViewCreated then
 * builds the header, starts the clock and loads the web content, and all three need the inflated
 * view. The clock is a self-rescheduling Runnable on a main-looper Handler that advances
 * currentTime by one second per tick. onDestroy removes that Runnable and hands screen brightness
 * back to the system.
 */
package hu.garvolio.mobiljegy.sdk

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.TimeZone

class TicketValidationFragment : Fragment(R.layout.mj_fragment_ticket_validation) {

    /**
     * Base64 of UTF-8 SVG markup; when null, no web content is loaded.
     */
    private var secret: String? = null
    /**
     * Takes precedence over reducedFare when the validity label and tint are chosen.
     */
    private var shownTicket: Boolean = false
    /**
     * Epoch milliseconds shown as the clock; each tick adds 1000 to it in place.
     */
    var currentTime: Long? = null
    private var reducedFare: Boolean = false
    private var productName: String? = null
    private var ownerLogo: Bitmap? = null
    private var idUsage: Boolean = false
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("HH:mm:ss")
    /**
     * The pending tick, kept so it can be removed from the handler; it is replaced on every
     * reschedule.
     */
    private var clockTask: Runnable? = null
    /**
     * Bound to the main looper, so ticks run on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reads the raw ticket template, splices the decoded SVG into it, and loads the result into
     * the WebView as base64 HTML.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadSecretWebView() {
        val webView = requireView().findViewById<WebView>(R.id.secretWebView)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        secret?.let { secretValue ->
            try {
                val input = resources.openRawResource(R.raw.ticket)
                val bytes = ByteArray(input.available())
                input.read(bytes)
                input.close()
                var template = String(bytes)
                val svg = String(Base64.decode(secretValue, Base64.DEFAULT), StandardCharsets.UTF_8)
                template = template.replace("[(svg)]", svg)
                // Every "<svg" occurrence gets id="secret_svg", including any that the template
                // itself contains.
                template = template.replace("<svg", "<svg id=\"secret_svg\"")
                // The page is passed with the encoding "base64", so characters in the markup need
                // no URL escaping for loadData.
                val data = Base64.encodeToString(template.toByteArray(), Base64.NO_PADDING)
                requireView().findViewById<WebView>(R.id.secretWebView).loadData(
                    data,
                    "text/html; charset=UTF-8",
                    "base64"
                )
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Sets full brightness, tints the header by idUsage, fills the validity labels, logo and
     * product name, and makes the close button trigger back navigation.
     */
    private fun setupHeader() {
        setScreenBrightness(1.0f)

        requireView().findViewById<ConstraintLayout>(R.id.headerContainer).setBackgroundTint(
            if (idUsage) R.color.colorIdUsage else R.color.colorNoIdUsage
        )

        setupValidityLabels()

        // With a null logo, the image view keeps whatever its layout defines.
        ownerLogo?.let { bitmap ->
            Glide.with(this)
                .load(bitmap)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(requireView().findViewById<ImageView>(R.id.ownerLogoImageView))
        }

        productName?.let {
            requireView().findViewById<TextView>(R.id.productNameTextView).text = it
        }
        requireView().findViewById<ImageButton>(R.id.closeImageView).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Shows currentTime at once, then removes any pending tick before scheduling a new one, so
     * repeated calls leave only one clock running.
     */
    private fun setupServerTime() {
        timeFormat.timeZone = TimeZone.getTimeZone("Europe/Budapest")
        requireView().findViewById<TextView>(R.id.serverTimeTextView).text =
            timeFormat.format(currentTime)
        clockTask?.let {
            handler.removeCallbacks(it)
        }
        scheduleTick()
    }

    /**
     * Picks one Hungarian and English label pair plus a container tint: rescanned first, then
     * reduced fare, else full fare; only the rescanned branch also sets the text color to black.
     */
    private fun setupValidityLabels() {
        if (shownTicket) {
            requireView().findViewById<TextView>(R.id.validityHuTextView).text =
                getString(R.string.mj_lbl_rescanned_ticket_hu)
            requireView().findViewById<TextView>(R.id.validityEnTextView).text =
                getString(R.string.mj_lbl_rescanned_ticket_en)
            requireView().findViewById<TextView>(R.id.validityEnTextView)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
            requireView().findViewById<TextView>(R.id.validityHuTextView)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))

            requireView().findViewById<ConstraintLayout>(R.id.validityContainer)
                .setBackgroundTint(R.color.colorRescanned)
        } else if (reducedFare) {
            requireView().findViewById<TextView>(R.id.validityHuTextView).text =
                getString(R.string.mj_lbl_reduced_fare_hu)
            requireView().findViewById<TextView>(R.id.validityEnTextView).text =
                getString(R.string.mj_lbl_reduced_fare_en)

            requireView().findViewById<ConstraintLayout>(R.id.validityContainer)
                .setBackgroundTint(R.color.colorReducedFare)
        } else {
            requireView().findViewById<TextView>(R.id.validityHuTextView).text =
                getString(R.string.mj_lbl_full_fare_hu)
            requireView().findViewById<TextView>(R.id.validityEnTextView).text =
                getString(R.string.mj_lbl_full_fare_en)

            requireView().findViewById<ConstraintLayout>(R.id.validityContainer)
                .setBackgroundTint(R.color.colorFullFare)
        }
    }

    /**
     * Each run adds 1000 ms and redraws, then schedules a fresh Runnable, so ticks chain every
     * second until removed; three ticks from 10:00:00 show 10:00:03.
     */
    private fun scheduleTick() {
        clockTask = Runnable {
            val currentTimeValue = currentTime
            currentTime = if (currentTimeValue == null) {
                null
            } else {
                currentTimeValue + 1000
            }
            // The view is null once destroyed, so the redraw is skipped but the chain still
            // continues.
            view?.findViewById<TextView>(R.id.serverTimeTextView)?.text =
                timeFormat.format(currentTime)
            scheduleTick()
        }
        clockTask?.let {
            handler.postDelayed(it, 1000)
        }
    }

    /**
     * Missing booleans read as false and a missing time as 0, because the Bundle getters return
     * those defaults; a null arguments Bundle leaves every field at its initial value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            secret = getString(KEY_SECRET)
            shownTicket = getBoolean(KEY_SHOWN_TICKET)
            currentTime = getLong(KEY_CURRENT_TIME)
            reducedFare = getBoolean(KEY_REDUCED_FARE)
            idUsage = getBoolean(KEY_ID_USAGE, false)
            ownerLogo = getParcelable(KEY_OWNER_LOGO)
            productName = getString(KEY_PRODUCT_NAME)
        }
    }

    /**
     * Resolves a color resource id to a ColorStateList against the fragment's context.
     */
    private fun Int.colorStateFor(): ColorStateList? {
        return ContextCompat.getColorStateList(requireContext(), this)
    }

    /**
     * Removing the tick stops the chain from reposting; -1.0f returns brightness control to the
     * system.
     */
    override fun onDestroy() {
        super.onDestroy()
        clockTask?.let {
            handler.removeCallbacks(it)
        }
        setScreenBrightness(-1.0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupServerTime()
        loadSecretWebView()
    }

    /**
     * Tints the existing background instead of replacing it, so the drawable's shape is kept.
     */
    private fun View.setBackgroundTint(colorRes: Int) {
        backgroundTintList = colorRes.colorStateFor()
    }

    /**
     * This method sets the brightness of the screen.
     * @param screenBrightness can be between 0.0f and 1.0f, or -1.0f to let the system handle it.
     */
    private fun setScreenBrightness(screenBrightness: Float) {
        val attributes: WindowManager.LayoutParams? = activity?.window?.attributes
        attributes?.screenBrightness = screenBrightness

        // Assigning the attributes back applies the brightness to the window; without an activity
        // nothing changes.
        activity?.window?.attributes = attributes
    }

    /**
     * Bundle keys shared by whoever builds the arguments and by onCreate, which reads them.
     */
    companion object {
        const val KEY_SECRET = "key_secret"
        const val KEY_SHOWN_TICKET = "key_shown_ticket"
        const val KEY_CURRENT_TIME = "key_current_time"
        const val KEY_REDUCED_FARE = "key_reduced_fare"
        const val KEY_ID_USAGE = "key_id_usage"
        const val KEY_OWNER_LOGO = "key_owner_logo"
        const val KEY_PRODUCT_NAME = "key_product_name"
    }
}
