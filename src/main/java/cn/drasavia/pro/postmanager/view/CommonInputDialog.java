/*
 * A modal dialog with a title, one input, a tip line and two buttons, built from its own layout
 * and configured by chained setters that return the dialog. The constructor sets the layout and
 * binds views, which every setter relies on. Back and outside taps cannot cancel it. Both buttons
 * start out calling onClick to dismiss, until a caller's listener replaces that. getInputContent
 * returns the trimmed input.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;

public class CommonInputDialog extends Dialog{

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

    public CommonInputDialog(Context context) {
        super(context, R.style.CustomDialog);
        // The layout must be set before binding so the ids can be found.
        setContentView(R.layout.dialog_input_common);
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
    public CommonInputDialog setDialogTitle(String title){
        // An empty or null title hides the title view.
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
    public CommonInputDialog setInputTipsVisiable(boolean visiable){
        dialog_tv_tips.setVisibility(visiable ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonInputDialog setLeftText(String cancelText){
        dialog_cancel.setText(cancelText);
        return this;
    }

    public CommonInputDialog setLeftTextCol(int col){
        dialog_cancel.setTextColor(col);
        return this;
    }

    public CommonInputDialog setRightText(String okText){
        dialog_ok.setText(okText);
        return this;
    }

    public CommonInputDialog setRightTextCol(int col){
        dialog_ok.setTextColor(col);
        return this;
    }

    /**
     * Replaces the bound dismiss listener, so the caller's listener must dismiss if the dialog
     * should close.
     */
    public CommonInputDialog setLeftBtnClick(View.OnClickListener l){
        dialog_cancel.setOnClickListener(l);
        return this;
    }

    public CommonInputDialog setRightBtnClick(View.OnClickListener l){
        dialog_ok.setOnClickListener(l);
        return this;
    }

    /**
     * The divider is shared, so hiding either button hides it and showing either shows it.
     */
    public CommonInputDialog setLeftVisiable(boolean visiable){
        viewMiddle.setVisibility(visiable ? View.VISIBLE : View.GONE);
        dialog_cancel.setVisibility(visiable ? View.VISIBLE:View.GONE);
        return this;
    }

    public CommonInputDialog setRightVisiable(boolean visiable){
        viewMiddle.setVisibility(visiable ? View.VISIBLE : View.GONE);
        dialog_ok.setVisibility(visiable ? View.VISIBLE:View.GONE);
        return this;
    }

    public String getInputContent(){
        // Trimmed text, or an empty string when there is none.
        return dialog_et_input.getRealText();
    }

    public EditText getEditText(){
        return dialog_et_input;
    }

    @OnClick({R.id.dialog_ok, R.id.dialog_cancel})
    public void onClick(View view) {
        // Both buttons only close the dialog here.
        dismiss();
    }
}
