/*
 * Shows a customer statements screen. It loads a text template through the view model, decodes it
 * from Base64 into an information view, and lets the user send consent to the privacy statement,
 * the business regulations and optional marketing. onViewCreated sets the switch states from the
 * fragment arguments. The save button sends a StatementRequest only when both required switches
 * are on; otherwise it shows hints beside the unchecked ones. Both requests report through
 * Resource statuses in the same way: a progress dialog while loading, session handling in
 * MainActivity on error, and a connectivity cue on network failure.
 */
package hu.garvolio.mobiljegy.ui.statement

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import hu.garvolio.mobiljegy.network.model.common.Statement
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest
import hu.garvolio.mobiljegy.network.model.document.Context
import hu.garvolio.mobiljegy.network.model.document.DocumentItem
import hu.garvolio.mobiljegy.network.model.document.Template
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog
import hu.garvolio.mobiljegy.ui.main.MainActivity
import hu.garvolio.mobiljegyapp.R
import app.core.BaseFragment
import androidx.lifecycle.Observer
import app.core.AppLanguageStore
import app.core.RequestIdGenerator
import app.core.Resource
import app.core.ResourceStatus
import app.core.ViewIds
import app.core.ViewModelFactory
import javax.inject.Inject

class CustomerStatementsFragment : BaseFragment() {

