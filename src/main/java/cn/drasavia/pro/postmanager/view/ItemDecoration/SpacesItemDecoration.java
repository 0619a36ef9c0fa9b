package cn.drasavia.pro.postmanager.view.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines for grids: each item gets horizontalSpace at its right and verticalSpace below
 * it, painted in the given color.
 */
public class SpacesItemDecoration extends cn.drasavia.pro.postmanager.view.SpacesItemDecoration {

    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace, int color) {
        super(0, horizontalSpace, 0, verticalSpace);
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The strip right of the item, then the one below it (corner included).
            c.drawRect(child.getRight(), mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, child.getBottom(), mBounds.right, mBounds.bottom, mPaint);
        }
    }
}
