/*
 * A NestedScrollView whose height can be capped. A positive maxHeight replaces the parent's height
 * spec with AT_MOST maxHeight, so content taller than the cap scrolls. A value of -1 (the default)
 * or 0 means no cap.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MaxHeightNestedScrollView extends NestedScrollView {

    private int maxHeight = -1;

    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxHeightDensity(int maxHeight) {
        // The argument is treated as dp and scaled by the screen density, so 200 at density 2.0
        // stores 400px.
        this.maxHeight = (int) (maxHeight * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST); // 最大高度
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
