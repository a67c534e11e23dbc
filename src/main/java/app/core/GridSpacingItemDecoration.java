/*
 * Spaces the tiles of a grid evenly by giving each tile half the spacing on every side.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the tiles of a grid. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two neighbours sum to the full gap: spacing 16 gives 8 per side; integer division drops
        // a remainder, so 15 gives 7.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
