/*
 * Builds a fresh request body for a city query. The query is filtered to one fix type and ordered
 * by city name in ascending order. Each call creates new objects, so callers can change the result
 * without affecting later calls.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.city.CityRequest;
import hu.garvolio.mobiljegy.network.model.city.FixTypeList;
import hu.garvolio.mobiljegy.network.model.city.QueryOrdersItem;
import hu.garvolio.mobiljegy.network.model.city.QueryParams;
import hu.garvolio.mobiljegy.network.model.city.Request;

import java.util.ArrayList;
import java.util.List;

public class CityRequestFactory {

    /**
     * This field is static and not final, so reassigning it changes the filter in every later
     * request.
     */
    public static String PUBLIC_TRANSPORT_MODE = "PUBLIC_TRANSPORT";

    public static CityRequest buildCityRequest() {
        CityRequest postBody = new CityRequest();
        Request request = new Request();
        QueryParams queryParams = new QueryParams();
        FixTypeList fixTypeList = new FixTypeList();

        List<String> fixTypeValues = new ArrayList<>();
        fixTypeValues.add(PUBLIC_TRANSPORT_MODE);
        fixTypeList.setFixType(fixTypeValues);

        queryParams.setFixTypeList(fixTypeList);
        request.setQueryParams(queryParams);

        List<QueryOrdersItem> queryOrders = new ArrayList<>();
        // The sort field and direction are passed as plain strings.
        queryOrders.add(new QueryOrdersItem("CITY_NAME", "ASC"));
        request.setQueryOrders(queryOrders);
        postBody.setRequest(request);

        return postBody;
    }
}
