/*
 * Runs a smart-cabinet delivery screen in which a courier scans a waybill code and the shipment is
 * placed into a cell of a cabinet drawer. A scanned code is sent for a company lookup (whichApi
 * 2), or the courier picks the company in another page. The photo, company and code are then
 * uploaded and checked (whichApi 0). The delivery cell is found by polling which door was opened
 * for up to 30 seconds (whichApi 13), and the delivery is then submitted (whichApi 4). After that,
 * a 30-second cancel window is shown and the used cell is taken out of cellResults; when no cells
 * remain, the next idle drawer is requested. cellResults, mDeliveryInfoBean, companyBean and
 * lastDeliveryId are shared across these callbacks, and a 10-minute clock releases every cell and
 * closes the page if it is left idle.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.DeliveryInfoBean;
import cn.drasavia.pro.postmanager.entity.NextIdSlaveBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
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
 * 描述：智能箱拍照投递
 */
public class SmartCabDeliveryCameraScanActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, CommonEditText.onCleanClickListener, CabDeliveryContract.View {
    @BindView(R.id.common_right)
    TextView common_right;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.tv_delivery_exp_name)
    TextView tv_delivery_exp_name;
    @BindView(R.id.tv_delivery_exp_number)
    TextView tv_delivery_exp_number;
    @BindView(R.id.tv_cell_name)
    TextView tv_cell_name;
    @BindView(R.id.tv_cancel_delivery)
    TextView tv_cancel_delivery;
    @BindView(R.id.ll_waybill_info)
    LinearLayout ll_waybill_info;

    /**
     * Rebuilt on each click and on a failed company lookup, to carry extras to the next page.
     */
    private Bundle mBundle = null;
    /**
     * Comes from the intent; its code goes into every cabinet request and is used to reject scans
     * of the cabinet's own code.
     */
    private CabinetInfoBean cabinetBean;
    private CabDeliveryPresenter mPresenter = null;
    /**
     * Built by checkDeveryInfo just before each deliveryCheck and set to null by reSetParam.
     */
    private Map<String, String> checkMap;
    private Map<String, String> deveryMap = null;
    private CourierCompanyBean companyBean;
    /**
     * Cells still free in the current drawer. It shrinks after each submitted delivery, gets the
     * removed cell back on cancel, and is replaced by the manual-input result or by a reopened
     * drawer.
     */
    private CabOpenCellResult cellResults;
    /**
     * Holds the attempt in progress. It is created fresh before polling, filled with the polled
     * cell, and read when submitting and when showing the cancel window.
     */
    DeliveryInfoBean mDeliveryInfoBean;
    /**
     * Set to 2 when the company came from the waybill lookup and to 1 when it was picked in
     * SelectCompanyActivity; it is sent with the submission.
     */
    private int isSelectExp = 2;
    private CabOpenCellResult.ListBean cellInfo;
    /**
     * Stream of the last "clean the code first" sound, stopped before replaying it so repeated
     * prompts do not overlap; -1 means none is playing.
     */
    private int mStreamID = -1;
    private CountDownClock time;
    private boolean iskeyBoardShow = false;
    /**
     * Non-null only while door polling runs; poll results that arrive after it is released are
     * ignored.
     */
    private CountDownClock pollBoxDoorTime;
    private CountDownClock cancelDeliveryTime;
    /**
     * Used as the whichApi of cancelDelivery so that its success and failure are routed to the
     * matching cases.
     */
    private final int CANCEL_DELIVERY = 9;
    /**
     * Order id of the last delivery that can still be cancelled or confirmed; empty means none. It
     * is sent as preOrderId and passed to overConfirm before being cleared.
     */
    private String lastDeliveryId = "";
    /**
     * Cell removed from cellResults by the last successful delivery, added back if that delivery
     * is cancelled.
     */
    private CabOpenCellResult.ListBean hasDeliveryCellInfo = null;
    /**
     * Code of the cell chosen in the prompt dialog for a cancel; 0 means none chosen, and while it
     * is non-zero poll results are ignored.
     */
    private int cancleSelectCellCode = 0;
    /**
     * Drawer currently in use, first taken from the first cell; it is replaced when the next idle
     * drawer is found and then passed to batchOpenBoxBySlave.
     */
    private String currentSlaveCode = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smart_cab_delivery_camera;
    }

    @Override
    protected void initUI() {
        super.initUI();
        commonTitle.setText(getTitle());
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));

        bt_define.setText("手动输入");
        // Keyboard show and hide callbacks only toggle iskeyBoardShow.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        et_code.requestFocus();
        et_code.setOnCleanClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is attached before any request because every result comes back through
        // onSuccess or onFailure of this view.
        mPresenter = new CabDeliveryPresenter(this, null);
        mPresenter.attachView(this);

        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        // Each early return leaves the page open with a toast; no requests are sent and the
        // 10-minute clock is not created.
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            return;
        }

        cellResults = getIntent().getParcelableExtra("cellResult");
        if (cellResults == null) {
            JlbApp.mApp.toast(getString(R.string.cell_info_error));
            return;
        }
        // Requires at least one cell in the passed result; the first cell's drawer becomes the
        // starting drawer.
        currentSlaveCode = cellResults.cellList.get(0).slaveCode;

        if (NetUtils.getInstatce().isConnected(this)) {
            // The first check runs with an empty code and no company, since nothing has been
            // scanned yet.
            checkDeveryInfo();
            mPresenter.deliveryCheck(true, checkMap);

            /*** 智能柜箱体恢复：1.抽屉合关 ***/
            mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }

        //10分钟倒计时
        time = new CountDownClock(this, 600000) {
            @Override
            protected void onProgress(long millisLeft, long interval) {

            }

            @Override
            protected void onComplete() {
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                finish();
            }
        };
    }

    @Override
    @OnClick({R.id.common_back, R.id.bt_define, R.id.tv_cancel_delivery, R.id.btn_py_return})
    public void onClick(View view) {
        // Taps that come too fast after the previous one are dropped.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_define: // 手动输入页面
                // The pending delivery is confirmed with flag 1 and forgotten before leaving, so
                // it can no longer be cancelled from this page.
                if (!TextUtils.isEmpty(lastDeliveryId)) {
                    mPresenter.overConfirm(lastDeliveryId, 1);
                    lastDeliveryId = "";
                }

                mBundle.putParcelable("cabinetBean", cabinetBean);
                mBundle.putParcelable("cellResult", cellResults);
                mBundle.putSerializable("accessType", AccessType.SMART_CAB_DELIVERY);
                // Request 102; the returned cells and delivery data are handled in
                // onActivityResult.
                IntentUtil.getInstance().startActivityResult(this, SmartManualInputScanActivity.class, mBundle, 102);
                break;
            case R.id.common_back:
                // Back asks for confirmation through dialog type 2 instead of closing, the same as
                // the system back key.
                mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
                break;
            case R.id.btn_py_return: // 退件
                mBundle.putParcelable("cabinetBean", cabinetBean);
                IntentUtil.getInstance().startActivity(this, MTReturnScanActivity.class, mBundle);
                break;
            case R.id.tv_cancel_delivery: // 取消投递
                // Sends the pending order id; the outcome arrives under CANCEL_DELIVERY.
                mPresenter.cancelDelivery(lastDeliveryId, CANCEL_DELIVERY);
                break;
        }
        // The base class still gets the click after the cases here run.
        super.onClick(view);
    }

    /**
     * 校验信息
     */
    private void checkDeveryInfo() {
        // Missing values are sent as empty strings rather than omitted keys, and consigneePhone is
        // always empty.
        checkMap = new HashMap<>();
        checkMap.put("cabinetCode", cabinetBean.code);
        checkMap.put("consigneePhone", "");
        checkMap.put("expCode", !TextUtils.isEmpty(et_code.getText().toString()) ? et_code.getText().toString() : "");
        checkMap.put("expressId", companyBean != null ? "" + companyBean.id : "");
        checkMap.put("expressName", companyBean != null ? "" + companyBean.name : "");
    }

    /**
     * 提交智能箱投递信息
     */
    private void submitDeliveryInfo() {
        // Cell fields come from mDeliveryInfoBean, which the poll result filled just before this
        // call; the result arrives as whichApi 4.
        deveryMap = new HashMap<>();
        deveryMap.put("expressName", companyBean != null ? "" + companyBean.name : "");

        deveryMap.put("cellDesc", mDeliveryInfoBean != null ? mDeliveryInfoBean.cellDesc : "");
        deveryMap.put("cabinetCode", cabinetBean.code);
        deveryMap.put("cellId", mDeliveryInfoBean != null ? "" + mDeliveryInfoBean.cellId : "");
        deveryMap.put("storageType", "3");
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressName", companyBean != null ? "" + companyBean.name : "");
        // Falls back to "0" when there is no company or its id is 0.
        deveryMap.put("expressId", companyBean != null && companyBean.id != 0 ? "" + companyBean.id : "0");
        deveryMap.put("deliveryWay", "8");
        deveryMap.put("deliveryTerminal", "2");
        deveryMap.put("isSelectExp", isSelectExp + "");
        // preOrderId is added only while an earlier delivery is still pending.
        if (!TextUtils.isEmpty(lastDeliveryId)) {
            deveryMap.put("preOrderId", lastDeliveryId);
        }
        mPresenter.submitIwristSmartDeliveryInfoByScan(deveryMap, 4);
    }

    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);
    }

    @Override
    protected String getEtBarCode() {
        // The base class reads the current code through getRealText of the input field.
        return et_code.getRealText();
    }

    @Override
    public void onReadBarcode(String barcode) {
        // A code is ignored if it is empty, equal to the one already entered, or rejected by
        // isExpCode.
        super.onReadBarcode(barcode);
        if (TextUtils.isEmpty(barcode)) return;
        if (TextUtils.equals(et_code.getRealText(), barcode)) return; // 重复扫描
        if (!StringUtils.getInstance().isExpCode(this, barcode)) return;
        if (isWindowFocus) { // 页面获取焦点后响应扫描/输入
            // A code containing the cabinet code is treated as a cabinet code rather than a
            // waybill and is refused with a sound.
            if (barcode.contains(cabinetBean.code)) {
                JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                AlarmSoundUtil.getInstance().play(104);
            } else if (!TextUtils.isEmpty(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
                if (mStreamID != -1) AlarmSoundUtil.getInstance().stopPlay(mStreamID);
                mStreamID = AlarmSoundUtil.getInstance().play(106);
            } else {
                // An accepted code is shown and looked up; the company arrives under whichApi 2,
                // or a failure opens company selection.
                et_code.setText("" + barcode);
                AlarmSoundUtil.getInstance().play(103);
                mPresenter.getCompayInfo(barcode);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 100 is SelectCompanyActivity, opened after a failed lookup; it continues
                // like a successful lookup but marks the company as chosen by hand.
                case 100:
                    isSelectExp = 1;
                    companyBean = data.getParcelableExtra("companyBean");
                    Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                    // Every occurrence of "快递" is removed from the shown name; a missing name
                    // shows the default company label.
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? "" + companyBean.name.replace("快递", "") : getString(R.string.define_company));

                    /*** 1.拍照图片+快递公司+快递单号上传 ***/
                    if (mSouceImgFile == null || !mSouceImgFile.exists()) {
                        mPresenter.hideLoading();
                        JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                        AlarmSoundUtil.getInstance().play(102);
                        return;
                    }
                    // The photo is uploaded and the code and company are then checked; the check
                    // result arrives under whichApi 0.
                    mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mSouceImgFile);

                    checkDeveryInfo();
                    mPresenter.deliveryCheck(false, checkMap);
                    break;
                case 102:
                    cellResults = data.getParcelableExtra("cellResult");
                    // An empty cell list means the drawer is full, so the next idle drawer is
                    // requested and the result arrives under CHECK_NEXT_SLAVE.
                    if (cellResults == null || cellResults.cellList.size() == 0) { /*** 请求下一下抽屉 跳过合并该箱子 ***/
                        mPresenter.nextIdleSlave(cabinetBean.code, "1", currentSlaveCode);
                        return;
                    }
                    mDeliveryInfoBean = data.getParcelableExtra("data");
                    // The order made on the manual page becomes the pending delivery, which can be
                    // cancelled during the 30-second window started next.
                    lastDeliveryId = mDeliveryInfoBean.orderId;

                    cancelDeliveryCountDownClock(mDeliveryInfoBean.expCode).startTime();

                    if (time != null) time.restartTimeCount();
                    break;
            }
        } else if (resultCode == 68) {
            finish();
        }
    }

    private void pollingFetchDeliveryCell() {
        try {
            // With no cells left, dialog type 3 is shown instead of polling.
            if (cellResults == null || cellResults.cellList.size() == 0) {
                mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);
                return;
            }
            // Polling asks which door of the first cell's drawer was opened.
            String slaveCode = cellResults.cellList.get(0).slaveCode;
            Map<String, String> map = new HashMap<>();
            map.put("cabinetId", "" + cabinetBean.id);
            map.put("slaveCode", "" + slaveCode);

            // Any exception in this method, including one from a missing company, ends with a
            // toast and closes the page.
            mPresenter.showDeliveryPromptDialog(slaveCode, et_code.getRealText(), companyBean.name);

            getPollBoxDoorCountDownClock(30 * 1000, map).startTime();
        } catch (Exception e) {
            e.printStackTrace();
            JlbApp.mApp.toast(getString(R.string.date_exception_please_quit_retry));
            finish();
        }
    }

    private CountDownClock getPollBoxDoorCountDownClock(long countDownMillis, Map<String, String> params) {
        // The previous poll clock is cancelled first, so only one poll runs at a time.
        releasePollBoxDoorTime();
        return pollBoxDoorTime = new CountDownClock(this, countDownMillis, 100) {

            @Override
            protected void onProgress(long millisLeft, long interval) {
                if (mPresenter != null && mPresenter.promptDialog != null) {
                    // The label shows whole seconds left; for example, 29999 ms shows 29.
                    mPresenter.promptDialog.setLeftText(String.format(getString(R.string.cancel_delivery) + "(%s)", millisLeft / 1000));

                    // millisLeft / 100 equals 200 while 20000 to 20099 ms remain, so cell
                    // selection appears in the dialog with about 20 seconds left.
                    if (millisLeft / 100 == 200) {
                        mPresenter.promptDialog.setCellData(cellResults);
                        mPresenter.promptDialog.setSelectBoxVisiable(true);
                    }
                }
                // A poll request goes out on every tick, even when the dialog is gone.
                mPresenter.getDeliveryCellInfo(params, 13);
            }

            @Override
            protected void onComplete() {
                // On timeout a full reset also drops any pending cancel window before the failure
                // toast and sound.
                reSetParam();
                JlbApp.mApp.toast(getString(R.string.delivery_fail_hint));
                AlarmSoundUtil.getInstance().play(102);
                mPresenter.hideDeliveryPromptDialog();
            }
        };
    }

    @Override
    public void onSuccess(int whichApi, String msg, Object data) {
        switch (whichApi) {
            case 0: //校验快递公司+单号是否可以投递
                // A true result only starts the 10-minute clock; false starts a new attempt on the
                // first cell's drawer and begins polling for the opened door.
                if ((Boolean) data) {
                    time.startTime();
                } else {
                    mDeliveryInfoBean = null;
                    mDeliveryInfoBean = new DeliveryInfoBean();
                    mDeliveryInfoBean.cabDeputyCode = cellResults.cellList.get(0).slaveCode;
                    mDeliveryInfoBean.expCode = et_code.getRealText();
                    mDeliveryInfoBean.expName = companyBean != null ? "" + companyBean.name : "";

                    pollingFetchDeliveryCell();
                }
                break;
            // Lookup success takes the same upload-then-check path as a company chosen by hand,
            // with isSelectExp set to 2.
            case 2: // 通过面单得到快递公司
                companyBean = (CourierCompanyBean) data;
                Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? "" + companyBean.name.replace("快递", "") : getString(R.string.define_company));
                isSelectExp = 2;

                /*** 1.拍照图片+快递公司+快递单号上传 ***/
                if (mSouceImgFile == null || !mSouceImgFile.exists()) {
                    mPresenter.hideLoading();
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mSouceImgFile);

                checkDeveryInfo();
                mPresenter.deliveryCheck(false, checkMap);
                break;
            case 4:
                mPresenter.hideLoading();

                OrderDetailBean bean = ((OrderDetailBean) data);
                if (bean != null) {
                    // The new order id becomes the pending delivery used for cancel and as
                    // preOrderId.
                    lastDeliveryId = bean.id;
                }

                // Passing false clears the input but keeps lastDeliveryId and the cancel window.
                reSetParam(false);

                // The used cell is taken out so it is not offered again and kept for undo; for
                // example, ids [11, 12, 13] with cellId 12 leave [11, 13].
                for (int i = 0; i < cellResults.cellList.size(); i++) {
                    if (cellResults.cellList.get(i).id == mDeliveryInfoBean.cellId) {
                        hasDeliveryCellInfo = cellResults.cellList.remove(i);
                        break;
                    }
                }

                if (time != null) time.restartTimeCount();
                // When the last cell was used, the next drawer is requested and no cancel window
                // is shown; otherwise the 30-second cancel window starts.
                if (cellResults == null || cellResults.cellList.size() == 0) {
                    // 请求下一下抽屉 跳过合并该箱子
                    mPresenter.nextIdleSlave(cabinetBean.code, "1", currentSlaveCode);
                } else {
                    cancelDeliveryCountDownClock(mDeliveryInfoBean.expCode).startTime();
                }

                break;
            case 5:
                reSetParam();
                break;
            case 13: // 轮询到投递格口
                // Results are dropped while a cancel cell is selected, or once polling has
                // stopped, for example after a timeout.
                if (cancleSelectCellCode != 0 || pollBoxDoorTime == null) return;
                cellInfo = (CabOpenCellResult.ListBean) data;
                // A cell counts as found only when its desc is non-empty and its id is non-zero;
                // polling and the dialog stop before submitting, so a later tick cannot submit
                // twice.
                if (cellInfo != null && !TextUtils.isEmpty(cellInfo.desc) && cellInfo.id != 0) {
                    mDeliveryInfoBean.cellId = cellInfo.id;
                    mDeliveryInfoBean.cellType = cellInfo.type;
                    mDeliveryInfoBean.cellCode = "" + cellInfo.code;
                    mDeliveryInfoBean.cellDesc = cellInfo.desc;
                    mPresenter.hideDeliveryPromptDialog();
                    releasePollBoxDoorTime();
                    mPresenter.showLoading();
                    submitDeliveryInfo();
                }
                break;
            case CabDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE: // 柜子恢复成功
                // The reopened drawer's cells replace the list and are reset.
                cellResults = (CabOpenCellResult) data;
                mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
                break;
            case CANCEL_DELIVERY: // 取消投递
                lastDeliveryId = "";
                JlbApp.mApp.toast("取消投递成功");
                releaseCancelDeliveryTime();
                cancelDeliveryViewVisible(View.GONE);
                // The cell removed by the cancelled delivery is added back at the end of the list.
                if (hasDeliveryCellInfo != null)
                    cellResults.cellList.add(hasDeliveryCellInfo);
                break;
            case CabDeliveryPresenter.CANCLE_DELIVERY_SELECT_BOX:
                try {
                    // The data is an index into cellList chosen in the dialog; an index out of
                    // range ends with a toast and closes the page.
                    int resultCode = (int) data;
                    mPresenter.promptDialog.setSelectBoxDesc(cellResults.cellList.get(resultCode).desc);
                    cancleSelectCellCode = cellResults.cellList.get(resultCode).code;
                    mPresenter.promptDialog.setLeftVisiable(false);
                    mPresenter.promptDialog.setRightVisiable(true);
                    // Polling stops so that the chosen cell can be reopened through the right-hand
                    // button.
                    releasePollBoxDoorTime();
                } catch (Exception e) {
                    e.printStackTrace();
                    JlbApp.getApp().toast(getString(R.string.date_erro));
                    finish();
                }
                break;
            case CabDeliveryPresenter.RELEASE_CELL_CODE: // 投件完成
                if (!TextUtils.isEmpty(lastDeliveryId)) { // 判空
                    mPresenter.overConfirm(lastDeliveryId, 3); // 投递单上一单
                    lastDeliveryId = "";
                }
                // The data says whether to close the page after every cell in cellResults is
                // released.
                boolean finish = (boolean) data;
                // 智能箱投递箱子箱子恢复
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                if (finish) finish();
                break;
            case CabDeliveryPresenter.OPEN_NEXT_SLAVE:
                cancelDeliveryViewVisible(View.GONE);
                // The pending delivery is confirmed with flag 2 before the drawer recorded by
                // CHECK_NEXT_SLAVE is opened.
                mPresenter.overConfirm(lastDeliveryId, 2);
                mPresenter.batchOpenBoxBySlave(cabinetBean.code, currentSlaveCode);
                lastDeliveryId = "";
                break;
            case CabDeliveryPresenter.CHECK_NEXT_SLAVE: // 请求下一下抽屉 跳过合并该箱子
                // Only the code is stored; the drawer is opened after the user agrees through
                // showOpenNextSlave.
                currentSlaveCode = ((NextIdSlaveBean) data).code;
                mPresenter.showOpenNextSlave();
                break;
        }
    }

    @Override
    public void onFailure(int whichApi, String msg) {
        // Loading is hidden for every failure before the case is chosen.
        mPresenter.hideLoading();
        switch (whichApi) {
            case 2: // 通过面单得到快递公司失败
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);

                // The message carries the code read from the waybill; only a code in a valid
                // format opens company selection as request 100.
                if (StringUtils.getInstance().isExpCode(this, msg)) { // 从面单获取到的快递单号格式是否正确
                    mBundle.putString("expCode", msg);
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
            case CabDeliveryPresenter.CANCLE_DELIVERY_OPEN_BOX:
                // Reopening needs a cell chosen in the dialog; after the reopen request the choice
                // is cleared so polling results are accepted again.
                if (cancleSelectCellCode == 0) {
                    JlbApp.getApp().toast(getString(R.string.please_select_close_cell_code));
                    return;
                }

                mPresenter.hideDeliveryPromptDialog();
                mPresenter.cabReopen(cabinetBean.code, cancleSelectCellCode + "");
                cancleSelectCellCode = 0;
                break;
            case 4: // 投递失败
            // These failures, including the codes 11000 and 15136, clear the input and any pending
            // cancel.
            case 11000:
            case 15136:
                reSetParam();
                break;
            case CANCEL_DELIVERY: // 取消投递
                reSetParam();
                releaseCancelDeliveryTime();
                cancelDeliveryViewVisible(View.GONE);
                break;
            case CabDeliveryPresenter.CAB_CLOSE_BOX_RESULT:
                // Polling stops and all input is cleared.
                releasePollBoxDoorTime();
                reSetParam();
                break;
            case CabDeliveryPresenter.CHECK_NEXT_SLAVE: // 请求下一下抽屉 跳过合并该箱子
                // No idle drawer was found, so dialog type 3 is shown, as when the cells run out.
                mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);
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

    /**
     * 取消投件倒计时
     *
     * @param expCode 快递单号
     */
    private CountDownClock cancelDeliveryCountDownClock(String expCode) {
        // Reads mDeliveryInfoBean, so that field must be set before this call; the caller must
        // start the returned clock.
        tv_delivery_exp_name.setText(mDeliveryInfoBean.expName + ": ");
        tv_delivery_exp_number.setText(expCode);
        tv_cell_name.setText(mDeliveryInfoBean.cellDesc);
        cancelDeliveryViewVisible(View.VISIBLE);
        releaseCancelDeliveryTime();
        //30秒倒计时
        return cancelDeliveryTime = new CountDownClock(this, 30 * 1000) {
            @Override
            protected void onProgress(long millisLeft, long interval) {
                tv_cancel_delivery.setText(String.format("取消投递（%s）", millisLeft / 1000));
            }

            @Override
            protected void onComplete() {
                lastDeliveryId = "";
                cancelDeliveryViewVisible(View.GONE);
            }
        };
    }

    private void releaseCancelDeliveryTime() {
        if (cancelDeliveryTime != null) {
            // Setting the field to null after cancelling lets later calls see that no window is
            // running.
            cancelDeliveryTime.cancel();
            cancelDeliveryTime = null;
        }
    }

    private void cancelDeliveryViewVisible(int visiable) {
        // The waybill panel and the cancel button are always shown or hidden together.
        ll_waybill_info.setVisibility(visiable);
        tv_cancel_delivery.setVisibility(visiable);
    }

    @Override
    public void continueDelivery(int code) {
        // A fresh bean keeps cell fields from an earlier attempt out of the new one.
        mDeliveryInfoBean = null;
        mDeliveryInfoBean = new DeliveryInfoBean();
        // Same setup as the false branch of case 0. code is not used.
        mDeliveryInfoBean.cabDeputyCode = cellResults.cellList.get(0).slaveCode;
        mDeliveryInfoBean.expCode = et_code.getRealText();
        mDeliveryInfoBean.expName = companyBean != null ? "" + companyBean.name : "";

        pollingFetchDeliveryCell();
    }

    @Override
    public void cleanData() {
        reSetParam();
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
    }

    /**
     * 重置参数
     */
    private void reSetParam() {
        // The full reset also drops any pending cancel window.
        reSetParam(true);
    }

    /**
     * 重置参数
     *
     * @param isCancelDelivery 是否取消投递
     */
    private void reSetParam(boolean isCancelDelivery) {
        // With false, lastDeliveryId and the cancel window survive, as needed right after a
        // successful submission.
        cancleSelectCellCode = 0;
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        et_code.setText("");
        isSelectExp = 2;
        if (isCancelDelivery) {
            lastDeliveryId = "";
            releaseCancelDeliveryTime();
            cancelDeliveryViewVisible(View.GONE);
        }
        // The photo is deleted, so the next delivery must take a new one to pass the photo check.
        if (mSouceImgFile != null && mSouceImgFile.exists()) mSouceImgFile.delete();
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    @Override
    public void onCleanClick(View view) {
        // Clearing the code also drops the company and the photo, but leaves any pending delivery
        // and its cancel window.
        if (view.getId() == R.id.et_code) {
            companyBean = null;
            if (mSouceImgFile != null && mSouceImgFile.exists()) mSouceImgFile.delete();

            Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
            tv_exp_name.setText(getString(R.string.define_company));
        }
    }

    private void releasePollBoxDoorTime() {
        // The null value marks polling as stopped; poll results check it.
        if (pollBoxDoorTime != null) {
            pollBoxDoorTime.cancel();
            pollBoxDoorTime = null;
        }
    }

    @Override
    public void onBackPressed() {
        mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are hidden and the view is detached, and then all three clocks are cancelled, so
        // no callback reaches a destroyed page.
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideDeliveryPromptDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        if (time != null) time.cancel();
        releasePollBoxDoorTime();
        releaseCancelDeliveryTime();
        super.onDestroy();
    }
}
