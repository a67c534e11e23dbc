package hu.garvolio.mobiljegy.ui.ticket;

import static app.core.StubBackend.waitFor;
import static app.core.StubBackend.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.LocationClient;
import app.core.NotificationRepository;
import app.core.Resource;
import app.core.StubBackend;
import app.core.SubwayLine;
import app.core.SubwayLineItem;
import app.core.SubwayStationItem;
import app.core.UserPrefsStore;
import hu.garvolio.mobiljegy.network.model.product.IdentifierItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductsItem;
import hu.garvolio.mobiljegy.network.model.product.RequiredIdentifiers;
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationsResponse;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLinesViewModel;
import hu.garvolio.mobiljegyapp.R;

/** Favourite metro stations: the ticket owner's lines, the kept favourites, and the stations nearest the user. */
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

        // A line whose stations cannot be had is left out, and the other is listed.
        FavoriteSubwayLinesViewModel offline = new FavoriteSubwayLinesViewModel(backend.preferences, tickets.tickets, new NotificationRepository(backend.api) {
            @Override
            public LiveData<Resource<TransportLineStationsResponse>> getLineStations(String transportLineId) {
                if (!transportLineId.equals(lines.get(1).getId())) return super.getLineStations(transportLineId);
                return new MutableLiveData<>(Resource.network(new IOException("No connection")));
            }
        });
        offline.setProduct(ticket);
        offline.refresh();
        waitFor(() -> offline.getSubwayLines().getValue() != null);
        assertEquals(1, offline.getSubwayLines().getValue().size());
        assertEquals("M2", offline.getSubwayLines().getValue().get(0).getName());
    }

    @Test
    public void aPassBoughtFromTheBalanceOpensTheMetroStationsNearestTheUserFirst() {
        backend.preferences.setFavoriteSubwayStations(Map.of("M2-3", "Deák Ferenc tér", "M3-2", "Újpest-Központ"));
        // The user stands at Örs vezér tere.
        LocationClient.setPosition(47.5036, 19.1360);
        ActivityController<MainActivity> screen = openMetroStations();
        waitFor(() -> "Örs vezér tere".equals(nearest(screen.get())));
        // Below the two favourites, every nearby station's and line's row is there to scroll to.
        for (int list : new int[] {R.id.locationSubwayStationsRecyclerView, R.id.subwayLinesRecyclerView}) {
            RecyclerView rows = screen.get().findViewById(list);
            assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        }

        // At Déli pályaudvar, the screen shown again lists that station first.
        LocationClient.setPosition(47.5003, 19.0245);
        screen.pause().stop().restart().start().resume();
        waitFor(() -> "Déli pályaudvar".equals(nearest(screen.get())));
    }

    @Test
    public void withNoPlaceKnownTheScreenTakesOneFixAndNoneWhileStopped() {
        LocationClient.forgetPosition();
        ActivityController<MainActivity> screen = openMetroStations();
        waitForScreen(screen.get(), R.id.favoriteSubwayLinesFragment);
        assertNull(nearest(screen.get()));
        LocationClient.setPosition(47.5036, 19.1360);
        waitFor(() -> "Örs vezér tere".equals(nearest(screen.get())));
        // One fix was asked for, so a later place does not move the list.
        LocationClient.setPosition(47.5003, 19.0245);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Örs vezér tere", nearest(screen.get()));

        // Shown again with no place known, the screen asks anew; stopped, it takes no fix.
        LocationClient.forgetPosition();
        screen.pause().stop().restart().start().resume().pause().stop();
        LocationClient.setPosition(47.5003, 19.0245);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Örs vezér tere", nearest(screen.get()));
        screen.restart().start().resume();
        waitFor(() -> "Déli pályaudvar".equals(nearest(screen.get())));
    }

    /** Buys a Havi bérlet from the balance and opens its metro stations from its card, with the location allowed. */
    private ActivityController<MainActivity> openMetroStations() {
        TicketBackend tickets = new TicketBackend(backend);
        ProductsItem pass = TicketBackend.product("BKV_MONTH");
        IdentifierItem id = new IdentifierItem();
        id.setIdentifierId("ID_CARD");
        id.setIdentifierValue("AB123456");
        pass.setRequiredIdentifiers(new RequiredIdentifiers());
        pass.getRequiredIdentifiers().setIdentifier(List.of(id));
        tickets.buy(backend.api, pass, "test");
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView cards = screen.get().findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        // The card shows its metro stations button once the product's facade has come.
        waitFor(() -> {
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 1920);
            return cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favoriteSubwayButton).isShown();
        });

        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favoriteSubwayButton).performClick();
        return screen;
    }

    /** The first of the stations near the user that the favourites screen lists, or null. */
    private static String nearest(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.locationSubwayStationsRecyclerView);
        if (list == null || list.getAdapter().getItemCount() == 0) return null;
        return ((SubwayStationItem) ((FastAdapter<?>) list.getAdapter()).getItem(0)).getStation().getName();
    }
}
