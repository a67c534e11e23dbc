package hu.garvolio.mobiljegy.ui.ticket;

import static app.core.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.NotificationRepository;
import app.core.StubBackend;
import app.core.SubwayLine;
import app.core.SubwayLineItem;
import app.core.UserPrefsStore;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLinesViewModel;
import hu.garvolio.mobiljegyapp.R;

/** Favourite metro stations: the ticket owner's lines and the kept favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteStationsTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void theOwnersLinesAreListedAndTheFavouriteStationsKept() throws Exception {
        TicketBackend tickets = new TicketBackend(backend);
        ProductDetailItem ticket = tickets.buy("BKV_SINGLE");
        FavoriteSubwayLinesViewModel metro = new FavoriteSubwayLinesViewModel(backend.preferences, tickets.tickets, new NotificationRepository(backend.api));
        metro.setProduct(ticket);

        metro.refresh();
        waitFor(() -> metro.getSubwayLines().getValue() != null);
        List<SubwayLine> lines = metro.getSubwayLines().getValue();
        // The owner's (BKV's) lines, not the suburban railway's.
        assertEquals(2, lines.size());
        assertEquals("M2", lines.get(0).getName());
        assertEquals("M3", lines.get(1).getName());
        // A line's row shows its name through the row's binding.
        SubwayLineItem row = new SubwayLineItem(lines.get(0));
        View rowView = LayoutInflater.from(backend.app).inflate(row.getLayoutRes(), null);
        row.getViewHolder(rowView).bindView(row, Collections.emptyList());
        assertEquals("M2", ((TextView) rowView.findViewById(R.id.lineName)).getText().toString());
        metro.selectLine(lines.get(0).getId());
        assertEquals(4, metro.getSubwayLineLiveData().getValue().getStations().size());

        metro.addFavorite(metro.getStations().get("M2-3"));
        metro.addFavorite(metro.getStations().get("M2-1"));
        metro.removeFavorite("M2-1");
        metro.saveFavorites();
        Map<String, String> kept = new UserPrefsStore(backend.app).getFavoriteSubwayStations();
        assertEquals(Map.of("M2-3", "Deák Ferenc tér"), kept);
        assertTrue(metro.isFavorite("M2-3"));
        assertFalse(metro.isFavorite("M2-1"));
    }
}
