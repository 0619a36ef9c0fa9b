/*
 * Shows a non-cancellable delivery prompt with waybill, phone, customer label and cabinet text,
 * plus a cell picker, while a looping alarm sound plays. Callers configure it by chaining the
 * setters, each of which returns the dialog, and then call show(). show() starts the loop and
 * keeps its id in soundId, and dismiss() and setSelectBoxDesc() stop that same id. The cell picker
 * is a SelectPopupWindow built on the first select-box click around one shared
 * SelectCellCodeAdapter, so setCellData and setSelectItemClickListener can be called before it
 * opens. Whether sound plays is read from the "key_smart_delivery_vibrator_sound" preference,
 * which defaults to true.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SelectCellCodeAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;

/**
 * @Description: 派送时弹窗
 */
public class DeliveryPromptDialog extends Dialog {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_cancel)
    CommonButton dialog_cancel;
    @BindView(R.id.dialog_ok)
    CommonButton dialog_ok;

    @BindView(R.id.dialog_waybill_info)
    TextView waybill_info;
    @BindView(R.id.tv_user_tips)
    TextView tv_user_tips;

    @BindView(R.id.dialog_waybill_phone_info)
    TextView dialog_waybill_phone_info;
    @BindView(R.id.dialog_customer_label)
    BorderLabelTextView dialog_customer_label;

    @BindView(R.id.ll_select_box)
    LinearLayout ll_select_box;
    @BindView(R.id.tv_box_name)
    TextView tv_box_name;
    @BindView(R.id.iv_down_up)
    ImageView iv_down_up;

    /**
     * Built on the first ll_select_box click and reused afterwards. setSelectBoxDesc dismisses it,
     * so the popup must have been opened at least once before that call.
     */
    private SelectPopupWindow dropDownPop;
    /**
     * Holds the id returned by playLoop in show(), and is 0 until the sound has been started.
     */
    private int soundId = 0;
    /**
     * This one adapter backs the popup, so data and listeners set on it before the popup exists
     * still apply once it is opened.
     */
    private SelectCellCodeAdapter mSelectCellCodeAdapter;
    private Context mContext = null;

    int[] location = new int[2];

    /**
     * ButterKnife.bind must come after setContentView because the bindings look up views in the
     * window's decor view. With cancelable and outside-touch cancel both off, the dialog closes
     * only through dismiss().
     */
    public DeliveryPromptDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_delivery_propmat);
        this.mContext = context;
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        mSelectCellCodeAdapter = new SelectCellCodeAdapter(mContext);
    }

    /**
     * A null or empty title hides the title view. The text is still set, so a later non-empty call
     * shows it again.
     */
    public DeliveryPromptDialog setDialogTitle(String msg) {
        if (TextUtils.isEmpty(msg)) {
            dialog_title.setVisibility(View.GONE);
        } else {
            dialog_title.setVisibility(View.VISIBLE);
        }
        dialog_title.setText(msg);
        return this;
    }

    /**
     * This replaces the debounced listener that the binding installed, so the default dismiss on
     * the cancel button no longer runs unless the new listener calls dismiss() itself.
     */
    public DeliveryPromptDialog setLeftBtnClick(View.OnClickListener listener) {
        dialog_cancel.setOnClickListener(listener);
        return this;
    }

    /**
     * For example, ("1001", null) renders "运单号：1001\t\t", and an empty waybill number shows "--"
     * in its place.
     */
    public DeliveryPromptDialog setDialogContent(String waybillNo, String waybillType) {
        waybill_info.setText(String.format("运单号：%s\t\t%s",
                TextUtils.isEmpty(waybillNo) ? "--" : waybillNo,
                TextUtils.isEmpty(waybillType) ? "" : waybillType));
        return this;
    }

    /**
     * Uses the same waybill line as the two-argument version. An empty phone shows "--", and an
     * empty customer label falls back to "新用户".
     */
    public DeliveryPromptDialog setDialogContent(String waybillNo, String waybillType, String phone, String customerLabel) {
        waybill_info.setText(String.format("运单号：%s\t\t%s",
                TextUtils.isEmpty(waybillNo) ? "--" : waybillNo,
                TextUtils.isEmpty(waybillType) ? "" : waybillType));
        dialog_waybill_phone_info.setText(String.format("手机号：%s", TextUtils.isEmpty(phone) ? "--" : phone));
        dialog_customer_label.setText(TextUtils.isEmpty(customerLabel) ? "新用户" : customerLabel);
        return this;
    }

    /**
     * For example, "A" renders "请将包裹放入【A柜体】下的格口并关闭箱门!", and an empty value shows "--" inside the
     * brackets.
     */
    public DeliveryPromptDialog setDialogCabinetInfo(String cabinetInfo) {
        tv_user_tips.setText(String.format("请将包裹放入【%s柜体】下的格口并关闭箱门!",
                TextUtils.isEmpty(cabinetInfo) ? "--" : cabinetInfo));
        return this;
    }

    public DeliveryPromptDialog setLeftText(String msg) {
        dialog_cancel.setText(msg);
        return this;
    }

    public DeliveryPromptDialog setLeftTextCol(int col) {
        dialog_cancel.setTextColor(col);
        return this;
    }

    public DeliveryPromptDialog setLeftVisiable(boolean isShow) {
        dialog_cancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public DeliveryPromptDialog setRightText(String msg) {
        dialog_ok.setText(msg);
        return this;
    }

    public DeliveryPromptDialog setRightBtnClick(View.OnClickListener listener) {
        dialog_ok.setOnClickListener(listener);
        return this;
    }

    public DeliveryPromptDialog setRightVisiable(boolean isShow) {
        dialog_ok.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public DeliveryPromptDialog setSelectBoxVisiable(boolean isShow) {
        ll_select_box.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Concatenating with "" turns a null msg into the text "null". Picking a box here also closes
     * the picker and silences the alarm loop.
     */
    public DeliveryPromptDialog setSelectBoxDesc(String msg) {
        tv_box_name.setText("" + msg);
        dropDownPop.dismiss();

        AlarmSoundUtil.getInstance().stopPlay(soundId);
        return this;
    }

    /**
     * Hands res.cellList to the shared adapter, so res must not be null.
     */
    public DeliveryPromptDialog setCellData(CabOpenCellResult res) {
        mSelectCellCodeAdapter.setData(res.cellList);
        return this;
    }

    public DeliveryPromptDialog setSelectItemClickListener(BaseAdapter.OnItemClickListener listener) {
        mSelectCellCodeAdapter.setOnItemClickListener(listener);
        return this;
    }

    @OnClick({R.id.dialog_cancel,R.id.ll_select_box})
    public void onClick(View view) {
        // Both ids reach this handler through the debounced listeners set up in the binding, and
        // the branch is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.ll_select_box:
                view.getLocationOnScreen(location);
                // The popup is created once, with the select box's width, and the dismiss listener
                // is attached only at creation.
                if (dropDownPop == null) {
                    dropDownPop = new SelectPopupWindow(mContext, mSelectCellCodeAdapter, view.getWidth(), 0, 0, 0,false);
                    // Runs on every close of the popup, including the one in setSelectBoxDesc, and
                    // turns the arrow back to pointing down.
                    dropDownPop.setOnDismissListener(() -> {//弹框dismiss的时候会去执行
                        iv_down_up.setImageResource(R.drawable.ic_down_gray_arrow);
                    });
                }

                //这里是位置显示方式,在屏幕的底部
                dropDownPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                // The arrow flips up only after the popup has been shown. The dismiss listener
                // restores it.
                iv_down_up.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
        }
    }

    /**
     * The phone line and the customer label are always shown or hidden together.
     */
    public DeliveryPromptDialog setPhoneVisible(boolean show) {
        dialog_waybill_phone_info.setVisibility(show ? View.VISIBLE : View.GONE);
        dialog_customer_label.setVisibility(!show ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void dismiss() {
        // The preference is read again at dismiss time. The loop is stopped only when it is on at
        // that moment.
        boolean vibratorAndSound = SPUtil.getInstance().getBoolean("key_smart_delivery_vibrator_sound", true);
        if (vibratorAndSound) {
            AlarmSoundUtil.getInstance().stopPlay(soundId);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // The sound starts before the window is shown. Each call stores the new loop id in
        // soundId, replacing the previous one.
        boolean vibratorAndSound = SPUtil.getInstance().getBoolean("key_smart_delivery_vibrator_sound", true);
        if (vibratorAndSound) {
            soundId = AlarmSoundUtil.getInstance().playLoop(107);
        }
        super.show();
    }
}
