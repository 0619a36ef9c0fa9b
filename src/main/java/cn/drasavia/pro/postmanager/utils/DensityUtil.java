/*
 * Gives screen measures for an activity. dp conversion and screen size are passed on to
 * DeviceInfoUtil's shared instance. Navigation bar height and visibility are read here from system
 * resources and display metrics. The instance is created lazily through a holder class and keeps
 * no state.
 */
package cn.drasavia.pro.postmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类，dp/屏幕宽高的换算交给 DeviceInfoUtil
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static DensityUtil getInstance() {
        return DensityUtilInstance.mUtil;
    }

    private static class DensityUtilInstance {
        public static DensityUtil mUtil = new DensityUtil();
    }

    public int dip2px(Context context, float dpValue) {
        return DeviceInfoUtil.getInstance().dp2px(context, dpValue);
    }

    public int getScreenWidth(Activity activity) {
        return DeviceInfoUtil.getInstance().getScreenWidth(activity);
    }

    public int getScreenHight(Activity activity) {
        return DeviceInfoUtil.getInstance().getScreenHeight(activity);
    }

    /**
     * 底部导航栏高度
     */
    public int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform dimension by name. A missing resource gives id 0, so the height
        // falls back to 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 导航栏是否显示：屏幕真实高度大于应用可用高度
     */
    public boolean isNavBarVisible(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        // The real metrics cover the whole display while getMetrics leaves out system decoration,
        // so any positive gap counts as a visible bar.
        return real.heightPixels - display.heightPixels > 0;
    }
}