    /**
     * The lazy viewModel reads factory on first access, so factory must already be injected by
     * then. ViewModelProviders.of(this) keeps one instance in this fragment's ViewModelStore,
     * which survives configuration changes.
     */
    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory)
            .get(CustomerStatementsViewModel::class.java)
    }

    /**
     * Confirming logs out through the view model, starts AuthenticationActivity and finishes the
     * hosting activity. Cancel only dismisses the dialog.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.lbl_logout))
            setMessage(getString(R.string.lbl_logout_alert_text))
            setNegativeButton(R.string.lbl_cancel) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(R.string.lbl_logout) { dialog, _ ->
                dialog.dismiss()
                viewModel.logout()
                val intent = Intent(requireContext(), AuthenticationActivity::class.java)
                startActivity(intent)
                // activity!! throws if the fragment has been detached by the time the button is
                // tapped.
                this@CustomerStatementsFragment.activity!!.finish()
            }
            show()
        }
    }

    /**
     * Builds the document request: a new request id, the statement template key, the stored app
     * language code in upper case, and type "text". For example, a stored code of "hu" is sent as
     * "HU".
     */
    private fun buildDocumentItem(): DocumentItem {
        return DocumentItem().apply {
            context = Context().apply {
                requestId = RequestIdGenerator.next(1_000_000).value.toString()
            }
            template = Template().apply {
                templateKey = "CUST_STATEMENT"
                language = AppLanguageStore.get(this@CustomerStatementsFragment.context)
                    .code.uppercase()
                type = "text"
            }
        }
    }

    private fun saveStatement() {
        val dialog = CustomProgressDialog(requireContext(), R.string.lbl_loading)
        // A request is made only when both the privacy and business switches are checked. Both
        // flags are then sent as true, and marketing copies newFeatureSwitch.
        if (requireView().findViewById<SwitchCompat>(ViewIds.privacyStatementSwitch).isChecked && requireView().findViewById<SwitchCompat>(
                ViewIds.businessRulesSwitch
            ).isChecked
        ) {
            val statementRequest = StatementRequest()
            statementRequest.statement = Statement()
            statementRequest.statement.businessRegulations = true
            statementRequest.statement.privacyStatement = true
            statementRequest.statement.marketing = requireView().findViewById<SwitchCompat>(ViewIds.newFeatureSwitch).isChecked
            // The observer is bound to the fragment itself, not to the view lifecycle. Each save
            // tap calls requestStatement again and adds a new observer to the LiveData it returns.
            viewModel.requestStatement(statementRequest).observe(this,
                object: Observer<Resource<CustomerItem>> {
                    override fun onChanged(resource: Resource<CustomerItem>) {
                        when(resource.status) {
                            // INIT and LOADING both show the dialog. Every other status dismisses
                            // it first.
                            ResourceStatus.INIT,
                            ResourceStatus.LOADING -> dialog.show()
                            ResourceStatus.SUCCESS -> {
                                dialog.dismiss()
                                // resource!! expects every SUCCESS to carry a customer. The
                                // customer is stored in the view model, and then navigateUp
                                // returns to the previous destination.
                                viewModel.setCustomerItem(resource.resource!!)
                                NavHostFragment.findNavController(this@CustomerStatementsFragment).navigateUp()
                            }
                            ResourceStatus.ERROR -> {
                                dialog.dismiss()
                                (this@CustomerStatementsFragment.activity as MainActivity).handleSessionResult(
                                    resource
                                )
                                // handleSessionResult gets the error resource first. The generic
                                // save-failed snackbar is shown after it.
                                showErrorSnackbar(getString(R.string.lbl_unsuccessful_save))
                            }
                            // A network failure only dismisses the dialog and shakes the
                            // activity's connectivity text. No message is shown here.
                            ResourceStatus.NETWORK -> {
                                dialog.dismiss()
                                (this@CustomerStatementsFragment.activity as MainActivity).shakeConnectivityText()
                            }
                        }
                    }
                }
            )
        } else {

            // Each unchecked required switch shows its accept hint and each checked one hides it,
            // so the hints match the switches at the last tap. Example: privacy on and business
            // off gives a hidden privacy hint, a visible business hint, and no request.
            if (!requireView().findViewById<SwitchCompat>(ViewIds.privacyStatementSwitch).isChecked) {
                requireView().findViewById<TextView>(ViewIds.privacyStatementAccept).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(ViewIds.privacyStatementAccept).visibility =
                    View.GONE
            }

            if (!requireView().findViewById<SwitchCompat>(ViewIds.businessRulesSwitch).isChecked) {
                requireView().findViewById<TextView>(ViewIds.businessRulesAccept).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(ViewIds.businessRulesAccept).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Shows a long snackbar on baseLayout with the error background. Callers pass text that is
     * already resolved.
     */
    private fun showErrorSnackbar(message: String) {
        Snackbar.make(
            requireView().findViewById<RelativeLayout>(ViewIds.baseLayout),
            message,
            Snackbar.LENGTH_LONG
        ).apply {
            view.setBackgroundResource(R.drawable.snackbar_error_background)
            show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This dialog is shared by every status callback of the document request below.
        val dialog = CustomProgressDialog(requireContext(), R.string.lbl_loading)
        // The document request is started before the layout is inflated. The observer is bound to
        // the fragment's view lifecycle.
        viewModel.loadDocument(buildDocumentItem()).observe(viewLifecycleOwner,
            object: Observer<Resource<DocumentItem>> {

                // On SUCCESS, template.data is decoded from Base64 into the information view. On
                // ERROR, the same view shows the error message instead.
                override fun onChanged(resource: Resource<DocumentItem>) {
                    when(resource.status) {
                        ResourceStatus.INIT,
                        ResourceStatus.LOADING -> dialog.show()
                        ResourceStatus.SUCCESS -> {
                            dialog.dismiss()
                            // requireView works here only after onCreateView has returned its
                            // inflated view, so these updates depend on the status arriving after
                            // that point.
                            requireView().findViewById<TextView>(ViewIds.informationTextView).text =
                                decodeBase64(resource.resource!!.template.data)
                        }
                        ResourceStatus.ERROR -> {
                            dialog.dismiss()
                            (this@CustomerStatementsFragment.activity as MainActivity).handleSessionResult(
                                resource
                            )
                            requireView().findViewById<TextView>(ViewIds.informationTextView).text =
                                resource.error!!.message
                        }
                        ResourceStatus.NETWORK -> {
                            dialog.dismiss()
                            (this@CustomerStatementsFragment.activity as MainActivity).shakeConnectivityText()
                        }
                    }
                }
            }
        )
        // The view returned here becomes the fragment's view, and requireView refers to it from
        // then on.
        return inflater.inflate(R.layout.fragment_customer_statements, container, false)
    }

    /**
     * Decodes with Base64.DEFAULT, then builds a String with the platform default charset, which
     * is UTF-8 on Android. Malformed Base64 makes decode throw IllegalArgumentException.
     */
    private fun decodeBase64(base64Input: String): String {
        return String(Base64.decode(base64Input.toByteArray(), Base64.DEFAULT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(ViewIds.saveButton).setOnClickListener {
            saveStatement()
        }
        requireView().findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            showLogoutDialog()
        }
        // LinkMovementMethod lets links inside these texts be tapped.
        requireView().findViewById<TextView>(ViewIds.privacyStatementText).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(ViewIds.businessRulesText).movementMethod =
            LinkMovementMethod.getInstance()
        // The switches start from the arguments. When there are no arguments, or a key is missing,
        // each switch starts off.
        requireView().findViewById<SwitchCompat>(ViewIds.businessRulesSwitch).isChecked =
            arguments?.getBoolean("business_regulation") ?: false
        requireView().findViewById<SwitchCompat>(ViewIds.privacyStatementSwitch).isChecked =
            arguments?.getBoolean("privacy_statement") ?: false
        requireView().findViewById<SwitchCompat>(ViewIds.newFeatureSwitch).isChecked =
            arguments?.getBoolean("marketing") ?: false
    }

    companion object
}
