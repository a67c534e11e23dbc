package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;

/** A city of the city picker (layout city_list_item). */
public class CityItem extends AbstractItem<CityItem, CityItem.ViewHolder> {
    private final ProductCityItem city;

    public CityItem(ProductCityItem city) {
        this.city = city;
    }

    public ProductCityItem getCity() {
        return city;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_city_list_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.city_list_item;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.binding.setCity(city);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CityListItemBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
