/*
 * Shows a bottom sheet for a biometric prompt, with a title, subtitle, status line and cancel
 * button. The constructor inflates the layout and binds the views; after that, the setters only
 * change the text of those views. Tapping cancel closes the sheet and then notifies the listener.
 */
package hu.garvolio.mobiljegy.ui.utils.biometric;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import hu.garvolio.mobiljegyapp.R;

import app.core.BiometricDialogListener;

public class BiometricDialogV23 extends BottomSheetDialog {

    public BiometricDialogV23(Context context, BiometricDialogListener listener) {
        super(context, R.style.BottomSheetDialogTheme);
        context.getApplicationContext();
        this.listener = listener;
        // Back presses and outside taps cannot close the sheet, so the cancel button is the user's
        // only way out.
        setCancelable(false);
        initViews();
    }

    /**
     * The setters rely on views bound in initViews, because the bound fields stay null until
     * ButterKnife fills them.
     */
    public void setCancelText(String cancelText) {
        btnCancel.setText(cancelText);
    }

    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.item_title)
    public TextView itemTitle;
    @BindView(R.id.item_subtitle)
    public TextView itemSubtitle;
    @BindView(R.id.item_status)
    public TextView itemStatus;

    public void setSubtitle(String subtitle) {
        itemSubtitle.setText(subtitle);
    }


    public final void initViews() {
        View anyView = getLayoutInflater().inflate(R.layout.view_bottom_sheet, null);
        setContentView(anyView);
        ButterKnife.bind(this, anyView);
    }

    public void setStatus(String s) {
        itemStatus.setText(s);
    }

    @OnClick(R.id.btn_cancel)
    public void onButtonCancelClicked() {
        dismiss();
        listener.onCancel();
    }

    public void setItemTitle(String title) {
        itemTitle.setText(title);
    }

    public BiometricDialogListener listener;
}
