/*
 * Holds the city of one city row and puts that city's name into the row's text view.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;

/** Binding of city_list_item: the city's name (written by hand). */
public class CityListItemBinding extends PlainBinding {
    public ProductCityItem city;

    public CityListItemBinding(DataBindingComponent component, View root) {
        // The count 2 is passed to PlainBinding. setCity reads views[1], so that slot must hold a
        // TextView.
        super(component, root, 2);
    }

    /**
     * The city must not be null, because its name is read at once.
     */
    public void setCity(ProductCityItem city) {
        this.city = city;
        ((TextView) views[1]).setText(city.getCityName());
    }
}
