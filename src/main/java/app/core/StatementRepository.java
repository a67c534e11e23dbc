package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.document.DocumentItem;

/** The customer's statements: the text to accept (a document) and the answer the customer gives. */
public class StatementRepository {

    private final SessionStore api;
    private final PreferencesProvider preferences;

    public StatementRepository(SessionStore api, PreferencesProvider preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    /** The document of the item's template (CUST_STATEMENT: the statements' text), as Base64 template data. */
    public LiveData<Resource<DocumentItem>> loadDocument(DocumentItem item) {
        return api.getDocument(item);
    }

    public LiveData<Resource<CustomerItem>> requestStatement(StatementRequest request) {
        return api.getStatement(preferences.getUserData().getCustomerId(), request);
    }
}
