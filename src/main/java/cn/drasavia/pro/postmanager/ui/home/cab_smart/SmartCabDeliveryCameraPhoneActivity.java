/*
 * Runs a phone-camera delivery into a smart cabinet whose cells were opened before this screen
 * started. The cabinet and opened cells arrive in the intent; the screen runs a delivery check,
 * locks those cells, and on the first check starts a five-minute timer that releases them. Each
 * photo is uploaded for OCR. The result, or a company picked in SelectCompanyActivity, is checked
 * again, and then a 30-second clock polls the server until a cell reports the parcel. After that
 * the delivery is submitted, the used cell is dropped from cellResults, and a cancel window is
 * shown. When no cells remain, the next slave cabinet is requested. Every presenter result comes
 * back through onSuccess and onFailure, keyed by type code.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseCameraActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.DeliveryInfoBean;
import cn.drasavia.pro.postmanager.entity.NextIdSlaveBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.RxTimerUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SmartCabDeliveryCameraPhoneActivity extends BaseCameraActivity implements CabDeliveryContract.View {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.bt_right)
    CommonButton bt_right;//提交
    @BindView(R.id.common_right)
    TextView common_right;   //切换扫码
    @BindView(R.id.bt_cancel_delivery)
    CommonButton bt_cancel_delivery;//取消投递
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;  //快递公司
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;//订单号
    @BindView(R.id.tv_grid)
    TextView tv_grid; //投递柜子
    @BindView(R.id.ll_deliver_info)
    LinearLayout ll_deliver_info; //投递信息
    /**
     * Rebuilt on every accepted click, and in the no-company branch of case 1, before extras are
     * put into it.
     */
    private Bundle mBundle = null;
    /**
     * 快递柜信息
     */
    private CabinetInfoBean cabinetBean;
    /**
     * OCR upload result from case 1. submitDeliveryInfo needs its exp_page_ocr_id, and reSetParam
     * clears it.
     */
    private UploadResult uploadResult = null;
    /**
     * 投递拍照图片
     */
    private File mImgFile = null;//拍照成功的图片
    private String mQrCode;//识别成功二维码
    /**
     * 选中的公司
     */
    private CourierCompanyBean companyBean;
    /**
     * 取消投递倒计时
     */
    private CountDownClock timeDelivery;
    /**
     * 锁住仓格
     */
    private CountDownClock timeSlaveCell;
    /**
     * 投递结果提示框
     */
    private CountDownClock timeDeliveryDialog;
    /**
     * Id of the last submitted order that is still open. An empty string means none. It is set in
     * case 4, sent as preOrderId on the next submit, and cleared once overConfirm or a cancel has
     * handled it.
     */
    private String mDeliveryOrderId = "";
    private CabDeliveryPresenter mPresenter;
    /**
     * Cells opened for this session. Each successful delivery removes one, a cancel adds it back,
     * and BATCH_OPEN_BOX_BY_SLAVE replaces the whole object.
     */
    private CabOpenCellResult cellResults;
    private DeliveryInfoBean mDeliveryInfoBean;
    /**
     * Multipart body for the last OCR upload, built in onTakePhotoEvent.
     */
    List<MultipartBody.Part> parts = null;
    /**
     * Parameters for deliveryCheck, rebuilt by checkDeliveryInfo before each check.
     */
    private Map<String, String> checkMap;
    /**
     * Sent as isSelectExp on submit. onActivityResult sets it to 1, the recognised-company path
     * sets it to 2, and reSetParam restores 2.
     */
    private int isSelectExp = 2;//1 手动选择 2 AI识别
    private Map<String, String> deveryMap;
    /**
     * Cell removed from cellList by the last successful delivery. Case 6 puts it back into the
     * list when that delivery is cancelled.
     */
    private CabOpenCellResult.ListBean hasDeliveryCellInfo = null;//正在投递的箱子信息
    /**
     * Code of the cell chosen to reopen from the prompt dialog, where 0 means none. While it is
     * non-zero, case 13 poll results are ignored.
     */
    private int cancleSelectCellCode = 0;
    /**
     * Slave cabinet currently being filled. It starts from the first opened cell and is replaced
     * by CHECK_NEXT_SLAVE.
     */
    private String currentSlaveCode="";//格口柜编号

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smart_cab_delivery_camera_phone;
    }

    @Override
    protected void initUI() {
        super.initUI();
        commonTitle.setText(getTitle());
        common_right.setText("切换扫码");
        common_right.setVisibility(View.VISIBLE);
        ll_set_pickup_code.setVisibility(View.GONE);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
    }

    /**
     * Reads the intent extras and stops early with a toast when the cabinet code or the cell
     * result is missing. In that case no check, lock or release timer is set up.
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CabDeliveryPresenter(this, bt_right);
        mPresenter.attachView(this);
        //获取快递柜信息
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        //判断快递柜信息
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            return;
        }
        //获取仓格
        cellResults = getIntent().getParcelableExtra("cellResult");
        //判断仓格信息
        if (cellResults == null) {
            JlbApp.mApp.toast(getString(R.string.cell_info_error));
            return;
        }
        // cellList needs at least one entry here, because the first cell's slaveCode seeds
        // currentSlaveCode.
        currentSlaveCode= cellResults.cellList.get(0).slaveCode;
        if (NetUtils.getInstatce().isConnected(this)) {
            checkDeliveryInfo();//检测投递
            // Passing true marks this as the first check. Its success in case 0 is what starts
            // timeSlaveCell.
            mPresenter.deliveryCheck(true, checkMap);
            //锁住当前开启渠道
            mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
        // 150 * 2000 = 300000 ms, which is five minutes. When it runs out, every remaining cell
        // code is released and the screen closes. Case 4 restarts it after each delivery, so the
        // five minutes count from the last success.
        timeSlaveCell = new CountDownClock(this, 150 * 2000) {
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
    @OnClick({R.id.common_back, R.id.common_right, R.id.bt_cancel_delivery})
    public void onClick(View view) {
        // Drops clicks that come too quickly after the previous one, so a double tap cannot issue
        // two cancels or two navigations.
        if (!SystemUtils.getInstance().isNotFastClick())
            return;
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_cancel_delivery:
                // The 6 is the type code that comes back as case 6 in onSuccess or onFailure.
                mPresenter.cancelDelivery(mDeliveryOrderId, 6);
                break;
            case R.id.common_back:
                mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
                break;
            case R.id.common_right://扫码投递
                if (cellResults == null) {
                    JlbApp.mApp.toast(getString(R.string.cell_info_error));
                    return;
                }
                // Any pending order is confirmed with mode 1 before switching to the scan screen,
                // so it is not left open when this activity finishes.
                if (!TextUtils.isEmpty(mDeliveryOrderId)) {
                    mPresenter.overConfirm(mDeliveryOrderId, 1);//扫码执行
                    mDeliveryOrderId = "";
                }
                // The scan screen gets the same cabinet and the current, possibly shrunken, cell
                // list.
                mBundle.putParcelable("cabinetBean", cabinetBean);
                mBundle.putParcelable("cellResult", cellResults);
                IntentUtil.getInstance().startActivity(this, SmartCabDeliveryScanPhoneActivity.class, mBundle);
                finish();
                break;
            case R.id.ll_take_phone:
                //拍照投递
                if (!NetUtils.getInstatce().isConnected(SmartCabDeliveryCameraPhoneActivity.this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }
                // A new photo ends the cancel window of the previous delivery and hides its
                // summary.
                timeDeliveryCancel();
                ll_deliver_info.setVisibility(View.GONE);
                break;
        }
        // The base camera activity also handles every click after the branches above.
        super.onClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityResult calls that open SelectCompanyActivity.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //展示快递公司
            mPresenter.showLoading();
            isSelectExp = 1;//手动选择
            companyBean = data.getParcelableExtra("companyBean"); //选中的快递
            // Rebuilds checkMap with the chosen company and the stored mQrCode. The check's
            // success then reaches case 0 with false.
            checkDeliveryInfo();
            //判断投递信息
            mPresenter.deliveryCheck(false, checkMap);
        }
    }

    @Override
    public void onTakePhotoEvent(File imgFile, String outputStr, Bitmap bitmap) {
        super.onTakePhotoEvent(imgFile, outputStr, bitmap);
        // Clears the previous parcel's code, company and upload before the new image is sent, so
        // stale values cannot leak into this submit.
        reSetParam();
        //拿到图片，上传服务器
        mImgFile = imgFile;
        mPresenter.showLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), mImgFile);
        //快递公司id传0，notSendOcrResult传1
        parts = RetrofitUtils.setCommonParams()
                .setType(MultipartBody.FORM)
                .addFormDataPart("expressId", "0")
                .addFormDataPart("notSendOcrResult", "1")
                .addFormDataPart("image", mImgFile.getName(), requestFile)
                .build()
                .parts();
        // The upload result comes back as case 1 in onSuccess.
        mPresenter.ocrSubmit(parts);
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            case 4://投递提交成功
                mPresenter.hideLoading();
                OrderDetailBean mOrderBean = (OrderDetailBean) data;
                if (mOrderBean != null) {
                    mDeliveryOrderId = mOrderBean.id;
                }
                reSetParam();
                //删除已经投递过的
                for (int i = 0; i < cellResults.cellList.size(); i++) {
                    if (cellResults.cellList.get(i).id == mDeliveryInfoBean.cellId) {
                        hasDeliveryCellInfo = cellResults.cellList.remove(i);
                        break;
                    }
                }
                if (timeSlaveCell != null) {
                    timeSlaveCell.restartTimeCount();//继续计时五分钟，防止释放仓格
                }
                //判断下一个投递柜格口是否全部投递完成
                if (cellResults == null || cellResults.cellList.size() == 0) {
                    //箱子格口投递完成，切换通道
                    mPresenter.nextIdleSlave(cabinetBean.code, "1",currentSlaveCode);
                    return;
                }
                //展示本次投递信息
                tv_exp_name.setText("" + mDeliveryInfoBean.expName);//快递
                tv_order_num.setText("" + mDeliveryInfoBean.expCode);//码
                tv_grid.setText(String.format(getString(R.string.cell_code), mDeliveryInfoBean.cellDesc));//格口柜
                cancelDelivery();
                break;
            case 0://投递检测
                // True only for the check started in initData. Later checks take the else branch
                // and start a delivery.
                boolean isFirstCheck = (Boolean) data;
                if (isFirstCheck) {
                    timeSlaveCell.startTime();//开启后台定时释放仓格
                } else {
                    try {
                        mPresenter.hideLoading();
                        //展示选择仓格的弹窗
                        if (cellResults == null || cellResults.cellList.size() == 0) {
                            mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);
                            return;
                        }
                        mDeliveryInfoBean = null;
                        mDeliveryInfoBean = new DeliveryInfoBean();
                        mDeliveryInfoBean.cabDeputyCode = cellResults.cellList.get(0).slaveCode;
                        mDeliveryInfoBean.expCode = mQrCode + "";
                        mDeliveryInfoBean.expName = companyBean.name + "";
                        mPresenter.showDeliveryPromptDialog(mDeliveryInfoBean.cabDeputyCode, mQrCode, companyBean.name);
                        Map<String, String> params = new HashMap<>();
                        params.put("cabinetId", "" + cabinetBean.id);
                        params.put("slaveCode", "" + cellResults.cellList.get(0).slaveCode);
                        // 30 * 1000 ms. The clock polls the server on each tick until case 13
                        // reports the cell the parcel went into, or the time runs out.
                        getCountDownClock(30 * 1000, params).startTime();//开始定时器
                    } catch (Exception e) {
                        e.printStackTrace();
                        JlbApp.getApp().toast(getString(R.string.date_error));
                        finish();
                    }
                }
                break;
            case 1:
                //拍照成功
                /**上传成功后返回
                 * ①快递公司ID>0 校验条码
                 * ②快递公司ID=0 提示选择快递公司*/
                uploadResult = (UploadResult) data;
                // A missing upload or an empty exp_code means no code was read from the photo, so
                // the user is asked to shoot again.
                if (uploadResult == null || TextUtils.isEmpty(uploadResult.exp_code)) {
                    mPresenter.hideLoading();
                    JlbApp.mApp.toast(getString(R.string.take_photo_qrcode_fail));
                    return;
                }
                // An express_id of 0 means OCR found no company. The code is kept, and the company
                // picker opens only if isExpCode accepts the code.
                if (uploadResult.express_id == 0) {
                    /**
                     * 未识别出快递公司，用户选择弹窗
                     * */
                    mPresenter.hideLoading();
                    mQrCode = uploadResult.exp_code;
                    AlarmSoundUtil.getInstance().play(104);
                    if (StringUtils.getInstance().isExpCode(this, uploadResult.exp_code)) {
                        mBundle = new Bundle();
                        // The picker receives msg from the callback, not uploadResult.exp_code.
                        mBundle.putString("expCode", msg);
                        IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                    }
                } else {
                    //校验快递单号
                    if (StringUtils.getInstance().isExpCode(SmartCabDeliveryCameraPhoneActivity.this, uploadResult.exp_code)) {
                        isSelectExp = 2;//AI识别
                        companyBean = new CourierCompanyBean();
                        companyBean.id = uploadResult.express_id;
                        companyBean.name = uploadResult.express_name;
                        mQrCode = uploadResult.exp_code;
                        checkDeliveryInfo();
                        mPresenter.deliveryCheck(false, checkMap);
                        return;
                    }
                    mPresenter.hideLoading();
                }
                break;
            case 6:
                //订单取消
                mDeliveryOrderId = "";
                JlbApp.mApp.toast("取消投递成功");
                ll_deliver_info.setVisibility(View.GONE);
                timeDeliveryCancel();
                // The cell taken out in case 4 is appended to the end of cellList, so it is used
                // after the cells still left.
                if (hasDeliveryCellInfo != null) {
                    cellResults.cellList.add(hasDeliveryCellInfo);
                }
                break;
            case 13:
                //当前投递的仓格信息，已选择重开仓格时不处理
                if (cancleSelectCellCode != 0 || timeDeliveryDialog == null) {
                    return;
                }
                cellInfoBean = (CabOpenCellResult.ListBean) data;
                // A result with no id or no description means the parcel has not been detected
                // yet, so polling goes on.
                if (cellInfoBean == null || cellInfoBean.id == 0 || TextUtils.isEmpty(cellInfoBean.desc)) {
                    return;
                }
                // Stores the detected cell, closes the prompt, stops polling, and submits the
                // delivery. Success comes back as case 4.
                mDeliveryInfoBean.cellId = cellInfoBean.id;
                mDeliveryInfoBean.cellType = cellInfoBean.type;
                mDeliveryInfoBean.cellCode = cellInfoBean.code + "";
                mDeliveryInfoBean.cellDesc = cellInfoBean.desc;
                mPresenter.hideDeliveryPromptDialog();
                timeDeliveryInfoCancel();
                mPresenter.showLoading();
                submitDeliveryInfo();
                break;
            case CabDeliveryPresenter.CANCLE_DELIVERY_SELECT_BOX://重新开启仓格信息
                try {
                    // data is the index the user picked in the prompt dialog's cell list. Its code
                    // is kept for CANCLE_DELIVERY_OPEN_BOX, and polling stops.
                    int index = (int) data;
                    mPresenter.promptDialog.setSelectBoxDesc(cellResults.cellList.get(index).desc);
                    cancleSelectCellCode = cellResults.cellList.get(index).code;
                    mPresenter.promptDialog.setLeftVisiable(false);
                    mPresenter.promptDialog.setRightVisiable(true);
                    timeDeliveryInfoCancel();
                } catch (Exception e) {
                    e.printStackTrace();
                    JlbApp.getApp().toast(getString(R.string.date_erro));
                    finish();
                }
                break;
            case CabDeliveryPresenter.RELEASE_CELL_CODE:
                // Closes any pending order with mode 3, then releases every cell code still
                // listed.
                if (!TextUtils.isEmpty(mDeliveryOrderId)) {
                    mPresenter.overConfirm(mDeliveryOrderId, 3);
                    mDeliveryOrderId = "";
                }
                // When the presenter says this was the last slave, the activity closes after the
                // release.
                boolean isLastInnerSlave = (boolean) data;
                //释放仓格
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                if (isLastInnerSlave) {
                    finish();
                }
                break;
            case CabDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE://重新开锁后，重新锁住仓格
                // A reopen returns a fresh set of opened cells. It replaces the old one and must
                // be locked again, as in initData.
                cellResults = (CabOpenCellResult) data;
                //重新锁定仓格
                mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
                break;
            case CabDeliveryPresenter.CHECK_NEXT_SLAVE://切换智能柜格口提示
                // Stores the next slave's code before prompting, so OPEN_NEXT_SLAVE opens that
                // slave.
                NextIdSlaveBean nextIdSlaveBean=(NextIdSlaveBean)data;
                currentSlaveCode=nextIdSlaveBean.code;
                mPresenter.showOpenNextSlave();//弹窗提示
                break;
            case CabDeliveryPresenter.OPEN_NEXT_SLAVE://切换智能柜格口，开启下个格口锁
                // The pending order is confirmed with mode 2 before the next slave is opened. Then
                // the order id is cleared.
                mPresenter.overConfirm(mDeliveryOrderId, 2);
                mPresenter.batchOpenBoxBySlave(cabinetBean.code,  currentSlaveCode);
                mDeliveryOrderId = "";
                break;
        }

    }


    /**
     * Hides loading for every failure type before the type-specific handling runs.
     */
    @Override
    public void onFailure(int type, String msg) {
        mPresenter.hideLoading();
        switch (type) {
            case 0:
                reSetParam();
                break;
            case 4:
                reSetParam();
                break;
            case 11000:
                reSetParam();
                break;
            // A failed cancel also drops the order id and the cancel window, so no further action
            // targets that order.
            case 6://置空订单号
                reSetParam();
                mDeliveryOrderId = "";
                timeDeliveryCancel();
                ll_deliver_info.setVisibility(View.GONE);
                break;
            case CabDeliveryPresenter.CAB_CLOSE_BOX_RESULT:
                timeDeliveryInfoCancel();
                reSetParam();
                break;
            case CabDeliveryPresenter.CANCLE_DELIVERY_OPEN_BOX://重开
                // The reopen path needs a cell chosen through CANCLE_DELIVERY_SELECT_BOX. Without
                // one, only a toast is shown.
                if (cancleSelectCellCode == 0) {
                    JlbApp.getApp().toast(getString(R.string.please_select_close_cell_code));
                    return;
                }
                mPresenter.hideDeliveryPromptDialog();
                mPresenter.cabReopen(cabinetBean.code, cancleSelectCellCode + "");
                //重新开锁
                cancleSelectCellCode = 0;
                break;
            case CabDeliveryPresenter.CHECK_NEXT_SLAVE:
                mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);
                break;
            case CabDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE:
                JlbApp.mApp.toast(getString(R.string.open_cell_fail));
                // The next slave's cells could not be opened, so the screen closes.
                finish();
                break;
            case CabDeliveryPresenter.OPEN_NEXT_SLAVE://切换智能柜失败
                finish();
                break;
        }
    }

    /**
     * Last cell reported by the poll in case 13.
     */
    private CabOpenCellResult.ListBean cellInfoBean;

    /**
     * Builds the polling clock for one delivery, ticking every 100 ms, after cancelling any
     * earlier one so only one poll runs. The dialog label shows millisLeft / 100, so 30000 ms
     * displays 300 and counts down in tenths of a second. When that value equals 200, which is
     * 20000 ms left, the cell list and the reopen selector are shown. Each tick sends a cell-info
     * request with type 13.
     */
    private CountDownClock getCountDownClock(long millisInFuture, final Map<String, String> params) {
        timeDeliveryInfoCancel();
        timeDeliveryDialog = new CountDownClock(SmartCabDeliveryCameraPhoneActivity.this, millisInFuture, 100) {
            @Override
            protected void onProgress(long millisLeft, long interval) {
                if (mPresenter != null) {
                    if (mPresenter.promptDialog != null) {
                        mPresenter.promptDialog.setLeftText(String.format(getString(R.string.cancel_delivery) + "(%s)", millisLeft / 100));
                        if (millisLeft / 100 == 200) {
                            mPresenter.promptDialog.setCellData(cellResults);//加载格口数据
                            mPresenter.promptDialog.setSelectBoxVisiable(true);
                        }
                    }
                }
                //请求服务器，是否已经投递
                mPresenter.getDeliveryCellInfo(params, 13);
            }

            @Override
            protected void onComplete() {
                //投递超时
                JlbApp.mApp.toast(getString(R.string.delivery_fail_hint));
                AlarmSoundUtil.getInstance().play(102);
                mPresenter.hideDeliveryPromptDialog();
            }
        };
        return timeDeliveryDialog;
    }

    /**
     * 展示投递信息及取消投递倒计时
     */
    private void cancelDelivery() {
        timeDeliveryCancel();
        ll_deliver_info.setVisibility(View.VISIBLE);
        // 30 * 1000 ms, and the button shows whole seconds as millisLeft / 1000.
        timeDelivery = new CountDownClock(this, 30 * 1000) {
            @Override
            protected void onProgress(long millisLeft, long interval) {
                bt_cancel_delivery.setText(String.format(getString(R.string.cancel_delivery) + "(%s)", millisLeft / 1000));
            }

            @Override
            protected void onComplete() {
                mDeliveryOrderId = "";
                ll_deliver_info.setVisibility(View.GONE);
            }
        };
        timeDelivery.startTime();
    }

    /**
     * 继续投递
     */
    @Override
    public void continueDelivery(int type) {
        try {
            mPresenter.hideLoading();
            mDeliveryInfoBean = null;
            mDeliveryInfoBean = new DeliveryInfoBean();
            mDeliveryInfoBean.cabDeputyCode = cellResults.cellList.get(0).slaveCode;
            mDeliveryInfoBean.expCode = mQrCode + "";
            mDeliveryInfoBean.expName = companyBean.name + "";
            mPresenter.showDeliveryPromptDialog(cabinetBean.name, mQrCode, companyBean.name);
            //开始投递倒计时
            //请求服务器，是否已经投递
            Map<String, String> params = new HashMap<>();
            params.put("cabinetId", "" + cabinetBean.id);
            params.put("slaveCode", "" + cellResults.cellList.get(0).slaveCode);
            getCountDownClock(30 * 1000, params).startTime();
        } catch (Exception e) {
            e.printStackTrace();
            JlbApp.getApp().toast(getString(R.string.date_error));
            finish();
        }
    }

    /**
     * 重置参数
     */
    @Override
    public void cleanData() {
        reSetParam();
    }


    /**
     * 组装投递检测参数
     */
    private void checkDeliveryInfo() {
        checkMap = new HashMap<>();
        checkMap.put("cabinetCode", cabinetBean.code);
        checkMap.put("consigneePhone", "");//手机号码为空
        checkMap.put("expCode", TextUtils.isEmpty(mQrCode) ? "" : mQrCode);
        checkMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        checkMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
    }

    /**
     * 提交条码信息
     */
    private void submitDeliveryInfo() {
        if (uploadResult == null || uploadResult.exp_page_ocr_id == null) {
            mPresenter.hideLoading();
            JlbApp.getApp().toast("上传失败");//图片上传失败
            AlarmSoundUtil.getInstance().play(102);
            return;
        }
        if (StringUtils.getInstance().isCheckCompanyData(companyBean)) {
            deveryMap = new HashMap<>();
            deveryMap.put("cabinetCode", cabinetBean.code);//柜子编号
            deveryMap.put("cellId", mDeliveryInfoBean != null ? mDeliveryInfoBean.cellId + "" : "");//格口id
            deveryMap.put("cellDesc", mDeliveryInfoBean != null ? mDeliveryInfoBean.cellDesc : "");//格口描述
            deveryMap.put("storageType", "3");//存储类型
            deveryMap.put("expCode", mQrCode);//快递单号
            deveryMap.put("expressId", companyBean.id + "");//快递公司id
            deveryMap.put("consigneePhone", "");//收件人手机号
            deveryMap.put("deliveryWay", "8");//投递类型 固定为8
            deveryMap.put("deliveryTerminal", "1");//投递终端
            deveryMap.put("phoneSource", "10");//手机号来源
            // Sends the previous still-open order as preOrderId, so the server can tie the new
            // delivery to it.
            if (!TextUtils.isEmpty(mDeliveryOrderId)) {
                deveryMap.put("preOrderId", mDeliveryOrderId);
            }
            deveryMap.put("expPageOcrId", uploadResult.exp_page_ocr_id);//OCR识别id
            deveryMap.put("isSelectExp", isSelectExp+"");//是否用户选择，还是ai识别
            mPresenter.submitSmartCabDeliveryCameraPhone(deveryMap);
        } else {
            mPresenter.hideLoading();
            JlbApp.getApp().toast("快递公司数据丢失");
            mBundle.putString("expCode", mQrCode);
            IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
        }
    }

    /**
     * 重置参数
     */
    private void reSetParam() {
        cancleSelectCellCode = 0;
        mImgFile = null;
        mQrCode = "";
        companyBean = null;
        uploadResult = null;
        checkMap = null;
        deveryMap = null;
        isSelectExp = 2;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            RxTimerUtil.cancel();
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.hideDeliveryPromptDialog();
            mPresenter.detachView();
        }
        timeSlaveCellCancel();
        timeDeliveryInfoCancel();
        timeDeliveryCancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
    }

    /**
     * Each cancel helper sets its clock to null afterwards, so calling it again, or in onDestroy,
     * does nothing.
     */
    private void timeDeliveryInfoCancel() {
        if (timeDeliveryDialog != null) {
            timeDeliveryDialog.cancel();
            timeDeliveryDialog = null;
        }
    }

    private void timeDeliveryCancel() {
        if (timeDelivery != null) {
            timeDelivery.cancel();
            timeDelivery = null;
        }
    }

    /**
     * 取消仓格锁定计时
     */
    private void timeSlaveCellCancel() {
        if (timeSlaveCell != null) {
            timeSlaveCell.cancel();
            timeSlaveCell = null;
        }
    }
}
