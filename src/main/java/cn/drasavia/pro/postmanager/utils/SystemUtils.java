/*
 * Device and UI helpers reached through one lazily created shared instance. Most methods wrap
 * single Android calls: model and brand checks, cursor and clipboard work, touch hit tests, a
 * Glide context check, Base64 decoding and gzip inflation. The only state is the last accepted
 * click time, which every caller of isNotFastClick shares.
 */
package cn.drasavia.pro.postmanager.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.drasavia.pro.postmanager.app.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * 系统相关工具类
 */
public class SystemUtils {
    // 两次点击的最小间隔
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 0 means no click has been accepted yet.
     */
    private long lastClickTime = 0;

    private SystemUtils() {
    }

    public static SystemUtils getInstance() {
        return SystemUtilsInstance.mUtil;
    }

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the instance is
     * built lazily and once, without locking.
     */
    private static class SystemUtilsInstance {
        public static SystemUtils mUtil = new SystemUtils();
    }

    /**
     * 是否是铁通（爱唯）手机，机型列表见 Constants.iwristSystemModelList
     */
    public boolean isIwristPhone() {
        // Exact, case-sensitive match against each model in the list.
        for (String model : Constants.iwristSystemModelList) {
            if (model.equals(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 防止重复点击，距上次有效点击不足 MIN_CLICK_DELAY_TIME 时返回 false
     */
    public boolean isNotFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Only an accepted click moves lastClickTime: accepted at 1000 ms, rejected at 1500,
        // accepted at 2000 because 1000 is not below the delay.
        if (lastClickTime != 0 && curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = curClickTime;
        return true;
    }

    /**
     * 输入框光标移到最后
     */
    public void etCursorLast(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * 复制到剪贴板
     */
    public void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 点击位置不在当前获得焦点的输入框内时返回 true，用于点击外部收起键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Non-EditText views, null included, give false; the bounds are strict, so a touch exactly
        // on an edge counts as outside.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 坐标 (x, y) 是否落在 view 内
     */
    public boolean touchEventInView(View view, float x, float y) {
        // Edges count as inside here, and the size comes from the last measure pass.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * Glide 加载前检查 Activity 是否还可用
     */
    public boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        // Non-Activity contexts, such as the application context, are always treated as usable.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    public byte[] base64Decoding(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * gzip 解压
     */
    public byte[] gunzip(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Data that is not gzip fails with an IOException and the method returns null, so
            // callers must handle null.
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
            byte[] buffer = new byte[1024];
            int n;
            // read gives -1 only at end of stream; each pass copies exactly the n bytes read.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return out.toByteArray();
    }
}
