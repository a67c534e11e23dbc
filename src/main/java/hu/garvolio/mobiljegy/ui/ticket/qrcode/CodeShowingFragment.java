package hu.garvolio.mobiljegy.ui.ticket.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import app.core.BaseFragment;
import app.core.QrCodeLoader;
import androidx.navigation.Navigation;

/**
 * Displays the ticket QR code provided by QrCodeLoader.
 * loadCode requests the image with the ticket code.
 */
public class CodeShowingFragment extends BaseFragment implements QrCodeLoader.Callback {
    @BindView(R.id.qr_code)
    public ImageView qrCodeView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.code_is_unavailable)
    public TextView codeIsUnavailable;
    @BindView(R.id.code_instructions)
    public TextView codeInstructions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_showing, container, false);
        ButterKnife.bind(this, view);

        // Paired with onDestroyView(), which restores the default brightness. The full-brightness override
        // stays on the activity window until then, so the two must change together.
        // Set screen brightness to full
        final WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.screenBrightness = 1.0f;
        requireActivity().getWindow().setAttributes(lp);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getArguments() != null) {
            String purchaseId = getArguments().getString("purchase_id");
            loadCode(purchaseId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) requireActivity()).setBottomNavVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Set default screen brightness
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        requireActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onCodeLoaded(Bitmap code) {
        qrCodeView.setImageBitmap(code);
        qrCodeView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        qrCodeView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        codeIsUnavailable.setVisibility(View.VISIBLE);
    }

    /**
     * With a null purchaseId, the image, progress bar and instructions are hidden and only the
     * unavailable text shows. Otherwise the progress bar shows until QrCodeLoader calls back.
     */
    public final void loadCode(String purchaseId) {
        if(purchaseId != null) {
            qrCodeView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            codeIsUnavailable.setVisibility(View.GONE);

            QrCodeLoader.load(purchaseId, this);
        } else {
            qrCodeView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            codeInstructions.setVisibility(View.GONE);
            codeIsUnavailable.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.close_button)
    public void onCloseClicked(View v) {
        Navigation.findNavController(v).navigateUp();
    }
}
