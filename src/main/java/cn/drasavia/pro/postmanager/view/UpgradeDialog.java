/*
 * Builds a padded vertical layout in code with a title, a horizontal progress bar scaled from 0 to
 * 100 and a right-aligned percent label. It blocks both outside taps and the back key, so it stays
 * until the caller dismisses it. The caller feeds it progress through setDialogSchedule while the
 * download runs; the constructor starts it at 0.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

/**
 * Download progress dialog: a title, a progress bar and the percentage. It can't be cancelled;
 * the caller dismisses it when the download ends.
 */
public class UpgradeDialog extends Dialog {

    private final TextView tvTitle;
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public UpgradeDialog(Context context) {
        super(context, R.style.CustomDialog);
        int pad = DeviceInfoUtil.getInstance().dp2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(DeviceInfoUtil.getInstance().dp2px(context, 280));

        tvTitle = new TextView(context);
        tvTitle.setText("正在下载新版本");
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        root.addView(tvTitle);

        // The horizontal style attribute is needed; the plain ProgressBar constructor gives an
        // indeterminate spinner that does not show setProgress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 makes the progress value a percent, in line with the label.
        progressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = pad;
        root.addView(progressBar, barParams);

        tvProgress = new TextView(context);
        tvProgress.setGravity(Gravity.END);
        tvProgress.setTextColor(ContextCompat.getColor(context, R.color.color_text_grey_999999));
        root.addView(tvProgress);

        setContentView(root);
        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }
        // Both calls are needed: the first stops outside taps, the second the back key.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Starting at 0 fills the label with "0%" before the first update arrives.
        setDialogSchedule(0);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument picks this method, which changes
     * the title text view in the layout rather than the window title.
     */
    public UpgradeDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Shows the download progress, 0 to 100.
     */
    public void setDialogSchedule(int progress) {
        // Bar and label take the same value, so 42 fills 42 of 100 and shows "42%".
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
