/*
 * Drives scanner-based delivery into a cabinet. The courier scans a parcel's express code into one
 * field and a cell barcode into the other, and CabDeliveryPresenter checks and submits each
 * parcel. Results come back through onSuccess and onFailure, keyed by an int type, so the work
 * runs as a chain. A scanned express code triggers a company lookup (type 2); a company, a photo
 * file and a cell code let bt_define run deliveryCheck (type 0), which submits the delivery (type
 * 4). After that the form is reset and the delivered cell is dropped from cellResults.
 * companyBean, checkMap, deveryMap, isSelectExp and the inherited mSouceImgFile hold per-parcel
 * state, which reSetParam clears between parcels, and a ten-minute CountDownClock releases the
 * remaining cells and closes the screen when it runs out.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MTReturnScanActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 投柜-扫码投递
 */
public class CabDeliveryScanActivity extends BaseOcrAndBarCodeActivity implements CabDeliveryContract.View, View.OnFocusChangeListener, CommonEditText.onCleanClickListener {
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.et_cell_code)
    CommonEditText et_cell_code;

    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;

    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @BindView(R.id.ll_set_pickup_code)
    LinearLayout ll_set_pickup_code;
    @BindView(R.id.ll_et_code)
    LinearLayout ll_et_code;
    @BindView(R.id.ll_cell_code)
    LinearLayout ll_cell_code;


    /**
     * Recreated on every accepted click, and again for the company-selection path in onFailure, so
     * extras never carry over between actions.
     */
    private Bundle mBundle = null;
    private CabDeliveryPresenter mPresenter = null;
    /**
     * Rebuilt by submitDeveryInfo for each submission and set back to null by reSetParam.
     */
    private Map<String, String> deveryMap = null;
    /**
     * Rebuilt by checkDeveryInfo before each deliveryCheck call, so it always reflects the current
     * field contents and company.
     */
    private Map<String, String> checkMap;
    /**
     * Set either by the automatic lookup (onSuccess type 2) or by SelectCompanyActivity (request
     * 100). While it is null, the request maps send "" for the company name and id, except the
     * submitted expressId, which falls back to "0".
     */
    private CourierCompanyBean companyBean;
    private AccessType accessType = null;
    private CountDownClock time;
    private CabinetInfoBean cabinetBean;
    /**
     * Its cellList shrinks as deliveries succeed (onSuccess type 4), and the remaining cells are
     * what getCellResultCodes receives when cells are released.
     */
    private CabOpenCellResult cellResults;
    /**
     * Routes incoming scans: FOCUS_CELL_CODE sends barcodes to cell-code handling and suppresses
     * image handling. Any other value, including 0 when neither field has focus, treats them as
     * express codes.
     */
    private int focusTag = 0;
    private final static int FOCUS_EXP_CODE = 1;
    private final static int FOCUS_CELL_CODE = 2;
    /**
     * Filled only when accessType is SCAN_CAB_CELL_DELIVERY, in which case the cell field is
     * prefilled and camera mode is hidden.
     */
    private String cellCode;
    /**
     * Holds the stream returned for the "clear the express code first" sound, so repeated scans
     * stop the previous playback before starting a new one; -1 means nothing has been played yet.
     */
    private int mStreamID = -1;
    /**
     * 2 marks a company found by the automatic lookup (and is the value after a reset); 1 marks a
     * company picked manually in SelectCompanyActivity. It is sent as isSelectExp on submission.
     */
    private int isSelectExp = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cab_delivery_scan;
    }

    @Override
    protected void initUI() {
        super.initUI();
        //通用标题
        commonTitle.setText(getTitle());
        //设置状态栏背景颜色
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        // 隐藏取件码
        ll_set_pickup_code.setVisibility(View.GONE);
        //设置拍照模式按钮
        bt_right.setText("拍照模式");
        bt_right.setNormalColor(ContextCompat.getColor(this, R.color.color_ffb31d));
        bt_right.setPressColor(ContextCompat.getColor(this, R.color.color_ffbb33));
        bt_define.setText("入库");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CabDeliveryPresenter(this, bt_right);
        mPresenter.attachView(this);
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        cellResults = getIntent().getParcelableExtra("cellResult");
        accessType = (AccessType) getIntent().getSerializableExtra("access_type");
        // These early returns skip creating the countdown, so time stays null; onDestroy and
        // case 4 check it for that reason.
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            finish();
            return;
        }
        // Unlike the cabinet check above, this only shows a toast and does not finish, so the
        // screen stays open without a countdown.
        if (cellResults == null && accessType != AccessType.SCAN_CAB_CELL_DELIVERY) {
            JlbApp.mApp.toast(getString(R.string.cell_info_error));
            return;
        }
        // In single-cell mode the target cell comes from the intent rather than from a scan, so
        // only the express code needs scanning.
        if (accessType == AccessType.SCAN_CAB_CELL_DELIVERY) {
            cellCode = getIntent().getStringExtra("cellCode");
            et_cell_code.setText(StringUtils.getInstance().getCellCode("" + cellCode));
            bt_right.setVisibility(View.GONE);
        } else {
            bt_right.setVisibility(View.VISIBLE);
        }
        et_code.requestFocus();
        et_code.setOnCleanClickListener(this);
        // When offline, no initial check runs, so no type 0 success arrives to start the clock
        // created below; it stays idle.
        if (NetUtils.getInstatce().isConnected(this)) {
            checkDeveryInfo();
            // The initial check passes true, while bt_define passes false; onSuccess type 0 starts
            // the timer when the returned data is true and submits when it is false.
            mPresenter.deliveryCheck(true, checkMap);
            mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
        //初始化倒计时
        time = new CountDownClock(this, 10 * 60 * 1000) {
            @Override
            protected void onProgress(long millisLeft, long totalMillis) {
            }

            @Override
            protected void onComplete() {
                // On timeout, every cell still left in cellResults is released before the screen
                // closes.
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                finish();
            }
        };
    }

    @Override
    @OnClick({R.id.bt_define, R.id.bt_right, R.id.btn_py_return, R.id.common_back, R.id.btn_input})
    public void onClick(View view) {
        // A rejected fast click returns before anything else runs, including super.onClick.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_py_return:
                mBundle.putParcelable("cabinetBean", cabinetBean);
                IntentUtil.getInstance().startActivity(this, MTReturnScanActivity.class, mBundle);
                break;
            case R.id.bt_right:
                //切换拍摄界面
                if (cellResults == null) {
                    JlbApp.mApp.toast(getString(R.string.cell_info_error));
                    return;
                }
                // A null cellList passes this check; only an existing but empty list means every
                // cell has been used, which closes the screen.
                if (cellResults.cellList != null && cellResults.cellList.size() == 0) {
                    JlbApp.mApp.toast(getString(R.string.pre_cab_cell_done));
                    finish();
                    return;
                }
                mBundle.putParcelable("cabinetBean", cabinetBean);
                mBundle.putParcelable("cellResult", cellResults);
                IntentUtil.getInstance().startActivity(this, CabDeliveryCameraScanActivity.class, mBundle);
                // Camera mode replaces this screen rather than stacking on it, and the current
                // cabinet and cell list travel with it.
                finish();
                break;
            case R.id.bt_define:
                if (!NetUtils.getInstatce().isConnected(this)) {
                    //网络异常
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }
                // An invalid express code is wiped and refocused so the next scan lands in the
                // express field.
                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }
                // Submission needs a waybill photo file; it is deleted by reSetParam and
                // onCleanClick, so each parcel needs a fresh one.
                if (mSouceImgFile != null && mSouceImgFile.exists()) {
                    // Without valid company data, the manual picker opens instead, and its result
                    // (request 100) auto-clicks this button again once a cell code is present.
                    if (!StringUtils.getInstance().isCheckCompanyData(companyBean)) {
                        AlarmSoundUtil.getInstance().play(104);
                        mBundle.putString("expCode", et_code.getRealText());
                        IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                    } else {
                        if (TextUtils.isEmpty(et_cell_code.getText().toString())) {
                            et_cell_code.requestFocus();
                            JlbApp.mApp.toast(getString(R.string.please_input_cell_code));
                            return;
                        }
                        // The loading shown here is hidden in onFailure or in onSuccess type 4,
                        // after deliveryCheck leads to a submission.
                        mPresenter.showLoading();
                        checkDeveryInfo();
                        mPresenter.deliveryCheck(false, checkMap);
                    }
                } else {
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                break;
            case R.id.common_back:
                if (accessType == AccessType.SCAN_CAB_CELL_DELIVERY) {
                    finish();
                } else {
                    // Outside single-cell mode, leaving asks for confirmation first, with the same
                    // dialog as onBackPressed.
                    mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
                }
                break;
            case R.id.btn_input:
                mBundle.putParcelable("cabinetBean", cabinetBean);
                mBundle.putParcelable("cellResult", cellResults);
                // A RESULT_OK from manual input (request 102) finishes this screen in
                // onActivityResult.
                IntentUtil.getInstance().startActivityResult(this, ManualInputScanActivity.class, mBundle, 102);
                break;
            default:
                break;
        }
        // The early returns inside the switch skip this call, so the base handler only sees clicks
        // that passed their checks.
        super.onClick(view);
    }

    /**
     * @describe 检查投柜快递信息
     */
    private void checkDeveryInfo() {
        checkMap = new HashMap<>();
        checkMap.put("cabinetCode", cabinetBean.code);
        checkMap.put("consigneePhone", "");
        // An empty express field is sent as "", which is also the case during the initial check
        // from initData.
        checkMap.put("expCode", !TextUtils.isEmpty(et_code.getText().toString()) ? et_code.getText().toString() : "");
        checkMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        checkMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
    }

    /**
     * 提交投柜快递信息
     */
    private void submitDeveryInfo() {
        // Both fixed values and field contents go here; the cell field text is sent as both
        // cellDesc and cellCode after getUpperCaseString, and onSuccess type 4 matches delivered
        // cells against that same form.
        deveryMap = new HashMap<>();
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        deveryMap.put("cellDesc", StringUtils.getInstance().getUpperCaseString(et_cell_code.getRealText()));
        deveryMap.put("cabinetCode", cabinetBean.code);
        deveryMap.put("cellCode", StringUtils.getInstance().getUpperCaseString(et_cell_code.getRealText()));
        deveryMap.put("storageType", "3");
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        // A missing company or an id of 0 both yield "0" here, unlike checkDeveryInfo, which sends
        // "" for a missing company.
        deveryMap.put("expressId", (companyBean != null && companyBean.id != 0) ? companyBean.id + "" : "0");
        deveryMap.put("deliveryWay", "10");
        deveryMap.put("deliveryTerminal", "2");
        deveryMap.put("isSelectExp", isSelectExp + "");
        mPresenter.submitCabDeliveryInfoByScan(deveryMap);
    }

    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);
    }

    @Override
    public void onReadBarcode(String barCode) {
        super.onReadBarcode(barCode);
        // Cell scans are accepted only after an express code exists, must pass the box-number
        // format check, and must belong to the cabinet of this screen.
        if (focusTag == FOCUS_CELL_CODE) {
            //扫描格口码
            if (TextUtils.isEmpty(et_code.getRealText().toString())) {
                et_code.setText("");
                et_code.requestFocus();
                JlbApp.mApp.toast(getString(R.string.please_infrared_camera_take_photo));
                return;
            }
            if (!StringUtils.getInstance().isValidBoxNum(barCode)) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_format_error));
                return;
            }
            if (!TextUtils.equals(cabinetBean.code, StringUtils.getInstance().parseCabinetCodeFrom(barCode))) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_no_belong_now_cabinet));
                return;
            }
            et_cell_code.setText("" + StringUtils.getInstance().getCellCode(barCode));
            SystemUtils.getInstance().etCursorLast(et_cell_code);
            // A valid cell scan submits at once through the same path as tapping the confirm
            // button.
            bt_define.performClick();
        } else if (!TextUtils.isEmpty(barCode) && StringUtils.getInstance().isExpCode(this, barCode)) {
            // A barcode containing the cabinet code is taken as a cell code scanned into the
            // express field and rejected.
            if (barCode.contains(cabinetBean.code)) {
                JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                AlarmSoundUtil.getInstance().play(104);
                return;
            }
            // A second express code is refused while one is already present, so the company and
            // photo already tied to the first parcel are not mixed up.
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                if (mStreamID != -1) {
                    AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                }
                mStreamID = AlarmSoundUtil.getInstance().play(106);
                return;
            }
            et_code.setText("" + barCode);
            SystemUtils.getInstance().etCursorLast(et_code);
            AlarmSoundUtil.getInstance().play(103);
            // The lookup result comes back as onSuccess type 2; a failure comes back as onFailure
            // type 2, which opens the manual picker.
            mPresenter.getCompayInfo(barCode);
        }
        // Runs after both branches and after unrecognised barcodes too, but not after the early
        // returns above.
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    @Override
    public void onReadBarImage(byte[] data, String path) {
        // While the cell field has focus, scanned images bypass the base handling, so a cell scan
        // does not go through the image path.
        if (focusTag == FOCUS_CELL_CODE) {
            return;
        }
        super.onReadBarImage(data, path);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    finish();
                    break;
                case 100:
                    // The company was chosen manually; what follows mirrors onSuccess type 2 and
                    // then uploads the photo with that company.
                    isSelectExp = 1;
                    companyBean = data.getParcelableExtra("companyBean");
                    Glide.with(this)
                            .load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default))
                            .apply(new RequestOptions().override(200, 200))
                            .into(iv_exp_logo);
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name.replace("快递", "") + "" : getString(R.string.define_company));

                    if (mSouceImgFile != null && mSouceImgFile.exists()) {
                        // The photo upload uses the company id, or 0 when it is missing, and is
                        // started before the auto-submit below.
                        mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mSouceImgFile);
                        //自动触发提交功能
                        if (!TextUtils.isEmpty(et_cell_code.getRealText()) && mSouceImgFile != null && mSouceImgFile.exists()) {
                            bt_define.performClick();
                        } else {
                            et_cell_code.requestFocus();
                        }
                    } else {
                        mPresenter.hideLoading();
                        JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                        AlarmSoundUtil.getInstance().play(102);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnFocusChange({R.id.et_code, R.id.et_cell_code})
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_code:
                // Losing focus resets the tag to 0, and the field border switches between the
                // focused and normal shapes.
                focusTag = hasFocus ? FOCUS_EXP_CODE : 0;
                ll_et_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
            case R.id.et_cell_code:
                focusTag = hasFocus ? FOCUS_CELL_CODE : 0;
                ll_cell_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses every presenter overlay and detaches the view, so no callback updates this
        // destroyed screen.
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        // Cancelling stops onComplete from releasing cells and calling finish after the screen is
        // gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            case 0:
                // The boolean result decides between starting the countdown and going on to submit
                // the delivery.
                if ((boolean) data) {
                    time.startTime();
                } else {
                    submitDeveryInfo();
                }
                break;
            case 4:
                mPresenter.hideLoading();
                //移除已投递的格口
                if (cellResults != null && cellResults.cellList != null) {
                    for (int i = 0; i < cellResults.cellList.size(); i++) {
                        if (TextUtils.equals(cellResults.cellList.get(i).desc, StringUtils.getInstance().getUpperCaseString(et_cell_code.getRealText().toString()))) {
                            cellResults.cellList.remove(i);
                            break;
                        }
                    }
                }
                // A successful delivery clears the cell field too, so the next parcel needs a new
                // cell scan.
                reSetParam(true);
                if (time != null) {
                    time.restartTimeCount();
                }
                break;
            case 2:
                companyBean = (CourierCompanyBean) data;
                Glide.with(this)
                        .load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default))
                        .apply(new RequestOptions().override(200, 200))
                        .into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name.replace("快递", "") + "" : getString(R.string.define_company));
                // An automatic lookup marks the company as not manually selected, the opposite of
                // request 100.
                isSelectExp = 2;
                if (mSouceImgFile != null && mSouceImgFile.exists()) {
                    mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mSouceImgFile);
                    //自动触发提交功能
                    if (!TextUtils.isEmpty(et_cell_code.getRealText()) && mSouceImgFile != null && mSouceImgFile.exists()) {
                        bt_define.performClick();
                    } else {
                        et_cell_code.requestFocus();
                    }
                } else {
                    mPresenter.hideLoading();
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                }
                break;
            // Releases whatever cells remain in cellResults and closes the screen, like the
            // countdown timeout.
            case CabDeliveryPresenter.RELEASE_CELL_CODE:
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        mPresenter.hideLoading();
        switch (requestCode) {
            // On these two codes the cell field is kept, so the same cell can be reused for a
            // rescanned parcel.
            case 11000:
            case 15136:
                reSetParam(false);
                break;
            case 2:
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                // The failure message is treated as the express code; the picker opens only if it
                // passes isExpCode.
                if (StringUtils.getInstance().isExpCode(this, msg)) {
                    mBundle.putString("expCode", msg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
            // A failed submission clears the whole form, including the cell field.
            case 4:
                reSetParam(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void continueDelivery(int code) {
        // Submits straight away without another deliveryCheck; the code argument is not used.
        mPresenter.showLoading();
        submitDeveryInfo();
    }

    @Override
    public void cleanData() {
        reSetParam(true);
    }

    /**
     * 重置参数与界面数据
     */
    private void reSetParam(boolean isReleaseCell) {
        // Every per-parcel value goes back to its initial state, so the next scan starts a new
        // parcel with isSelectExp at 2.
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        et_code.setText("");
        et_code.requestFocus();
        isSelectExp = 2;
        // False keeps the cell field text, and with it the target cell, while everything else is
        // cleared.
        if (isReleaseCell) {
            et_cell_code.setText("");
        }
        // Deleting the photo makes bt_define refuse submission until a new waybill image exists.
        if (mSouceImgFile != null && mSouceImgFile.exists()) {
            mSouceImgFile.delete();
        }
        Glide.with(this)
                .load(getDrawable(R.drawable.icon_company_default))
                .apply(new RequestOptions().override(200, 200))
                .into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
        // The camera preview area shows its default image again for the next parcel.
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    @Override
    public void onBackPressed() {
        // Behaves exactly like the common_back button in onClick.
        if (accessType == AccessType.SCAN_CAB_CELL_DELIVERY) {
            finish();
        } else {
            mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
        }
    }

    @Override
    public void onCleanClick(View view) {
        switch (view.getId()) {
            case R.id.et_code:
                // Clearing the express field drops its company and photo but leaves the cell field
                // as it is.
                companyBean = null;
                if (mSouceImgFile != null && mSouceImgFile.exists()) {
                    mSouceImgFile.delete();
                }
                Glide.with(this)
                        .load(getDrawable(R.drawable.icon_company_default))
                        .apply(new RequestOptions().override(200, 200))
                        .into(iv_exp_logo);
                tv_exp_name.setText(getString(R.string.define_company));
                break;
            default:
                break;
        }
    }
}
