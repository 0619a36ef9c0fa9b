/*
 * Collects app and device details into a string map and offers helpers for screen size, status bar
 * height, dp and px conversion, IMEI lookup, location-provider state and CPU ABI. getInstance
 * lazily creates one shared instance. initDeviceInfo must be called with a Context before
 * deviceInfos holds any values. Apart from initDeviceInfo, the helpers read from the Context or
 * Build and store nothing.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfoUtil {
    public final String TAG = DeviceInfoUtil.class.getSimpleName();
    /**
     * Filled by initDeviceInfo under the keys p1 to p7; it stays empty until that method runs.
     */
    public Map<String, String> deviceInfos;

    private static DeviceInfoUtil appContext;

    private DeviceInfoUtil() {
        deviceInfos = new HashMap<String, String>();
    }

    public static DeviceInfoUtil getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (appContext == null) {
            synchronized (DeviceInfoUtil.class) {
                if (appContext == null) {
                    appContext = new DeviceInfoUtil();
                }
            }
        }
        return appContext;
    }

    /**
     * 初始化设备信息
     */
    public void initDeviceInfo(Context context) {
        // p1 is the package name, p2 and p3 are constants written here, and the remaining keys
        // come from Build and the display metrics.
        String p1 = context.getPackageName();
        String p2 = String.valueOf(22120028);
        String p3 = "2.2.8";
        String p4 = Build.BRAND + " " + Build.MODEL;
        // Width and height in pixels joined by an asterisk, for example "1080*2340".
        String p5 = getScreenWidth(context) + "*" + getScreenHeight(context);
        String p6 = Build.VERSION.RELEASE;
        String p7 = String.valueOf(Build.VERSION.SDK_INT);
        deviceInfos.put("p1", p1);
        deviceInfos.put("p2", p2);
        deviceInfos.put("p3", p3);
        deviceInfos.put("p4", p4);
        deviceInfos.put("p5", p5);
        deviceInfos.put("p6", p6);
        deviceInfos.put("p7", p7);
    }

    /**
     * return width of screen, in pixel. This is the number of pixels across the
     * screen.
     */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * return height of screen, in pixel. This is the number of pixels across the
     * screen.
     */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform status_bar_height dimension by name; if the lookup gives 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number: 10dp
        // at density 2.75 is 27.5, plus 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28px at density 2.75 is about 10.18, plus 0.5, which gives
        // 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 正确取值
     *
     * @param context
     * @return 双卡时取两个 IMEI 中较小的一个
     */
    public String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            // Reads slots 0 and 1 through reflection; if the method is missing or either call
            // throws, the catch falls through to getDeviceId.
            Method method = tm.getClass().getMethod("getImei", int.class);
            String imei1 = (String) method.invoke(tm, 0);
            String imei2 = (String) method.invoke(tm, 1);
            if (!TextUtils.isEmpty(imei2)) {
                if (!TextUtils.isEmpty(imei1)) {
                    // Returns the lexicographically smaller IMEI so the result does not depend on
                    // slot order; with "351…" and "862…" the first is returned.
                    return imei1.compareTo(imei2) > 0 ? imei2 : imei1;
                } else {
                    return imei2;
                }
            }
            // Reached when imei2 is empty, so imei1 is returned even when it is null or empty too.
            return imei1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tm.getDeviceId();
    }

    /**
     * 检测 GPS是否已打开
     */
    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsanble = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkanble = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Returns true when either the GPS provider or the network provider is enabled, not only
        // GPS.
        return gpsanble || networkanble;
    }


    /**
     * 检测是否包含特定 CPU
     */
    public boolean isContainCPU() {
        // Checks only Build.CPU_ABI, the primary ABI string, for either ARM name.
        return Build.CPU_ABI.contains("arm64-v8a") || Build.CPU_ABI.contains("armeabi-v7a");
    }

}
