/*
 * Scans parcels into a storage zone. A waybill number comes from the barcode scanner or from
 * typing, and it starts a company lookup and then a recipient-phone lookup. The phone can also
 * come from OCR, from a list the presenter returns, or from typing. The pickup code comes from a
 * scanned code or from SetPickUpCodeModeActivity. The confirm button runs local checks, fills a
 * parameter map and asks WareHousePresenter for a delivery check; the presenter answers through
 * onSuccess and onFailure with integer tags, and a check answer of false leads to
 * submitDeveryInfo. The pickup-code mode and its last value are kept in SPUtil under separate keys
 * for the source-4 flow and the normal flow, and they are reread on resume, on confirm and when
 * results arrive.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import cn.drasavia.pro.postmanager.contract.PickUpCodeModeContract;
import cn.drasavia.pro.postmanager.contract.WareHouseContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.enums.PayType;
import cn.drasavia.pro.postmanager.presenter.PickUpCodeModePresenter;
import cn.drasavia.pro.postmanager.presenter.WareHousePresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.common.SetPickUpCodeModeActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.HandlerUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter view contracts plus the keyboard, text, editor, focus, clean-button and
 * handler callbacks, so every event source reports into this activity and all form state lives in
 * its fields.
 */
public class WareHouseScanActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, WareHouseContract.View, WareHousePresenter.OnSelectCustomerListener, WareHousePresenter.OnSelectPayModeListener, TextWatcher, TextView.OnEditorActionListener, ExpNameTipsAdapter.OnExpNameItemClickListener, View.OnFocusChangeListener, CommonEditText.onCleanClickListener, HandlerUtils.OnReceiveMessageListener, PickUpCodeModeContract.View {
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.et_phone_front)
    CommonEditText et_phone_front;
    @BindView(R.id.et_phone_last)
    CommonEditText et_phone_last;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_pickup_code_scan)
    TextView tv_pickup_code_scan;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.tv_pickup_code_exp_last)
    TextView tv_pickup_code_exp_last;
    @BindView(R.id.tv_pay_mode)
    TextView tv_pay_mode;
    @BindView(R.id.et_money)
    CommonEditText et_money;
    @BindView(R.id.ll_arrive_pay)
    LinearLayout ll_arrive_pay;
    @BindView(R.id.ll_pay_mode)
    LinearLayout ll_pay_mode;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.tv_pickup_code_exp)
    TextView tv_pickup_code_exp;
    @BindView(R.id.ll_pickup_code_exp)
    LinearLayout ll_pickup_code_exp;
    @BindView(R.id.ll_new_pickup_code)
    LinearLayout ll_new_pickup_code;
    @BindView(R.id.cb_pay_mode)
    CheckBox cb_pay_mode;

    /**
     * onFocusChange sets focusTag to FOCUS_EXP_CODE while the waybill field has focus and to 0
     * otherwise; onReadBarImage drops camera frames while focusTag equals FOCUS_PICKUP_CODE.
     */
    private static final int FOCUS_EXP_CODE = 1;
    private static final int FOCUS_PICKUP_CODE = 2;

    /**
     * Null means no courier company is known yet. It is set by the lookup result (tag 2) or by the
     * company picker (request 100), and cleared by reSetParam and by clearing the waybill field.
     */
    private CourierCompanyBean companyBean;

    PickUpCodeInfoBean pickUpCodeInfoBean = null;
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    /**
     * Starts as UNPAY; when it is PAY, confirm demands a positive amount and submitDeveryInfo adds
     * collectPayment.
     */
    private PayType mPayType = PayType.UNPAY;
    private Bundle mBundle = null;
    private WareHousePresenter mPresenter = null;
    /**
     * Rebuilt by checkDeveryInfo before every deliveryCheck call and set to null by reSetParam.
     */
    private Map<String, String> checkMap;
    private Map<String, String> deveryMap = null;
    /**
     * Kept up to date by keyBoardShow and keyBoardHide; dispatchTouchEvent closes the keyboard
     * only while this is true.
     */
    private boolean iskeyBoardShow = false;
    private String mobileSeven = "";
    private String zoneName = "";
    private String partitionAddr;
    private int zoneId;
    private int focusTag = 0;
    /**
     * Stream returned by the repeated-waybill alarm, kept so the next such alarm stops the
     * previous one instead of overlapping it.
     */
    private int mStreamID = -1;
    /**
     * True while an agent-phone lookup is in flight, so onRunModelSuccessed does not overwrite the
     * phone fields with an OCR result in the meantime.
     */
    boolean isPullAgentPhone = false;
    /**
     * Candidate phones from result tag 6, read one second later by handlerMessage.
     */
    private List<ExpressPhoneInfoBean> phoneInfoBeanList = null;
    private HandlerUtils.MyHandler mHandler = new HandlerUtils.MyHandler(this);
    private final int GET_PULL_USER_PHONE = 1;
    private ExpressPhoneInfoBean phoneInfoBean = null;
    /**
     * 1 when the company came from the manual picker, 2 when it came from the lookup or after a
     * reset; sent as isSelectExp on submit.
     */
    private int isSelectExp = 2;

    private PickUpCodeModePresenter pickUpCodeModePresenter = null;

    /**
     * Set in initData when source is 4, and decides which SPUtil keys and which AccessType are
     * used throughout.
     */
    private boolean isSmartMode = false;

    @Override
    public void handlerMessage(Message msg) {
        // The only message is GET_PULL_USER_PHONE, which result tag 6 posts with a one-second
        // delay.
        switch (msg.what) {
            case GET_PULL_USER_PHONE:
                try {
                    // Focus is cleared before setText so that onTextChanged, which reacts only to
                    // a focused field, starts no lookup and no focus jump while the fields are
                    // filled.
                    et_phone_front.clearFocus();
                    et_phone_last.clearFocus();
                    // matchResult chooses a phone from the list against lastScanPhone. The
                    // callback splits off the last four digits, so 13912345678 becomes "1391234"
                    // and "5678", then looks up the user config, whose answer arrives as tag 4.
                    mPresenter.matchResult(lastScanPhone, phoneInfoBeanList, (phone, phoneInfoBean) -> {
                        this.phoneInfoBean = phoneInfoBean;
                        et_phone_front.setText(phone.substring(0, phone.length() - 4));
                        et_phone_last.setText(phone.substring(phone.length() - 4));
                        isPullAgentPhone = false;
                        mPresenter.getUserConfig(phone, "", "");
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ware_house_scan;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        // Shows the print-settings icon and the pay-mode row, and makes the right-hand button the
        // switch to the camera screen.
        iv_print_set.setVisibility(View.VISIBLE);
        ll_pay_mode.setVisibility(View.VISIBLE);
        bt_right.setText("拍照模式");
        bt_right.setVisibility(View.VISIBLE);
        bt_define.setText("入库");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(mLinearLayoutManager);
        // Tip list of waybill numbers from the presenter, laid out horizontally and shown only
        // while the keyboard is up on the waybill field.
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        et_code.setOnCleanClickListener(this);
        et_phone_last.setOnCleanClickListener(this);
        //软键盘监听
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent extras describe the zone; source defaults to 1, a value of 3 sends
        // isDeliverDoor as "1", and 4 switches to smart mode.
        zoneName = getIntent().getStringExtra("zoneName");
        commonTitle.setText(TextUtils.isEmpty(zoneName) ? getTitle() : zoneName);
        partitionAddr = getIntent().getStringExtra("partitionAddr");
        zoneId = getIntent().getIntExtra("zoneId", 0);
        source = getIntent().getIntExtra("source", 1);

        isSmartMode = source == 4;

        // Copies the inbound print mode (default 3) into the shared key_print_code_mode, so the
        // print code uses the inbound setting while this screen is active.
        int printMode = SPUtil.getInstance().getInt("key_print_code_mode_in", 3);
        SPUtil.getInstance().putInt("key_print_code_mode", printMode);
        // Both presenters are created and attached before any presenter call below, since every
        // later call goes through them.
        mPresenter = new WareHousePresenter(this, ll_pay_mode);
        mPresenter.attachView(this);
        pickUpCodeModePresenter = new PickUpCodeModePresenter(this);
        pickUpCodeModePresenter.attachView(this);
        mPresenter.showScanDeliveryTipsDialog();
        mPresenter.initPickUpModeSelect();
        mPresenter.setOnSelectCustomerListener(this);
        mPresenter.setOnSelectPayModeListener(this);
        tv_scan_tips.setText(getString(R.string.please_scan_phone));
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        if (NetUtils.getInstatce().isConnected(this)) {
            // The first check sends blank phone and openCode because both flags are false, and it
            // passes true as the first deliveryCheck argument, where the confirm path passes
            // false.
            checkDeveryInfo(false, false, false);
            mPresenter.deliveryCheck(true, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
        // The waybill field gets focus so scanner and keyboard input lands there first.
        et_code.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is reapplied on every resume, because scans and SetPickUpCodeModeActivity
        // change the stored mode and value while this screen is in the background.
        if (isSmartMode) {
            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
            // Smart mode shows the scan row for 5 and the shelf row for 6; any other stored value
            // leaves both rows as they were.
            switch (pickupMode) {
                case 5:
                    ll_pickup_code_exp.setVisibility(View.GONE);
                    ll_new_pickup_code.setVisibility(View.VISIBLE);
                    tv_pickup_code_scan.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
                    break;
                case 6:
                    ll_new_pickup_code.setVisibility(View.GONE);
                    ll_pickup_code_exp.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"))) {
                        tv_pickup_code_exp.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
                    }
                    break;
            }
        } else {
            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
            // In the normal flow, 6 shows the shelf row and every other mode shows the scan row;
            // stored text is copied only when it is not empty.
            if (pickupMode == 6) {//智能货架
                ll_new_pickup_code.setVisibility(View.GONE);
                ll_pickup_code_exp.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"))) {
                    tv_pickup_code_exp.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"));
                }
            } else {//自动分配
                ll_pickup_code_exp.setVisibility(View.GONE);
                ll_new_pickup_code.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"))) {
                    tv_pickup_code_scan.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"));
                }
            }
        }
    }

    @Override
    @OnClick({R.id.bt_define, R.id.ll_pay_mode, R.id.tv_pickup_code_exp_last, R.id.common_back, R.id.bt_right, R.id.tv_pickup_code_scan})
    public void onClick(View v) {
        // A fresh Bundle for every click, created before super.onClick, so extras never carry over
        // from one launch to the next.
        mBundle = new Bundle();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_back:
                // Going back opens MainUiActivity with CLEAR_TOP, the same as onBackPressed.
                Intent intent = new Intent(this, MainUiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.bt_define: {
                // The checks run in a fixed order: network, waybill format, company, the 7+4 phone
                // digits, a pickup code for the current mode, and the collect amount. The first
                // one that fails stops the submission.
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }

                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    // An invalid waybill is wiped and refocused so the next scan replaces it.
                    et_code.setText("");
                    et_code.requestFocus();
                    return;
                }

                if (!StringUtils.getInstance().isCheckCompanyData(companyBean)) {//判断是否选择快递公司
                    AlarmSoundUtil.getInstance().play(104);
                    mBundle.putString("expCode", et_code.getRealText());
                    // With no company, the picker opens with request code 100 and the waybill
                    // number; onActivityResult continues from there.
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                    return;
                }

                if (et_phone_front.getRealText().length() != 7 || et_phone_last.getRealText().length() != 4) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    AlarmSoundUtil.getInstance().play(104);
                    return;
                }

                // The mode is reread from SPUtil here, so the pickupMode field matches the stored
                // value when checkDeveryInfo runs below.
                if (isSmartMode) {
                    pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
                    switch (pickupMode) {
                        case 6:
                            if (TextUtils.isEmpty(tv_pickup_code_exp.getText().toString())) {
                                JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                return;
                            }
                            break;
                        default:
                            if (TextUtils.isEmpty(tv_pickup_code_scan.getText().toString())) {
                                JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                return;
                            }
                            break;
                    }
                } else {
                    pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
                    if (pickupMode == 6) {//货架
                        if (TextUtils.isEmpty(tv_pickup_code_exp.getText().toString())) {
                            JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                            return;
                        }
                    } else {//自动分配
                        if (TextUtils.isEmpty(tv_pickup_code_scan.getText().toString())) {
                            JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                            return;
                        }
                    }
                }

                if (mPayType == PayType.PAY) {//到付
                    // An empty amount counts as 0, so "" and "0" are both rejected; a value goes
                    // through yuanTofen and must come out above zero.
                    int money = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
                    if (money <= 0) {
                        AlarmSoundUtil.getInstance().play(104);
                        JlbApp.getApp().toast(getString(R.string.please_input_arrive_pay));
                        return;
                    }
                }

                mPresenter.showLoading();
                // This check includes the phone, the openCode and the company; the answer comes
                // back as tag 0 in onSuccess, or through onFailure.
                checkDeveryInfo(true, true, false);
                mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
                break;
            }

            case R.id.ll_pay_mode:
                // Shows the pay-mode popup; the choice comes back through onSelectPayMode.
                mPresenter.showPickUpModeSelect(v, cb_pay_mode);
                break;
            case R.id.tv_pickup_code_exp_last: {
                mBundle.putString("pickupCode", tv_pickup_code_exp.getText().toString());
                // Both pickup-code rows open the same editor with request code 96, passing the
                // current text and an AccessType for the flow.
                mBundle.putSerializable("access_type", isSmartMode ? AccessType.SET_PICKUP_CODE_BY_BAFFLE : AccessType.SET_PICKUP_CODE_BY_SCAN);
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
            }
            case R.id.tv_pickup_code_scan: {
                String scanPickupCode = tv_pickup_code_scan.getText().toString();
                mBundle.putString("pickupCode", scanPickupCode);
                mBundle.putSerializable("access_type", isSmartMode ? AccessType.SET_PICKUP_CODE_BY_BAFFLE : AccessType.SET_PICKUP_CODE_BY_SCAN);
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
            }
            case R.id.bt_right:
                // The camera screen gets the same zone extras and source so it keeps the same
                // flow; this activity finishes so only one of the two stays open.
                mBundle = new Bundle();
                mBundle.putString("partitionAddr", "" + partitionAddr);
                mBundle.putInt("zoneId", zoneId);
                mBundle.putString("zoneName", zoneName);
                mBundle.putInt("source", source);
                IntentUtil.getInstance().startActivity(this, WareHouseCameraScanActivity.class, mBundle);
                finish();
                break;
        }
    }

    @Override
    public void onCleanClick(View v) {
        switch (v.getId()) {
            case R.id.et_code:
                // Clearing the waybill also drops the company, both phone parts, the last-four
                // text, the remembered OCR phone and the captured image, and restores the default
                // logo.
                companyBean = null;
                et_phone_front.setText("");
                et_phone_last.setText("");
                tv_pickup_code_exp_last.setText("");
                // Resetting lastScanPhone lets OCR fill the same number again for the next parcel,
                // because onRunModelSuccessed skips a phone equal to it.
                lastScanPhone = "";
                tv_customer_name.setVisibility(View.GONE);
                if (mSouceImgFile != null && mSouceImgFile.exists()) {
                    mSouceImgFile.delete();
                }
                Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(getString(R.string.define_company));
                break;
            case R.id.et_phone_last:
                // Clearing the last four digits also empties the first seven, so a partial number
                // is never left behind.
                et_phone_front.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key leaves the activity running and brings
        // MainUiActivity to the front.
        Intent intent = new Intent(this, MainUiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //组装投递校验参数
    private void checkDeveryInfo(boolean isCheckPhone, boolean isCheckCode, boolean isNew) {
        // isCheckPhone and isCheckCode blank the phone and openCode when false; isNew blanks
        // expressId and expressName when true.
        checkMap = new HashMap<>();
        // The number sent is the front field plus the last field, as shown on screen. For
        // 13800001234 it is 1380000 + 1234.
        String userPhone = et_phone_front.getRealText() + et_phone_last.getRealText();
        if (isSmartMode) {
            // In smart mode, openCode is added only for modes 5 and 6. Mode 6 appends the last
            // four waybill digits to the shelf code, so shelf "A01" and waybill "YT1234567890"
            // give "A01-7890".
            switch (pickupMode) {
                case 5:
                    checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_scan.getText().toString()) || !isCheckCode ? "" : tv_pickup_code_scan.getText().toString());
                    break;
                case 6:
                    checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_exp.getText().toString()) || !isCheckCode ? "" : (tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4)));
                    break;
            }
            checkMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5));
        } else {
            // In the normal flow, mode 6 builds the same shelf-plus-last-four code and any other
            // mode sends the scan-row code as is.
            if (pickupMode == 6) {//智能货架
                checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_exp.getText().toString()) || !isCheckCode ? "" : (tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4)));
            } else {//自动分配
                checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_scan.getText().toString()) || !isCheckCode ? "" : tv_pickup_code_scan.getText().toString());
            }
            checkMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1));
        }
        checkMap.put("userPhone", TextUtils.isEmpty(userPhone) || !isCheckPhone ? "" : userPhone);
        checkMap.put("expCode", TextUtils.isEmpty(et_code.getText().toString()) ? "" : et_code.getText().toString());
        checkMap.put("zoneId", "" + zoneId);
        // companyBean.id and name are turned into strings with a "" prefix, and are blank when
        // there is no company or when isNew is set.
        checkMap.put("expressId", isNew || companyBean == null ? "" : ("" + companyBean.id));
        checkMap.put("expressName", isNew || companyBean == null ? "" : ("" + companyBean.name));
        checkMap.put("isDeliverDoor", source == 3 ? "1" : "2");
    }

    //提交投递
    private void submitDeveryInfo() {
        String userPhone = et_phone_front.getRealText() + et_phone_last.getRealText();
        deveryMap = new HashMap<>();
        if (isSmartMode) {
            switch (pickupMode) {
                case 5:
                    // In smart mode 5, the presenter derives shelvesNo from the pickup code; in
                    // mode 6, shelvesNo is the shelf text itself.
                    deveryMap.put("openCode", tv_pickup_code_scan.getText().toString());
                    deveryMap.put("shelvesNo", mPresenter.getShelvesNo(tv_pickup_code_scan.getText().toString()));
                    break;
                case 6:
                    deveryMap.put("openCode", tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4));
                    deveryMap.put("shelvesNo", tv_pickup_code_exp.getText().toString());
                    break;
            }
            deveryMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5));
            // codeInit is the stored last pickup-code value for the flow; the normal flow uses "1"
            // when nothing is stored.
            deveryMap.put("codeInit", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
        } else {
            if (pickupMode == 6) {//智能货架
                deveryMap.put("openCode", tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4));
            } else {//自动分配
                deveryMap.put("openCode", tv_pickup_code_scan.getText().toString());
            }
            deveryMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1));
            deveryMap.put("codeInit", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value", "1"));
        }
        deveryMap.put("userPhone", "" + userPhone);
        deveryMap.put("expressName", companyBean == null ? "" : ("" + companyBean.name));
        deveryMap.put("expressId", companyBean == null || companyBean.id == 0 ? "0" : ("" + companyBean.id));
        deveryMap.put("storageType", "1");
        // isCollectPay is "1" for PAY and "2" otherwise, and collectPayment is added only for PAY,
        // using the same conversion as the confirm check.
        deveryMap.put("isCollectPay", mPayType == PayType.PAY ? "1" : "2");
        if (mPayType == PayType.PAY) {
            int money = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
            deveryMap.put("collectPayment", "" + money);
        }
        deveryMap.put("addr", "" + partitionAddr);
        deveryMap.put("zoneId", "" + zoneId);
        deveryMap.put("userPhone", "" + userPhone);
        deveryMap.put("expCode", et_code.getText().toString());
        // These puts replace the expressId and expressName entries written above, so the final
        // expressId is the plain id, or empty when there is no company.
        deveryMap.put("expressId", companyBean == null ? "" : ("" + companyBean.id));
        deveryMap.put("expressName", companyBean == null ? "" : ("" + companyBean.name));
        deveryMap.put("deliveryWay", "1");
        deveryMap.put("deliveryTerminal", "2");
        // The presenter derives phoneSource from the matched agent-phone record, the last OCR
        // phone and the phone actually submitted.
        deveryMap.put("phoneSource", mPresenter.getPhoneSource(phoneInfoBean, lastScanPhone, userPhone));
        deveryMap.put("isSelectExp", "" + isSelectExp);
        deveryMap.put("isDeliverDoor", source == 3 ? "1" : "2");
        // Both door-delivery switches come from SPUtil booleans that default to false, and they
        // are sent as "1" or "2".
        deveryMap.put("isDataDocking", SPUtil.getInstance().getBoolean("key_data_butt_by_door_delivery", false) ? "1" : "2");
        boolean isinventoryNotify = SPUtil.getInstance().getBoolean("key_inventory_notify_by_door_delivery", false);
        deveryMap.put("isDeliverNotice", isinventoryNotify ? "1" : "2");
        // A successful submission comes back as tag 5 in onSuccess.
        mPresenter.submitDeliveryInfoByScan(isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, deveryMap);
    }

    @OnTextChanged(value = {R.id.et_phone_front, R.id.et_phone_last},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the focused field drives lookups. Once the first part reaches 7 digits, it queries
        // the full number if the last 4 are present, otherwise the prefix alone, and then moves
        // focus to the last part.
        if (et_phone_front.hasFocus() && et_phone_front.getRealText().length() == 7) {//前7位
            if (et_phone_last.getRealText().length() == 4) {//最后4位
                mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText(), "", "");
            } else {
                mPresenter.getUserConfig("", et_phone_front.getRealText(), "");
            }
            et_phone_last.requestFocus();
            SystemUtils.getInstance().etCursorLast(et_phone_last);
        } else if (et_phone_last.hasFocus() && et_phone_last.getRealText().length() == 4) {//最后4位
            if (et_phone_front.getRealText().length() == 7) {//前7位
                mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText(), "", "");
            } else {
                mPresenter.getUserConfig("", "", et_phone_last.getRealText());
                et_phone_front.requestFocus();
                SystemUtils.getInstance().etCursorLast(et_phone_front);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onRunModelSuccessed(String phone) {
        super.onRunModelSuccessed(phone);
        // OCR phones are accepted only when they have 11 characters, differ from lastScanPhone,
        // and the form does not already hold a full number, so repeated frames of one number cause
        // one lookup.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.equals(lastScanPhone, phone) && (et_phone_front.getRealText().length() != 7 || et_phone_last.getRealText().length() != 4)) {
            // lastScanPhone is recorded even when an agent-phone lookup is pending, so
            // handlerMessage can match against it later.
            lastScanPhone = phone;
            tv_customer_name.setVisibility(View.GONE);
            try {
                if (isPullAgentPhone) {
                    return;
                }
                et_phone_front.clearFocus();
                et_phone_last.clearFocus();
                mobileSeven = phone.substring(0, 7);
                et_phone_front.setText("" + phone.substring(0, 7));
                et_phone_last.setText("" + phone.substring(7, 11));
                mPresenter.getUserConfig(phone, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getEtBarCode() {
        // The base scanner class reads the current waybill through this.
        return et_code.getRealText();
    }

    @Override
    public void onReadBarcode(String barcode) {
        super.onReadBarcode(barcode);
        if (!TextUtils.isEmpty(barcode)) {
            // A nonzero code type marks the barcode as a pickup code; 0 means it is handled as a
            // waybill number below.
            int codeType = mPresenter.getCodeType(barcode);
            if (codeType != 0) {
                // The form is cleared before the pickup code is applied, so a pickup-code scan
                // starts the next parcel.
                reSetParam();
                codeType = mPresenter.getCodeType(barcode);
                if (isSmartMode) {
                    // In smart mode, type 5 is checked by the presenter (answer as tag 7), and
                    // type 6 is accepted only when parseSmartHjCode returns text. Anything else is
                    // rejected with a toast and alarm 104, leaving the stored mode unchanged.
                    if (codeType == 5) {
                        ll_pickup_code_exp.setVisibility(View.GONE);
                        ll_new_pickup_code.setVisibility(View.VISIBLE);
                        SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", codeType);
                        mPresenter.checkCode(isSmartMode, barcode, codeType, pickUpCodeModePresenter, 7);
                    } else if (codeType == 6 && !TextUtils.isEmpty(mPresenter.parseSmartHjCode(barcode))) {
                        ll_new_pickup_code.setVisibility(View.GONE);
                        ll_pickup_code_exp.setVisibility(View.VISIBLE);
                        tv_pickup_code_exp.setText(mPresenter.parseSmartHjCode(barcode));
                        SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", codeType);
                        SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", mPresenter.parseSmartHjCode(barcode));
                    } else {
                        JlbApp.getApp().toast("智能挡板模式下不支持当前扫描的取件码格式");
                        AlarmSoundUtil.getInstance().play(104);
                    }
                } else {
                    // The normal flow rejects barcodes containing "z5" or "z6" before storing any
                    // mode.
                    if (barcode.contains("z5") || barcode.contains("z6")) {
                        JlbApp.getApp().toast("普通投递模式下不支持当前扫描的取件码格式");
                        AlarmSoundUtil.getInstance().play(104);
                        return;
                    }
                    // The scanned type becomes the stored mode even when the barcode then falls
                    // through to checkCode.
                    SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", codeType);
                    reSetParam();
                    if (codeType == 6 && !TextUtils.isEmpty(mPresenter.parseHjCode(barcode))) {
                        ll_new_pickup_code.setVisibility(View.GONE);
                        ll_pickup_code_exp.setVisibility(View.VISIBLE);
                        tv_pickup_code_exp.setText(mPresenter.parseHjCode(barcode));
                        SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", mPresenter.parseHjCode(barcode));
                    } else {
                        ll_pickup_code_exp.setVisibility(View.GONE);
                        ll_new_pickup_code.setVisibility(View.VISIBLE);
                        mPresenter.checkCode(isSmartMode, barcode, codeType, pickUpCodeModePresenter, 7);
                    }
                }
            } else {
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                // A waybill is taken only if it differs from the one shown and passes isExpCode.
                // If another number is already present, alarm 106 plays and the field is kept.
                if (!TextUtils.equals(et_code.getRealText(), barcode) && StringUtils.getInstance().isExpCode(this, barcode)) {
                    if (!TextUtils.isEmpty(et_code.getRealText())) {
                        JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                        if (mStreamID != -1) {
                            AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                        }
                        mStreamID = AlarmSoundUtil.getInstance().play(106);
                        return;
                    }

                    et_code.setText("" + barcode);
                    et_code.clearFocus();
                    // The last four characters are shown for the shelf code, so "YT1234567890"
                    // shows "7890"; the company lookup answers with tag 2 or failure code 2.
                    tv_pickup_code_exp_last.setText(barcode.substring(barcode.length() - 4));
                    SystemUtils.getInstance().etCursorLast(et_code);
                    AlarmSoundUtil.getInstance().play(103);
                    mPresenter.getCompanyInfo(barcode);
                }
            }
        }
    }

    private int pickupMode;

    @Override
    public void onReadBarImage(byte[] bytes, String s) {
        // Camera frames are not passed to the base decoder while focusTag equals
        // FOCUS_PICKUP_CODE.
        if (focusTag == FOCUS_PICKUP_CODE) {
            return;
        }
        super.onReadBarImage(bytes, s);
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
                case 96:
                    // The returned code goes to the row of the stored mode; an empty codeStr
                    // leaves the row unchanged.
                    String codeStr = data.getStringExtra("codeStr");
                    if (isSmartMode) {
                        pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
                        switch (pickupMode) {
                            case 5:
                                if (!TextUtils.isEmpty(codeStr)) {
                                    tv_pickup_code_scan.setText("" + codeStr);
                                }
                                break;
                            case 6:
                                if (!TextUtils.isEmpty(codeStr)) {
                                    tv_pickup_code_exp.setText("" + codeStr);
                                }
                                break;
                        }
                    } else {
                        pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
                        if (pickupMode == 6) {//货架
                            if (!TextUtils.isEmpty(codeStr)) {
                                tv_pickup_code_exp.setText("" + codeStr);
                            }
                        } else {
                            if (!TextUtils.isEmpty(codeStr)) {
                                tv_pickup_code_scan.setText("" + codeStr);
                            }
                        }
                    }
                    break;
                case 100://选择快递公司
                    // A company picked by hand sets isSelectExp to 1 and shows its logo and its
                    // name with 快递 removed; a saved image is uploaded under its id.
                    isSelectExp = 1;
                    companyBean = data.getParcelableExtra("companyBean");
                    Glide.with(this).load(TextUtils.isEmpty(companyBean.logo) ? getDrawable(R.drawable.icon_company_default) : companyBean.logo).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                    tv_exp_name.setText(TextUtils.isEmpty(companyBean.name) ? getString(R.string.define_company) : "" + companyBean.name.replace("快递", ""));
                    if (mSouceImgFile != null && mSouceImgFile.exists()) {
                        mPresenter.upLoadImg(et_code.getText().toString(), companyBean == null || companyBean.id == 0 ? 0 : companyBean.id, mSouceImgFile);
                    }
                    // The phone is cleared and an agent-phone lookup starts, whose list returns as
                    // tag 6; isPullAgentPhone blocks OCR fills until then.
                    et_phone_front.setText("");
                    et_phone_last.setText("");
                    lastScanPhone = "";
                    isPullAgentPhone = true;
                    mPresenter.getAgentPhone("", companyBean.id, et_code.getText().toString());
                    break;
            }
        }
        // Request 98 rechecks the print state whatever the result code, because this switch sits
        // outside the RESULT_OK check.
        switch (requestCode) {
            case 98://打印
                mPresenter.checkIsOpenPrint();
                break;
        }
    }

    @Override
    @OnEditorAction(value = {R.id.et_code})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // The search key does what hiding the keyboard does on the waybill field: shows the
            // last four characters and looks up the company. Returning false leaves the default
            // handling in place.
            case EditorInfo.IME_ACTION_SEARCH:
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    tv_pickup_code_exp_last.setText(et_code.getText().toString().substring(et_code.getText().length() - 4));
                    mPresenter.getCompanyInfo(et_code.getText().toString());
                }
                break;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //判断触摸点是否在控件上，不是则不隐藏输入绑定并且消费事件
            if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }

            View v = getCurrentFocus();
            //当前的触摸的事件是输入框并且软键盘处于弹出状态，隐藏软键盘
            if (SystemUtils.getInstance().isShouldHideInput(v, ev) && iskeyBoardShow) {
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnFocusChange(value = {R.id.et_code})
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_code:
                focusTag = hasFocus ? FOCUS_EXP_CODE : 0;
                break;
        }
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
        // Tips are shown only while the waybill field holds focus.
        rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);//显示可能填写的单号
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
        rv_exp_tips.setVisibility(View.GONE);

        // Leaving the waybill field by closing the keyboard starts the company lookup if the
        // number is valid.
        if (et_code.hasFocus()) {//快递单号
            et_code.clearFocus();
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                tv_pickup_code_exp_last.setText(et_code.getText().toString().substring(et_code.getText().length() - 4));
                //公司信息
                mPresenter.getCompanyInfo(et_code.getText().toString());
            }
        } else if (et_phone_front.hasFocus() || et_phone_last.hasFocus()) {
            et_phone_front.clearFocus();
            et_phone_last.clearFocus();
        } else if (et_money.hasFocus()) {//代收费用
            et_money.clearFocus();
            // The amount is normalised by checkMoney, and with key_open_scan_finish_delivery on
            // (its default) confirm is pressed automatically.
            et_money.setText(StringUtils.getInstance().checkMoney(et_money.getText().toString()));
            SystemUtils.getInstance().etCursorLast(et_money);
            if (SPUtil.getInstance().getBoolean("key_open_scan_finish_delivery", true)) {
                bt_define.performClick();
            }
        }
    }

    @Override
    public void OnExpNameItemClick(int position) {
        // Fills the waybill from the chosen tip; the lookup follows when the keyboard closes.
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @Override
    protected void onDestroy() {
        // Dialogs and popups are dismissed and both presenters detached, so no late result reaches
        // views that are gone.
        if (mPresenter != null) {
            mPresenter.hideScanDeliveryTipsDialog();
            mPresenter.hindPickUpModeSelect();
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hidePrintDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        if (pickUpCodeModePresenter != null) {
            pickUpCodeModePresenter.detachView();
        }
        // Drops any pending delayed GET_PULL_USER_PHONE so handlerMessage cannot run after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void reSetPickUpCode(String pickUpCode) {
        tv_pickup_code_scan.setText("" + StringUtils.getInstance().reSetPickUpCode(pickUpCode));
    }

    @Override
    public void reGetPickUpCode(String pickupCode) {
        if (isSmartMode) {
            // Passes the stored mode for the current flow, with the new code as the value.
            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5), "", pickupCode + "");
        } else {
            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1), "", pickupCode + "");
        }
    }

    @Override
    public void onSuccess(int tag, String msg, Object data) {
        switch (tag) {
            case 4://获取用户配置
                List<UserLabelBean> labelBeans = (List<UserLabelBean>) data;
                // An empty label list with a full 11-digit phone marks a new customer; with a
                // partial phone the name is hidden.
                if (labelBeans == null || labelBeans.size() == 0) {//新用户
                    if (et_phone_front.getRealText().length() == 7 && et_phone_last.getRealText().length() == 4) {//前7位
                        mobileSeven = et_phone_front.getRealText();
                        tv_customer_name.setText(getString(R.string.new_customer));
                        tv_customer_name.setVisibility(View.VISIBLE);
                        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);//关闭软键盘
                    } else {
                        tv_customer_name.setVisibility(View.GONE);
                    }
                } else {
                    // A single label is applied at once; several open a popup whose choice comes
                    // back through onSelectCustomer.
                    if (labelBeans.size() == 1) {
                        onSelectCustomer(labelBeans.get(0));
                    } else {
                        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);//关闭软键盘
                        mPresenter.showSelectCustomerPop(labelBeans);
                    }
                }
                break;
            case 2:
                // Company lookup success: isSelectExp goes back to 2, the image is uploaded if
                // present, and the agent-phone lookup starts. Its answer is tag 6 or failure code
                // 3.
                companyBean = (CourierCompanyBean) data;
                Glide.with(this).load(TextUtils.isEmpty(companyBean.logo) ? getDrawable(R.drawable.icon_company_default) : companyBean.logo).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(TextUtils.isEmpty(companyBean.name) ? getString(R.string.define_company) : "" + companyBean.name.replace("快递", ""));
                isSelectExp = 2;
                if (mSouceImgFile != null && mSouceImgFile.exists()) {
                    mPresenter.upLoadImg(et_code.getText().toString(), companyBean == null || companyBean.id == 0 ? 0 : companyBean.id, mSouceImgFile);
                }
                et_phone_front.setText("");
                et_phone_last.setText("");
                lastScanPhone = "";
                isPullAgentPhone = true;
                mPresenter.getAgentPhone("", companyBean.id, et_code.getText().toString().trim());
                break;
            case 3:// 快递单
                isPullAgentPhone = false;
                ExpressPhoneInfoBean phoneInfoBean = (ExpressPhoneInfoBean) data;
                tv_customer_name.setVisibility(TextUtils.isEmpty(phoneInfoBean.name) ? View.GONE : View.VISIBLE);
                tv_customer_name.setText("" + phoneInfoBean.name);
                // Only an 11-digit consignee phone is split into the fields; with auto-finish on,
                // confirm is pressed straight away.
                if (phoneInfoBean.consigneePhone.length() == 11) {//收件人手机号
                    try {
                        et_phone_front.clearFocus();
                        et_phone_last.clearFocus();
                        mobileSeven = phoneInfoBean.consigneePhone.substring(0, 7);
                        et_phone_front.setText("" + phoneInfoBean.consigneePhone.substring(0, 7));
                        et_phone_last.setText("" + phoneInfoBean.consigneePhone.substring(7, 11));
                        if (SPUtil.getInstance().getBoolean("key_open_scan_finish_delivery", true) && et_phone_front.getRealText().length() == 7 && et_phone_last.getRealText().length() == 4) {
                            bt_define.performClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6:
                phoneInfoBeanList = (List<ExpressPhoneInfoBean>) data;
                // With no candidates the pending flag is cleared so OCR can fill the phone again;
                // otherwise matching waits one second on the handler.
                if (phoneInfoBeanList == null || phoneInfoBeanList.isEmpty()) {
                    isPullAgentPhone = false;
                    return;
                }
                mHandler.sendEmptyMessageDelayed(GET_PULL_USER_PHONE, 1000);
                break;
            case 0://投递校验
                // A true answer rechecks printing and updates the pickup code: in smart mode only
                // for mode 5 with a stored value, in the normal flow always. A false answer
                // submits the parcel.
                if ((boolean) data) {
                    mPresenter.checkIsOpenPrint();

                    if (isSmartMode) {
                        if (SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5) == 5 &&
                                !TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart", ""))) {
                            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5), "", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
                        }
                    } else {
                        mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1), "", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value", "1"));
                    }
                } else {
                    submitDeveryInfo();
                }
                break;
            case 1:
                pickUpCodeInfoBean = (PickUpCodeInfoBean) data;
                tv_pickup_code_scan.setText("" + (pickUpCodeInfoBean == null ? "" : pickUpCodeInfoBean.pickupCode));
                break;
            case 5:
                mPresenter.hideLoading();
                // After a successful submission, the pickup code is printed when
                // key_open_delivery_print_open_code is set, built the same way as the openCode in
                // the maps.
                if (SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code")) {
                    String pickupCode = "";
                    if (isSmartMode) {
                        switch (pickupMode) {
                            case 5:
                                pickupCode = tv_pickup_code_scan.getText().toString();
                                break;
                            case 6:
                                pickupCode = tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4);
                                break;
                        }
                    } else {
                        if (pickupMode == 6) {
                            pickupCode = tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4);
                        } else {
                            pickupCode = tv_pickup_code_scan.getText().toString();
                        }
                    }
                    PrintDataUtil.getInstatce().printPickCode(et_code.getText().toString(), pickupCode);
                }

                // In scan mode, a returned code becomes the shown and stored value for the next
                // parcel; in shelf mode only the last-four text is cleared.
                if (data != null) {
                    PickUpCodeInfoBean bean = (PickUpCodeInfoBean) data;
                    if (isSmartMode) {
                        if (pickupMode == 6) {
                            tv_pickup_code_exp_last.setText("");
                        } else {
                            if (!TextUtils.isEmpty(bean.pickupCode)) {
                                pickUpCodeInfoBean = bean;
                                tv_pickup_code_scan.setText(pickUpCodeInfoBean == null ? "" : ("" + pickUpCodeInfoBean.pickupCode));
                                SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", "" + pickUpCodeInfoBean.pickupCode);
                            }
                        }
                    } else {
                        if (pickupMode == 6) {
                            tv_pickup_code_exp_last.setText("");
                        } else {
                            if (!TextUtils.isEmpty(bean.pickupCode)) {
                                pickUpCodeInfoBean = bean;
                                tv_pickup_code_scan.setText(pickUpCodeInfoBean == null ? "" : ("" + pickUpCodeInfoBean.pickupCode));
                                SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", "" + pickUpCodeInfoBean.pickupCode);
                            }
                        }
                    }
                }
                // The form is cleared after every successful submission, but the pay type and
                // pickup code stay for the next parcel.
                reSetParam();
                break;
            case 7: {
                PickUpCodeInfoBean checkedBean = (PickUpCodeInfoBean) data;
                // A null result leaves the current code; otherwise the code is shown and stored
                // under the key of the current flow.
                if (checkedBean == null) {
                    return;
                }
                tv_pickup_code_scan.setText(checkedBean.pickupCode);
                if (isSmartMode) {
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", "" + checkedBean.pickupCode);
                } else {
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", "" + checkedBean.pickupCode);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The loading dialog is hidden for every failure before the code is handled.
        mPresenter.hideLoading();
        switch (code) {
            case 3:
                isPullAgentPhone = false;
                tv_customer_name.setVisibility(View.GONE);
                break;
            case 2:
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                // For code 2, msg carries the waybill, and the company picker opens only when it
                // is a valid number.
                if (StringUtils.getInstance().isExpCode(this, msg)) {//单号格式正确
                    mBundle.putString("expCode", msg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
            case 10001:
            // These codes and code 5 clear the form.
            case 11000:
                reSetParam();
                break;
            case 5://更换取件码失败
                reSetParam();
                break;
        }
    }

    @Override
    public void continueDelivery(int type) {
        mPresenter.showLoading();
        switch (type) {
            // Types 10005 and 10025 rebuild the map without the phone, and 10010 with it; all
            // three blank the company. Any other type resends the last map.
            case 10005:
                checkDeveryInfo(false, true, true);
                break;
            case 10025:
                checkDeveryInfo(false, true, true);
                break;
            case 10010:
                checkDeveryInfo(true, true, true);
                break;
        }
        mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
    }

    @Override
    public void cleanData() {
        mPresenter.hideLoading();
        reSetParam();
    }

    @Override
    public void onSelectCustomer(UserLabelBean bean) {
        try {
            // A customer without an 11-digit phone is ignored.
            if (TextUtils.isEmpty(bean.phone) || bean.phone.length() != 11) {
                return;
            }

            et_phone_front.clearFocus();
            et_phone_last.clearFocus();
            mobileSeven = bean.phone.substring(0, 7);
            et_phone_front.setText("" + bean.phone.substring(0, 7));
            et_phone_last.setText("" + bean.phone.substring(7, 11));
            tv_customer_name.setVisibility(View.VISIBLE);
            tv_customer_name.setText(TextUtils.isEmpty(bean.name) ? getString(R.string.new_customer) : bean.name);
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);//关闭软键盘
            // Auto-confirm also needs a valid waybill and a known company, so picking a customer
            // before the lookup finishes does not submit.
            if (SPUtil.getInstance().getBoolean("key_open_scan_finish_delivery", true) && StringUtils.getInstance().isExpCode(this, et_code.getText().toString()) && companyBean != null) {
                bt_define.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectPayMode(String name, int mode) {
        // Mode 0 is UNPAY and every other mode is PAY, while the amount row is shown only for mode
        // 1.
        mPayType = mode == 0 ? PayType.UNPAY : PayType.PAY;
        tv_pay_mode.setText(name);
        ll_arrive_pay.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    //重置参数
    private void reSetParam() {
        // Nulling the maps and the company makes the next confirm build everything again from the
        // fields.
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        tv_pickup_code_exp_last.setText("");
        et_code.setText("");
        // Focus returns to the waybill field so the next scan lands there.
        et_code.requestFocus();
        et_phone_front.setText("");
        et_phone_last.setText("");
        et_money.setText("");
        isSelectExp = 2;
        tv_customer_name.setVisibility(View.GONE);
        // The captured image of the previous parcel is deleted so it is not uploaded with the next
        // waybill.
        if (mSouceImgFile != null && mSouceImgFile.exists()) {
            mSouceImgFile.delete();
        }
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }
}
