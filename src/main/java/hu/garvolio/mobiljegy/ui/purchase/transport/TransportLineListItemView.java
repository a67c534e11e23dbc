package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import app.core.TransportLineItem;
import app.core.TransportLineListItemViewBinding;

/** A line of the line picker (layout transport_line_list_item_view). */
public class TransportLineListItemView extends AbstractItem<TransportLineListItemView, TransportLineListItemView.ViewHolder> {
    public final TransportLineItem line;

    public TransportLineListItemView(TransportLineItem line) {
        this.line = line;
    }

    @Override
    public int getType() {
        return R.layout.transport_line_list_item_view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.transport_line_list_item_view;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.binding.setText(line.label(false), false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TransportLineListItemViewBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
