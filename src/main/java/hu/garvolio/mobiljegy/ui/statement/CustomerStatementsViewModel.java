/*
 * View model for the statements screen. It forwards the document load and the statement request to
 * StatementRepository and returns that repository's LiveData directly, so the screen observes
 * those results as they are. It also keeps the customer item the screen hands in, and signs out
 * through PreferencesProvider.
 */
package hu.garvolio.mobiljegy.ui.statement;

import androidx.lifecycle.LiveData;

import app.core.BaseViewModel;
import app.core.PreferencesProvider;
import app.core.Resource;
import app.core.StatementRepository;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.document.DocumentItem;

/** The statements screen: the statements' text (a document), the customer's answer, and signing out. */
public class CustomerStatementsViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final StatementRepository statements;
    /**
     * Held here across configuration changes, because the view model outlives the screen's views.
     */
    private CustomerItem customerItem;

    public CustomerStatementsViewModel(PreferencesProvider preferences, StatementRepository statements) {
        this.preferences = preferences;
        this.statements = statements;
    }

    /**
     * Each call returns whatever LiveData the repository gives for this item; nothing is cached
     * here.
     */
    public LiveData<Resource<DocumentItem>> loadDocument(DocumentItem item) {
        return statements.loadDocument(item);
    }

    /**
     * The answer carries the customer as the back end returns it after the statement.
     */
    public LiveData<Resource<CustomerItem>> requestStatement(StatementRequest request) {
        return statements.requestStatement(request);
    }

    /** The customer as the accepted statements left it. */
    public void setCustomerItem(CustomerItem customerItem) {
        this.customerItem = customerItem;
    }


    /**
     * Delegates to the stored preferences; the caller decides where to go next.
     */
    public void logout() {
        preferences.logout();
    }
}
