package cn.drasavia.pro.postmanager.view.smartpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built with a Builder, shown relative to an anchor view. While it shows, the
 * activity behind it is dimmed to the builder's alpha.
 */
public class SmartPopupWindow extends PopupWindow {

    /** showAtAnchorView vertical position: the popup sits right above the anchor. */
    public static final int VERTICAL_ABOVE = 4;
    /** showAtAnchorView horizontal position: the popup is centered on the anchor. */
    public static final int HORIZONTAL_CENTER = 0;

    private final Activity mActivity;
    private float mAlpha = 1f;

    private SmartPopupWindow(Activity activity, View contentView) {
        super(contentView);
        mActivity = activity;
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Shows the popup against the anchor: VERTICAL_ABOVE puts it above the anchor (any other
     * value below it); HORIZONTAL_CENTER centers it on the anchor (any other value aligns the
     * left edges).
     */
    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos) {
        View content = getContentView();
        View root = anchor.getRootView();
        content.measure(measureSpec(getWidth(), root.getWidth()), measureSpec(getHeight(), root.getHeight()));
        int width = getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ? root.getWidth() : content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = horizontalPos == HORIZONTAL_CENTER ? location[0] + (anchor.getWidth() - width) / 2 : location[0];
        int y = verticalPos == VERTICAL_ABOVE ? location[1] - height : location[1] + anchor.getHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        setWindowAlpha(mAlpha);
    }

    private static int measureSpec(int size, int parentSize) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(parentSize, View.MeasureSpec.EXACTLY);
        } else if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(parentSize, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private void setWindowAlpha(float alpha) {
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {
        private final SmartPopupWindow mWindow;

        private Builder(Activity activity, View contentView) {
            mWindow = new SmartPopupWindow(activity, contentView);
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        /**
         * Lets a touch outside the popup (or back) close it.
         */
        public Builder setOutsideTouchDismiss(boolean dismiss) {
            mWindow.setFocusable(dismiss);
            mWindow.setOutsideTouchable(dismiss);
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return this;
        }

        public Builder setSize(int width, int height) {
            mWindow.setWidth(width);
            mWindow.setHeight(height);
            return this;
        }

        /**
         * The activity's alpha while the popup shows, e.g. 0.5f.
         */
        public Builder setAlpha(float alpha) {
            mWindow.mAlpha = alpha;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            return mWindow;
        }
    }
}
