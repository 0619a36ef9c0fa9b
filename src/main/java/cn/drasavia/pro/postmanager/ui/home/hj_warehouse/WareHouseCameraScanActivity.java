/*
 * Runs the camera-based intake of parcels into one storage zone. A parcel is stored once it has a
 * waybill code, a courier company, a captured waybill image and a pickup code, plus a
 * collect-on-delivery amount when that pay mode is chosen. Scanner results come in through
 * onReadBarcode: a result the presenter classifies as a pickup-code pattern sets the pickup-code
 * row, and any other result is taken as the waybill, which starts a company lookup. The bt_define
 * handler validates the inputs and calls deliveryCheck; a false result in onSuccess case 0 calls
 * submitDeveryInfo, and success case 5 prints, advances the pickup code and calls reSetParam for
 * the next parcel. The pickup-code mode and last value are kept in SPUtil under separate keys for
 * smart mode (source 4) and normal mode, and most methods read them again rather than caching
 * them.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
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

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.PickUpCodeModeContract;
import cn.drasavia.pro.postmanager.contract.WareHouseContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.enums.PayType;
import cn.drasavia.pro.postmanager.presenter.PickUpCodeModePresenter;
import cn.drasavia.pro.postmanager.presenter.WareHousePresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.common.SetPickUpCodeModeActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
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
import java.util.Map;

/**
 * Gets scanner and OCR callbacks from BaseOcrAndBarCodeActivity, network results from
 * WareHousePresenter and PickUpCodeModePresenter through onSuccess and onFailure, and UI events
 * from the keyboard listener, the tips adapter, focus changes and the clear button of
 * CommonEditText.
 */
