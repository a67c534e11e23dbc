/*
 * Inflates the purchased ticket detail layout through data binding, sets a ticket parsed from JSON
 * and checks the text the generated binding writes into three of its views.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.BalanceFormatter;
import app.core.TicketDetailBinding;
import app.core.TicketDetailBindingBase;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegyapp.R;

/** The ticket detail layout binds the ticket's name, purchase id and price into its views. */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailBindingTest {

    @Test
    public void theTicketFillsTheBoundViews() {
        // The inflater is themed with AppTheme so the layout's theme attributes resolve outside an
        // activity.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        TicketDetailBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_ticket_detail, null, false);
        // Gson fills only purchaseId, productName, costInfo and purchaseDate; every other field
        // keeps its default.
        ProductDetailItem ticket = new com.google.gson.Gson().fromJson(
                "{\"purchaseId\":\"P7\",\"productName\":\"Vonaljegy\",\"costInfo\":450,\"purchaseDate\":0}", ProductDetailItem.class);

        binding.setProductDetailItem(ticket);
        // executePendingBindings applies the bindings at once; otherwise the views could still
        // hold their layout text when they are read.
        binding.executePendingBindings();

        // nameView receives the purchase id, and the generated mboundView4 receives the product
        // name.
        assertEquals("P7", binding.nameView.getText().toString());
        assertEquals("Vonaljegy", binding.mboundView4.getText().toString());
        // The price is expected as BalanceFormatter's text for 450, a space, then the currency
        // label from the resources.
        assertEquals(BalanceFormatter.format(450) + " " + inflater.getContext().getString(R.string.lbl_currency),
                ((TicketDetailBinding) binding).mboundView3.getText().toString());
    }
}
