/*
 * Wraps one city from the back end's city list as a row of the picker and fills the row's binding
 * with that city.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegyapp.R;

/** A city of the city picker (layout city_list_item). */
public class CityItem extends BindingItem<CityItem, CityListItemBinding> {
    private final ProductCityItem city;

    public CityItem(ProductCityItem city) {
        this.city = city;
    }

    public ProductCityItem getCity() {
        return city;
    }

    /**
     * Replaces the layout-based type with its own id, so the adapter keys this row by that id and
     * not by the layout.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_city_list_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.city_list_item;
    }

    @Override
    protected void bind(CityListItemBinding binding) {
        // setCity also writes the city's name into the row's text view straight away.
        binding.setCity(city);
    }
}
