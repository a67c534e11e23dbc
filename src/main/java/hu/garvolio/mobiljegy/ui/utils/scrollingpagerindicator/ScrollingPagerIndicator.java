/*
 * Draws one small dot per adapter item of an attached RecyclerView, dark for currentPosition and
 * light for the rest, centred across the view's width. The scroll listener moves currentPosition
 * to the first fully visible item, and setCurrentPosition redraws, so the dark dot follows the
 * list. The item count is read again on each draw.
 */
package hu.garvolio.mobiljegy.ui.utils.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A row of dots under a paged list: one per page, the current one dark. */
public class ScrollingPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the spacing unit, 8 dp in pixels: each dot's diameter is one unit, the step between
     * centres is two, and the view is two units high.
     */
    private final float dot = 8 * getResources().getDisplayMetrics().density;
    private RecyclerView recyclerView;
    private int currentPosition;

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                    // Mid-swipe no item may be fully visible; NO_POSITION is then ignored and the
                    // last dot stays dark.
                    if (first != RecyclerView.NO_POSITION) setCurrentPosition(first);
                }
            }
        });
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (dot * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no list attached or no adapter the count is 0, so nothing is drawn.
        int count = recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        // For example, with density 1 and 3 items on a 200 px view, the dots span (3·2−1)·8 = 40
        // px, start is 80, and the centres fall at 84, 100 and 116.
        float start = (getWidth() - (count * 2 - 1) * dot) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPosition ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * 2 * dot + dot / 2, dot, dot / 2, paint);
        }
    }
}
