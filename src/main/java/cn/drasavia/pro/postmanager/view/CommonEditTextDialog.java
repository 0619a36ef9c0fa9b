/*
 * A modal dialog with a title, one text input, a tip line and two buttons, configured by chained
 * setters that each return the dialog. The constructor sets the layout and binds the views, and
 * every setter relies on those fields. Back and outside taps cannot cancel it, so it closes
 * through a button or a caller's dismiss. Both buttons start out calling onClick, which dismisses;
 * setLeftBtnClick and setRightBtnClick replace that listener, so a caller who sets one takes over
 * dismissing. getInputContent reads the trimmed input back.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;

public class CommonEditTextDialog extends Dialog{

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_et_input)
    CommonEditText dialog_et_input;
    @BindView(R.id.dialog_tv_tips)
    TextView dialog_tv_tips;
    @BindView(R.id.dialog_cancel)
    CommonButton dialog_cancel;
    @BindView(R.id.dialog_ok)
    CommonButton dialog_ok;
    @BindView(R.id.view_middle)
    View viewMiddle;

    public CommonEditTextDialog(Context context) {
        super(context, R.style.CustomDialog);
        // The layout must be set before ButterKnife.bind, which looks up the ids in it.
        setContentView(R.layout.dialog_edit_common);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // The background is applied only when a window exists.
        if(dialogWindow != null){
            dialogWindow.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    /**
     * 设置标题
     */
    public CommonEditTextDialog setDialogTitle(String title){
        // An empty or null title hides the title view so the layout closes up the space.
        if(TextUtils.isEmpty(title)){
            dialog_title.setVisibility(View.GONE);
        }else{
            dialog_title.setVisibility(View.VISIBLE);
        }
        dialog_title.setText(title);
        return this;
    }

    /**
     * 设置是否显示输入提示
     */
    public CommonEditTextDialog setInputTipsVisiable(boolean visiable){
        dialog_tv_tips.setVisibility(visiable ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonEditTextDialog setLeftText(String cancelText){
        dialog_cancel.setText(cancelText);
        return this;
    }

    public CommonEditTextDialog setLeftTextCol(int col){
        dialog_cancel.setTextColor(col);
        return this;
    }

    public CommonEditTextDialog setRightText(String okText){
        dialog_ok.setText(okText);
        return this;
    }

    public CommonEditTextDialog setRightTextCol(int col){
        dialog_ok.setTextColor(col);
        return this;
    }

    public CommonEditTextDialog setLeftBtnClick(View.OnClickListener l){
        dialog_cancel.setOnClickListener(l);
        return this;
    }

    public CommonEditTextDialog setRightBtnClick(View.OnClickListener l){
        dialog_ok.setOnClickListener(l);
        return this;
    }

    /**
     * Hiding either button also hides the shared middle divider and showing either shows it, so
     * setLeftVisiable(false) then setRightVisiable(true) leaves the divider visible.
     */
    public CommonEditTextDialog setLeftVisiable(boolean visiable){
        viewMiddle.setVisibility(visiable ? View.VISIBLE : View.GONE);
        dialog_cancel.setVisibility(visiable ? View.VISIBLE:View.GONE);
        return this;
    }

    public CommonEditTextDialog setRightVisiable(boolean visiable){
        viewMiddle.setVisibility(visiable ? View.VISIBLE : View.GONE);
        dialog_ok.setVisibility(visiable ? View.VISIBLE:View.GONE);
        return this;
    }

    public CommonEditTextDialog setEditTextHint(String hint){
        dialog_et_input.setHint(hint);
        return this;
    }

    public CommonEditTextDialog setEditText(String text){
        dialog_et_input.setText(text);
        return this;
    }

    public CommonEditTextDialog setEditTextLength(int length){
        // Replaces all existing filters on the input with a single length cap; e.g. length 11
        // stops typing or pasting past 11 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        dialog_et_input.setFilters(filters);
        return this;
    }

    /**
     * Drops every filter, including a cap from setEditTextLength, and resets the input type to
     * plain text.
     */
    public CommonEditTextDialog clearInputRestrictions(){
        dialog_et_input.setFilters(new InputFilter[0]);
        dialog_et_input.setInputType(InputType.TYPE_CLASS_TEXT);
        return this;
    }


    public String getInputContent(){
        return dialog_et_input.getRealText();
    }

    public EditText getEditText(){
        return dialog_et_input;
    }

    @OnClick({R.id.dialog_ok, R.id.dialog_cancel})
    public void onClick(View view) {
        dismiss();
    }

}
