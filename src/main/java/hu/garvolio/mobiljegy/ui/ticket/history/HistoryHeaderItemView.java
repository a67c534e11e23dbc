/*
 * Defines the day-header row of the ticket history list. It carries one timestamp and, when bound,
 * shows it formatted as year.month.day. Its own view type id and layout keep FastAdapter from
 * reusing header views as ticket rows, and the reverse.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import app.core.DimensionUtils;

public class HistoryHeaderItemView extends AbstractItem<HistoryHeaderItemView, HistoryHeaderItemView.ViewHolder> {
    /**
     * Millisecond timestamp of the ticket that opened this day group, taken from
     * HistoryFragment.getSortDate.
     */
    public Long date;

    public HistoryHeaderItemView(Long date) {
        this.date = date;
    }

    public static Long getDate(HistoryHeaderItemView instance) {
        return instance.date;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getType() {
        return R.id.fastadapter_history_header_view_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.history_header_view;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<HistoryHeaderItemView> {
        @BindView(R.id.header_text)
        public TextView headerText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(HistoryHeaderItemView item, List<Object> payloads) {

            // The pattern "yyyy.MM.dd." shows only the day, which matches the same-day comparison
            // that placed this header.
            final String text = DimensionUtils
                .formatDate("yyyy.MM.dd.", HistoryHeaderItemView.getDate(item));

            headerText.setText(text);
        }

        @Override
        public void unbindView(HistoryHeaderItemView item) {
            // Blanks the text when FastAdapter releases the holder, before it is bound to another
            // header.
            headerText.setText(null);
        }
    }
}
