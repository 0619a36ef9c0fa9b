/*
 * A LinearLayout that inflates a number field between plus and minus images and keeps an integer
 * value, mCurrentValue, in step with the field's text. XML attributes give the bounds, the step
 * and the starting value. Plus and minus clicks move the value by the step, clamp it to the bounds
 * and disable the button at a reached bound. Each programmatic change goes through updateText,
 * whose setText fires the TextWatcher; the watcher re-parses the text, recomputes both buttons
 * through checkCurrentValue and notifies the listener unless a click is already notifying.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

/**
 * 自定义加减控件
 */

public class AddAndSubView extends LinearLayout {

    private EditText mEditValue;
    private ImageView mIvAdd;
    private ImageView mIvMinus;

    private OnValueChangeListener mOnValueChangeListener;

    private int mMax;
    private int mMin;
    private int mStep;
    private int mDefaultValue;
    private int mCurrentValue;
    /**
     * True only while a click handler runs updateText, so the TextWatcher skips its listener call
     * and the handler notifies exactly once itself.
     */
    private boolean mUpdatingFromClick;

    public int getMax() {
        return mMax;
    }

    /**
     * Changing a bound does not refresh the buttons; their enabled state follows on the next value
     * change.
     */
    public void setMax(int max) {
        mMax = max;
    }

    public void setIvAddEnabled(boolean canAdd) {
        mIvAdd.setEnabled(canAdd);
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step) {
        mStep = step;
    }

    public int getDefaultValue() {
        return mDefaultValue;
    }

    /**
     * Also resets the current value and rewrites the text, which through the TextWatcher notifies
     * any registered listener.
     */
    public void setDefaultValue(int defaultValue) {
        mDefaultValue = defaultValue;
        mCurrentValue = defaultValue;
        updateText();
    }

    public int getCurrentValue() {
        return mCurrentValue;
    }

    /**
     * The value is written without clamping; the TextWatcher then runs checkCurrentValue on it and
     * notifies the listener.
     */
    public void setCurrentValue(int currentValue) {
        mCurrentValue = currentValue;
        updateText();
    }

    public AddAndSubView(Context context) {
        this(context, null, 0);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because getAttrs enables or disables mIvMinus, which initView
        // looks up.
        initView(context);
        getAttrs(context, attrs);
    }

    /**
     * 获取属性
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddAndSubView);
        // 索引: 0 默认值, 1 最大值, 2 最小值, 3 步长
        mMax = typedArray.getInt(1, 999999);
        mMin = typedArray.getInt(2, 0);
        mStep = typedArray.getInt(3, 1);
        mDefaultValue = typedArray.getInt(0, 1);
        // The field's text is not written here, so it shows the layout's text until updateText
        // runs.
        mCurrentValue = mDefaultValue;
        // With the defaults, 1 differs from 0, so minus starts enabled; add is left as the layout
        // has it.
        if (mDefaultValue == mMin) {
            mIvMinus.setEnabled(false);
        } else {
            mIvMinus.setEnabled(true);
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Inflated without attaching and then added, so the inflated root becomes this layout's
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_number, this, false);
        addView(view);
        mIvAdd = view.findViewById(R.id.iv_add);
        mIvMinus = view.findViewById(R.id.iv_minus);
        mEditValue = view.findViewById(R.id.edit_value);
        mIvAdd.setOnClickListener(v -> {
            // Example: step 5, max 12, value 10 gives 15, which is clamped to 12 and disables add;
            // minus is re-enabled because the value moved up.
            mCurrentValue += mStep;
            mIvMinus.setEnabled(true);
            if (mCurrentValue >= mMax) {
                mCurrentValue = mMax;
                mIvAdd.setEnabled(false);
            }
            mUpdatingFromClick = true;
            updateText();
            mUpdatingFromClick = false;
            if (mOnValueChangeListener != null) {
                mOnValueChangeListener.onValueChange(mCurrentValue);
            }
        });
        mIvMinus.setOnClickListener(v -> {
            // Example: step 5, min 0, value 3 gives -2, which is clamped to 0 and disables minus.
            mCurrentValue -= mStep;
            mIvAdd.setEnabled(true);
            if (mCurrentValue <= mMin) {
                mCurrentValue = mMin;
                mIvMinus.setEnabled(false);
            }
            mUpdatingFromClick = true;
            updateText();
            mUpdatingFromClick = false;
            if (mOnValueChangeListener != null) {
                mOnValueChangeListener.onValueChange(mCurrentValue);
            }
        });
        mEditValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty or non-numeric text throws before the assignment, so mCurrentValue
                    // keeps its old value and no listener call happens.
                    mCurrentValue = Integer.parseInt(s.toString());
                    checkCurrentValue();
                    if (mOnValueChangeListener != null && !mUpdatingFromClick) {
                        mOnValueChangeListener.onValueChange(mCurrentValue);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Minus is disabled only at exactly min and add only at exactly max. A value below min is
     * raised to min without rewriting the text. A value above max is kept but disables add; with
     * max 10, typing 12 first enables add and then disables it.
     */
    private void checkCurrentValue() {
        if (mCurrentValue == mMin) {
            mIvMinus.setEnabled(false);
        } else {
            mIvMinus.setEnabled(true);
        }
        if (mCurrentValue == mMax) {
            mIvAdd.setEnabled(false);
        } else {
            mIvAdd.setEnabled(true);
        }
        if (mCurrentValue < mMin){
            mCurrentValue = mMin;
            mIvMinus.setEnabled(false);
        }
        if (mCurrentValue > mMax) {
            mIvAdd.setEnabled(false);
        }
    }

    /**
     * setText here fires the TextWatcher, so the value is parsed back and
     * checkCurrentValue refreshes add too. This method itself only updates minus.
     */
    private void updateText() {
        mEditValue.setText(mCurrentValue + "");
        SystemUtils.getInstance().etCursorLast(mEditValue);
        if (mCurrentValue == mMin) {
            mIvMinus.setEnabled(false);
        } else {
            mIvMinus.setEnabled(true);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        mOnValueChangeListener = onValueChangeListener;
    }

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }
}
