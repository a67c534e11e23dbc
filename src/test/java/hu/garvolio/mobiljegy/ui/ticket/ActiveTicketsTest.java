/*
 * Builds the active purchases fragment by hand, without an activity, and wires its view model,
 * token provider, refresh layouts and adapters onto the stub back end. The tests then call its
 * list and token methods directly. One test buys tickets in three states and checks how
 * populateList splits them into validated and not-validated groups and which rows reach the
 * adapter. The other moves a ticket bought on another device here and checks that findToken finds
 * the stored token only for the signed-in customer.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.CustomerRepositoryFacade;
import app.core.StubBackend;
import app.core.TopicSubscriptionManager;
import core.PurchasesViewModel;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceRequest;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;

/** The active tickets: which ticket falls on which page of the list, and the token a ticket gets when it moves to this device. */
@RunWith(RobolectricTestRunner.class)
public class ActiveTicketsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh StubBackend.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    private TicketBackend tickets;
    private PurchasesViewModel viewModel;
    private ActivePurchasesFragment list;

    @Before
    public void setUp() {
        // TicketBackend signs in when it is constructed, so the preferences hold a session before
        // the view model is built from them.
        tickets = new TicketBackend(backend);
        viewModel = new PurchasesViewModel(backend.preferences, new CustomerRepositoryFacade(backend.preferences, backend.api), tickets.tickets, tickets.facades);
        // The list screen's own rules, run on its views as the screen builds them.
        Context context = backend.app;
        // The fragment's fields are assigned directly instead of through onCreateView, so
        // populateList and findToken can run with no layout inflated.
        list = new ActivePurchasesFragment();
        list.viewModel = viewModel;
        list.authTokenProvider = new TopicSubscriptionManager(backend.preferences);
        list.refreshLayout = new SwipeRefreshLayout(context);
        list.emptyRefreshLayout = new SwipeRefreshLayout(context);
        list.itemList = new ItemAdapter<>();
        list.itemAdapter = FastAdapter.with(list.itemList);
    }

    @Test
    public void validTicketsComeFirstThenTheOnesWaitingForValidationThenTheUnassigned() {
        ProductDetailItem waiting = tickets.buy("BKV_SINGLE");
        ProductDetailItem valid = tickets.buy("BKV_SINGLE");
        // Validating the second ticket at M2-1 yields a new token, and storing it marks this
        // ticket as validated on this device.
        String validToken = data(tickets.tickets.validateTicket(valid.getPurchaseId(), "M2-1", valid.getTokenId())).getValidationDetail().getNewTokenId();
        viewModel.storeTokenId(valid.getPurchaseId(), validToken);
        // A ticket held by another device comes without a token.
        ProductDetailItem elsewhere = tickets.buyElsewhere("DKV_SINGLE");

        // The lists and adapter rows asserted below all come from this single populateList call.
        list.populateList(data(viewModel.productDetailLiveData()).getProductDetail(), false);

        // The validated ticket is alone in the first group, and the other two follow in purchase
        // order.
        assertEquals(List.of(valid.getPurchaseId()), ids(list.validatedItems));
        assertEquals(List.of(waiting.getPurchaseId(), elsewhere.getPurchaseId()), ids(list.notValidatedItems));
        // Three rows in all: one validated ticket and two not yet validated.
        assertEquals(3, list.itemList.getAdapterItemCount());
        assertEquals(PurchasedTicketItemView.class, list.itemList.getAdapterItem(0).getClass());
        // The last row's ticketNumber is "3/3", the third of the three listed tickets.
        assertEquals("3/3", ((PurchasedTicketNotYetValidatedItemView) list.itemList.getAdapterItem(2)).ticketNumber);
    }

    @Test
    public void aTicketMovedToThisDeviceKeepsItsNewTokenForTheSignedInCustomer() {
        ProductDetailItem ticket = tickets.buyElsewhere("BKV_SINGLE");
        String customerId = viewModel.currentCustomerId();
        // Before the move, this device has no token stored for the ticket, so findToken returns
        // null.
        assertNull(list.findToken(viewModel.tokenMap(), customerId, ticket.getPurchaseId()));

        // assignPurchase returns the ticket's new token, which also has to be stored locally
        // through storeTokenId before findToken can see it.
        String token = data(viewModel.assignPurchase(ticket.getPurchaseId(), new AssignPurchaseToDeviceRequest())).getTokenId();
        viewModel.storeTokenId(ticket.getPurchaseId(), token);

        assertEquals(token, list.findToken(viewModel.tokenMap(), customerId, ticket.getPurchaseId()).getTokenId());
        // Another customer signed in on this device does not get the ticket.
        assertNull(list.findToken(viewModel.tokenMap(), "100002", ticket.getPurchaseId()));
        // The list shows the ticket with this device's token.
        List<ProductDetailItem> listed = data(viewModel.productDetailLiveData()).getProductDetail();
        // The list built from the reloaded purchases picks up the locally stored token.
        list.populateList(listed, false);
        assertEquals(token, list.notValidatedItems.get(0).getTokenId());
        // After the one assignment, the stub back end reports two device changes remaining for the
        // purchase.
        assertEquals(2, data(tickets.tickets.getPurchaseInfo(ticket.getPurchaseId())).getProductDetailItem().getRemainingDeviceChange().intValue());
    }

    /**
     * Keeps the input order, so the assertions check both which tickets are in a group and their
     * order.
     */
    private static List<String> ids(List<ProductDetailItem> items) {
        List<String> ids = new ArrayList<>();
        for (ProductDetailItem item : items) ids.add(item.getPurchaseId());
        return ids;
    }
}
