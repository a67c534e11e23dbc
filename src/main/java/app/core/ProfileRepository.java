/*
 * Fetches the signed-in customer's receipts through SessionStore, keyed by the customer id in the
 * stored user data. downloadReceipt() turns the back end's document response into a file. It
 * relays states other than success, and on success it decodes the Base64 template data and writes
 * it under the cache folder. Callers therefore observe a Resource of a File rather than the raw
 * document.
 */
package app.core;

import android.app.Application;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import hu.garvolio.mobiljegy.network.model.billing.BillingsList;
import hu.garvolio.mobiljegy.network.model.document.DocumentItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The signed-in customer's receipts: the list, and a receipt's document saved as a file to open. */
public class ProfileRepository {

    private final PreferencesProvider preferences;
    private final SessionStore api;
    private final Application application;

    public ProfileRepository(PreferencesProvider preferences, SessionStore api, Application application) {
        this.preferences = preferences;
        this.api = api;
        this.application = application;
    }

    public LiveData<Resource<BillingsList>> getReceipts() {
        // The customer id is read from the stored user data on each call.
        return api.getInvoices(preferences.getUserData().getCustomerId());
    }

    /** The receipt's document (a PDF), written under the cache folder's receipts/. */
    public LiveData<Resource<File>> downloadReceipt(String receiptId) {
        MediatorLiveData<Resource<File>> file = new MediatorLiveData<>();
        LiveData<Resource<DocumentItem>> call = api.getInvoiceDocument(preferences.getUserData().getCustomerId(), receiptId);
        file.addSource(call, resource -> {
            if (resource.getStatus() != ResourceStatus.SUCCESS) {
                // Loading and error states pass through with their status and error but no data,
                // so observers see progress before the file exists.
                file.setValue(new Resource<>(resource.getStatus(), null, resource.getError()));
                return;
            }
            File folder = new File(application.getCacheDir(), "receipts");
            File target = new File(folder, receiptId + ".pdf");
            // mkdirs creates receipts/ on first use. Downloading the same receipt id again
            // overwrites the earlier file, and a folder that cannot be created surfaces as an
            // IOException when the file is opened.
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(target)) {
                out.write(Base64.decode(resource.getData().getTemplate().getData(), Base64.DEFAULT));
                file.setValue(Resource.success(target));
            } catch (IOException e) {
                file.setValue(Resource.error(e));
            }
        });
        return file;
    }
}
