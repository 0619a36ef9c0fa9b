/*
 * A button that draws its own background, which can be rounded, a gradient and stroked, and that
 * can center a single compound drawable together with its text. init reads the styled attributes
 * into fields once. onLayout sizes the chosen drawable and turns the unused space into right or
 * bottom padding, and onDraw shifts the canvas by half of that space so text and drawable sit
 * centered. dispatchDraw then rebuilds the background from the fields through setAttr, so the
 * public setters only change fields and take effect on the next draw.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;

public class CommonButton extends AppCompatButton {

    /**
     * These are the backgrounds for the pressed-or-idle state list and for the disabled state;
     * setAttr refills them on every draw.
     */
    private GradientDrawable normalDrawable = new GradientDrawable();
    private GradientDrawable pressedDrawable = new GradientDrawable();
    private GradientDrawable unEnableDrawable = new GradientDrawable();
    private StateListDrawable stateListDrawable = new StateListDrawable();

    private int color;
    private int color_pressed;

    private int start_color;
    private int end_color;
    private int orientation;

    private int stroke_color;
    private int stroke_width;

    private int radius;

    /**
     * Bit flags that choose which corners are rounded (see getRadiusByPos); -1 rounds all four
     * corners equally.
     */
    private int radius_pos;

    /**
     * Index into getCompoundDrawables (0 left, 1 top, 2 right, 3 bottom), or -1 for no centered
     * drawable; the width and height are its forced bounds in pixels.
     */
    private int cb_drawable_pos;
    private int cb_drawable_width;
    private int cb_drawable_height;

    /**
     * Size of text plus drawable, measured in onLayout; 0 means onDraw does no centering.
     */
    private float contentWidth = 0;
    private float contentHeight = 0;

    public CommonButton(Context context) {
        super(context);
        init(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor calls this; the one-argument constructor passes no attributes, so each
     * field takes its default (no drawable slot, the default colors).
     */
    private void init(Context context, AttributeSet attrs) {

        // attribute indices within R.styleable.CommonButton
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonButton);
        color = typedArray.getColor(1, ContextCompat.getColor(context, R.color.color_ffb31d));
        color_pressed = typedArray.getColor(2, ContextCompat.getColor(context, R.color.color_ffbb33));

        // A default of -1 marks a gradient end or the stroke color as unset, and setAttr tests for
        // it before using them.
        start_color = typedArray.getColor(10, -1);
        end_color = typedArray.getColor(6, -1);
        orientation = typedArray.getInt(7, 0);

        stroke_color = typedArray.getColor(11, -1);
        stroke_width = typedArray.getDimensionPixelSize(12, 0);

        radius = typedArray.getDimensionPixelSize(8, 0);
        radius_pos = typedArray.getInt(9, -1);

        cb_drawable_pos = typedArray.getInt(4, -1);
        cb_drawable_width = typedArray.getDimensionPixelSize(5, 0);
        cb_drawable_height = typedArray.getDimensionPixelSize(3, 0);

        typedArray.recycle();

        // Removes the button's state list animator, so a press changes only the background and
        // does not animate the elevation.
        this.setStateListAnimator(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (cb_drawable_pos > -1) {
            Drawable drawableLeft = getCompoundDrawables()[cb_drawable_pos];
            // Only when both sizes are set does the drawable get explicit bounds and go back into
            // its slot alone, which empties the other three slots.
            if (cb_drawable_width != 0 && cb_drawable_height != 0) {
                drawableLeft.setBounds(0, 0, cb_drawable_width, cb_drawable_height);
                switch (cb_drawable_pos) {
                    case 0:
                        setCompoundDrawables(drawableLeft, null, null, null);
                        break;
                    case 1:
                        setCompoundDrawables(null, drawableLeft, null, null);
                        break;
                    case 2:
                        setCompoundDrawables(null, null, drawableLeft, null);
                        break;
                    case 3:
                        setCompoundDrawables(null, null, null, drawableLeft);
                        break;
                }
            }

            int drawablePadding = getCompoundDrawablePadding();

            if (cb_drawable_pos == 0 || cb_drawable_pos == 2) {

                float drawableWidth = drawableLeft.getBounds().width();
                float textWidth = getPaint().measureText(getText().toString());

                contentWidth = textWidth + drawableWidth + drawablePadding;
                // Packs text and drawable against the left edge by turning all leftover width into
                // right padding, and onDraw then shifts by half of it. Example: width 300, text
                // 100, drawable 40 and padding 10 give contentWidth 150, right padding 150 and a
                // shift of 75.
                setPadding(0, 0, (int) (getWidth() - contentWidth), 0);

            } else if (cb_drawable_pos == 1 || cb_drawable_pos == 3) {

                float drawableHeight = drawableLeft.getBounds().height();
                Paint.FontMetrics fm = getPaint().getFontMetrics();
                float textHeight = (float) Math.ceil(fm.descent - fm.ascent);
                float lineSpaceExrta = getLineSpacingExtra() * (getLineCount() - 1);

                contentHeight = textHeight * getLineCount() + lineSpaceExrta + drawableHeight + drawablePadding;
                // Same scheme vertically: the leftover height becomes bottom padding, and onDraw
                // moves the content down by half of it.
                setPadding(0, 0, 0, (int) (getHeight() - contentHeight));

            }
        }

        // Runs on every layout, so any gravity set in XML or in code is replaced by center.
        setGravity(Gravity.CENTER);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the children are drawn and rebuilds the background from the current fields,
        // so the setters and the enabled state take effect here.
        setAttr();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (contentWidth > 0 && (cb_drawable_pos == 0 || cb_drawable_pos == 2)) {
            float dx = (getWidth() - contentWidth) / 2;
            canvas.translate(dx, 0);
            super.onDraw(canvas);
            return;
        }

        if (contentHeight > 0 && (cb_drawable_pos == 1 || cb_drawable_pos == 3)) {
            float dy = (getHeight() - contentHeight) / 2;
            canvas.translate(0, dy);
        }

        super.onDraw(canvas);

    }

    private void setAttr() {
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        unEnableDrawable.setShape(GradientDrawable.RECTANGLE);

        // A gradient needs both ends set. Orientation 0 to 3 picks top-to-bottom, left-to-right or
        // one of two diagonals; any other value keeps the drawable's current orientation.
        if (start_color != -1 && end_color != -1) {
            normalDrawable.setColors(new int[]{start_color, end_color});
            switch (orientation) {
                case 0:
                    normalDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    break;
                case 1:
                    normalDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    break;
                case 2:
                    normalDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                    break;
                case 3:
                    normalDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                    break;
            }
        } else {
            normalDrawable.setColor(color);
        }

        pressedDrawable.setColor(color_pressed);
        // The disabled background uses a fixed color resource and ignores both the normal color
        // and the gradient.
        unEnableDrawable.setColor(getResources().getColor(R.color.color_aaaaaa));

        if (stroke_color != -1) {
            normalDrawable.setStroke(stroke_width, stroke_color);
            pressedDrawable.setStroke(stroke_width, stroke_color);
            unEnableDrawable.setStroke(stroke_width, stroke_color);
        }

        // Corners are rounded only for a nonzero radius: with flags, each selected corner gets the
        // radius, and otherwise all four do.
        if (radius != 0) {
            if (radius_pos != -1) {
                normalDrawable.setCornerRadii(getRadiusByPos(radius_pos, radius));
                pressedDrawable.setCornerRadii(getRadiusByPos(radius_pos, radius));
                unEnableDrawable.setCornerRadii(getRadiusByPos(radius_pos, radius));
            } else {
                normalDrawable.setCornerRadius(radius);
                pressedDrawable.setCornerRadius(radius);
                unEnableDrawable.setCornerRadius(radius);
            }
        }

        // Decided on each draw. An enabled button gets the pressed/normal state list, where the
        // empty state set matches any state and so must come after pressed. A disabled button gets
        // the flat disabled drawable.
        if (isEnabled()) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateListDrawable.addState(new int[]{}, normalDrawable);
            setBackground(stateListDrawable);
        } else {
            setBackground(unEnableDrawable);
        }

        // Clears the top padding, and also the bottom padding unless the drawable is on top or
        // bottom, keeping the left and right padding that onLayout set.
        setPadding(getPaddingLeft(), 0, getPaddingRight(),
                (cb_drawable_pos == 1 || cb_drawable_pos == 3) ? getPaddingBottom() : 0);
    }

    /**
     * Builds the eight-value radii array that GradientDrawable expects, one x/y pair per corner in
     * the order top-left, top-right, bottom-right, bottom-left; flags 1, 2, 4 and 8 pick those
     * corners. Example: pos 5 rounds the top-left and bottom-right corners.
     */
    private float[] getRadiusByPos(int pos, int radius) {
        float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        if (containsFlag(pos, 1)) {
            radii[0] = radius;
            radii[1] = radius;
        }

        if (containsFlag(pos, 2)) {
            radii[2] = radius;
            radii[3] = radius;
        }

        if (containsFlag(pos, 4)) {
            radii[4] = radius;
            radii[5] = radius;
        }

        if (containsFlag(pos, 8)) {
            radii[6] = radius;
            radii[7] = radius;
        }
        return radii;
    }

    public CommonButton setNormalColor(int color) {
        this.color = color;
        return this;
    }

    public CommonButton setPressColor(int color_pressed) {
        this.color_pressed = color_pressed;
        return this;
    }

    public CommonButton setStrokeColor(int stroke_color) {
        this.stroke_color = stroke_color;
        return this;
    }

    public CommonButton setStrokeWidth(int stroke_width) {
        this.stroke_width = stroke_width;
        return this;
    }

    /**
     * True when every bit of flag is already set in flags; for example, flags 5 contains 1 and 4
     * but not 2.
     */
    private boolean containsFlag(int flags, int flag) {
        return (flags | flag) == flags;
    }
}
