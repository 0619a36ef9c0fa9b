/*
 * Hides, shows and watches the soft keyboard. Hiding goes to the input method service with the
 * given view's window token. Showing toggles input for whatever view has focus. setListener
 * registers a global layout callback on the decor view that compares visible window heights
 * between layouts and reports a show or a hide when the height moves by more than 200px.
 */
package cn.drasavia.pro.postmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import cn.drasavia.pro.postmanager.app.JlbApp;

/**
 * 软键盘工具类
 */
public class SoftKeyBoardUtil {

    private SoftKeyBoardUtil() {
    }

    public static SoftKeyBoardUtil getInstance() {
        return SoftKeyBoardUtilInstance.mUtil;
    }

    private static class SoftKeyBoardUtilInstance {
        public static SoftKeyBoardUtil mUtil = new SoftKeyBoardUtil();
    }

    /**
     * 关闭软键盘
     */
    public void closeKeybord(Context context, View view) {
        hideImm(context, view);
    }

    public static void hideImm(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view is skipped rather than asked for its token.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘（给当前获得焦点的输入框）
     */
    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) JlbApp.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the current state, so calling it while the keyboard is already
            // up can hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 监听软键盘的弹出和收起：根视图可见高度的变化超过 200px 视为键盘状态改变
     */
    public void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last recorded visible height, kept across layout passes of this one listener; 0
            // means not yet measured.
            private int rootViewVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: a baseline of 1800 followed by 1000 reports a show of height 800, and a
                // later 1800 reports a hide. A change of 200px or less keeps the old baseline, so
                // small shifts are measured against it until the total exceeds 200.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide();
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide();
    }
}
