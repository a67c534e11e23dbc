/*
 * Maps layout resources to generated data-binding classes. A static SparseIntArray turns each of
 * the 22 R.layout ids into a small local code. getDataBinder switches on that code, checks the
 * root view's tag against the one tag string that layout must carry, and constructs the matching
 * binding. InnerLayoutIdLookup holds the reverse table from those same tag strings back to
 * R.layout ids, and getLayoutId reads from it. To add a layout, add it to both tables and to the
 * switch.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes run from 1 to 22 and stay above zero because SparseIntArray.get returns 0 for a
     * missing key. That makes 0 mean the layout is not handled here.
     */
    private static final int LAYOUT_CITYLISTITEM = 1;
    private static final int LAYOUT_DIALOGPURCHASECONFIRM = 2;
    private static final int LAYOUT_FAVORITESUBWAYSTATIONLISTITEMVIEW = 3;
    private static final int LAYOUT_FRAGMENTCART = 4;
    private static final int LAYOUT_FRAGMENTCITY = 5;
    private static final int LAYOUT_FRAGMENTCITYLIST = 6;
    private static final int LAYOUT_FRAGMENTIDSETUP = 7;
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 8;
    private static final int LAYOUT_FRAGMENTPRODUCTLIST = 9;
    private static final int LAYOUT_FRAGMENTPURCHASECONFIRM = 10;
    private static final int LAYOUT_FRAGMENTPURCHASEDTICKETDETAIL = 11;
    private static final int LAYOUT_FRAGMENTSUCCESSFULPURCHASE = 12;
    private static final int LAYOUT_FRAGMENTTRANSPORTLINESTATIONSLIST = 13;
    private static final int LAYOUT_FRAGMENTTRANSPORTROUTESETTINGS = 14;
    private static final int LAYOUT_LASTPURCHASELISTITEM = 15;
    private static final int LAYOUT_PRODUCTLISTITEM = 16;
    private static final int LAYOUT_PRODUCTLISTSEPARATORTEXTITEM = 17;
    private static final int LAYOUT_SUBWAYLINELISTITEMVIEW = 18;
    private static final int LAYOUT_SUBWAYLINESTATIONLISTITEMVIEW = 19;
    private static final int LAYOUT_TAGLISTITEM = 20;
    private static final int LAYOUT_TRANSPORTLINELISTITEMVIEW = 21;
    private static final int LAYOUT_TRANSPORTLINESTATIONLISTITEMVIEW = 22;

    public static final SparseIntArray layoutIdSparse = new SparseIntArray(22);

    static {
        // Each layout gets one code, and the same codes label the switch cases in getDataBinder. A
        // layout put here without a matching case would pass the lookup, miss every case and fall
        // through to return null.
        layoutIdSparse.put(R.layout.city_list_item, LAYOUT_CITYLISTITEM);
        layoutIdSparse.put(R.layout.dialog_purchase_confirm, LAYOUT_DIALOGPURCHASECONFIRM);
        layoutIdSparse.put(R.layout.favorite_subway_station_list_item_view, LAYOUT_FAVORITESUBWAYSTATIONLISTITEMVIEW);
        layoutIdSparse.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
        layoutIdSparse.put(R.layout.fragment_city, LAYOUT_FRAGMENTCITY);
        layoutIdSparse.put(R.layout.fragment_city_list, LAYOUT_FRAGMENTCITYLIST);
        layoutIdSparse.put(R.layout.fragment_id_setup, LAYOUT_FRAGMENTIDSETUP);
        layoutIdSparse.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
        layoutIdSparse.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
        layoutIdSparse.put(R.layout.fragment_purchase_confirm, LAYOUT_FRAGMENTPURCHASECONFIRM);
        layoutIdSparse.put(R.layout.fragment_purchased_ticket_detail, LAYOUT_FRAGMENTPURCHASEDTICKETDETAIL);
        layoutIdSparse.put(R.layout.fragment_successful_purchase, LAYOUT_FRAGMENTSUCCESSFULPURCHASE);
        layoutIdSparse.put(R.layout.fragment_transport_line_stations_list, LAYOUT_FRAGMENTTRANSPORTLINESTATIONSLIST);
        layoutIdSparse.put(R.layout.fragment_transport_route_settings, LAYOUT_FRAGMENTTRANSPORTROUTESETTINGS);
        layoutIdSparse.put(R.layout.last_purchase_list_item, LAYOUT_LASTPURCHASELISTITEM);
        layoutIdSparse.put(R.layout.product_list_item, LAYOUT_PRODUCTLISTITEM);
        layoutIdSparse.put(R.layout.product_list_separator_text_item, LAYOUT_PRODUCTLISTSEPARATORTEXTITEM);
        layoutIdSparse.put(R.layout.subway_line_list_item_view, LAYOUT_SUBWAYLINELISTITEMVIEW);
        layoutIdSparse.put(R.layout.subway_line_station_list_item_view, LAYOUT_SUBWAYLINESTATIONLISTITEMVIEW);
        layoutIdSparse.put(R.layout.tag_list_item, LAYOUT_TAGLISTITEM);
        layoutIdSparse.put(R.layout.transport_line_list_item_view, LAYOUT_TRANSPORTLINELISTITEMVIEW);
        layoutIdSparse.put(R.layout.transport_line_station_list_item_view, LAYOUT_TRANSPORTLINESTATIONLISTITEMVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout gives 0 here and goes straight to the final return null. The tag
        // checks below run only for layouts in the table.
        int localizedLayoutId = layoutIdSparse.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag is a hard error, not an unhandled case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag layout/<name>_0 for its own layout and otherwise
            // throws IllegalArgumentException quoting the tag it received. For example,
            // R.layout.city_list_item maps to code 1, and a view tagged layout/city_list_item_0
            // yields a CityListItemBinding, while any other tag throws.
            switch(localizedLayoutId) {
                case  LAYOUT_CITYLISTITEM: {
                    // equals is called on the literal, so a tag that is not a String never
                    // matches, because String.equals returns false for other types.
                    if ("layout/city_list_item_0".equals(tag)) {
                        return new CityListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for city_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPURCHASECONFIRM: {
                    if ("layout/dialog_purchase_confirm_0".equals(tag)) {
                        return new DialogPurchaseConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_purchase_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESUBWAYSTATIONLISTITEMVIEW: {
                    if ("layout/favorite_subway_station_list_item_view_0".equals(tag)) {
                        return new FavoriteSubwayStationListItemViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_subway_station_list_item_view is invalid. Received: " + tag);
                }
                // The fragment_cart layout is bound to ProductPurchaseBinding, so the binding
                // class name does not follow the layout name here.
                case  LAYOUT_FRAGMENTCART: {
                    if ("layout/fragment_cart_0".equals(tag)) {
                        return new ProductPurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCITY: {
                    if ("layout/fragment_city_0".equals(tag)) {
                        return new FragmentCityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_city is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCITYLIST: {
                    if ("layout/fragment_city_list_0".equals(tag)) {
                        return new FragmentCityListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_city_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIDSETUP: {
                    if ("layout/fragment_id_setup_0".equals(tag)) {
                        return new FragmentIdSetupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_id_setup is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATION: {
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new FragmentNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTLIST: {
                    if ("layout/fragment_product_list_0".equals(tag)) {
                        return new FragmentProductListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPURCHASECONFIRM: {
                    if ("layout/fragment_purchase_confirm_0".equals(tag)) {
                        return new FragmentPurchaseConfirmBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_purchase_confirm is invalid. Received: " + tag);
                }
                // In the same way, fragment_purchased_ticket_detail is bound to
                // TicketDetailBinding.
                case  LAYOUT_FRAGMENTPURCHASEDTICKETDETAIL: {
                    if ("layout/fragment_purchased_ticket_detail_0".equals(tag)) {
                        return new TicketDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_purchased_ticket_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUCCESSFULPURCHASE: {
                    if ("layout/fragment_successful_purchase_0".equals(tag)) {
                        return new FragmentSuccessfulPurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_successful_purchase is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSPORTLINESTATIONSLIST: {
                    if ("layout/fragment_transport_line_stations_list_0".equals(tag)) {
                        return new FragmentTransportLineStationsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transport_line_stations_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSPORTROUTESETTINGS: {
                    if ("layout/fragment_transport_route_settings_0".equals(tag)) {
                        return new FragmentTransportRouteSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transport_route_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_LASTPURCHASELISTITEM: {
                    if ("layout/last_purchase_list_item_0".equals(tag)) {
                        return new LastPurchaseListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for last_purchase_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PRODUCTLISTITEM: {
                    if ("layout/product_list_item_0".equals(tag)) {
                        return new ProductListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PRODUCTLISTSEPARATORTEXTITEM: {
                    if ("layout/product_list_separator_text_item_0".equals(tag)) {
                        return new ProductListSeparatorTextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_list_separator_text_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SUBWAYLINELISTITEMVIEW: {
                    if ("layout/subway_line_list_item_view_0".equals(tag)) {
                        return new SubwayLineListItemViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subway_line_list_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SUBWAYLINESTATIONLISTITEMVIEW: {
                    if ("layout/subway_line_station_list_item_view_0".equals(tag)) {
                        return new SubwayLineStationListItemViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subway_line_station_list_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TAGLISTITEM: {
                    if ("layout/tag_list_item_0".equals(tag)) {
                        return new TagListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tag_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSPORTLINELISTITEMVIEW: {
                    if ("layout/transport_line_list_item_view_0".equals(tag)) {
                        return new TransportLineListItemViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transport_line_list_item_view is invalid. Received: " + tag);
                }
                // Code 22 is the highest. A new layout would take 23 and would need its own case,
                // a sparse-array entry and an sKeys entry.
                case  LAYOUT_TRANSPORTLINESTATIONLISTITEMVIEW: {
                    if ("layout/transport_line_station_list_item_view_0".equals(tag)) {
                        return new TransportLineStationListItemViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transport_line_station_list_item_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layouts that are not in layoutIdSparse. A null result tells the caller that
        // this mapper has no binding for the layout.
        return null;
    }

    /**
     * Overload for layouts that are inflated into several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is always present
        // below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdSparse.get(layoutId);
        // For a known layout the first view must still carry a tag, or a RuntimeException is
        // thrown. No layout here is bound from several roots, so after that check the result is
        // null.
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null check, so an unknown tag cannot cause a
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Resolves a binding-resource id to its name through the generated BR.NAMES table.
        return hu.garvolio.mobiljegyapp.BR.NAMES.get(id);
    }

    /**
     * The tag table lives in a nested class, so it is built the first time getLayoutId touches
     * sKeys rather than when the outer class loads.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings that getDataBinder accepts, and the map is sized for
         * the 22 entries below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            // Each tag maps back to the R.layout id that layoutIdSparse maps forward. The two
            // tables stay each other's inverse only if they are edited together.
            sKeys.put("layout/city_list_item_0", R.layout.city_list_item);
            sKeys.put("layout/dialog_purchase_confirm_0", R.layout.dialog_purchase_confirm);
            sKeys.put("layout/favorite_subway_station_list_item_view_0", R.layout.favorite_subway_station_list_item_view);
            sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
            sKeys.put("layout/fragment_city_0", R.layout.fragment_city);
            sKeys.put("layout/fragment_city_list_0", R.layout.fragment_city_list);
            sKeys.put("layout/fragment_id_setup_0", R.layout.fragment_id_setup);
            sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
            sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
            sKeys.put("layout/fragment_purchase_confirm_0", R.layout.fragment_purchase_confirm);
            sKeys.put("layout/fragment_purchased_ticket_detail_0", R.layout.fragment_purchased_ticket_detail);
            sKeys.put("layout/fragment_successful_purchase_0", R.layout.fragment_successful_purchase);
            sKeys.put("layout/fragment_transport_line_stations_list_0", R.layout.fragment_transport_line_stations_list);
            sKeys.put("layout/fragment_transport_route_settings_0", R.layout.fragment_transport_route_settings);
            sKeys.put("layout/last_purchase_list_item_0", R.layout.last_purchase_list_item);
            sKeys.put("layout/product_list_item_0", R.layout.product_list_item);
            sKeys.put("layout/product_list_separator_text_item_0", R.layout.product_list_separator_text_item);
            sKeys.put("layout/subway_line_list_item_view_0", R.layout.subway_line_list_item_view);
            sKeys.put("layout/subway_line_station_list_item_view_0", R.layout.subway_line_station_list_item_view);
            sKeys.put("layout/tag_list_item_0", R.layout.tag_list_item);
            sKeys.put("layout/transport_line_list_item_view_0", R.layout.transport_line_list_item_view);
            sKeys.put("layout/transport_line_station_list_item_view_0", R.layout.transport_line_station_list_item_view);
        }
    }
}
