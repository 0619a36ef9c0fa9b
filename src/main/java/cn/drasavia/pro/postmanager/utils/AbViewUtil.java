/*
 * Scales views in proportion to the screen width against a 360dp design width, and also shows or
 * hides views. scaleCompat hands a container to scaleContentView, which walks the tree depth-first
 * and scales each container before its children. scaleView does the work for one view, using the
 * factor from getScale. Scaling multiplies the current sizes, so each view should pass through it
 * only once, because a second pass scales it again.
 */
package cn.drasavia.pro.postmanager.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View 工具类：显示/隐藏，以及按屏幕宽度等比缩放布局（设计稿宽 360dp）
 */
public class AbViewUtil {
    // 设计稿宽度（dp），屏幕正好这么宽时不缩放
    private static final float UI_WIDTH_DP = 360f;

    private AbViewUtil() {
    }

    public static void setVisible(View view, boolean visible) {
        // GONE frees the view's layout space instead of leaving a blank gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * ViewGroup 连同子 View 一起缩放，其他 View 只缩放自身
     */
    public static void scaleCompat(View view) {
        if (view instanceof ViewGroup) {
            scaleContentView((ViewGroup) view);
        } else {
            scaleView(view);
        }
    }

    public static void scaleContentView(ViewGroup contentView) {
        scaleView(contentView);
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                scaleContentView((ViewGroup) child);
            } else {
                scaleView(child);
            }
        }
    }

    /**
     * 缩放单个 View 的宽高、边距、内边距和字号
     */
    public static void scaleView(View view) {
        float scale = getScale(view);
        // A factor of exactly 1 means the screen matches the design width, so the view is left
        // untouched and no relayout is requested.
        if (scale == 1f) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 keep
            // their meaning.
            if (params.width > 0) {
                params.width = (int) (params.width * scale);
            }
            if (params.height > 0) {
                params.height = (int) (params.height * scale);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
                mp.leftMargin = (int) (mp.leftMargin * scale);
                mp.topMargin = (int) (mp.topMargin * scale);
                mp.rightMargin = (int) (mp.rightMargin * scale);
                mp.bottomMargin = (int) (mp.bottomMargin * scale);
            }
            // Setting the params again makes the view take up the changed sizes on its next
            // layout.
            view.setLayoutParams(params);
        }
        view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
    }

    private static float getScale(View view) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // Screen width in dp divided by 360. For example, 1440 px at density 3 is 480 dp, which
        // gives about 1.33, while 1080 px at density 3 gives exactly 1.
        return dm.widthPixels / (UI_WIDTH_DP * dm.density);
    }
}
