/*
 * Drives the product purchase view model against the stub back end that the StubBackend rule
 * starts, in the order the city, route, cart and payment screens would. Each test gets a fresh
 * view model from setUp, built over repositories that share the rule's preferences and API.
 * Answers arrive as LiveData, and StubBackend.data pulls each one by observing it and running the
 * main looper until it settles. idle() flushes the work the view model posts after a setter.
 * openCity is the shared first step: it loads the cities, reads the stored city and keeps its
 * products by owner.
 */
package app.core;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.annimon.stream.Stream;

import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductPurchaseItem;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.product.RelatedTags;
import hu.garvolio.mobiljegy.network.model.product.TagItem;
import hu.garvolio.mobiljegy.network.model.transport.response.TransportLineListItem;
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationListItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The purchase view model's rules, against the stubs/ back end, as the purchase screens use them. */
@RunWith(RobolectricTestRunner.class)
public class ProductPurchaseViewModelTest {

    /**
     * JUnit runs the rule's before and after around each test, so every test gets its own stub
     * server, preferences and API.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    private ProductPurchaseViewModel viewModel;

    @Before
    public void setUp() {
        // Publishes the rule's application through the static holder before the view model and
        // repositories are constructed, so any of them that read it see this test's application.
        AppContextHolder.context = backend.app;
        PreferencesProvider prefs = backend.preferences;
        // Every collaborator is built over the same preferences, so a sign-in or account stored
        // through the rule is visible to the view model.
        viewModel = new ProductPurchaseViewModel(prefs, new TicketRepository(prefs, backend.api), new AuthTokenStore(prefs, backend.api),
                new WalletRepository(prefs, backend.api), new ApiClient(prefs), new CustomerRepositoryFacade(prefs, backend.api),
                new FacadeElementCache(backend.api), new NotificationRepository(backend.api), new CartRepository(), new RetrofitClient());
    }

    /** What the city screen does: the city list, the stored city, its products kept by owner. */
    private List<ProductInfoDetailItem> openCity() {
        // getSelectedCity is read only after the city list has been handed to the view model, so
        // its value comes from that list.
        viewModel.setCityResponse(data(viewModel.getCities()));
        ProductCityItem city = viewModel.getSelectedCity().getValue();
        // The filtered products reach productRepository.productInfoList only once the main looper
        // has run, hence the idle() before reading it.
        viewModel.filterByOwner(data(viewModel.loadProductInfo(city)).getProductInfoDetail().getProductInfoDetail());
        idle();
        return viewModel.productRepository.productInfoList.getValue();
    }

