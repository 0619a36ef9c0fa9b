/*
 * Records goods handed into a cabinet by scanning. A scan is read as a parcel code or a cell code
 * depending on which field has focus, and each is checked against the cabinet passed in the
 * intent. When both fields are filled, a click on the hidden define button is simulated. That
 * click runs the final checks and uploads a multipart form with the inherited label image. Success
 * or failure resets the fields and deletes the image, ready for the next parcel. The title-bar
 * right button opens the return-goods scan for the same cabinet.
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
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.presenter.ProductSalePresenter;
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

public class ProductDeliveryScanActivity extends BaseOcrAndBarCodeActivity implements ProductSaleContract.View,
        View.OnFocusChangeListener, CommonEditText.onCleanClickListener {
    /**
     * Hidden in initUI, so submission happens only through performClick from the scan handler.
     */
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.et_cell_code)
    CommonEditText et_cell_code;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.ll_set_pickup_code)
    LinearLayout ll_set_pickup_code;
    @BindView(R.id.ll_et_code)
    LinearLayout ll_et_code;
    @BindView(R.id.ll_cell_code)
    LinearLayout ll_cell_code;

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_back)
    TextView common_back;
    @BindView(R.id.common_right)
    TextView common_right;
    /**
     * Read from the "cabinetBean" extra. Without a code, every scan is rejected in onReadBarcode.
     */
    private CabinetInfoBean cabinetBean;
    private Bundle mBundle = null;
    private ProductSalePresenter mPresenter = null;
    List<MultipartBody.Part> parts = null;
    private AccessType accessType = null;

    /**
     * Values of focusTag. 0 means neither input field has focus.
     */
    private static final int FOCUS_EXP_CODE = 1;
    private static final int FOCUS_CELL_CODE = 2;
    private int focusTag = 0;//记录当前焦点位置信息
    /**
     * Sound stream of the last "clear parcel code first" prompt, or -1 when none has been
     * recorded. It lets the next prompt stop the previous one.
     */
    private int mStreamID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_product_delivery_scan;
    }

    @Override
    protected void initUI() {
        super.initUI();

        common_back.setText("");
        commonTitle.setText(getTitle());
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        iv_print_set.setVisibility(View.GONE);
        ll_set_pickup_code.setVisibility(View.GONE);
        bt_right.setVisibility(View.GONE);
        bt_define.setVisibility(View.GONE);
        common_right.setVisibility(View.VISIBLE);
        common_right.setText("退回商品");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ProductSalePresenter(this);
        mPresenter.attachView(this);
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        accessType = (AccessType) getIntent().getSerializableExtra("access_type");

        // A missing cabinet or code only shows a toast. The screen stays open but gets no focus or
        // clean listener.
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
        } else {
            et_code.requestFocus();
            et_code.setOnCleanClickListener(this);
        }
    }

    @OnClick({R.id.bt_define, R.id.common_back, R.id.common_right})
    public void onClick(View view) {
        // The fast-click guard covers all three buttons, including clicks simulated by the scan
        // handler.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_define:
                // The steps are checked in order: network, parcel code format, image file, then
                // cell code. Each failure returns before anything is sent.
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }
                // A parcel code in the wrong format is cleared and focus returns to it, so the
                // next scan refills it.
                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }

                // mSouceImgFile is inherited. Submission needs it to exist on disk, because it is
                // uploaded as the image part.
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
                // The image goes as the form part "image" under its file name. The text parts are
                // the real texts of both fields, the cabinet code and sampleSource "2".
                RequestBody file = RequestBody.create(MediaType.parse("image/jpg"), mSouceImgFile);
                parts = RetrofitUtils.setCommonParams()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("parcelCode", et_code.getRealText())
                        .addFormDataPart("cabinetCode", cabinetBean.code + "")
                        .addFormDataPart("cellCode", et_cell_code.getRealText())
                        .addFormDataPart("sampleSource", "2")
                        .addFormDataPart("image", mSouceImgFile.getName(), file).build().parts();

                mPresenter.submitDeliveryInfo(parts);
                break;
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right:
                mBundle.putParcelable("cabinetBean", cabinetBean);
                IntentUtil.getInstance().startActivity(this, ProductReturnScanActivity.class, mBundle);
                break;
        }
        // Reached only after a break. Early returns in the define branch skip the base handling.
        super.onClick(view);
    }

    @Override
    public void onRunModelSuccessed(String labelResult) {
        super.onRunModelSuccessed(labelResult);
    }

    @Override
    public void onReadBarcode(String result) {
        // The base handling always runs first, even when the cabinet check below then rejects the
        // scan.
        super.onReadBarcode(result);
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            return;
        }
        //焦点在箱格码上时按箱格码处理，否则按单号处理
        if (focusTag == FOCUS_CELL_CODE) {
            //判断单号是否为空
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
            //如果箱格码是其他柜子的，声音提示，并且不保存
            if (!TextUtils.equals(cabinetBean.code, StringUtils.getInstance().parseCabinetCodeFrom(result))) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_no_belong_now_cabinet));
                return;
            }
            // Only the cell part taken from the scan is stored, not the whole scanned text.
            et_cell_code.setText("" + StringUtils.getInstance().getCellCode(result));
            SystemUtils.getInstance().etCursorLast(et_cell_code);
            // The simulated click runs all of onClick's checks before anything is uploaded.
            bt_define.performClick();
        } else if (!TextUtils.isEmpty(result) && StringUtils.getInstance().isExpCode(this, result)) {
            //如果识别结果包含此柜子code，提示用户，加声音播放
            if (result.contains(cabinetBean.code)) {
                JlbApp.mApp.toast(getString(R.string.parcel_code_error));
                AlarmSoundUtil.getInstance().play(104);
                return;
            }

            //如果有运单号了，不可以再设置,判断SDK中是否正在播放语音，如果是，先关闭，再进行其他声音的播放
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                // Any earlier prompt still tracked is stopped before the new one plays. The new
                // stream id is kept for the next time.
                if (mStreamID != -1) {
                    AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                }
                mStreamID = AlarmSoundUtil.getInstance().play(106);
                return;
            }
            et_code.setText("" + result);
            SystemUtils.getInstance().etCursorLast(et_code);
            AlarmSoundUtil.getInstance().play(103);
            //如果此刻已经有箱格码，直接提交
            if (!TextUtils.isEmpty(et_cell_code.getRealText())) {
                bt_define.performClick();
            } else {
                et_cell_code.requestFocus();
            }
        }
        // Reached on the paths that did not return early.
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    @Override
    public void onReadBarImage(byte[] barImage, String path) {
        // While the cell field has focus, the image from the scan is not passed to the base
        // handling.
        if (focusTag == FOCUS_CELL_CODE) {
            return;
        }
        super.onReadBarImage(barImage, path);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }


    @Override
    @OnFocusChange({R.id.et_code, R.id.et_cell_code})
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_code:
                // Losing focus sets the tag to 0, so a scan with neither field focused takes the
                // parcel branch in onReadBarcode.
                focusTag = hasFocus ? FOCUS_EXP_CODE : 0;
                ll_et_code.setBackground(ContextCompat.getDrawable(this,
                        hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
            case R.id.et_cell_code:
                focusTag = hasFocus ? FOCUS_CELL_CODE : 0;
                ll_cell_code.setBackground(ContextCompat.getDrawable(this,
                        hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int mark, String msg, Object object) {
        // Only mark 0 causes a reset. Any other mark leaves the inputs as they are.
        if (mark == 0) {
            //添加成功,初始化界面参数
            reSetParam(true);
        }
    }

    @Override
    public void onFailure(int mark, String msg) {
        // A failed submit also clears both fields and deletes the image, so the parcel must be
        // rescanned and photographed again.
        if (mark == 0) {
            //添加失败，初始化界面，也需要清首次图片
            reSetParam(true);
        }
    }


    /**
     * @Description: 提交成功/失败后调用，重置页面上的输入和面单图片
     * @Title: reSetParam
     */
    private void reSetParam(boolean isClean) {
        et_code.setText("");
        et_code.requestFocus();

        // Both callers pass true, so after a submit the cell code is cleared along with the parcel
        // code.
        if (isClean) {//为true时同时清空箱格码
            et_cell_code.setText("");
        }

        if (mSouceImgFile != null && mSouceImgFile.exists()) {
            mSouceImgFile.delete();
        }
        // The camera view goes back to the default icon, to match the deleted image.
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }


    /**
     * @Description: 返回退出，就是结束此Activity
     * @Title: onBackPressed
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCleanClick(View view) {
        // Clearing the parcel field deletes the image, so onClick refuses to submit until a new
        // photo exists.
        if (view.getId() == R.id.et_code) {
            if (mSouceImgFile != null && mSouceImgFile.exists()) {
                mSouceImgFile.delete();
            }
        }
    }

}
