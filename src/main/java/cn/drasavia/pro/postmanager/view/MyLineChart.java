/*
 * A LineChart that keeps a drag for itself inside a scrolling parent. It stores where the touch
 * went down, and once the finger moves far enough it asks the parent not to intercept further
 * events. Every event is still passed on to LineChart's own handling.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 当拖动的时 ，上下左右都在滚动
 * 此时关闭父控件给的拦截事件就好
 */
public class MyLineChart extends LineChart {
    /**
     * This holds the ACTION_DOWN position, and each move is measured against it.
     */
    PointF downPoint = new PointF();

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is compared without masking, so only plain down and move actions reach the
        // two cases.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果x轴变化大，请求父控件不拦截事件
                if(getScaleX()>1&&Math.abs(event.getX() - downPoint.x) > 2)
                {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if(Math.abs(event.getY() - downPoint.y)>2)
                {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
