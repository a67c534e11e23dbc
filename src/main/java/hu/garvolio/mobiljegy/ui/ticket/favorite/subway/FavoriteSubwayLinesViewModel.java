package hu.garvolio.mobiljegy.ui.ticket.favorite.subway;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.AppContextHolder;
import app.core.BaseViewModel;
import app.core.NotificationRepository;
import app.core.PreferencesProvider;
import app.core.Resource;
import app.core.ResourceStatus;
import app.core.ScannedItem;
import app.core.Station;
import app.core.SubwayLine;
import app.core.TicketRepository;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.transport.common.request.PaginationParams;
import hu.garvolio.mobiljegy.network.model.transport.common.request.Query;
import hu.garvolio.mobiljegy.network.model.transport.common.request.QueryParams;
import hu.garvolio.mobiljegy.network.model.transport.request.line.TransportLineQueryRequest;
import hu.garvolio.mobiljegy.network.model.transport.response.TransportLineListItem;
import hu.garvolio.mobiljegy.network.model.transport.response.TransportLinesQueryResponse;
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationListItem;
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationsResponse;
import hu.garvolio.mobiljegy.network.model.validation.ValidationResult;
import hu.garvolio.mobiljegyapp.R;

/**
 * The favourite metro stations of a ticket's owner: its metro lines and their stations, the
 * stations the user keeps as favourites, and validating the ticket at one of them.
 */
public class FavoriteSubwayLinesViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final TicketRepository tickets;
    private final NotificationRepository transport;

    private final MutableLiveData<Map<String, String>> favoriteStations = new MutableLiveData<>();
    private final MutableLiveData<List<SubwayLine>> subwayLines = new MutableLiveData<>();
    private final MutableLiveData<SubwayLine> subwayLineLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> currentTime = new MutableLiveData<>();
    private final Map<String, Station> stations = new LinkedHashMap<>();
    private final Map<String, List<String>> stationLines = new HashMap<>();
    private final Map<String, double[]> places = new HashMap<>();
    private ProductDetailItem selectedProduct;
    private Bitmap ownerLogo;

    public FavoriteSubwayLinesViewModel(PreferencesProvider preferences, TicketRepository tickets, NotificationRepository transport) {
        this.preferences = preferences;
        this.tickets = tickets;
        this.transport = transport;
    }

    public void setProduct(ProductDetailItem product) {
        selectedProduct = product;
    }

    public ProductDetailItem getSelectedProduct() {
        return selectedProduct;
    }

    public void setOwnerLogo(Bitmap logo) {
        ownerLogo = logo;
    }

    public Bitmap getOwnerLogo() {
        return ownerLogo;
    }

    /** Shows the saved favourites and loads the ticket owner's lines with their stations. */
    public void refresh() {
        favoriteStations.setValue(new LinkedHashMap<>(preferences.getFavoriteSubwayStations()));
        QueryParams params = new QueryParams();
        params.setStatus("ACTIVE");
        PaginationParams paging = new PaginationParams();
        paging.setPage("1");
        paging.setRows("20");
        Query query = new Query();
        query.setQueryParams(params);
        query.setPaginationParams(paging);
        TransportLineQueryRequest request = new TransportLineQueryRequest();
        request.setQuery(query);
        once(transport.queryTransportLines(request), this::loadStations);
    }

    private void loadStations(TransportLinesQueryResponse response) {
        // Without an answer, the lines on show stay.
        if (response == null) return;
        List<TransportLineListItem> owned = new ArrayList<>();
        for (TransportLineListItem line : response.getResponse().getTable().getTransportLineList()) {
            if (selectedProduct == null || line.getProviderId().equals(selectedProduct.getOwnerId())) owned.add(line);
        }
        List<SubwayLine> lines = new ArrayList<>();
        int[] answered = {0};
        if (owned.isEmpty()) subwayLines.setValue(lines);
        for (TransportLineListItem line : owned) {
            once(transport.getLineStations(line.getTransportLineId()), answer -> {
                answered[0]++;
                List<Station> lineStations = new ArrayList<>();
                // A line whose stations could not be had is left out, and the others are listed.
                for (TransportLineStationListItem item : answer == null ? Collections.<TransportLineStationListItem>emptyList()
                        : answer.getTransportLineStationList().getTransportLineStationList()) {
                    double[] place = place(item.getTransportStationId());
                    Station station = new Station(item.getTransportStationId(), item.getName(), place[0], place[1]);
                    lineStations.add(station);
                    stations.put(station.getId(), station);
                    List<String> names = stationLines.get(station.getId());
                    if (names == null) stationLines.put(station.getId(), names = new ArrayList<>());
                    if (!names.contains(line.getName())) names.add(line.getName());
                }
                if (answer != null) lines.add(new SubwayLine(line.getTransportLineId(), line.getName(), lineStations));
                if (answered[0] == owned.size()) {
                    lines.sort((a, b) -> String.valueOf(a.getName()).compareTo(String.valueOf(b.getName())));
                    subwayLines.setValue(lines);
                }
            });
        }
    }

    /**
     * The station's latitude and longitude from the app's res/raw/metro_stations (a line a station:
     * "id;latitude;longitude"; the back end's station list has no places); 0/0 for one not listed.
     */
    private double[] place(String stationId) {
        if (places.isEmpty()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    AppContextHolder.context.getResources().openRawResource(R.raw.metro_stations), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] fields = line.split(";");
                    if (fields.length == 3) places.put(fields[0], new double[] {Double.parseDouble(fields[1]), Double.parseDouble(fields[2])});
                }
            } catch (IOException e) {
                places.clear();
            }
        }
        double[] place = places.get(stationId);
        return place != null ? place : new double[2];
    }

    /** Hands on the call's data once it has answered: null when it failed. */
    private static <T> void once(LiveData<Resource<T>> call, Observer<T> onData) {
        call.observeForever(new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                if (resource.getStatus() == ResourceStatus.LOADING || resource.getStatus() == ResourceStatus.INIT) return;
                call.removeObserver(this);
                onData.onChanged(resource.getStatus() == ResourceStatus.SUCCESS ? resource.getData() : null);
            }
        });
    }

    public LiveData<Map<String, String>> getFavoriteStations() {
        return favoriteStations;
    }

    public LiveData<List<SubwayLine>> getSubwayLines() {
        return subwayLines;
    }

    public LiveData<SubwayLine> getSubwayLineLiveData() {
        return subwayLineLiveData;
    }

    public Map<String, Station> getStations() {
        return stations;
    }

    public Map<String, List<String>> getStationLines() {
        return stationLines;
    }

    public void selectLine(String lineId) {
        for (SubwayLine line : subwayLines.getValue() == null ? new ArrayList<SubwayLine>() : subwayLines.getValue()) {
            if (line.getId().equals(lineId)) subwayLineLiveData.setValue(line);
        }
    }

    public boolean isFavorite(String stationId) {
        Map<String, String> favorites = favoriteStations.getValue();
        return favorites != null && favorites.containsKey(stationId);
    }

    /** Keeps the station among the favourites (saved at once). */
    public void addFavorite(Station station) {
        Map<String, String> favorites = favorites();
        favorites.put(station.getId(), station.getName());
        favoriteStations.setValue(favorites);
        saveFavorites();
    }

    /**
     * Drops the station from the favourites; saveFavorites keeps the change. The screens take the
     * row out themselves, so the list on show is not sent again.
     */
    public void removeFavorite(String stationId) {
        if (favoriteStations.getValue() != null) favoriteStations.getValue().remove(stationId);
    }

    public void saveFavorites() {
        preferences.setFavoriteSubwayStations(favorites());
    }

    private Map<String, String> favorites() {
        return favoriteStations.getValue() == null ? new LinkedHashMap<>() : new LinkedHashMap<>(favoriteStations.getValue());
    }

    /** Validates the ticket at the station: the station id is the entry point's code. */
    public LiveData<Resource<ValidationResult>> validateTicket(String purchaseId, String stationId, String tokenId) {
        return tickets.validateTicket(purchaseId, stationId, tokenId);
    }

    /** Validation hands out a new token: it replaces the one kept for the purchase. */
    public void updateToken(String purchaseId, String tokenId) {
        preferences.saveTokenId(purchaseId, tokenId);
    }

    public boolean isNotificationEnabled() {
        return preferences.isLocalNotificationEnabled();
    }

    /** The device clock, read anew on each call. */
    public LiveData<Long> getCurrentTime() {
        currentTime.setValue(System.currentTimeMillis());
        return currentTime;
    }

    public List<ScannedItem> getScannedItems() {
        return preferences.getLastScannedItems();
    }

    public void updateScannedItems(List<ScannedItem> items) {
        preferences.setLastScannedItems(items);
    }
}
