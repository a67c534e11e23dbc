/*
 * Passes both transport queries straight to the SessionStore it was built with and returns that
 * call's LiveData unchanged, adding no caching, mapping or error handling.
 */
package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.transport.request.line.TransportLineQueryRequest;
import hu.garvolio.mobiljegy.network.model.transport.response.TransportLinesQueryResponse;
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationsResponse;

/** Transport lines and their stations from the back end (routes for distance-based tickets). */
public class NotificationRepository {

    /**
     * The only dependency; each method delegates to it.
     */
    private final SessionStore api;

    public NotificationRepository(SessionStore api) {
        this.api = api;
    }

    public LiveData<Resource<TransportLinesQueryResponse>> queryTransportLines(TransportLineQueryRequest request) {
        return api.queryTransportLines(request);
    }

    public LiveData<Resource<TransportLineStationsResponse>> getLineStations(String transportLineId) {
        return api.getLineStations(transportLineId);
    }
}
