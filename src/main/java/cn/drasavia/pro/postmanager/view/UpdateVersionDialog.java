/*
 * Builds the whole dialog in code as one vertical LinearLayout holding a title, a version line,
 * scrollable notes, a 1px divider and a row of two buttons, then gives the window a rounded white
 * background. The two buttons share the row by weight. Every setter writes straight into the views
 * it holds, so they work before or after show(). The caller's click listeners replace the default
 * ones that only dismiss.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

/**
 * Dialog offering a new app version: version, release notes, a cancel (left) and an upgrade
 * (right) button. Setters return this for chaining. Until a listener is set, a button only
 * dismisses the dialog.
 */
public class UpdateVersionDialog extends Dialog {

    /**
     * Kept as fields so the setters can reach these views after construction.
     */
    private final TextView tvVersion;
    private final TextView tvContent;
    private final TextView btCancel;
    private final TextView btUpgrade;

    public UpdateVersionDialog(Context context) {
        super(context, R.style.CustomDialog);
        DeviceInfoUtil d = DeviceInfoUtil.getInstance();
        int pad = d.dp2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A 280dp minimum keeps the dialog from shrinking to the width of short text.
        root.setMinimumWidth(d.dp2px(context, 280));

        TextView tvTitle = new TextView(context);
        tvTitle.setText("发现新版本");
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle);

        tvVersion = new TextView(context);
        tvVersion.setGravity(Gravity.CENTER);
        tvVersion.setTextColor(ContextCompat.getColor(context, R.color.color_ffb31d));
        tvVersion.setPadding(pad, d.dp2px(context, 4), pad, 0);
        root.addView(tvVersion);

        ScrollView scroll = new ScrollView(context);
        tvContent = new TextView(context);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        tvContent.setPadding(pad, pad, pad, pad);
        scroll.addView(tvContent);
        // The notes sit in a ScrollView, so text taller than the space the dialog gets can be
        // scrolled.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(scroll, scrollParams);

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        // The divider height of 1 is in pixels, not dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btCancel = newButton(context, "以后再说", R.color.color_text_grey_999999);
        btUpgrade = newButton(context, "立即升级", R.color.color_ffb31d);
        int height = d.dp2px(context, 48);
        // Width 0 and weight 1 each give the buttons half the row; when setLeftVisibility(false)
        // makes cancel GONE, upgrade takes the whole row, since gone views take no weight.
        buttons.addView(btCancel, new LinearLayout.LayoutParams(0, height, 1));
        buttons.addView(btUpgrade, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(buttons);

        setContentView(root);
        Window win = getWindow();
        if (win != null) {
            // Replaces the window background from the dialog style with the rounded white shape.
            win.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }
        // These listeners are replaced, not chained, by setCancelOnClickListener and
        // setUpgradeOnClickListener, so a caller's listener must call dismiss() itself if the
        // dialog should close.
        btCancel.setOnClickListener(v -> dismiss());
        btUpgrade.setOnClickListener(v -> dismiss());
    }

    private static TextView newButton(Context context, String text, int colorRes) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(context, colorRes));
        return button;
    }

    public UpdateVersionDialog setVersion(String version) {
        // A null or empty version clears the line instead of showing a bare "V"; "2.1" is shown as
        // "V2.1".
        tvVersion.setText(TextUtils.isEmpty(version) ? "" : "V" + version);
        return this;
    }

    public UpdateVersionDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * Shows or hides the cancel button; without it the only way on is to upgrade.
     */
    public UpdateVersionDialog setLeftVisibility(boolean visible) {
        btCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Covers only touches outside the window; the back key still cancels, as setCancelable is left
     * unchanged here.
     */
    public UpdateVersionDialog setOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public UpdateVersionDialog setCancelOnClickListener(View.OnClickListener listener) {
        btCancel.setOnClickListener(listener);
        return this;
    }

    public UpdateVersionDialog setUpgradeOnClickListener(View.OnClickListener listener) {
        btUpgrade.setOnClickListener(listener);
        return this;
    }
}
