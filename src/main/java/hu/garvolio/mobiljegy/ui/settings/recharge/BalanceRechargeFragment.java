/*
 * Drives the balance top-up screen: it shows the current balance, lets the user pick or type an
 * amount, and shows the selected payment method as either a saved card or a new bank card. The
 * recharge button builds a TransactionModel. A shop id on that model sends it down the stored-card
 * transaction path; otherwise the OTP path opens a web page. A stored-card result pending on
 * return is polled until it settles. The activity-scoped RechargeViewModel holds the account,
 * payment method and pending flags across navigation. The fragment's arguments carry the preset
 * choice back from the payment method screen to onResume.
 */
package hu.garvolio.mobiljegy.ui.settings.recharge;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegy.network.model.vpos.Recharge;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardDetailsItem;
import hu.garvolio.mobiljegy.network.model.vpos.StoredCardTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.simple.SimpleActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import app.core.SessionProvider;
import app.core.PaymentMethod2;
import app.core.BaseFragment;
import app.core.Resource;
import app.core.PaymentType;
import app.core.RechargeViewModel;
import app.core.RetryAction;
import app.core.ErrorHandler;
import app.core.BalanceFormatter;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public class BalanceRechargeFragment extends BaseFragment {

  @BindDrawable(R.drawable.ic_credit_card)
  public Drawable creditCardDrawable;

  @BindView(R.id.new_bankcard_name)
  public TextInputEditText newBankcardName;
  @BindView(R.id.new_bankcard_name_holder)
  public LinearLayout newBankcardNameHolder;
  @BindView(R.id.progress_bar)
  public ProgressBar cardProgressBar;
  @BindView(R.id.payment_method_chooser)
  public LinearLayout paymentMethodChooser;
  @BindView(R.id.payment_method_image)
  public ImageView paymentMethodImage;
  @BindView(R.id.successful_recharge_view)
  public LinearLayout successfulRechargeView;
  @BindView(R.id.amount_value)
  public TextView amountValue;
  @BindView(R.id.balance_amount_text)
  public TextView actualBalanceAmount;

  @BindView(R.id.vpos_webview)
  public WebView webView;

  /**
   * Schedules the delayed re-polls in checkStoredCardTransaction.
   */
  public Handler handler = new Handler();

  @BindView(R.id.save_card_switch)
  public SwitchCompat saveCardSwitch;

  @BindView(R.id.save_card_holder)
  public LinearLayout saveCardHolder;

  @BindView(R.id.value_group)
  public RadioGroup valueGroup;

  /**
   * Rebuilt on every recharge click and read by chooseRechargeFlow, submitRecharge and
   * startOtpPayment, so it must be set before any of those run.
   */
  public TransactionModel transactionModel;

  @BindView(R.id.payment_method_name)
  public TextView paymentMethodName;

  @BindView(R.id.payment_method_info)
  public TextView paymentMethodInfo;

  /**
   * Used as the factory when onCreate obtains the RechargeViewModel.
   */
  public SessionProvider viewModelFactory;

  @BindView(R.id.recharge_amount_input_layout)
  public TextInputLayout rechargeAmountInputLayout;

  /**
   * Obtained with the activity as scope, so account, payment method and pending state outlive this
   * fragment's view while the user visits other screens.
   */
  public RechargeViewModel viewModel;

  @BindView(R.id.recharge_amount_edit_text)
  public TextInputEditText rechargeAmountEditText;

  public Unbinder unbinder;

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view can be destroyed while the fragment instance lives on, so the ButterKnife bindings
    // are released here and recreated in onCreateView.
    unbinder.unbind();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_balance_recharge, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Shown by the payment flows and dismissed by whichever result branch ends them, including a
    // balance reload's success.
    progressDialog = new CustomProgressDialog(getContext(), R.string.check_payment_loading);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((MainActivity) getActivity()).setBottomNavVisible(false);
    // Scoping to getActivity() shares this instance with other fragments of the same activity.
    this.viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
        .get(RechargeViewModel.class);
    viewModel.initialize();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The flag is cleared before the flow starts so the same pending recharge runs only once.
    if (viewModel.isRechargePending()) {
      viewModel.setRechargePending(false);
      chooseRechargeFlow();
    }
  }

  public final void observeBalance(){
    // Observed with the fragment as lifecycle owner; a success writes the same formatted balance
    // plus currency label into both balance views and stores the account used by
    // onRechargeButtonClicked.
    viewModel.loadAccount()
        .observe(this, result -> {
          switch (result.getStatus()) {
            case SUCCESS:
              progressDialog.dismiss();
              viewModel.setAccount(result.getData());
              amountValue.setText(BalanceFormatter.format(result.getData().getBalance().getCurrentBalance()) + " " + getString(R.string.lbl_currency));
              actualBalanceAmount.setText(BalanceFormatter.format(result.getData().getBalance().getCurrentBalance()) + " " + getString(R.string.lbl_currency));
              break;
            case ERROR:
              progressDialog.dismiss();
              ((MainActivity)getActivity()).handleSessionResult(result);
              showErrorSnackbar(result.getError().getMessage());
              break;
            case NETWORK:
              progressDialog.dismiss();
              ((MainActivity)getActivity()).shakeConnectivityText();
              break;
          }
        });
  }

  public final void observeRegisteredCard() {
    PaymentMethod2 method = viewModel.getPaymentMethod();
    // Only a saved bank card needs the registered card list; for other types the current display
    // is left as is.
    if (method.getType() == PaymentType.BANKCARD) {
      viewModel.loadRegisteredCards()
          .observe(this, result -> {
            switch (result.getStatus()) {
              case INIT:
              case LOADING:
                setLoading(true);
                break;
              case SUCCESS:
                // The selected method's shop id picks which registered card to show.
                applyRegisteredCards(result.getData().getRegisteredCardDetails(), method.getShopId());
                setLoading(false);
                break;
              case NETWORK:
                setLoading(false);
                ((MainActivity) getActivity()).shakeConnectivityText();
                break;
              case ERROR:
                ((MainActivity) getActivity()).handleSessionResult(result);
                setLoading(false);
                showErrorSnackbar(result.getError().getMessage());
                break;
            }
          });
    }
  }

  public final String createShopId() {
    // Takes the first three characters of the user identifier and appends seconds since the epoch,
    // e.g. "ABC123" at 1700000000500 ms gives "ABC1700000000". The identifier must have at least
    // three characters, or substring throws StringIndexOutOfBoundsException.
    return viewModel.getUserIdentifier().substring(0, 3) + System.currentTimeMillis() / 1000;
  }

  // Returns null for an empty field, "<<1000" (after showing an error) below the minimum amount
  public final String getRechargeAmount() {
    if (rechargeAmountEditText.getText().toString().isEmpty()){
      return null;
    }
    else if (Integer.parseInt(rechargeAmountEditText.getText().toString()) < 1000 ) {
      showErrorSnackbar(getString(R.string.lbl_balance_recharge_minimum_one_thousand) + " " + getString(R.string.lbl_currency));
      return "<<1000";
    }
    else {
      return rechargeAmountEditText.getText().toString();
    }
  }

  public final void applyRegisteredCards(List<RegisteredCardDetailsItem> items, String paymentMethodId) {
    // The shop id is compared case-insensitively, and the first matching card wins.
    Optional card = Stream.of(items)
        .filter(item -> paymentMethodId.equalsIgnoreCase(item.getShopId()))
        .findFirst();

    if (!card.isEmpty()) {
      showSavedCard((RegisteredCardDetailsItem) card.get());
    } else {
      // With no matching saved card, the method becomes a new bank card, so a later recharge has
      // no shop id and takes the OTP path.
      viewModel.setPaymentMethod(new PaymentMethod2(PaymentType.NEW_BANKCARD));
      showBankcardPaymentMethod();
    }
  }

  public final void navigateToPasswordConfirm() {
    NavHostFragment.findNavController(this)
        .navigate(R.id.action_balanceRechargeFragment_to_passwordConfirmFragment);
  }

  @OnCheckedChanged(R.id.five_thousand)
  public void onFiveThousandSelected(boolean checked) {
    if (checked){
      rechargeAmountEditText.setText(getString(R.string.lbl_five_thousand));
    }
  }

  @OnCheckedChanged(R.id.one_thousand)
  public void onOneThousandSelected(boolean checked) {
    if (checked){
      rechargeAmountEditText.setText(getString(R.string.lbl_one_thousand));
    }
  }

  public final void showBankcardPaymentMethod() {
    paymentMethodImage.setImageDrawable(creditCardDrawable);
    paymentMethodName.setText(R.string.lbl_bankcard);
    paymentMethodInfo.setVisibility(View.GONE);
    saveCardHolder.setVisibility(View.VISIBLE);
    // The card name field stays hidden until the save switch is checked (see onSaveCardChecked).
    newBankcardNameHolder.setVisibility(View.GONE);
  }

  public final void showSavedCard(RegisteredCardDetailsItem item) {
    paymentMethodImage.setImageDrawable(creditCardDrawable);
    paymentMethodName.setText(R.string.lbl_saved_bankcard);
    paymentMethodInfo.setVisibility(View.VISIBLE);
    paymentMethodInfo.setText(item.getCardName());
    // A saved card is already registered, so the save option is hidden.
    saveCardHolder.setVisibility(View.GONE);
    newBankcardNameHolder.setVisibility(View.GONE);
  }

  public final void startOtpPayment() {
    progressDialog.show();

    viewModel.startOtpTransaction(transactionModel)
        .observe(this, result -> {
          switch (result.getStatus()) {
            case SUCCESS:
              // On success the progress dialog is left showing while the payment page opens.
              openWebPage(result.getData().getOtpurl());
              break;
            case ERROR:
              progressDialog.dismiss();
              ((MainActivity)getActivity()).handleSessionResult(result);
              showErrorSnackbar(result.getError().getMessage());
              break;
            case NETWORK:
              progressDialog.dismiss();
              ((MainActivity)getActivity()).shakeConnectivityText();
              break;
          }
        });
  }

  public final void openWebPage(String url) {
    Intent intent = new Intent(getContext(), SimpleActivity.class);
    // The OTP URL travels to SimpleActivity under the "url" extra.
    intent.putExtra("url", url);
    startActivity(intent);
  }

  public CustomProgressDialog progressDialog;
  public final void submitRecharge() {
    progressDialog.show();
    viewModel.startStoredCardTransaction(transactionModel)
        .observe(this, result -> {
          switch (result.getStatus()) {
            case SUCCESS:
              // This result code gets the wrong-phone-format message; other failures show the
              // server's result message.
              if (!result.getData().isIsSuccess() &&
                  "FORMATUMTELEFONSZAM".equalsIgnoreCase(result.getData().getResultCode())) {
                progressDialog.dismiss();
                showErrorSnackbar(getString(R.string.lbl_summary_fragment_wrong_phone_format));
              }else if (result.getData().isIsSuccess()) {
                // The progress dialog is dismissed by the balance load's success branch, not here.
                observeBalance();
                successfulRechargeView.setVisibility(View.VISIBLE);
              } else {
                progressDialog.dismiss();
                showErrorSnackbar(result.getData().getResultMsg());
              }
              break;
            case ERROR:
              progressDialog.dismiss();
              ((MainActivity) getActivity()).handleSessionResult(result);
              // Errors go to ErrorHandler with a RetryAction bound to this fragment and the failed
              // result.
              ErrorHandler.handle(result, new RetryAction(this, result));
              break;
            case NETWORK:
              progressDialog.dismiss();
              ((MainActivity)getActivity()).shakeConnectivityText();
              break;
          }
        });
  }

  public final void chooseRechargeFlow() {
    // onRechargeButtonClicked sets a shop id only for a saved bank card, so that case runs the
    // stored-card transaction and every other case runs the OTP web payment.
    if (transactionModel.getShopId() != null) {
      submitRecharge();
    } else {
      startOtpPayment();
    }
  }

  public final void showErrorSnackbar(String message) {
    // getView() must be non-null, so this may only run while the fragment's view exists.
    Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
    snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
    snackbar.show();
  }

  // Polls the stored card transaction every two seconds until it has a result code
  public final void checkStoredCardTransaction(String messageId) {
    LiveData<Resource<StoredCardTransactionModel>> liveData = viewModel.loadStoredCardTransaction(messageId);
    liveData.observe(this, new Observer<Resource<StoredCardTransactionModel>>() {
      @Override
      public void onChanged(Resource<StoredCardTransactionModel> result) {
        switch (result.getStatus()) {
          case SUCCESS:
            // The observer detaches before acting, so further emissions of this LiveData don't
            // re-run the branches; each poll round uses a fresh LiveData and observer.
            liveData.removeObserver(this);

            String resultCode = result.getData().getResultCode();

            if (result.getData().isIsSuccess()) {
              observeBalance();
              successfulRechargeView.setVisibility(View.VISIBLE);
            }else if (!result.getData().isIsSuccess() && resultCode == null) {
              // A null result code with no success means the transaction is still open, so another
              // request is sent after 2000 ms. This method sets no limit on the number of rounds.
              handler.postDelayed(() -> checkStoredCardTransaction(messageId), 2000);
            } else if (!resultCode.equalsIgnoreCase("F")) {
              progressDialog.dismiss();
              showErrorSnackbar(getString(R.string.lbl_balance_recharge_unsuccessful));
            } else {
              progressDialog.dismiss();
              showErrorSnackbar(getString(R.string.lbl_balance_recharge_unsuccessful));
            }

            break;
          case ERROR:
            progressDialog.dismiss();
            ((MainActivity) getActivity()).handleSessionResult(result);
            showErrorSnackbar(result.getError().getMessage());
            break;
          case NETWORK:
            progressDialog.dismiss();
            ((MainActivity)getActivity()).shakeConnectivityText();
            break;
        }
      }
    });
  }

  @OnCheckedChanged(R.id.save_card_switch)
  public void onSaveCardChecked(boolean checked) {
    // Checking the switch reveals the name field that onRechargeButtonClicked validates.
    newBankcardNameHolder.setVisibility(checked ? View.VISIBLE : View.GONE);
  }

  @OnTextChanged(R.id.recharge_amount_edit_text)
  public void onTextChanged(){
    // If the amount field has focus when its text changes, any checked preset is cleared. A change
    // made while focus is elsewhere leaves the preset checked.
    View currentFocus = getActivity().getCurrentFocus();
    if (currentFocus == rechargeAmountEditText){
      valueGroup.clearCheck();
    }
  }

  @OnCheckedChanged(R.id.three_thousand)
  public void onThreeThousandSelected(boolean checked) {
    if (checked){
      rechargeAmountEditText.setText(getString(R.string.lbl_three_thousand));
    }
  }

  @OnClick({R.id.back_button, R.id.successful_back_button})
  public void onBackClicked() {
    NavHostFragment.findNavController(this).navigateUp();
  }

  @OnClick(R.id.payment_method_chooser)
  public void onPaymentMethodPressed() {
    Bundle b = new Bundle();
    // This stores the checked radio button's view id, not an index. It is -1 when nothing is
    // checked, which onResume treats as "no preset chosen".
    b.putInt("item_pos", valueGroup.getCheckedRadioButtonId());
    // Setting arguments on this fragment lets onResume tell, on return, that the user came back
    // from the payment method screen.
    setArguments(b);

    Bundle data = new Bundle();
    // The "from_page" extra tells the payment method screen it was opened from the recharge
    // screen.
    data.putString("from_page","from_page_recharge");
    NavHostFragment.findNavController(this).navigate(R.id.action_balanceRechargeFragment_to_paymentMethodFragment, data);
  }

  @OnClick(R.id.recharge_button)
  public void onRechargeButtonClicked() {
    // A fresh model per click means no shop id or card details carry over from an earlier attempt.
    transactionModel = new TransactionModel();
    transactionModel.setFrontEndURL("https://pay.example/pay/KMJ?trnId=%ID%");
    Recharge recharge = new Recharge();
    recharge.setAccountId(viewModel.getAccount().getAccountNumber());
    // Each getRechargeAmount call re-reads the field, so the amount is checked and fetched several
    // times in this method.
    if (getRechargeAmount() == null) {
      showErrorSnackbar(getString(R.string.lbl_balance_recharge_minimum_one_thousand) + " " + getString(R.string.lbl_currency));
      return;
    } else if ("<<1000".equalsIgnoreCase(getRechargeAmount())) {
      return;
    } else
      recharge.setAmount(getRechargeAmount());
    transactionModel.setRecharge(recharge);

    PaymentMethod2 method = viewModel.getPaymentMethod();

    // A saved bank card gets its shop id and a null front-end URL, which steers chooseRechargeFlow
    // to the stored-card transaction.
    if (method.getType() == PaymentType.BANKCARD) {
      transactionModel.setShopId(method.getShopId());
      transactionModel.setFrontEndURL(null);
    }

    RegisteredCardDetailsItem cardDetailsItem = null;

    // Saving a new card needs a generated shop id and a name of 1 to 35 characters; a 36-character
    // name shows the length error and aborts the recharge.
    if (saveCardSwitch.isChecked()) {
      cardDetailsItem = new RegisteredCardDetailsItem();
      cardDetailsItem.setShopId(createShopId());

      if (newBankcardName.getText().toString().isEmpty()) {
        showErrorSnackbar(getString(R.string.lbl_payment_method_empty_card_name));
        return;
      } else if (newBankcardName.getText().toString().length() < 1 || newBankcardName.getText().toString().length() > 35) {
        showErrorSnackbar(getString(R.string.lbl_debit_card_length_error));
        return;
      }
      cardDetailsItem.setCardName(newBankcardName.getText().toString());
    }
    transactionModel.setRegisterCardDetailsItem(cardDetailsItem);

    // At 5000 or more, a saved card first goes to password confirmation, while a new card proceeds
    // directly; e.g. 5000 with BANKCARD opens the confirmation, but 3000 goes straight to
    // chooseRechargeFlow.
    if (Integer.valueOf(getRechargeAmount()) >= 5000){
        switch (viewModel.getPaymentMethod().getType()) {
          case NEW_BANKCARD:
            chooseRechargeFlow();
            break;
          case BANKCARD:
            navigateToPasswordConfirm();
            break;
        }
      }else {chooseRechargeFlow();}
  }

  @Override
  public void onResume() {
    super.onResume();
    // Arguments are present only on return from the payment method screen; otherwise this is a
    // fresh entry or a return with a pending transaction id.
    if (getArguments() != null) {
      Bundle b = getArguments();

      // Arguments exist only after a return from the payment method screen and are read once. A
      // missing selection also clears the radio group.
      int position = b.getInt("item_pos", -1);
      setArguments(null);
      if (position == -1) {
        valueGroup.clearCheck();
      }
    } else {

      // The id is cleared before polling starts so each pending transaction is checked once.
      String id = viewModel.getPendingTransactionId();
      if (id != null){
        viewModel.setPendingTransactionId(null);
        checkStoredCardTransaction(id);
      }
      else {
        // A fresh entry resets the amount presets and the save-card switch.
        valueGroup.clearCheck();
        saveCardSwitch.setChecked(false);
      }
    }
    // Balance and registered cards are reloaded on every resume, whichever branch ran above.
    observeBalance();
    observeRegisteredCard();
  }

  public final void setLoading(boolean loading) {
    // While loading, the payment method chooser is swapped out for the progress bar so it can't be
    // tapped before the card list arrives.
    paymentMethodChooser.setVisibility(loading ? View.GONE : View.VISIBLE);
    cardProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
  }
}
