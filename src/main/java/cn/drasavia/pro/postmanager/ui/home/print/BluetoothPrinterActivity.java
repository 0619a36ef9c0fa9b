/*
 * Searches for Bluetooth printers, lists the matching ones in a two-column grid, connects to the
 * one tapped, saves it and closes. Permission checks come first; once they pass, this activity
 * registers as the BleManager listener and starts a search, and scan, connection and failure
 * events then arrive through the listener callbacks. A tap either connects directly or first
 * closes the current connection and lets onConnectionLost connect to the remembered device. On
 * success the printer is stored in preferences under printer; failures post a PrintEvent of -1 on
 * EventBus.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BluetoothPrinterAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.BTDevice;
import cn.drasavia.pro.postmanager.event.PrintEvent;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.JsonUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;
import cn.drasavia.pro.postmanager.utils.RxTimerUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class BluetoothPrinterActivity extends BaseActivity implements BleManager.AllListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ll_printer_no)
    LinearLayout ll_printer_no;

    private List<BTDevice> mList = new ArrayList<>();

    private Dialog loadingDialog;

    /**
     * True once the saved, already-connected printer has been shown during the current scan;
     * startRefresh resets it.
     */
    private boolean isConnectDevices = false;
    private boolean isRepetition = false;
    private BluetoothPrinterAdapter mAdapter = new BluetoothPrinterAdapter();
    /**
     * The device picked by the user while a connection is being switched; a non-null value makes
     * onConnectionLost reconnect instead of reporting a disconnect.
     */
    private BTDevice BTDeviceBean = null;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_bluetooth_printer;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mAdapter);
        // Checks permissions before adding the item listener; the Bluetooth listener is registered
        // only once permissions are held.
        checkPermission();
        addListener();
    }

    @Override
    protected void initData() {
        // Only warns when location is off; the screen still continues.
        if (!DeviceInfoUtil.getInstance().checkGPSIsOpen(this)) {
            JlbApp.getApp().toast("需要打开系统定位开关");
        }
    }

    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isNotFastClick returns false for a click too soon after the previous one, and that
            // click is ignored.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            if (BleManager.getInstance().isEnable()) {
                // Connect status 1 marks the saved printer that is already connected, so tapping
                // it just closes the screen.
                if (mAdapter.getData().get(position).getConnectStatus() == 1) {
                    finish();
                } else {
                    showLoading();
                    BleManager.getInstance().stopSearch();
                    // Remembered before closing the current connection, so onConnectionLost can
                    // connect to it while it is set.
                    BTDeviceBean = (BTDevice) adapter.getData().get(position);
                    if (BleManager.getInstance().isConnectDevices()) {
                        BleManager.getInstance().closeDevice(1);
                    } else {
                        BleManager.getInstance().connectDevice((BTDevice) adapter.getData().get(position));
                    }
                }
            } else {
                JlbApp.getApp().toast("检查蓝牙是否开启");
            }
        });
    }

    /**
     * EasyPermissions calls this method again once request 101 has been granted, which resumes the
     * search without another tap.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            BleManager.getInstance().setAllListener(this);
            openBluetooth();
        } else {
            // The request uses code 101, which matches the annotation above, so a grant re-enters
            // checkPermission.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(getString(R.string.home_fragment_location_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                checkPermission();
                break;
            default:
                break;
        }
    }

    /**
     * 蓝牙状态监听
     */
    @Override
    public void onConnectionLost() {
        LogUtil.d("==============连接断开");
        // A pending device means the loss came from switching printers, so it connects to the new
        // one; otherwise the disconnect is reported.
        if (BTDeviceBean != null) {
            BleManager.getInstance().connectDevice(BTDeviceBean);
        } else {
            JlbApp.getApp().toast("打印机连接断开");
            EventBus.getDefault().post(new PrintEvent(-1));
        }
    }

    @Override
    public void onError(int code, String message) {
        EventBus.getDefault().post(new PrintEvent(-1));
        LogUtil.d("==============错误监听" + code + "\t" + message);
    }

    @Override
    public void onConnectStart() {
        LogUtil.d("==============蓝牙开始连接");
    }

    @Override
    public void onConnectSuccess(BTDevice BTDevice) {
        LogUtil.d("==============连接成功");
        // Clears the pending device, so a later connection loss is treated as a real disconnect.
        BTDeviceBean = null;
        // Saved as JSON with the keys selectPrinterName, connectStatus and selectPrinterAddress;
        // onNewDeviceFound later parses this string back as a BTDevice.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("selectPrinterName", BTDevice.getName());
        jsonObject.addProperty("connectStatus", 1);
        jsonObject.addProperty("selectPrinterAddress", BTDevice.getAddress());
        SPUtil.getInstance().putString("printer", jsonObject.toString());
        hideLoading();
        finish();
    }

    @Override
    public void onConnectFailed(Exception e) {
        hideLoading();
        LogUtil.d("==============连接失败");
        JlbApp.getApp().toast("连接失败,请重新搜素连接");
        EventBus.getDefault().post(new PrintEvent(-1));
    }

    @Override
    public void onStartDiscovery() {
        LogUtil.d("==============开始扫描");
        // The list reset touches views, so it is posted to the UI thread.
        runOnUiThread(() -> startRefresh());
        // When the countdown callback runs and no device is connected, the scanning state ends and
        // the empty hint can be shown.
        RxTimerUtil.countDown(40, i -> {
            if (!BleManager.getInstance().isConnectDevices()) {
                stopExecute();
            }
        }, null);
    }

    @Override
    public void onNewDeviceFound(BTDevice device) {
        LogUtil.d("==============发现新设备");
        // While a printer is already connected, the first found-device event of a scan shows only
        // the saved printer, marked as connected; the flag keeps this from repeating.
        if (BleManager.getInstance().isConnectDevices() && !isConnectDevices) {
            isConnectDevices = true;
            if (!TextUtils.isEmpty(SPUtil.getInstance().getString("printer"))) {
                BTDevice mBTDevice = JsonUtil.parseJsonToBean(SPUtil.getInstance().getString("printer"), BTDevice.class);
                if (mBTDevice != null) {
                    stopRefresh();
                    mBTDevice.setConnectStatus(1);
                    mList.add(mBTDevice);
                    mAdapter.setList(mList);
                }
            }
        } else {
            if (device != null) {
                // Only devices whose name contains the model string checked here and whose
                // Bluetooth device class equals the value checked here are listed.
                if (!TextUtils.isEmpty(device.getName()) && device.getName().contains("HM-A300") && device.getDevice().getBluetoothClass().getDeviceClass() == 1664) {
                    stopRefresh();
                    // Entries are matched by name, so the same printer found twice is added once.
                    for (BTDevice mBTDevice : mList) {
                        if (device.getName().equals(mBTDevice.getName())) {
                            isRepetition = true;
                            break;
                        }
                    }
                    if (isRepetition) {
                        // The flag is reset before returning, so the next found device starts
                        // unmarked.
                        isRepetition = false;
                        return;
                    }
                    mList.add(device);
                    mAdapter.setList(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSearchCompleted() {
        LogUtil.d("==============扫描完成");
    }

    public void openBluetooth() {
        // Initialises and enables Bluetooth only when it is off, then restarts the search from a
        // stopped state.
        if (!BleManager.getInstance().isEnable()) {
            BleManager.getInstance().initBle(this);
            BleManager.getInstance().enableBt();
        }
        BleManager.getInstance().stopSearch();
        BleManager.getInstance().cancelDiscovery();
        BleManager.getInstance().searchBlueTooth();

    }

    public void stopExecute() {
        stopRefresh();
        RxTimerUtil.cancel();
        // The no-printer view and message appear only when the scan found nothing.
        if (mList.size() == 0) {
            ll_printer_no.setVisibility(View.VISIBLE);
            JlbApp.getApp().toast("未搜索到打印机,请重新搜索");
        }
    }


    public void startRefresh() {
        tv_hint.setVisibility(View.VISIBLE);
        ll_printer_no.setVisibility(View.GONE);
        // Each scan starts from an empty list and a cleared connected-printer flag, and the search
        // button stays disabled until stopRefresh enables it again.
        mList.clear();
        isConnectDevices = false;
        mAdapter.setNewData(null);
        tv_search.setClickable(false);
    }

    public void stopRefresh() {
        tv_hint.setVisibility(View.GONE);
        tv_search.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Cancels the countdown and stops the search, so their callbacks do not act on the closed
        // screen.
        RxTimerUtil.cancel();
        BleManager.getInstance().stopSearch();
        BleManager.getInstance().cancelDiscovery();
    }

    private void showLoading() {
        // The dialog is created on first use and cannot be dismissed by the user. A call while it
        // is already showing returns at once.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.createDialog(this, "连接中...");
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
            }
        } else {
            if (loadingDialog.isShowing()) {
                return;
            }
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the reference makes the next showLoading create a new dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the system settings dialog; any other denial shows
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which dispatches to the granted and denied
        // callbacks and to the method marked with AfterPermissionGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
