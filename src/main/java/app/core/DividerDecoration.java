package app.core;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

import hu.garvolio.mobiljegyapp.R;

/** A thin line between list rows (the dimension is the rows' margin, drawn by the line itself). */
public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation, int marginRes) {
        super(context, orientation);
        setDrawable(context.getResources().getDrawable(R.drawable.line_divider));
    }
}
