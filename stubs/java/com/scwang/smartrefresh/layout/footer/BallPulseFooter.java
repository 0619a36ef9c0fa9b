// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Three dots that pulse in turn at the bottom of the content while it loads more.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean loading;

    public BallPulseFooter(Context context) {
        super(context);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
    }

    public BallPulseFooter setAnimatingColor(int color) {
        // This one colour serves both states here; the library keeps a separate normal colour for
        // the dots while not loading.
        paint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (radius * 12), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int current = (int) (getDrawingTime() / 300 % 3);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float scale = loading && i == current ? 1.4f : 1f;
            canvas.drawCircle(cx + (i - 1) * radius * 4, cy, radius * scale, paint);
        }
        if (loading) postInvalidateDelayed(100);
    }
}
