/*
 * Gives every item a left inset of mLeftSpace and, in onDraw, paints one line segment and one dot
 * for each visible child in the middle of that strip. Segments are worked out per child from its
 * decorated bounds: a middle item's segment spans its full height, while the first adapter item's
 * segment starts at its dot and the last one's stops at its dot. The dot always sits the same
 * fixed distance below the item's decorated top.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

/**
 * Draws a time line in a left margin of a vertical list: one dot per item, joined by a line.
 * The first item (the newest entry) gets a highlighted dot; the line ends at the last dot.
 */
public class TimeLineDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The line paint is fully set up in the constructor; the dot paint gets its color anew for
     * each dot.
     */
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rect that getDecoratedBoundsWithMargins refills for each child in turn.
     */
    private final Rect mBounds = new Rect();
    private final int mLeftSpace;
    private final int mDotRadius;
    private final int mDotTop;
    private final int mFirstColor;
    private final int mDotColor;

    public TimeLineDividerItemDecoration(Context context) {
        mLeftSpace = DeviceInfoUtil.getInstance().dp2px(context, 30);
        mDotRadius = DeviceInfoUtil.getInstance().dp2px(context, 4);
        mDotTop = DeviceInfoUtil.getInstance().dp2px(context, 16);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        mLinePaint.setStrokeWidth(DeviceInfoUtil.getInstance().dp2px(context, 1));
        mFirstColor = ContextCompat.getColor(context, R.color.color_ffb31d);
        mDotColor = ContextCompat.getColor(context, R.color.color_cccccc);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left side is inset, so each item shifts right by 30dp and the time line is
        // drawn at the strip's center, x = paddingLeft + mLeftSpace / 2.
        outRect.set(mLeftSpace, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The adapter's item count, not the child count, decides which item is last: with 10 items
        // only position 9 ends its segment at the dot, even when it is off screen.
        int count = state.getItemCount();
        float x = parent.getPaddingLeft() + mLeftSpace / 2f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children that have no adapter position, such as views being animated out, get
            // neither line nor dot.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The bounds include decorations and margins, so the dot is 16dp below the item's
            // decorated top.
            float dotY = mBounds.top + mDotTop;
            float lineTop = position == 0 ? dotY : mBounds.top;
            float lineBottom = position == count - 1 ? dotY : mBounds.bottom;
            // With a single item, position 0 is also count - 1, so both ends equal dotY and only
            // the dot is drawn.
            if (lineBottom > lineTop) {
                c.drawLine(x, lineTop, x, lineBottom, mLinePaint);
            }
            // The color is set before every circle because one paint serves all dots.
            mDotPaint.setColor(position == 0 ? mFirstColor : mDotColor);
            c.drawCircle(x, dotY, mDotRadius, mDotPaint);
        }
    }
}
