package hu.garvolio.mobiljegy.ui.ticket;

import static app.core.StubBackend.data;

import app.core.FacadeElementCache;
import app.core.StubBackend;
import app.core.TicketRepository;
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

    TicketBackend(StubBackend backend) {
        this.backend = backend;
        customerId = backend.signIn();
        tickets = new TicketRepository(backend.preferences, backend.api);
        facades = new FacadeElementCache(backend.api);
    }

    /** Buys one product on this device ("test") and returns the purchase as the list shows it. */
    ProductDetailItem buy(String productId) {
        return buy(productId, "test");
    }

    /** Buys one product on the named device. */
    ProductDetailItem buy(String productId, String device) {
        ProductsItem product = new ProductsItem();
        product.setProductId(productId);
        PurchaseProductItems items = new PurchaseProductItems(device);
        items.setPaymentMethod("ACCOUNT");
        items.setProducts(Collections.singletonList(product));
        data(backend.api.purchase(customerId, "1000010001", items));
        // The list is newest first.
        for (ProductDetailItem item : data(tickets.getPurchaseList()).getProductDetail()) {
            if (item.getProductId().equals(productId)) return item;
        }
        throw new AssertionError("The purchase of " + productId + " is not listed");
    }
}
