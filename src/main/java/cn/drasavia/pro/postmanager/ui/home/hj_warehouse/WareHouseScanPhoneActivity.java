/*
 * Runs a warehouse check-in screen: the courier scans a waybill barcode and the recipient's phone,
 * sets a pickup code, and submits the parcel for storage in a zone taken from the launching
 * intent. Scan and recognition callbacks from the base class (onReadBarcode, onRunModelSuccessed)
 * fill the fields. WareHousePresenter does every lookup and answers through onSuccess and
 * onFailure, keyed by an integer type. Submission has two steps: the in button builds checkMap for
 * deliveryCheck; a type-0 success whose data is false then builds deveryMap in submitDeveryInfo,
 * while continueDelivery reruns the check with some parts blanked. Pickup-code mode and last value
 * live in SPUtil under one key pair for smart-shelf mode (source 4) and another for normal mode,
 * and every method that reads them must pick the same pair.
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
import butterknife.OnTextChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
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
import cn.drasavia.pro.postmanager.utils.FileUtil;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WareHouseScanPhoneActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, WareHouseContract.View, PickUpCodeModeContract.View, WareHousePresenter.OnSelectCustomerListener
        , WareHousePresenter.OnSelectPayModeListener, TextWatcher , TextView.OnEditorActionListener,ExpNameTipsAdapter.OnExpNameItemClickListener, CommonEditText.onCleanClickListener, HandlerUtils.OnReceiveMessageListener {
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.et_phone_front)
    CommonEditText et_phone_front;
    @BindView(R.id.et_phone_last)
    CommonEditText et_phone_last;
    @BindView(R.id.et_money)
    CommonEditText et_money;
    @BindView(R.id.cb_pay_mode)
    CheckBox cb_pay_mode;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.ll_pay_mode)
    LinearLayout ll_pay_mode;
    @BindView(R.id.ll_pickup_code_exp)
    LinearLayout ll_pickup_code_exp;
    @BindView(R.id.ll_new_pickup_code)
    LinearLayout ll_new_pickup_code;
    @BindView(R.id.tv_pickup_code_exp)
    TextView tv_pickup_code_exp;

    @BindView(R.id.tv_pickup_code_scan)
    TextView tv_pickup_code_scan;
    @BindView(R.id.tv_pickup_code_exp_last)
    TextView tv_pickup_code_exp_last;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.ll_arrive_pay)
    LinearLayout ll_arrive_pay;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_pay_mode)
    TextView tv_pay_mode;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    /**
     * True only when the intent's "source" extra is 4. It selects the "_by_smart" SPUtil keys, the
     * SMART_HJ_DELIVERY access type and the pickup-code rules that allow only modes 5 and 6.
     */
    private boolean isSmartMode;
    /**
     * Message id posted with a 1000 ms delay once an agent phone list arrives (onSuccess type 6).
     * handlerMessage consumes it.
     */
    private final int GET_PULL_USER_PHONE = 1;//获取取件人电话
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    /**
     * Latest pickup-code info returned by the presenter. onSuccess type 1 sets it, and type 5 sets
     * it when the reply carries a code.
     */
    PickUpCodeInfoBean pickUpCodeInfoBean = null;


    /**
     * Starts as UNPAY and only onSelectPayMode changes it. PAY makes bt_define require a positive
     * amount and adds collectPayment to the submission.
     */
    private PayType mPayType = PayType.UNPAY;
    private Bundle mBundle = null;
    private WareHousePresenter mPresenter = null;
    /**
     * Request for deliveryCheck, rebuilt by checkDeveryInfo on every check. reSetParam nulls it,
     * and continueDelivery reuses the old map for error types it does not list.
     */
    private Map<String, String> checkMap;
    /**
     * Courier company for the current waybill. It comes from the lookup (onSuccess type 2) or from
     * SelectCompanyActivity (request 100). While isCheckCompanyData rejects it, bt_define opens
     * the picker instead of submitting.
     */
    private CourierCompanyBean companyBean;
    private PickUpCodeModePresenter pickUpCodeModePresenter = null;
    private Map<String, String> deveryMap = null;
    /**
     * Copy of the base class's scan snapshot, stored as APP_ROOT_DIR/<waybill>.jpeg. The previous
     * copy is deleted when a new waybill is scanned, on clean, on reset and on destroy. Once a
     * company is known it is uploaded with the company id.
     */
    private File mScanImgFile = null;
    /**
     * Mirrors the soft-keyboard state reported by keyBoardShow and keyBoardHide.
     * dispatchTouchEvent consumes outside taps only while it is true.
     */
    private boolean iskeyBoardShow = false;
    private String mobileSeven = "";
    private String partitionAddr;
    private int zoneId;
    private String zoneName = "";
    /**
     * Agent-phone entry picked by matchResult in handlerMessage. getPhoneSource receives it on
     * submit to tell where the phone came from.
     */
    private ExpressPhoneInfoBean phoneInfoBean = null;
    /**
     * Set while the agent phone list for a newly known company is pending. onRunModelSuccessed
     * then only records lastScanPhone and does not fill the fields. The handler callback,
     * onSuccess type 3, onFailure type 3 and an empty agent list clear it.
     */
    boolean isPullAgentPhone = false;
    private List<ExpressPhoneInfoBean> phoneInfoBeanList = null;
    /**
     * Delivers its messages back to handlerMessage through the OnReceiveMessageListener this
     * activity implements. onDestroy removes pending messages.
     */
    private HandlerUtils.MyHandler mHandler = new HandlerUtils.MyHandler(this);
    /**
     * Cached pickup-code mode, refreshed from SPUtil in onResume, bt_define and onActivityResult.
     * In mode 6 the open code is the shelf value plus "-" plus the waybill's last four characters;
     * other modes send tv_pickup_code_scan as is. checkDeveryInfo, submitDeveryInfo and onSuccess
     * type 5 read this field, not SPUtil.
     */
    private int pickupMode;
    /**
     * Sent as "isSelectExp". Lookup results and reSetParam set it to 2; a company chosen by hand
     * in SelectCompanyActivity sets it to 1.
     */
    private int isSelectExp = 2;

    /**
     * Fills the phone from the agent list after the 1000 ms delay. matchResult compares
     * lastScanPhone against phoneInfoBeanList. The callback splits the match into all but the last
     * four digits and the last four, e.g. "13812345678" gives "1381234" and "5678". A failed
     * substring is caught and printed.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case GET_PULL_USER_PHONE:
                try {
                    // Focus is cleared before setText because onTextChanged acts only while a
                    // phone field has focus. Without this, the programmatic fill would start a
                    // second getUserConfig and move the focus.
                    et_phone_front.clearFocus();
                    et_phone_last.clearFocus();
                    mPresenter.matchResult(lastScanPhone, phoneInfoBeanList, (matchPhone, infoBean) -> {
                        phoneInfoBean = infoBean;
                        et_phone_front.setText(matchPhone.substring(0, matchPhone.length() - 4));
                        et_phone_last.setText(matchPhone.substring(matchPhone.length() - 4));
                        // Releases the agent-phone hold so later recognised phones can fill the
                        // fields again. getUserConfig then fetches the customer for the matched
                        // number.
                        isPullAgentPhone = false;
                        mPresenter.getUserConfig(matchPhone, "", "");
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

    /**
     * Configures views owned by this screen: the waybill-name tips run as a horizontal list whose
     * clicks call OnExpNameItemClick. Clean buttons on et_code and et_phone_last call
     * onCleanClick, and keyboard show/hide events reach keyBoardShow and keyBoardHide.
     */
    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        iv_print_set.setVisibility(View.VISIBLE);
        ll_pay_mode.setVisibility(View.VISIBLE);
        bt_right.setText("拍照模式");
        bt_define.setText("入库");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(manager);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        et_code.setOnCleanClickListener(this);
        et_phone_last.setOnCleanClickListener(this);
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Copies the inbound print-code setting ("key_print_code_mode_in", default 3) into the
        // shared "key_print_code_mode" key while this screen is open.
        int printCodeMode = SPUtil.getInstance().getInt("key_print_code_mode_in", 3);
        SPUtil.getInstance().putInt("key_print_code_mode", printCodeMode);


        // The title falls back to the activity's own title when no zoneName extra is given.
        zoneName = getIntent().getStringExtra("zoneName");
        commonTitle.setText(TextUtils.isEmpty(zoneName) ? getTitle() : zoneName);
        partitionAddr = getIntent().getStringExtra("partitionAddr");
        zoneId = getIntent().getIntExtra("zoneId", 0);
        // Defaults to 1 when absent. Value 4 switches on smart mode, and value 3 makes every
        // request carry isDeliverDoor "1" instead of "2".
        source = getIntent().getIntExtra("source", 1);
        isSmartMode = source == 4;



        // Both presenters are attached here, before the first request, so their replies can reach
        // onSuccess and onFailure.
        pickUpCodeModePresenter = new PickUpCodeModePresenter(this);
        pickUpCodeModePresenter.attachView(this);
        mPresenter = new WareHousePresenter(this, ll_pay_mode);
        mPresenter.attachView(this);
        mPresenter.initPickUpModeSelect();
        mPresenter.setOnSelectCustomerListener(this);
        mPresenter.setOnSelectPayModeListener(this);
        tv_scan_tips.setText(getString(R.string.please_scan_phone));
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        // With a network, the first check sends the waybill, zone and company but blanks phone and
        // open code (all flags false) and passes true as the first argument. onSuccess type 0
        // branches on its boolean data: true starts the print check and pickup-code setup, false
        // submits. Without a network only a toast is shown and no check runs.
        if (NetUtils.getInstatce().isConnected(this)) {
            checkDeveryInfo(false, false, false);
            mPresenter.deliveryCheck(true, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
    }

    /**
     * Restores the pickup-code row for the stored mode on every return to the screen. bt_right
     * (camera mode) is hidden in smart mode. Smart mode defaults to 5, and a stored value other
     * than 5 or 6 leaves both rows as they were. Normal mode defaults to 1, and every mode but 6
     * shows the scan row with the last stored code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bt_right.setVisibility(isSmartMode ? View.GONE : View.VISIBLE);
        if(isSmartMode){
            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
            switch (pickupMode) {
                case 5:
                    ll_pickup_code_exp.setVisibility(View.GONE);
                    ll_new_pickup_code.setVisibility(View.VISIBLE);

                    break;
                case 6:
                    ll_new_pickup_code.setVisibility(View.GONE);
                    ll_pickup_code_exp.setVisibility(View.VISIBLE);
                    // Mode 6 shows the stored shelf value only when one exists, so an empty
                    // preference keeps whatever the view already shows.
                    if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"))) {
                        tv_pickup_code_exp.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
                    }
                    break;
            }
        }else {
            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
            switch (pickupMode) {
                case 6:
                    ll_new_pickup_code.setVisibility(View.GONE);
                    ll_pickup_code_exp.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"))) {
                        tv_pickup_code_exp.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"));
                    }
                    break;
                default:
                    ll_pickup_code_exp.setVisibility(View.GONE);
                    ll_new_pickup_code.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"))) {
                        tv_pickup_code_scan.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"));
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ware_house_scan_phone;
    }

    @Override
    protected boolean isCanScanQrCode() {
        return false;
    }

    @Override
    @OnClick({R.id.ll_pay_mode, R.id.bt_define, R.id.common_back, R.id.tv_pickup_code_scan,  R.id.tv_pickup_code_exp_last, R.id.bt_right})
    public void onClick(View view) {
        // Each click gets a fresh bundle, so extras from an earlier click never travel to the next
        // activity.
        mBundle = new Bundle();
        super.onClick(view);
        switch (view.getId()) {
            // Goes back to MainUiActivity with FLAG_ACTIVITY_CLEAR_TOP, the same route
            // onBackPressed takes.
            case R.id.common_back:
                Intent intent = new Intent(this, MainUiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // Checks run in a fixed order, and each failure stops the submit. The order is
            // network, then waybill format (a bad code clears it and the last-four view), then
            // company (a missing one opens SelectCompanyActivity with request 100), then a 7 + 4
            // digit phone, then a pickup code for the stored mode, then a positive amount when PAY
            // is set.
            case R.id.bt_define://保存收件信息，提交收件信息弹窗信息
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }
                if (!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    et_code.setText("");
                    tv_pickup_code_exp_last.setText("");
                    return;
                }

                if (!StringUtils.getInstance().isCheckCompanyData(companyBean)) {
                    AlarmSoundUtil.getInstance().play(104);
                    mBundle.putString("expCode", et_code.getRealText());
                    // The picker result arrives in onActivityResult 100, which also clears the
                    // phone and fetches agent phones. The user then presses the in button again.
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                    return;
                }
                if (et_phone_front.getRealText().length() != 7 || et_phone_last.getRealText().length() != 4) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                // pickupMode is refreshed from SPUtil here because checkDeveryInfo below reads the
                // field. Smart mode checks only modes 5 and 6. Normal mode treats every mode but 6
                // as a plain pickup code.
                if (isSmartMode) {
                    pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
                    switch (pickupMode) {
                        case 5:
                            //取件码
                            if (TextUtils.isEmpty(tv_pickup_code_scan.getText().toString())) {
                                JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                return;
                            }
                            break;
                        case 6:
                            //取件码格口
                            if (TextUtils.isEmpty(tv_pickup_code_exp.getText().toString())) {
                                JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                return;
                            }
                            break;
                    }
                }else {
                    pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
                    switch (pickupMode) {
                        case 6:
                            //取件码格口
                            if (TextUtils.isEmpty(tv_pickup_code_exp.getText().toString())) {
                                JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                return;
                            }
                            break;
                        default:
                            //取件码
                            if (TextUtils.isEmpty(tv_pickup_code_scan.getText().toString())) {
                                JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                return;
                            }
                            break;
                    }
                }
                if (mPayType == PayType.PAY) {
                    // The entered amount goes through yuanTofen and is truncated by intValue. A
                    // blank field stays 0, and zero or a negative result is rejected with a toast
                    // and a sound.
                    int money = 0;
                    if (!TextUtils.isEmpty(et_money.getRealText())) {
                        money = MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
                    }
                    if (money <= 0) {
                        AlarmSoundUtil.getInstance().play(102);
                        JlbApp.getApp().toast(getString(R.string.please_input_arrive_pay));
                        return;
                    }
                }
                // This is the full check: phone and open code are included, company is kept.
                // Passing false as the first argument makes a passing reply arrive as onSuccess
                // type 0 with false data, which calls submitDeveryInfo. Rejections may come back
                // through continueDelivery.
                mPresenter.showLoading();
                checkDeveryInfo(true, true, false);
                mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
                break;
            // Hands the same zone extras (zoneId, partitionAddr, zoneName, source) to the
            // camera-photo screen and finishes this one, so only one of the two screens stays on
            // the back stack.
            case R.id.bt_right:
                mBundle = new Bundle();
                mBundle.putInt("zoneId", zoneId);
                mBundle.putString("partitionAddr", "" + partitionAddr);
                mBundle.putString("zoneName", zoneName);
                mBundle.putInt("source", source);
                IntentUtil.getInstance().startActivity(this, WareHouseCameraPhoneActivity.class, mBundle);
                finish();
                break;
            // The presenter shows a popup anchored on this row. The choice returns through
            // onSelectPayMode.
            case R.id.ll_pay_mode://显示支付方式选择
                mPresenter.showPickUpModeSelect(view, cb_pay_mode);
                break;
            // Both pickup-code views open SetPickUpCodeModeActivity with request 96, sending the
            // current code and an access type chosen by mode. This branch sends
            // tv_pickup_code_exp's text, not the last-four view that was tapped. The result is
            // handled in onActivityResult 96.
            case R.id.tv_pickup_code_exp_last:
                mBundle.putString("pickupCode", tv_pickup_code_exp.getText().toString());
                mBundle.putSerializable("access_type", isSmartMode ? AccessType.SET_PICKUP_CODE_BY_BAFFLE : AccessType.SET_PICKUP_CODE_BY_SCAN);
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
            case R.id.tv_pickup_code_scan:
                String realContent = tv_pickup_code_scan.getText().toString();
                mBundle.putString("pickupCode", realContent);
                mBundle.putSerializable("access_type", isSmartMode ? AccessType.SET_PICKUP_CODE_BY_BAFFLE : AccessType.SET_PICKUP_CODE_BY_SCAN);
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
        }

    }

    /**
     * Clearing the waybill drops everything derived from it: company, phone, last-four view,
     * customer name and snapshot. Resetting lastScanPhone lets onRunModelSuccessed accept the same
     * number again. Clearing the last four digits also clears the first seven.
     */
    @Override
    public void onCleanClick(View view) {
        switch (view.getId()) {
            case R.id.et_code:
                companyBean = null;
                et_phone_front.setText("");
                et_phone_last.setText("");
                tv_pickup_code_exp_last.setText("");
                lastScanPhone = "";
                tv_customer_name.setVisibility(View.GONE);
                if (mScanImgFile != null && mScanImgFile.exists()) {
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
     * super is not called, so back always routes through MainUiActivity with CLEAR_TOP rather than
     * simply finishing this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainUiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds checkMap for deliveryCheck. checkPhone and checkOpenCode include those values when
     * true, and checkCompanyInfo blanks company id and name when true. For example,
     * continueDelivery's 10006 passes (false, false, true), which sends only waybill, zone, door
     * flag and openCodeType, with empty phone, openCode and company.
     */
    private void checkDeveryInfo(boolean checkPhone, boolean checkOpenCode, boolean checkCompanyInfo) {
        checkMap = new HashMap<>();
        String phone = et_phone_front.getRealText() + et_phone_last.getRealText();
        if (isSmartMode) {
            // Uses the cached pickupMode, so callers must refresh it first. In smart mode a mode
            // other than 5 or 6 puts no openCode key at all. Example for mode 6: shelf "A01" with
            // waybill "YT1234567890" gives openCode "A01-7890".
            switch (pickupMode) {
                case 5:
                    checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_scan.getText().toString()) || !checkOpenCode ? "" : tv_pickup_code_scan.getText().toString());
                    break;
                case 6:
                    checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_exp.getText().toString()) || !checkOpenCode ? "" : tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4));
                    break;
            }
            checkMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5));
        }else {
            switch (pickupMode) {
                case 6:
                    checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_exp.getText().toString()) || !checkOpenCode ? "" : tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4));
                    break;
                default:
                    checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_scan.getText().toString()) || !checkOpenCode ? "" : tv_pickup_code_scan.getText().toString());
                    break;
            }
            checkMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1));
        }
        checkMap.put("userPhone", TextUtils.isEmpty(phone) || !checkPhone ? "" : phone);
        checkMap.put("expCode", TextUtils.isEmpty(et_code.getText().toString()) ? "" : et_code.getText().toString());
        checkMap.put("zoneId", "" + zoneId);
        // The flag is inverted compared with the other two: true removes the company from the
        // check.
        checkMap.put("expressId", companyBean == null || checkCompanyInfo ? "" : companyBean.id + "");
        checkMap.put("expressName", companyBean == null || checkCompanyInfo ? "" : companyBean.name + "");
        checkMap.put("isDeliverDoor", source == 3 ? "1" : "2");

    }

    /**
     * Builds deveryMap for the final store request. Only onSuccess type 0 with false data calls
     * it, after bt_define or continueDelivery has run the check. Smart mode adds shelvesNo: mode 5
     * derives it from the pickup code through getShelvesNo, and mode 6 uses the shelf value
     * itself.
     */
    private void submitDeveryInfo() {
        // The first seven digits come from et_phone_front, as shown on screen. Example:
        // front field "1381234" and last field "5678" give userPhone "13812345678".
        String phone = et_phone_front.getRealText() + et_phone_last.getRealText();
        deveryMap = new HashMap<>();
        if(isSmartMode){
            switch (pickupMode) {
                case 5:
                    deveryMap.put("openCode", tv_pickup_code_scan.getText().toString());
                    deveryMap.put("shelvesNo", mPresenter.getShelvesNo(tv_pickup_code_scan.getText().toString()));
                    break;
                case 6:
                    deveryMap.put("openCode", tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4));
                    deveryMap.put("shelvesNo", tv_pickup_code_exp.getText().toString());
                    break;
            }
            deveryMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5));
            // codeInit carries the last stored pickup-code value. The normal-mode key defaults to
            // "1" when nothing is stored.
            deveryMap.put("codeInit", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
        }else {
            switch (pickupMode) {
                case 6:
                    deveryMap.put("openCode", tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4));
                    break;
                default:
                    deveryMap.put("openCode", tv_pickup_code_scan.getText().toString());
                    break;
            }
            deveryMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1));
            deveryMap.put("codeInit", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value", "1"));
        }
        deveryMap.put("userPhone", "" + phone);
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        // expressId, expressName and userPhone are put again further down, and HashMap keeps the
        // later value. expressId therefore ends as the id text, e.g. "0" for id 0, or an empty
        // string when no company is set.
        deveryMap.put("expressId", companyBean != null && companyBean.id != 0 ? "" + companyBean.id : "0");
        deveryMap.put("storageType", "1");
        // "1" means collect on delivery and "2" means not. collectPayment (the truncated yuanTofen
        // result) is added only in the first case.
        deveryMap.put("isCollectPay", mPayType == PayType.PAY ? "1" : "2");
        if (mPayType == PayType.PAY) {
            int money = 0;
            if (!TextUtils.isEmpty(et_money.getRealText())) {
                money = MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
            }
            deveryMap.put("collectPayment", "" + money);
        }
        deveryMap.put("addr", "" + partitionAddr);
        deveryMap.put("zoneId", "" + zoneId);


        deveryMap.put("userPhone", "" + phone);
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        deveryMap.put("deliveryWay", "1");
        deveryMap.put("deliveryTerminal", "1");
        // The presenter compares the matched agent entry, the last recognised phone and the
        // submitted phone to fill phoneSource.
        deveryMap.put("phoneSource", mPresenter.getPhoneSource(phoneInfoBean, lastScanPhone, phone));
        deveryMap.put("isSelectExp", isSelectExp + "");


        deveryMap.put("isDeliverDoor", source == 3 ? "1" : "2");
        // Both door-delivery settings default to false and are sent as "1" for true and "2" for
        // false, the same encoding as isDeliverDoor.
        deveryMap.put("isDataDocking", SPUtil.getInstance().getBoolean("key_data_butt_by_door_delivery", false) ? "1" : "2");
        deveryMap.put("isDeliverNotice", SPUtil.getInstance().getBoolean("key_inventory_notify_by_door_delivery", false) ? "1" : "2");
        mPresenter.submitDeliveryInfoByScan(isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, deveryMap);
    }

    /**
     * A recognised phone is used only if it has 11 characters, differs from lastScanPhone and the
     * fields do not already hold a full 7 + 4 number. For example, "13812345678" fills "1381234"
     * and "5678", then getUserConfig looks up the customer.
     */
    @Override
    public void onRunModelSuccessed(String phone) {
        super.onRunModelSuccessed(phone);
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            if (TextUtils.equals(lastScanPhone, phone)) {
                return;
            }
            if (et_phone_front.getRealText().length() == 7 && et_phone_last.getRealText().length() == 4) {
                return;
            }
            // lastScanPhone is recorded before the agent-phone check. While agent phones are
            // pending, the number is kept only so that handlerMessage can match it against the
            // agent list.
            lastScanPhone = phone;
            tv_customer_name.setVisibility(View.GONE);
            try {
               if(isPullAgentPhone){
                   return;
               }
                    et_phone_front.clearFocus();
                    et_phone_last.clearFocus();
                    mobileSeven = phone.substring(0, 7);
                    et_phone_front.setText("" + phone.substring(0, 7));
                    et_phone_last.setText(phone.substring(7, 11));
                    mPresenter.getUserConfig(phone, "", "");


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected String getEtBarCode() {
        // The base class reads the trimmed waybill text through this override.
        return et_code.getText().toString().trim();
    }


    /**
     * getCodeType sorts scans: a non-zero type is a pickup-code label and zero means the text may
     * be a waybill. A pickup-code scan first clears the form with reSetParam, so it starts a new
     * parcel. Empty input is ignored.
     */
    @Override
    public void onReadBarcode(String code) {
        super.onReadBarcode(code);

        if (TextUtils.isEmpty(code)) {//异常东西，不处理
            return;
        }
        if (mPresenter.getCodeType(code) != 0) {
            reSetParam();
            int codeType = mPresenter.getCodeType(code);
            // Smart mode accepts only type 5, which checkCode resolves through
            // pickUpCodeModePresenter, and type 6 when parseSmartHjCode yields a shelf value. Any
            // other label gives a toast and a sound, with the form already cleared.
            if (isSmartMode) {
                if(codeType == 5){
                    ll_pickup_code_exp.setVisibility(View.GONE);
                    ll_new_pickup_code.setVisibility(View.VISIBLE);
                    SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", codeType);
                    mPresenter.checkCode(isSmartMode, code, codeType, pickUpCodeModePresenter, 7);
                }else if(codeType == 6 && !TextUtils.isEmpty(mPresenter.parseSmartHjCode(code))){
                    ll_new_pickup_code.setVisibility(View.GONE);
                    ll_pickup_code_exp.setVisibility(View.VISIBLE);
                    tv_pickup_code_exp.setText(mPresenter.parseSmartHjCode(code));
                    SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", codeType);
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", mPresenter.parseSmartHjCode(code));
                }else {
                    JlbApp.getApp().toast("智能货架模式下不支持当前扫描的取件码格式");
                    AlarmSoundUtil.getInstance().play(104);
                }
            }else {
                // Normal mode rejects labels containing "z5" or "z6". It stores the type as the
                // new mode before parsing, so a type-6 label whose parseHjCode is empty falls
                // through to checkCode and the scan row.
                if(code.contains("z5") || code.contains("z6")){
                    JlbApp.getApp().toast("普通投递模式下不支持当前扫描的取件码格式");
                    AlarmSoundUtil.getInstance().play(104);
                    return;
                }
                SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", codeType);
                reSetParam();
                if (codeType == 6 && !TextUtils.isEmpty(mPresenter.parseHjCode(code))) {
                    ll_new_pickup_code.setVisibility(View.GONE);
                    ll_pickup_code_exp.setVisibility(View.VISIBLE);
                    tv_pickup_code_exp.setText(mPresenter.parseHjCode(code));
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", mPresenter.parseHjCode(code));
                } else {
                    ll_pickup_code_exp.setVisibility(View.GONE);
                    ll_new_pickup_code.setVisibility(View.VISIBLE);
                    mPresenter.checkCode(isSmartMode, code, codeType, pickUpCodeModePresenter, 7);
                }
            }

        } else {
            // A valid waybill shows its last four characters and replaces the snapshot copy. For
            // example, "YT1234567890" shows "7890" and saves "YT1234567890.jpeg". getCompanyInfo
            // then answers with onSuccess type 2, or with onFailure type 2 to open the company
            // picker.
            if (StringUtils.getInstance().isExpCode(this, code)) {
                et_code.setText("" + code);
                tv_pickup_code_exp_last.setText(code.substring(code.length() - 4));
                if (mScanImgFile != null && mScanImgFile.exists()) {//删除已存在的快照
                    mScanImgFile.delete();
                }
                mScanImgFile = new File(Constants.APP_ROOT_DIR, code + ".jpeg");
                FileUtil.copyfile(mSouceImgFile, mScanImgFile);
                SystemUtils.getInstance().etCursorLast(et_code);
                AlarmSoundUtil.getInstance().play(103);
                et_code.clearFocus();
                mPresenter.getCompanyInfo(code);//获取当前快递单号的公司信息
            }
        }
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
                // A company chosen by hand repeats the steps of onSuccess type 2 but marks
                // isSelectExp as 1. The steps are: show logo and name, upload the snapshot, clear
                // the phone and lastScanPhone, hold recognition with isPullAgentPhone, and fetch
                // agent phones for the new company id.
                case 100:
                    isSelectExp = 1;
                    companyBean = (CourierCompanyBean) data.getParcelableExtra("companyBean");
                    //显示快递公司
                    Glide.with(this)
                            .load(!TextUtils.isEmpty(companyBean.logo) ? (Object) companyBean.logo : (Object) getDrawable(R.drawable.icon_company_default))
                            .apply(new RequestOptions().override(200, 200))
                            .into(iv_exp_logo);
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name + "" : getString(R.string.define_company));
                    if (mScanImgFile != null && mScanImgFile.exists()) {
                        mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mScanImgFile);//补传图片
                    }
                    et_phone_front.setText("");
                    et_phone_last.setText("");
                    lastScanPhone = "";
                    isPullAgentPhone = true;
                    mPresenter.getAgentPhone("", companyBean.id, et_code.getText().toString());//获取代理点电话
                    break;
                // The returned code goes into the row for the mode stored in SPUtil. An empty
                // result leaves the current code unchanged.
                case 96://设置类型取件码
                        String pickUpCode = data.getStringExtra("codeStr");
                        if(isSmartMode){
                            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart" , 5);
                            switch (pickupMode) {
                                case 5:
                                    if(!TextUtils.isEmpty(pickUpCode)){
                                        tv_pickup_code_scan.setText("" + pickUpCode);
                                    }
                                    break;
                                case 6:
                                    if(!TextUtils.isEmpty(pickUpCode)){
                                        tv_pickup_code_exp.setText("" + pickUpCode);
                                    }
                                    break;
                            }
                        }else {
                            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
                            switch (pickupMode) {
                                case 6:
                                    if(!TextUtils.isEmpty(pickUpCode)){
                                        tv_pickup_code_exp.setText("" + pickUpCode);
                                    }
                                    break;
                                default:
                                    if(!TextUtils.isEmpty(pickUpCode)){
                                        tv_pickup_code_scan.setText("" + pickUpCode);
                                    }
                                    break;
                            }
                        }
                    break;
            }
        }
        if (requestCode == 98) {
            mPresenter.checkIsOpenPrint();
        }
    }


    @Override
    @OnEditorAction({R.id.et_code})
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                tv_pickup_code_exp_last.setText(et_code.getText().toString().substring(et_code.getText().length() - 4));
                mPresenter.getCompanyInfo(et_code.getText().toString());//获取当前快递单号的公司信息
            }
        }
        return false;
    }

    /**
     * On touch-down, taps inside the waybill tips list pass through so a tip can be picked while
     * the keyboard is open. A tap outside the focused input closes the keyboard and is consumed,
     * so it does not also reach the view underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(v, ev) && iskeyBoardShow) {//输入框点击外部收起键盘
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
        rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
        rv_exp_tips.setVisibility(View.GONE);
        if (et_code.hasFocus()) {
            et_code.clearFocus();
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                tv_pickup_code_exp_last.setText(et_code.getText().toString().substring(et_code.getText().length() - 4));
                mPresenter.getCompanyInfo(et_code.getText().toString());//获取当前快递单号的公司信息
            }else {
                tv_pickup_code_exp_last.setText("");
            }
        } else if (et_phone_front.hasFocus() || et_phone_last.hasFocus()) {
            et_phone_front.clearFocus();
            et_phone_last.clearFocus();

        } else if (et_money.hasFocus()) {
            et_money.clearFocus();
            et_money.setText(StringUtils.getInstance().checkMoney(et_money.getText().toString()));
            SystemUtils.getInstance().etCursorLast(et_money);
        }
    }

    /**
     * Popups and dialogs are dismissed before the presenter detaches. The snapshot copy is
     * deleted, and pending handler messages are removed so handlerMessage cannot run after
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.hindPickUpModeSelect();
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hidePrintDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        if (pickUpCodeModePresenter != null) {
            pickUpCodeModePresenter.detachView();
            pickUpCodeModePresenter = null;
        }
        if (mScanImgFile != null && mScanImgFile.exists()) {
            mScanImgFile.delete();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void reSetPickUpCode(String code) {
        // Shows the code after StringUtils.reSetPickUpCode has reformatted it.
        tv_pickup_code_scan.setText("" + StringUtils.getInstance().reSetPickUpCode(code));
    }

    @Override
    public void reGetPickUpCode(String code) {
        if (isSmartMode) {
            switch (SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5)) {
                case 5:
                    mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 0), "", "" + code);
                    break;

            }
        } else {
            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1), "", "" + code);
        }
    }

    /**
     * Handles presenter results by type; the comments on the cases name what each reply is.
     */
    @Override
    public void onSuccess(int successType, String msg, Object data) {
        switch (successType) {
            // The check reply's boolean selects the branch. True (the initial check) starts the
            // print check and sets up the pickup code; smart mode does this only for mode 5 with a
            // stored value. False means the check passed and the parcel is submitted.
            case 0:
                if ((boolean) data) {
                    mPresenter.checkIsOpenPrint();
                    if (isSmartMode) {
                        if (SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5) == 5 && !TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart", ""))) {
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
                tv_pickup_code_scan.setText(pickUpCodeInfoBean != null ? "" + pickUpCodeInfoBean.pickupCode : "");
                break;
            // After a store, the open code can be printed, built by the same mode rule as
            // checkDeveryInfo. A returned next pickup code is shown and persisted; mode 6 clears
            // the last-four view. reSetParam does not touch tv_pickup_code_scan or
            // tv_pickup_code_exp, so the next parcel keeps the current pickup-code setting.
            case 5://投递提交成功
                mPresenter.hideLoading();
                if (SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code")) {
                    String openCode = "";
                    if (isSmartMode) {
                        switch (pickupMode) {
                            case 5:
                                openCode = tv_pickup_code_scan.getText().toString();
                                break;
                            case 6:
                                openCode = tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4);
                                break;
                        }
                    }else {
                        switch (pickupMode) {
                            case 6:
                                openCode = tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText().substring(et_code.getRealText().length() - 4);
                                break;
                            default:
                                openCode = tv_pickup_code_scan.getText().toString();
                                break;
                        }
                    }
                    PrintDataUtil.getInstatce().printPickCode(et_code.getText().toString(), openCode);
                }
                if(data != null){
                    PickUpCodeInfoBean bean = (PickUpCodeInfoBean) data;
                    if(isSmartMode){
                        switch (pickupMode) {
                            case 5:
                                if(!TextUtils.isEmpty(bean.pickupCode)){
                                    pickUpCodeInfoBean = bean;
                                    tv_pickup_code_scan.setText(pickUpCodeInfoBean != null ? "" + pickUpCodeInfoBean.pickupCode : "");
                                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", pickUpCodeInfoBean.pickupCode + "");
                                }
                                break;
                            case 6:
                                tv_pickup_code_exp_last.setText("");
                                break;
                        }
                    }else {
                        switch (pickupMode) {
                            case 6:
                                tv_pickup_code_exp_last.setText("");
                                break;
                            default:
                                if(!TextUtils.isEmpty(bean.pickupCode)){
                                    pickUpCodeInfoBean = bean;
                                    tv_pickup_code_scan.setText(pickUpCodeInfoBean != null ? "" + pickUpCodeInfoBean.pickupCode : "");
                                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", pickUpCodeInfoBean.pickupCode + "");
                                }
                                break;
                        }
                    }

                }
                reSetParam();
                break;
            // A found company is shown and the snapshot is uploaded with its id, or 0 when the id
            // is 0. The phone is cleared and agent phones are requested. isPullAgentPhone holds
            // off recognition until onSuccess type 6 or a phone reply releases it.
            case 2://获取当前快递单号的公司信息成功
                //显示快递公司
                isSelectExp = 2;
                companyBean = (CourierCompanyBean) data;
                Glide.with(this)
                        .load(!TextUtils.isEmpty(companyBean.logo) ? (Object) companyBean.logo : (Object) getDrawable(R.drawable.icon_company_default))
                        .apply(new RequestOptions().override(200, 200))
                        .into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name + "" : getString(R.string.define_company));
                if (mScanImgFile != null && mScanImgFile.exists()) {
                    mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mScanImgFile);//补传图片
                }
                et_phone_front.setText("");
                et_phone_last.setText("");
                lastScanPhone = "";
                isPullAgentPhone = true;
                mPresenter.getAgentPhone("", companyBean.id, et_code.getText().toString().trim());//获取代理点电话

                break;
            // The customer name shows only when non-empty. The phone fields are refilled only for
            // an 11-character consigneePhone, with focus cleared first so onTextChanged does not
            // start another lookup.
            case 3://获取手机号相关用户信息成功
                isPullAgentPhone = false;
                ExpressPhoneInfoBean userPhoneInfo = (ExpressPhoneInfoBean) data;
                tv_customer_name.setVisibility(!TextUtils.isEmpty(userPhoneInfo.name) ? View.VISIBLE : View.GONE);
                tv_customer_name.setText("" + userPhoneInfo.name);//客户姓名
                if (userPhoneInfo.consigneePhone.length() == 11) {
                    try {
                        et_phone_front.clearFocus();
                        et_phone_last.clearFocus();
                        mobileSeven = userPhoneInfo.consigneePhone.substring(0, 7);
                        et_phone_front.setText(userPhoneInfo.consigneePhone.substring(0, 7));
                        et_phone_last.setText(userPhoneInfo.consigneePhone.substring(7, 11));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 4://获取客户姓名成功
                List<UserLabelBean> userLabelBeanList = (List<UserLabelBean>) data;
                // An empty list with a full 7 + 4 phone marks a new customer. It also commits
                // et_phone_front into mobileSeven.
                if (userLabelBeanList == null || userLabelBeanList.size() == 0) {
                    if (et_phone_front.getRealText().length() == 7 && et_phone_last.getRealText().length() == 4) {
                        mobileSeven = et_phone_front.getRealText();
                        tv_customer_name.setText(getString(R.string.new_customer));
                        tv_customer_name.setVisibility(View.VISIBLE);
                        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
                    } else {
                        tv_customer_name.setVisibility(View.GONE);
                    }
                    return;
                }
                // A single match is applied at once. Several matches open a picker, and the choice
                // comes back through onSelectCustomer.
                if (userLabelBeanList.size() == 1) {
                    onSelectCustomer(userLabelBeanList.get(0));
                } else {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
                    mPresenter.showSelectCustomerPop(userLabelBeanList);
                }
                break;
            // A null reply is ignored. Otherwise the code is shown and persisted under the current
            // mode's key, which onResume restores on the next return.
            case 7://获取取件码成功
                PickUpCodeInfoBean codeInfoBean = (PickUpCodeInfoBean) data;
                if (codeInfoBean == null) {
                    return;
                }
                tv_pickup_code_scan.setText(codeInfoBean.pickupCode);
                if(isSmartMode){
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", codeInfoBean.pickupCode + "");
                }else {
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", codeInfoBean.pickupCode + "");
                }

                break;
            // A non-empty list schedules the match in handlerMessage one second later. Phones
            // recognised in that second are recorded in lastScanPhone and used for the match. An
            // empty list releases the recognition hold at once.
            case 6://代理点电话列表
                List<ExpressPhoneInfoBean> phoneInfoBeanList = (List<ExpressPhoneInfoBean>) data;
                this.phoneInfoBeanList = phoneInfoBeanList;
                if (phoneInfoBeanList != null && !phoneInfoBeanList.isEmpty()) {
                    mHandler.sendEmptyMessageDelayed(GET_PULL_USER_PHONE, 1000);
                } else {
                    isPullAgentPhone = false;
                }
                break;
        }
    }

    /**
     * Loading is always hidden, and error types not listed here change nothing else. Types 5,
     * 10001 and 11000 clear the whole form.
     */
    @Override
    public void onFailure(int errorType, String errorMsg) {
        mPresenter.hideLoading();

        switch (errorType) {
            case 5:
            case 10001:
            case 11000:
                reSetParam();
                break;
            case 3://获取手机号相关用户信息失败
                isPullAgentPhone = false;
                tv_customer_name.setVisibility(View.GONE);
                break;
            // errorMsg is treated as the waybill code. Only a text that passes isExpCode opens
            // SelectCompanyActivity with request 100.
            case 2://获取当前快递单号的公司信息失败
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                if (StringUtils.getInstance().isExpCode(this, errorMsg)) {
                    mBundle.putString("expCode", errorMsg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
        }


    }

    /**
     * Reruns the full check with parts blanked by error type. 10010 keeps phone and open code but
     * drops the company; 10005 and 10025 drop phone and company. Any other type sends the checkMap
     * from the previous checkDeveryInfo unchanged.
     */
    @Override
    public void continueDelivery(int errorType) {
        mPresenter.showLoading();
        switch (errorType) {
            case 10006:
                checkDeveryInfo(false, false, true);
                break;
            case 10010:
                checkDeveryInfo(true, true, true);
                break;
            case 10005:
            case 10025:
                checkDeveryInfo(false, true, true);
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
        if (!TextUtils.isEmpty(bean.phone) && bean.phone.length() == 11) {
            try {
                et_phone_front.clearFocus();
                et_phone_last.clearFocus();
                mobileSeven = bean.phone.substring(0, 7);
                et_phone_front.setText(bean.phone.substring(0, 7));
                et_phone_last.setText(bean.phone.substring(7, 11));
                tv_customer_name.setVisibility(View.VISIBLE);
                tv_customer_name.setText(TextUtils.isEmpty(bean.name) ? getString(R.string.new_customer) : bean.name);
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSelectPayMode(String name, int mode) {
        // Mode 0 means no collection and any other mode means PAY. The amount row shows only for
        // mode 1.
        mPayType = mode == 0 ? PayType.UNPAY : PayType.PAY;
        tv_pay_mode.setText(name);
        // The phone sent on submit is et_phone_front's text plus et_phone_last.
        // Every path that fills et_phone_front from a scan, a lookup or a customer choice also
        // sets mobileSeven.
        ll_arrive_pay.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both phone fields share this listener, but only the focused field drives it, so text set in
     * code while unfocused starts nothing. A full front (7 digits) looks up the whole number if
     * the last part has 4, otherwise the prefix, then focuses the last part. A full last part (4
     * digits) with the front short looks up the suffix, e.g. getUserConfig("", "", "5678"), and
     * focuses the front.
     */
    @Override
    @OnTextChanged(value = {R.id.et_phone_front, R.id.et_phone_last}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (et_phone_front.hasFocus()) {
            if (et_phone_front.getRealText().length() == 7) {
                if (et_phone_last.getRealText().length() == 4) {
                    mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText(), "", "");
                } else {
                    mPresenter.getUserConfig("", et_phone_front.getRealText(), "");
                }
                et_phone_last.requestFocus();
                SystemUtils.getInstance().etCursorLast(et_phone_last);
            }
        } else if (et_phone_last.hasFocus()) {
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Clears per-parcel state after a store, certain failures or a pickup-code scan. Pickup-code
     * views, pay type, lastScanPhone and phoneInfoBean stay as they are, so onRunModelSuccessed
     * still skips a repeat of the last recognised number.
     */
    private void reSetParam() {
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        et_code.setText("");
        et_phone_front.setText("");
        et_phone_last.setText("");
        et_money.setText("");
        tv_pickup_code_exp_last.setText("");
        isSelectExp = 2;
        tv_customer_name.setVisibility(View.GONE);
        if (mScanImgFile != null && mScanImgFile.exists()) {
            mScanImgFile.delete();
        }
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
    }

    @Override
    public void OnExpNameItemClick(int position) {
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

}
