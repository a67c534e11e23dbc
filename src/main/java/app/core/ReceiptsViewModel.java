package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.billing.BillingsList;

import java.io.File;

/** The receipts screen: the customer's receipts and a receipt's document as a file. */
public class ReceiptsViewModel extends BaseViewModel {

    private final ProfileRepository receipts;

    public ReceiptsViewModel(ProfileRepository receipts) {
        this.receipts = receipts;
    }

    public LiveData<Resource<BillingsList>> getReceipts() {
        return receipts.getReceipts();
    }

    public LiveData<Resource<File>> downloadReceipt(String receiptId) {
        return receipts.downloadReceipt(receiptId);
    }
}
