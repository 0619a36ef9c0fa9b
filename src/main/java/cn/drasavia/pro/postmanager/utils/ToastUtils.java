/*
 * Shows short custom toasts centered on screen through one shared Toast whose layout holds a
 * single text view. Constructing a ToastUtils inflates that layout into the enum singleton, and
 * every instance then reuses the same Toast, so a later construction replaces it for all callers.
 * A ToastUtils must be constructed before any toast call.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.drasavia.pro.postmanager.R;

public class ToastUtils {
    private static final String TAG = ToastUtils.class.getSimpleName();

    public ToastUtils(Context context) {
        ToastMsg.BUILDER.init(context);
    }

    public void toast(String str) {
        ToastMsg.BUILDER.showToast(str, Toast.LENGTH_SHORT);
    }

    /**
     * Unlike the other overloads, this one swallows any exception thrown while showing, so a
     * failure here shows nothing.
     */
    public void toast(String str, int duration) {
        try {
            ToastMsg.BUILDER.showToast(str, duration);
        } catch (Exception e) {
        }
    }

    public void toast(int resId) {
        ToastMsg.BUILDER.showToast(resId, Toast.LENGTH_SHORT);
    }

    private enum ToastMsg {

        BUILDER;

        private Toast toast;
        private TextView tv;

        private void init(Context context) {
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = View.inflate(context, R.layout.toast,
                    null);
            AbViewUtil.scaleCompat(view);
            tv = (TextView) view.findViewById(R.id.tv_msg);
            toast.setView(view);
        }

        public void showToast(CharSequence text, int duration) {
            // Null or empty text shows nothing and leaves the previous text in the view.
            if (!TextUtils.isEmpty(text)) {
                tv.setText(text);
                toast.setDuration(duration);
                toast.show();
            }
        }

        public void showToast(int resId, int duration) {
            // Zero is never a valid resource id, so it is skipped.
            if (resId != 0) {
                tv.setText(resId);
                toast.setDuration(duration);
                toast.show();
            }
        }
    }
}
