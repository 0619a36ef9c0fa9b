/*
 * Creates a loading dialog for an activity, using the load_message string resource when the
 * message is empty.
 */
package cn.drasavia.pro.postmanager.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;

/**
 * ProgressDialog 工具类
 */
public class ProgressDialogUtil {
	/**
	 * 创建加载Dialog
	 * @param activity Activity
	 * @param msg      提示信息
	 * @return
	 */
	public static JlbProgressDialog createDialog(Activity activity, String msg) {
		if (TextUtils.isEmpty(msg)) {
			msg = activity.getResources().getString(R.string.load_message);
		}
		return build(activity, msg);
	}

	private static JlbProgressDialog build(Activity activity, String msg) {
		// Null comes back for a missing or finishing activity, so callers must check the result
		// before calling show.
		if (activity == null) {
			return null;
		}
		if (activity.isFinishing()) {
			return null;
		}
		JlbProgressDialog dialog = JlbProgressDialog.createDialog(activity);
		dialog.setMessage(msg);
		return dialog;
	}
}
