/*
 * Builds a loading dialog from the jlb_progress_dialog layout and style. The constructor is
 * private, so createDialog is the only way to get one, and it starts the indicator animating
 * before the dialog is shown. setMessage then fills the layout's text view and returns the dialog
 * for chaining.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseDialog;

import com.wang.avi.AVLoadingIndicatorView;

public class JlbProgressDialog extends BaseDialog {
	public static final String TAG = JlbProgressDialog.class.getSimpleName();
	/**
	 * Per dialog; createDialog points it at this dialog's indicator.
	 */
	private AVLoadingIndicatorView avi;

	private JlbProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static JlbProgressDialog createDialog(Context context) {
		JlbProgressDialog dialog = new JlbProgressDialog(context, R.style.JlbProgressDialog);
		dialog.setContentView(R.layout.jlb_progress_dialog);

		// setContentView must run first, because findViewById searches the inflated layout and
		// would find nothing before it.
		dialog.avi = (AVLoadingIndicatorView) dialog.findViewById(R.id.avi);
		dialog.avi.show();

		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams param = window.getAttributes();
			param.gravity = Gravity.CENTER;
		}
		return dialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public JlbProgressDialog setMessage(String message) {
		TextView msg = (TextView) this.findViewById(R.id.id_tv_loadingmsg);
		if (msg != null) {
			msg.setText(message);
		}
		return this;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
	}
}
