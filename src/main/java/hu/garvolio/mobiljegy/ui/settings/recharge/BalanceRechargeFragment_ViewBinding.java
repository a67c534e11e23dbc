/*
 * Looks up every view the recharge fragment needs in its inflated layout, stores each one in the
 * fragment's fields, and routes view events to the fragment's handler methods. unbind reverses all
 * of this. The constructor fails fast if a required id is missing or a view has the wrong type.
 * The binding keeps its own references to the views that carry listeners, plus the single text
 * watcher, so that unbind can detach exactly those listeners. unbind may run only once per
 * binding. After it, the fragment's view fields are null, so the fragment must not touch them
 * until a new binding is made.
 */
package hu.garvolio.mobiljegy.ui.settings.recharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.garvolio.mobiljegyapp.R;

public class BalanceRechargeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set to null in unbind, which is how a second
     * unbind call is detected.
     */
    public BalanceRechargeFragment target;

    /**
     * Each view held from here down is read again in unbind to clear the listener set on it.
     */
    public View saveCardSwitchView;
    /**
     * This is kept as a field because removeTextChangedListener needs the very instance that was
     * added. A newly built watcher would not match.
     */
    public TextWatcher rechargeAmountTextWatcher;
    public View paymentMethodChooserView;
    public View rechargeAmountEditTextView;
    public View oneThousandView;
    public View threeThousandView;
    public View fiveThousandView;
    public View rechargeButtonView;
    public View successfulBackButtonView;
    public View backButtonView;


    /**
     * Every lookup searches the subtree of view, the fragment's inflated root. A missing id or a
     * wrong view type throws before the later fields are set, which leaves the fragment partly
     * bound.
     */
    public BalanceRechargeFragment_ViewBinding(final BalanceRechargeFragment balanceRechargeFragment, View view) {
        this.target = balanceRechargeFragment;
        // The quoted text names the field only for the exception message when the id is absent.
        balanceRechargeFragment.paymentMethodImage = Utils.findRequiredViewAsType(view, R.id.payment_method_image, "field 'paymentMethodImage'", ImageView.class);
        balanceRechargeFragment.paymentMethodName = Utils.findRequiredViewAsType(view, R.id.payment_method_name, "field 'paymentMethodName'", TextView.class);
        balanceRechargeFragment.paymentMethodInfo = Utils.findRequiredViewAsType(view, R.id.payment_method_info, "field 'paymentMethodInfo'", TextView.class);
        balanceRechargeFragment.cardProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'cardProgressBar'", ProgressBar.class);
        balanceRechargeFragment.saveCardHolder = Utils.findRequiredViewAsType(view, R.id.save_card_holder, "field 'saveCardHolder'", LinearLayout.class);
        // The view is looked up as a plain View first so that one reference can be cast into the
        // fragment field and also kept for the listener.
        View saveCardSwitch = Utils.findRequiredView(view, R.id.save_card_switch, "field 'saveCardSwitch' and method 'onSaveCardChecked'");
        balanceRechargeFragment.saveCardSwitch = Utils.castView(saveCardSwitch, R.id.save_card_switch, "field 'saveCardSwitch'", SwitchCompat.class);
        // The listener fires on every state change, including setChecked calls made in code. So
        // onSaveCardChecked receives false as well as true.
        this.saveCardSwitchView = saveCardSwitch;
        ((CompoundButton) saveCardSwitch).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                balanceRechargeFragment.onSaveCardChecked(isChecked);
            }
        });
        View paymentMethodChooser = Utils.findRequiredView(view, R.id.payment_method_chooser, "field 'paymentMethodChooser' and method 'onPaymentMethodPressed'");
        balanceRechargeFragment.paymentMethodChooser = Utils.castView(paymentMethodChooser, R.id.payment_method_chooser, "field 'paymentMethodChooser'", LinearLayout.class);
        this.paymentMethodChooserView = paymentMethodChooser;
        // The debouncing listener lets one click through and drops clicks that arrive before it
        // re-enables, so a fast double tap opens the chooser once.
        paymentMethodChooser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                balanceRechargeFragment.onPaymentMethodPressed();
            }
        });
        balanceRechargeFragment.newBankcardNameHolder = Utils.findRequiredViewAsType(view, R.id.new_bankcard_name_holder, "field 'newBankcardNameHolder'", LinearLayout.class);
        balanceRechargeFragment.newBankcardName = Utils.findRequiredViewAsType(view, R.id.new_bankcard_name, "field 'newBankcardName'", TextInputEditText.class);
        balanceRechargeFragment.valueGroup = Utils.findRequiredViewAsType(view, R.id.value_group, "field 'valueGroup'", RadioGroup.class);
        View rechargeAmountEditText = Utils.findRequiredView(view, R.id.recharge_amount_edit_text, "field 'rechargeAmountEditText' and method 'onTextChanged'");
        balanceRechargeFragment.rechargeAmountEditText = Utils.castView(rechargeAmountEditText, R.id.recharge_amount_edit_text, "field 'rechargeAmountEditText'", TextInputEditText.class);
        this.rechargeAmountEditTextView = rechargeAmountEditText;
        // Only onTextChanged is forwarded, and it passes no argument. It runs after every edit,
        // typed or set in code, so the fragment must read the field's current text itself.
        this.rechargeAmountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                balanceRechargeFragment.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) rechargeAmountEditText).addTextChangedListener(this.rechargeAmountTextWatcher);
        balanceRechargeFragment.amountValue = Utils.findRequiredViewAsType(view, R.id.amount_value, "field 'amountValue'", TextView.class);
        balanceRechargeFragment.rechargeAmountInputLayout = Utils.findRequiredViewAsType(view, R.id.recharge_amount_input_layout, "field 'rechargeAmountInputLayout'", TextInputLayout.class);
        balanceRechargeFragment.successfulRechargeView = Utils.findRequiredViewAsType(view, R.id.successful_recharge_view, "field 'successfulRechargeView'", LinearLayout.class);
        balanceRechargeFragment.actualBalanceAmount = Utils.findRequiredViewAsType(view, R.id.balance_amount_text, "field 'actualBalanceAmount'", TextView.class);
        balanceRechargeFragment.webView = (WebView) Utils.findRequiredViewAsType(view, R.id.vpos_webview, "field 'webView'", WebView.class);
        // The amount buttons are bound by method only: the fragment gets no field for them, just
        // the checked callbacks.
        View oneThousand = Utils.findRequiredView(view, R.id.one_thousand, "method 'onOneThousandSelected'");
        // Each amount button passes isChecked through unchanged, so its handler is called when it
        // is unchecked as well as when it is checked.
        this.oneThousandView = oneThousand;
        ((CompoundButton) oneThousand).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                balanceRechargeFragment.onOneThousandSelected(isChecked);
            }
        });
        View threeThousand = Utils.findRequiredView(view, R.id.three_thousand, "method 'onThreeThousandSelected'");
        this.threeThousandView = threeThousand;
        ((CompoundButton) threeThousand).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                balanceRechargeFragment.onThreeThousandSelected(isChecked);
            }
        });
        View fiveThousand = Utils.findRequiredView(view, R.id.five_thousand, "method 'onFiveThousandSelected'");
        this.fiveThousandView = fiveThousand;
        ((CompoundButton) fiveThousand).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                balanceRechargeFragment.onFiveThousandSelected(isChecked);
            }
        });
        View rechargeButton = Utils.findRequiredView(view, R.id.recharge_button, "method 'onRechargeButtonClicked'");
        this.rechargeButtonView = rechargeButton;
        // This is debounced like the chooser, so a quick repeated tap reaches
        // onRechargeButtonClicked only once.
        rechargeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                balanceRechargeFragment.onRechargeButtonClicked();
            }
        });
        // This button and back_button both call onBackClicked, so leaving from the success view
        // and leaving from the normal screen go through one handler.
        View successfulBackButton = Utils.findRequiredView(view, R.id.successful_back_button, "method 'onBackClicked'");
        this.successfulBackButtonView = successfulBackButton;
        successfulBackButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                balanceRechargeFragment.onBackClicked();
            }
        });
        View backButton = Utils.findRequiredView(view, R.id.back_button, "method 'onBackClicked'");
        this.backButtonView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                balanceRechargeFragment.onBackClicked();
            }
        });
        // The drawable is loaded once, from the root view's context, at bind time. unbind does not
        // clear it, so it stays on the fragment after unbinding.
        balanceRechargeFragment.creditCardDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_credit_card);
    }

    @Override
    public void unbind() {
        // target is read into a local before it is cleared, so the field writes below still reach
        // the fragment.
        BalanceRechargeFragment balanceRechargeFragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (balanceRechargeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before anything else, so if a later step throws, a repeated call
            // reports the bindings as already cleared.
            this.target = null;
            // Nulling the view fields drops the fragment's references to the view hierarchy, so
            // the fragment can outlive its view.
            balanceRechargeFragment.paymentMethodImage = null;
            balanceRechargeFragment.paymentMethodName = null;
            balanceRechargeFragment.paymentMethodInfo = null;
            balanceRechargeFragment.cardProgressBar = null;
            balanceRechargeFragment.saveCardHolder = null;
            balanceRechargeFragment.saveCardSwitch = null;
            balanceRechargeFragment.paymentMethodChooser = null;
            balanceRechargeFragment.newBankcardNameHolder = null;
            balanceRechargeFragment.newBankcardName = null;
            balanceRechargeFragment.valueGroup = null;
            balanceRechargeFragment.rechargeAmountEditText = null;
            balanceRechargeFragment.amountValue = null;
            balanceRechargeFragment.rechargeAmountInputLayout = null;
            balanceRechargeFragment.successfulRechargeView = null;
            balanceRechargeFragment.actualBalanceAmount = null;
            balanceRechargeFragment.webView = null;
            ((CompoundButton) this.saveCardSwitchView).setOnCheckedChangeListener(null);
            // The listener is cleared just before the reference is dropped. Otherwise the view
            // would keep the anonymous listener, and through it the fragment, reachable.
            this.saveCardSwitchView = null;
            this.paymentMethodChooserView.setOnClickListener(null);
            this.paymentMethodChooserView = null;
            ((TextView) this.rechargeAmountEditTextView).removeTextChangedListener(this.rechargeAmountTextWatcher);
            // The watcher is removed using the same instance that was added, and only after that
            // are both references dropped.
            this.rechargeAmountTextWatcher = null;
            this.rechargeAmountEditTextView = null;
            ((CompoundButton) this.oneThousandView).setOnCheckedChangeListener(null);
            this.oneThousandView = null;
            ((CompoundButton) this.threeThousandView).setOnCheckedChangeListener(null);
            this.threeThousandView = null;
            ((CompoundButton) this.fiveThousandView).setOnCheckedChangeListener(null);
            this.fiveThousandView = null;
            this.rechargeButtonView.setOnClickListener(null);
            this.rechargeButtonView = null;
            this.successfulBackButtonView.setOnClickListener(null);
            this.successfulBackButtonView = null;
            // The last listener is detached here. The listener-clearing steps all run in the else
            // branch, so none of them runs on a second call.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
        }
    }
}
