/*
 * Registers exactly one delegate mapper in the constructor: app.core.DataBinderMapperImpl when
 * that class can be loaded and instantiated by reflection, otherwise ByTagMapper. ByTagMapper
 * reads the static BINDINGS table. That table is filled once at class initialization, so it is
 * complete before any instance exists. Both its getDataBinder and getLayoutId cut the layout name
 * out of a "layout/name_N" tag and check it against the table. They then reach the binding class
 * or the R.layout field by reflection.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The mapper DataBindingUtil loads by this name (written by hand here; the data-binding compiler
 * generates it). It hands on to the app's mapper, app.core.DataBinderMapperImpl, once that class is
 * in the build; until then it builds the binding classes that exist, found from the root view's
 * "layout/name_0" tag.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Any ReflectiveOperationException, such as the class being absent or not instantiable,
     * selects the tag-based fallback instead.
     */
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("app.core.DataBinderMapperImpl").newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new ByTagMapper());
        }
    }

    /** The app's layouts and their binding classes (the table of app.core.DataBinderMapperImpl). */
    static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        String[][] table = {
                {"city_list_item", "CityListItemBinding"}, {"dialog_purchase_confirm", "DialogPurchaseConfirmBinding"},
                {"favorite_subway_station_list_item_view", "FavoriteSubwayStationListItemViewBinding"},
                {"fragment_cart", "ProductPurchaseBinding"}, {"fragment_city", "FragmentCityBinding"},
                {"fragment_city_list", "FragmentCityListBinding"}, {"fragment_id_setup", "FragmentIdSetupBinding"},
                {"fragment_notification", "FragmentNotificationBinding"}, {"fragment_product_list", "FragmentProductListBinding"},
                {"fragment_purchase_confirm", "FragmentPurchaseConfirmBinding"}, {"fragment_purchased_ticket_detail", "TicketDetailBinding"},
                {"fragment_successful_purchase", "FragmentSuccessfulPurchaseBinding"},
                {"fragment_transport_line_stations_list", "FragmentTransportLineStationsListBinding"},
                {"fragment_transport_route_settings", "FragmentTransportRouteSettingsBinding"},
                {"last_purchase_list_item", "LastPurchaseListItemBinding"}, {"product_list_item", "ProductListItemBinding"},
                {"product_list_separator_text_item", "ProductListSeparatorTextItemBinding"},
                {"subway_line_list_item_view", "SubwayLineListItemViewBinding"},
                {"subway_line_station_list_item_view", "SubwayLineStationListItemViewBinding"}, {"tag_list_item", "TagListItemBinding"},
                {"transport_line_list_item_view", "TransportLineListItemViewBinding"},
                {"transport_line_station_list_item_view", "TransportLineStationListItemViewBinding"}};
        // Keys are layout names and values are fully qualified class names; for example,
        // fragment_cart becomes app.core.ProductPurchaseBinding.
        for (String[] row : table) BINDINGS.put(row[0], "app.core." + row[1]);
    }

    static class ByTagMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            // Only String tags that begin with "layout/" are handled; any other view gets null.
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
            // Skips the 7 characters of "layout/" and drops the last underscore suffix, so
            // "layout/fragment_city_0" gives "fragment_city".
            String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
            String bindingClass = BINDINGS.get(name);
            if (bindingClass == null) return null;
            try {
                // Each binding class is looked up by its public (DataBindingComponent, View)
                // constructor.
                return (ViewDataBinding) Class.forName(bindingClass)
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (ClassNotFoundException e) {
                // A listed binding class that is absent from the build yields null rather than an
                // error; other reflective failures are rethrown unchecked.
                return null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // This mapper never builds bindings spread over several root views.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Returns 0 for a null tag, a tag without the prefix, or a layout name not in
            // BINDINGS.
            if (tag == null || !tag.startsWith("layout/") || !BINDINGS.containsKey(tag.substring(7, tag.lastIndexOf('_')))) return 0;
            try {
                // The R.layout field named after the layout holds its id; the field is static, so
                // getInt takes null.
                return hu.garvolio.mobiljegyapp.R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            } catch (ReflectiveOperationException e) {
                return 0;
            }
        }

        @Override
        public String convertBrIdToString(int id) {
            return hu.garvolio.mobiljegyapp.BR.NAMES.get(id);
        }
    }
}
