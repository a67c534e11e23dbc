/*
 * Dialog that lists strings in a RecyclerView under a header and shows an empty-state label when
 * there is nothing to list. Each string becomes a ListItem in an ItemAdapter wrapped by a
 * FastAdapter. Tapping a row hands its value and position to the caller's listener and closes the
 * dialog.
 */
package hu.garvolio.mobiljegy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import app.core.ListItem;

public class NMFRListDialog extends Dialog {
    @BindView(R.id.dialog_header)
    public TextView title;

    @BindView(R.id.dialog_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.dialog_empty)
    public TextView emptyView;

    public FastAdapter<ListItem> adapter;

    public NMFRListDialog(@NonNull Context context, List<String> strings, String title, OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Views are bound after setContentView, because they can only be found once the content
        // exists.
        ButterKnife.bind(this);

        this.title.setText(title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // items is assigned here before the FastAdapter wraps it, so the field is already set when
        // rows are added below.
        items = new ItemAdapter<>();
        adapter = FastAdapter.with(items);
        recyclerView.setAdapter(adapter);

        // A null or empty list adds no rows and shows the empty label instead; for example, three
        // strings give three rows at positions 0 to 2 and hide the label.
        if (strings != null && !strings.isEmpty()) {
            for (String str : strings) {
                items.add(new ListItem(str));
            }
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        setCancelable(true);

        // Returning true marks the click as handled. With no listener the click returns false and
        // the dialog stays open.
        adapter.withOnClickListener((view, v, item, position) -> {
            if (listener != null) {
                final ListItem li = (ListItem) item;
                listener.onItemClick(li.value, position);
                dismiss();
                return true;
            }
            return false;
        });
    }

    public ItemAdapter<ListItem> items;

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }
}
