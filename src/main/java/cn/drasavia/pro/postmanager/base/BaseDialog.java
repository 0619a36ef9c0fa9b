/*
 * The context given to the constructor decides whether show and dismiss go ahead, and it is also
 * used to inflate a layout id. The layout-id overload inflates a view and passes it to the View
 * overload, so scaling happens in just one place. Exceptions thrown by show and dismiss are caught
 * and dropped. Key presses go to an optional listener and then to the normal dialog handling.
 */
package cn.drasavia.pro.postmanager.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.drasavia.pro.postmanager.utils.AbViewUtil;

/**
 * Dialog that scales its content through AbViewUtil and refuses to show for a finishing or
 * non-Activity context, and to dismiss for a non-Activity context.
 */
public class BaseDialog extends Dialog {

    /**
     * Held for inflation and for the Activity checks in show and dismiss.
     */
    private Context mContext;
    private DialogOnKeyDownListener dialogOnKeyDownListener;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent and passes the view to the overload below, so the scaling step
        // is applied to it too.
        setContentView(View.inflate(mContext, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Scaling runs after the view is attached. A ViewGroup goes through scaleContentView, and
        // any other view through scaleView.
        super.setContentView(view);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
    }

    @Override
    public void show() {
        // Skips showing for a missing, non-Activity or finishing context. Any exception from
        // showing is swallowed, so a failed show gives no sign.
        if (!isActivityValid(mContext)) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        // Unlike show, this checks only that the context is an Activity and not whether it is
        // finishing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Activity 是否有效(没被销毁)
     */
    private static boolean isActivityValid(Context context) {
        // Returns false for null, for any non-Activity context and for a finishing Activity; only
        // isFinishing is consulted.
        if (context != null && context instanceof Activity) {
            return !((Activity) context).isFinishing();
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener's result is not used and the default handling always runs afterwards, so
        // the listener can watch keys but cannot consume them.
        if (dialogOnKeyDownListener!=null){
            dialogOnKeyDownListener.onKeyDownListener(keyCode,event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface DialogOnKeyDownListener{
        void onKeyDownListener(int keyCode, KeyEvent event);
    }

    public void setDialogOnKeyDownListener(DialogOnKeyDownListener dialogOnKeyDownListener) {
        this.dialogOnKeyDownListener = dialogOnKeyDownListener;
    }
}
