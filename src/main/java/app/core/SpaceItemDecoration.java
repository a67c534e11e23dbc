package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A space of the given dimension after each item except the last, beginning with the given offset. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;
    private final int space;

    public SpaceItemDecoration(Context context, int offset, int spaceRes) {
        this.offset = offset;
        this.space = context.getResources().getDimensionPixelSize(spaceRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? offset : 0;
        outRect.right = position == state.getItemCount() - 1 ? 0 : space;
    }
}