    /**
     * Runs every message queued on Robolectric's main looper, so posted LiveData updates and
     * observer callbacks happen before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ProductInfoDetailItem product(List<ProductInfoDetailItem> products, String id) {
        // The get() throws NoSuchElementException when no product has the id, which fails the
        // test.
        return Stream.of(products).filter(p -> p.getProductId().equals(id)).findFirst().get();
    }

    @Test
    public void theCitysProductsAreKeptByOwnerAndListedByTag() {
        // An active observer is attached before the city opens, so the tag list is computed as
        // products arrive; its body does nothing.
        viewModel.getTagList().observeForever(list -> { });

        List<ProductInfoDetailItem> products = openCity();

        assertEquals("BUDAPEST", viewModel.getSelectedCity().getValue().getCityId());
        // Every product kept for the stored city must carry one of the two owner ids the filter
        // allows.
        assertTrue(Stream.of(products).allMatch(p -> p.getOwnerId().equals("BKV") || p.getOwnerId().equals("HEV")));
        List<TagItem> tags = viewModel.getTagList().getValue();
        assertEquals("1_Jegyek", tags.get(0).getName());
        assertEquals(ListMode.TICKETS, tags.get(tags.size() - 2).getSuburbanProductType());
        // A product tagged with a known tag in other letter case adds no second chip.
        ProductInfoDetailItem upperCase = new ProductInfoDetailItem();
        upperCase.setRelatedTags(new RelatedTags());
        upperCase.getRelatedTags().setTag(List.of(new TagItem("2_BÉRLETEK")));
        List<ProductInfoDetailItem> withUpperCase = new ArrayList<>(products);
        withUpperCase.add(upperCase);
        // The extra product's tag differs from an existing tag only in letter case, so a fresh
        // TagListMapper must produce as many tags as the observed list.
        assertEquals(tags.size(), new TagListMapper(viewModel).apply(withUpperCase).size());

        // The tag is selected and the looper run before the details result is observed; a second
        // idle then lets the list be produced.
        viewModel.setSelectedTag(new TagItem("2_Bérletek"));
        idle();
        viewModel.getProductDetailsResult().observeForever(list -> { });
        idle();
        List<ProductInfoDetailItem> listed = viewModel.getProductDetailsResult().getValue();
        // Among the city's products only the monthly one carries this tag, so exactly one is
        // listed.
        assertEquals(1, listed.size());
        assertEquals("BKV_MONTH", listed.get(0).getProductId());
    }

    @Test
    public void aRoutesProductsArePricedForItsStations() {
        // Observing the three results starts them; the line list is read next without any explicit
        // request, so it loads as soon as it is observed.
        viewModel.transportLinesResult.observeForever(r -> { });
        viewModel.stationsResult.observeForever(r -> { });
        viewModel.productInfoResult.observeForever(r -> { });
        idle();
        // The first line returned supplies the id that drives both the station refresh and the
        // route pricing.
        TransportLineListItem line = data(viewModel.transportLinesResult).getResponse().getTable().getTransportLineList().get(0);
        viewModel.setSelectedLine(new TransportLineItem(line));
        viewModel.refreshStations(line.getTransportLineId());
        List<TransportLineStationListItem> stations = data(viewModel.stationsResult).getTransportLineStationList().getTransportLineStationList();

        // Departure is the first station and arrival the third, so the route skips one stop.
        viewModel.setFromStation(new StationItem(stations.get(0)));
        viewModel.setToStation(new StationItem(stations.get(2)));
        idle();
        // searchParams is filled from the two station setters once the looper has run, and it
        // supplies the station ids sent for pricing.
        StationSearchParams route = viewModel.searchParams.getValue();
        viewModel.loadProductInfoList(line.getTransportLineId(), route.getDepartureStation().getTransportStationId(),
                route.getArrivalStation().getTransportStationId());

        List<ProductInfoDetailItem> products = data(viewModel.productInfoResult).getProductInfoDetail().getProductInfoDetail();
        assertTrue(products.size() > 0);
        // The priced product's arrival name must be the station picked as destination, showing the
        // chosen stations were the ones used.
        assertEquals(stations.get(2).getName(), products.get(0).getTransportDistanceDetails().getArrivalStationName());
    }

    @Test
    public void theCartTotalSumsEveryProductUpToTenEach() {
        List<ProductInfoDetailItem> products = openCity();
        ProductInfoDetailItem single = product(products, "BKV_SINGLE");

        // Twelve adds of the single ticket count as ten, so with one 24-hour pass the total is 10
        // * 450 + 2500 = 7000.
        for (int i = 0; i < 12; i++) viewModel.addCartItem(single);
        viewModel.addCartItem(product(products, "BKV_24H"));

        assertEquals(10 * 450 + 2500, (int) viewModel.getTotalPrice().getValue());
        // One decrement gives 9 * 450 + 2500 = 6550, which shows the count stood at ten and the
        // two surplus adds were never stored.
        viewModel.decrementCartItem(single);
        assertEquals(9 * 450 + 2500, (int) viewModel.getTotalPrice().getValue());
    }

    @Test
    public void aPurchaseFromTheBalancePaysFromTheMainAccount() {
        backend.signIn();
        // Stores the signed-in customer's account, so the view model has an account to charge.
        backend.preferences.setAccount(data(viewModel.getAccountsSource()));
        List<ProductInfoDetailItem> products = openCity();
        viewModel.setWalletType(new PaymentMethod2(PaymentType.BALANCE));
        viewModel.addCartItem(product(products, "BKV_SINGLE"));
        viewModel.addCartItem(product(products, "BKV_SINGLE"));

        // The request is built by hand, with the ACCOUNT payment method and one ProductsItem per
        // single ticket.
        PurchaseProductItems items = new PurchaseProductItems("test");
        items.setPaymentMethod("ACCOUNT");
        List<ProductsItem> lines = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ProductsItem line = new ProductsItem();
            line.setProductId("BKV_SINGLE");
            lines.add(line);
        }
        items.setProducts(lines);
        ProductPurchaseItem purchase = data(viewModel.purchaseProducts(items));

        assertEquals(2, purchase.getProductPurchaseDetails().getProductPurchaseDetail().size());
        // The seeded 12000 balance drops by two singles at 450 each, 900 in all, leaving 11100.
        assertEquals(12000 - 900, data(viewModel.getAccountsSource()).getBalance().getCurrentBalance());
    }
}
