/*
 * A non-cancelable dialog with a title, a message, two buttons, two tappable text views and a
 * middle view, configured through chained setters that each return the dialog. The constructor
 * sets the layout and binds the fields through ButterKnife before any setter can be used. By
 * default a tap on either button dismisses the dialog through onClick. setLeftBtnClick or
 * setRightBtnClick replaces that behaviour for its button, so the listener passed in must dismiss
 * the dialog itself if that is still wanted.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;

public class PrivateDialog extends Dialog {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_message)
    TextView dialog_message;
    @BindView(R.id.dialog_cancel)
    CommonButton dialog_cancel;
    @BindView(R.id.dialog_ok)
    CommonButton dialog_ok;
    @BindView(R.id.dialog_xy)
    TextView dialog_xy;
    @BindView(R.id.dialog_ys)
    TextView dialog_ys;
    @BindView(R.id.view_middle)
    View viewMiddle;

    public PrivateDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.setContentView(R.layout.dialog_private);
        // Binding must follow setContentView, since the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            // 设置window背景
            window.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }
        // Neither outside taps nor the back key close it, so only the buttons or caller code can.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    public PrivateDialog setDialogTitle(String title) {
        // Null or empty hides the title; setText still runs, so a null title leaves an empty,
        // hidden view.
        if(TextUtils.isEmpty(title)){
            dialog_title.setVisibility(View.GONE);
        }else{
            dialog_title.setVisibility(View.VISIBLE);
        }
        dialog_title.setText(title);
        return this;
    }

    public PrivateDialog setDialogMessage(String message) {
        dialog_message.setText(message);
        return this;
    }

    /**
     * This overload passes a CharSequence through unchanged, so styled or spanned text keeps its
     * spans.
     */
    public PrivateDialog setDialogMessage(CharSequence message) {
        dialog_message.setText(message);
        return this;
    }

    public PrivateDialog setDialogMessageCol(int color) {
        dialog_message.setTextColor(color);
        return this;
    }

    public PrivateDialog setLeftText(String text) {
        dialog_cancel.setText(text);
        return this;
    }

    public PrivateDialog setLeftTextCol(int col) {
        dialog_cancel.setTextColor(col);
        return this;
    }

    public PrivateDialog setRightText(String text) {
        dialog_ok.setText(text);
        return this;
    }

    public PrivateDialog setRightTextCol(int col) {
        dialog_ok.setTextColor(col);
        return this;
    }

    /**
     * setOnClickListener replaces the dismissing listener bound in the constructor, so onClick no
     * longer runs for this button.
     */
    public PrivateDialog setLeftBtnClick(View.OnClickListener listener) {
        dialog_cancel.setOnClickListener(listener);
        return this;
    }

    public PrivateDialog setRightBtnClick(View.OnClickListener listener) {
        dialog_ok.setOnClickListener(listener);
        return this;
    }

    public PrivateDialog setXYBtnClick(View.OnClickListener listener) {
        dialog_xy.setOnClickListener(listener);
        return this;
    }

    public PrivateDialog setYSBtnClick(View.OnClickListener listener) {
        dialog_ys.setOnClickListener(listener);
        return this;
    }

    /**
     * The middle view follows whichever of this and setRightVisiable ran last:
     * setLeftVisiable(false) then setRightVisiable(true) shows it again.
     */
    public PrivateDialog setLeftVisiable(boolean show) {
        viewMiddle.setVisibility(show ? View.VISIBLE : View.GONE);
        dialog_cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public PrivateDialog setRightVisiable(boolean show) {
        viewMiddle.setVisibility(show ? View.VISIBLE : View.GONE);
        dialog_ok.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Dismisses for both buttons regardless of which one was tapped.
     */
    @OnClick({R.id.dialog_cancel, R.id.dialog_ok})
    public void onClick(View view) {
        dismiss();
    }
}
