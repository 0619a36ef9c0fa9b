/*
 * A Runnable that shows a toast with its stored message and duration each time it runs; it creates
 * its ToastUtils on the first run and reuses it afterwards, and the public msgStr may be changed
 * between runs.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;

/**
 * 由 JlbApp.toast 投递到主线程执行的提示，msgStr 可在投递前替换
 */
public class JLBToast implements Runnable {
    public String msgStr;
    private Context mContext;
    private int mDuration;
    private ToastUtils mToastUtils;

    public JLBToast(Context context, String msgStr, int duration) {
        this.mContext = context;
        this.msgStr = msgStr;
        this.mDuration = duration;
    }

    @Override
    public void run() {
        // Toast 需在有 Looper 的线程创建，所以在 run 中（主线程）初始化
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils(mContext);
        }
        mToastUtils.toast(msgStr, mDuration);
    }
}
