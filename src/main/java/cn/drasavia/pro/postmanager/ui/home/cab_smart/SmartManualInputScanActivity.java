/*
 * Runs one smart-cabinet intake for a single parcel. The courier enters an express code by typing,
 * scanning or tapping a tip, gets or picks the courier company, and fills an 11-digit recipient
 * phone split into a 7-digit front field and a 4-digit last field. Confirming runs a delivery
 * check; when it succeeds, a 30-second polling clock asks the presenter which cell door was used.
 * When a cell answers, the record is submitted and the activity returns the updated cell list to
 * its caller. The presenter reports back through integer codes in onSuccess and onFailure, and
 * these share the fields companyBean, mobileSeven, mDeliveryInfoBean, pollBoxDoorTime and
 * cancleSelectCellCode.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.DeliveryInfoBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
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
 * description:智能柜快递入库 扫码
 */

public class SmartManualInputScanActivity extends
        BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener
        , CabDeliveryContract.View, TextView.OnEditorActionListener, ExpNameTipsAdapter.OnExpNameItemClickListener, CabDeliveryPresenter.OnSelectCustomerListener, TextWatcher, CommonEditText.onCleanClickListener {


    @BindView(R.id.common_title)
    TextView commonTitle;

    @BindView(R.id.et_code)
    CommonEditText et_code;
    /**
     * Front part of the recipient phone, meant to hold 7 digits; after a phone lookup it may show
     * only an asterisk string while the real digits sit in mobileSeven.
     */
    @BindView(R.id.et_phone_front)
    CommonEditText et_phone_front;
    /**
     * Last 4 digits of the recipient phone; clearing it also clears the front field, see
     * onCleanClick.
     */
    @BindView(R.id.et_phone_last)
    CommonEditText et_phone_last;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.ll_set_pickup_code)
    LinearLayout ll_set_pickup_code;
    /**
     * Cell-code input; initData makes it, its title and the divider invisible, so this screen
     * never collects a cell code by hand.
     */
    @BindView(R.id.et_cell_code)
    CommonEditText et_cell_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.ll_cell_code)
    LinearLayout ll_cell_code;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.tv_cell_title)
    TextView tv_cell_title;

    private ExpNameTipsAdapter mExpNmeTipsAdapter;

    private Bundle mBundle = null;
    private CabDeliveryPresenter mPresenter = null;
    private Map<String, String> deveryMap = null;
    /**
     * Photo taken for the parcel; it is deleted whenever the express code is cleared, the form is
     * reset or the activity is destroyed.
     */
    private File mScanImgFile = null;
    /**
     * Null means no company is known yet; confirming or taking a photo in that state opens
     * SelectCompanyActivity with request code 100 instead of going on.
     */
    private CourierCompanyBean companyBean;
    /**
     * Record for the parcel being stored: created when the second check succeeds (code 0 with
     * false), given its cell in code 13, and returned to the caller by setResultInfo.
     */
    DeliveryInfoBean mDeliveryInfoBean;
    private boolean isKeyBoardShow = false;
    private Map<String, String> checkMap;
    /**
     * First seven phone digits. Every phone sent to the presenter is built as mobileSeven plus the
     * last field, because the front field can show a mask instead of digits.
     */
    private String mobileSeven = "";
    /**
     * Ten-minute session clock started after the first successful check; when it ends, every cell
     * is released.
     */
    private CountDownClock time;
    /**
     * Door-polling clock; it is non-null only while polling runs, and code 13 results are ignored
     * once it is null.
     */
    private CountDownClock pollBoxDoorTime;
    /**
     * Sound stream of the last "clear the code first" alert, kept so that the alert can be stopped
     * before it is played again.
     */
    private int mStreamID = -1;
    private CabinetInfoBean cabinetBean;
    /**
     * Cells handed in by the caller. The first cell's slaveCode drives polling, and the cell used
     * for this parcel is removed before the list is returned.
     */
    private CabOpenCellResult cellResults;
    /**
     * Customers found for the typed phone; the first one supplies the name shown in the delivery
     * prompt.
     */
    private List<UserLabelBean> userLabelBeans;
    private CabOpenCellResult.ListBean cellInfo;
    /**
     * Sent as isSelectExp on submit: 1 after a manual company pick in SelectCompanyActivity, 2
     * after an automatic lookup or a reset.
     */
    private int isSelectExp = 2;
    /**
     * Code of the cell chosen while cancelling a delivery; 0 means none. While it is non-zero,
     * door-polling results are dropped.
     */
    private int cancleSelectCellCode = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_manual_input;
    }

    /**
     * Sets up the static UI: the pickup-code row is hidden, the confirm button is relabelled, and
     * the express-name tips list is laid out horizontally.
     */
    @Override
    protected void initUI() {
        super.initUI();
        commonTitle.setText(getTitle());
        //设置黑色状态栏
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        ll_set_pickup_code.setVisibility(View.GONE);
        bt_define.setText("入库");
        et_phone_last.setOnCleanClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(linearLayoutManager);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        // Keyboard show and hide events arrive in keyBoardShow and keyBoardHide, which toggle the
        // tips list and can trigger a company lookup.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter must exist and be attached before the intent extras are used below, since
        // the first check and the batch reset go through it.
        mPresenter = new CabDeliveryPresenter(this,bt_right);
        mPresenter.attachView(this);
        // cabinetBean.code is read without a null check below, so the caller is expected to supply
        // both extras.
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");//获取柜子相关信息
        cellResults = getIntent().getParcelableExtra("cellResult");
        mPresenter.setOnSelectCustomerListener(this);

        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        et_code.requestFocus();
        et_code.setOnCleanClickListener(this);
        tv_cell_title.setVisibility(View.INVISIBLE);
        et_cell_code.setVisibility(View.INVISIBLE);
        view_divider.setVisibility(View.INVISIBLE);
        // The first check (true) and the reset of the handed-in cells run only when online;
        // offline nothing is sent and the ten-minute clock is never started.
        if (NetUtils.getInstatce().isConnected(this)) {
            checkDeveryInfo();
            mPresenter.deliveryCheck(true,checkMap);
            mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
        // This 10-minute timer is started only by code 0 for the first check. When it ends, every
        // cell in cellResults is released and RESULT_OK is returned.
        time = new CountDownClock(this, 10 * 60 * 1000) {
            @Override
            protected void onProgress(long millisLeft, long totalMillis) {

            }

            @Override
            protected void onComplete() {
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                setResult(RESULT_OK);
                finish();
            }
        };
    }

    /**
     * Shared handler for back, confirm and take-photo. The fast-click guard drops repeated taps,
     * and branches that return early also skip the base class onClick at the end.
     */
    @Override
    @OnClick({R.id.bt_define, R.id.common_back, R.id.ll_take_photo})
    public void onClick(View v) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            // Checks run in this order: network, a valid express code (an invalid one is cleared),
            // a known company (otherwise the picker opens), then a 7 + 4 phone. Only then is
            // checkMap rebuilt and the second check sent, whose success arrives as code 0 with
            // false.
            case R.id.bt_define:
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
                if (et_phone_front.getRealText().length() != 7 || et_phone_last.getRealText().length() != 4) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                checkDeveryInfo();
                mPresenter.deliveryCheck(false,checkMap);
                break;
            // The photo path repeats the code and company checks but not the network or phone
            // checks. The camera callback uploads the file with the company id, or 0 when it has
            // none.
            case R.id.ll_take_photo:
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
                CameraUtil.getInstance().openCamera(this, "pic_express_out", file -> {
                    mScanImgFile = file;
                    if (mScanImgFile != null && mScanImgFile.exists()) {
                        mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0?companyBean.id:0, mScanImgFile);
                    }
                });
                break;


        }
        super.onClick(v);
    }

    /**
     * Starts one delivery attempt. The prompt shows the first cell's slaveCode, the express code,
     * the company, the phone built from mobileSeven and the last field, and the first known
     * customer name or an empty one. A 30-second door poll then starts. Any exception, such as an
     * empty cell list or a null company, shows a toast and closes the activity.
     */
    private void pollingFetchDeliveryCell() {
        try {
            UserLabelBean userLabelBean;
            if (userLabelBeans != null && userLabelBeans.size() > 0) {
                userLabelBean = userLabelBeans.get(0);
            } else {
                userLabelBean = new UserLabelBean();
                userLabelBean.name = "";
            }
            // Writes the full phone into the first element of userLabelBeans itself, not into a
            // copy.
            userLabelBean.phone = mobileSeven + et_phone_last.getRealText();
            String slaveCode = cellResults.cellList.get(0).slaveCode;
            Map<String, String> map = new HashMap<>();
            map.put("cabinetId", cabinetBean.id + "");
            map.put("slaveCode", slaveCode + "");
            mPresenter.showDeliveryPromptDialog(slaveCode, et_code.getRealText(), companyBean.name, userLabelBean.phone, userLabelBean.name);
            getPollBoxDoorCountDownClock(30 * 1000, map).startTime();
        } catch (Exception e) {
            e.printStackTrace();
            JlbApp.mApp.toast(getString(R.string.date_exception_please_quit_retry));
            this.finish();
        }
    }

    /**
     * Cancels any running poll first, so at most one polling clock is active. Each progress tick
     * updates the cancel button countdown and asks getDeliveryCellInfo for the used cell, whose
     * answer comes back as code 13.
     */
    private CountDownClock getPollBoxDoorCountDownClock(long countDownMillis, Map<String, String> map) {
        releasePollBoxDoorTime();
        pollBoxDoorTime = new CountDownClock(this, countDownMillis, 100) {
            @Override
            protected void onProgress(long millisLeft, long totalMillis) {
                if (mPresenter != null && mPresenter.promptDialog != null) {
                    // Shows whole seconds left; for example 25400 ms gives 25400 / 1000 = 25, so
                    // the label ends in "(25)".
                    mPresenter.promptDialog.setLeftText(String.format(getString(R.string.cancel_delivery) + "(%s)", millisLeft / 1000));
                    //剩余20s时出现选择开仓info
                    if (millisLeft / 100 == 200) {
                        // millisLeft is the time left in ms. Integer division makes millisLeft / 100
                        // equal 200 only while 20000 to 20099 ms remain, so the cell picker
                        // appears once near the 20 s mark and is not re-applied on every later
                        // tick.
                        mPresenter.promptDialog.setCellData(cellResults);
                        mPresenter.promptDialog.setSelectBoxVisiable(true);
                    }
                }
                // The cell query runs on every tick, even when the prompt dialog is gone.
                mPresenter.getDeliveryCellInfo(map, 13);

            }

            // Reached only when 30 seconds pass with no usable code 13 answer. The failure is
            // announced and the prompt closed, but the form is not reset.
            @Override
            protected void onComplete() {
                //轮询结束还没寄件成功，提示寄件失败
                JlbApp.mApp.toast(getString(R.string.delivery_fail_hint));
                AlarmSoundUtil.getInstance().play(102);
                mPresenter.hideDeliveryPromptDialog();
            }
        };
        return pollBoxDoorTime;
    }

    /**
     * @description 释放轮询
     */
    private void releasePollBoxDoorTime() {
        if (pollBoxDoorTime != null) {
            pollBoxDoorTime.cancel();
            pollBoxDoorTime = null;
        }
    }


    /**
     * Clearing the express code drops everything tied to it: company, phone, customer label, photo
     * and logo. Clearing the last phone digits also clears the front part, so the phone is entered
     * again as a whole.
     */
    @Override
    public void onCleanClick(View view) {
        switch (view.getId()) {
            case R.id.et_code:
                companyBean = null;
                et_phone_front.setText("");
                et_phone_last.setText("");
                tv_customer_name.setVisibility(View.GONE);
                if (mScanImgFile!= null && mScanImgFile.exists()){
                    mScanImgFile.delete();
                }
                Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(getString(R.string.define_company));
                break;
            case R.id.et_phone_last:
                et_phone_front.setText("");
                break;
        }
    }


    /**
     * @description 获取盘点快递信息
     */
    private void checkDeveryInfo() {
        checkMap = new HashMap<>();
        String customerPhone = mobileSeven + et_phone_last.getRealText();
        checkMap.put("cabinetCode", cabinetBean != null ? cabinetBean.code : "");
        checkMap.put("consigneePhone", TextUtils.isEmpty(customerPhone) ? "" : customerPhone);
        checkMap.put("expCode", !TextUtils.isEmpty(et_code.getText().toString()) ? et_code.getText().toString() : "");
        checkMap.put("expressId", companyBean != null ? "" + companyBean.id : "");
        checkMap.put("expressName", companyBean != null ? "" + companyBean.name : "");
    }


    /**
     * @description 保存寄件信息
     */
    private void submitDeveryInfo() {
        deveryMap = new HashMap<>();
        String customerPhone = mobileSeven + et_phone_last.getRealText();
        deveryMap.put("expressName", companyBean != null ? "" + companyBean.name : "");
        deveryMap.put("cellDesc", mDeliveryInfoBean != null ? mDeliveryInfoBean.cellDesc : "");
        deveryMap.put("consigneePhone", "" + customerPhone);
        deveryMap.put("cabinetCode", cabinetBean.code);
        deveryMap.put("cellId", mDeliveryInfoBean != null ? String.valueOf(mDeliveryInfoBean.cellId) : "");
        deveryMap.put("storageType", "3");
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressName", companyBean != null ? "" + companyBean.name : "");
        // A missing company or a zero id is both sent as "0".
        deveryMap.put("expressId", companyBean != null && companyBean.id != 0? ("" + companyBean.id):"0");
        deveryMap.put("deliveryWay", "9");
        deveryMap.put("deliveryTerminal", "2");
        deveryMap.put("phoneSource", "6");
        deveryMap.put("isSelectExp", "" + isSelectExp);
        mPresenter.submitIwristSmartDeliveryInfoByScan(deveryMap, 4);
    }

    @Override
    public void onRunModelSuccessed(String words) {
        super.onRunModelSuccessed(words);
    }

    /**
     * Hands the current express code to the base scanning class.
     */
    @Override
    protected String getEtBarCode() {
        return et_code.getRealText();
    }

    /**
     * Accepts a scanned barcode only when it is a valid express code. It is rejected if it
     * contains the cabinet's own code or if a code is already entered; in that case the previous
     * alert stream is stopped so alerts do not overlap. Otherwise the code is filled in, the
     * cursor goes to the end and a company lookup starts, answered by code 2.
     */
    @Override
    public void onReadBarcode(String barcode) {
        super.onReadBarcode(barcode);
        if (!TextUtils.isEmpty(barcode)) {
            if (StringUtils.getInstance().isExpCode(this, barcode)) {
                if (barcode.contains(cabinetBean.code)) {
                    JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                    AlarmSoundUtil.getInstance().play(104);
                    return;
                }
                if (!TextUtils.isEmpty(et_code.getRealText())) {
                    JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                    if (mStreamID != -1) {
                        AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                    }
                    mStreamID = AlarmSoundUtil.getInstance().play(106);
                    return;
                }
                et_code.setText("" + barcode);
                SystemUtils.getInstance().etCursorLast(et_code);
                AlarmSoundUtil.getInstance().play(103);
                mPresenter.getCompayInfo(barcode);

            }
        }
        // Reached only when the barcode was not rejected above.
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    @Override
    public void onReadBarImage(byte[] bytes, String path) {
        super.onReadBarImage(bytes, path);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    /**
     * Only a RESULT_OK from request 100 (company picker) is handled. The picked company replaces
     * the current one and marks isSelectExp 1; for example a name ending in 快递 shows without that
     * suffix. The phone fields are cleared before a fresh phone lookup for this code and company.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    isSelectExp = 1;
                    companyBean = data.getParcelableExtra("companyBean");
                    Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? ("" + companyBean.name.replace("快递", "")) : getString(R.string.define_company));
                    et_phone_front.setText("");
                    et_phone_last.setText("");
                    mPresenter.getUserPhone(cabinetBean != null ? cabinetBean.code : "", et_code.getText().toString(),companyBean.id);
                    break;
            }
        }
    }

    /**
     * The search action closes the keyboard and looks up the company for a valid code. Returning
     * false leaves the event to the default handling.
     */
    @Override
    @OnEditorAction({R.id.et_code})
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                mPresenter.getCompayInfo(et_code.getText().toString());
            }
        }
        return false;
    }


    /**
     * Touches inside the tips list pass straight through, so a tip can be tapped while the
     * keyboard is open. A tap outside the input fields while the keyboard shows only closes the
     * keyboard and is consumed, so it does not reach the view below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            // 如果不是落在EditText区域，则需要关闭键盘
            if (SystemUtils.getInstance().isShouldHideInput(v, ev)) {
                if (isKeyBoardShow) {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {

        isKeyBoardShow = true;
        // Tips show only while the express-code field has focus.
        rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);
    }

    /**
     * When the keyboard closes with the express-code field focused, focus is dropped and a valid
     * code is looked up, so finishing typing fetches the company. From the phone fields it only
     * drops focus.
     */
    @Override
    public void keyBoardHide() {
        isKeyBoardShow = false;
        rv_exp_tips.setVisibility(View.GONE);
        if (et_code.hasFocus()) {
            et_code.clearFocus();
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                mPresenter.getCompayInfo(et_code.getText().toString());
            }
        } else if (et_phone_front.hasFocus() || et_phone_last.hasFocus()) {
            et_phone_front.clearFocus();
            et_phone_last.clearFocus();
        }
    }


    /**
     * Hides the presenter's dialogs and detaches it, and cancels both clocks so their callbacks
     * cannot run after destruction. The photo is deleted; the cells are not released here.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        if (time != null) {
            time.cancel();
        }
        releasePollBoxDoorTime();
        if (mScanImgFile!= null && mScanImgFile.exists()){
            mScanImgFile.delete();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        switch (code) {
            case 0:
                // data is a Boolean. True answers the first check and only starts the
                // 10-minute timer. False builds the delivery record from the first cell's
                // slaveCode and starts polling for a door.
                boolean isFirstCheck = ((Boolean) data).booleanValue();
                if (isFirstCheck){
                    time.startTime();
                }else{
                    mDeliveryInfoBean = null;
                    mDeliveryInfoBean = new DeliveryInfoBean();
                    mDeliveryInfoBean.cabDeputyCode = cellResults.cellList.get(0).slaveCode;
                    mDeliveryInfoBean.expCode = et_code.getRealText();
                    mDeliveryInfoBean.expName = companyBean != null?(companyBean.name + ""):"";
                    pollingFetchDeliveryCell();
                }
                break;
            // Result of a customer search by phone. No match with a full 7 + 4 phone marks a new
            // customer and stores the front digits. One match is applied directly. Several open a
            // picker whose choice comes back through onSelectCustomer.
            case 3:
                userLabelBeans = (List<UserLabelBean>) data;
                if (userLabelBeans == null || userLabelBeans.size() == 0){
                    if (et_phone_front.getRealText().length() == 7 && et_phone_last.getRealText().length() == 4 ) {
                        mobileSeven = et_phone_front.getRealText();
                        tv_customer_name.setText(getString(R.string.new_customer));
                        tv_customer_name.setVisibility(View.VISIBLE);
                        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
                    } else {
                        tv_customer_name.setVisibility(View.GONE);
                    }
                    break;
                }
                if (userLabelBeans.size() == 1) {
                    onSelectCustomer(userLabelBeans.get(0));
                } else {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
                    mPresenter.showSelectCustomerPop(userLabelBeans);
                }
                break;
            case 5:
                reSetParam();
                break;
            // Submit succeeded. The cell whose id matches the stored cellId is removed, only the
            // first match, so the caller gets back only the cells still free, together with the
            // order id.
            case 4:
                mPresenter.hideLoading();
                String orderId = "";
                OrderDetailBean orderDetailBean = (OrderDetailBean) data;
                if (orderDetailBean != null){
                    orderId = orderDetailBean.id;
                }
                for (int i = 0; i < cellResults.cellList.size(); i++) {
                    if (cellResults.cellList.get(i).id == mDeliveryInfoBean.cellId) {
                        cellResults.cellList.remove(i);
                        break;
                    }
                }
                setResultInfo(orderId);
                finish();
                break;
            // Company found automatically for the code. The steps match the picker result except
            // that isSelectExp becomes 2.
            case 2:
                isSelectExp = 2;
                companyBean = (CourierCompanyBean) data;
                Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? ("" + companyBean.name.replace("快递", "")) : getString(R.string.define_company));
                et_phone_front.setText("");
                et_phone_last.setText("");
                mPresenter.getUserPhone(cabinetBean != null ? cabinetBean.code : "", et_code.getText().toString(),companyBean.id);
                break;
            // Fills the recipient from a phone lookup. For an 11-digit phone such as
            // "12345678901", mobileSeven becomes "1234567", the front field shows the asterisk
            // string and the last field "8901". Focus is cleared first so that onTextChanged,
            // which acts only on a focused field, does not start new searches for these texts.
            case 1:
                ExpressPhoneInfoBean expressPhoneInfoBean = (ExpressPhoneInfoBean) data;
                tv_customer_name.setVisibility(!TextUtils.isEmpty(expressPhoneInfoBean.name) ? View.VISIBLE : View.GONE);
                tv_customer_name.setText("" + expressPhoneInfoBean.name);
                if (expressPhoneInfoBean.consigneePhone.length() == 11) {
                    try {
                        et_phone_front.clearFocus();
                        et_phone_last.clearFocus();
                        mobileSeven = expressPhoneInfoBean.consigneePhone.substring(0, 7);
                        et_phone_front.setText(getString(R.string.asterisk));
                        et_phone_last.setText(expressPhoneInfoBean.consigneePhone.substring(7, 11));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Releases every handed-in cell and sets result code 68. The activity closes only when
            // the presenter reports a cell open; otherwise it stays on screen.
            case CabDeliveryPresenter.RELEASE_CELL_CODE:
                Boolean hasCellOpen = (Boolean) data;
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                setResult(68);
                if (hasCellOpen){
                    finish();
                    return;
                }
                break;
            // Door-poll answer. It is ignored while a cancel cell is chosen, after polling
            // stopped, or when no cell with a description and a non-zero id came back. A usable
            // cell fills mDeliveryInfoBean, which case 0 must already have created, stops polling
            // and submits.
            case 13:
                if (cancleSelectCellCode != 0 || pollBoxDoorTime == null) {
                    return;
                }
                cellInfo = (CabOpenCellResult.ListBean) data;
                if (cellInfo == null || TextUtils.isEmpty(cellInfo.desc) || cellInfo.id == 0) {
                    return;
                }
                mDeliveryInfoBean.cellId = cellInfo.id;
                mDeliveryInfoBean.cellType = cellInfo.type;
                mDeliveryInfoBean.cellCode = "" + cellInfo.code;
                mDeliveryInfoBean.cellDesc = cellInfo.desc;
                mPresenter.hideDeliveryPromptDialog();
                releasePollBoxDoorTime();
                mPresenter.showLoading();
                submitDeveryInfo();
                break;
            // data is an index into cellList. The chosen cell is shown and stored for reopening,
            // the buttons are swapped, and polling stops so later cell answers are ignored. A bad
            // index shows a toast and closes the activity.
            case CabDeliveryPresenter.CANCLE_DELIVERY_SELECT_BOX:
                try {
                    int selectBox = (int) data;
                    mPresenter.promptDialog.setSelectBoxDesc(cellResults.cellList.get(selectBox).desc);
                    cancleSelectCellCode = cellResults.cellList.get(selectBox).code;
                    mPresenter.promptDialog.setLeftVisiable(false);
                    mPresenter.promptDialog.setRightVisiable(true);
                    releasePollBoxDoorTime();
                } catch (Exception e) {
                    e.printStackTrace();
                    JlbApp.getApp().toast(getString(R.string.date_erro));
                    finish();
                }
                break;
        }
    }

    /**
     * @param orderId 订单id
     * @description 返回结果
     */
    private void setResultInfo(String orderId) {
        Intent intent = new Intent();
        mDeliveryInfoBean.orderId = orderId;
        intent.putExtra("cellResult", cellResults);
        intent.putExtra("data", mDeliveryInfoBean);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onFailure(int code, String erromsg) {
        mPresenter.hideLoading();
        switch (code) {
            // Company lookup failed. erromsg holds the express code here, and the picker opens
            // only if it is a valid code.
            case 2:
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                if (StringUtils.getInstance().isExpCode(this, erromsg)) {
                    mBundle.putString("expCode", erromsg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
            case 3:
                tv_customer_name.setVisibility(View.GONE);
                break;
            // A failed submit (4) and the other listed codes start the parcel over with an empty
            // form.
            case 4:
            case 11000:
            case 15136:
                reSetParam();
                break;
            case CabDeliveryPresenter.CAB_CLOSE_BOX_RESULT:
                mPresenter.hideDeliveryPromptDialog();
                releasePollBoxDoorTime();
                reSetParam();
                break;
            // Cancelling needs a chosen cell. That cell is reopened and the choice is reset to 0,
            // so a later poll can accept cell answers again.
            case CabDeliveryPresenter.CANCLE_DELIVERY_OPEN_BOX:
                if (cancleSelectCellCode == 0) {
                    JlbApp.getApp().toast(getString(R.string.please_select_close_cell_code));
                    return;
                }
                mPresenter.hideDeliveryPromptDialog();
                mPresenter.cabReopen(cabinetBean.code, cancleSelectCellCode + "");
                cancleSelectCellCode = 0;
                break;
        }
    }

    /**
     * Applies a chosen customer only when the phone has 11 characters, splitting it 7 / 4. Unlike
     * code 1, the front field shows the real digits. Focus is cleared first so that the texts set
     * here do not start searches in onTextChanged.
     */
    @Override
    public void onSelectCustomer(UserLabelBean userLabelBean) {
        if (!TextUtils.isEmpty(userLabelBean.phone) && userLabelBean.phone.length() == 11) {
            try {
                et_phone_front.clearFocus();
                et_phone_last.clearFocus();
                mobileSeven = userLabelBean.phone.substring(0, 7);
                et_phone_front.setText(userLabelBean.phone.substring(0, 7));
                et_phone_last.setText(userLabelBean.phone.substring(7, 11));
                tv_customer_name.setVisibility(View.VISIBLE);
                tv_customer_name.setText(TextUtils.isEmpty(userLabelBean.name) ? getString(R.string.new_customer) : userLabelBean.name);
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Searches only when the focused field reaches full length. A full front (7) stores
     * mobileSeven, searches by the whole phone if the last 4 are present or else by the prefix,
     * and moves to the last field. A full last field (4) searches by the whole phone, or by the
     * suffix alone and then moves to the front.
     */
    @Override
    @OnTextChanged({R.id.et_phone_front, R.id.et_phone_last})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (et_phone_front.hasFocus() && et_phone_front.getRealText().length() == 7) {
            mobileSeven = et_phone_front.getRealText();
            if (et_phone_last.getRealText().length() == 4) {
                mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText(), "", "");
            } else {
                mPresenter.getUserConfig("", et_phone_front.getRealText(), "");
            }
            et_phone_last.requestFocus();
            SystemUtils.getInstance().etCursorLast(et_phone_last);
        } else if (et_phone_last.hasFocus() && et_phone_last.getRealText().length() == 4) {
            if (et_phone_front.getRealText().length() == 7) {
                mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText(), "", "");
            } else {
                mPresenter.getUserConfig("", "", et_phone_last.getRealText());
                et_phone_front.requestFocus();
                SystemUtils.getInstance().etCursorLast(et_phone_front);
            }
        }
    }


    /**
     * Presenter callback to retry, which starts a new prompt and a new 30-second poll.
     */
    @Override
    public void continueDelivery(int code) {
        try {
            mPresenter.hideLoading();
            pollingFetchDeliveryCell();
        } catch (Exception e) {
            e.printStackTrace();
            JlbApp.getApp().toast(getString(R.string.date_error));
            finish();
        }
    }

    @Override
    public void cleanData() {
        SmartManualInputScanActivity.this.reSetParam();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns the form to its starting state for the next parcel: requests, company, code, phone,
     * customer label, photo, logo and camera preview are cleared, and focus goes back to the
     * express code.
     */
    private void reSetParam() {
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        et_code.setText("");
        et_phone_front.setText("");
        et_phone_last.setText("");
        tv_customer_name.setVisibility(View.GONE);
        et_code.requestFocus();
        isSelectExp = 2;
        //删除清单照图片
        if (mScanImgFile!= null && mScanImgFile.exists()){
            mScanImgFile.delete();
        }
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    /**
     * Copies the tapped tip into the code field. The company lookup follows later, when the
     * keyboard hides or search is pressed.
     */
    @Override
    public void OnExpNameItemClick(int position) {
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

}
