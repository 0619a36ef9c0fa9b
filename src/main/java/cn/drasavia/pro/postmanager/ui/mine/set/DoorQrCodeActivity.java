/*
 * Shows a door's QR code and saves it as an image. initData reads doorId and doorName from the
 * extras, shows the name, and asks the presenter for the code content. onSuccess turns that String
 * into a bitmap and stores it, and the save path depends on that shared field. The save button
 * refuses while no bitmap exists. Otherwise checkPermission asks for read and write storage access
 * under request code 101 and, once both are granted, writes the bitmap, shows a toast and asks the
 * media scanner to index the file.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.presenter.DevicePresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.QRCodeUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class DoorQrCodeActivity extends BaseActivity implements DeviceContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_device_name)
    TextView tv_device_name;

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Stays null until onSuccess renders a code, and both the button and checkPermission test it.
     */
    private Bitmap bitmap;
    /**
     * These defaults remain only when the extras are missing, and in that case no QR request is
     * sent.
     */
    private String doorId = "0";
    private String doorName = "";

    private DevicePresenter devicePresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_door_qrcode;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.save_image_to_album));
    }

    @Override
    protected void initData() {
        devicePresenter = new DevicePresenter(this);
        devicePresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Without extras, initData returns before the presenter request, so no code is ever
            // loaded and saving stays blocked.
            if(bundle == null) return;
            doorId = bundle.getString("doorId");
            doorName = bundle.getString("doorName");
            // Concatenation gives setText a non-null String even when the key is absent.
            tv_device_name.setText(doorName + "");

            devicePresenter.getDoorQrCode(doorId);
        }
    }

    @Override
    protected void onDestroy() {
        if (devicePresenter != null) {
            devicePresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_define:
                // Checking here prevents a permission prompt when there is nothing to save; sound
                // 104 goes with the toast.
                if (null == bitmap) {
                    JlbApp.mApp.toast("二维码获取失败,请稍后重试");
                    AlarmSoundUtil.getInstance().play(104);
                    return;
                }
                checkPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int opCode, String msg, Object obj) {
        // The result is cast to String whatever the opCode. A null or empty value returns early
        // and keeps any earlier bitmap.
        String uuid = (String) obj;
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        try {
            // If creation throws, the exception is only logged and bitmap keeps its previous
            // value, which is null on first load.
            bitmap = QRCodeUtil.getInstance().Create2DCode(this, uuid);
            iv_qr_code.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int opCode, String msg) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    /**
     * EasyPermissions calls this again after request 101 is granted, so the save finishes without
     * a second tap.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean permission = EasyPermissions.hasPermissions(this, permissions);
        if (permission) {
            // Rechecked because the grant callback can re-enter here independently of onClick's
            // guard.
            if(null == bitmap) return;
            // The millisecond timestamp prefix gives each save a distinct file name, so repeated
            // saves do not share one name.
            File file = ImageUtil.getInstatce().saveBitmap(bitmap, System.currentTimeMillis() + "QRCode.png");
            JlbApp.mApp.toast("保存成功");
            // let the media scanner pick up the saved image so it shows in the album
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, permissions)
                            .setRationale("App保存二维码需要系统的文件读取权限，否则将无法保存")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build()
            );
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch to the callbacks and to the method annotated
        // with code 101.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
