/*
 * A settings-style row with a left label, an optional right label, an optional right image from a
 * view stub, and a divider line, all inflated from one layout into this FrameLayout. init reads
 * the CommonItemView styled attributes once, at construction. It applies each attribute only when
 * the value differs from its sentinel default, so unset attributes keep the layout's own styling.
 * The public setters change the same child views later. The right-image setters do nothing unless
 * an image was given through attributes, which isRightImageVisibility records.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

public class CommonItemView extends FrameLayout {

    private TextView mTvLeft, mTvRight;
    private ImageView mIvRight;
    private View mLine;
    private LinearLayout mLayoutRootView;

    /**
     * True only when init inflated the stub. It guards every later use of mIvRight, which stays
     * null otherwise.
     */
    private boolean isRightImageVisibility;

    public CommonItemView(@NonNull Context context) {
        this(context, null);
    }

    public CommonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflates into this view itself, so the findViewById calls below search the newly
        // inflated children.
        inflate(getContext(), R.layout.view_common_item, this);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mLine = findViewById(R.id.view_line);
        ViewStub viewStub = findViewById(R.id.vs_right);
        mLayoutRootView = findViewById(R.id.root_view);
        final TypedArray ta =
                getContext().obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        // Attributes are read by index into the CommonItemView styleable array. These numbers
        // therefore have to match the order in which its attributes are declared, and reordering
        // that declaration shifts every value read here.
        String leftText = ta.getString(1);
        //右边文字的最小高度
        float textSize_left = ta.getDimension(0, DeviceInfoUtil.getInstance().px2dp(getContext(), 40F));
        // For the sizes, colours and resource ids below, -1 means "not set" and each one is
        // applied only when it differs. A colour whose int value is -1 (0xFFFFFFFF) is therefore
        // treated as unset.
        float textSize_item = ta.getDimension(3, -1F);
        int leftTextColor = ta.getColor(2, -1);
        String rightText = ta.getString(4);
        int right_resId = ta.getResourceId(5, -1);
        int rightTextColor = ta.getColor(6, -1);
        float margin_right = ta.getDimension(15, 0);
        float margin_left = ta.getDimension(19, 0);
        float textSize_item_view = ta.getDimension(7, -1F);
        int leftTextStyle = ta.getInteger(12, Typeface.NORMAL);
        int rightTextStyle = ta.getInteger(18, Typeface.NORMAL);
        int right_gravity = ta.getInteger(13, 0);
        ta.getBoolean(17, false);
        int rightTextBgResId = ta.getResourceId(14, -1);
        boolean lineVisible = ta.getBoolean(8, false);
        int line_color = ta.getColor(9, -1);
        float margin_border = ta.getDimension(10, 0);
        int gravity = ta.getInt(11, Gravity.CENTER_VERTICAL);
        // Setting a ViewStub visible inflates it, and only after that can iv_right be found.
        // Without a right image the stub is set GONE and mIvRight stays null.
        if (rightTextBgResId != -1) {
            mTvRight.setVisibility(VISIBLE);
            viewStub.setVisibility(View.VISIBLE);
            isRightImageVisibility = true;
            mIvRight = (ImageView) findViewById(R.id.iv_right);
            mIvRight.setImageResource(rightTextBgResId);
        } else {
            isRightImageVisibility = false;
            viewStub.setVisibility(View.GONE);
        }
        // The root always gets the configured gravity, which defaults to CENTER_VERTICAL. When
        // there is an image, the image also gets fresh WRAP_CONTENT params centred in the row,
        // replacing the params the stub's layout gave it.
        if (gravity != -1) {
            if (rightTextBgResId == -1) {
                mLayoutRootView.setGravity(gravity);
            } else {
                mLayoutRootView.setGravity(gravity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                mIvRight.setLayoutParams(layoutParams);
            }
        }
        if (line_color != -1) {
            mLine.setBackgroundColor(line_color);
        }
        // Only style value 1 (Typeface.BOLD) is honoured. Any other value, such as italic (2),
        // leaves the typeface unchanged.
        if (leftTextStyle == 1) {
            mTvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (rightTextStyle == 1) {
            mTvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (!TextUtils.isEmpty(leftText)) {
            mTvLeft.setText(leftText);
        }
        // These sizes go straight to the Paint in pixels, as getDimension returns them. The
        // setters further down use TextView.setTextSize instead, which reads its argument as sp.
        if (textSize_item != -1) {
            mTvLeft.getPaint().setTextSize(textSize_item);
        }
        if (textSize_item_view != -1) {
            mTvRight.getPaint().setTextSize(textSize_item_view);
        }
        if (leftTextColor != -1) {
            mTvLeft.setTextColor(leftTextColor);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mTvRight.setVisibility(VISIBLE);
            mTvRight.setText(rightText);
        }
        if (rightTextColor != -1)
            mTvRight.setTextColor(rightTextColor);
        if (right_resId != -1) {
            mTvRight.setBackgroundResource(right_resId);
        }

        // Margins are applied only when non-zero. Both edit the right label's existing params,
        // which must be MarginLayoutParams for the cast to succeed.
        if (margin_right != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTvRight.getLayoutParams();
            marginLayoutParams.rightMargin = (int) margin_right;
            mTvRight.setLayoutParams(marginLayoutParams);
        }
        if (margin_left != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTvRight.getLayoutParams();
            marginLayoutParams.leftMargin = (int) margin_left;
            mTvRight.setLayoutParams(marginLayoutParams);
        }

        // OR-ing the value keeps the right label vertically centred whatever horizontal gravity is
        // given. For example, Gravity.END becomes END | CENTER_VERTICAL.
        if (right_gravity != 0) {
            //gravity 不可以相加
            mTvRight.setGravity(right_gravity | Gravity.CENTER_VERTICAL);
        }

        if (margin_border != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLine.getLayoutParams();
            marginLayoutParams.leftMargin = (int) margin_border;
            marginLayoutParams.rightMargin = (int) margin_border;
            mLine.setLayoutParams(marginLayoutParams);
        }
        // The value read at index 0 is used here as a minimum height for the right label, not as a
        // text size. It is set both as TextView min height and as View minimum height, since each
        // feeds the measured height.
        if(textSize_left > 0){
            mTvRight.setMinHeight((int) textSize_left);
            mTvRight.setMinimumHeight((int)textSize_left);
        }
        // The line stays hidden unless lineVisible was set to true, even if a colour or margins
        // were applied above.
        mLine.setVisibility(lineVisible ? View.VISIBLE : View.GONE);
        // Recycled only after every attribute has been read, because a recycled TypedArray must
        // not be used again.
        ta.recycle();
    }

    /**
     * Changes the height in place without calling requestLayout, so the new height applies on the
     * next layout pass. The root must already have layout params.
     */
    public void setItemHeight(int height) {
        mLayoutRootView.getLayoutParams().height = height;
    }

    public void setLeftTextColor(int color) {
        mTvLeft.setTag("");
        mTvLeft.setTextColor(color);
    }

    public void setRightText(String str) {
        mTvRight.setText(str);
        mTvRight.setVisibility(VISIBLE);
    }

    public String getRightText() {
        return mTvRight.getText().toString();
    }

    public void setRightTextColor(int color) {
        mTvRight.setTag("");
        mTvRight.setTextColor(color);
    }

    public void setRightBackground(int resId) {
        mTvRight.setBackgroundResource(resId);
    }

    public void setRightGravity(int right_gravity) {

        mTvRight.setGravity(right_gravity);
    }

    public void setRightTextSize(int textSize_right) {

        // The value is in sp here, unlike the pixel sizes applied in init.
        mTvRight.setTextSize(textSize_right);
    }

    public void setLeftText(String str) {
        mTvLeft.setText(str);
    }

    public void setLeftTextSize(int textSize_left) {

        mTvLeft.setTextSize(textSize_left);
    }

    /**
     * Does nothing when no right image was configured through attributes, because mIvRight is null
     * then.
     */
    public void setRightClickListener(OnClickListener listener) {
        if (!isRightImageVisibility)
            return;
        mIvRight.setOnClickListener(listener);
    }

    public void setRightTextVisibility(int visibility) {
        mTvRight.setVisibility(visibility);
    }

    public void setRightImageVisibility(int visibility) {
        if (!isRightImageVisibility)
            return;
        mIvRight.setVisibility(visibility);
    }

    public void setLineVisibility(int visibility) {
        mLine.setVisibility(visibility);
    }
}
