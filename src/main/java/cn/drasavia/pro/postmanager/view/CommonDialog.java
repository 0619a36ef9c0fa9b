/*
 * A fixed-layout confirm dialog with a title, message, description, two buttons and two
 * checkboxes, configured through chained setters before it is shown. Its views are bound in the
 * constructor, and that binding makes both buttons dismiss the dialog; a caller's listener set on
 * a button replaces that dismissal. Neither the back key nor an outside touch closes it, so the
 * buttons or code must.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;

public class CommonDialog extends Dialog {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_message)
    TextView dialog_message;
    @BindView(R.id.dialog_des)
    TextView dialog_des;
    @BindView(R.id.dialog_cancel)
    CommonButton dialog_cancel;
    @BindView(R.id.dialog_ok)
    CommonButton dialog_ok;

    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.check_expCode)
    AppCompatCheckBox check_expCode;
    @BindView(R.id.check_phone)
    AppCompatCheckBox check_phone;


    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_common);
        // Binds the annotated fields and the onClick handler; every setter below relies on this
        // having run.
        ButterKnife.bind(this);

        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public CommonDialog setDialogTitle(String title) {
        // An empty or null title hides the title view, but the text is still set.
        if(TextUtils.isEmpty(title)){
            dialog_title.setVisibility(View.GONE);
        }else {
            dialog_title.setVisibility(View.VISIBLE);
        }
        dialog_title.setText(title);
        return this;
    }

    public CommonDialog setDialogDes(String des) {
        if(TextUtils.isEmpty(des)){
            dialog_des.setVisibility(View.GONE);
        }else {
            dialog_des.setVisibility(View.VISIBLE);
        }
        dialog_des.setText(des);
        return this;
    }

    public CommonDialog setDialogMessage(String message) {
        // Leaves visibility alone; setMessageVisible hides or shows the message.
        dialog_message.setText(message);
        return this;
    }

    public CommonDialog setDialogMessage(CharSequence message) {
        dialog_message.setText(message);
        return this;
    }
    public  CommonDialog setDialogMessageGravity(int gravity){
        dialog_message.setGravity(gravity);
        return this;
    }
    public  CommonDialog setDialogMessageCol(int col){
        dialog_message.setTextColor(col);
        return this;
    }
    public CommonDialog setDialogMessageSize(float size){
        dialog_message.setTextSize(size);
        return this;
    }

    public  CommonDialog setMessageVisible(boolean visible){
        dialog_message.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }

    public CommonDialog setLeftText(String text) {
        dialog_cancel.setText(text);
        return this;
    }

    public CommonDialog setLeftTextCol(int col) {
        dialog_cancel.setTextColor(col);
        return this;
    }
    public CommonDialog setRightText(String text) {
        dialog_ok.setText(text);
        return this;
    }
    public CommonDialog setRightTextCol(int col) {
        dialog_ok.setTextColor(col);
        return this;
    }

    /**
     * Replaces the dismissing listener installed by the binding, so this button no longer closes
     * the dialog unless the listener calls dismiss.
     */
    public CommonDialog setLeftBtnClick(View.OnClickListener listener) {
        dialog_cancel.setOnClickListener(listener);
        return this;
    }
    public CommonDialog setRightBtnClick(View.OnClickListener listener) {
        dialog_ok.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setLeftVisiable(boolean left) {
        // The divider is shared with setRightVisiable, so it ends up in whatever state the later
        // of the two calls set.
        viewMiddle.setVisibility(left ?View.VISIBLE :View.GONE);
        dialog_cancel.setVisibility(left ?View.VISIBLE :View.GONE);
        return this;
    }
     public CommonDialog setCheckVisible(boolean visible) {
        ll_select.setVisibility(visible ?View.VISIBLE :View.GONE);
        return this;
    }
    public CommonDialog setRightVisiable(boolean right) {
        viewMiddle.setVisibility(right ?View.VISIBLE :View.GONE);
        dialog_ok.setVisibility(right ?View.VISIBLE :View.GONE);
        return this;
    }

    /**
     * The button only stores the colors and applies them on its next draw.
     */
    public CommonDialog setLeftBackCol(int normal,int press) {
        dialog_cancel.setNormalColor(normal);
        dialog_cancel.setPressColor(press);
        return this;
    }
    /**
     * Default handler for both buttons, attached by the binding; it only dismisses the dialog.
     */
    @OnClick({R.id.dialog_cancel, R.id.dialog_ok})
    public void onClick(View view) {
        dismiss();
    }

    /**
     * The checkbox states are read directly, whether or not setCheckVisible has shown them.
     */
    public boolean getExpCodeState(){
        return check_expCode.isChecked();
    }

    public boolean getPhoneState(){
        return  check_phone.isChecked();
    }

}
