/*
 * Drives cabinet delivery in photo mode: the courier photographs a parcel, the photo is uploaded
 * for recognition, the result is checked, and the parcel is submitted into the cell shown in
 * et_pick_up_code. Control runs from onTakePhotoEvent to ocrSubmit, then onSuccess(1),
 * deliveryCheck, onSuccess(0), submitDeveryInfo and onSuccess(4). SelectCompanyActivity and
 * onActivityResult are added to that path when no courier company is recognised. Per-parcel state
 * (uploadResult, mQrCode, companyBean, isSelectExp) is shared between these steps and wiped by
 * reSetParam. cellResults holds the cells still open, with the current one kept at index 0, and a
 * ten-minute CountDownClock releases all remaining cells and closes the screen when nothing
 * happens.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.TransInformation;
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

/**
 * 柜子中的格口投递 --拍照模式
 *
 */
public class CabDeliveryCameraActivity extends BaseCameraActivity implements CabDeliveryContract.View, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView common_right;
    @BindView(R.id.et_pick_up_code)
    EditText et_pick_up_code;
    @BindView(R.id.btn_next)
    CommonButton btn_next;
    @BindView(R.id.bt_right)
    CommonButton bt_right;//扫描模式
    /**
     * Recreated on each click and again for the company-selection request; it carries the cabinet
     * and cell data to the scan-mode screen.
     */
    private Bundle mBundle = null;
    private CabDeliveryPresenter mPresenter;

    private CabinetInfoBean cabinetBean;
    /**
     * Cells still reserved for this session; entries are released through the presenter and
     * removed as delivery moves on, so its size decides when only one cell remains.
     */
    private CabOpenCellResult cellResults;
    private String nowCellDesc, nowCellCode; //现正在使用的 格口code
    /**
     * Raised to 1 only briefly inside nextCellEvent and reset to 0 there, because the previous
     * cell is removed from the list and the current cell then sits at index 0.
     */
    private int nowCellIndex;
    /**
     * Set when a submission succeeds and used by the common_right button to reopen that cell.
     */
    private String lastSuccCellCode;

    private UploadResult uploadResult = null;
    private File mImgFile = null;
    private String mQrCode;
    private Map<String, String> checkMap;
    private Map<String, String> deveryMap;
    private boolean iskeyBoardShow = false;
    private CourierCompanyBean companyBean;
    /**
     * Multipart body of the latest photo upload, rebuilt on every photo.
     */
    List<MultipartBody.Part> parts = null;

    /**
     * Created in initData but only started when a check succeeds with a true result, and restarted
     * after every successful submission, so it measures ten minutes without a delivery.
     */
    private CountDownClock time;//10分钟计时

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cab_delivery_camera;
    }

    @Override
    protected void initUI() {
        super.initUI();
        commonTitle.setText(getTitle());
        bt_right.setText("扫描模式");
        bt_right.setVisibility(View.VISIBLE);
        common_right.setVisibility(View.GONE);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        SoftKeyBoardUtil.getInstance().setListener(this, this);

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CabDeliveryPresenter(this, bt_right);
        mPresenter.attachView(this);

        // If either extra is missing the method returns early, so the timer is never created and
        // time stays null.
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            return;
        }

        cellResults = getIntent().getParcelableExtra("cellResult");
        if (cellResults == null) {
            JlbApp.mApp.toast(getString(R.string.cell_info_error));
            return;
        }


        // The first cell in the list becomes the target; this relies on cellList being non-empty.
        nowCellDesc = cellResults.cellList.get(0).desc;
        nowCellCode = cellResults.cellList.get(0).code + "";
        et_pick_up_code.setText(nowCellDesc);
        et_pick_up_code.setTransformationMethod(new TransInformation());

        //光标定位到末尾
        SystemUtils.getInstance().etCursorLast(et_pick_up_code);
        //校验并重置格口
        if (NetUtils.getInstatce().isConnected(this)) {
            // At this point checkMap has empty code and company values because no photo has been
            // taken yet.
            checkDeveryInfo();
            mPresenter.deliveryCheck(true, checkMap);
            mPresenter.cabinetBatchReset(cabinetBean.code, cellResults);
        } else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }

        //倒计时10分钟后释放格口并退出
        time = new CountDownClock(this, 600000L) {
            @Override
            protected void onProgress(long millisLeft, long totalMillis) {
            }

            @Override
            protected void onComplete() {
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                finish();
            }
        };

    }


    @Override
    @OnClick({R.id.common_back, R.id.common_right, R.id.ll_take_phone, R.id.btn_next, R.id.bt_right})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.common_back://返回时--->未投递的格口释放 弹窗时释放格口
                mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
                break;
            case R.id.common_right://重新打开上一个投递成功的格口
                mPresenter.cabReopen(cabinetBean.code, lastSuccCellCode);
                break;
            // The early returns also skip super.onClick at the end, so the base class only
            // receives this click when the network is up and the typed cell belongs to this batch.
            case R.id.ll_take_phone:
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }

                if (TextUtils.isEmpty(et_pick_up_code.getText().toString())) {
                    JlbApp.mApp.toast(getString(R.string.cell_code_null));
                    return;
                }
                if (!mPresenter.isCellNumExistWay(et_pick_up_code.getText().toString().trim(), cellResults)) {
                    AlarmSoundUtil.getInstance().play(104);
                    JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
                    return;
                }
                break;

            case R.id.btn_next://下一个格口投递
                nextCellEvent();
                break;
            // cabinetBean and cellResults are handed over as they stand, so the scan screen
            // continues with the cells already reduced here.
            case R.id.bt_right://切换到扫描模式
                if (cellResults == null) {
                    JlbApp.mApp.toast(getString(R.string.cell_info_error));
                    return;
                }
                mBundle.putParcelable("cabinetBean", cabinetBean);
                mBundle.putParcelable("cellResult", cellResults);
                IntentUtil.getInstance().startActivity(CabDeliveryCameraActivity.this, CabDeliveryScanPhoneActivity.class, mBundle);
                finish();
                break;
            default:
                break;
        }
        super.onClick(view);
    }

    /**
     * Reset to 2 by reSetParam and set to 1 only after a company is chosen by hand in
     * onActivityResult.
     */
    private int isSelectExp = 2;//2是非人工填 1是人工填

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // 100 is the request code used in onSuccess when starting SelectCompanyActivity; mQrCode
        // was already stored there, so only the company is filled in before checking again.
        if (requestCode == 100) {
            mPresenter.showLoading();
            isSelectExp = 1;
            companyBean = data.getParcelableExtra("companyBean");
            checkDeveryInfo();
            mPresenter.deliveryCheck(false, checkMap);
        }


    }

    //拍照成功--获取照片 上传扫描照片
    @Override
    public void onTakePhotoEvent(File imgFile, String text, Bitmap bitmap) {
        // reSetParam runs first so no company, code or OCR result from the previous parcel leaks
        // into this upload.
        super.onTakePhotoEvent(imgFile, text, bitmap);
        reSetParam();

        mImgFile = imgFile;
        mPresenter.showLoading();
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), mImgFile);

        // expressId is sent as "0" with the image; the recognition result comes back through
        // onSuccess with what 1.
        parts = RetrofitUtils.setCommonParams().setType(MultipartBody.FORM)
                .addFormDataPart("expressId", "0")
                .addFormDataPart("image", mImgFile.getName(), photo)
                .build()
                .parts();
        mPresenter.ocrSubmit(parts);//上传照片识别
    }


    /**
     * 成功回调函数
     *
     * @param what    请求类型
     * @param message 请求提示
     * @param obj     返回结果
     */
    @Override
    public void onSuccess(int what, String message, Object obj) {
        switch (what) {
            case 0:// 提交前校验
                // A true result starts the countdown; any other result goes straight to submission
                // with the data gathered so far.
                if ((boolean) obj) {
                    time.startTime();
                } else {
                    submitDeveryInfo();//提交投递数据
                }
                break;
            case 1://校验上传结果
                uploadResult = (UploadResult) obj;

                // Without a recognised code the flow ends here, and loading is hidden since no
                // further request follows.
                if (uploadResult == null || TextUtils.isEmpty(uploadResult.exp_code)) {
                    mPresenter.hideLoading();
                    JlbApp.mApp.toast(getString(R.string.take_photo_qrcode_fail));
                    return;
                }


                // express_id 0 means no company was recognised: the code is kept and, if isExpCode
                // accepts it, the courier picks a company and the flow resumes in
                // onActivityResult; otherwise nothing further happens.
                if (uploadResult.express_id == 0) {//未识别出快递公司  弹出快递公司选择
                    mPresenter.hideLoading();
                    mQrCode = uploadResult.exp_code;
                    AlarmSoundUtil.getInstance().play(104);
                    if (StringUtils.getInstance().isExpCode(this, uploadResult.exp_code)) {
                        mBundle = new Bundle();
                        mBundle.putString("expCode", uploadResult.exp_code);
                        IntentUtil.getInstance().startActivityResult(CabDeliveryCameraActivity.this, SelectCompanyActivity.class, mBundle, 100);

                    }
                    return;
                } else {
                    // A recognised company is copied into companyBean before the check is sent; a
                    // code that fails isExpCode stops here with loading hidden.
                    if (StringUtils.getInstance().isExpCode(this, uploadResult.exp_code)) {
                        isSelectExp = 2;//非人工填写
                        companyBean = new CourierCompanyBean();
                        companyBean.id = uploadResult.express_id;
                        companyBean.name = uploadResult.express_name;

                        mQrCode = uploadResult.exp_code;
                        checkDeveryInfo();
                        mPresenter.deliveryCheck(false, checkMap);
                    } else {
                        mPresenter.hideLoading();
                    }
                }
                break;

            case 4://提交成功

                mPresenter.hideLoading();

                // Recorded before nextCellEvent changes nowCellCode, so the reopen button targets
                // the cell that was just filled.
                lastSuccCellCode = nowCellCode;

                common_right.setVisibility(common_right.VISIBLE);

                // The edit text still shows the filled cell, so nextCellEvent releases it and
                // moves on; with one cell left it shows the merge dialog instead.
                nextCellEvent();//释放完当前后需要再跳转到另一个cellCode中
                reSetParam();
                //成功后再次计时
                if (time != null) {
                    time.restartTimeCount();
                }
                break;
            case 5://重新开门
                common_right.setVisibility(common_right.GONE);
                break;
            // All cells still held are released before closing.
            case CabDeliveryPresenter.RELEASE_CELL_CODE:
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                finish();
                break;
        }

    }


    // 切换到下一个格口 并释放上一个格口
    private void nextCellEvent() {
        String pickUpCode = et_pick_up_code.getText().toString().trim();

        if (TextUtils.isEmpty(pickUpCode)) {
            JlbApp.mApp.toast(getString(R.string.cell_code_null));
            return;
        }

        // With a single cell there is nothing to move to, so the merge dialog is shown before any
        // validation.
        if (cellResults.cellList.size() == 1) {
            mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);//提示合仓
            return;
        }

        if (!mPresenter.isCellNumExistWay(pickUpCode, cellResults)) {
            JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
            return;
        } else if (mPresenter.cellNumIndex(pickUpCode, cellResults) > 0) {//当前单号之前的格口都清掉
            removeBeforeCellData();
        }


        // The removal above may have left only one cell, so the size is checked again. Example:
        // with cells [A, B, C] and A shown, nowCellIndex becomes 1, B is shown, A is released and
        // removed, leaving [B, C] with nowCellIndex back at 0.
        if (cellResults.cellList.size() == 1) {//剩最后一个格口时  必须合并仓
            mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);
        } else {
            nowCellIndex = nowCellIndex + 1;
            if (cellResults.cellList.get(nowCellIndex) == null){
                return;
            }
            nowCellDesc = cellResults.cellList.get(nowCellIndex).desc;
            nowCellCode = cellResults.cellList.get(nowCellIndex).code + "";
            et_pick_up_code.setText(nowCellDesc);
            //光标定位到末尾
            SystemUtils.getInstance().etCursorLast(et_pick_up_code);
            //释放上一个格口
            mPresenter.cabinetBatchReleaseCell(cabinetBean.code, cellResults.cellList.get(nowCellIndex - 1).code + "");

            // Removal matches by desc and stops at the first match, so the list loses exactly one
            // entry.
            for (int i = 0; i < cellResults.cellList.size(); i++) {
                if (TextUtils.equals(cellResults.cellList.get(i).desc, cellResults.cellList.get(nowCellIndex - 1).desc)) {
                    cellResults.cellList.remove(i);
                    break;
                }
            }

            nowCellIndex = 0;
        }


    }

    // 当前单号之前的格口都释放掉--防止走前面的格口
    private void removeBeforeCellData() {
        // The id string the presenter returns for the cells before the typed one is used both to
        // release them on the cabinet and to delete them from cellResults; the new head becomes
        // the current cell.
        String oldCellId = mPresenter.getCellIdBeforeIds(et_pick_up_code.getText().toString().trim(), cellResults);
        mPresenter.cabinetBatchReleaseCell(cabinetBean.code, oldCellId);

        //从原数据中删除掉当前ID之前的数据
        cellResults = mPresenter.deleteBeforeIdsData(oldCellId, cellResults);
        nowCellDesc = cellResults.cellList.get(0).desc;
        nowCellCode = cellResults.cellList.get(0).code + "";

    }


    // 边界不响应touch时关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only when the keyboard is showing and the touch is outside the input does it close and
        // consume the event, so the tap does not also reach the view below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(v, ev) && iskeyBoardShow) {
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_pick_up_code);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;

        // Applies the same cell validation as nextCellEvent; focus is cleared only for a valid
        // cell, so an invalid entry is checked again on the next hide.
        if (et_pick_up_code.hasFocus()) {//收起键盘时校验输入的格口
            if (TextUtils.isEmpty(et_pick_up_code.getText().toString())) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_null));
                return;
            }
            if (!mPresenter.isCellNumExistWay(et_pick_up_code.getText().toString().trim(), cellResults)) {
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
                return;
            } else if (mPresenter.cellNumIndex(et_pick_up_code.getText().toString(), cellResults) > 0) {//当前单号之前的格口都清掉
                removeBeforeCellData();
            }
            et_pick_up_code.clearFocus();
        }


    }

    @Override
    public void onFailure(int what, String message) {
        // Only the loading indicator is cleared; per-parcel state is kept.
        mPresenter.hideLoading();
    }

    @Override
    public void continueDelivery(int code) {
        // Submits without running another check.
        mPresenter.showLoading();
        submitDeveryInfo();
    }

    @Override
    public void cleanData() {
        reSetParam();
    }


    //组装校验参数
    private void checkDeveryInfo() {
        // A missing code or company becomes an empty string; consigneePhone is always empty.
        checkMap = new HashMap<>();
        checkMap.put("cabinetCode", cabinetBean.code);
        checkMap.put("consigneePhone", "");
        checkMap.put("expCode", TextUtils.isEmpty(mQrCode) ? "" : mQrCode);
        checkMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        checkMap.put("expressName", companyBean != null ? companyBean.name + "" : "");

    }

    //校验通过后 提交投递数据
    private void submitDeveryInfo() {
        // Submission needs an OCR id from the upload and company data accepted by
        // isCheckCompanyData; otherwise loading is hidden and a toast is shown without any
        // request.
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
        deveryMap.put("cabinetCode", cabinetBean.code);
        // The current cell code and desc are sent with the parcel, so submission always targets
        // the cell at the head of the list.
        deveryMap.put("cellCode", nowCellCode);
        deveryMap.put("cellDesc", nowCellDesc + "");
        deveryMap.put("storageType", "3");
        deveryMap.put("expCode", mQrCode);
        deveryMap.put("expressId", companyBean.id + "");
        deveryMap.put("consigneePhone", "");//拍照模式 手机号不用传
        deveryMap.put("deliveryWay", "2");
        deveryMap.put("deliveryTerminal", "1");
        deveryMap.put("phoneSource", "10");
        deveryMap.put("expPageOcrId", uploadResult.exp_page_ocr_id);
        deveryMap.put("isSelectExp", isSelectExp + "");

        mPresenter.submitCabDeliveryInfo(deveryMap);

    }


    /**
     * Clears only per-parcel data; the cell list, current cell and lastSuccCellCode are kept.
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


    @Override
    protected void onDestroy() {
        // Guarded because mPresenter is only set in initData.
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        // Cancelling stops onComplete from releasing cells and finishing after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm dialog as the title back button instead of closing
        // directly.
        mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
    }
}
