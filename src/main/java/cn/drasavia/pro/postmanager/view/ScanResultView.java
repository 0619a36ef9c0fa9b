package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent overlay over the camera preview that outlines the codes found in the last frame.
 * Callers clear it, add one graphic per code and invalidate it.
 */
public class ScanResultView extends View {

    private final List<HmsScanGraphic> graphics = new ArrayList<>();

    public ScanResultView(Context context) {
        super(context);
    }

    public ScanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(HmsScanGraphic graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (HmsScanGraphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /**
     * The outline of one detected code, drawn in the given color.
     */
    public static class HmsScanGraphic {

        private final HmsScan hmsScan;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public HmsScanGraphic(ScanResultView overlay, HmsScan hmsScan, int color) {
            this.hmsScan = hmsScan;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * overlay.getResources().getDisplayMetrics().density);
        }

        void draw(Canvas canvas) {
            Rect rect = hmsScan == null ? null : hmsScan.getBorderRect();
            if (rect != null) {
                canvas.drawRect(rect, paint);
            }
        }
    }
}
