/*
 * A LinearLayout that draws two filled circles in the common_bg colour, 50dp from the top: one
 * centred on the left edge and one on the right. The radius comes from the CouponView attribute
 * when one is given. onSizeChanged records the current width so the right-hand circle follows the
 * view's size.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

public class CouponView extends LinearLayout {

    /**
     * The radius is 35 px when the view is built without attributes. With attributes it is the
     * attribute value, or 30 px if that attribute is absent.
     */
    private float radius = 35;
    private Paint mPaint;

    private float gap = 8F;
    private int circleNum;
    private float remain;
    private float width;

    private Context context;

    public CouponView(Context context) {
        super(context, null);
        this.context = context;
        init(null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The right-hand circle is centred at this x, so it tracks the width after every resize.
        this.width = w;
        if(remain == 0)
            remain = (int) (h - gap) % ((radius * 2) + gap);
        circleNum = (int) ((h - gap) / ((radius * 2) + gap));
    }

    private void init(AttributeSet attrs) {
        initPaint();
        if (attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CouponView);
        try {
            // The fallback of 30 applies when the attribute is missing and overrides the field
            // default of 35.
            radius = ta.getDimension(0, 30);
        } finally {
            ta.recycle();
        }
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(ContextCompat.getColor(context, R.color.common_bg));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circles are drawn after super, so they sit on top of what super draws. Only the half
        // of each circle inside the view's bounds is visible.
        super.onDraw(canvas);
        float y = DeviceInfoUtil.getInstance().dp2px(context,50F);
        canvas.drawCircle(0, y, radius, mPaint);
        canvas.drawCircle(width, y, radius, mPaint);
    }
}
