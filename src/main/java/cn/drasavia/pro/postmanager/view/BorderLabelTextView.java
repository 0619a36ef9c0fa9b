/*
 * A text view that draws a rounded outline after its text, recolored on every draw to match the
 * current text color, with a default padding applied when the layout sets none horizontally.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

/**
 * TextView shown as a label: a rounded 1dp border in the current text color is drawn around it.
 */
public class BorderLabelTextView extends AppCompatTextView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;

    public BorderLabelTextView(Context context) {
        this(context, null);
    }

    public BorderLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BorderLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int stroke = DeviceInfoUtil.getInstance().dp2px(context, 1);
        mRadius = DeviceInfoUtil.getInstance().dp2px(context, 3);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(stroke);
        // Without padding from XML the text would touch the border.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int h = DeviceInfoUtil.getInstance().dp2px(context, 4);
            setPadding(h, stroke, h, stroke);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the path, so insetting by half keeps it inside the view: a 3px
        // stroke gives a rect from 1.5 to width minus 1.5.
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mBorderPaint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mBorderPaint);
    }
}
