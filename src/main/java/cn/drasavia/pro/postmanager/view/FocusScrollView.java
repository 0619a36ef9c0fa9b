/*
 * A NestedScrollView that never scrolls itself to bring a focused or requested child rectangle
 * into view, while normal touch and fling scrolling still work.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class FocusScrollView extends NestedScrollView {

    public FocusScrollView(Context context) {
        super(context);
    }

    public FocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 解决ScrollView的item布局 当点击不同的item时，整个view自动上移或是下移的问题
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // A zero delta keeps the scroll position unchanged whenever a child gains focus or asks to
        // be shown.
        return 0;
    }

}
