/*
 * A dialog with two text inputs that neither back nor an outside tap can close. Its views are
 * bound with ButterKnife. Callers fill the fields with setInputContent and setInputContent2,
 * attach their own OK handling with setRightBtnClick, and read the results back through the
 * getters. The cancel button only dismisses. dismiss closes the soft keyboard for both inputs
 * before the dialog itself is dismissed.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;

public class ConsumeSetDialog extends Dialog {

    @BindView(R.id.dialog_et_input)
    CommonEditText dialog_et_input;
    @BindView(R.id.dialog_et_input2)
    CommonEditText dialog_et_input2;
    @BindView(R.id.dialog_ok)
    CommonButton dialog_ok;
    private Context mContext;

    public ConsumeSetDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // The content view must be set before bind, because binding looks views up in the window's
        // decor view.
        setContentView(R.layout.dialog_consume_set);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.drawable.shape_8_white);
        // With both flags off, only the cancel button or a call from code can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Both buttons are routed here, but only cancel is handled. An OK click does nothing here, and
     * setRightBtnClick replaces this route for OK.
     */
    @OnClick({R.id.dialog_cancel,R.id.dialog_ok})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the binding's listener on the OK view. From then on, OK clicks reach only the given
     * listener.
     */
    public ConsumeSetDialog setRightBtnClick(View.OnClickListener listener){
        dialog_ok.setOnClickListener(listener);
        return this;
    }

    public ConsumeSetDialog setInputContent(String inputContent){
        // Null or empty input is shown as "0", so the field never starts out blank.
        if(TextUtils.isEmpty(inputContent))
            inputContent = "0";
        dialog_et_input.setText(inputContent);
        return this;
    }

    public String getInputContent(){
        return dialog_et_input.getRealText();
    }
    public ConsumeSetDialog setInputContent2(String inputContent){
        if(TextUtils.isEmpty(inputContent))
            inputContent = "0";
        dialog_et_input2.setText(inputContent);
        return this;
    }

    public String getInputContent2(){
        return dialog_et_input2.getRealText();
    }

    public CommonEditText getEtInputView1(){
        return dialog_et_input;
    }
    public CommonEditText getEtInputView2(){
        return dialog_et_input2;
    }

    @Override
    public void dismiss() {
        // Both cancel and any dismiss call from code pass through this override, so the keyboard
        // is closed for both inputs in every case.
        SoftKeyBoardUtil.getInstance().closeKeybord(mContext,dialog_et_input);
        SoftKeyBoardUtil.getInstance().closeKeybord(mContext,dialog_et_input2);
        super.dismiss();
    }
}
