/*
 * Scanning screen that turns a scanned or typed code into a lookup and then into navigation, with
 * the behavior chosen by the AccessType in the launching intent. initData reads that type,
 * attaches the two presenters and arranges the layout. The barcode callbacks, the keyboard search
 * action and the two buttons then route the code by the same type: to a presenter query, to a
 * device setup screen, or, for shelf codes, straight back to the caller as a result. Presenter
 * answers come back through onSuccess and onFailure, keyed by a request code, and most branches
 * open the next screen and finish this one. The cabinet bean stored by one answer is reused by
 * later callbacks, so the task-list failure path and the result for request 101 depend on an
 * earlier cabinet lookup having succeeded.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.contract.MTDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CabinetQrBean;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.presenter.MTDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryChooseActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryScanActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CheckDoorActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetBillActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.OrderQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MTDeliveryScanActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MTDeputyChooseActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MtTaskListActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYGoodsOrderActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYOrderActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.ProductDeputChooseActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SmartShelfAddActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JsonUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 扫码界面
 */

public class CaptureActivity extends BaseOcrAndBarCodeActivity
        implements TextView.OnEditorActionListener,
                   ExpressQueryContract.View,
                   MTDeliveryContract.View,
                   ExpNameTipsAdapter.OnExpNameItemClickListener,
                   SoftKeyBoardUtil.OnSoftKeyBoardChangeListener{

    /**
     * Holds the express code input and its tips row; it is shown for the default flow and for
     * device S/N entry, and hidden for the cabinet flows.
     */
    @BindView(R.id.ll_express_code)
    LinearLayout ll_express_code;

    /**
     * Holds the cabinet code input; initData shows it for the cabinet-style and door check types
     * and hides it otherwise.
     */
    @BindView(R.id.ll_cab_code)
    LinearLayout ll_cab_code;

    /**
     * Express code input, also reused for the device S/N; onResume empties it each time the screen
     * comes back.
     */
    @BindView(R.id.et_code)
    CommonEditText et_code;

    /**
     * Horizontal row of express company name tips; its adapter is only created in the default
     * flow, and keyBoardShow and keyBoardHide toggle it.
     */
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;

    /**
     * Cabinet or cell code input; for the cabinet-style types, getEtBarCode returns its trimmed
     * text instead of the base class value.
     */
    @BindView(R.id.et_cab_code)
    CommonEditText et_cab_code;

    /**
     * Label beside the cabinet input, relabelled for door check and for device S/N entry.
     */
    @BindView(R.id.tv_cab_name)
    TextView tv_cab_name;

    /**
     * Confirm button; onClick runs the same submit logic for it as for bt_right.
     */
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @BindView(R.id.bt_right)
    TextView bt_right;

    @BindView(R.id.tv_scanner_barcode_tips)
    TextView tv_scanner_barcode_tips;    //穿戴设备扫“条形码\二维码”提示

    /**
     * Wrapper around the input area; the shelf code flow hides it, or makes it invisible, so only
     * the camera view and the tips remain.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    /**
     * The what value that tags the delayed shelf code message; MyHandler matches it to return the
     * code to the caller.
     */
    private final int MESSAGE_HJ_CODE = 1;
    /**
     * Flow selector read from the launching intent in initData. It is null if the extra is absent;
     * every comparison then fails and the default express query flow applies.
     */
    private AccessType accessType = null;
    /**
     * Number of days passed on to CabinetBillActivity in the cabinet check flow; it defaults to 15
     * when the intent carries none.
     */
    private int selectDay;//查询天数


    /**
     * Created only in the default branch of initData; OnExpNameItemClick reads items from it, so
     * in other flows it stays null.
     */
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    /**
     * Handles express queries and all cabinet lookups; its answers arrive in onSuccess with the
     * request codes handled there.
     */
    private ExpressQueryPresenter mPresenter = null;
    /**
     * Used only to fetch the MT task list after a cabinet lookup; onDestroy detaches it and clears
     * it.
     */
    private MTDeliveryPresenter mMTDeliveryPresenter = null;
    /**
     * Replaced by a fresh Bundle before each navigation and at the start of every presenter
     * callback, so extras never carry over between screens.
     */
    private Bundle mBundle = null;
    /**
     * Holds the latest queued shelf code message; onDestroy only drops this reference.
     */
    private Message message = null;
    /**
     * Built during activity construction on the UI thread, so its delayed messages are handled
     * there.
     */
    private final MyHandler mHandler = new MyHandler(this);

    /**
     * Last cabinet returned by a lookup; onFailure for request 8 and onActivityResult for request
     * 101 forward this value, so they rely on the lookup that came before them.
     */
    CabinetInfoBean cabinetInfoBean = null;
    /**
     * Task chosen in MtTaskListActivity, kept only to forward it to MTDeputyChooseActivity.
     */
    MTTaskInfoBean mMTTaskInfoBean = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initTitleBar();

        // After the title bar is set up, the status bar is painted solid black, with no
        // translucency.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
    }

    @Override
    protected void initData() {
        super.initData();

        // Both presenters are attached before any branch below, because the wearable cabinet
        // branch already calls mPresenter to show the cell code dialog and the default branch asks
        // it for the name tips.
        mPresenter = new ExpressQueryPresenter(this);
        mPresenter.attachView(this);
        mMTDeliveryPresenter = new MTDeliveryPresenter(this);
        mMTDeliveryPresenter.attachView(this);

        //获取类型
        Serializable type = getIntent().getSerializableExtra("access_type");
        // A value of another type under this key would make the cast throw ClassCastException; a
        // missing extra gives null and the default layout.
        this.accessType = (AccessType) type;
        selectDay = getIntent().getIntExtra("selectDay", 15);




        // Shelf code flow: nothing typed is submitted here, and a scanned code is returned to the
        // caller through MyHandler.
        if(accessType == AccessType.HUOJIA){

            if(SystemUtils.getInstance().isIwristPhone()){

                view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera3));

                // On wearables the input area is removed entirely and a text tip about barcode or
                // QR scanning is shown instead.
                ll_content.setVisibility(View.GONE);
                tv_scanner_barcode_tips.setVisibility(View.VISIBLE);

            }else{

                // INVISIBLE, unlike GONE, hides the area but keeps its space in the layout.
                ll_content.setVisibility(View.INVISIBLE);

                tv_scan_tips.setText(getString(R.string.please_scan_hj_code));

            }


        }else if(accessType == AccessType.CAB_DELIVERY || accessType == AccessType.SMART_CAB_DELIVERY || accessType == AccessType.CABINET_CHECK
                || accessType == AccessType.MTPY_DELIVERY || accessType == AccessType.MTPY_STATISTICS || accessType == AccessType.PRODUCT_SALE ||
                accessType == AccessType.PRODUCT_STATISTICS){    //取送件\定期核对\派样\库存统计\货架销售


            // The cabinet-style flows enter a cabinet code here; on wearables the hint set below
            // asks for a cabinet cell code, and the presenter shows its cell code dialog.
            ll_express_code.setVisibility(View.GONE);
            ll_cab_code.setVisibility(View.VISIBLE);

            et_cab_code.requestFocus();

            tv_scan_tips.setText(getString(R.string.please_scan_cab_code));

            if(SystemUtils.getInstance().isIwristPhone()){

                view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera2));

                et_cab_code.setHint(getString(R.string.please_input_cab_cell_code));

                //显示格口提示
                mPresenter.showDeliveryCellCodeDialog();

            }

        }else if(accessType == AccessType.DOOR_CHECK){

            // Door check reuses the cabinet input but identifies the whole cabinet, so the label
            // changes and, on wearables, the hint changes too.
            tv_cab_name.setText("柜体编号");

            ll_express_code.setVisibility(View.GONE);
            ll_cab_code.setVisibility(View.VISIBLE);

            et_cab_code.requestFocus();

            if(SystemUtils.getInstance().isIwristPhone()){

                view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera2));

                et_cab_code.setHint("请扫描/输入柜体编号");

            }


        }else if(accessType == AccessType.BASE_STATION_SN){ //基站设备sn编码

            // The device S/N flow reuses the express input rather than the cabinet one; scans only
            // fill it, and submitting opens SmartShelfAddActivity.
            tv_cab_name.setText("设备S/N编码");

            ll_cab_code.setVisibility(View.GONE);
            ll_express_code.setVisibility(View.VISIBLE);

            tv_scan_tips.setText("请扫码基站设备上的条形码");

            et_code.requestFocus();
            et_code.setHint("请扫描/输入设备S/N编码");

            if(SystemUtils.getInstance().isIwristPhone()) {

                view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera2));

            }



        }else{
            // Default flow: express code lookup, with a horizontal row of name tips under the
            // input.
            ll_cab_code.setVisibility(View.GONE);
            ll_express_code.setVisibility(View.VISIBLE);
            tv_scan_tips.setText(getString(R.string.please_scan_code));
            //初始化
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rv_exp_tips.setLayoutManager(manager);
            // The adapter is created inline here, so mExpNmeTipsAdapter is non-null only in this
            // branch.
            rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));

            mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);

            mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());

            // Registers the keyboard show and hide callbacks, which only this branch needs to
            // toggle the tips row.
            SoftKeyBoardUtil.getInstance().setListener(this, this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the field is cleared on every resume, a return from a result screen starts
        // empty, and the duplicate check in onReadBarcode does not block scanning the same express
        // code again.
        et_code.setText("");
    }

    /**
     * 获取编辑内容
     * @return - 返回编辑框中值
     */
    @Override
    protected String getEtBarCode() {

        // For the types listed, the code comes from the cabinet field with spaces trimmed, so "
        // A01 " becomes "A01"; every other type defers to the base class.
        if(accessType == AccessType.CAB_DELIVERY || accessType == AccessType.SMART_CAB_DELIVERY || accessType == AccessType.CABINET_CHECK ||
                accessType == AccessType.DOOR_CHECK || accessType == AccessType.BASE_STATION_SN || accessType == AccessType.MTPY_DELIVERY ||
                accessType == AccessType.MTPY_STATISTICS || accessType == AccessType.PRODUCT_SALE ||
                accessType == AccessType.PRODUCT_STATISTICS){

            return et_cab_code.getRealText().trim();

        }else{

            return super.getEtBarCode();

        }

    }

    @Override
    protected boolean isCanScanQrCode() {

        // Shelf codes are read as barcodes only. The list below turns on QR scanning for the
        // cabinet-style and door check flows, and every other type, the default and device S/N
        // flows included, gets false.
        if(accessType == AccessType.HUOJIA){
            return false;
        }

        return accessType == AccessType.CAB_DELIVERY || accessType == AccessType.SMART_CAB_DELIVERY
                || accessType == AccessType.CABINET_CHECK || accessType == AccessType.DOOR_CHECK
                || accessType == AccessType.MTPY_DELIVERY || accessType == AccessType.MTPY_STATISTICS
                || accessType == AccessType.PRODUCT_SALE || accessType == AccessType.PRODUCT_STATISTICS;
    }

    @Override
    public void onReadBarcode(String barcode) {
        // The base class handles the read before the empty check, so it also sees empty reads.
        super.onReadBarcode(barcode);

        if (TextUtils.isEmpty(barcode)) {
            return;
        }

        // The shelf code is posted with a 200 ms delay rather than returned at once;
        // MyHandler.handleMessage then sets the result and closes the screen.
        if(accessType == AccessType.HUOJIA){

            message = new Message();
            message.what = MESSAGE_HJ_CODE;
            message.obj = barcode;
            mHandler.sendMessageDelayed(message, 200);

        }else if(accessType == AccessType.CAB_DELIVERY || accessType == AccessType.SMART_CAB_DELIVERY || accessType == AccessType.CABINET_CHECK
                || accessType == AccessType.DOOR_CHECK){    //取送件\定期核对

            // A read equal to what the field already holds is skipped, so a barcode seen
            // repeatedly by the scanner does not trigger repeated cabinet lookups.
            if (!TextUtils.equals(et_cab_code.getRealText(), barcode)) {
                try {
                    // A cabinet QR code carries JSON, and only its cabinetCode is kept; plain
                    // barcodes pass through unchanged.
                    if(JsonUtil.isCabQRCodeFormat(barcode)){

                        CabinetQrBean cabinetQrBean = JsonUtil.parseJsonToBean(barcode , CabinetQrBean.class);

                        barcode = cabinetQrBean.cabinetCode;

                    }

                    et_cab_code.setText(barcode + "");
                    SystemUtils.getInstance().etCursorLast(et_cab_code);

                    // On wearables, a valid box number is reduced to its cabinet code with
                    // parseCabinetCodeFrom before the lookup; any other text is sent unchanged
                    // from the field.
                    if(SystemUtils.getInstance().isIwristPhone()){

                        if(StringUtils.getInstance().isValidBoxNum(barcode)){

                            // getCheckCellConfirmValue sends "1" for smart cabinet delivery and
                            // "0" for the other types in this branch.
                            mPresenter.getCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(barcode + ""), getCheckCellConfirmValue());

                        }else{
                            mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue()); //扫码输入的数据不合规也传

                        }

                    }else{

                        mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue());

                    }

                } catch (Exception e) {
                    // Any parse or lookup exception is printed and swallowed; if it is thrown
                    // before setText, the field keeps its old value and no request is made.
                    e.printStackTrace();
                }

            }

        }else if (accessType == AccessType.BASE_STATION_SN) {


            // Device S/N scans only fill the field; the lookup waits for the search key or a
            // button.
            if (!TextUtils.equals(et_code.getRealText(), barcode)) {
                et_code.setText(barcode + "");
                SystemUtils.getInstance().etCursorLast(et_code);

            }

        }else if(accessType == AccessType.MTPY_DELIVERY || accessType == AccessType.MTPY_STATISTICS){     //取件\统计

            // Same handling as the cabinet branch above, except that the lookup goes through
            // getMtCabinetInfo and sends no cell-confirm flag.
            if (!TextUtils.equals(et_cab_code.getRealText(), barcode)) {
                try {
                    if(JsonUtil.isCabQRCodeFormat(barcode)){

                        CabinetQrBean cabinetQrBean = JsonUtil.parseJsonToBean(barcode , CabinetQrBean.class);

                        barcode = cabinetQrBean.cabinetCode;

                    }

                    et_cab_code.setText(barcode + "");
                    SystemUtils.getInstance().etCursorLast(et_cab_code);

                    if(SystemUtils.getInstance().isIwristPhone()){

                        if(StringUtils.getInstance().isValidBoxNum(barcode)){

                            mPresenter.getMtCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(barcode + ""));

                        }else{
                            mPresenter.getMtCabinetInfo(et_cab_code.getText().toString()); //扫码输入的数据不合规也传
                        }

                    }else{

                        mPresenter.getMtCabinetInfo(et_cab_code.getText().toString());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }else if(accessType == AccessType.PRODUCT_SALE || accessType == AccessType.PRODUCT_STATISTICS){ //货架销售\统计


            // Same pattern again, with getProductCabinetInfo for shelf sales and their statistics.
            if (!TextUtils.equals(et_cab_code.getRealText(), barcode)) {
                try {
                    if(JsonUtil.isCabQRCodeFormat(barcode)){

                        CabinetQrBean cabinetQrBean = JsonUtil.parseJsonToBean(barcode , CabinetQrBean.class);

                        barcode = cabinetQrBean.cabinetCode;

                    }

                    et_cab_code.setText(barcode + "");
                    SystemUtils.getInstance().etCursorLast(et_cab_code);

                    if(SystemUtils.getInstance().isIwristPhone()){

                        if(StringUtils.getInstance().isValidBoxNum(barcode)){

                            mPresenter.getProductCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(barcode + ""));

                        }else{

                            mPresenter.getProductCabinetInfo(et_cab_code.getText().toString()); //扫码输入的数据不合规也传

                        }

                    }else{

                        mPresenter.getProductCabinetInfo(et_cab_code.getText().toString());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }else{

            if (!TextUtils.equals(et_code.getRealText(), barcode)) {

                // A read that isExpCode rejects is dropped silently. A matching read fills the
                // field and sends the same query map that requestData builds from typed text, with
                // autoCount false.
                if(StringUtils.getInstance().isExpCode(this, barcode)){

                    et_code.setText(barcode + "");
                    SystemUtils.getInstance().etCursorLast(et_code);

                    Map<String, Object> map = new HashMap<>();
                    map.put("expCode", barcode + "");
                    map.put("autoCount", false);

                    mPresenter.getExpressQueryData(map);
                }

            }

        }

    }

    @Override
    public void onReadBarImage(byte[] imageBytes, String barcodeText) {    //拍摄条形码的回调
        // For shelf codes the captured image is ignored and never reaches the base class.
        if(accessType == AccessType.HUOJIA){

            return;

        }

        super.onReadBarImage(imageBytes, barcodeText);

    }

    @OnEditorAction({R.id.et_code, R.id.et_cab_code})
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action submits; other editor actions fall through to return false. The
        // handler is bound to both inputs, but each branch reads a field chosen by accessType
        // rather than the view v.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if(accessType == AccessType.CAB_DELIVERY || accessType == AccessType.SMART_CAB_DELIVERY || accessType == AccessType.CABINET_CHECK
                    || accessType == AccessType.DOOR_CHECK){

                // An empty cabinet code shows a toast and makes no request.
                if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                    JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                    return false;
                }

                if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                    // Same wearable reduction as in onReadBarcode: a valid box number goes through
                    // parseCabinetCodeFrom, and other text is sent as typed.
                    if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                        mPresenter.getCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""), getCheckCellConfirmValue());

                    }else{

                        mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue());

                    }

                }else{

                    mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue());

                }

            }else if(accessType == AccessType.BASE_STATION_SN){

                // For an empty S/N this returns true after the toast, which consumes the action;
                // the other empty checks here return false.
                if (TextUtils.isEmpty(et_code.getText().toString())) {  //空

                    JlbApp.mApp.toast(getString(R.string.please_input_device_sn));

                    return true;

                } else {

                    // A non-empty S/N opens SmartShelfAddActivity with it under deviceSn; this
                    // screen stays open underneath.
                    mBundle = new Bundle();
                    mBundle.putString("deviceSn", et_code.getText().toString());
                    IntentUtil.getInstance().startActivity(this, SmartShelfAddActivity.class, mBundle);
                }

            }else if(accessType == AccessType.MTPY_DELIVERY || accessType == AccessType.MTPY_STATISTICS){ //取送件、统计

                // The MT flows check the same cabinet field and look the code up through
                // getMtCabinetInfo.
                if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                    JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                    return false;
                }

                if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                    if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                        mPresenter.getMtCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""));

                    }else{

                        mPresenter.getMtCabinetInfo(et_cab_code.getText().toString());

                    }

                }else{

                    mPresenter.getMtCabinetInfo(et_cab_code.getText().toString());

                }

            }else if(accessType == AccessType.PRODUCT_SALE || accessType == AccessType.PRODUCT_STATISTICS){ //货架销售、统计


                // The shelf sale flows check the same field and look the code up through
                // getProductCabinetInfo.
                if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                    JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                    return false;
                }

                if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                    if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                        mPresenter.getProductCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""));

                    }else{

                        mPresenter.getProductCabinetInfo(et_cab_code.getText().toString());

                    }

                }else{

                    mPresenter.getProductCabinetInfo(et_cab_code.getText().toString());

                }

            }else{

                // Typed text that fails isExpCode produces no request and no message.
                if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {    //符合规则

                    requestData();

                }

            }

        }


        // Returning false lets the input method continue its default handling after the submit.
        return false;
    }

    @OnClick({R.id.bt_define, R.id.bt_right})
    @Override
    public void onClick(View v) {
        // The base class sees every click first; the switch below handles only the two buttons
        // bound here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.bt_define:

                // Submit logic that matches onEditorAction, except that an empty S/N only shows a
                // toast and breaks.
                if(accessType == AccessType.CAB_DELIVERY || accessType == AccessType.SMART_CAB_DELIVERY || accessType == AccessType.CABINET_CHECK
                        || accessType == AccessType.DOOR_CHECK){

                    if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                        JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                        return;
                    }

                    if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                        if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                            mPresenter.getCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""), getCheckCellConfirmValue());

                        }else{
                            mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue());

                        }

                    }else{

                        mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue());

                    }

                }else if(accessType == AccessType.BASE_STATION_SN){

                    if (TextUtils.isEmpty(et_code.getText().toString())) {  //空

                        JlbApp.mApp.toast(getString(R.string.please_input_device_sn));

                    } else {

                        mBundle = new Bundle();
                        mBundle.putString("deviceSn", et_code.getText().toString());
                        IntentUtil.getInstance().startActivity(this, SmartShelfAddActivity.class, mBundle);
                    }

                }else if(accessType == AccessType.MTPY_DELIVERY || accessType == AccessType.MTPY_STATISTICS){ //取送件、统计


                    if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                        JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                        return;
                    }

                    if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                        if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                            mPresenter.getMtCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""));

                        }else{

                            mPresenter.getMtCabinetInfo(et_cab_code.getText().toString());

                        }

                    }else{

                        mPresenter.getMtCabinetInfo(et_cab_code.getText().toString());

                    }

                }else if(accessType == AccessType.PRODUCT_SALE || accessType == AccessType.PRODUCT_STATISTICS){ //货架销售、统计


                    if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                        JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                        return;
                    }

                    if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                        if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                            mPresenter.getProductCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""));

                        }else{

                            mPresenter.getProductCabinetInfo(et_cab_code.getText().toString());

                        }

                    }else{

                        mPresenter.getProductCabinetInfo(et_cab_code.getText().toString());

                    }

                }else{

                    if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {

                        requestData();

                    }

                }


                break;

            // bt_right repeats the bt_define logic branch for branch, so a change to one needs the
            // same change in the other.
            case R.id.bt_right:

                if(accessType == AccessType.CAB_DELIVERY || accessType == AccessType.SMART_CAB_DELIVERY || accessType == AccessType.CABINET_CHECK
                        || accessType == AccessType.DOOR_CHECK){

                    if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                        JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                        return;
                    }

                    if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                        if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                            mPresenter.getCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""), getCheckCellConfirmValue());

                        }else{
                            mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue());

                        }

                    }else{

                        mPresenter.getCabinetInfo(et_cab_code.getText().toString(), getCheckCellConfirmValue());

                    }

                }else if(accessType == AccessType.BASE_STATION_SN){

                    if (TextUtils.isEmpty(et_code.getText().toString())) {  //空

                        JlbApp.mApp.toast(getString(R.string.please_input_device_sn));

                    } else {

                        mBundle = new Bundle();
                        mBundle.putString("deviceSn", et_code.getText().toString());
                        IntentUtil.getInstance().startActivity(this, SmartShelfAddActivity.class, mBundle);
                    }

                }else if(accessType == AccessType.MTPY_DELIVERY || accessType == AccessType.MTPY_STATISTICS){ //取送件、统计

                    if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                        JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                        return;
                    }

                    if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                        if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                            mPresenter.getMtCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""));

                        }else{

                            mPresenter.getMtCabinetInfo(et_cab_code.getText().toString());

                        }

                    }else{

                        mPresenter.getMtCabinetInfo(et_cab_code.getText().toString());

                    }

                }else if(accessType == AccessType.PRODUCT_SALE || accessType == AccessType.PRODUCT_STATISTICS){ //货架销售、统计


                    if (TextUtils.isEmpty(et_cab_code.getText().toString())) {  //空
                        JlbApp.mApp.toast(getString(R.string.please_input_cab_code));

                        return;
                    }

                    if (SystemUtils.getInstance().isIwristPhone()) {    //是穿戴设备

                        if(StringUtils.getInstance().isValidBoxNum(et_cab_code.getText().toString())){

                            mPresenter.getProductCabinetInfo(StringUtils.getInstance().parseCabinetCodeFrom(et_cab_code.getText().toString() + ""));

                        }else{

                            mPresenter.getProductCabinetInfo(et_cab_code.getText().toString());

                        }

                    }else{

                        mPresenter.getProductCabinetInfo(et_cab_code.getText().toString());

                    }

                }else{

                    if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {

                        requestData();

                    }

                }

                break;
        }
    }

    /**
     * Extra flag for getCabinetInfo: "1" only for SMART_CAB_DELIVERY, so CABINET_CHECK, for
     * example, sends "0".
     */
    private String getCheckCellConfirmValue() {

        return accessType == AccessType.SMART_CAB_DELIVERY ? "1" : "0";

    }

    /**
     * Builds the same query map as a scanned express code, but from the field's text as typed.
     */
    private void requestData() {

        Map<String, Object> map = new HashMap<>();
        map.put("expCode", et_code.getText().toString());
        map.put("autoCount", false);

        mPresenter.getExpressQueryData(map);
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object object) {

        // A fresh bundle for each answer keeps extras from an earlier navigation out of this one.
        mBundle = new Bundle();

        switch (requestCode) {  //请求码
            // Request 0 carries an OrderQueryListBean; a null bean, a null list and an empty list
            // all end in a not-found toast.
            case 0:  //快递列表

                OrderQueryListBean orderQueryListBean = (OrderQueryListBean)object; //订单数据

                if(orderQueryListBean != null && orderQueryListBean.list != null && orderQueryListBean.list.size() != 0){

                    // Exactly one order opens its detail screen by id; three orders, for example,
                    // open the list screen, keyed by the code still in et_code.
                    if (orderQueryListBean.list.size() == 1) {         //只有一条订单直接跳转该订单

                        mBundle.putString("orderId", orderQueryListBean.list.get(0).id);

                        IntentUtil.getInstance().startActivity(this, ExpressQueryDetailActivity.class, mBundle);

                    } else {             //多于一条列表的显示该快递号下所有订单列表

                        mBundle.putString("code", et_code.getRealText());

                        IntentUtil.getInstance().startActivity(this, OrderQueryActivity.class, mBundle);

                    }

                }else{
                    JlbApp.getApp().toast("订单不存在");
                }

                break;

            // Request 5 carries a CabinetInfoBean, which is stored in the field and always passed
            // on as cabinetBean.
            case 5:    //取送件中获取格口信息

                cabinetInfoBean = (CabinetInfoBean) object;

                mBundle.putParcelable("cabinetBean", cabinetInfoBean);

                // The cell-level route applies only on a wearable when the cabinet field holds a
                // valid box number; otherwise the target is chosen by accessType below.
                if(SystemUtils.getInstance().isIwristPhone() && StringUtils.getInstance().isValidBoxNum(et_cab_code.getRealText())){ //是穿戴设备

                    if(accessType == AccessType.SMART_CAB_DELIVERY){    //智能柜取件

                        mBundle.putSerializable("access_type", AccessType.SMART_CAB_DELIVERY);

                        IntentUtil.getInstance().startActivity(this, CabDeliveryChooseActivity.class, mBundle);
                        finish();

                    }else{

                        mBundle.putString("cellCode", et_cab_code.getRealText());
                        // Non-smart types are relabelled SCAN_CAB_CELL_DELIVERY for the scan
                        // screen, which also receives the field text as cellCode.
                        mBundle.putSerializable("access_type", AccessType.SCAN_CAB_CELL_DELIVERY);

                        IntentUtil.getInstance().startActivity(this, CabDeliveryScanActivity.class, mBundle);
                        finish();

                    }

                }else{

                    // Each branch sets the target class and adds the extras its screen reads,
                    // before the single start-and-finish below.
                    Class aClass = null;

                    if(accessType == AccessType.CABINET_CHECK){


                        aClass = CabinetBillActivity.class;
                        mBundle.putString("cabinetCode", cabinetInfoBean.code);
                        mBundle.putString("cabinetName", cabinetInfoBean.name);
                        mBundle.putInt("selectDay", selectDay);

                    }else if(accessType == AccessType.DOOR_CHECK){  //智能柜门开门检测


                        aClass = CheckDoorActivity.class;

                        // CheckDoorActivity expects a CabinetListBean under data, so the name,
                        // code, id and model are copied across from the lookup result.
                        CabinetBean.CabinetListBean cabinetListBean = new CabinetBean.CabinetListBean();

                        cabinetListBean.name = cabinetInfoBean.name;
                        cabinetListBean.code = cabinetInfoBean.code;
                        cabinetListBean.id = cabinetInfoBean.id;
                        cabinetListBean.model = cabinetInfoBean.model;

                        mBundle.putParcelable("data", cabinetListBean); //柜体信息


                    }else if(accessType == AccessType.MTPY_STATISTICS){ //库存统计

                        aClass = PYOrderActivity.class;
                        mBundle.putString("cabinetCode", cabinetInfoBean.code);
                        mBundle.putString("cabinetName", cabinetInfoBean.name);

                    }else{

                        if(accessType == AccessType.SMART_CAB_DELIVERY){    //智能柜取件

                            mBundle.putSerializable("access_type", AccessType.SMART_CAB_DELIVERY);

                        }

                        // The remaining types, CAB_DELIVERY and SMART_CAB_DELIVERY among them, go
                        // to the choose screen; only the smart type adds an access_type extra.
                        aClass = CabDeliveryChooseActivity.class;
                    }

                    IntentUtil.getInstance().startActivity(this, aClass, mBundle);
                    finish();

                }

                break;

            // Request 6: on a wearable with a valid box number, or in the MT delivery flow, the
            // next step is fetching the task list; MT statistics opens PYOrderActivity directly.
            case 6:     //取件\派样获取格口信息
                cabinetInfoBean = (CabinetInfoBean) object;
                mBundle.putParcelable("cabinetBean", cabinetInfoBean);

                if(SystemUtils.getInstance().isIwristPhone() && StringUtils.getInstance().isValidBoxNum(et_cab_code.getRealText())){ //是穿戴设备

                    // The cases labelled as the task fetch (8) in onSuccess and onFailure both
                    // rely on the cabinetInfoBean stored just above.
                    mMTDeliveryPresenter.getMtTaskList(false);


                }else{

                    if(accessType == AccessType.MTPY_DELIVERY){ //取送件

                        mMTDeliveryPresenter.getMtTaskList(false);

                    }else if(accessType == AccessType.MTPY_STATISTICS){  //库存统计

                        mBundle.putString("cabinetCode", cabinetInfoBean.code);
                        mBundle.putString("cabinetName", cabinetInfoBean.name);

                        IntentUtil.getInstance().startActivity(this, PYOrderActivity.class, mBundle);
                        finish();

                    }

                }


                break;

            // Success opens the task list for a result with request code 101. The bundle passed is
            // the empty one created at the top of this method; the cabinet is forwarded later, in
            // onActivityResult.
            case 8://获取任务
                IntentUtil.getInstance().startActivityResult(this, MtTaskListActivity.class, mBundle, 101);
                break;

            // Request 7: shelf sales and wearable cell scans go to ProductDeputChooseActivity;
            // shelf statistics goes to PYGoodsOrderActivity with the cabinet code and name.
            case 7: //录入商品页面

                cabinetInfoBean = (CabinetInfoBean) object;

                Class aClass2 = null;

                mBundle.putParcelable("cabinetBean", cabinetInfoBean);

                if(SystemUtils.getInstance().isIwristPhone() && StringUtils.getInstance().isValidBoxNum(et_cab_code.getRealText())){ //是穿戴设备

                    aClass2 = ProductDeputChooseActivity.class;

                }else{

                    if(accessType == AccessType.PRODUCT_SALE){

                        aClass2 = ProductDeputChooseActivity.class;

                    }else if(accessType ==AccessType.PRODUCT_STATISTICS){

                        aClass2 = PYGoodsOrderActivity.class;

                        mBundle.putString("cabinetCode", cabinetInfoBean.code);
                        mBundle.putString("cabinetName", cabinetInfoBean.name);

                    }
                }

                IntentUtil.getInstance().startActivity(this, aClass2, mBundle);
                finish();
                break;

        }


    }


    @Override
    public void onFailure(int requestCode, String errorMessage){
        // Only request 8 is handled; any other failure leaves the screen as it is.
        mBundle = new Bundle();

        switch (requestCode) {

            case 8: //获取任务失败

                // When the task list cannot be fetched, the flow continues straight to
                // MTDeliveryScanActivity with the cabinet from request 6.
                mBundle.putParcelable("cabinetBean", cabinetInfoBean);
                IntentUtil.getInstance().startActivity(this, MTDeliveryScanActivity.class, mBundle);
                finish();
                break;
            }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mBundle = new Bundle();

        // A cancelled or other result leaves this screen open for another scan.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The chosen task and the stored cabinet are forwarded together, under the
                    // same keys they are read with here.
                    mMTTaskInfoBean = data.getParcelableExtra("mtTaskBean");

                    mBundle.putParcelable("mtTaskBean", mMTTaskInfoBean);
                    mBundle.putParcelable("cabinetBean", cabinetInfoBean);
                    IntentUtil.getInstance().startActivity(this, MTDeputyChooseActivity.class, mBundle);
                    finish();

                    break;
            }
        }


    }

    /**
     * 选中列表item时回调
     * @param position - 点击位置
     */
    @Override
    public void OnExpNameItemClick(int position) {

        // Fills the express field with the tapped tip's text and moves the cursor after it, so
        // typing continues at the end.
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());

        SystemUtils.getInstance().etCursorLast(et_code);

    }

    @Override
    public void keyBoardShow(int keyBoardHeight) {
        // The tips row is shown only while the soft keyboard is up.
        rv_exp_tips.setVisibility(View.VISIBLE);
    }

    @Override
    public void keyBoardHide() {
        rv_exp_tips.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the cell code dialog that initData may have shown on wearables, then detaches the
        // view from the presenter.
        if(mPresenter != null) {
            mPresenter.hideDeliveryCellCodeDialog();
            mPresenter.detachView();
        }

        // Dropping the reference does not remove a message already queued on mHandler.
        if(message != null){

            message = null;

        }


        if(mMTDeliveryPresenter != null) {
            mMTDeliveryPresenter.detachView();

            mMTDeliveryPresenter = null;
        }
    }

    /**
     * Delivers the delayed shelf code message on the handler's thread.
     */
    private class MyHandler extends Handler {

        /**
         * A weak reference, so handleMessage can check whether the activity is still available.
         */
        private WeakReference<CaptureActivity> mActivity;

        public MyHandler(CaptureActivity activity) {
            mActivity = new WeakReference<CaptureActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            CaptureActivity mActivity = this.mActivity.get();

            // If the reference has been cleared, the message is dropped.
            if(mActivity != null) {

                switch (msg.what) {

                    case MESSAGE_HJ_CODE:    //货架回调

                        Intent intent = new Intent();

                        // Returns the shelf code under hj_code with result -1, the value of
                        // RESULT_OK, then closes the screen so the caller's onActivityResult
                        // receives it.
                        intent.putExtra("hj_code", (String) msg.obj);

                        mActivity.setResult(-1, intent);
                        mActivity.finish();

                        break;

                }

            }

        }

    }

    @Override
    protected int getLayoutID() {
        // Layout resource that this screen hands to the base class.
        return R.layout.activity_capture;
    }
}
