/*
 * A settings screen for sending parcels, where each tapped row does one thing. One row flips a
 * stored print-sheet switch and relabels itself. One asks the presenter for the door pick-up time.
 * One checks location permission before opening the cabinet send screen. The rest open other
 * screens or do nothing. The presenter is created and attached in initData, reports back through
 * onSuccess with request code 0 (pick-up data to show in a dialog) or 1 (pick-up time saved), and
 * is detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.PickUpByDoorTimeBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.ImgItemView;
import cn.drasavia.pro.postmanager.view.PickupDoorDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 寄件设置
 */
public class SendSetActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, SendSetContract.View {

    /**
     * Built lazily the first time request code 0 brings data, then reused for later fetches, so
     * its initial time comes from the first response only.
     */
    private PickupDoorDialog mPickupDoorDialog = null;

    /**
     * Stays null until initData runs, which is why onDestroy checks it before detaching.
     */
    private SendSetPresenter mPresenter = null;

    private Bundle mBundle;

    @BindView(R.id.iiv_express_sheet_set)
    ImgItemView iivExpressSheetSet;

    @Override
    protected void initUI() {
        // The row label is set from the stored switch right away, so it shows the saved state
        // before any click.
        initTitleBar();
        setPrintSetText();
    }

    @Override
    protected void initData() {
        // The activity is passed both to the constructor and to attachView, and the presenter's
        // results arrive in onSuccess and onFailure.
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
    }
    /**
     * 切换打印面单开关
     *
     * @param isOpen 当前是否开启
     */
    private void expressSheetPrintSet(boolean isOpen) {
        // Stores the inverse of the value passed in, so calling it with the current stored value
        // flips the switch: stored false writes true, and the label then reads 开启.
        SPUtil.getInstance().putBoolean("KEY_OPEN_SEND_PRINT_EXPRESS_SHEET",!isOpen);
        setPrintSetText();
    }
    /**
     * 设置 打印 面单状态
     */
    private void setPrintSetText() {
        // The label reads the value back from storage instead of using what was just written, so
        // it always mirrors what is saved.
        boolean isOpen = SPUtil.getInstance().getBoolean("KEY_OPEN_SEND_PRINT_EXPRESS_SHEET");
        // The format slot is filled with 开启 (on) or 关闭 (off).
        iivExpressSheetSet.setLeftText(String.format(getString(R.string.print_express_sheet_on_off_set), isOpen ? "开启" : "关闭"));

    }

    @Override
    @OnClick({R.id.iiv_express_sheet_set, R.id.iiv_single_number, R.id.iiv_quotation_number, R.id.iiv_discount_coupon,
            R.id.iiv_real_name_authentication, R.id.iiv_pick_up_business, R.id.iiv_cabinet_send_business,
            R.id.iiv_printer_set, R.id.iiv_notification_set, R.id.iiv_express_sort, R.id.iiv_expCompany_settlement})
    public void onClick(View v) {
        // A click that comes too soon after the last accepted one is dropped here, on top of the
        // debouncing listener that delivers it.
        if(!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.iiv_express_sheet_set://打印面单开关设置
                // The current stored value is passed in and negated inside, which turns this into
                // a toggle.
                expressSheetPrintSet(SPUtil.getInstance().getBoolean("KEY_OPEN_SEND_PRINT_EXPRESS_SHEET"));
                break;
            case R.id.iiv_single_number:
                IntentUtil.getInstance().startActivity(this, SingleNumberActivity.class);
                break;
            case R.id.iiv_quotation_number:
                IntentUtil.getInstance().startActivity(this, QuotationExpressActivity.class);
                break;
            case R.id.iiv_discount_coupon:
                break;
            case R.id.iiv_real_name_authentication:
                break;
            case R.id.iiv_pick_up_business:
                // The answer comes back later in onSuccess with request code 0.
                mPresenter.getPickUpByDoorTime();//上门揽件
                break;
            case R.id.iiv_cabinet_send_business:
                // The cabinet send screen is only opened once location permission is held.
                checkPermission();
                break;
            case R.id.iiv_printer_set://打印机设置
                IntentUtil.getInstance().startActivity(this, BluetoothPrinterActivity.class);
                break;
            case R.id.iiv_notification_set:
                IntentUtil.getInstance().startActivity(this, NoticeSetActivity.class);
                break;
            case R.id.iiv_express_sort:
                IntentUtil.getInstance().startActivity(this, CourierCompanySortActivity.class);
                break;
            case R.id.iiv_expCompany_settlement:
                IntentUtil.getInstance().startActivity(this, SettlementActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * EasyPermissions calls this method again after every permission in request 101 is granted. On
     * that second call hasPermissions passes and the cabinet screen opens. The number must match
     * the one used in the request below.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // hasPermissions needs both fine and coarse location to be granted.
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // 有权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            IntentUtil.getInstance().startActivity(this, CabinetSendActivity.class);
        } else {  // 无权限
            // Shows the rationale with 确定 and 取消 buttons, then the system prompt. The outcome
            // comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale("App定位需要系统的地理位置权限，否则将无法使用此功能")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was denied with "don't ask again"; a
        // plain denial just leaves the row doing nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }
    /**
     * Left empty because the annotated checkPermission already handles the granted path.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions so it can call the granted or denied callback
        // and rerun checkPermission. Without this the request would never complete.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * 释放
     */
    @Override
    protected void onDestroy() {
        // The dialog is closed so it does not outlive the activity window.
        if (mPickupDoorDialog != null && mPickupDoorDialog.isShowing()) {
            mPickupDoorDialog.dismiss();
            mPickupDoorDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
    @Override
    public void onSuccess(int requestCode, String msg, Object data) {
        // Request code 0 means the pick-up time was fetched, and 1 means the chosen time was
        // saved.
        switch (requestCode) {
            case 0://上门揽件回显信息
                // The cast expects a PickUpByDoorTimeBean; data of any other type would throw
                // ClassCastException.
                PickUpByDoorTimeBean timeBean = (PickUpByDoorTimeBean) data;
                if (timeBean != null) {

                    if (mPickupDoorDialog == null) {
                        mPickupDoorDialog = new PickupDoorDialog(this, timeBean.dropSendTime);
                        mPickupDoorDialog.setOnConfirmClickListener(pickUpTime -> {

                            // Sends the time picked in the dialog; success comes back as request
                            // code 1.
                            mPresenter.setPickUpByDoorTime(pickUpTime);

                        });
                    }

                    mPickupDoorDialog.show();
                } else {
                    JlbApp.getApp().toast("数据异常，请稍后重试");
                    // 播放错误提示音
                    AlarmSoundUtil.getInstance().play(102);
                }
                break;
            case 1://上门揽件设置
                // The dialog is dismissed but kept, so the next fetch shows the same instance
                // again.
                if (mPickupDoorDialog != null) {
                    mPickupDoorDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Failures change nothing on this screen.
     */
    @Override
    public void onFailure(int requestCode, String errorMsg) {
    }

    @Override
    protected int getLayoutID() {
        // Gives the base class the layout to inflate.
        return R.layout.activity_send_set;
    }

}
