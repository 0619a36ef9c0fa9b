/*
 * A ViewPager whose swipe paging can be switched off. isCanScroll starts out false, so touch
 * paging stays off until setIsCanScroll(true) is called. While it is off, the pager neither
 * intercepts touches nor pages, which leaves touches to its child views.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean isCanScroll;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不可滑动时直接消费事件，不翻页
        return isCanScroll ? super.onTouchEvent(ev) : true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //不可滑动时不拦截，事件交给子View处理
        return isCanScroll ? super.onInterceptTouchEvent(ev) : false;
    }

    /**
     * Takes effect from the next touch event. setCurrentItem still works either way, because only
     * the touch handlers check this flag.
     */
    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
