/*
 * Places children left to right and wraps them onto a new row when the next child would exceed the
 * available width. onMeasure sizes the group from the wrapped rows. onLayout repeats the same
 * wrapping to fill mAllViews and mLineHeight, then stacks the rows top to bottom. Both passes use
 * the margins that onMeasure writes into each child's MarginLayoutParams, so layout depends on
 * measure having run first, which the framework's pass order provides.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.drasavia.pro.postmanager.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";
    //上下间隔
    private int dividerColumn;
    //左右间隔
    private int dividerRow;
    /**
     * Rebuilt on every onLayout. Row i here pairs with the height at index i in mLineHeight.
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    /**
     * Styleable index 1 sets the horizontal gap and index 0 the vertical gap, and each defaults to
     * 15 px when absent.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        dividerRow = arr.getDimensionPixelSize(1, 15);
        dividerColumn = arr.getDimensionPixelSize(0, 15);
        arr.recycle();
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //存储子View的布局宽和布局高
        int mWidth = 0;
        int mHeight = 0;
        //每一行的子View布局宽和布局高
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {

            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            // Any right or bottom margin from XML is overwritten with the gaps on every measure,
            // while left and top margins are kept.
            lp.rightMargin = dividerRow;
            lp.bottomMargin = dividerColumn;

            //每一个子View的布局宽和布局高度
            int childWidth = childView.getVisibility() == View.GONE ? 0 : childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getVisibility() == View.GONE ? 0 : childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // For example, with width 300 and children measured 100 wide with a 15 gap, each child
            // takes 115. The running row width goes 115, then 230, and 345 exceeds 300, so the
            // third child starts a new row, mWidth becomes 230 and the first row's height is added
            // to mHeight.
            if ((lineWidth + childWidth) > width) {
                mWidth = Math.max(mWidth, Math.max(lineWidth, childWidth));
                mHeight += lineHeight;
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last child closes the final row. With no children, both totals stay 0.
            if (i == childCount - 1) {
                mWidth = Math.max(mWidth, lineWidth);
                mHeight += lineHeight;
            }
        }
        // An EXACTLY spec keeps the given size. Any other mode reports the wrapped content size.
        int realWidth = (widthMode == MeasureSpec.EXACTLY) ? width : mWidth;
        int realHeight = (heightMode == MeasureSpec.EXACTLY) ? height : mHeight;
        setMeasuredDimension(realWidth, realHeight);
    }

    /**
     * 主要是调整子View位置的
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing first stops rows from an earlier layout pass from piling up.
        mAllViews.clear();
        mLineHeight.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // This is the same wrap test as onMeasure, but against the laid-out width. Rows match
            // the measured ones when that width equals the spec size.
            if ((childWidth + lp.leftMargin + lp.rightMargin + lineWidth) > width) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<View>();
            }
            lineWidth = lineWidth + childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        //for循环结束后还要保持到集合中
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        int left = 0;
        int top = 0;
        //有多少行
        int lineNums = mAllViews.size();
        for (int i = 0; i < lineNums; i++) {
            //有多少列
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            left = 0;
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped here, as they were when rows were split.
                if (child.getVisibility() == View.GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // A child starts at the running left plus its own left margin. left then advances
                // by the child's full margin box, and top advances by the row height, which
                // already includes the bottom gap.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            top += lineHeight;
        }
    }
}
