package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of subway_line_list_item_view (written by hand here; the data-binding compiler generates it): its views. */
public class SubwayLineListItemViewBinding extends PlainBinding {

    public final TextView lineName;

    public SubwayLineListItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        lineName = (TextView) views[1];
    }
}
