/*
 * Drives manual entry of one parcel into a cabinet cell: the user fills in the waybill code,
 * carrier, consignee phone and cell code by hand, by barcode scan or by photo, and the parcel is
 * submitted through CabDeliveryPresenter. Presenter results come back through onSuccess and
 * onFailure, keyed by an integer type, and those handlers start the next step. On open, a first
 * delivery check starts a ten-minute countdown. Each submit runs a second check, then the delivery
 * request, then clears the form and restarts the countdown. When the countdown ends, or the
 * presenter reports the release case, the cells still in cellResults are released and the screen
 * closes.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.event.AllCapTransformationMethod;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机号输入Activity
 *
 */
public class ManualInputScanActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, CabDeliveryContract.View,
        TextView.OnEditorActionListener, ExpNameTipsAdapter.OnExpNameItemClickListener, View.OnFocusChangeListener, CabDeliveryPresenter.OnSelectCustomerListener, TextWatcher, CommonEditText.onCleanClickListener {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.ll_set_pickup_code)
    LinearLayout ll_set_pickup_code;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.et_phone_front)
    CommonEditText et_phone_front;
    @BindView(R.id.et_phone_last)
    CommonEditText et_phone_last;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.ll_cell_code)
    LinearLayout ll_cell_code;
    @BindView(R.id.et_cell_code)
    CommonEditText et_cell_code;

    /**
     * Rebuilt on each click and on company-lookup failure, so each SelectCompanyActivity launch
     * gets its own extras.
     */
    private Bundle mBundle = null;

    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    /**
     * Created in initData, so every presenter call here assumes initData has already run;
     * onDestroy checks for null before detaching it.
     */
    private CabDeliveryPresenter mPresenter = null;
    /**
     * Stays null until a carrier is found by lookup (onSuccess type 2) or picked in
     * SelectCompanyActivity (request 100). The photo and submit actions both stop here and open
     * the picker while it is null.
     */
    private CourierCompanyBean companyBean = null;
    private Map<String, String> deveryMap = null;
    private Map<String, String> checkMap = null;
    /**
     * Photo taken for the current parcel; it is deleted on reset, when the waybill field is
     * cleared and in onDestroy, so it never carries over to the next parcel.
     */
    private File mScanImgFile = null;
    private boolean isKeyBoardShow = false;
    private AccessType accessType = null;
    /**
     * Set by onFocusChange to FOCUS_EXP_CODE or FOCUS_CELL_CODE, and set back to 0 when either
     * field loses focus; onReadBarcode and onReadBarImage use it to decide which field a scan
     * belongs to.
     */
    private int focusTag = 0;
    private static final int FOCUS_EXP_CODE = 1;
    private static final int FOCUS_CELL_CODE = 2;
    /**
     * First seven digits of the consignee phone. It is kept apart from et_phone_front because,
     * after a phone lookup, that field shows only a mask while this holds the digits; the check
     * and submit maps build the number as this value plus et_phone_last.
     */
    private String mobileSeven = "";
    /**
     * Sound stream id of the duplicate-scan warning, or -1 if none has played; used to stop the
     * previous warning before starting a new one.
     */
    private int mStreamID = -1;
    /**
     * Sent as isSelectExp on submit: 1 when the carrier was picked in SelectCompanyActivity, 2
     * when it came from the automatic lookup; reset to 2 with the form.
     */
    private int isSelectExp = 2;
    private CabinetInfoBean cabinetBean;
    /**
     * Cells opened for this session, passed in by the caller; stored cells are removed from its
     * cellList in onSuccess type 4, so a later release only covers cells still listed.
     */
    private CabOpenCellResult cellResults;
    /**
     * Idle countdown; it is started by the first check, restarted after each stored parcel and
     * cancelled in onDestroy.
     */
    private CountDownClock time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        super.initUI();
        commonTitle.setText(getTitle());


        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));

        // The pickup-code row is hidden on this screen.
        ll_set_pickup_code.setVisibility(View.GONE);
        bt_define.setText("入库");
        et_code.setOnCleanClickListener(this);
        et_phone_last.setOnCleanClickListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(layoutManager);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        // Registers this activity for keyboard show/hide callbacks, which drive the tips list
        // visibility and the company lookup on keyboard close.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        // Displays the cell code in capitals; the value sent is separately upper-cased in
        // submitDeveryInfo.
        et_cell_code.setTransformationMethod(new AllCapTransformationMethod());

    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter = new CabDeliveryPresenter(this, bt_right);
        mPresenter.attachView(this);
        // Both extras are required: later steps read cabinetBean.code and pass cellResults to the
        // presenter without checking for null.
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        cellResults = getIntent().getParcelableExtra("cellResult");
        mPresenter.setOnSelectCustomerListener(this);
        // Fills the horizontal suggestion list that keyBoardShow shows while the waybill field has
        // focus.
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());


        et_code.requestFocus();

        // With no network no first check is sent, so the countdown never starts and cells are only
        // released by other paths.
        if (NetUtils.getInstatce().isConnected(this)) {
            checkDeveryInfo();
            // First check: true marks it as the opening check, so onSuccess type 0 starts the
            // countdown instead of submitting.
            mPresenter.deliveryCheck(true, checkMap);
            mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }

        // 1000 * 60 * 10 = 600000 ms, i.e. ten minutes of inactivity before cells are released and
        // the screen closes.
        time = new CountDownClock(this, 1000 * 60 * 10) {
            @Override
            protected void onProgress(long millisUntilFinished, long totalMillis) {
            }

            @Override
            protected void onComplete() {
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                // RESULT_OK tells the caller the session ended, whether by timeout or normally.
                setResult(RESULT_OK);
                finish();
            }
        };
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_manual_input;
    }


    @OnClick({R.id.common_back, R.id.ll_take_photo, R.id.bt_define})
    @Override
    public void onClick(View view) {
        // Drops repeated taps that come too fast, before any branch runs.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.ll_take_photo:
                // Both the photo and the submit paths require a valid waybill first; an invalid
                // one is cleared and focused.
                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }
                if (companyBean == null) {
                    AlarmSoundUtil.getInstance().play(104);
                    mBundle.putString("expCode", et_code.getRealText());
                    // Request code 100 is handled in onActivityResult, which sets companyBean and
                    // then looks up the phone.
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                    return;
                }


                CameraUtil.getInstance().openCamera(this, "pic_express_out", file -> {
                    mScanImgFile = file;

                    if (file != null && file.exists()) {
                        // A company id of 0 is sent as 0 as well, so the id argument is always
                        // companyBean.id when a company exists.
                        mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mScanImgFile);
                    }

                });
                break;
            case R.id.bt_define:
                //入库按钮
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }
                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }
                if (companyBean == null) {
                    AlarmSoundUtil.getInstance().play(104);
                    mBundle.putString("expCode", et_code.getRealText());
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                    return;
                }
                // The front field must still hold seven characters even when it shows the mask, so
                // the length check passes after an automatic phone fill only if the mask string is
                // seven characters long.
                if (et_phone_front.getRealText().length() != 7 || et_phone_last.getRealText().length() != 4) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                if (TextUtils.isEmpty(et_cell_code.getText().toString())) {
                    et_cell_code.requestFocus();
                    JlbApp.mApp.toast(getString(R.string.please_input_cell_code));
                    return;
                }
                mPresenter.showLoading();
                checkDeveryInfo();
                // Second check with false: on success onSuccess type 0 calls submitDeveryInfo, so
                // nothing is submitted unless the server accepts this check.
                mPresenter.deliveryCheck(false, checkMap);
                break;

        }
        // Only reached when no branch returned early, so the base class sees a click only after
        // the checks above pass.
        super.onClick(view);
    }

    /**
     * 校验参数
     */
    private void checkDeveryInfo() {
        // A new map for each check; missing values are sent as empty strings instead of nulls.
        checkMap = new HashMap<>();
        // With mobileSeven "1381234" and last part "5678" this gives "13812345678"; with both
        // empty it gives "", and the isEmpty test also maps that to "".
        String phone = mobileSeven + et_phone_last.getRealText();
        checkMap.put("cabinetCode", cabinetBean != null ? cabinetBean.code : "");
        checkMap.put("consigneePhone", TextUtils.isEmpty(phone) ? "" : phone);
        checkMap.put("expCode", !TextUtils.isEmpty(et_code.getText().toString()) ? et_code.getText().toString() : "");
        checkMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        checkMap.put("expressName", companyBean != null ? companyBean.name + "" : "");

    }

    /**
     * 提交投递信息
     */
    private void submitDeveryInfo() {
        // Called only after a successful second check (onSuccess type 0 with false) or from
        // continueDelivery. cabinetBean.code is read without a null test, unlike in the check map.
        deveryMap = new HashMap<>();
        String consigneePhone = mobileSeven + et_phone_last.getRealText();

        deveryMap.put("expressName", companyBean != null ? "" + companyBean.name : "");
        deveryMap.put("cellDesc", StringUtils.getInstance().getUpperCaseString(et_cell_code.getRealText()));
        deveryMap.put("consigneePhone", "" + consigneePhone);
        deveryMap.put("cabinetCode", cabinetBean.code);
        deveryMap.put("cellDesc",  StringUtils.getInstance().getUpperCaseString(et_cell_code.getRealText()));
        // storageType, deliveryWay, deliveryTerminal and phoneSource are fixed values for this
        // entry path.
        deveryMap.put("storageType", "3");
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressName", companyBean != null ? "" + companyBean.name : "");
        // A missing company or an id of 0 both send "0".
        deveryMap.put("expressId", companyBean != null && companyBean.id != 0 ? "" + companyBean.id : "0");
        deveryMap.put("deliveryWay", "3");
        deveryMap.put("deliveryTerminal", "2");
        deveryMap.put("phoneSource", "6");
        deveryMap.put("isSelectExp", isSelectExp+"");
        mPresenter.submitCabDeliveryInfoByScanPhone(deveryMap);
    }

    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);
    }

    @Override
    protected String getEtBarCode() {
        // Supplies the waybill text to the base scan class.
        return et_code.getRealText();
    }

    @Override
    public void onReadBarcode(String code) {
        super.onReadBarcode(code);
        // Routes the scan by focus: with the cell field focused it is read as a cell label,
        // otherwise as a waybill.
        if (focusTag == FOCUS_CELL_CODE) {
            // A cell label is refused until a waybill is present, and focus returns to the waybill
            // field.
            if (TextUtils.isEmpty(et_code.getRealText())) {
                et_code.setText("");
                et_code.requestFocus();
                JlbApp.mApp.toast(getString(R.string.please_infrared_camera_take_photo));
                return;
            }
            if (!StringUtils.getInstance().isValidBoxNum(code)) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_format_error));
                return;
            }
            // The cabinet part of the label must equal this cabinet's code, so a label from
            // another cabinet is rejected before any cell value is set.
            if (!TextUtils.equals(cabinetBean.code, StringUtils.getInstance().parseCabinetCodeFrom(code))) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_no_belong_now_cabinet));
                return;
            }

            et_cell_code.setText("" + StringUtils.getInstance().getCellCode(code));
            SystemUtils.getInstance().etCursorLast(et_cell_code);

        } else if (!TextUtils.isEmpty(code) && StringUtils.getInstance().isExpCode(this, code)) {
            // A code that contains this cabinet's code is treated as a cell label scanned into the
            // waybill field and rejected.
            if (code.contains(cabinetBean.code)) {
                JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                AlarmSoundUtil.getInstance().play(104);
                return;
            }
            // An existing waybill is never overwritten by a scan; the user must clear it first,
            // and each new attempt restarts the warning sound instead of stacking it.
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                if (mStreamID != -1) {
                    AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                }
                mStreamID = AlarmSoundUtil.getInstance().play(106);
                return;
            }
            et_code.setText("" + code);
            SystemUtils.getInstance().etCursorLast(et_code);
            AlarmSoundUtil.getInstance().play(103);
            //查询所属快递公司
            mPresenter.getCompayInfo(code);
        }
        // Runs on both paths, including after a cell scan, so the keyboard is closed after any
        // scan that is not rejected.
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);

    }

    @Override
    public void onReadBarImage(byte[] bytes, String path) {
        // Image results are skipped while the cell field has focus, so a photo does not affect the
        // cell code.
        if (focusTag == FOCUS_CELL_CODE) {

            return;
        }
        super.onReadBarImage(bytes, path);
        // Once a waybill is present after the base handling, focus moves on to the cell field for
        // the next scan.
        if (!TextUtils.isEmpty(et_code.getRealText())) {
            et_cell_code.requestFocus();
        }

    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 100 is handled; a cancelled picker leaves companyBean
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        isSelectExp = 1;
                        //选择快递公司后的回调
                        companyBean = data.getParcelableExtra("companyBean");
                        Glide.with(ManualInputScanActivity.this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                        tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? (companyBean.name.replace("快递", "") + "") : getString(R.string.define_company));
                        //获取之前填写的手机号，每次选择快递公司之后都必须联网获取一下对应该快递公司的手机号信息如果有的话
                        et_phone_front.setText("");
                        et_phone_last.setText("");
                        mPresenter.getUserPhone(cabinetBean != null ? cabinetBean.code : "", et_code.getText().toString(), companyBean.id);
                        break;
                }
                break;
        }

    }

    @OnEditorAction(R.id.et_code)
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action triggers a lookup; returning false lets the default editor
        // handling continue.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                if (StringUtils.getInstance().isExpCode(ManualInputScanActivity.this, et_code.getText().toString())) {
                    mPresenter.getCompayInfo(et_code.getText().toString());
                }
                break;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touches in the tips list are passed through untouched so choosing a tip does not
            // close the keyboard first.
            if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, event.getX(), event.getY())) {
                return super.dispatchTouchEvent(event);
            }
            View tmpView = this.getCurrentFocus();
            // A touch that should hide the keyboard is consumed (returns true) while the keyboard
            // is open, so the first tap outside only closes the keyboard.
            if (SystemUtils.getInstance().isShouldHideInput(tmpView, event)) {
                if (isKeyBoardShow) {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void keyBoardShow(int height) {
        this.isKeyBoardShow = true;
        // The tips list is shown only while the waybill field has focus.
        rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void keyBoardHide() {
        isKeyBoardShow = false;
        rv_exp_tips.setVisibility(View.GONE);
        // Closing the keyboard ends editing of the focused field; for the waybill field it also
        // starts the company lookup when the text is a valid waybill.
        if (et_code.hasFocus()) {
            et_code.clearFocus();
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                mPresenter.getCompayInfo(et_code.getText().toString());
            }
        } else if(et_phone_front.hasFocus()||et_phone_last.hasFocus()){
            et_phone_front.clearFocus();
            et_phone_last.clearFocus();
        }else if(et_cell_code.hasFocus()){
            et_cell_code.clearFocus();
        }
    }

    @OnFocusChange({R.id.et_code, R.id.et_cell_code})
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch (v.getId()) {
            case R.id.et_code:
                // Losing focus sets the tag to 0, so scans arriving with neither field focused
                // take the waybill path.
                focusTag = hasFocus ? FOCUS_EXP_CODE : 0;
                break;
            case R.id.et_cell_code:
                focusTag = hasFocus ? FOCUS_CELL_CODE : 0;
                // The cell row background shows whether the cell field has focus.
                ll_cell_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Dialogs, the customer popup and loading are closed before detaching, so none stays
            // on a destroyed window.
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        if (time != null) {
            // Cancelling the countdown stops onComplete from releasing cells and finishing after
            // the activity is gone.
            time.cancel();
        }

        if (mScanImgFile != null && mScanImgFile.exists()) {
            mScanImgFile.delete();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        // Dispatch on result type: 0 check passed, 1 saved phone found, 2 company found, 3
        // customer list for a typed phone, RELEASE_CELL_CODE release and close, 4 parcel stored.
        switch (type) {
            case 0:
                // The boolean is the flag passed to deliveryCheck, so it tells the opening check
                // from the pre-submit check.
                boolean isFirstCheck = (boolean) data;
                if (isFirstCheck) {
                    time.startTime();
                } else {
                    submitDeveryInfo();
                }

                break;
            case 1:
                //获取手机号成功后的操作
                ExpressPhoneInfoBean phoneInfoBean = (ExpressPhoneInfoBean) data;
                tv_customer_name.setVisibility(!TextUtils.isEmpty(phoneInfoBean.name) ? View.VISIBLE : View.GONE);

                tv_customer_name.setText("" + phoneInfoBean.name);

                // Only an 11-character number fills the fields. Focus is cleared first so
                // onTextChanged's focus tests fail and setting the text starts no new lookup; the
                // front then shows the mask and mobileSeven keeps the digits, e.g. "13812345678"
                // gives "1381234" and "5678".
                if (phoneInfoBean.consigneePhone.length() == 11) {
                    try {

                        et_phone_front.clearFocus();
                        et_phone_last.clearFocus();
                        mobileSeven = phoneInfoBean.consigneePhone.substring(0, 7);
                        et_phone_front.setText(getString(R.string.asterisk));
                        et_phone_last.setText(phoneInfoBean.consigneePhone.substring(7, 11));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 2:
                //获取快递公司的成功后的操作填入输入框
                isSelectExp=2;
                companyBean = (CourierCompanyBean) data;
                Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? (companyBean.name.replace("快递", "") + "") : getString(R.string.define_company));
                //获取之前填写的手机号，每次选择快递公司之后都必须联网获取一下对应该快递公司的手机号信息如果有的话
                et_phone_front.setText("");
                et_phone_last.setText("");
                mPresenter.getUserPhone(cabinetBean != null ? cabinetBean.code : "", et_code.getText().toString(), companyBean.id);
                break;
            case 3:
                List<UserLabelBean> userLabelBeanList = (List<UserLabelBean>) data;
                // No match: with a full 7+4 number the consignee is marked as a new customer and
                // the typed front part becomes mobileSeven; with a partial number the name is
                // hidden.
                if (userLabelBeanList == null || userLabelBeanList.size() == 0) {
                    if (et_phone_front.getRealText().length() == 7 && et_phone_last.getRealText().length() == 4) {
                        mobileSeven = et_phone_front.getRealText();
                        tv_customer_name.setText(getString(R.string.new_customer));
                        tv_customer_name.setVisibility(View.VISIBLE);
                        SoftKeyBoardUtil.getInstance().closeKeybord(ManualInputScanActivity.this, et_phone_last);
                    } else
                        tv_customer_name.setVisibility(View.GONE);

                    return;
                }
                // One match fills the phone directly; several open a popup whose choice comes back
                // through onSelectCustomer.
                if (userLabelBeanList.size() == 1) {
                    onSelectCustomer(userLabelBeanList.get(0));
                } else {
                    SoftKeyBoardUtil.getInstance().closeKeybord(ManualInputScanActivity.this, et_phone_last);
                    mPresenter.showSelectCustomerPop(userLabelBeanList);
                }
                break;
            case CabDeliveryPresenter.RELEASE_CELL_CODE:
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                finish();
                break;
            case 4:
                //从可用格口列表中移除已入库的格口
                mPresenter.hideLoading();
                // The stored cell is found by comparing each cell desc with the upper-cased cell
                // input, and only the first match is removed, so the cell is not released on
                // timeout or close.
                if(cellResults!=null&&cellResults.cellList!=null){
                    for(int i=0;i<cellResults.cellList.size();i++){
                        if(TextUtils.equals(cellResults.cellList.get(i).desc,StringUtils.getInstance().getUpperCaseString(et_cell_code.getRealText().toString()))){
                            cellResults.cellList.remove(i);
                            break;
                        }
                    }
                }
                // The form is cleared including the cell code, and the countdown starts again for
                // the next parcel.
                reSetParam(true);
                if(time!=null){
                    time.restartTimeCount();
                }

                break;

        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // Loading is hidden for every failure type before the switch.
        mPresenter.hideLoading();
        switch (type) {
            case 2:
                //获取单号之后根据单号判断对应的快递公司的相关操作
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                // For type 2 msg carries the waybill code; the picker is opened only if it is a
                // valid waybill, but the alarm sounds either way.
                if (StringUtils.getInstance().isExpCode(this, msg)) {
                    mBundle.putString("expCode", msg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }

                break;
            case 3:
                tv_customer_name.setVisibility(View.GONE);
                break;
            case 11000:
            case 15136:
                // These two types reset the form but keep the cell code, so the same cell can be
                // reused for the next attempt.
                reSetParam(false);

                break;
            case 4:
                reSetParam(true);



                break;
        }
    }

    @Override
    public void onSelectCustomer(UserLabelBean bean) {

        // Numbers that are not exactly 11 characters are ignored and the fields stay as they were.
        if (bean.phone == null || TextUtils.isEmpty(bean.phone))
            return;
        if (bean.phone.length() == 11) {
            try {

                // Focus is cleared before setting text so the text watcher does not start another
                // customer lookup for the filled number.
                et_phone_front.clearFocus();
                et_phone_last.clearFocus();
                mobileSeven = bean.phone.substring(0, 7);
                et_phone_front.setText(bean.phone.substring(0, 7));
                et_phone_last.setText(bean.phone.substring(7, 11));
                tv_customer_name.setVisibility(View.VISIBLE);
                tv_customer_name.setText(TextUtils.isEmpty(bean.name) ? getString(R.string.new_customer) : bean.name);
                SoftKeyBoardUtil.getInstance().closeKeybord(ManualInputScanActivity.this, et_phone_last);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Bound to both phone parts; it acts only for the focused field, so text set in code while
     * neither field has focus is ignored.
     */
    @OnTextChanged(value = {R.id.et_phone_front, R.id.et_phone_last}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (et_phone_front.hasFocus()) {
            // Seven front digits update mobileSeven and start a lookup: by full number if the last
            // four are already there, otherwise by prefix; focus then moves to the last part.
            if (et_phone_front.getRealText().length() == 7) {
                mobileSeven = et_phone_front.getRealText();
                if (et_phone_last.getRealText().length() == 4) {
                    mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText(), "", "");
                } else
                    mPresenter.getUserConfig("", et_phone_front.getRealText(), "");

                et_phone_last.requestFocus();
                SystemUtils.getInstance().etCursorLast(et_phone_last);

            }
        } else if (et_phone_last.hasFocus()) {

            // Four last digits start a lookup by full number when the front is complete; otherwise
            // they search by the last four alone and send focus back to the front part.
            if (et_phone_last.getRealText().length() == 4) {
                if (et_phone_front.getRealText().length() == 7) {
                    mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText(), "", "");
                } else {
                    mPresenter.getUserConfig("", "", et_phone_last.getRealText());
                    et_phone_front.requestFocus();
                    SystemUtils.getInstance().etCursorLast(et_phone_front);
                }
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Submits without another check; the code argument is not used.
     */
    @Override
    public void continueDelivery(int code) {
        mPresenter.showLoading();
        submitDeveryInfo();
    }

    @Override
    public void cleanData() {
        reSetParam(true);
    }

    /**
     * isClean decides whether the cell code is also cleared; all other input, the company, the
     * photo and the carrier display are always reset, and focus returns to the waybill field.
     */
    private void reSetParam(boolean isClean) {
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        mobileSeven = "";
        et_code.setText("");
        et_phone_front.setText("");
        et_phone_last.setText("");
        tv_customer_name.setVisibility(View.GONE);
        et_code.requestFocus();
        isSelectExp = 2;
        if(isClean){
            et_cell_code.setText("");
        }
        if (mScanImgFile != null && mScanImgFile.exists()) {
            mScanImgFile.delete();
        }
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    @Override
    public void OnExpNameItemClick(int position) {
        // The chosen suggestion replaces the waybill text; no company lookup starts until the
        // keyboard closes or search is pressed.
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @Override
    public void onCleanClick(View v) {
        switch (v.getId()) {
            // Clearing the waybill drops everything tied to it: carrier, phone, customer name and
            // photo, but not the cell code.
            case R.id.et_code:
                companyBean = null;
                et_phone_front.setText("");
                et_phone_last.setText("");
                tv_customer_name.setVisibility(View.GONE);

                if (mScanImgFile != null && mScanImgFile.exists()) {
                    mScanImgFile.delete();
                }
                Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(getString(R.string.define_company));
                break;
            // Clearing the last four digits also clears the front part, so a half number never
            // remains.
            case R.id.et_phone_last:
                et_phone_front.setText("");
                break;

        }
    }
}
