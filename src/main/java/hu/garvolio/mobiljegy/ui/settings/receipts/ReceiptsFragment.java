/*
 * Lists receipts and opens a chosen one as a PDF in another app. onCreateView sets up a
 * RecyclerView with a FastAdapter and observes the receipts resource, switching between progress,
 * list, empty and error states. Tapping a row stores it in selectedItem. If the storage permission
 * is missing, the tap only requests it, and onRequestPermissionsResult resumes the open once it is
 * granted. openReceiptFile downloads the file and launches a chooser with a content URI.
 * selectedItem is the state passed from the tap to the permission callback.
 */
package hu.garvolio.mobiljegy.ui.settings.receipts;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import app.core.BaseFragment;
import app.core.ReceiptsViewModel;
import app.core.SessionProvider;

/**
 * Implementing OnClickListener lets fastAdapter.withOnClickListener(this) send row taps to
 * onClick.
 */
public class ReceiptsFragment extends BaseFragment implements OnClickListener<ReceiptItemView> {

    /**
     * Passed to ViewModelProviders.of. It is not assigned in this class, so it must be set before
     * onCreateView.
     */
    public SessionProvider viewModelFactory;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.empty_container)
    public RelativeLayout emptyContainer;

    public ItemAdapter<ReceiptItemView> adapter;
    public ReceiptsViewModel viewModel;
    /**
     * Set on tap, then used and cleared by openReceiptFile. Null means no open is pending, so a
     * permission result with no pending tap opens nothing.
     */
    public ReceiptItemView selectedItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_receipts, container, false);
        ButterKnife.bind(this, v);

        FastAdapter fastAdapter;

        // ItemAdapter holds the rows, and FastAdapter wraps it so the RecyclerView can display
        // them.
        adapter = new ItemAdapter<>();
        fastAdapter = FastAdapter.with(adapter);
        recyclerView.setAdapter(fastAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.line_divider));
        recyclerView.addItemDecoration(dividerDecoration);

        fastAdapter.withOnClickListener(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReceiptsViewModel.class);
        // Observed with the fragment, not its view, as lifecycle owner.
        viewModel.getReceipts().observe(this, resource -> {
            switch (resource.getStatus()) {
                // INIT and LOADING share the same state: only the progress bar shows.
                case INIT:
                case LOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyContainer.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    // Each invoice header entry becomes one row; for example, three headers give
                    // three rows.
                    List<ReceiptItemView> items = Stream.of(resource.getData().getResult().getInvoiceHeader()).map(ReceiptItemView::new).toList();

                    // An empty result shows the empty container and returns early. The list stays
                    // hidden and the adapter keeps its previous contents.
                    if (items.size() == 0) {
                        emptyContainer.setVisibility(View.VISIBLE);
                        return;
                    }

                    adapter.set(items);
                    recyclerView.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    progressBar.setVisibility(View.GONE);
                    // The list and the empty container keep their earlier visibility; both are
                    // hidden if loading came first.
                    Snackbar snackbar = Snackbar.make(getView(), R.string.download_error, Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
                    snackbar.show();
                    break;
                case NETWORK:
                    progressBar.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;
            }
        });
        return v;
    }

    @OnClick(R.id.back_button)
    public void onBackButtonPressed(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }

    /**
     * Returning true marks the click as handled. When the permission is missing, the open is
     * deferred to onRequestPermissionsResult.
     */
    @Override
    public boolean onClick(View v, IAdapter<ReceiptItemView> adapterRef, ReceiptItemView item, int position) {
        selectedItem = item;
        if (checkStoragePermission()) {
            openReceiptFile();
        }
        return true;
    }

    public final void openReceiptFile() {
        // This guard matters because the permission callback can call in with nothing selected.
        if (selectedItem != null) {
            final CustomProgressDialog progressDialog = new CustomProgressDialog(getActivity(), R.string.lbl_loading);
            progressDialog.show();

            // Only SUCCESS and ERROR dismiss the progress dialog; other statuses leave it showing.
            viewModel.downloadReceipt(selectedItem.getItem().getId()).observe(this, result -> {
                switch (result.getStatus()) {
                    case SUCCESS:
                        progressDialog.dismiss();
                        // The authority is the package name plus ".fileprovider". FileProvider
                        // needs it to match a declared provider whose paths cover the downloaded
                        // file.
                        Uri path = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".fileprovider", result.getData());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, "application/pdf");
                        // NO_HISTORY keeps the viewer out of the back stack. The read grant lets
                        // the chosen app open the content URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intentChooser = Intent.createChooser(intent, "Megnyitás");
                        try {
                            startActivity(intentChooser);
                        } catch (ActivityNotFoundException e) {
                            Snackbar snackbar = Snackbar.make(getView(), R.string.repecipt_missing_app_error, Snackbar.LENGTH_LONG);
                            snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
                            snackbar.show();
                        }
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(getView(), R.string.download_error, Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
                        snackbar.show();
                        break;
                }
            });
            // Cleared right after the download starts, not when it finishes. The request already
            // holds the id, and a new tap can select another row.
            selectedItem = null;
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it requests the permission
     * under code 3213, which onRequestPermissionsResult matches, and returns false.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3213);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3213:
                if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openReceiptFile();
                }
                break;
        }
    }
}
