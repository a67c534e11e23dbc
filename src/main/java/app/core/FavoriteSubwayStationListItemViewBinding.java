package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.garvolio.mobiljegyapp.R;

/** The binding of favorite_subway_station_list_item_view (written by hand here; the data-binding compiler generates it): its views. */
public class FavoriteSubwayStationListItemViewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stationsName, 1);
        sViewsWithIds.put(R.id.stationListLineName, 2);
        sViewsWithIds.put(R.id.itemDeleteButton, 3);
    }

    public final TextView stationName;
    public final TextView stationLines;
    public final ImageView itemDeleteButton;

    public FavoriteSubwayStationListItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FavoriteSubwayStationListItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        stationName = (TextView) views[1];
        stationLines = (TextView) views[2];
        itemDeleteButton = (ImageView) views[3];
        ((View) views[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
