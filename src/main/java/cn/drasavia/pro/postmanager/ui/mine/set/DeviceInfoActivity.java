/*
 * Shows one device received in the intent extras under "deviceBean", titles the screen with its
 * name and routes taps on four rows. The scan-record row opens DeviceScanRecordActivity with the
 * device id and name. The rename and password rows open DeviceAddActivity for a result with
 * request code 1. The delete row asks for confirmation and then calls
 * DevicePresenter.deleteDevice. The screen closes on a presenter success or on a RESULT_OK reply
 * to request 1, and every tap path reads the deviceBean that initData loads.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.presenter.DevicePresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;

public class DeviceInfoActivity extends BaseActivity implements DeviceContract.View {

    /**
     * Stays null unless the extras carry "deviceBean"; the click branches and the delete dialog
     * dereference it.
     */
    private DeviceBean deviceBean = null;
    private DevicePresenter devicePresenter = null;
    private CommonDialog outDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    @OnClick({R.id.iiv_update_name, R.id.iiv_update_pwd, R.id.iiv_scan_record, R.id.iiv_del})
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.iiv_scan_record://扫描记录
                // These keys must match the ones DeviceScanRecordActivity.initData reads back.
                mBundle.putString("deviceId", deviceBean.getId());
                mBundle.putString("deviceName", deviceBean.getName());
                IntentUtil.getInstance().startActivity(this, DeviceScanRecordActivity.class, mBundle);
                break;
            case R.id.iiv_update_name:
            case R.id.iiv_update_pwd:
                // Both edit rows share one branch: "type" is 1 and "entrance" tells the two apart,
                // for example a tap on iiv_update_pwd sends entrance 2.
                mBundle.putInt("type", 1);
                mBundle.putInt("entrance", view.getId() == R.id.iiv_update_name ? 1 : 2);
                mBundle.putSerializable("deviceBean", deviceBean);
                // Request code 1 is the one onActivityResult checks before closing this screen.
                IntentUtil.getInstance().startActivityResult(this, DeviceAddActivity.class, mBundle, 1);
                break;
            case R.id.iiv_del:
                showDeleteDialog();
                break;
        }
    }

    @Override
    protected void initData() {
        devicePresenter = new DevicePresenter(this);
        // Attached here and detached in onDestroy, so presenter callbacks only reach this view
        // while it is alive.
        devicePresenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                deviceBean = (DeviceBean) bundle.getSerializable("deviceBean");
                // An empty or null name falls back to the fixed default label.
                commonTitle.setText(TextUtils.isEmpty(deviceBean.getName()) ? "出库仪" : "" + deviceBean.getName());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the edit request closes the screen, so the previous screen
        // shows the edited device; a cancel leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object data) {
        // Any success finishes the screen without checking requestCode; deleteDevice is the only
        // presenter request this screen makes.
        finish();
    }

    @Override
    public void onFailure(int code, String error) {

    }

    private void showDeleteDialog() {
        // An empty name gives a fixed prompt; otherwise device_info_del_hint is formatted with the
        // device name.
        outDialog = new CommonDialog(this)
                .setDialogMessage(TextUtils.isEmpty(deviceBean.getName()) ? "确定删除【出库仪】吗？" : String.format(getString(R.string.device_info_del_hint), deviceBean.getName()))
                .setLeftText("取消")
                .setRightText("确定")
                .setRightBtnClick(view -> {
                    // Deletion runs only from the right-hand button; the dialog is kept in a field
                    // so the lambda can dismiss it.
                    devicePresenter.deleteDevice(deviceBean.getId());
                    outDialog.dismiss();
                });
        outDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if initData never ran, hence the guard.
        if (devicePresenter != null) {
            devicePresenter.detachView();
        }
    }
}
