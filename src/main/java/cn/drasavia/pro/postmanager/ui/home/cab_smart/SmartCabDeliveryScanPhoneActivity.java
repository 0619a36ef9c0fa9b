/*
 * Runs a smart-cabinet delivery screen where the courier scans a waybill barcode and the
 * recipient's phone number with the camera, then gets a cell opened and submits the parcel. Scan
 * and OCR callbacks from the base class, keyboard events and text edits fill the code, company and
 * phone fields. Each request goes through CabDeliveryPresenter, and its result comes back into
 * onSuccess or onFailure, keyed by msgId. A delivery follows a fixed order: deliveryCheck(false),
 * then case 0 shows a prompt and polls every 100 ms, then case 13 receives an open cell and calls
 * submitDeliveryInfo, then case 4 records the order and starts a 30-second cancel window. Three
 * CountDownClock fields and the shared cellResults list tie these steps together.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.DeliveryInfoBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.NextIdSlaveBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.HandlerUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.BorderLabelTextView;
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
 *@描述      柜物独立投柜扫手机拍面单
 */
public class SmartCabDeliveryScanPhoneActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener,
        CabDeliveryContract.View, CabDeliveryPresenter.OnSelectCustomerListener,TextWatcher,
        TextView.OnEditorActionListener, ExpNameTipsAdapter.OnExpNameItemClickListener,
        CommonEditText.onCleanClickListener, HandlerUtils.OnReceiveMessageListener{
    /**从缓存中获取用户信息*/
    private final int GET_PULL_USER_PHONE = 1;
    /**
     * Set to true when a company is chosen and getAgentPhone is requested. While it is true,
     * onRunModelSuccessed records the OCR phone but does not fill the fields. It is cleared by
     * case 1, by an empty case 6, by failure 1 and by the delayed handler fill.
     */
    boolean isPullAgentPhone =false;//是否主动填充手机号（控制快递公司改变影响手机号）
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView common_right;

    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.et_phone_front)
    CommonEditText et_phone_front;
    @BindView(R.id.et_phone_last)
    CommonEditText et_phone_last;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;//快递公司单号提示列表
    /**等待投递提示*/
    @BindView(R.id.ll_delivery_info)
    LinearLayout ll_delivery_info;
    @BindView(R.id.tv_waiting_exp_name)
    TextView tv_waiting_exp_name;
    @BindView(R.id.tv_waiting_exp_code)
    TextView tv_waiting_exp_code;
    @BindView(R.id.tv_waiting_box_desc)
    TextView tv_waiting_box_desc;
    @BindView(R.id.tv_waiting_user_phone)
    TextView tv_waiting_user_phone;
    @BindView(R.id.tv_waiting_customer_label)
    BorderLabelTextView tv_waiting_customer_label;
    @BindView(R.id.bt_cancel_delivery)
    CommonButton bt_cancel_delivery;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.sw_auto_open)
    Switch sw_auto_open;//自动开箱（默认开启）
    @BindView(R.id.ns_view)
    NestedScrollView ns_view;

    /**
     * Created in initData; every network call goes through it, and its results arrive in onSuccess
     * and onFailure.
     */
    private CabDeliveryPresenter mPresenter = null;
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    /**订单信息键值对*/
    private Map<String,String> deveryMap = null;
    /**当前选中的快递公司*/
    private CourierCompanyBean companyBean;
    /**手机号(前七位)*/
    private String mobileSeven = "";
    /**保存原始图片文件*/
    private File mScanImgFile = null;
    /**是否弹出软件盘*/
    private boolean iskeyBoardShow = false;
    UserLabelBean userLabelBean;
    //柜物电柜数据
    private CabinetInfoBean cabinetBean;
    /**
     * Cells opened for the current slave. Successful deliveries remove cells from cellList, and a
     * cancelled delivery adds its cell back; the slave code comes from the first entry, so the
     * list must not be empty there.
     */
    private CabOpenCellResult cellResults;
    private CabOpenCellResult.ListBean cellInfoBean;
    DeliveryInfoBean mDeliveryInfoBean;

    /**
     * 1手动选择的快递公司、2web服务匹配的快递公司（默认）
     */
    private int isSelectExp = 2;
    /**
     * Zero means no manual cell choice. A nonzero value blocks the case 13 poll results and is
     * used by CANCLE_DELIVERY_OPEN_BOX to reopen that cell.
     */
    private int cancleSelectCellCode = 0;//取消订单时选择电柜
    /**投柜成功后取消静默办理的快递*/
    private String mDeliveryOrderId = "";
    private Map<String,String> checkMap;//用户投递验证
    /**
     * Five-minute idle timer, started by the initial check in case 0 and restarted after each
     * delivery; when it finishes, it releases all cells and closes the screen.
     */
    private CountDownClock timeSlaveCell;//取柜倒计时
    /**
     * Non-null only while the 30-second cell-polling prompt is running; case 13 ignores poll
     * results when it is null.
     */
    private CountDownClock timeDeliveryDialog;//投递提示框完成倒计时
    /**
     * Drives the 30-second window in which the last delivery can be cancelled from the waiting
     * panel.
     */
    private CountDownClock timeDelivery;
    private Bundle mBundle = null;
    /**
     * Candidate phones for the waybill from case 6; handlerMessage matches them against the last
     * OCR phone.
     */
    private List<ExpressPhoneInfoBean> phoneInfoBeanList;//存储可能存在运单号对应手机号
    private ExpressPhoneInfoBean phoneInfoBean;//当前选中的网络匹配手机号

    /**
     * Holds the cell removed from cellList on a successful delivery, so that a successful cancel
     * (case 8) can put it back.
     */
    private CabOpenCellResult.ListBean hasDeliveryCellInfo;//当前正在投递的箱子信息
    /**
     * Starts as the first cell's slave code; CHECK_NEXT_SLAVE replaces it, and it is passed to
     * nextIdleSlave and batchOpenBoxBySlave.
     */
    private String currentSlaveCode = "";

    /**
     * Carries the delayed GET_PULL_USER_PHONE message; onDestroy removes its pending messages.
     */
    private HandlerUtils.MyHandler mHandler = new HandlerUtils.MyHandler(this);

    /**
     * Runs one second after case 6 delivers a non-empty phone list. matchResult picks a phone
     * using lastScanPhone, and the callback splits it so the last four digits go to et_phone_last
     * and everything before them goes to the front field. For example, 12345678901 becomes 1234567
     * and 8901. A phone shorter than four characters throws, and the catch below absorbs it.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case GET_PULL_USER_PHONE:
                try {
                    //先移除光标，再填充
                    et_phone_front.clearFocus();
                    et_phone_last.clearFocus();
                    mPresenter.matchResult(lastScanPhone, phoneInfoBeanList, (phone, infoBean) -> {
                        phoneInfoBean = infoBean;
                        // mobileSeven, not the front field, is what checkDeliveryInfo and
                        // submitDeliveryInfo read as the first part of the phone.
                        mobileSeven = phone.substring(0, phone.length() - 4);
                        et_phone_front.setText(mobileSeven);
                        et_phone_last.setText(phone.substring(phone.length() - 4));
                        isPullAgentPhone = false;
                        //动态用户信息匹配
                        mPresenter.getUserConfig(phone,"","");
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smart_cab_delivery_scan_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initUI() {
        super.initUI();
        commonTitle.setText(getTitle());
        common_right.setText("切换拍照");
        common_right.setVisibility(View.VISIBLE);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        bt_define.setText("投递");
        tv_scan_tips.setText(getString(R.string.please_scan_phone));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(manager);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        et_code.setOnCleanClickListener(this);
        et_phone_last.setOnCleanClickListener(this);//手机号都是一块清除 不用重复设置
        SoftKeyBoardUtil.getInstance().setListener(this,this);

        sw_auto_open.setChecked(SPUtil.getInstance().getBoolean("key_auto_open_delivery_box",true));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CabDeliveryPresenter(this,bt_right);
        mPresenter.attachView(this);
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)){
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            return;
        }
        cellResults = getIntent().getParcelableExtra("cellResult");
        if (cellResults == null){
            JlbApp.mApp.toast(getString(R.string.cell_info_error));
            return;
        }
        // Throws if cellList is empty; the first cell's slave code becomes the starting slave.
        currentSlaveCode = cellResults.cellList.get(0).slaveCode;
        mPresenter.setOnSelectCustomerListener(this);
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        if (NetUtils.getInstatce().isConnected(this)){
            // The check is made with the first flag true; a true result in onSuccess case 0 only
            // starts the idle timer.
            checkDeliveryInfo(false,false);
            mPresenter.deliveryCheck(true, checkMap);
            //批量关闭当前处理电柜
            mPresenter.cabinetBatchReset(cabinetBean.code,cellResults);
        }else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
        // 5*60*1000 = 300000 ms, so the screen closes after five minutes without a delivery
        // restarting the timer.
        timeSlaveCell = new CountDownClock(this, 5*60*1000) {
            @Override
            protected void onProgress(long millisUntilFinished, long mInterval) {

            }

            @Override
            protected void onComplete() {
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code,mPresenter.getCellResultCodes(cellResults));
                finish();
            }
        };
    }

    /**
     * Ignores clicks that come too fast, then sends each button to its own step; super.onClick
     * still runs for every id that gets past the early returns.
     */
    @OnClick({R.id.bt_define, R.id.bt_cancel_delivery, R.id.common_right, R.id.common_back})
    @Override
    public void onClick(View view) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_cancel_delivery://长时间未开箱，可撤销快件
                mPresenter.cancelDelivery(mDeliveryOrderId,8);
                break;
            case R.id.bt_define://确认投递
                {
                    // Validation order matters: network, then a valid waybill code, then a company
                    // (which sends the user to SelectCompanyActivity with request code 100), then
                    // a phone of exactly 7 + 4 digits.
                    if (!NetUtils.getInstatce().isConnected(this)) {
                        JlbApp.getApp().toast(getString(R.string.net_erro));
                        return;
                    }
                    if (!StringUtils.getInstance().isExpCode(SmartCabDeliveryScanPhoneActivity.this,
                                et_code.getText().toString()))
                        {et_code.setText("");
                            return;
                        }
                    if (!StringUtils.getInstance().isCheckCompanyData(companyBean)){
                        AlarmSoundUtil.getInstance().play(104);
                        mBundle.putString("expCode", et_code.getRealText());
                        IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                        return;
                    }
                    if (et_phone_front.getRealText().length() != 7 ||
                            et_phone_last.getRealText().length() != 4) {
                        JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                        AlarmSoundUtil.getInstance().play(102);
                        return;
                    }
                    // Any open cancel window is stopped and the waiting panel hidden before the
                    // new check; the check's result comes back as onSuccess case 0.
                    mPresenter.showLoading();
                    timeDeliveryCancel();
                    ll_delivery_info.setVisibility(View.GONE);
                    checkDeliveryInfo(true,false);
                    mPresenter.deliveryCheck(false, checkMap);
                }
                break;
            case R.id.common_back:
                mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips),2);
                break;
            case R.id.common_right:
                //切换扫号拍照
                if (cellResults == null){
                    JlbApp.mApp.toast(getString(R.string.cell_info_error));
                    return;
                }
                // Before moving to the camera screen, a delivery still inside its cancel window is
                // confirmed with overConfirm(…, 1) and forgotten. The cabinet and cell extras are
                // passed on, and this screen closes.
                if (!TextUtils.isEmpty(mDeliveryOrderId)){//跳转拍照，强制确认之前订单
                    mPresenter.overConfirm(mDeliveryOrderId, 1);
                    mDeliveryOrderId = "";
                }
                mBundle = new Bundle();
                mBundle.putParcelable("cabinetBean", cabinetBean);
                mBundle.putParcelable("cellResult", cellResults);
                IntentUtil.getInstance().startActivity(this, SmartCabDeliveryCameraPhoneActivity.class, mBundle);
                finish();
                break;
        }
        super.onClick(view);
    }

    @Override
    public void onCleanClick(View view) {
        switch (view.getId()) {
            case R.id.et_code:
                companyBean = null;
                et_phone_front.setText("");
                et_phone_last.setText("");
                //重置扫手机号
                lastScanPhone = "";
                tv_customer_name.setVisibility(View.GONE);
                if (mScanImgFile != null && mScanImgFile.exists()) {//删除之前扫描的图片
                    mScanImgFile.delete();
                }
                Glide.with(this).load(getDrawable(R.drawable.icon_company_default))
                        .apply(new RequestOptions().override(200, 200))
                        .into(iv_exp_logo);
                tv_exp_name.setText(getString(R.string.define_company));
                break;
            case R.id.et_phone_last:
                et_phone_front.setText("");
                break;
        }
    }
    /***
     * 设置对应的参数
     */
    private void checkDeliveryInfo(boolean preFillPhone,boolean selectCompany){
        checkMap = new HashMap<>();
        //投递验证
        String userPhone = mobileSeven + et_phone_last.getRealText();
        checkMap.put("cabinetCode", cabinetBean.code);
        checkMap.put("consigneePhone", (TextUtils.isEmpty(userPhone)||!preFillPhone)?"":userPhone);
        checkMap.put("expCode", !TextUtils.isEmpty(et_code.getText().toString())? et_code.getText().toString() : "");
        checkMap.put("expressId", (selectCompany || companyBean == null) ? "" : companyBean.id + "");
        checkMap.put("expressName", (selectCompany  || companyBean == null) ? "" : companyBean.name + "");
    }

    /***
     * 提交投递信息
     */
    private void submitDeliveryInfo(){
        String phone = mobileSeven + et_phone_last.getRealText();
        //投递信息
        deveryMap = new HashMap<>();
        deveryMap.put("userPhone", phone + "");
        deveryMap.put("expressName", companyBean.name + "");
        deveryMap.put("cellDesc",mDeliveryInfoBean != null ? mDeliveryInfoBean.cellDesc : "");
        deveryMap.put("cabinetCode", cabinetBean.code);
        deveryMap.put("cellId", mDeliveryInfoBean != null ? mDeliveryInfoBean.cellId + "" : "");
        deveryMap.put("storageType", "3");
        deveryMap.put("consigneePhone", phone + "");
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressName", companyBean.name + "");
        deveryMap.put("expressId", companyBean.id == 0 ? "0" : companyBean.id + "");
        deveryMap.put("deliveryWay", "7");
        if (!TextUtils.isEmpty(mDeliveryOrderId)) {//静默办理不为空
            deveryMap.put("preOrderId", mDeliveryOrderId);
        }
        deveryMap.put("deliveryTerminal", "1");
        deveryMap.put("phoneSource", mPresenter.getPhoneSource(phoneInfoBean,lastScanPhone,phone));
        deveryMap.put("isSelectExp", isSelectExp + "");
        mPresenter.submitSmartCabDeliveryInfoByScanPhone(deveryMap);
    }


    /***
     * 运行模型成功后的回调
     */
    @Override
    public void onRunModelSuccessed(String phone) {
        super.onRunModelSuccessed(phone);
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 &&
                !TextUtils.equals(lastScanPhone, phone)) {
            //手机号已填写完整时不覆盖
            if (et_phone_front.getRealText().length() == 7&&
                    et_phone_last.getRealText().length() == 4){
                return;
            }
            lastScanPhone = phone;
            tv_customer_name.setVisibility(View.GONE);
            try {
                if (isPullAgentPhone) return;
                //先移除光标，再填充
                et_phone_front.clearFocus();
                et_phone_last.clearFocus();
                mobileSeven = phone.substring(0, 7);
                et_phone_front.setText(mobileSeven);
                et_phone_last.setText(phone.substring(7, 11));
                mPresenter.getUserConfig(phone,"","");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getEtBarCode() {
        return et_code.getText().toString().trim();
    }

    /***
     * 查询到条形码成功
     */
    @Override
    public void onReadBarcode(String barCode) {
        super.onReadBarcode(barCode);
        if (!TextUtils.isEmpty(barCode) && StringUtils.getInstance().isExpCode(this,barCode)) {
            et_code.setText(barCode + "");
            if (mScanImgFile != null && mScanImgFile.exists()) {//删除之前扫描的图片
                mScanImgFile.delete();
            }
            //将扫描的原始图片存储到本地，以运单号命名
            mScanImgFile = new File(Constants.APP_ROOT_DIR, barCode + ".jpeg");
            FileUtil.copyfile(mSouceImgFile, mScanImgFile);
            SystemUtils.getInstance().etCursorLast(et_code);
            AlarmSoundUtil.getInstance().play(103);
            mPresenter.getCompayInfo(barCode);
        }
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();

    }

    @Override
    protected boolean isCanScanQrCode() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            isSelectExp = 1;//用户选择
            companyBean = data.getParcelableExtra("companyBean");
            Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ?
                    companyBean.logo : getDrawable(R.drawable.icon_company_default))
                    .apply(new RequestOptions().override(200, 200))
                    .into(iv_exp_logo);
            tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ?
                    companyBean.name + "" : getString(R.string.define_company));
            if (mScanImgFile != null && mScanImgFile.exists()) {//上传扫描的图片
                mPresenter.upLoadImg(et_code.getText().toString(),(companyBean != null && companyBean.id != 0) ? companyBean.id : 0,mScanImgFile);
            }
            //重置手机号
            et_phone_front.setText("");
            et_phone_last.setText("");
            lastScanPhone = "";
            isPullAgentPhone = true;
            mPresenter.getAgentPhone(cabinetBean != null ? cabinetBean.code : "", companyBean.id, et_code.getText().toString());
        }
    }


    @Override
    @OnEditorAction({R.id.et_code})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                mPresenter.getCompayInfo(et_code.getText().toString());//点击键盘搜索调用
            }
        }
        return false;
    }
    /**
     * 解决编辑框失去焦点，隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
            View view = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(view, ev) && iskeyBoardShow) {
                //点击输入框以外区域，隐藏键盘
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
                //根据单号动态获取物流公司信息
                mPresenter.getCompayInfo(et_code.getText().toString());
            }
        } else if (et_phone_front.hasFocus() || et_phone_last.hasFocus()) {
            et_phone_front.clearFocus();
            et_phone_last.clearFocus();
        }
    }

    @Override
    public void onSuccess(int msgId, String msg, Object result) {
        switch (msgId) {
            case 0://投递验证
                // A true result starts the idle timer and does nothing else. Otherwise the
                // delivery is staged: a new DeliveryInfoBean gets the first cell's slave code and
                // the form values, a prompt is shown, and a 30-second poll starts with the cabinet
                // id and slave code.
                if ((Boolean) result) {
                    timeSlaveCell.startTime();
                    break;
                }
                try {
                    mPresenter.hideLoading();
                    mDeliveryInfoBean = null;
                    mDeliveryInfoBean = new DeliveryInfoBean();
                    mDeliveryInfoBean.cabDeputyCode = cellResults.cellList.get(0).slaveCode;
                    mDeliveryInfoBean.expCode = et_code.getRealText();
                    mDeliveryInfoBean.userLableContent = tv_customer_name.getText().toString() + "";
                    mDeliveryInfoBean.phone = et_phone_front.getRealText() + et_phone_last.getRealText();
                    mDeliveryInfoBean.expName = companyBean != null ? companyBean.name + "" : "";
                    mPresenter.showDeliveryPromptDialog(mDeliveryInfoBean.cabDeputyCode,
                            et_code.getRealText(),
                            companyBean.name,
                            mDeliveryInfoBean.phone,
                            mDeliveryInfoBean.userLableContent);
                    Map<String, String> purviewMap = new HashMap<>();
                    purviewMap.put("cabinetId", cabinetBean.id + "");
                    purviewMap.put("slaveCode", cellResults.cellList.get(0).slaveCode + "");
                    getCountDownClock(30000L,purviewMap)
                           .startTime();
                }catch (Exception e){
                    e.printStackTrace();
                    JlbApp.getApp().toast(getString(R.string.date_error));
                    finish();
                }
                break;
            // Cached consignee data shows the name when present and fills the phone only when it
            // has exactly 11 characters.
            case 1://获取缓存中手机号信息
                isPullAgentPhone = false;
                ExpressPhoneInfoBean expressPhoneInfoBean = (ExpressPhoneInfoBean)result;
                //拉取到用户数据
                tv_customer_name.setVisibility(!TextUtils.isEmpty(expressPhoneInfoBean.name) ? View.VISIBLE : View.GONE);
                tv_customer_name.setText(expressPhoneInfoBean.name + "");

                if (expressPhoneInfoBean.consigneePhone.length() == 11) {//解决异常
                    try {
                        //先移除光标，再填充
                        et_phone_front.clearFocus();
                        et_phone_last.clearFocus();
                        mobileSeven = expressPhoneInfoBean.consigneePhone.substring(0, 7);
                        et_phone_front.setText(mobileSeven);
                        et_phone_last.setText(expressPhoneInfoBean.consigneePhone.substring(7, 11));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2://网络匹配快递公司信息
                {CourierCompanyBean companyBean = (CourierCompanyBean) result;
                    isSelectExp = 2;//web返回
                    this.companyBean = companyBean;
                    Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ?
                            companyBean.logo : getDrawable(R.drawable.icon_company_default))
                            .apply(new RequestOptions().override(200, 200))
                            .into(iv_exp_logo);
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ?
                            companyBean.name + "" : getString(R.string.define_company));
                    if (mScanImgFile != null && mScanImgFile.exists()) {//上传扫描的图片
                        mPresenter.upLoadImg(et_code.getText().toString(),(companyBean != null && companyBean.id != 0) ? companyBean.id : 0,mScanImgFile);
                    }
                    //重置手机号
                    et_phone_front.setText("");
                    et_phone_last.setText("");
                    lastScanPhone = "";
                    isPullAgentPhone = true;
                    mPresenter.getAgentPhone(cabinetBean != null ? cabinetBean.code : "", companyBean.id, et_code.getText().toString().trim());
                }
                break;
            case 3://用户信息查询结果
                {List<UserLabelBean> userLabelBeans = (List<UserLabelBean>) result;
                    if (userLabelBeans == null || userLabelBeans.size() == 0) {//没有动态抉择用户则提示新用户
                        if (et_phone_front.getRealText().length() == 7 &&
                                et_phone_last.getRealText().length() == 4) {
                            // Syncs mobileSeven with digits typed by hand, so the later check and
                            // submit use them.
                            mobileSeven = et_phone_front.getRealText();
                            tv_customer_name.setText(getString(R.string.new_customer));
                            tv_customer_name.setVisibility(View.VISIBLE);
                            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);//防止遮挡电柜选择按键
                        } else {
                            tv_customer_name.setVisibility(View.GONE);
                        }
                        //自动开箱
                        autoOpenBox();
                        return;
                    } else if (userLabelBeans.size() == 1) {
                        onSelectCustomer(userLabelBeans.get(0));
                        return;
                    }
                    //键盘影响自定义pop
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
                    //选择用户
                    mPresenter.showSelectCustomerPop(userLabelBeans);
                }
                break;
            case 4://投递成功
                // Stores the new order id for the cancel window and for preOrderId, then clears
                // the form. reSetParam leaves mDeliveryInfoBean alone, so the panel below still
                // shows the delivered values. The matching cell is removed, and the idle timer
                // restarts.
                mPresenter.hideLoading();
                OrderDetailBean orderDetailBean = (OrderDetailBean)result;
                if (orderDetailBean != null){
                    mDeliveryOrderId = orderDetailBean.id;
                }
                reSetParam();
                //移除已投递的格口
                for (int i = 0; i < cellResults.cellList.size(); i++) {
                    if (cellResults.cellList.get(i).id == mDeliveryInfoBean.cellId){
                        hasDeliveryCellInfo = cellResults.cellList.remove(i);
                        break;
                    }
                }
                if (timeSlaveCell != null){
                    timeSlaveCell.restartTimeCount();//重置取柜倒计时
                }

                // When no cells remain, the next idle slave is requested (CHECK_NEXT_SLAVE) and no
                // waiting panel is shown.
                if (cellResults == null || cellResults.cellList.size() == 0){//当前从控没有空箱子，切换下一个空闲从控
                    mPresenter.nextIdleSlave(cabinetBean.code,"1",currentSlaveCode);
                    return;
                }
                tv_waiting_exp_name.setText(mDeliveryInfoBean.expName + "");
                tv_waiting_exp_code.setText(mDeliveryInfoBean.expCode + "");
                tv_waiting_box_desc.setText(String.format(getString(R.string.cell_code),mDeliveryInfoBean.cellDesc));
                tv_waiting_user_phone.setText(mDeliveryInfoBean.phone + "");
                tv_waiting_customer_label.setText(mDeliveryInfoBean.userLableContent + "");
                cancelDelivery();
                break;
            case 5:
                reSetParam();
                break;
            case 6://运单号对应的手机号
                // A non-empty list is applied one second later through the handler. An empty list
                // releases the pull flag, so later OCR phones fill the fields again.
                phoneInfoBeanList = (List<ExpressPhoneInfoBean>) result;
                if (phoneInfoBeanList != null && !phoneInfoBeanList.isEmpty()) {
                    mHandler.sendEmptyMessageDelayed(GET_PULL_USER_PHONE, 1000L);
                    break;
                }
                isPullAgentPhone = false;
                break;
            case 8://取消投递
                // A successful cancel clears the order id, hides the panel, stops its timer and
                // appends the removed cell to the end of cellList.
                mDeliveryOrderId = "";
                JlbApp.mApp.toast("取消投递成功");
                ll_delivery_info.setVisibility(View.GONE);
                timeDeliveryCancel();
                if (hasDeliveryCellInfo != null){//将之前投递的箱子数据塞回
                    cellResults.cellList.add(hasDeliveryCellInfo);
                }
                break;
            case 13:
                // Poll result from the prompt timer. It is ignored after a manual cell choice or
                // once polling has stopped. A cell with id 0 or an empty desc is skipped, and the
                // next tick polls again.
                if (cancleSelectCellCode != 0 || timeDeliveryDialog == null) {//不等于0 说明手动设置了撤回
                    return;
                }
                cellInfoBean = (CabOpenCellResult.ListBean) result;
                if (cellInfoBean != null &&
                        cellInfoBean.id != 0 &&
                        !TextUtils.isEmpty(cellInfoBean.desc)) {
                    mDeliveryInfoBean.cellId = cellInfoBean.id;
                    mDeliveryInfoBean.cellType = cellInfoBean.type;
                    mDeliveryInfoBean.cellCode = cellInfoBean.code + "";
                    mDeliveryInfoBean.cellDesc = cellInfoBean.desc;
                    //获取开箱信息，移除提示框
                    mPresenter.hideDeliveryPromptDialog();
                    if (timeDeliveryDialog != null) {
                        timeDeliveryInfoCancel();
                    }
                    //提交投递信息
                    mPresenter.showLoading();
                    submitDeliveryInfo();
                }
                break;
            // result is an index into cellList. Recording that cell's code blocks later poll
            // results, and stopping the poll here means case 13 cannot submit.
            case CabDeliveryPresenter.CANCLE_DELIVERY_SELECT_BOX:
                try {
                    //选择柜子逻辑
                    int selectCellPosition = (int)result;
                    mPresenter.promptDialog.setSelectBoxDesc(cellResults.cellList.get(selectCellPosition).desc);
                    cancleSelectCellCode = cellResults.cellList.get(selectCellPosition).code;
                    mPresenter.promptDialog.setLeftVisiable(false);
                    mPresenter.promptDialog.setRightVisiable(true);
                    //取消定时询查
                    timeDeliveryInfoCancel();
                }catch (Exception e){
                    e.printStackTrace();
                    JlbApp.getApp().toast(getString(R.string.date_erro));
                    finish();
                }
                break;
            // Stores the next slave's code and asks the user whether to open it; OPEN_NEXT_SLAVE
            // continues from there.
            case CabDeliveryPresenter.CHECK_NEXT_SLAVE://取下一个空闲从控程序
                NextIdSlaveBean slaveBean = (NextIdSlaveBean) result;
                currentSlaveCode = slaveBean.code;
                mPresenter.showOpenNextSlave();
                break;
            // The freshly opened cells replace cellResults before the reset call.
            case CabDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE:
                cellResults = (CabOpenCellResult)result;
                mPresenter.cabinetBatchReset(cabinetBean.code,cellResults);
                break;
            // Confirms any order still in its cancel window with overConfirm(…, 3) and releases
            // all cells; the screen closes only if result is true.
            case CabDeliveryPresenter.RELEASE_CELL_CODE://释放格口，按结果退出页面
                if (!TextUtils.isEmpty(mDeliveryOrderId)) {
                    mPresenter.overConfirm(mDeliveryOrderId, 3);
                    mDeliveryOrderId = "";
                }
                boolean isFinish = (Boolean) result;
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code,mPresenter.getCellResultCodes(cellResults));
                if (isFinish) {
                    finish();
                }
                break;
            // Confirms the last order with overConfirm(…, 2), then opens the new slave's cells;
            // the result arrives as BATCH_OPEN_BOX_BY_SLAVE.
            case CabDeliveryPresenter.OPEN_NEXT_SLAVE://打开下一个从控
                mPresenter.overConfirm(mDeliveryOrderId, 2);
                mPresenter.batchOpenBoxBySlave(cabinetBean.code, currentSlaveCode);
                mDeliveryOrderId = "";
                break;
        }
    }

    @Override
    public void onFailure(int msgId, String msg) {
        mPresenter.hideLoading();
        switch (msgId) {
            case 1:
                isPullAgentPhone = false;
                tv_customer_name.setVisibility(View.GONE);
                break;
            // Here msg carries the waybill code; the selection screen opens only if that code is
            // valid.
            case 2://根据单号动态获取快递公司信息，没有的情况下则跳转快递公司选择页面
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                if (StringUtils.getInstance().isExpCode(SmartCabDeliveryScanPhoneActivity.this, msg)) {
                    mBundle.putString("expCode", msg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
            // A failed user lookup still lets auto-open proceed with the current fields.
            case 3:
                autoOpenBox();
                break;
            case 4:
            case 10001:
            case 11000:
                reSetParam();
                break;
            // Ends the staged delivery: form reset, polling stopped, prompt hidden.
            case 7:
                reSetParam();
                timeDeliveryInfoCancel();
                mPresenter.hideDeliveryPromptDialog();
                break;
            // Also clears the order id and hides the waiting panel, so this delivery can no longer
            // be cancelled.
            case 8:
                reSetParam();
                mDeliveryOrderId = "";
                timeDeliveryCancel();
                ll_delivery_info.setVisibility(View.GONE);
                break;
            case CabDeliveryPresenter.CAB_CLOSE_BOX_RESULT:
                timeDeliveryInfoCancel();
                reSetParam();
                break;
            // A cell must have been picked first. The chosen code is sent to cabReopen, then
            // cleared, which again lets case 13 accept poll results.
            case CabDeliveryPresenter.CANCLE_DELIVERY_OPEN_BOX://手动选择需关闭的格口
                if (cancleSelectCellCode == 0) {
                    JlbApp.getApp().toast(getString(R.string.please_select_close_cell_code));
                    return;
                }
                mPresenter.hideDeliveryPromptDialog();
                mPresenter.cabReopen(cabinetBean.code,cancleSelectCellCode + "");
                cancleSelectCellCode = 0;
                break;
            // No idle slave available: a common dialog of type 2 or 3 is shown, and its answer
            // comes back through the presenter.
            case CabDeliveryPresenter.CHECK_NEXT_SLAVE:
                mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips),3);
                break;
            case CabDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE:
                JlbApp.mApp.toast(getString(R.string.open_cell_fail));
                finish();
                break;
            case CabDeliveryPresenter.OPEN_NEXT_SLAVE:
                finish();
                break;
        }
    }

    /***
     * 投递提示框倒计时，轮询开箱格口信息
     */
    private CountDownClock getCountDownClock(long countDownMillis,Map<String, String> purviewMap) {
        timeDeliveryInfoCancel();
        timeDeliveryDialog = new CountDownClock(this, countDownMillis, 100) {
            @Override
            protected void onProgress(long millisUntilFinished, long mInterval) {
                if (mPresenter != null && mPresenter.promptDialog != null) {
                    mPresenter.promptDialog.setLeftText(String.format(getString(R.string.cancel_delivery) + "(%s)",
                            millisUntilFinished / 1000));
                    if (millisUntilFinished / 100 == 200) {//剩余20秒时显示手动选择柜门
                        mPresenter.promptDialog.setCellData(cellResults);
                        mPresenter.promptDialog.setSelectBoxVisiable(true);
                    }
                }
                mPresenter.getDeliveryCellInfo(purviewMap, 13);
            }

            @Override
            protected void onComplete() {
                // Reached when no valid cell arrived in time: a toast, sound 102 and the prompt
                // closes.
                JlbApp.mApp.toast(getString(R.string.delivery_fail_hint));
                AlarmSoundUtil.getInstance().play(102);
                mPresenter.hideDeliveryPromptDialog();
            }
        };
        return timeDeliveryDialog;
    }

    /**
     * Despite its name, this opens the waiting panel and starts a 30-second window in which the
     * button counts down. When the window ends, the order id is cleared, so neither the cancel
     * button nor preOrderId can refer to that order any more.
     */
    private void cancelDelivery() {
        timeDeliveryCancel();
        ll_delivery_info.setVisibility(View.VISIBLE);
        timeDelivery = new CountDownClock(this, 30000L) {
            @Override
            protected void onProgress(long millisUntilFinished, long mInterval) {
                bt_cancel_delivery.setText(String.format(getString(R.string.cancel_delivery) + "(%s)", millisUntilFinished / 1000));
            }

            @Override
            protected void onComplete() {
                mDeliveryOrderId = "";
                ll_delivery_info.setVisibility(View.GONE);
            }
        };
        timeDelivery.startTime();
    }

    @Override
    public void continueDelivery(int code) {
        switch (code) {
            case 10005:
            case 10006:
            case 10025:
                checkDeliveryInfo(false,true);
                break;
            case 10010://带手机号继续办理
                checkDeliveryInfo(true,true);
                break;
        }
        mPresenter.showLoading();
        mPresenter.deliveryCheck(false, checkMap);
    }

    @Override
    public void cleanData() {
        reSetParam();
    }

    @Override
    public void onSelectCustomer(UserLabelBean userLabelBean) {
        if (!TextUtils.isEmpty(userLabelBean.phone) && userLabelBean.phone.length() == 11) {
            //解决异常流程
            try {
                //先移除光标，再填充
                et_phone_front.clearFocus();
                et_phone_last.clearFocus();
                mobileSeven = userLabelBean.phone.substring(0, 7);
                et_phone_front.setText(userLabelBean.phone.substring(0, 7));
                et_phone_last.setText(userLabelBean.phone.substring(7, 11));
                tv_customer_name.setVisibility(View.VISIBLE);
                tv_customer_name.setText(TextUtils.isEmpty(userLabelBean.name) ? getString(R.string.new_customer) : userLabelBean.name);
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
                autoOpenBox();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @OnTextChanged({R.id.et_phone_front, R.id.et_phone_last})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (et_phone_front.hasFocus() && et_phone_front.getRealText().length() == 7) {
            //输入前七位后查询用户标签信息
            if (et_phone_last.getRealText().length() == 4) {
                mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText() + "", "", "");
            } else {
                mPresenter.getUserConfig("",et_phone_front.getRealText() + "", "");
            }
            et_phone_last.requestFocus();
            SystemUtils.getInstance().etCursorLast(et_phone_last);
        } else if (et_phone_last.hasFocus() && et_phone_last.getRealText().length() == 4) {
            if (et_phone_front.getRealText().length() == 7) {

                mPresenter.getUserConfig(et_phone_front.getRealText() + et_phone_last.getRealText() + "", "", "");
            } else {//前7位未填写，按后四位匹配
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
    public void OnExpNameItemClick(int position) {
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    /**
     * 重置投递参数
     */
    private void reSetParam(){
        cancleSelectCellCode = 0;//重置

        checkMap = null;
        deveryMap = null;
        companyBean = null;
        lastScanPhone = null;
        isSelectExp = 2;
        et_code.setText("");
        et_phone_front.setText("");
        et_phone_last.setText("");
        tv_customer_name.setVisibility(View.GONE);
        if (mScanImgFile != null && mScanImgFile.exists()) {//删除之前扫描的图片
            mScanImgFile.delete();
        }
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default))
                .apply(new RequestOptions().override(200, 200))
                .into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
    }

    @OnCheckedChanged({R.id.sw_auto_open})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out programmatic setChecked calls such as the one in initUI, so only a
        // user toggle is saved; switching it on tries auto-open straight away.
        if (!buttonView.isPressed()) {//判断是否是人为操作
            return;
        }
        switch (buttonView.getId()) {
            case R.id.sw_auto_open://自动开箱
                SPUtil.getInstance().putBoolean("key_auto_open_delivery_box", isChecked);
                if (isChecked) {
                    autoOpenBox();
                }
                break;
        }
    }
    /**
     * With the preference on (default true), a non-empty code and a 7 + 4 digit phone, this clicks
     * the deliver button. That runs the full onClick validation, including the fast-click guard.
     */
    private void autoOpenBox(){
        if (SPUtil.getInstance().getBoolean("key_auto_open_delivery_box", true)) {//自动开箱
            if (!TextUtils.isEmpty(et_code.getRealText()) &&
                    et_phone_front.getRealText().length() == 7 &&
                    et_phone_last.getRealText().length() == 4) {
                bt_define.performClick();
            }
        }
    }

    @Override
    public void onBackPressed() {
        mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips),2);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null){
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.hideDeliveryPromptDialog();
            mPresenter.detachView();
        }
        timeSlaveCellCancel();
        timeDeliveryInfoCancel();
        timeDeliveryCancel();
        mHandler.removeCallbacksAndMessages(null);
        if (mScanImgFile != null && mScanImgFile.exists()) {//删除之前扫描的图片
            mScanImgFile.delete();
        }
        super.onDestroy();
    }

    /**
     * Each cancel helper also nulls its field, so the null checks elsewhere mean "not running";
     * case 13 depends on this for timeDeliveryDialog.
     */
    private void timeDeliveryInfoCancel(){
        if (timeDeliveryDialog != null) {
            timeDeliveryDialog.cancel();
            timeDeliveryDialog = null;
        }
    }
    private void timeDeliveryCancel(){
        if (timeDelivery != null) {
            timeDelivery.cancel();
            timeDelivery = null;
        }
    }
    private void timeSlaveCellCancel(){
        if (timeSlaveCell != null) {
            timeSlaveCell.cancel();
            timeSlaveCell = null;
        }
    }
}