public class WareHouseCameraScanActivity extends BaseOcrAndBarCodeActivity implements
        SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, WareHouseContract.View, WareHousePresenter.OnSelectPayModeListener,
        TextView.OnEditorActionListener, ExpNameTipsAdapter.OnExpNameItemClickListener, View.OnFocusChangeListener, PickUpCodeModeContract.View, CommonEditText.onCleanClickListener {

    /**
     * Values for focusTag. onFocusChange sets FOCUS_EXP_CODE while et_code has focus and 0
     * otherwise, and onReadBarImage drops the captured image when focusTag equals
     * FOCUS_PICKUP_CODE.
     */
    private static final int FOCUS_EXP_CODE = 1;
    private static final int FOCUS_PICKUP_CODE = 2;

    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    /**
     * Waybill code field. getRealText supplies the last four characters used in exp-mode pickup
     * codes and the value returned to the base class, while getText supplies the expCode values
     * sent in the maps.
     */
    @BindView(R.id.et_code)
    CommonEditText et_code;

    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    /**
     * Shows the last four characters of the current waybill. It is filled on scan, search or
     * keyboard hide, and emptied by reSetParam, onCleanClick and a mode-6 submit success.
     */
    @BindView(R.id.tv_pickup_code_exp_last)
    TextView tv_pickup_code_exp_last;
    @BindView(R.id.tv_pickup_code_exp)
    TextView tv_pickup_code_exp;

    @BindView(R.id.tv_pickup_code_scan)
    TextView tv_pickup_code_scan;
    @BindView(R.id.ll_pickup_code_exp)
    LinearLayout ll_pickup_code_exp;
    @BindView(R.id.ll_new_pickup_code)
    LinearLayout ll_new_pickup_code;

    @BindView(R.id.ll_pay_mode)
    LinearLayout ll_pay_mode;
    @BindView(R.id.tv_pay_mode)
    TextView tv_pay_mode;
    @BindView(R.id.cb_pay_mode)
    CheckBox cb_pay_mode;
    @BindView(R.id.ll_arrive_pay)
    LinearLayout ll_arrive_pay;
    /**
     * Collect-on-delivery amount. It is converted by MathUtil.yuanTofen and must come out above 0
     * when mPayType is PAY, or bt_define refuses to continue.
     */
    @BindView(R.id.et_money)
    CommonEditText et_money;
    @BindView(R.id.ll_et_code)
    LinearLayout ll_et_code;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    @BindView(R.id.ll_exp_name)
    LinearLayout ll_exp_name;

    /**
     * Request parameters for deliveryCheck. checkDeveryInfo rebuilds the map before each check,
     * reSetParam nulls it, and continueDelivery sends the last built map again unless it is given
     * code 10010.
     */
    private Map<String, String> checkMap;
    /**
     * Courier company of the current parcel. It is set by a lookup success (onSuccess case 2) or
     * by SelectCompanyActivity (request 100), and cleared by reSetParam and onCleanClick. When
     * StringUtils.isCheckCompanyData rejects it, bt_define opens the company picker instead of
     * submitting.
     */
    private CourierCompanyBean companyBean;
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    /**
     * Zone address from the launching intent. It is sent as "addr" on submit and passed on when
     * switching to WareHouseScanActivity.
     */
    private String partitionAddr;

    /**
     * Current pickup-code mode, read again from SPUtil in onResume, in bt_define and in result
     * code 96. A value of 6 uses the exp row and builds codes as prefix + "-" + last four waybill
     * characters. Otherwise the scan row is used: only value 5 in smart mode, and any non-6 value
     * in normal mode.
     */
    private int pickupMode;
    private int zoneId;// 分区id
    /**
     * Last pickup-code bean received in onSuccess case 1 or case 5. Its pickupCode is what
     * tv_pickup_code_scan shows.
     */
    PickUpCodeInfoBean pickUpCodeInfoBean = null;
    /**
     * Chosen in onSelectPayMode. PAY requires a positive et_money amount and adds collectPayment
     * to the submit map.
     */
    private PayType mPayType = PayType.UNPAY;
    /**
     * Replaced with a new Bundle at the start of every onClick, so extras never carry over between
     * launches.
     */
    private Bundle mBundle = null;
    private WareHousePresenter mPresenter = null;
    private Map<String, String> deveryMap = null;
    /**
     * Tracked by keyBoardShow and keyBoardHide. dispatchTouchEvent uses it to decide whether an
     * outside tap should only close the keyboard.
     */
    private boolean iskeyBoardShow = false;
    private String zoneName = "";
    /**
     * Sound stream of the last "clear the existing waybill first" warning. A repeated duplicate
     * scan stops the previous stream before starting a new one, so warnings do not overlap.
     */
    private int mStreamID = -1;
    private int focusTag = 0;
    private PickUpCodeModePresenter pickUpCodeModePresenter = null;

    /**
     * Sent as isSelectExp on submit. It is 1 after the user picks a company in
     * SelectCompanyActivity, and 2 after an automatic lookup or a reset.
     */
    private int isSelectExp = 2;
    private int pickUpCodeMode;
    /**
     * True when the launching source is 4. It selects the "_by_smart" preference keys,
     * AccessType.SMART_HJ_DELIVERY for presenter calls (null otherwise), and a stricter set of
     * accepted pickup-code formats.
     */
    private boolean isSmartMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ware_house_camera_scan;
    }

    @Override
    protected void initUI() {
        // The base class sets up its views first, because iv_print_set and the scan tips used
        // below belong to it.
        super.initUI();
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        iv_print_set.setVisibility(View.VISIBLE);
        ll_pay_mode.setVisibility(View.VISIBLE);
        bt_right.setText("扫描模式");
        bt_right.setVisibility(View.VISIBLE);
        bt_define.setText("入库");
        // The tips list scrolls horizontally and uses ExpNameTipsAdapter. A tapped item comes back
        // through OnExpNameItemClick to fill et_code.
        LinearLayoutManager mLinearLayoutManagerVertical = new LinearLayoutManager(this);
        mLinearLayoutManagerVertical.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(mLinearLayoutManagerVertical);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // zoneName doubles as the screen title, and the activity's own title is used when the
        // extra is empty.
        zoneName = getIntent().getStringExtra("zoneName");
        commonTitle.setText(TextUtils.isEmpty(zoneName) ? getTitle() : zoneName);
        partitionAddr = getIntent().getStringExtra("partitionAddr");
        zoneId = getIntent().getIntExtra("zoneId", 0);
        // source sets both smart mode (4) and the isDeliverDoor flag (3 sends "1", anything else
        // "2") in both request maps.
        source = getIntent().getIntExtra("source", 1);
        isSmartMode = source == 4;
        //标记当前取件码打印入库模式
        int codeMode = SPUtil.getInstance().getInt("key_print_code_mode_in", 3);
        SPUtil.getInstance().putInt("key_print_code_mode", codeMode); // 当前取件模式
        // The presenter is given ll_pay_mode, the row whose click later calls
        // showPickUpModeSelect. Pay mode choices come back through onSelectPayMode.
        mPresenter = new

                WareHousePresenter(this, ll_pay_mode);
        mPresenter.attachView(this);
        pickUpCodeModePresenter = new PickUpCodeModePresenter(this);
        pickUpCodeModePresenter.attachView(this);
        mPresenter.initPickUpModeSelect();
        mPresenter.setOnSelectPayModeListener(this);
        tv_scan_tips.setText(getString(R.string.please_scan_phone));
        // Tips come from the presenter once at start-up and are not refreshed while the screen is
        // open.
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        // The first check runs with isFind false, so openCode is blank and no waybill substring is
        // evaluated. The first argument is true here, while bt_define passes false.
        if (NetUtils.getInstatce().isConnected(this)) {
            checkDeveryInfo(false, false);
            mPresenter.deliveryCheck(true, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
        // Focusing et_code also runs onFocusChange, which sets focusTag to FOCUS_EXP_CODE so
        // captured images are kept.
        et_code.requestFocus();
        et_code.setOnCleanClickListener(this);
    }

    /**
     * Restores which pickup-code row is visible and its last value from SPUtil, because
     * SetPickUpCodeModeActivity or a scan may have changed them. Smart mode defaults to mode 5 and
     * leaves the rows unchanged for modes other than 5 and 6; normal mode defaults to 1 and treats
     * any non-6 mode as the scan row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //重置取件码选择模式
        if (isSmartMode) {
            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
            if (pickupMode == 5) {
                ll_pickup_code_exp.setVisibility(View.GONE);
                ll_new_pickup_code.setVisibility(View.VISIBLE);
                tv_pickup_code_scan.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
            } else if (pickupMode == 6) {
                ll_new_pickup_code.setVisibility(View.GONE);
                ll_pickup_code_exp.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"))) {
                    tv_pickup_code_exp.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
                }
            }
        } else {
            pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
            if (pickupMode == 6) {
                ll_new_pickup_code.setVisibility(View.GONE);
                ll_pickup_code_exp.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"))) {
                    tv_pickup_code_exp.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"));
                }
            } else {
                ll_pickup_code_exp.setVisibility(View.GONE);
                ll_new_pickup_code.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"))) {
                    tv_pickup_code_scan.setText("" + SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"));
                }
            }
        }
    }

    @OnClick({R.id.tv_pickup_code_exp_last, R.id.tv_pickup_code_scan, R.id.bt_define, R.id.common_back, R.id.ll_pay_mode, R.id.bt_right})
    @Override
    public void onClick(View view) {
        // mBundle is created before super.onClick, so the base class and every branch below see an
        // empty bundle for this click.
        mBundle = new Bundle();
        super.onClick(view);
        switch (view.getId()) {
            // Both pickup-code rows open SetPickUpCodeModeActivity with the current code and
            // request code 96. onActivityResult writes the returned code back into the row that
            // matches the current mode.
            case R.id.tv_pickup_code_exp_last:
                mBundle.putString("pickupCode", "" + tv_pickup_code_exp.getText().toString());
                mBundle.putSerializable("access_type", isSmartMode ? AccessType.SET_PICKUP_CODE_BY_BAFFLE : AccessType.SET_PICKUP_CODE_BY_SCAN);
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
            case R.id.tv_pickup_code_scan:
                String pickupCode = tv_pickup_code_scan.getText().toString();
                mBundle.putString("pickupCode", "" + pickupCode);
                mBundle.putSerializable("access_type", isSmartMode ? AccessType.SET_PICKUP_CODE_BY_BAFFLE : AccessType.SET_PICKUP_CODE_BY_SCAN);
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
            case R.id.ll_pay_mode:
                // Opens the pay mode selector anchored on this row. cb_pay_mode is passed along
                // with the view.
                mPresenter.showPickUpModeSelect(view, cb_pay_mode);
                break;
            case R.id.common_back:
                // Returns to MainUiActivity with FLAG_ACTIVITY_CLEAR_TOP, the same as
                // onBackPressed.
                Intent mIntent = new Intent(this, MainUiActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                break;
            case R.id.bt_right:
                // Switches to the non-camera scan screen with the same zone extras and finishes
                // this one, so only one intake screen stays in the back stack.
                mBundle = new Bundle();
                mBundle.putInt("zoneId", zoneId);
                mBundle.putString("partitionAddr", "" + partitionAddr);
                mBundle.putString("zoneName", zoneName);
                mBundle.putInt("source", source);
                IntentUtil.getInstance().startActivity(this, WareHouseScanActivity.class, mBundle);
                finish();
                break;
            // Checks are done in order: network, waybill format, captured image, company, pickup
            // code, then pay amount, and only then deliveryCheck. An invalid waybill clears
            // et_code and puts focus back on it. A missing company opens SelectCompanyActivity
            // with request 100, whose result presses this button again when auto-submit is
            // enabled.
            case R.id.bt_define:
                if (NetUtils.getInstatce().isConnected(this)) {
                    if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                        if (mSouceImgFile != null && mSouceImgFile.exists()) {
                            if (!StringUtils.getInstance().isCheckCompanyData(companyBean)) {
                                AlarmSoundUtil.getInstance().play(104);
                                mBundle.putString("expCode", et_code.getRealText());
                                IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                            } else {
                                // The four branches below differ only in the preference key read
                                // and the pickup-code view that must be non-empty:
                                // tv_pickup_code_exp for mode 6, and tv_pickup_code_scan
                                // otherwise.
                                if (isSmartMode) {
                                    pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
                                    if (pickupMode == 6) {
                                        if (TextUtils.isEmpty(tv_pickup_code_exp.getText().toString())) {
                                            JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                        } else {
                                            if (mPayType == PayType.PAY) {
                                                // An empty field counts as 0. For example, "" or "0"
                                                // both give 0, so the amount check fails, the
                                                // warning sound plays and focus moves to et_money.
                                                int arrivePayValue = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
                                                if (arrivePayValue <= 0) {
                                                    AlarmSoundUtil.getInstance().play(104);
                                                    JlbApp.getApp().toast(getString(R.string.please_input_arrive_pay));
                                                    et_money.requestFocus();
                                                    return;
                                                }
                                            }
                                            // Loading is shown before the request, and the map is
                                            // rebuilt with isFind true so the real openCode goes
                                            // to the check. A false result in onSuccess case 0
                                            // then calls submitDeveryInfo.
                                            mPresenter.showLoading();
                                            checkDeveryInfo(true, false);
                                            mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(tv_pickup_code_scan.getText().toString())) {
                                            JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                        } else {
                                            if (mPayType == PayType.PAY) {
                                                int arrivePayValue = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
                                                if (arrivePayValue <= 0) {
                                                    AlarmSoundUtil.getInstance().play(104);
                                                    JlbApp.getApp().toast(getString(R.string.please_input_arrive_pay));
                                                    et_money.requestFocus();
                                                    return;
                                                }
                                            }
                                            mPresenter.showLoading();
                                            checkDeveryInfo(true, false);
                                            mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
                                        }
                                    }
                                } else {
                                    pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
                                    if (pickupMode == 6) {
                                        if (TextUtils.isEmpty(tv_pickup_code_exp.getText().toString())) {
                                            JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                        } else {
                                            if (mPayType == PayType.PAY) {
                                                int arrivePayValue = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
                                                if (arrivePayValue <= 0) {
                                                    AlarmSoundUtil.getInstance().play(104);
                                                    JlbApp.getApp().toast(getString(R.string.please_input_arrive_pay));
                                                    et_money.requestFocus();
                                                    return;
                                                }
                                            }
                                            mPresenter.showLoading();
                                            checkDeveryInfo(true, false);
                                            mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(tv_pickup_code_scan.getText().toString())) {
                                            JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                                        } else {
                                            if (mPayType == PayType.PAY) {
                                                int arrivePayValue = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
                                                if (arrivePayValue <= 0) {
                                                    AlarmSoundUtil.getInstance().play(104);
                                                    JlbApp.getApp().toast(getString(R.string.please_input_arrive_pay));
                                                    et_money.requestFocus();
                                                    return;
                                                }
                                            }
                                            mPresenter.showLoading();
                                            checkDeveryInfo(true, false);
                                            mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
                                        }
                                    }
                                }
                            }
                        } else {
                            // No captured waybill image file exists, so the parcel cannot continue
                            // until the scanner takes a photo.
                            JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                            AlarmSoundUtil.getInstance().play(102);
                        }

                    } else {
                        et_code.setText("");
                        et_code.requestFocus();
                    }
                } else {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply finish this screen: it brings MainUiActivity forward and clears the
        // activities above it.
        Intent mIntent = new Intent(this, MainUiActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }

    // 检测入库包裹
    private void checkDeveryInfo(boolean isFind, boolean isIgnoreCompany) {
        checkMap = new HashMap<>();
        if (isSmartMode) {
            // In smart mode, only modes 5 and 6 add an openCode entry; any other stored mode
            // leaves the key out.
            if (pickupMode == 5) {
                checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_scan.getText().toString()) || !isFind ? "" :
                        tv_pickup_code_scan.getText().toString());
            } else if (pickupMode == 6) {
                checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_exp.getText().toString()) || !isFind ? "" :
                        tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText()
                                .substring(et_code.getRealText().length() - 4));
            }
            // openCodeType is read again from SPUtil rather than taken from the pickupMode field.
            checkMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5));
        } else {
            if (pickupMode == 6) {
                checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_exp.getText().toString()) || !isFind ? "" :
                        tv_pickup_code_exp.getText().toString() + "-" + et_code.getRealText()
                                .substring(et_code.getRealText().length() - 4));
            } else {
                checkMap.put("openCode", TextUtils.isEmpty(tv_pickup_code_scan.getText().toString()) || !isFind ? "" :
                        tv_pickup_code_scan.getText().toString());
            }
            checkMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1));
        }
        checkMap.put("userPhone", "");
        checkMap.put("zoneId", "" + zoneId);
        // expCode comes from getText, while the openCode suffix uses getRealText.
        checkMap.put("expCode", TextUtils.isEmpty(et_code.getText().toString()) ? "" : et_code.getText().toString());
        // A missing company or isIgnoreCompany gives empty strings; otherwise the id and name are
        // appended to "".
        checkMap.put("expressId", isIgnoreCompany || companyBean == null ? "" : companyBean.id + "");
        checkMap.put("expressName", isIgnoreCompany || companyBean == null ? "" : companyBean.name + "");
        checkMap.put("isDeliverDoor", source == 3 ? "1" : "2");
    }

    // 提交入库包裹
    private void submitDeveryInfo() {
        deveryMap = new HashMap<>();
        if (isSmartMode) {
            // Smart mode also sends shelvesNo. In mode 5 the presenter derives it from the scanned
            // pickup code; in mode 6 it is the exp prefix shown in tv_pickup_code_exp.
            if (pickupMode == 5) {
                deveryMap.put("openCode", tv_pickup_code_scan.getText().toString());
                deveryMap.put("shelvesNo", mPresenter.getShelvesNo(tv_pickup_code_scan.getText().toString()));
            } else if (pickupMode == 6) {
                deveryMap.put("openCode", tv_pickup_code_exp.getText().toString() + "-"
                        + et_code.getRealText().substring(et_code.getRealText().length() - 4));
                deveryMap.put("shelvesNo", tv_pickup_code_exp.getText().toString());
            }
            deveryMap.put("openCodeType", SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5) + "");
            // codeInit is the stored last pickup-code value. It has no fallback in smart mode,
            // while normal mode falls back to "1".
            deveryMap.put("codeInit", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
        } else {
            if (pickupMode == 6) {
                deveryMap.put("openCode", tv_pickup_code_exp.getText().toString() + "-"
                        + et_code.getRealText().substring(et_code.getRealText().length() - 4));
            } else {
                deveryMap.put("openCode", tv_pickup_code_scan.getText().toString());
            }
            deveryMap.put("openCodeType", SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1) + "");
            deveryMap.put("codeInit", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value", "1"));
        }
        deveryMap.put("userPhone", "");
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        // expressId is first "0" when there is no company or the id is 0. The put further down
        // replaces it.
        deveryMap.put("expressId", companyBean == null || companyBean.id == 0 ? "0" : companyBean.id + "");
        deveryMap.put("storageType", "1");
        // isCollectPay is "1" for PAY and "2" otherwise, and collectPayment is only present when
        // it is "1".
        deveryMap.put("isCollectPay", mPayType == PayType.PAY ? "1" : "2");
        if (mPayType == PayType.PAY) {
            // The amount is converted again here. bt_define has already rejected values of 0 or
            // below.
            int arrivePayValue = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
            deveryMap.put("collectPayment", arrivePayValue + "");
        }
        deveryMap.put("addr", "" + partitionAddr);
        deveryMap.put("zoneId", "" + zoneId);
        // userPhone, expCode, expressId and expressName are put a second time. HashMap keeps the
        // last value, so expressId goes out as the id text, or as "" when companyBean is null.
        deveryMap.put("userPhone", "");
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        deveryMap.put("deliveryWay", "2");
        deveryMap.put("deliveryTerminal", "2");
        // isSelectExp tells whether the company came from the user's choice (1) or from the
        // automatic lookup (2).
        deveryMap.put("isSelectExp", isSelectExp + "");
        deveryMap.put("isDeliverDoor", source == 3 ? "1" : "2");
        // Two preference switches become flags: true gives "1" and false gives "2".
        deveryMap.put("isDataDocking", SPUtil.getInstance().getBoolean("key_data_butt_by_door_delivery", false) ? "1" : "2");
        deveryMap.put("isDeliverNotice", SPUtil.getInstance().getBoolean("key_inventory_notify_by_door_delivery", false) ? "1" : "2");
        // Smart mode passes SMART_HJ_DELIVERY and normal mode passes null, as in every
        // deliveryCheck call.
        mPresenter.submitDeliveryInfoByScan(isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, deveryMap);
    }

    @Override
    public void onRunModelSuccessed(String expcode) {
        super.onRunModelSuccessed(expcode);
    }

    @Override
    protected String getEtBarCode() {
        // The base class reads the current waybill from here.
        return et_code.getRealText();
    }

    @Override
    public void onReadBarcode(final String result) {
        super.onReadBarcode(result);
        if (!TextUtils.isEmpty(result)) {
            // A non-zero type from the presenter means the scan is a pickup-code label, not a
            // waybill. The same type is then stored as the pickup-code mode.
            if (mPresenter.getCodeType(result) != 0) {
                int pickUpCodeType = mPresenter.getCodeType(result);
                if (isSmartMode) {
                    // Smart mode accepts only type 5, and type 6 when parseSmartHjCode yields a
                    // prefix. Anything else is refused with a toast and sound 104, and the current
                    // parcel is left as it is.
                    if (pickUpCodeType == 5) {
                        ll_pickup_code_exp.setVisibility(View.GONE);
                        ll_new_pickup_code.setVisibility(View.VISIBLE);
                        // reSetParam runs before the new mode is stored, so any half-entered
                        // parcel is dropped and the new code applies to the next parcel.
                        reSetParam();
                        SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", pickUpCodeType);
                        // For the scan row, the code is checked through the presenter, which uses
                        // pickUpCodeModePresenter and the value 6 that also selects onSuccess case
                        // 6.
                        mPresenter.checkCode(isSmartMode, result, pickUpCodeType, pickUpCodeModePresenter, 6);
                    } else if (pickUpCodeType == 6 && !TextUtils.isEmpty(mPresenter.parseSmartHjCode(result))) {
                        ll_new_pickup_code.setVisibility(View.GONE);
                        ll_pickup_code_exp.setVisibility(View.VISIBLE);
                        reSetParam();
                        // For exp mode, the parsed prefix is shown and also persisted, so onResume
                        // and later submits use the same prefix.
                        tv_pickup_code_exp.setText(mPresenter.parseSmartHjCode(result));
                        SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", pickUpCodeType);
                        SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart",
                                mPresenter.parseSmartHjCode(result));
                    } else {
                        JlbApp.getApp().toast("智能投递模式下不支持当前扫描的取件码格式");
                        AlarmSoundUtil.getInstance().play(104);
                    }
                } else {
                    if (result.contains("z5") || result.contains("z6")) { // 屏蔽智能模式
                        JlbApp.getApp().toast("普通投递模式下不支持当前扫描的取件码格式");
                        AlarmSoundUtil.getInstance().play(104);
                        return;
                    }
                    // In normal mode the type is saved before the branches below, so a type-6
                    // label whose prefix cannot be parsed still saves mode 6 while showing the
                    // scan row.
                    SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", pickUpCodeType);
                    reSetParam();
                    if (pickUpCodeType == 6) {
                        if (!TextUtils.isEmpty(mPresenter.parseHjCode(result))) {
                            ll_new_pickup_code.setVisibility(View.GONE);
                            ll_pickup_code_exp.setVisibility(View.VISIBLE);
                            tv_pickup_code_exp.setText(mPresenter.parseHjCode(result));
                            SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", mPresenter.parseHjCode(result));
                        } else {
                            ll_pickup_code_exp.setVisibility(View.GONE);
                            ll_new_pickup_code.setVisibility(View.VISIBLE);
                            // The label has no parsable prefix, so it goes through checkCode like
                            // any other scan-row code.
                            mPresenter.checkCode(isSmartMode, result, pickUpCodeType, pickUpCodeModePresenter, 6);
                        }
                    } else {
                        ll_pickup_code_exp.setVisibility(View.GONE);
                        ll_new_pickup_code.setVisibility(View.VISIBLE);
                        mPresenter.checkCode(isSmartMode, result, pickUpCodeType, pickUpCodeModePresenter, 6);
                    }
                }
            } else { // 运单号
                // Waybill branch. Rescanning the code already in et_code, or a result that fails
                // isExpCode, returns without any message.
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                if (TextUtils.equals(et_code.getRealText(), result)) {
                    return;
                }
                if (!StringUtils.getInstance().isExpCode(this, result)) {
                    return;
                }
                // 已有运单号时提示先清除
                if (!TextUtils.isEmpty(et_code.getRealText())) {
                    JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                    if (mStreamID != -1) {
                        AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                    }
                    mStreamID = AlarmSoundUtil.getInstance().play(106);
                    return;
                }
                et_code.setText(result + "");
                et_code.clearFocus();
                // Last four characters, for example "1234567890" gives "7890". They are shown next
                // to the exp prefix for mode-6 codes.
                tv_pickup_code_exp_last.setText(result.substring(result.length() - 4));
                SystemUtils.getInstance().etCursorLast(et_code);
                AlarmSoundUtil.getInstance().play(103);
                // The company lookup comes back as onSuccess case 2, or as onFailure case 2 with
                // the waybill code as msg.
                mPresenter.getCompanyInfo(result);
            }
        }
    }

    @Override
    public void onReadBarImage(byte[] imageByte, String fileName) {
        // Images captured while focusTag equals FOCUS_PICKUP_CODE never reach the base class
        // handler.
        if (focusTag == FOCUS_PICKUP_CODE) {
            return;
        }
        super.onReadBarImage(imageByte, fileName);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are applied; a cancelled company or pickup-code choice
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Request 100 is the manual company choice from bt_define or a failed lookup.
                    // It marks the company as user-selected, then follows the same steps as an
                    // automatic lookup: show the logo and name, check the image, upload it and
                    // optionally auto-submit.
                    isSelectExp = 1;
                    companyBean = data.getParcelableExtra("companyBean");
                    // An empty logo falls back to the default company drawable; the image is
                    // loaded at 200 by 200.
                    Glide.with(this).load(TextUtils.isEmpty(companyBean.logo) ? getDrawable(R.drawable.icon_company_default) : companyBean.logo).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                    // The fixed word "快递" is removed from the displayed name, and an empty name
                    // shows the default company label.
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name.replace("快递", "") + "" : getString(R.string.define_company));
                    if (mSouceImgFile == null || !mSouceImgFile.exists()) {
                        mPresenter.hideLoading();
                        JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                        AlarmSoundUtil.getInstance().play(102);
                        return;
                    }
                    // The image upload is keyed by waybill and company id, with 0 when there is no
                    // company id. It runs before the optional auto-submit so the image is sent
                    // first.
                    mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mSouceImgFile);
                    boolean isAutoSubmit = SPUtil.getInstance().getBoolean("key_open_scan_finish_delivery", true);
                    if (isAutoSubmit) {
                        // When "key_open_scan_finish_delivery" is on (the default is true), the
                        // bt_define handler runs at once and redoes all of its checks.
                        bt_define.performClick();
                    }
                    break;
                case 96:
                    // Request 96 returns the edited pickup code as "codeStr". The mode is read
                    // again from SPUtil so the code goes into the row that is currently shown; an
                    // empty code is ignored.
                    String code = data.getStringExtra("codeStr");
                    if (isSmartMode) {
                        pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
                        if (pickupMode == 5) {
                            if (!TextUtils.isEmpty(code)) {
                                tv_pickup_code_scan.setText("" + code);
                            }
                        } else if (pickupMode == 6) {
                            if (!TextUtils.isEmpty(code)) {
                                tv_pickup_code_exp.setText("" + code);
                            }
                        }
                    } else {
                        pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
                        if (pickupMode == 6) {
                            if (!TextUtils.isEmpty(code)) {
                                tv_pickup_code_exp.setText("" + code);
                            }
                        } else {
                            if (!TextUtils.isEmpty(code)) {
                                tv_pickup_code_scan.setText("" + code);
                            }
                        }
                    }

                    break;
            }
        }
        // Request 98 is checked outside the RESULT_OK block, so the print check runs whatever
        // result came back.
        if (requestCode == 98) {
            mPresenter.checkIsOpenPrint();
        }
    }

    @OnEditorAction(R.id.et_code)
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. It closes the keyboard and, for a valid waybill,
        // shows its last four characters and starts the company lookup. Returning false leaves the
        // event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                tv_pickup_code_exp_last.setText(et_code.getText().toString().substring(et_code.getText().length() - 4));
                mPresenter.getCompanyInfo(et_code.getText().toString());
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches inside the tips list always pass through so item clicks work. Other downward
        // touches that isShouldHideInput accepts only close an open keyboard and are consumed, so
        // the tap does not also trigger the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
            View view = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(view, ev)) {
                if (iskeyBoardShow) {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnFocusChange(R.id.et_code)
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The highlighted background marks the focused waybill field. Losing focus resets focusTag
        // to 0.
        if (v.getId() == R.id.et_code) {
            focusTag = hasFocus ? FOCUS_EXP_CODE : 0;
            ll_et_code.setBackground(ContextCompat.getDrawable(this, hasFocus ? R.drawable.shape_4_white_circle : R.drawable.shape_2_white));
        }
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
        // Tips are shown only while the waybill field has focus, so they do not appear while
        // typing the amount.
        rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
        // Closing the keyboard also commits the field being edited. For et_code, a valid code
        // starts the company lookup as the search action does. For et_money, the amount is
        // normalized with checkMoney and, when auto-submit is on, bt_define runs.
        rv_exp_tips.setVisibility(View.GONE);
        if (et_code.hasFocus()) {
            et_code.clearFocus();
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                tv_pickup_code_exp_last.setText(et_code.getText().toString().substring(et_code.getText().length() - 4));
                mPresenter.getCompanyInfo(et_code.getText().toString());
            }
        } else if (et_money.hasFocus()) {
            et_money.clearFocus();
            et_money.setText(StringUtils.getInstance().checkMoney(et_money.getText().toString()));
            SystemUtils.getInstance().etCursorLast(et_money);
            boolean isAutoSubmit = SPUtil.getInstance().getBoolean("key_open_scan_finish_delivery", true);
            if (isAutoSubmit) {
                bt_define.performClick();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Presenter popups, dialogs and loading are dismissed before detachView and
        // super.onDestroy, so no presenter UI outlives the activity.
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
        }
        super.onDestroy();
    }

    @Override
    public void reSetPickUpCode(String preCode) {
        // View callback: the scan row shows whatever StringUtils.reSetPickUpCode derives from
        // preCode.
        tv_pickup_code_scan.setText("" + StringUtils.getInstance().reSetPickUpCode(preCode));
    }

    @Override
    public void reGetPickUpCode(String theCode) {
        // Asks the presenter to set theCode under the mode stored for the current delivery mode,
        // with an empty second argument.
        if (isSmartMode) {
            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5),
                    "", "" + theCode);
        } else {
            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1),
                    "", "" + theCode);
        }
    }

    @Override
    public void onSuccess(int what, String msg, Object data) {
        // Result codes handled here: 0 is the delivery check, 2 the company lookup, 1 a
        // pickup-code bean, 5 a finished submission, and 6 a checked pickup code. Other codes are
        // ignored.
        switch (what) {
            case 0:
                // A true result only refreshes printing and the pickup code; a false result
                // submits the parcel.
                if ((boolean) data) {
                    mPresenter.checkIsOpenPrint();
                    if (isSmartMode) {
                        // Smart mode refreshes only in mode 5 with a stored value. Normal mode
                        // always refreshes, using "1" when nothing is stored.
                        if (SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5) == 5 &&
                                !TextUtils.isEmpty(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart", ""))) {
                            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5),
                                    "", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value_by_smart"));
                        }
                    } else {
                        mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1),
                                "", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value", "1"));
                    }
                } else {
                    submitDeveryInfo();
                }
                break;
            case 2:
                // Company found automatically. The steps match request 100, but isSelectExp
                // becomes 2 and is set after the upload.
                this.companyBean = (CourierCompanyBean) data;
                Glide.with(WareHouseCameraScanActivity.this).load(TextUtils.isEmpty(companyBean.logo) ? getDrawable(R.drawable.icon_company_default) : companyBean.logo).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name.replace("快递", "") + "" : getString(R.string.define_company));
                // Without an image the loading indicator is hidden and the flow stops before
                // upload and auto-submit.
                if (mSouceImgFile == null || !mSouceImgFile.exists()) {
                    mPresenter.hideLoading();
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mSouceImgFile);
                isSelectExp = 2;
                boolean isAutoSubmit = SPUtil.getInstance().getBoolean("key_open_scan_finish_delivery", true);
                if (isAutoSubmit) {
                    bt_define.performClick();
                }
                break;
            case 1:
                pickUpCodeInfoBean = (PickUpCodeInfoBean) data;
                // A null bean empties the scan row instead of leaving the old code.
                tv_pickup_code_scan.setText(pickUpCodeInfoBean != null ? "" + pickUpCodeInfoBean.pickupCode : "");
                break;
            case 5:
                // Everything in this case must happen before reSetParam at the end, because the
                // printed openCode is rebuilt from et_code and tv_pickup_code_exp, and reSetParam
                // empties et_code.
                mPresenter.hideLoading();
                // The pickup code is printed only when "key_open_delivery_print_open_code" is on.
                // The code is built the same way as openCode in submitDeveryInfo, for example
                // "A3-7890" in mode 6.
                if (SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code")) {
                    String openCode = "";
                    if (isSmartMode) {
                        if (pickupMode == 5) {
                            openCode = tv_pickup_code_scan.getText().toString();
                        } else if (pickupMode == 6) {
                            openCode = tv_pickup_code_exp.getText().toString() + "-"
                                    + et_code.getRealText().substring(et_code.getRealText().length() - 4);
                        }
                    } else {
                        if (pickupMode == 6) {
                            openCode = tv_pickup_code_exp.getText().toString() + "-"
                                    + et_code.getRealText().substring(et_code.getRealText().length() - 4);
                        } else {
                            openCode = tv_pickup_code_scan.getText().toString();
                        }
                    }
                    PrintDataUtil.getInstatce().printPickCode(et_code.getText().toString(), openCode);
                }
                if (data != null) {
                    PickUpCodeInfoBean bean = (PickUpCodeInfoBean) data;
                    if (isSmartMode) {
                        // In mode 6 the prefix stays and only the last-four label is cleared. The
                        // scan row instead takes and persists the next pickup code returned with
                        // the result, when it is non-empty.
                        if (pickupMode == 6) {
                            tv_pickup_code_exp_last.setText("");
                        } else {
                            if (!TextUtils.isEmpty(bean.pickupCode)) {
                                pickUpCodeInfoBean = bean;
                                tv_pickup_code_scan.setText(pickUpCodeInfoBean != null ? "" + pickUpCodeInfoBean.pickupCode : "");
                                SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", "" + pickUpCodeInfoBean.pickupCode);
                            }
                        }
                    } else {
                        if (pickupMode == 6) {
                            tv_pickup_code_exp_last.setText("");
                        } else {
                            if (!TextUtils.isEmpty(bean.pickupCode)) {
                                pickUpCodeInfoBean = bean;
                                tv_pickup_code_scan.setText(pickUpCodeInfoBean != null ? "" + pickUpCodeInfoBean.pickupCode : "");
                                SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", "" + pickUpCodeInfoBean.pickupCode);
                            }
                        }
                    }
                }
                // Clears the parcel just stored; the pickup code and pay mode are kept for the
                // next one.
                reSetParam();
                break;
            case 6:
                // A null bean leaves the row and the stored value unchanged.
                PickUpCodeInfoBean modeBean = (PickUpCodeInfoBean) data;
                if (modeBean == null) {
                    return;
                }
                tv_pickup_code_scan.setText(modeBean.pickupCode);
                if (isSmartMode) {
                    // The code is persisted under the key for the current delivery mode, so
                    // onResume shows it again.
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", "" + modeBean.pickupCode);
                } else {
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", "" + modeBean.pickupCode);
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // Loading is always hidden first, whatever the failure code.
        mPresenter.hideLoading();
        switch (what) {
            case 5:
                // Codes 5, 10001 and 11000 drop the current parcel through reSetParam.
                reSetParam();
                break;
            case 2:
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                // A failed company lookup reports the waybill as msg. When it passes isExpCode,
                // the user is sent to pick the company manually (request 100); otherwise only the
                // sound plays.
                if (StringUtils.getInstance().isExpCode(WareHouseCameraScanActivity.this, msg)) {
                    mBundle.putString("expCode", msg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
            case 10001:
            case 11000:
                reSetParam();
                break;
        }
    }

    @Override
    public void continueDelivery(int code) {
        // Code 10010 rebuilds checkMap without the pickup code and company, and any other code
        // sends the last checkMap unchanged.
        mPresenter.showLoading();
        if (code == 10010) {
            checkDeveryInfo(false, true);
        }
        mPresenter.deliveryCheck(false, isSmartMode ? AccessType.SMART_HJ_DELIVERY : null, checkMap);
    }

    @Override
    public void cleanData() {
        // The presenter can end the flow with this call; it hides loading and drops the current
        // parcel.
        mPresenter.hideLoading();
        reSetParam();
    }

    @Override
    public void onSelectPayMode(String payModeName, int payModeType) {
        // Type 0 gives UNPAY and any other type gives PAY. The amount row is visible only for type
        // 1.
        mPayType = payModeType == 0 ? PayType.UNPAY : PayType.PAY;
        tv_pay_mode.setText(payModeName);
        ll_arrive_pay.setVisibility(payModeType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears per-parcel state: both request maps, the company, the waybill, the amount,
     * isSelectExp and the captured image. The pickup code and pay mode stay. Deleting the image
     * file means the next parcel needs a new capture before bt_define passes, and the camera view
     * goes back to its default background.
     */
    private void reSetParam() {
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        tv_pickup_code_exp_last.setText("");
        et_code.setText("");
        // Focus goes back to the waybill field, which sets focusTag to FOCUS_EXP_CODE again
        // through onFocusChange.
        et_code.requestFocus();
        et_money.setText("");
        isSelectExp = 2;
        if (mSouceImgFile != null && mSouceImgFile.exists()) {
            mSouceImgFile.delete();
        }
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    @Override
    public void OnExpNameItemClick(int pos) {
        // Copies the tapped tip into the field and moves the cursor to the end. No lookup starts
        // here; it waits for the search action or the keyboard closing.
        et_code.setText(mExpNmeTipsAdapter.get(pos).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @Override
    public void onCleanClick(View view) {
        // Clearing the waybill drops the company, the captured image and the last-four label, and
        // resets the logo. Unlike reSetParam, it keeps the amount, the request maps and
        // isSelectExp.
        if (view.getId() == R.id.et_code) {
            companyBean = null;
            if (mSouceImgFile != null && mSouceImgFile.exists()) {
                mSouceImgFile.delete();
            }
            tv_pickup_code_exp_last.setText("");
            Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
            tv_exp_name.setText(getString(R.string.define_company));
        }
    }
}
