package hu.garvolio.mobiljegy.ui.ticket;

import static app.core.StubBackend.data;

import app.core.Backend;
import app.core.FacadeElementCache;
import app.core.SessionStore;
import app.core.StubBackend;
import app.core.TicketRepository;
import app.core.UserPrefsStore;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;

import java.util.Collections;

/** The ticket services against the stubs/ back end, and buying a ticket from the account as the purchase flow does. */
class TicketBackend {

    final StubBackend backend;
    final String customerId;
    final TicketRepository tickets;
    final FacadeElementCache facades;
    /** The other phone's client, once it has bought a ticket. */
    SessionStore otherPhone;

    TicketBackend(StubBackend backend) {
        this.backend = backend;
        customerId = backend.signIn();
        tickets = new TicketRepository(backend.preferences, backend.api);
        facades = new FacadeElementCache(backend.api);
    }

    /** Buys one product on this device ("test") and returns the purchase as the list shows it. */
    ProductDetailItem buy(String productId) {
        return buy(backend.api, product(productId), "test");
    }

    /** Buys one product on another phone: a client of the stand-in with a session of its own, signed in as the same customer. */
    ProductDetailItem buyElsewhere(String productId) {
        SessionStore other = otherPhone = Backend.create(new UserPrefsStore(backend.app) {
            @Override
            public String getSessionId() {
                return "OTHER-PHONE";
            }
        }, backend.app);
        data(other.login(StubBackend.USER, StubBackend.PASSWORD, "other"));
        return buy(other, product(productId), "other phone");
    }

    static ProductsItem product(String productId) {
        ProductsItem product = new ProductsItem();
        product.setProductId(productId);
        return product;
    }

    ProductDetailItem buy(SessionStore api, ProductsItem product, String device) {
        PurchaseProductItems items = new PurchaseProductItems(device);
        items.setPaymentMethod("ACCOUNT");
        items.setProducts(Collections.singletonList(product));
        String purchaseId = data(api.purchase(customerId, "1000010001", items)).getProductPurchaseDetails().getProductPurchaseDetail().get(0).getPurchaseId();
        for (ProductDetailItem item : data(tickets.getPurchaseList()).getProductDetail()) {
            if (item.getPurchaseId().equals(purchaseId)) return item;
        }
        throw new AssertionError("The purchase " + purchaseId + " is not listed");
    }
}
