/*
 * Exercises the ticket repository, the account store and the repository that answers transport
 * queries directly against the stub back end, with no view model in between. setUp signs the
 * seeded customer in and keeps the main account number, which purchases charge. The balance reads
 * 12000 at the start of each test. Each repository call returns LiveData that StubBackend.data or
 * await drives to an answer, so a test reads as a sequence of screen steps. buy and items build
 * the one-product, account-paid request that most tests send.
 */
package app.core;

import static app.core.StubBackend.await;
import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceRequest;
import hu.garvolio.mobiljegy.network.model.product.PaymentMethod;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductPurchaseDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.transport.common.request.PaginationParams;
import hu.garvolio.mobiljegy.network.model.transport.common.request.Query;
import hu.garvolio.mobiljegy.network.model.transport.common.request.QueryParams;
import hu.garvolio.mobiljegy.network.model.transport.request.line.TransportLineQueryRequest;
import hu.garvolio.mobiljegy.network.model.transport.response.TransportLineListItem;
import hu.garvolio.mobiljegy.network.model.validation.ValidationResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Cities, products, routes, purchases and tickets through the repositories the view models use. */
@RunWith(RobolectricTestRunner.class)
public class TicketRepositoryTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private TicketRepository tickets;
    private AuthTokenStore accounts;
    private String mainAccount;

    @Before
    public void setUp() {
        // Signs in first, since the account number read next belongs to the signed-in customer.
        backend.signIn();
        tickets = new TicketRepository(backend.preferences, backend.api);
        accounts = new AuthTokenStore(backend.preferences, backend.api);
        mainAccount = data(accounts.getAccount()).getAccountNumber();
    }

    @Test
    public void citiesProductsAndRoutesComeBackAsTheScreensReadThem() {
        List<ProductCityItem> cities = data(tickets.getCities()).getResponse().getProductInfoList().getProductCity();
        // The stub returns Budapest first, then Debrecen, and the first city is used for the
        // product lookup.
        assertEquals(Arrays.asList("Budapest", "Debrecen"), Arrays.asList(cities.get(0).getCityName(), cities.get(1).getCityName()));

        List<ProductInfoDetailItem> products = data(tickets.getProductInfo(cities.get(0))).getProductInfoDetail().getProductInfoDetail();
        assertEquals(3, products.size());
        assertEquals("Budapesti Közlekedési Vállalat", products.get(0).getOwnerName());
        // A product can also be fetched by its code alone; the 24-hour pass costs 2500, the price
        // the purchase tests below rely on.
        assertEquals(2500, data(tickets.getProductInfoByCode("BKV_24H")).getProductInfoDetail().getProductInfoDetail().get(0).getCostInfo());
        assertEquals(2, data(tickets.getValidityPeriods("BKV_MONTH")).getProductPeriods().getPeriods().getProductPeriod().size());

        // Every nested part of the line query is set: page 1 with 20 rows, and active lines only.
        TransportLineQueryRequest query = new TransportLineQueryRequest();
        query.setQuery(new Query());
        query.getQuery().setPaginationParams(new PaginationParams());
        query.getQuery().getPaginationParams().setPage("1");
        query.getQuery().getPaginationParams().setRows("20");
        query.getQuery().setQueryParams(new QueryParams());
        query.getQuery().getQueryParams().setStatus("ACTIVE");
        // NotificationRepository answers the transport line and station queries here.
        NotificationRepository transport = new NotificationRepository(backend.api);
        List<TransportLineListItem> lines = data(transport.queryTransportLines(query)).getResponse().getTable().getTransportLineList();
        assertEquals(3, lines.size());
        assertEquals("Szentendre", lines.get(0).getLastStationName());
        assertEquals(4, data(transport.getLineStations("H5")).getTransportLineStationList().getTransportLineStationList().size());

        // Prices the route from station H5-1 to H5-3 on line H5.
        ProductInfoDetailItem route = data(tickets.getProductInfoList("H5", "H5-1", "H5-3")).getProductInfoDetail().getProductInfoDetail().get(0);
        // The expected 450 is written as 250 + 2 * 100, matching the two station steps from H5-1
        // to H5-3.
        assertEquals(250 + 2 * 100, route.getCostInfo());
        assertEquals("Batthyány tér - Szépvölgyi út", route.getTransportDistanceDetails().getRouteName());
    }

    @Test
    public void aPurchaseFromTheBalanceLowersItAndIsRefusedWhenItIsShort() {
        // buy charges the main account, so 12000 - 2500 leaves 9500.
        ProductPurchaseDetailItem bought = buy("BKV_24H", mainAccount);

        assertEquals(12000 - 2500, data(accounts.getAccount()).getBalance().getCurrentBalance());
        // The cart of a second purchase, a single ticket, is looked up by its id and must report
        // status "S"; the balance then falls by 450 to 9050.
        assertEquals("S", data(tickets.getCartStatus(data(tickets.purchaseProducts(items("BKV_SINGLE"), mainAccount))
                .getProductPurchaseDetails().getCartId())).getStatus());
        assertEquals(9500 - 450, data(accounts.getAccount()).getBalance().getCurrentBalance());

        PurchaseProductItems four = items("BKV_24H");
        // Four 24-hour passes cost 10000, more than the 9050 left, so the back end refuses with a
        // message mentioning the balance and charges nothing.
        four.setProducts(Collections.nCopies(4, four.getProducts().get(0)));
        Resource<?> refused = await(tickets.purchaseProducts(four, mainAccount));
        assertEquals(ResourceStatus.ERROR, refused.getStatus());
        assertTrue(refused.getError().getMessage().contains("balance"));
        assertEquals(9050, data(accounts.getAccount()).getBalance().getCurrentBalance());
        // The pass bought first reads VALID, and the purchase list holds only the two successful
        // purchases, not the refused one.
        assertEquals("VALID", data(tickets.getPurchaseInfo(bought.getPurchaseId())).getProductDetailItem().getTicketValidity());
        assertEquals(2, data(tickets.loadPurchaseList()).getProductDetail().size());
    }

    @Test
    public void aProductThatNeedsAnIdentifierIsRefusedWithoutIt() {
        // The monthly pass needs an identifier that this request does not carry, so the purchase
        // errors and the balance stays at 12000.
        Resource<?> refused = await(tickets.purchaseProducts(items("BKV_MONTH"), mainAccount));
        assertEquals(ResourceStatus.ERROR, refused.getStatus());
        assertEquals(12000, data(accounts.getAccount()).getBalance().getCurrentBalance());
    }

    @Test
    public void aTicketIsValidatedWithItsTokenAndMovesBetweenDevices() {
        ProductPurchaseDetailItem bought = buy("BKV_SINGLE", mainAccount);
        String purchaseId = bought.getPurchaseId();
        // A fresh single ticket is not running yet: its validity starts only on validation.
        assertEquals("START_ON_VALIDATION", data(tickets.getPurchaseInfo(purchaseId)).getProductDetailItem().getTicketValidity());

        // Validating at H5-1 fails because that entry point is not connected to the ticket's
        // group; ReasonCode.of maps the error to its reason code.
        assertEquals(ReasonCode.ENTRY_POINT_NOT_CONNECTED_TO_GROUP, ReasonCode.of(await(tickets.validateTicket(purchaseId, "H5-1", bought.getTokenId())).getError()));
        // At M2-2 validation succeeds, returns a secret image and a new token, and makes the
        // ticket VALID.
        ValidationResult validation = data(tickets.validateTicket(purchaseId, "M2-2", bought.getTokenId()));
        assertFalse(validation.getValidationDetail().getSecret().getCurrent().getImage().isEmpty());
        assertEquals("VALID", validation.getValidationDetail().getProductDetail().getTicketValidity());
        String token = validation.getValidationDetail().getNewTokenId();
        // The original token is refused once a new one has been issued, even at another M2 entry
        // point, and the new token is refused at M3-1 for using a different entry point.
        assertEquals(ResourceStatus.ERROR, await(tickets.validateTicket(purchaseId, "M2-3", bought.getTokenId())).getStatus());
        assertEquals(ReasonCode.DIFFERENT_ENTRYPOINT_USAGE, ReasonCode.of(await(tickets.validateTicket(purchaseId, "M3-1", token)).getError()));

        List<Boolean> validity = new ArrayList<>();
        // Assigning the purchase to a device issues another token; checking both tokens together
        // gives their validity in request order, the validation token invalid and the moved one
        // valid.
        String moved = data(tickets.assignPurchase(purchaseId, new AssignPurchaseToDeviceRequest())).getTokenId();
        data(tickets.validateTokens(Arrays.asList(token, moved))).getTokenList().forEach(t -> validity.add(t.isValidity()));
        assertEquals(Arrays.asList(false, true), validity);
        assertNotEquals(moved, data(tickets.requestNewToken(purchaseId, moved)).getTokenId());
        // Deleting the purchase from the device clears its device name; after a re-assign, a new
        // token is refused as too frequent, since one was changed shortly before.
        assertEquals(ResourceStatus.SUCCESS, await(tickets.deletePurchaseFromDevice(purchaseId)).getStatus());
        assertNull(data(tickets.getPurchaseInfo(purchaseId)).getProductDetailItem().getDeviceName());
        String current = data(tickets.assignPurchase(purchaseId, new AssignPurchaseToDeviceRequest())).getTokenId();
        assertEquals(ReasonCode.TOO_FREQUENT_TOKEN_CHANGE, ReasonCode.of(await(tickets.requestNewToken(purchaseId, current)).getError()));
    }

    @Test
    public void aTicketNotYetStartedIsCancelledAndRefunded() {
        ProductPurchaseDetailItem bought = buy("BKV_SINGLE", mainAccount);

        // Cancelling an unused single refunds its 450, restoring 12000, and marks the purchase
        // storno; a second cancel of the same purchase errors.
        assertEquals(ResourceStatus.SUCCESS, await(tickets.cancelPurchase(mainAccount, bought.getPurchaseId())).getStatus());

        assertEquals(12000, data(accounts.getAccount()).getBalance().getCurrentBalance());
        ProductDetailItem cancelled = data(tickets.getPurchaseInfo(bought.getPurchaseId())).getProductDetailItem();
        assertTrue(cancelled.isStorno());
        assertEquals(ResourceStatus.ERROR, await(tickets.cancelPurchase(mainAccount, bought.getPurchaseId())).getStatus());
    }

    /**
     * Returns the first detail of the purchase, which with items() is the only product bought.
     */
    private ProductPurchaseDetailItem buy(String productId, String accountId) {
        return data(tickets.purchaseProducts(items(productId), accountId)).getProductPurchaseDetails().getProductPurchaseDetail().get(0);
    }

    /**
     * Builds a request for one unit of the product, paid with the ACCOUNT method's payment name,
     * under a fixed device name.
     */
    static PurchaseProductItems items(String productId) {
        ProductsItem item = new ProductsItem();
        item.setProductId(productId);
        PurchaseProductItems items = new PurchaseProductItems("test device");
        items.setPaymentMethod(PaymentMethod.ACCOUNT.getPaymentName());
        items.setProducts(Collections.singletonList(item));
        return items;
    }
}
