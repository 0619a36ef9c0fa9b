/*
 * A reusable settings-style row view. The constructor inflates a layout that holds a left icon, a
 * left label, a right scrolling text, a count badge, a red dot, a right icon and a divider line,
 * then applies XML attributes to those child views. After that, the public setters change single
 * parts at run time. The right icon switches between two resource ids that are read once from XML
 * and kept in fields, so setRightClicked depends on init having run. Attributes that were not set
 * fall back to sentinels such as -1 or 0, which leave the inflated layout's own values untouched.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

import com.bumptech.glide.Glide;

public class ImgItemView extends FrameLayout {

    private TextView mTvLeft;
    private MarqueeTextView mTvRight;
    private TextView mTvNum;
    private View mIvPointRed;
    private LinearLayout mLayoutRootView;
    private ImageView mIvLeft;
    private ImageView mIvRight;


    /**
     * Both right-icon ids hold -1 when the attribute is absent; init shows the normal id, and
     * setRightClicked later chooses between the two.
     */
    private int mRightBackgroundNormal;//图标正常时的右侧图标

    private int mRightBackgroundSelected;//图标切换时的右侧图标
    private View mLine;


    public ImgItemView(Context context) {
        this(context, null);
    }

    public ImgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The order matters: the layout must be inflated and the child fields looked up before any
     * attribute is applied, because every later step writes to those fields.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_account_item, this);
        initLayout();
        // The literal indices below are positions in the R.styleable.ImgItemView array, so adding
        // or reordering attributes in that styleable would shift which value each index reads.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImgItemView);
        String title = typedArray.getString(0);
        String leftString = typedArray.getString(3);
        // For resource ids, -1 means the attribute was absent, and each later check skips the
        // matching view.
        int background = typedArray.getResourceId(14, -1);
        int rightTextColor = typedArray.getColor(16, 0);
        int leftBackGound = typedArray.getResourceId(9, -1);
        boolean lineMargin = typedArray.getBoolean(6, true);

        boolean rightImageVisible = typedArray.getBoolean(17, true);
        boolean leftImageVisible = typedArray.getBoolean(10, true);

        mRightBackgroundNormal = typedArray.getResourceId(12, -1);
        mRightBackgroundSelected = typedArray.getResourceId(13, -1);

        float rightMargin = typedArray.getDimension(19, 0);
        float leftMargin = typedArray.getDimension(18, 0);

        // The default height is whatever DeviceInfoUtil.px2dp returns for 40; it is applied
        // further down only when it is greater than zero.
        float mItemHeight = typedArray.getDimension(8, DeviceInfoUtil.getInstance().px2dp(getContext(), 40.0F));
        // Dimensions come back in pixels, and -1 again means unset.
        float mLeftTextSize = typedArray.getDimension(2, -1);
        int mLeftTextColor = typedArray.getColor(11, -1);
        float mRightTextSize = typedArray.getDimension(4, -1);
        boolean mLineVisible = typedArray.getBoolean(5, true);

        float rightImageMargin = typedArray.getDimension(7, 0);
        float rightTextMargin = typedArray.getDimension(20, 0);

        boolean mTypeBold = typedArray.getBoolean(15, false);

        if (mTypeBold) {//右边文字加粗
            mTvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // With no left icon resource the icon is hidden; setLeftBackground makes it visible again.
        if (leftBackGound != -1) {
            mIvLeft.setImageResource(leftBackGound);
        } else {
            mIvLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            mTvLeft.setText(title);
        }

        // Writing to the Paint sets a raw pixel size with no sp scaling, unlike setLeftTextSize
        // and setRightTextSize, which go through TextView.setTextSize.
        if (mLeftTextSize != -1) {
            mTvLeft.getPaint().setTextSize(mLeftTextSize);
        }
        if (mRightTextSize != -1) {
            mTvRight.getPaint().setTextSize(mRightTextSize);
        }
        // -1 doubles as "unset", so opaque white (0xffffffff == -1) given in XML leaves the
        // layout's colour in place.
        if (mLeftTextColor != -1) {
            mTvLeft.setTextColor(mLeftTextColor);
        }

        // The string read from index 3 becomes the right-hand text and makes that text visible.
        if (!TextUtils.isEmpty(leftString)) {
            mTvRight.setText(leftString);
            mTvRight.setVisibility(View.VISIBLE);
        }
        // A colour of 0 counts as unset, so fully transparent cannot be chosen through this
        // attribute.
        if (rightTextColor != 0) {
            mTvRight.setTextColor(rightTextColor);
        }

        if (background != -1) {
            mTvRight.setBackgroundResource(background);
        }
        // Index 19 and index 20 (below) both write the right margin of mTvRight; the later block
        // wins. For example, 8px here and 12px there gives 12px.
        if (rightMargin != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mTvRight.getLayoutParams();
            // Casting to int truncates the value, so 10.7px becomes 10px.
            marginLayoutParams.rightMargin = (int) rightMargin;
            mTvRight.setLayoutParams(marginLayoutParams);
        }
        if (leftMargin != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mTvLeft.getLayoutParams();
            marginLayoutParams.leftMargin = (int) leftMargin;
            mTvLeft.setLayoutParams(marginLayoutParams);
        }

        // These flags run after the resource check, so either an absent resource or a false flag
        // hides the icon.
        if (!rightImageVisible) {
            mIvRight.setVisibility(GONE);
        }
        if (!leftImageVisible) {
            mIvLeft.setVisibility(GONE);
        }
        if (mRightBackgroundNormal != -1) {
            mIvRight.setImageResource(mRightBackgroundNormal);
        }
        // This changes the divider's existing params object in place, which is enough here because
        // the view has not been laid out yet.
        if (!lineMargin) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLine.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }
        if (mItemHeight > 0) {
            mLayoutRootView.getLayoutParams().height = (int) mItemHeight;
        }
        if (rightImageMargin != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mIvRight.getLayoutParams();
            marginLayoutParams.rightMargin = (int) rightImageMargin;
            mIvRight.setLayoutParams(marginLayoutParams);
        }
        if (rightTextMargin != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mTvRight.getLayoutParams();
            marginLayoutParams.rightMargin = (int) rightTextMargin;
            mTvRight.setLayoutParams(marginLayoutParams);
        }
        mLine.setVisibility(mLineVisible ? View.VISIBLE : View.GONE);
        // Recycling must come last, because the TypedArray cannot be read after this call.
        typedArray.recycle();
    }


    /**
     * Each cast assumes the view type used in view_account_item; a different type there throws
     * ClassCastException during construction.
     */
    private void initLayout() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mTvRight = (MarqueeTextView) findViewById(R.id.tv_right);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mIvPointRed = findViewById(R.id.iv_point_red);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mLayoutRootView = (LinearLayout) findViewById(R.id.root_view);
        mLine = findViewById(R.id.view_line);
    }

    public void setItemHeight(int deftem) {
        mLayoutRootView.getLayoutParams().height = deftem;
    }

    /**
     * Each pixel argument goes through DeviceInfoUtil.px2dp, and the results become upper bounds.
     * ImageView applies max bounds only when adjustViewBounds is enabled.
     */
    public void setLeftImageSize(int widthPx, int heightPx) {
        int width = DeviceInfoUtil.getInstance().px2dp(getContext(), widthPx);
        int height = DeviceInfoUtil.getInstance().px2dp(getContext(), heightPx);
        mIvLeft.setMaxWidth(width);
        mIvLeft.setMaxHeight(height);
    }

    //设置左边文本的颜色
    public void setLeftTextColor(int color) {
        mTvLeft.setTag("");
        mTvLeft.setTextColor(color);
    }


    /**
     * 设置右边的字
     */
    public void setRightText(String s) {
        mTvRight.setText(s);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 显示有几条数据
     */
    public void setRightNum(String num) {
        // null hides the badge; any other string, including an empty one, shows it.
        if (num != null) {
            mTvNum.setText(num);
            mTvNum.setVisibility(View.VISIBLE);
        } else {
            mTvNum.setVisibility(View.GONE);
        }
    }

    public void setPointRed(boolean isFlag) {
        mIvPointRed.setVisibility(isFlag ? VISIBLE : GONE);
    }

    //设置右边文本的颜色
    public void setRightTextColor(int color) {
        mTvRight.setTag("");
        mTvRight.setTextColor(color);
    }

    //给左边图标设置背景
    public void setLeftBackground(String path) {
        // The icon is made visible first because init hides it when no XML icon was given; Glide
        // then loads the path into it asynchronously.
        mIvLeft.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(path).into(mIvLeft);
    }

    /**
     * 给右文字设置背景
     */
    public void setRightBackground(int background) {
        mTvRight.setBackgroundResource(background);
    }

    /**
     * 设置右边的图标
     */
    public void setRightImageBackground(int background) {
        mIvRight.setImageResource(background);
    }

    /**
     * 设置文字局对齐方式
     */
    public void setRightGravity(int gravity) {
        mTvRight.setGravity(gravity);
    }

    /**
     * TextView.setTextSize(float) treats the number as sp, so 14 means 14sp, not 14px as in the
     * XML path.
     */
    public void setRightTextSize(int textSize) {
        mTvRight.setTextSize(textSize);
    }

    /**
     * 给右边文字设置监听
     */
    public void setRightTextClickListener(OnClickListener click) {
        mTvRight.setOnClickListener(click);
    }

    /**
     * 是否显示分割线
     */
    public void setLineVisibility(int visibility) {
        mLine.setVisibility(visibility);
    }

    /**
     * true shows the selected id and false the normal id; both were captured in init.
     */
    public void setRightClicked(boolean isChanged) {
        mIvRight.setImageResource(isChanged ? mRightBackgroundSelected : mRightBackgroundNormal);
    }

    public void setRightClickListener(OnClickListener click) {
        mIvRight.setOnClickListener(click);
    }

    public String getRightText() {
        return mTvRight.getText().toString();
    }

    public String getLeftText() {
        return mTvLeft.getText().toString();
    }

    public void setLeftText(String leftText) {
        mTvLeft.setText(leftText);
    }

    public void setLeftTextSize(int leftTextSize) {
        mTvLeft.setTextSize(leftTextSize);
    }

    public void setRightVisibility(int visibility) {
        mIvRight.setVisibility(visibility);
    }

    public void setRightTextVisibility(int visibility) {
        mTvRight.setVisibility(visibility);
    }
}
