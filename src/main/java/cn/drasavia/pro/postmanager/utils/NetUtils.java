/*
 * Reports whether the device has a connected active network through ConnectivityManager, using one
 * shared holder-loaded instance.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetUtils {

    private NetUtils() {
    }

    public static NetUtils getInstatce() {
        return NetInstance.mUtil;
    }

    private static class NetInstance {
        public static NetUtils mUtil = new NetUtils();
    }

    /**
     * 当前是否有可用的网络连接
     */
    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, a null info, also counts as not connected.
        return info != null && info.isConnected();
    }
}
