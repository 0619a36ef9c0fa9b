/*
 * Runs a camera-based parcel intake screen for one storage zone: a photo is OCR-uploaded, the
 * recognized waybill and courier are checked with the server, and the parcel is then submitted
 * with its pickup code and payment mode. Control moves through presenter callbacks:
 * onTakePhotoEvent starts the OCR upload, onSuccess with what 2 handles the OCR result, what 0
 * handles the delivery check, what 5 handles the finished submit, and what 1 refreshes the shown
 * pickup code. Per-parcel state (mQrCode, companyBean, uploadResult, the request maps) is shared
 * across these steps and cleared by reSetParam before each new photo. The pickup-code mode is
 * reread from SPUtil on every resume, and it decides how the open code and the next code are
 * built.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_warehouse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseCameraActivity;
import cn.drasavia.pro.postmanager.contract.PickUpCodeModeContract;
import cn.drasavia.pro.postmanager.contract.WareHouseContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.enums.PayType;
import cn.drasavia.pro.postmanager.presenter.PickUpCodeModePresenter;
import cn.drasavia.pro.postmanager.presenter.WareHousePresenter;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.common.SetPickUpCodeModeActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DateUtils;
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

import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the view for both presenters and listens for keyboard changes and pay-mode picks, so
 * most of its logic runs as callbacks.
 */
