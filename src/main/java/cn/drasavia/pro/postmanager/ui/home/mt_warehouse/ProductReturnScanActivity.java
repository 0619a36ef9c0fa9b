/*
 * Handles a parcel return into a cabinet cell in two scans, an express code and then a cell code,
 * and confirms with returnParcel. focusTag records which of the two fields has focus.
 * onFocusChange sets it, and onReadBarcode uses it to route each scanned barcode. A scan into the
 * express field moves focus to the cell field. A valid cell scan, or an express scan when the cell
 * field is already filled, presses the confirm button by code. onClick checks the network and both
 * fields before calling the presenter. Success and failure both reset the form, delete the
 * captured photo file and restore the camera placeholder, so the next parcel starts clean.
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
import cn.drasavia.pro.postmanager.contract.ProductSaleContract;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.presenter.ProductSalePresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.jaeger.library.StatusBarUtil;

/**
 * Implements the presenter view callbacks, the focus listener used by the binding, and the
 * clean-click callback of the edit texts.
 */
public class ProductReturnScanActivity extends BaseOcrAndBarCodeActivity implements ProductSaleContract.View,
         View.OnFocusChangeListener, CommonEditText.onCleanClickListener {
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
     * Replaced with a new Bundle on every click that passes the fast-click check.
     */
    private Bundle mBundle = null;
    private ProductSalePresenter mPresenter = null;
    //参数
    private CabinetInfoBean cabinetBean;

    /**
     * Saves the stream id from the last duplicate-scan sound so a new duplicate can stop it before
     * playing again. -1 means no sound is saved.
     */
    private int mStreamID = -1;   // 播放不能播放：扫码条码已存在铃声的id

    private int focusTag = 0; //0 点击标识 1 运单EditText id标识 2 设备编号editText标识
    /**
     * onFocusChange writes these values to focusTag. onReadBarcode and onReadBarImage read them.
     */
    private final static int FOCUS_EXP_CODE = 1;
    private final static int FOCUS_CELL_CODE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initUI() {
        super.initUI();
        // Hides the base layout's print-setting icon, pickup-code row and right button, which this
        // screen does not use.
        common_back.setText("");
        commonTitle.setText(getTitle());
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.black));
        iv_print_set.setVisibility(View.GONE);
        ll_set_pickup_code.setVisibility(View.GONE);
        bt_right.setVisibility(View.GONE);

        // The confirm button text is set to "OK".
        bt_define.setText("确定");
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter = new ProductSalePresenter(this);
        mPresenter.attachView(this);


        // Unlike the choose screen, a missing cabinet does not end the screen. Later code checks
        // for null, skips the cabinet match and sends an empty cabinet code.
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");

        // Focus starts on the express field, so the first scan is taken as a parcel code.
        et_code.requestFocus();
        et_code.setOnCleanClickListener(this);
    }



    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @Override
    public void onReadBarcode(String barCode) {
        super.onReadBarcode(barCode);


        // A scan goes to the cell branch only while the cell field has focus. The express code
        // must already be present; if it is not, focus goes back to the express field.
        if (focusTag == FOCUS_CELL_CODE){
            if ( TextUtils.isEmpty(et_code.getRealText().toString())){
                et_code.setText("");
                et_code.requestFocus();
                JlbApp.mApp.toast(getString(R.string.please_infrared_camera_take_photo));
                return;
            }
            // A barcode that is not a valid box number is refused with an alert sound, and the
            // field is left unchanged.
            if (!StringUtils.getInstance().isValidBoxNum(barCode)) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_format_error));
                return;
            }
            // The cabinet code parsed from the barcode must equal the current cabinet's code. This
            // check is skipped when no cabinet was passed.
            if (cabinetBean != null && !TextUtils.equals(cabinetBean.code,StringUtils.getInstance().parseCabinetCodeFrom(barCode))){
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_no_belong_now_cabinet));
                return;
            }
            // 当前editText 光标定位到最后面
            et_cell_code.setText(""+StringUtils.getInstance().getCellCode(barCode));
            // Only the cell part of the barcode is stored. The cursor is moved to the end of the
            // text.
            SystemUtils.getInstance().etCursorLast(et_cell_code);
            //最后执行点击事件
            bt_define.performClick();
        }else  if (!TextUtils.isEmpty(barCode) && StringUtils.getInstance().isExpCode(this, barCode)) {
            // A parcel code that contains the current cabinet's code is refused, since a cell
            // label scanned here would contain it.
            if (cabinetBean!=null && barCode.contains(cabinetBean.code)){
                JlbApp.mApp.toast(getString(R.string.parcel_code_error));
                //播放错误铃声
              AlarmSoundUtil.getInstance().play(104);
              return;
            }
            // An express code already in the field is never overwritten. The user has to clear it
            // first.
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.please_clean_express_code));

                //防止播放两次
                if (mStreamID != -1) {
                    AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                }
                mStreamID = AlarmSoundUtil.getInstance().play(106);

                return;
            }
            // 当前editText 光标定位到最后面
            et_code.setText(""+barCode);
            SystemUtils.getInstance().etCursorLast(et_code);
            //播放成功铃声
            AlarmSoundUtil.getInstance().play(103);
            // If the cell code is already there, the return is submitted at once. If not, focus
            // moves to the cell field and focusTag becomes 2 for the next scan.
            if (!TextUtils.isEmpty(et_cell_code.getRealText())){
                bt_define.performClick();
            }else {
                et_cell_code.requestFocus();
            }

        }
        // Runs after a successful scan in either branch and after an ignored barcode, but not
        // after any of the early returns above.
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }


    @Override
    public void onReadBarImage(byte[] data, String path) {
        // Images from the scanner are passed to the base class only while the cell field does not
        // have focus.
        if (focusTag == FOCUS_CELL_CODE)
            return;
        super.onReadBarImage(data, path);
    }

    @Override
    @OnFocusChange({R.id.et_code,R.id.et_cell_code})
    public void onFocusChange(View v, boolean hasFocus) {
        int vId = v.getId();
        switch (vId){

            case R.id.et_code://运单编号
                // Losing focus sets the tag back to 0, so when neither field has focus a barcode
                // is handled by the express branch.
                focusTag = hasFocus?FOCUS_EXP_CODE:0;
                //获得焦点后设置背景，失去焦点设置相反
                ll_et_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;

            case R.id.et_cell_code://设备编号
                focusTag = hasFocus ? FOCUS_CELL_CODE:0;
                ll_cell_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
        }

    }

    @Override
    protected void onDestroy() {

        // Detaches the presenter before the base teardown, so a late result cannot reset views
        // that are being destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.common_back, R.id.bt_define})
    public void onClick(View v) {
        // A click that comes too soon after the last one is dropped completely, including back.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }

        mBundle = new Bundle();
        int id = v.getId();
        switch (id) {
            case R.id.common_back:
                finish();
                break;

            case R.id.bt_define:
                // With no network the method returns before the presenter call, and super.onClick
                // is skipped as well.
                if (!NetUtils.getInstatce().isConnected(this)){
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }
                // The express code is checked again here because it can be typed by hand. An
                // invalid code is cleared and focus goes back to that field.
                if (!StringUtils.getInstance().isExpCode(this,et_code.getText().toString())){
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(et_cell_code.getText().toString())){
                    et_cell_code.requestFocus();
                    JlbApp.mApp.toast(getString(R.string.please_input_cell_code));
                    return;
                }
                // The cabinet code is sent as an empty string when no cabinet was passed. The
                // answer comes back with request code 0.
                mPresenter.returnParcel(et_code.getRealText(), et_cell_code.getRealText(), cabinetBean != null ? cabinetBean.code + "" : "");
                break;

            default:
                break;
        }

        // Reached only when no early return was taken above.
        super.onClick(v);
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // Success and failure both reset the form so the next parcel can be scanned. The message
        // and the error text are not shown.
        switch (requestCode) {
            case 0://returnParcel
                reSetParam();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        switch (requestCode) {
            case 0://returnParcel
                reSetParam();
                break;
        }
    }

    /**
     * 重置参数
     */
    private void reSetParam() {
        et_code.setText("");
        et_code.requestFocus();
        et_cell_code.setText("");
        // Deletes the photo file from the last scan, if one exists, and puts the default camera
        // icon back.
        if (mSouceImgFile != null && mSouceImgFile.exists()) {
            mSouceImgFile.delete();
        }
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly instead of calling super.onBackPressed.
        finish();
    }

    @Override
    public void onCleanClick(View v) {
        int id = v.getId();
        // Clearing the express field deletes the photo that belongs to it. Clearing the cell field
        // does nothing here.
        if (id == R.id.et_code) {

            //清空时将照片删除
            if (mSouceImgFile != null && mSouceImgFile.exists()) {
                mSouceImgFile.delete();
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_product_return_scan;
    }
}
