/*
 * EditText whose right compound drawable acts as a button. The constructor fills an empty right
 * slot with the clear icon. onTouchEvent calls the listener when a finger lifts inside that
 * drawable's horizontal span. getRealText gives the text trimmed, or "" when there is none.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;

/**
 * EditText with an image at its right edge (drawableRight from XML, else the clear icon). A tap
 * on the image runs the listener set with setRightDrawableClick.
 */
public class ImgEditText extends AppCompatEditText {

    private OnRightDrawableClickListener mRightDrawableClick;

    public ImgEditText(Context context) {
        this(context, null);
    }

    public ImgEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style, so the shorter constructors style the field like a
        // plain EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ImgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable (order: left, top, right, bottom); the other three are
        // passed back unchanged.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[2] == null) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                    ContextCompat.getDrawable(context, R.drawable.ic_edittext_clear), drawables[3]);
        }
    }

    public void setRightDrawableClick(OnRightDrawableClickListener listener) {
        mRightDrawableClick = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // A locked field (not focusable) ignores taps on the image as well.
        if (right != null && mRightDrawableClick != null && isFocusable()
                && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()
                && event.getX() <= getWidth() - getPaddingRight()) {
            mRightDrawableClick.onClick();
        }
        // The event still reaches EditText, so focus and cursor handling go on after the callback.
        return super.onTouchEvent(event);
    }

    public String getRealText() {
        // A null text gives "" rather than null.
        return getText() == null ? "" : getText().toString().trim();
    }

    public interface OnRightDrawableClickListener {
        void onClick();
    }
}