public class WareHouseCameraPhoneActivity extends BaseCameraActivity implements
        SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, WareHouseContract.View, WareHousePresenter.OnSelectPayModeListener, PickUpCodeModeContract.View {

    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.tv_pickup_code_name)
    TextView tv_pickup_code_name;
    @BindView(R.id.tv_scanner_barcode_tips)
    TextView tv_scanner_barcode_tips;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.cb_pay_mode)
    CheckBox cb_pay_mode;
    @BindView(R.id.tv_pay_mode)
    TextView tv_pay_mode;
    @BindView(R.id.ll_pay_mode)
    LinearLayout ll_pay_mode;
    @BindView(R.id.ll_take_phone)
    LinearLayout ll_take_phone;
    @BindView(R.id.ll_arrive_pay)
    LinearLayout ll_arrive_pay;
    @BindView(R.id.et_money)
    CommonEditText et_money;

    /**
     * Starts as UNPAY; onSelectPayMode changes it, and only PAY adds a collected amount to the
     * submit and requires a positive amount before a photo.
     */
    private PayType mPayType = PayType.UNPAY;
    /**
     * Waybill code recognized for the current parcel; reset to an empty string by reSetParam, so
     * checkDeveryInfo then sends an empty expCode.
     */
    private String mQrCode;
    private Bundle mBundle = null;
    private WareHousePresenter mPresenter = null;
    private CourierCompanyBean companyBean;
    private UploadResult uploadResult = null;
    private File mImgFile = null;
    private boolean iskeyBoardShow = false;
    private Map<String, String> checkMap;
    private Map<String, String> deveryMap;
    List<MultipartBody.Part> parts = null;
    private String partitionAddr = "";
    private String zoneName = "";
    private int zoneId;
    private PickUpCodeModePresenter pickUpCodeModePresenter = null;
    private String hj_code;
    /**
     * Set to 1 when the courier was picked by hand (request 100) and to 2 when it came from OCR;
     * sent as isSelectExp on submit.
     */
    private int isSelectExp = 2;
    private boolean isSmartMode = false;
    /**
     * Pickup-code mode from SPUtil, refreshed in onResume; value 6 builds codes from the displayed
     * code plus the waybill tail, values 1 to 5 choose how the next code is fetched after a rack
     * scan.
     */
    private int pickupMode = 0;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_ware_house_camera;
    }

    @Override
    protected void initUI() {
        super.initUI();
        bt_right.setText("扫描模式");
        bt_right.setVisibility(View.VISIBLE);
        iv_print_set.setVisibility(View.VISIBLE);
        ll_pay_mode.setVisibility(View.VISIBLE);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
    }

    /**
     * Reads the zone from the launching intent, wires both presenters, and runs an initial
     * delivery check with an almost empty checkMap when the network is up.
     */
    @Override
    protected void initData() {
        super.initData();
        // Copies the inbound print-mode setting into the shared key, default 3, so printing on
        // this screen uses the inbound setting.
        int printMode = SPUtil.getInstance().getInt("key_print_code_mode_in", 3);
        SPUtil.getInstance().putInt("key_print_code_mode", printMode);
        this.zoneName = getIntent().getStringExtra("zoneName");
        commonTitle.setText(TextUtils.isEmpty(zoneName) ? getTitle() : zoneName);
        this.partitionAddr = getIntent().getStringExtra("partitionAddr");
        this.zoneId = getIntent().getIntExtra("zoneId", 0);
        this.source = getIntent().getIntExtra("source", 1);
        // Source 4 marks smart mode, which onResume uses to leave this screen at once.
        isSmartMode = (this.source == 4);
        mPresenter = new WareHousePresenter(this, ll_pay_mode);
        mPresenter.attachView(this);
        pickUpCodeModePresenter = new PickUpCodeModePresenter(this);
        pickUpCodeModePresenter.attachView(this);
        mPresenter.initPickUpModeSelect();
        mPresenter.setOnSelectPayModeListener(this);
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        if (NetUtils.getInstatce().isConnected(this)) {
            checkDeveryInfo();
            mPresenter.deliveryCheck(true, null, checkMap);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
    }

    /**
     * In smart mode every resume forwards the same zone extras to the scan screen and finishes, so
     * the camera flow is never used there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isSmartMode) {
            mBundle = new Bundle();
            mBundle.putInt("zoneId", zoneId);
            mBundle.putString("partitionAddr", partitionAddr + "");
            mBundle.putString("zoneName", zoneName);
            mBundle.putInt("source", source);//4
            IntentUtil.getInstance().startActivity(this, WareHouseScanPhoneActivity.class, mBundle);
            finish();
        }
        // Rereading here lets a mode changed on another screen take effect when the user returns.
        pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);

    }

    @Override
    @OnClick({R.id.tv_pickup_code, R.id.bt_right, R.id.common_back, R.id.iv_scan, R.id.ll_pay_mode, R.id.ll_take_phone})
    public void onClick(View view) {
        // Drops rapid repeat clicks before any bundle is built or screen opened.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_pay_mode:
                mPresenter.showPickUpModeSelect(view, cb_pay_mode);
                break;
            case R.id.bt_right:
                mBundle = new Bundle();
                mBundle.putInt("zoneId", zoneId);
                mBundle.putString("partitionAddr", partitionAddr + "");
                mBundle.putString("zoneName", zoneName);
                mBundle.putInt("source", source);
                IntentUtil.getInstance().startActivity(this, WareHouseScanPhoneActivity.class, mBundle);
                finish();
                break;
            case R.id.common_back:
                finish();
                break;
            case R.id.iv_scan:
                mBundle.putSerializable("access_type", AccessType.HUOJIA);
                IntentUtil.getInstance().startActivityResult(this, CaptureActivity.class, mBundle, 102);
                break;
            // Only validates; when the amount check fails it returns before super.onClick, so the
            // base handler never sees this click. When offline it shows a toast and still falls
            // through to super.onClick.
            case R.id.ll_take_phone:
                if (NetUtils.getInstatce().isConnected(this)) {
                    //货到付才去校验金额等于0
                    if (mPayType == PayType.PAY) {
                        // An empty amount counts as 0, so collect-on-delivery with no amount is
                        // rejected with an alarm sound.
                        int money = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
                        if (money <= 0) {
                            AlarmSoundUtil.getInstance().play(102);
                            JlbApp.getApp().toast(getString(R.string.please_input_arrive_pay));
                            return;
                        }
                    }
                } else {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                }
                break;
            case R.id.tv_pickup_code:
                String codeStr = tv_pickup_code.getText().toString();
                mBundle.putString("pickupCode", codeStr);
                mBundle.putSerializable("access_type", AccessType.SET_PICKUP_CODE_BY_CAMER);
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
        }
        super.onClick(view);
    }

    /**
     * Dispatches results of the rack scanner (102), courier picker (100) and pickup-code editor
     * (96); request 98 is handled whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    hj_code = data.getStringExtra("hj_code");
                    // Rejects scans that the presenter does not accept as a rack code, before any
                    // splitting.
                    if (!pickUpCodeModePresenter.isRackCodeFormat(hj_code)) {
                        JlbApp.getApp().toast("取件码类型不符");
                        AlarmSoundUtil.getInstance().play(102);
                        return;
                    }
                    // Splits on "]" and tests whether anything follows the first "]". For "R1]03",
                    // arg[0] is "R1", length 5 is not 3, so mode 2 and mode 5 request the next
                    // code for "03" and mode 4 for "03-" plus today's date; for "R1]" the lengths
                    // match and those modes do nothing. Modes 1 and 3 ignore the suffix and use
                    // "1" or today's date.
                    String[] arg = hj_code.split("]");
                    if (1 == pickupMode) {
                        //获取最大取单号
                        pickUpCodeModePresenter.getMaxCode(isSmartMode, 1, "1", 6);
                    } else if (2 == pickupMode) {
                        if (hj_code.length() != arg[0].length() + 1) {
                            pickUpCodeModePresenter.getMaxCode(isSmartMode, 2, arg[1], 6);
                        }
                    } else if (3 == pickupMode) {
                        pickUpCodeModePresenter.getMaxCode(isSmartMode, 3, DateUtils.nowDay(), 6);
                    } else if (4 == pickupMode) {
                        if (hj_code.length() != arg[0].length() + 1) {
                            pickUpCodeModePresenter.getMaxCode(isSmartMode, 4, arg[1] + "-" + DateUtils.nowDay(), 6);
                        }
                    } else if (5 == pickupMode) {
                        if (hj_code.length() != arg[0].length() + 1) {
                            pickUpCodeModePresenter.getMaxCode(isSmartMode, 5, arg[1], 6);
                        }
                    }
                    break;
                // A courier picked by hand replaces the OCR result and reruns the delivery check
                // with loading shown.
                case 100:
                    mPresenter.showLoading();
                    isSelectExp = 1;
                    companyBean = data.getParcelableExtra("companyBean");
                    checkDeveryInfo();
                    mPresenter.deliveryCheck(false, null, checkMap);
                    break;
                case 96:
                    String codeStr = data.getStringExtra("codeStr");
                    if (!TextUtils.isEmpty(codeStr)) {
                        tv_pickup_code.setText(codeStr + "");
                    }
                    break;
            }
        }
        // Rechecks whether printing is on after returning from request 98, even when that screen
        // was cancelled.
        if (requestCode == 98) {
            mPresenter.checkIsOpenPrint();
        }
    }

    /**
     * Each photo starts a new parcel: state is cleared, loading shown, and the image is sent as
     * the "image" form part along with the presenter's common parameters. The reply arrives in
     * onSuccess with what 2.
     */
    @Override
    public void onTakePhotoEvent(File file, String imgPath, Bitmap bitmap) {
        super.onTakePhotoEvent(file, imgPath, bitmap);
        reSetParam();
        this.mImgFile = file;
        mPresenter.showLoading();
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), mImgFile);
        parts = mPresenter.setCommonParams(0).setType(MultipartBody.FORM).addFormDataPart("image", mImgFile.getName(), requestBody).build().parts();
        mPresenter.ocrSubmit(parts);

    }

    @Override
    public void onSuccess(int what, String msg, Object obj) {
        switch (what) {
            // OCR result. An express_id of 0 means no courier was recognized, so loading is hidden
            // and the courier picker opens with the callback's msg as expCode; its reply continues
            // at request 100. Otherwise an OCR courier is built and the delivery check runs. An
            // empty exp_code or a code that fails isExpCode stops the flow with loading hidden.
            case 2:
                this.uploadResult = (UploadResult) obj;
                if (uploadResult != null && !TextUtils.isEmpty(uploadResult.exp_code)) {
                    if (uploadResult.express_id == 0) {
                        mPresenter.hideLoading();
                        mQrCode = uploadResult.exp_code;
                        AlarmSoundUtil.getInstance().play(104);
                        boolean isExp = StringUtils.getInstance().isExpCode(this, uploadResult.exp_code);
                        if (isExp) {
                            mBundle = new Bundle();
                            mBundle.putString("expCode", msg);
                            IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                        }
                    } else {
                        boolean isExp = StringUtils.getInstance().isExpCode(this, uploadResult.exp_code);
                        if (isExp) {
                            isSelectExp = 2;
                            companyBean = new CourierCompanyBean();
                            companyBean.id = uploadResult.express_id;
                            companyBean.name = uploadResult.express_name;
                            mQrCode = uploadResult.exp_code;
                            checkDeveryInfo();
                            mPresenter.deliveryCheck(false, null, checkMap);
                        } else {
                            mPresenter.hideLoading();
                        }
                    }
                } else {
                    mPresenter.hideLoading();
                    JlbApp.mApp.toast(getString(R.string.take_photo_qrcode_fail));
                }
                break;
            // Delivery-check result: true means a warning, so no submit happens here and the
            // pickup code is restored from the saved mode and value; false submits at once.
            case 0:
                boolean isWarn = (Boolean) obj;
                if (isWarn) {
                    mPresenter.checkIsOpenPrint();
                    if (pickupMode == 6) {
                        tv_pickup_code.setText(SPUtil.getInstance().getString("key_last_choose_pick_up_code_value") + "");
                    } else {
                        mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1), "", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value", "1"));
                    }
                } else {
                    //提交数据
                    submitDeveryInfo();
                }
                break;
            // Submit finished. If open-code printing is on, the label is printed with the same
            // code sent to the server (mode 6 adds "-" plus the last four waybill characters). A
            // returned pickup code is then shown and saved as the next start value, except in mode
            // 6. The amount field is cleared for the next parcel.
            case 5:
                mPresenter.hideLoading();
                if (SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code")) {
                    if (pickupMode == 6) {
                        PrintDataUtil.getInstatce().printPickCode(mQrCode, tv_pickup_code.getText().toString() + "-" + mQrCode.substring(mQrCode.length() - 4));
                    } else {
                        PrintDataUtil.getInstatce().printPickCode(mQrCode, tv_pickup_code.getText().toString() + "");
                    }
                }
                if (obj != null) {
                    pickUpCodeInfoBean = (PickUpCodeInfoBean) obj;
                    if (pickUpCodeInfoBean != null && !TextUtils.isEmpty(pickUpCodeInfoBean.pickupCode) && !(pickupMode == 6)) {
                        tv_pickup_code.setText(pickUpCodeInfoBean.pickupCode + "");
                        SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", pickUpCodeInfoBean.pickupCode + "");
                    }
                }
                et_money.setText("");
                break;
            // Pickup-code lookup; a null bean blanks the field.
            case 1:
                pickUpCodeInfoBean = (PickUpCodeInfoBean) obj;
                tv_pickup_code.setText(pickUpCodeInfoBean != null ? pickUpCodeInfoBean.pickupCode + "" : "");
                break;
        }
    }


    @Override
    public void onFailure(int what, String msg) {
        // Every failure closes the loading dialog; only a failed submit (what 5) also clears the
        // amount.
        mPresenter.hideLoading();
        if (what == 5) {
            et_money.setText("");
        }
    }

    /**
     * Shows the pickup code after StringUtils.reSetPickUpCode reformats it.
     */
    @Override
    public void reSetPickUpCode(String pickupCode) {
        tv_pickup_code.setText("" + StringUtils.getInstance().reSetPickUpCode(pickupCode));
    }

    /**
     * Clears the current parcel before requesting a code from the saved mode with the given start
     * value.
     */
    @Override
    public void reGetPickUpCode(String pickupCode) {
        reSetParam();
        mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1), "", "" + pickupCode);
    }

    /**
     * Resumes submission when the presenter continues the delivery flow; selectCount is not used
     * here.
     */
    @Override
    public void continueDelivery(int selectCount) {
        mPresenter.showLoading();
        submitDeveryInfo();
    }

    /**
     * Only hides loading; the parcel state stays until the next photo.
     */
    @Override
    public void cleanData() {
        mPresenter.hideLoading();
    }

    /**
     * Closes the presenter's popups and dialogs before detaching, so none outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.hindPickUpModeSelect();
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        if (pickUpCodeModePresenter != null) {
            pickUpCodeModePresenter.detachView();
            pickUpCodeModePresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Index 0 means no collection and any other index means collect on delivery; the amount row is
     * shown only for index 1.
     */
    @Override
    public void onSelectPayMode(String text, int index) {
        mPayType = index == 0 ? PayType.UNPAY : PayType.PAY;
        tv_pay_mode.setText(text);
        ll_arrive_pay.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A touch-down outside the focused input while the keyboard is up closes the keyboard and
     * consumes the touch, so it does not reach the view below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(view, ev)) {
                if (iskeyBoardShow) {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_money);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
    }

    /**
     * When the keyboard closes over the amount field, the text is normalized by checkMoney and the
     * cursor moved to the end, so the value read at submit is the normalized one.
     */
    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
        if (et_money.hasFocus()) {
            et_money.clearFocus();
            //格式校验
            et_money.clearFocus();
            et_money.setText(StringUtils.getInstance().checkMoney(et_money.getText().toString()));
            SystemUtils.getInstance().etCursorLast(et_money);
        }
    }

    /**
     * Builds the parameters for the presenter's delivery check from the current parcel and pickup
     * code. Missing values are sent as empty strings, so this can run before any photo, as
     * initData does.
     */
    private void checkDeveryInfo() {
        checkMap = new HashMap<>();
        // Mode 6 combines the shown code with the last four characters of the waybill: code "A12"
        // and waybill "YT123456789" give "A12-6789". Without both parts the open code is empty.
        if (pickupMode == 6) {
            if (!TextUtils.isEmpty(mQrCode) && !TextUtils.isEmpty(tv_pickup_code.getText().toString())) {
                checkMap.put("openCode", tv_pickup_code.getText().toString() + "-" + mQrCode.substring(mQrCode.length() - 4));
            } else {
                checkMap.put("openCode", "");
            }
        } else {
            checkMap.put("openCode", !TextUtils.isEmpty(tv_pickup_code.getText().toString()) ? tv_pickup_code.getText().toString() : "");
        }
        checkMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1));
        checkMap.put("userPhone", "");
        checkMap.put("expCode", TextUtils.isEmpty(mQrCode) ? "" : mQrCode);
        checkMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        checkMap.put("zoneId", zoneId + "");
        checkMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        // Source 3 is sent as "1" (deliver to door) and any other source as "2".
        checkMap.put("isDeliverDoor", source == 3 ? "1" : "2");
    }

    /**
     * Builds and sends the inbound record. It stops with a toast and hidden loading when there is
     * no OCR id or the courier data fails the check, since both values are required below.
     */
    private void submitDeveryInfo() {
        if (uploadResult == null || uploadResult.exp_page_ocr_id == null) {
            mPresenter.hideLoading();
            JlbApp.getApp().toast("上传失败");
            return;
        }
        if (!StringUtils.getInstance().isCheckCompanyData(companyBean)) {
            mPresenter.hideLoading();
            JlbApp.getApp().toast("快递公司数据丢失");
            return;
        }
        deveryMap = new HashMap<>();
        // Yes/no flags in this map use "1" for yes and "2" for no.
        deveryMap.put("storageType", "1");
        if (pickupMode == 6) {
            if (!TextUtils.isEmpty(mQrCode) && !TextUtils.isEmpty(tv_pickup_code.getText().toString())) {
                deveryMap.put("openCode", tv_pickup_code.getText().toString() + "-" + mQrCode.substring(mQrCode.length() - 4));
            } else {
                deveryMap.put("openCode", "");
            }
        } else {
            deveryMap.put("openCode", "" + tv_pickup_code.getText().toString());
        }
        deveryMap.put("openCodeType", "" + SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1));
        deveryMap.put("isCollectPay", mPayType == PayType.PAY ? "1" : "2");
        if (mPayType == PayType.PAY) {
            // The amount text is converted with yuanTofen to an integer; an empty field sends 0.
            int money = TextUtils.isEmpty(et_money.getRealText()) ? 0 : MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();//分
            deveryMap.put("collectPayment", "" + money);
        }
        deveryMap.put("expCode", mQrCode);
        deveryMap.put("expressId", "" + companyBean.id);
        deveryMap.put("deliveryWay", "2");
        deveryMap.put("deliveryTerminal", "1");
        // codeInit is the last saved pickup-code value, default "1", which case 5 of onSuccess
        // updates after each submit.
        deveryMap.put("codeInit", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value", "1"));
        deveryMap.put("ocrId", uploadResult.exp_page_ocr_id);
        deveryMap.put("addr", partitionAddr + "");
        deveryMap.put("zoneId", zoneId + "");
        deveryMap.put("isSelectExp", isSelectExp + "");
        deveryMap.put("isDeliverDoor", source == 3 ? "1" : "2");
        // Both door-delivery options come from saved settings that default to off, which sends
        // "2".
        deveryMap.put("isDataDocking", SPUtil.getInstance().getBoolean("key_data_butt_by_door_delivery", false) ? "1" : "2");
        deveryMap.put("isDeliverNotice", SPUtil.getInstance().getBoolean("key_inventory_notify_by_door_delivery", false) ? "1" : "2");
        mPresenter.submitDeliveryInfo(null, deveryMap);
    }

    /**
     * Clears all per-parcel state so nothing from the previous parcel leaks into the next check or
     * submit; isSelectExp goes back to its OCR value 2.
     */
    private void reSetParam() {
        mImgFile = null;
        mQrCode = "";
        companyBean = null;
        uploadResult = null;
        checkMap = null;
        deveryMap = null;
        isSelectExp = 2;
    }

    /**
     * Last pickup-code info from the presenter, written by onSuccess cases 1 and 5.
     */
    PickUpCodeInfoBean pickUpCodeInfoBean = null;

}
