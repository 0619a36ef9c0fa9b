/*
 * Shows a modal dialog with five radio buttons for choosing a pickup door and preselects the one
 * at the given index. Only the buttons can close it, because back presses and outside taps are
 * disabled. On OK it maps the checked button back to an index from 0 to 4 and passes that to the
 * ConfirmClickListener without dismissing. Cancel dismisses unless its listener is replaced
 * through setLeftBtnClick.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;

/**
 * 门站提货点选择
 */
public class PickupDoorDialog extends Dialog {
    @BindView(R.id.rb_pickup_door0)
    RadioButton rb_pickup_door0;
    @BindView(R.id.rb_pickup_door1)
    RadioButton rb_pickup_door1;
    @BindView(R.id.rb_pickup_door2)
    RadioButton rb_pickup_door2;
    @BindView(R.id.rb_pickup_door3)
    RadioButton rb_pickup_door3;
    @BindView(R.id.rb_pickup_door4)
    RadioButton rb_pickup_door4;
    @BindView(R.id.rg_pickup_door_all)
    RadioGroup rg_pickup_door_all;
    @BindView(R.id.dialog_cancel)
    CommonButton dialog_cancel;
    @BindView(R.id.dialog_ok)
    CommonButton dialog_ok;

    private Context mContext = null;
    /**
     * Holds the index last sent on OK. If no button is checked when OK is pressed, the previous
     * value, initially 0, is sent again.
     */
    private int checkPos = 0;
    private ConfirmClickListener confirmClickListener;

    public PickupDoorDialog(Context context, int position) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_pickup_door);
        this.mContext = context;
        ButterKnife.bind(this);
        Window win = getWindow();
        if (null != win){
            win.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Indexes outside 0 to 4 match no case, so the checked state then comes only from the
        // layout.
        setNormalCheck(position);
    }

    private void setNormalCheck(int position) {
        switch (position){
            case 0:
                rb_pickup_door0.setChecked(true);
                break;
            case 1:
                rb_pickup_door1.setChecked(true);
                break;
            case 2:
                rb_pickup_door2.setChecked(true);
                break;
            case 3:
                rb_pickup_door3.setChecked(true);
                break;
            case 4:
                rb_pickup_door4.setChecked(true);
                break;
        }
    }

    /**
     * Replaces the cancel button's click listener set by binding, so cancel no longer dismisses
     * unless the supplied listener does so. Returns this for chaining.
     */
    public PickupDoorDialog setLeftBtnClick(View.OnClickListener onClickListener) {
        dialog_cancel.setOnClickListener(onClickListener);
        return this;
    }

    public void setOnConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_ok:
                // Buttons are tested in order from 0 to 4, and the index of the first checked one
                // is kept.
                if (rb_pickup_door0.isChecked()){
                    checkPos = 0;
                }else if (rb_pickup_door1.isChecked()){
                    checkPos = 1;
                }else if (rb_pickup_door2.isChecked()){
                    checkPos = 2;
                }else if (rb_pickup_door3.isChecked()){
                    checkPos = 3;
                }else if (rb_pickup_door4.isChecked()){
                    checkPos = 4;
                }
                if (confirmClickListener != null)
                    confirmClickListener.confirm(checkPos);
                break;
        }
    }

    /**
     * Only delegates to Dialog.dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ConfirmClickListener {
        void confirm(int pos);
    }
}
