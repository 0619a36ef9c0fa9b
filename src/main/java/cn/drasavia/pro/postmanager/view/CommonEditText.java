/*
 * An edit text that shows a clear icon on its right while it has focus and holds text, and empties
 * itself when that icon area is tapped. init loads the icon, widens the right padding, starts with
 * the icon hidden, and registers the view as its own focus and text listener. onTextChanged and
 * onFocusChange both go through setClearIconVisible, the one place that decides whether the icon
 * sits in the right compound slot; hideClearDrawable overrides both. onTouchEvent checks that slot
 * on finger lift to clear the text and notify an optional listener.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DensityUtil;

public class CommonEditText extends AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {

    /**
     * The clear icon; init gives it bounds 12dp wider and taller than its intrinsic size.
     */
    private Drawable mClearDrawable;
    private onCleanClickListener mOnCleanClickListener;
    /**
     * While true, setClearIconVisible puts null in the right slot whatever the text and focus are.
     */
    private boolean hideClearDrawable = false;

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CommonEditText(Context context) {
        this(context, null);
    }

    private void init() {
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.ic_edittext_clear);
        }
        // 设置内边距
        setPadding(getPaddingLeft(), getPaddingTop(),
                getPaddingRight() + DensityUtil.getInstance().dip2px(getContext(),4), getPaddingBottom());
        //设置边界
        mClearDrawable.setBounds(0, 0,mClearDrawable.getIntrinsicWidth()+ DensityUtil.getInstance().dip2px(getContext(),12),
                mClearDrawable.getIntrinsicHeight()+ DensityUtil.getInstance().dip2px(getContext(),12));
        // 设置默认不显示
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        int paddingRight = DensityUtil.getInstance().dip2px(getContext(), 10);//10dp
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right compound drawable means the clear icon is showing, so taps count as a
        // clear only while it is visible.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit test is horizontal only; e.g. width 600, right padding 40, icon
                // intrinsic width 48 clears on a lift with 512 < x < 560.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (touchable) {
                    setText("");
                    if(mOnCleanClickListener != null){
                        mOnCleanClickListener.onCleanClick(this);
                    }
                }
            }
        }
        // The event still reaches the superclass after a clear, so focus and cursor handling run
        // as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing the first character into a focused field gives length 1 and shows the
        // icon; deleting it gives 0 and hides it.
        setClearIconVisible(s.length() > 0 && hasFocus());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Regaining focus shows the icon only if text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    public void setClearIconVisible(boolean visible) {
        // The other three compound drawables are passed back unchanged, so only the right one is
        // replaced.
        Drawable right = visible && !hideClearDrawable ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }

    public void setHideClearDrawable(boolean hide){
        hideClearDrawable = hide;
    }

    public String getRealText(){
        // Returns the text trimmed, or an empty string when getText is null, so callers never get
        // null.
        return getText() == null ? "" : getText().toString().trim();
    }

    public void setOnCleanClickListener(onCleanClickListener mOnCleanClickListener) {
        this.mOnCleanClickListener = mOnCleanClickListener;
    }

    /**
     * Called after a tap on the clear icon has already emptied the text.
     */
    public interface onCleanClickListener{
        void onCleanClick(View v);
    }

}
