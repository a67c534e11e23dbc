/*
 * Drives the whole app from its start screen with lists of step strings that `Start.play` turns
 * into a list of text snapshots, which the tests search for view ids in brackets and for shown
 * text. The `StubBackend` rule provides the back end both tests talk to. The first test replays a
 * stored script and then adds product-list steps to it. The second test places a purchase on the
 * signed-in account through the stub API before the app starts, then taps through to the rebuy
 * cart.
 */
package hu.garvolio.mobiljegy.ui.purchase;

import static app.core.StubBackend.data;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.AuthTokenStore;
import app.core.StubBackend;
import hu.garvolio.mobiljegy.Start;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;

/** Buying from the app as it starts: a product list opened twice and searched, the rebuy cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseJobsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void aTagsProductListOpensAgain() throws Exception {
        // The script is read relative to the working directory, and the product-list steps are
        // appended after its last line, so they run only once the stored steps have brought the
        // app to the main screen.
        List<String> steps = Files.readAllLines(Paths.get("start/example.steps"));
        steps.addAll(Arrays.asList("tap purchaseNavigation", "tap Jegyek", "back", "tap Jegyek", "type Search product vonal", "tap Vonaljegy", "back"));
        List<String> shown = new Start().play(steps);
        // The indexes are positions in the list `play` returns, so any change in the number of
        // lines in the stored script shifts them. Each assertion passes the snapshot as its
        // message, so a failure prints the whole screen.
        assertTrue(shown.get(10), shown.get(10).contains("[titleText] Budapest") && shown.get(10).contains("Vonaljegy"));
        // Back from the cart, the search field and the list still agree.
        assertTrue(shown.get(13), shown.get(13).contains("[searchTextInput] vonal") && !shown.get(13).contains("24 órás jegy"));
    }

    @Test
    public void theRebuyCartLeavesNoLoadingDialogOpen() throws Exception {
        String customer = backend.signIn();
        ProductsItem ticket = new ProductsItem();
        ticket.setProductId("BKV_SINGLE");
        PurchaseProductItems items = new PurchaseProductItems("test");
        items.setPaymentMethod("ACCOUNT");
        items.setProducts(Collections.singletonList(ticket));
        // The account number comes from the account that `AuthTokenStore` fetches for the
        // signed-in session. The purchase is made before `Start` runs, so the account already has
        // an order when the app opens.
        data(backend.api.purchase(customer, data(new AuthTokenStore(backend.preferences, backend.api).getAccount()).getAccountNumber(), items));

        List<String> shown = new Start().play(Arrays.asList("tap get_started_button", "tap skip_button", "wait 0", "tap informationButton",
                "tap rebuy_button", "wait 0"));
        assertTrue(shown.get(6), shown.get(6).contains("Buy again") && shown.get(6).contains("[buttonBuy]"));
        // A `[dialog_label]` entry here would mean the loading dialog is still on screen after the
        // cart has appeared.
        assertFalse(shown.get(6), shown.get(6).contains("[dialog_label]"));
    }
}
