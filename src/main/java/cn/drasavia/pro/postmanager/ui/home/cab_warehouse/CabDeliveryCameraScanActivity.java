/*
 * Stores scanned parcels into a cabinet's reserved cells one cell at a time, using a barcode and
 * camera scan of the waybill. The cabinet and its list of reserved cells arrive in the launching
 * intent, and the current cell is always the head of that list. A scanned express code triggers a
 * company lookup, and the Store button then runs a delivery check and a submission, each finishing
 * in onSuccess with its request code. Each successful submission releases the used cell and moves
 * to the next one. A 10-minute countdown releases every remaining cell and closes the screen if it
 * runs out.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MTReturnScanActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.TransInformation;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CabDeliveryCameraScanActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, CabDeliveryContract.View, CommonEditText.onCleanClickListener {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView common_right;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.btn_next)
    CommonButton btn_next;
    @BindView(R.id.et_pick_up_code)
    EditText et_pick_up_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    /**
     * Only declared here, never filled or read in this class.
     */
    MultipartBody.Builder builder = null;
    List<MultipartBody.Part> parts = null;
    private Bundle mBundle = null;
    private CabDeliveryPresenter mPresenter = null;
    /**
     * checkMap is rebuilt before every delivery check and deveryMap before every submission;
     * reSetParam nulls both after a parcel is done.
     */
    private Map<String, String> checkMap, deveryMap = null;
    private boolean iskeyBoardShow = false;
    /**
     * Stream id of the last "clear the code first" sound, or -1 if none has played yet, so a
     * repeat scan can stop it before playing it again.
     */
    private int mStreamID = -1;
    /**
     * Sent as isSelectExp in the submission. It is 2 after a company lookup or a reset, and 1
     * after the user picks a company on the selection screen.
     */
    private int isSelectExp = 2;
    private CourierCompanyBean companyBean;
    private CabinetInfoBean cabinetBean;
    private CabOpenCellResult cellResults;
    private String nowCellCode, nowCellDesc;
    private CountDownClock time;
    /**
     * Used only inside nextCellEvent, which steps it to 1 and sets it back to 0, so it is 0
     * between calls.
     */
    private int nowCellIndex;
    /**
     * Code of the cell used by the last successful submission; the reopen action in the title bar
     * uses it.
     */
    private String lastSuccCellCode;

    @Override
    protected void initUI() {
        super.initUI();
        commonTitle.setText(getTitle());
        bt_right.setNormalColor(ContextCompat.getColor(this,R.color.color_ffb31d));
        bt_right.setPressColor(ContextCompat.getColor(this,R.color.color_ffbb33));
        bt_right.setText("扫描格口");
        bt_right.setVisibility(View.VISIBLE);
        common_right.setVisibility(View.GONE);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        bt_define.setText("入库");
        // Registers the keyboard listener so keyBoardShow and keyBoardHide keep iskeyBoardShow
        // current and check the cell entered by hand.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        et_code.requestFocus();
        et_code.setOnCleanClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CabDeliveryPresenter(this, bt_right);
        mPresenter.attachView(this);
        this.cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        // Without a cabinet code nothing below can run, so the method returns before the countdown
        // is created and time stays null.
        if (cabinetBean == null || TextUtils.isEmpty(cabinetBean.code)) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            return;
        }
        cellResults = getIntent().getParcelableExtra("cellResult");
        if (cellResults == null) {
            JlbApp.mApp.toast(getString(R.string.cell_info_error));
            return;
        }
        // The list must hold at least one cell here; its head becomes the current cell shown in
        // the cell field.
        nowCellDesc = cellResults.cellList.get(0).desc;
        nowCellCode = cellResults.cellList.get(0).code + "";
        et_pick_up_code.setText(nowCellDesc);
        // The cell field shows its text through TransInformation rather than as plain characters.
        et_pick_up_code.setTransformationMethod(new TransInformation());
        SystemUtils.getInstance().etCursorLast(et_pick_up_code);
        if (NetUtils.getInstatce().isConnected(this)){
            checkDeveryInfo();
             // Runs the delivery check once on entry with an empty express code. onSuccess code 0
             // starts the countdown when its data is true and submits otherwise.
             mPresenter.deliveryCheck(true, checkMap);
            mPresenter.cabinetBatchReset(cabinetBean.code,cellResults);
        }else {
            JlbApp.getApp().toast(getString(R.string.net_erro));
        }
        // 10 * 60 * 1000 = 600000 ms. After each successful submission onSuccess restarts it, so
        // ten minutes without a stored parcel releases all remaining cells and closes the screen.
        time = new CountDownClock(this, 10 * 60 * 1000) {
            @Override
            protected void onProgress(long millisLeft, long totalMillis) {

            }
            @Override
            protected void onComplete() {
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                CabDeliveryCameraScanActivity.this.finish();
            }
        };
    }


    @Override
    @OnClick({R.id.btn_py_return, R.id.common_right, R.id.common_back, R.id.bt_right, R.id.btn_next, R.id.bt_define})
    public void onClick(View view) {
        // Drops taps that come too soon after the last one. A new bundle is made per tap so extras
        // from one action don't leak into the next.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mBundle = new Bundle();
        switch (view.getId()) {
            //返回按钮
            case R.id.common_back:
                // Leaving goes through a confirmation dialog of type 2 rather than closing
                // directly.
                mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
                break;
            case R.id.bt_right:
                if (cellResults == null ){
                    JlbApp.mApp.toast(getString(R.string.cell_info_error));
                    return;
                }
                // An empty cell list means every reserved cell has been used, so the screen closes
                // instead of switching.
                if (cellResults.cellList != null && cellResults.cellList.size() == 0) {
                    JlbApp.mApp.toast(getString(R.string.pre_cab_cell_done));
                    finish();
                    return;
                }
                // Hands the cabinet and the remaining cells to the manual cell-scan screen and
                // closes this one. Both screens read the same two extras.
                mBundle.putParcelable("cabinetBean",cabinetBean);
                mBundle.putParcelable("cellResult",cellResults);
                IntentUtil.getInstance().startActivity(this,CabDeliveryScanActivity.class,mBundle);
                finish();
                break;
            case R.id.common_right:
                // Reopens the cell of the last stored parcel. The button is shown only after a
                // successful submission.
                mPresenter.cabReopen(cabinetBean.code, lastSuccCellCode);
                break;
            case R.id.btn_next:
               nextCellEvent();
                break;
            case R.id.btn_py_return:
                mBundle.putParcelable("cabinetBean", cabinetBean);
                IntentUtil.getInstance().startActivity(this, MTReturnScanActivity.class, mBundle);
                break;
            // Checks run in this order: network, a valid express code, the waybill image file, a
            // known company, a non-empty cell code, and a cell that is in the reserved list. Each
            // failure stops here.
            case R.id.bt_define:
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.getApp().toast(getString(R.string.net_erro));
                    return;
                }
                if (!StringUtils.getInstance().isExpCode(this,et_code.getText().toString())) {
                    et_code.setText("");
                    return;
                }
                if (mSouceImgFile ==null || !mSouceImgFile.exists()){
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                // With no usable company, the user picks one. The result returns in
                // onActivityResult under request code 100, which clicks this button again.
                if (!StringUtils.getInstance().isCheckCompanyData(companyBean)) {
                    AlarmSoundUtil.getInstance().play(104);
                    mBundle.putString("expCode", et_code.getRealText());
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                    return;
                }
                if (TextUtils.isEmpty(et_pick_up_code.getText().toString())){
                    JlbApp.mApp.toast(getString(R.string.cell_code_null));
                    return;
                }
                if (!mPresenter.isCellNumExistWay(et_pick_up_code.getText().toString().trim(),cellResults)){
                    AlarmSoundUtil.getInstance().play(104);
                    JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
                    return;
                }
                if(mSouceImgFile != null && mSouceImgFile.exists()){
                    mPresenter.showLoading();
                    // The check runs with false. Its onSuccess code 0 then calls submitDeveryInfo,
                    // whose success arrives as code 4.
                    checkDeveryInfo();
                    mPresenter.deliveryCheck(false, checkMap);
                }else{
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                break;
            default:
                break;
        }
        // Reached only when a case ends with break; every early return above skips the base
        // handler.
        super.onClick(view);

    }

    /**
     * Moves past the cell shown in the cell field. Any cells listed before it are released first.
     * If that leaves one cell, the merge dialog of type 3 is shown. Otherwise the next cell is
     * displayed, and the old head is released on the cabinet and removed from the list.
     */
    private void nextCellEvent(){
        String  cellInput = et_pick_up_code.getText().toString().trim();
        if (TextUtils.isEmpty(cellInput)){
            JlbApp.mApp.toast(getString(R.string.cell_code_null));
            return;
        }
        // With a single cell left there is nothing to step to, so the merge dialog is shown before
        // the input is validated.
        if (cellResults.cellList.size() == 1){
            mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);
            return;
        }
        if (!mPresenter.isCellNumExistWay(cellInput,cellResults)){
            JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
            return;
        }
        // An index above 0 means the user typed a later cell, so the cells before it are dropped
        // first and the typed cell becomes the head.
        if(mPresenter.cellNumIndex(cellInput,cellResults)>0){
            removeBeforeCellData();
        }
        if (cellResults.cellList.size() == 1) {
            //合柜到此
            mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips), 3);
            return;
        }
        // The current cell is always kept at index 0. Stepping to index 1 picks the next cell, and
        // the step at the end resets it to 0 after the old head is removed. For example, with [A,B,C], B
        // becomes current, A is released and removed, and the list is [B,C] with B at index 0.
        nowCellIndex = nowCellIndex+1;
        if (cellResults.cellList.get(nowCellIndex) == null)return;
        nowCellDesc = cellResults.cellList.get(nowCellIndex).desc;
        nowCellCode = cellResults.cellList.get(nowCellIndex).code + "";
        et_pick_up_code.setText(nowCellDesc);
        SystemUtils.getInstance().etCursorLast(et_pick_up_code);
        // Index nowCellIndex-1 is the old head, the cell just finished, which is released on the
        // cabinet here.
        mPresenter.cabinetBatchReleaseCell(cabinetBean.code, "" + cellResults.cellList.get(nowCellIndex-1).code);
        for (int i = 0; i < cellResults.cellList.size(); i++) {
            // The old head is found by matching its desc and removed at the first match, so the
            // new current cell moves to index 0.
            if (TextUtils.equals(cellResults.cellList.get(i).desc, cellResults.cellList.get(nowCellIndex-1).desc)) {
                cellResults.cellList.remove(i);
                break;
            }
        }
        nowCellIndex = 0 ;
    }

    /***
     * 删除之前所有格口信息
     */
    private void removeBeforeCellData(){
        // Example with cells [A,B,C] and C typed in the field: A and B are released on the cabinet
        // and removed, leaving [C], and C becomes the current cell.
        String cellIds = mPresenter.getCellIdBeforeIds(et_pick_up_code.getText().toString().trim(),cellResults);
        mPresenter.cabinetBatchReleaseCell(cabinetBean.code,cellIds);
        cellResults = mPresenter.deleteBeforeIdsData(cellIds,cellResults);
        nowCellDesc = cellResults.cellList.get(0).desc;
        nowCellCode = cellResults.cellList.get(0).code + "";
    }

    /***
     * 组装预约信息
     */
    private void checkDeveryInfo() {
        // Built fresh for each check. The consignee phone is always sent empty, and the company
        // fields are empty until a company is known.
        checkMap = new HashMap<>();
        checkMap.put("cabinetCode",cabinetBean.code);
        checkMap.put("consigneePhone", "");
        checkMap.put("expCode", !TextUtils.isEmpty(et_code.getText().toString()) ? et_code.getText().toString() : "");
        checkMap.put("expressId", companyBean != null ? companyBean.id + "" : "");
        checkMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
    }

    private void submitDeveryInfo() {
        deveryMap = new HashMap<>();
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        deveryMap.put("cellDesc",nowCellDesc+"");
        deveryMap.put("cabinetCode", cabinetBean.code);
        // The cell code comes from the field text in upper case, while cellDesc comes from the
        // stored current cell.
        deveryMap.put("cellCode", StringUtils.getInstance().getUpperCaseString(et_pick_up_code.getText().toString()));
        deveryMap.put("storageType", "3");
        deveryMap.put("expCode", et_code.getText().toString());
        deveryMap.put("expressName", companyBean != null ? companyBean.name + "" : "");
        // Sends "0" when no company is set or its id is 0, rather than an empty string.
        deveryMap.put("expressId", companyBean != null && companyBean.id != 0 ? companyBean.id + "" : "0");
        deveryMap.put("deliveryWay", "2");
        deveryMap.put("deliveryTerminal", "2");
        deveryMap.put("isSelectExp", isSelectExp + "");
        mPresenter.submitCabDeliveryInfoByScan(deveryMap);
    }

    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cab_delivery_camera_scan;
    }

    @Override
    protected String getEtBarCode() {
        return et_code.getRealText();
    }

    @Override
    public void onReadBarcode(String result) {
        super.onReadBarcode(result);
        // Ignores empty reads and a repeat of the code already in the field, so a held trigger
        // does not restart the lookup.
        if (TextUtils.isEmpty(result) || TextUtils.equals(et_code.getRealText(), result))return;
        if (!StringUtils.getInstance().isExpCode(this,result))return;
        // A read containing the cabinet's own code is the cabinet label, not a parcel, so it is
        // rejected with an alert.
        if (result.contains(cabinetBean.code)){
            JlbApp.mApp.toast(getString(R.string.please_input_express_code));
            AlarmSoundUtil.getInstance().play(104);
            return;
        }
        // A second parcel code is refused while one is still in the field. The earlier warning
        // sound is stopped so the two don't overlap.
        if (!TextUtils.isEmpty(et_code.getRealText())) {
            JlbApp.mApp.toast(getString(R.string.please_clean_express_code));
            if(mStreamID != -1)AlarmSoundUtil.getInstance().stopPlay(mStreamID);
            mStreamID = AlarmSoundUtil.getInstance().play(106);
            return;
        }
        et_code.setText(result + "");
        AlarmSoundUtil.getInstance().play(103);
        // Starts the company lookup. It answers in onSuccess or onFailure under request code 2.
        mPresenter.getCompayInfo(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //返回值
                case 100:
                    // Marks the company as picked by hand. This value is sent with the submission
                    // and reset to 2 afterwards.
                    isSelectExp = 1;
                    companyBean = data.getParcelableExtra("companyBean");
                    Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default))
                            .apply(new RequestOptions().override(200, 200))
                            .into(iv_exp_logo);
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? "" + companyBean.name.replace("快递", "") : getString(R.string.define_company));
                    if (mSouceImgFile != null && mSouceImgFile.exists()) {
                        mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ? companyBean.id : 0, mSouceImgFile);
                        // Runs the Store checks again, which now pass the company check because
                        // companyBean is set.
                        bt_define.performClick();
                    }else{
                        mPresenter.hideLoading();
                        JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                        AlarmSoundUtil.getInstance().play(102);
                    }
                    break;
            }
        }
    }

    /**
     * On a touch outside the focused input while the keyboard is open, the keyboard is closed and
     * the touch is consumed, so it never reaches the tapped view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球被点了一下或屏幕太灵敏）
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
        // Closing the keyboard is when a cell typed by hand is checked. It must be non-empty and
        // in the reserved list, and if it is a later cell the earlier ones are released.
        iskeyBoardShow = false;
        if (et_pick_up_code.hasFocus()) {
            if (TextUtils.isEmpty(et_pick_up_code.getText().toString())){
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_code_null));
                return;
            }
            if (!mPresenter.isCellNumExistWay(et_pick_up_code.getText().toString().trim(),cellResults)){
                AlarmSoundUtil.getInstance().play(104);
                JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
                return;
            }
            if(mPresenter.cellNumIndex(et_pick_up_code.getText().toString(),cellResults)>0){
                 removeBeforeCellData();
            }
            et_pick_up_code.clearFocus();

        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideCustomerPop();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        // Cancelling the countdown stops its completion from releasing cells and finishing after
        // the screen is gone.
        if (time != null) time.cancel();
        super.onDestroy();
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object data) {
        switch (requestCode) {

            case 0:
                // The data must be a boolean here. True only starts the countdown, while false
                // means the check passed for a parcel, which is then submitted.
                if ((boolean) data) {
                    time.startTime();
                    return;
                }
                submitDeveryInfo();
                break;
            case 2:
                companyBean = (CourierCompanyBean) data;
                Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default))
                        .apply(new RequestOptions().override(200, 200))
                        .into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? "" + companyBean.name.replace("快递", "") : getString(R.string.define_company));
                isSelectExp = 2;
                if (mSouceImgFile != null  && mSouceImgFile.exists()) {
                    mPresenter.upLoadImg(et_code.getText().toString(),companyBean != null && companyBean.id != 0 ?companyBean.id:0,mSouceImgFile);
                    // When a cell code is already entered, a successful lookup goes straight on to
                    // the Store checks without another tap.
                    if (!TextUtils.isEmpty(et_pick_up_code.getText().toString().trim()))bt_define.performClick();
                }else{
                    mPresenter.hideLoading();
                    JlbApp.mApp.toast("未获取到面单图片，请先使用码枪进行拍照或检查设备与存储空间");
                    AlarmSoundUtil.getInstance().play(102);
                }
                break;
            case 4:
                mPresenter.hideLoading();
                // The cell code is saved before nextCellEvent moves nowCellCode on, so the reopen
                // action targets the cell that was just filled.
                lastSuccCellCode = nowCellCode;
                common_right.setVisibility(View.VISIBLE);
                // The cell field still shows the filled cell, so nextCellEvent steps past it. The
                // reset afterwards clears the parcel data for the next scan.
                nextCellEvent();
                reSetParam();
                if (time != null){
                    time.restartTimeCount();
                }
                break;
            case CabDeliveryPresenter.RELEASE_CELL_CODE:
                // Releases every cell still in the list on the cabinet, then closes the screen.
                mPresenter.cabinetBatchReleaseCell(cabinetBean.code, mPresenter.getCellResultCodes(cellResults));
                finish();
                break;
            case 5:
                common_right.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        mPresenter.hideLoading();
        switch (requestCode) {
            case 2:
                mBundle = new Bundle();
                AlarmSoundUtil.getInstance().play(104);
                // The error text is reused as the express code for the company selection screen.
                // If it is not a valid code, only the alert plays.
                if (!StringUtils.getInstance().isExpCode(this,error)) return;
                mBundle.putString("expCode", error);
                IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                break;
            case 11000:
            case 15136:
               reSetParam();
                break;
            case 4:
                reSetParam();
                break;
        }

    }

    /**
     * 弹出框 -- 继续出库
     */
    @Override
    public void continueDelivery(int type) {
        // Callback from the dialog: submits the current parcel directly, without running the
        // delivery check again.
        mPresenter.showLoading();
        submitDeveryInfo();
    }


    /**
     * 清除页面数据
     */
    @Override
    public void cleanData() {
        reSetParam();
    }

    /**
     * Clears everything tied to one parcel: maps, company, express code, logo and camera preview.
     * The image file is deleted so the next parcel needs a new photo. The cell list and current
     * cell are kept.
     */
    private void reSetParam() {
        checkMap = null;
        deveryMap = null;
        companyBean = null;
        et_code.setText("");
        isSelectExp = 2;
        if (mSouceImgFile != null && mSouceImgFile.exists())mSouceImgFile.delete();
        Glide.with(this).load(getDrawable(R.drawable.icon_company_default))
                .apply(new RequestOptions().override(200, 200))
                .into(iv_exp_logo);
        tv_exp_name.setText(getString(R.string.define_company));
        view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
    }

    /**
     * back键提示柜子取消预约
     */
    @Override
    public void onBackPressed() {
        // Back shows the same cancel dialog as the title-bar back button and does not call super,
        // so it never closes the screen by itself.
        mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips), 2);
    }

    @Override
    public void onCleanClick(View v) {
        // Clearing the express code also drops its company and deletes its image, since both
        // belong to that code.
        if (v.getId() == R.id.et_code){
            companyBean = null;
            if (mSouceImgFile != null && mSouceImgFile.exists())mSouceImgFile.delete();
            Glide.with(this).load(getDrawable(R.drawable.icon_company_default))
                    .apply(new RequestOptions().override(200, 200))
                    .into(iv_exp_logo);
            tv_exp_name.setText(getString(R.string.define_company));
        }
    }
}
