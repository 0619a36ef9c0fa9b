/*
 * A scan screen that submits a parcel to a cabinet, sending a parcel code, a cell code and a photo
 * through MTDeliveryPresenter. The photo comes from the base class's capture. Barcode reads from
 * the base class are routed by focusTag, which onFocusChange sets from whichever of et_code or
 * et_cell_code has focus. In the cell field a read is checked as a cell of the current cabinet;
 * otherwise it is checked as a parcel code. Once both fields are filled, a scan fires bt_define's
 * click, which checks the network, the code format, the photo and the cell before building the
 * multipart request. A type-0 success or failure clears the form and deletes the photo through
 * reSetParam. Reads are refused while cabinetBean, loaded in initData, is null or has no code.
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
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.presenter.MTDeliveryPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.jaeger.library.StatusBarUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MTDeliveryScanActivity extends BaseOcrAndBarCodeActivity implements MTDeliveryContract.View, View.OnFocusChangeListener, CommonEditText.onCleanClickListener {

    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @BindView(R.id.ll_et_code)
    LinearLayout ll_et_code;
    @BindView(R.id.et_code)
    CommonEditText et_code;

    @BindView(R.id.ll_cell_code)
    LinearLayout ll_cell_code;
    @BindView(R.id.et_cell_code)
    CommonEditText et_cell_code;

    @BindView(R.id.ll_set_pickup_code)
    LinearLayout ll_set_pickup_code;

    @BindView(R.id.common_back)
    TextView common_back;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView common_right;

    /**
     * Recreated on every accepted click, but only the common_right branch puts anything in it.
     */
    private Bundle mBundle = null;

    private MTDeliveryPresenter mPresenter = null;

    private CabinetInfoBean cabinetBean;

    /**
     * Values of focusTag; 0 means neither input field has focus.
     */
    private static final int FOCUS_EXP_CODE = 0x01;
    private static final int FOCUS_CELL_CODE = 0x02;

    /**
     * Holds the parts of the most recent submit and is replaced on each one.
     */
    List<MultipartBody.Part> parts = null;

    private AccessType accessType = null;

    private int focusTag = 0;

    /**
     * Stream id of the last 106 alarm, kept so a repeat can stop the previous sound before playing
     * again; -1 means it has not been played.
     */
    private int mStreamID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mt_delivery_scan;
    }

    @Override
    protected void initUI() {
        super.initUI();

        common_back.setText("");
        commonTitle.setText(getTitle());
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));

        // bt_define is hidden, but onReadBarcode still submits through its performClick, which
        // calls the listener whatever the visibility.
        iv_print_set.setVisibility(View.GONE);
        ll_set_pickup_code.setVisibility(View.GONE);
        bt_right.setVisibility(View.GONE);
        bt_define.setVisibility(View.GONE);

        common_right.setVisibility(View.VISIBLE);
        common_right.setText("退回样品");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new MTDeliveryPresenter(this);
        mPresenter.attachView(this);

        // Without a cabinetBean extra that has a code, et_code gets neither focus nor the clean
        // listener.
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        accessType = (AccessType) getIntent().getSerializableExtra("access_type");

        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
        } else {
            et_code.requestFocus();
            et_code.setOnCleanClickListener(this);
        }
    }

    @OnClick({R.id.common_back, R.id.common_right, R.id.bt_define})
    @Override
    public void onClick(View v) {
        // A too-quick repeat returns before anything runs, including super.onClick.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.bt_define:

                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }

                // An invalid parcel code is cleared and refocused so the user can scan it again.
                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }

                //判断有无包裹照片
                if (mSouceImgFile == null || !mSouceImgFile.exists()) {
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }

                if (TextUtils.isEmpty(et_cell_code.getText().toString())) {
                    et_cell_code.requestFocus();
                    JlbApp.mApp.toast(getString(R.string.please_input_cell_code));
                    return;
                }

                // The form carries the parcel code, the cabinet code, the cell code, a fixed
                // sampleSource of 1 and the photo as image/jpg under its own file name, built on
                // the builder from RetrofitUtils.setCommonParams().
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), mSouceImgFile);
                parts = RetrofitUtils.setCommonParams().setType(MultipartBody.FORM)
                        .addFormDataPart("parcelCode", et_code.getRealText())
                        .addFormDataPart("cabinetCode", cabinetBean.code + "")
                        .addFormDataPart("cellCode", et_cell_code.getRealText())
                        .addFormDataPart("sampleSource", "1")
                        .addFormDataPart("image", mSouceImgFile.getName(), fileBody)
                        .build().parts();
                // onSuccess and onFailure reset the form only when the type is 0.
                mPresenter.submitDeliveryInfo(parts);
                break;

            case R.id.common_back:
                finish();
                break;

            case R.id.common_right:
                mBundle.putParcelable("cabinetBean", cabinetBean);
                IntentUtil.getInstance().startActivity(this, MTReturnScanActivity.class, mBundle);
                break;

            default:
                break;

        }
        // Runs after this class's handling for every id, including after finish(), but the early
        // returns in the bt_define branch skip it.
        super.onClick(v);
    }

    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);

    }

    @Override
    public void onReadBarcode(String result) {
        super.onReadBarcode(result);
        // Both paths below compare reads against the cabinet code, so nothing proceeds without it.
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            return;
        }
        // In the cell path a parcel code must already exist, then the read must be a valid box
        // number whose parsed cabinet code equals cabinetBean.code.
        if (focusTag == FOCUS_CELL_CODE) {
            if (TextUtils.isEmpty(et_code.getRealText().toString())) {
                et_code.setText("");
                et_code.requestFocus();
                JlbApp.mApp.toast(getString(R.string.please_infrared_camera_take_photo));
                return;
            }

            if (!StringUtils.getInstance().isValidBoxNum(result)) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_format_error));
                return;
            }

            if (!TextUtils.equals(cabinetBean.code, StringUtils.getInstance().parseCabinetCodeFrom(result))) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_no_belong_now_cabinet));
                return;
            }

            // Only the cell part of the read is shown, then the submit runs at once.
            et_cell_code.setText(StringUtils.getInstance().getCellCode(result) + "");
            SystemUtils.getInstance().etCursorLast(et_cell_code);

            bt_define.performClick();

        } else if (!TextUtils.isEmpty(result) && StringUtils.getInstance().isExpCode(this, result)) {

            // A read containing the current cabinet code is rejected in the parcel path.
            if (result.contains(cabinetBean.code)) {
                JlbApp.mApp.toast(getString(R.string.parcel_code_error));
                AlarmSoundUtil.getInstance().play(104);
                return;
            }

            // An existing parcel code is never overwritten, so the user must clear it first. Any
            // earlier 106 alarm is stopped so these warnings do not overlap.
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                if (mStreamID != -1) {
                    AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                }
                mStreamID = AlarmSoundUtil.getInstance().play(106);
                return;
            }

            et_code.setText(result + "");
            SystemUtils.getInstance().etCursorLast(et_code);
            AlarmSoundUtil.getInstance().play(103);

            if (TextUtils.isEmpty(et_cell_code.getRealText())) {//若道口编码为空则提示输入
                et_cell_code.requestFocus();
            } else {//若扫单前道口已存在编码，则模拟点击提交接口
                bt_define.performClick();
            }

        }

        // Runs for every read that was not rejected earlier, including reads that match neither
        // path.
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    @Override
    public void onReadBarImage(byte[] image, String path) {

        // While the cell field has focus, the image from a scan is dropped and the base class
        // never handles it.
        if (focusTag == FOCUS_CELL_CODE) {
            return;
        }
        super.onReadBarImage(image, path);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @OnFocusChange({R.id.et_code, R.id.et_cell_code})
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_cell_code:
                // Losing focus resets the tag to 0, which sends later reads to the parcel path in
                // onReadBarcode.
                focusTag = hasFocus ? FOCUS_CELL_CODE : 0;
                ll_cell_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
            case R.id.et_code:
                focusTag = hasFocus ? FOCUS_EXP_CODE : 0;
                ll_et_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown, and only if initData created it.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            case 0:
                // A type-0 success clears both fields and the photo; other types are ignored.
                reSetParam(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int type, String errStr) {
        switch (type) {
            case 0:
                // A failed type-0 submit also clears everything, so the parcel must be scanned and
                // photographed again.
                reSetParam(true);
                break;
        }
    }

    /**
     * With isClean false, the cell code is kept. The photo is always deleted, so the next submit
     * needs a new one.
     */
    private void reSetParam(boolean isClean) {
        et_code.setText("");
        et_code.requestFocus();
        if (isClean) {
            et_cell_code.setText("");
        }
        if (mSouceImgFile != null && mSouceImgFile.exists()) {
            mSouceImgFile.delete();
        }
        // The default camera icon shows that no photo is held any more.
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of running the base onBackPressed.
        finish();
    }

    @Override
    public void onCleanClick(View v) {
        // Clearing the parcel field also deletes the photo, so the next parcel needs a new one;
        // clearing other fields does nothing here.
        switch (v.getId()) {
            case R.id.et_code:
                if (mSouceImgFile != null && mSouceImgFile.exists()) {
                    mSouceImgFile.delete();
                }
                break;

            default:
                break;
        }
    }
}
