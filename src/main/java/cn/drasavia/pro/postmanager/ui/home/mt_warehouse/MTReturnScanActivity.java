/*
 * Return-scan screen where the user fills a parcel code and a box code, by barcode scan or by
 * typing, and confirms to have the presenter call mtReturnParcel. Which field a scan fills depends
 * on focusTag, which onFocusChange keeps up to date. With the box field focused, a scan is checked
 * as a box number of this cabinet; otherwise it is taken as a parcel code. A scan that completes
 * both fields presses the confirm button itself. The presenter answers request 0 through onSuccess
 * or onFailure, and in both cases the inputs and the captured image are reset for the next parcel.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.MTDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.presenter.MTDeliveryPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.jaeger.library.StatusBarUtil;

public class MTReturnScanActivity extends BaseOcrAndBarCodeActivity implements MTDeliveryContract.View, View.OnFocusChangeListener, CommonEditText.onCleanClickListener {
    @BindView(R.id.common_back)
    TextView common_back;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.ll_set_pickup_code)
    LinearLayout ll_set_pickup_code;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.ll_et_code)
    LinearLayout ll_et_code;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.ll_cell_code)
    LinearLayout ll_cell_code;
    @BindView(R.id.et_cell_code)
    CommonEditText et_cell_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Created and attached in initData, detached in onDestroy.
     */
    private MTDeliveryPresenter mPresenter = null;

    /**
     * Set to a new bundle on each click that passes the fast-click check.
     */
    private Bundle mBundle = null;
    /**
     * May be null; then the return call sends an empty cabinet code, and the barcode checks that
     * compare against it are skipped.
     */
    private CabinetInfoBean cabinetBean;

    // 焦点ID，0=未获取到焦点，1=快递单号EditText，2=箱格编码EditText
    private int focusTag = 0;

    /**
     * Any loss of focus resets focusTag to 0, so a scan taken while neither field has focus is
     * handled as a parcel code.
     */
    private static final int FOCUS_EXP_CODE = 1;
    private static final int FOCUS_CELL_CODE = 2;
    // 用于 报错时 防止 AlarmSoundUtil 疯狂开启新的streamid
    private int mStreamID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mt_return_scan;
    }

    @Override
    protected void initUI() {
        super.initUI();

        // The back text is emptied and the title comes from the activity's title. The
        // print-settings icon, the pickup-code row and the right button are hidden on this screen.
        common_back.setText("");
        commonTitle.setText(getTitle());
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));

        iv_print_set.setVisibility(View.GONE);
        ll_set_pickup_code.setVisibility(View.GONE);
        bt_right.setVisibility(View.GONE);
        bt_define.setText("确定");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new MTDeliveryPresenter(this);
        mPresenter.attachView(this);

        cabinetBean = getIntent().getParcelableExtra("cabinetBean");

        // The parcel field gets focus first, so the first scan fills it.
        et_code.requestFocus();
        // The parcel field's clear button also deletes the captured image; see onCleanClick.
        et_code.setOnCleanClickListener(this);
    }

    @OnClick({R.id.common_back, R.id.bt_define})
    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before anything else, the back button included.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }

        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.common_back: {
                finish();
            }
            break;
            case R.id.bt_define: {
                // Checks run in this order: network, parcel code format, box code present. The
                // first one that fails ends the click, and nothing is sent.
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }

                // 验证快递单号
                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    // An invalid parcel code is wiped and focus goes back to its field for a
                    // rescan.
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }

                if (TextUtils.isEmpty(et_cell_code.getText().toString())) {
                    et_cell_code.requestFocus();
                    JlbApp.mApp.toast(getString(R.string.please_input_cell_code));
                    return;
                }

                // The real text of both fields is sent; a missing cabinet sends an empty cabinet
                // code.
                mPresenter.mtReturnParcel(et_code.getRealText(), et_cell_code.getRealText(), cabinetBean == null ? "" : cabinetBean.code + "");
            }
            break;
        }
        // super.onClick runs for both ids after the switch, unless a check above returned early.
        super.onClick(v);
    }

    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);
    }

    @Override
    public void onReadBarcode(String output) {
        // The base class handles the barcode first; this method then routes it by the focused
        // field.
        super.onReadBarcode(output);

        // Box-code path: a parcel code must already be there, the scan must be a valid box number,
        // and its cabinet part must match this cabinet when one is known.
        if (focusTag == FOCUS_CELL_CODE) {
            // 是否填充了快递单号
            if (TextUtils.isEmpty(et_code.getRealText().toString())) {
                et_code.setText("");
                et_code.requestFocus();
                JlbApp.mApp.toast(getString(R.string.please_infrared_camera_take_photo));
                return;
            }

            // 验证条码
            if (!StringUtils.getInstance().isValidBoxNum(output)) {
                // Alert 104 is played for every rejected box or parcel scan in this method.
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_format_error));
                return;
            } else if (cabinetBean != null && !TextUtils.equals(cabinetBean.code, StringUtils.getInstance().parseCabinetCodeFrom(output))) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_no_belong_now_cabinet));
                return;
            }

            // Only the cell part parsed from the scan goes into the field. The cursor then moves
            // to its end and confirm is pressed at once.
            et_cell_code.setText(StringUtils.getInstance().getCellCode(output) + "");
            SystemUtils.getInstance().etCursorLast(et_cell_code);

            bt_define.performClick();
        } else if (!TextUtils.isEmpty(output) && StringUtils.getInstance().isExpCode(this, output)) {
            // 防止获取条码失败导致空数据覆盖，并验证禁忌条码
            if (cabinetBean != null && output.contains(cabinetBean.code)) {
                // A parcel scan that contains this cabinet's code is rejected.
                JlbApp.mApp.toast(getString(R.string.parcel_code_error));
                AlarmSoundUtil.getInstance().play(104);
                return;
            }

            // An existing parcel code is never overwritten; the user must clear it before a new
            // scan is accepted.
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.please_clean_express_code));

                // The previous warning stream is stopped before a new one starts, so repeated
                // scans keep at most one of these warnings playing.
                if (mStreamID != -1) {
                    AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                }
                mStreamID = AlarmSoundUtil.getInstance().play(106);
                return;
            }

            // An accepted parcel code fills the field and plays sound 103. Confirm is pressed only
            // when a box code is already there; otherwise focus moves to the box field for the
            // next scan.
            et_code.setText(output + "");
            SystemUtils.getInstance().etCursorLast(et_code);

            AlarmSoundUtil.getInstance().play(103);

            if (!TextUtils.isEmpty(et_cell_code.getRealText())) {
                bt_define.performClick();
            } else {
                et_cell_code.requestFocus();
            }
        }
        // Reached only by scans that did not return early; those leave the keyboard as it is.
        SoftKeyBoardUtil.getInstance().closeKeybord(MTReturnScanActivity.this, et_code);
    }

    @Override
    public void onReadBarImage(byte[] data, String path) {
        // Image data from a scan is ignored while the box field has focus, so only scans with
        // focusTag 0 or 1 reach the base class.
        if (focusTag == FOCUS_CELL_CODE)
            return;
        super.onReadBarImage(data, path);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @OnFocusChange({R.id.et_cell_code, R.id.et_code})
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field sets focusTag when it gains focus and 0 when it loses it, and switches its
        // row background between the focused and plain shapes.
        switch (v.getId()) {
            case R.id.et_code: {
                if (hasFocus) {
                    focusTag = FOCUS_EXP_CODE;
                } else {
                    focusTag = 0;
                }
                ll_et_code.setBackground(ContextCompat.getDrawable(MTReturnScanActivity.this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
            }
            break;
            case R.id.et_cell_code: {
                if (hasFocus) {
                    focusTag = FOCUS_CELL_CODE;
                } else {
                    focusTag = 0;
                }
                ll_cell_code.setBackground(ContextCompat.getDrawable(MTReturnScanActivity.this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class teardown.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int num, String content, Object result) {
        switch (num) {
            // Request 0 is the return call; success and failure both reset the inputs so the next
            // parcel starts empty.
            case 0: {
                // 输入清空
                reSetParam();
            }
            break;
        }
    }

    @Override
    public void onFailure(int num, String content) {
        switch (num) {
            case 0: {
                // 输入清空
                reSetParam();
            }
            break;
        }
    }

    /**
     * 功能描述: 数据置空
     */
    private void reSetParam() {
        // 清空快递单号
        et_code.setText("");
        // Focus goes back to the parcel field, so the next scan is read as a parcel code.
        et_code.requestFocus();

        et_cell_code.setText("");

        // 删除快递图像
        if (mSouceImgFile != null && mSouceImgFile.exists()) {
            // The captured image file kept by the base class is deleted, and the camera preview
            // goes back to its default icon.
            mSouceImgFile.delete();
        }

        // 数据置空
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCleanClick(View v) {
        // Only the parcel field is handled; clearing it deletes the captured image.
        switch (v.getId()) {
            case R.id.et_code: {
                // 删除快递图像
                if (mSouceImgFile != null && mSouceImgFile.exists()) {
                    mSouceImgFile.delete();
                }
            }
            break;
        }
    }
}
