/*
 * A confirm dialog whose body is a tappable row that opens a popup list of strings; choosing an
 * item stores its index in pos and shows its text in the row. setDialogAdapterData fills the list
 * and must run before the row is first tapped, because the popup is created on that tap with
 * whatever adapter exists then. setRightClickListener hands the chosen index and text to the
 * caller and refuses while nothing is chosen. Like CommonDialog, it cannot be closed by the back
 * key or an outside touch.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;

import java.util.List;

public class CommonDropDownDialog extends Dialog {
    private Context mContext;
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
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_down_up)
    ImageView iv_down_up;

    /**
     * Index of the chosen item, or -1 while none is chosen; it is set by an item click or by
     * setNormalPosition.
     */
    public  int pos=-1;
    private  SimpleItemAdapter dropDownPopAdapter;
    private SelectPopupWindow dropDownPop;
    public CommonDropDownDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext= context;
        setContentView(R.layout.dialog_drop_down_common);
        ButterKnife.bind(this);

        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public CommonDropDownDialog setDialogTitle(String title) {
        if(TextUtils.isEmpty(title)){
            dialog_title.setVisibility(View.GONE);
        }else {
            dialog_title.setVisibility(View.VISIBLE);
        }
        dialog_title.setText(title);
        return this;
    }

    public CommonDropDownDialog setDialogMessage(String message) {
        if(TextUtils.isEmpty(message)){
            dialog_message.setVisibility(View.GONE);
        }else {
            dialog_message.setVisibility(View.VISIBLE);
        }
        dialog_message.setText(message);
        return this;
    }

    /**
     * Unlike setDialogTitle, an empty description only hides the view and leaves the previous text
     * in place.
     */
    public CommonDropDownDialog setDialogDes(String des) {
        if(TextUtils.isEmpty(des)){
            dialog_des.setVisibility(View.GONE);
        }else {
            dialog_des.setVisibility(View.VISIBLE);
            dialog_des.setText(des);
        }
        return this;
    }

    /**
     * This overload sets the text without changing visibility.
     */
    public CommonDropDownDialog setDialogMessage(CharSequence message) {
        dialog_message.setText(message);
        return this;
    }

    public CommonDropDownDialog setLeftText(String text) {
        dialog_cancel.setText(text);
        return this;
    }

    public CommonDropDownDialog setLeftTextCol(int col) {
        dialog_cancel.setTextColor(col);
        return this;
    }
    public CommonDropDownDialog setRightText(String text) {
        dialog_ok.setText(text);
        return this;
    }
    public CommonDropDownDialog setRightTextCol(int col) {
        dialog_ok.setTextColor(col);
        return this;
    }

    public CommonDropDownDialog setLeftBtnClick(View.OnClickListener listener) {
        dialog_cancel.setOnClickListener(listener);
        return this;
    }
    public CommonDropDownDialog setRightBtnClick(View.OnClickListener listener) {
        dialog_ok.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces the dismissing listener. With pos -1 it shows the row's current text, normally the
     * hint, as a toast and returns; otherwise it passes pos and that text to the caller. It never
     * dismisses, so the caller must.
     */
    public CommonDropDownDialog setRightClickListener(OnClickListener listener) {
        dialog_ok.setOnClickListener(view -> {
            if(pos==-1){
                JlbApp.getApp().toast(tv_content.getText().toString());
                return;
            }
            listener.OnItemClickListener(pos,tv_content.getText().toString());
        });
        return this;
    }

    public CommonDropDownDialog setLeftVisiable(boolean left) {
        viewMiddle.setVisibility(left ?View.VISIBLE :View.GONE);
        dialog_cancel.setVisibility(left ?View.VISIBLE :View.GONE);
        return this;
    }

    public CommonDropDownDialog setRightVisiable(boolean right) {
        viewMiddle.setVisibility(right ?View.VISIBLE :View.GONE);
        dialog_ok.setVisibility(right ?View.VISIBLE :View.GONE);
        return this;
    }

    public  CommonDropDownDialog setDialogHint(String hint){
        tv_content.setText(hint);
        return  this;
    }
    /**
     * The adapter and its item listener are created once; later calls only swap the data, which
     * the already built popup keeps using.
     */
    public  CommonDropDownDialog setDialogAdapterData(List<String> list){
        if(dropDownPopAdapter==null){
            dropDownPopAdapter=new SimpleItemAdapter(mContext);
            dropDownPopAdapter.setOnItemClickListener(i -> {
                // Reached only from the popup's items, so dropDownPop already exists by then.
                pos=i;
                tv_content.setText(dropDownPopAdapter.get(i));
                dropDownPop.dismiss();
            });
        }
        dropDownPopAdapter.setData(list);
        return this;
    }

    /**
     * Presets the index but not the row text, so the right button reports whatever text the row
     * shows, usually the hint.
     */
    public  CommonDropDownDialog setNormalPosition(int p){
        pos=p;
        return this;
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_ok,R.id.rl_drop_down})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_cancel:
            case R.id.dialog_ok:
                dismiss();
                break;
            case R.id.rl_drop_down:
                if(dropDownPop==null){
                    // Built on the first tap with the row's width and the adapter present at that
                    // moment; its dismiss listener restores the down arrow.
                    dropDownPop = new SelectPopupWindow(mContext, dropDownPopAdapter, view.getWidth(), 0, 0, 0, false);
                    dropDownPop.setOnDismissListener(()-> iv_down_up.setImageResource(R.drawable.ic_down_gray_arrow));
                }
                 dropDownPop.showAsDropDown(view);
                 iv_down_up.setImageResource(R.drawable.ic_up_gray_arrow);
                 break;
        }
    }
    /**
     * Declared here, this name hides DialogInterface.OnClickListener, which is inherited through
     * Dialog, so an unqualified OnClickListener in this class means this interface.
     */
    public interface OnClickListener{
          void OnItemClickListener(int pos,String content);
    }
}
