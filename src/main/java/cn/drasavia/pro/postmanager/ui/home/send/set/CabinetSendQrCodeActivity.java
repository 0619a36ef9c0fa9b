/*
 * Shows the QR code of one send cabinet and saves it as an image file. The cabinet arrives as a
 * Parcelable extra "data"; initData uses its code to ask the presenter for the QR image, which
 * comes back in onSuccess as a Base64 string and is decoded into the bitmap field. The save button
 * refuses while that bitmap is null; otherwise it goes through checkPermission, which writes a PNG
 * once both storage permissions are held or asks for them with EasyPermissions. Results of the
 * system prompt are forwarded to EasyPermissions, which calls checkPermission again after a grant
 * because of its request code 101.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 二维码
 */

public class CabinetSendQrCodeActivity extends BaseActivity implements SendSetContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_post_name)
    TextView tv_post_name;

    private SendSetPresenter mPresenter = null;
    private Bitmap bitmap;
    private CabinetSendBean mData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_qr_code;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.save_image_to_album));
    }

    @Override
    protected void initData() {
        // The caller must supply the "data" extra, since its fields are read right away.
        mData = getIntent().getParcelableExtra("data");
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getCabinetQrCode(mData.cabCode);
        // The label is the name followed by the code in brackets, e.g. "North(C01)".
        tv_post_name.setText(mData.cabName + "(" + mData.cabCode + ")");
    }

    @Override
    public void onSuccess(int code, String msg, Object object) {
        String content = (String) object;
        // An empty answer leaves bitmap null, so the save button keeps showing the failure toast.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            byte[] bytes = SystemUtils.getInstance().base64Decoding(content);
            // decodeByteArray returns null for bytes that are not an image, which also leaves the
            // save button refusing.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            iv_qr_code.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        JlbApp.mApp.toast(msg);
    }

    @OnClick(R.id.bt_define)
    public void onViewClicked(View view) {
        if (bitmap == null) {
            JlbApp.mApp.toast("二维码获取失败,请稍后重试");
            AlarmSoundUtil.getInstance().play(104);
            return;
        }
        checkPermission();
    }

    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Checked again because EasyPermissions can call this method later, after a grant.
            if (bitmap == null) return;
            // The name has the current time in milliseconds as its prefix, e.g. "12345QRCode.png",
            // so repeated saves get different names.
            File file = ImageUtil.getInstatce().saveBitmap(bitmap, System.currentTimeMillis() + "QRCode.png");
            JlbApp.mApp.toast("保存成功");
            // The media scanner broadcast makes the new file show up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms)
                    .setRationale("App保存二维码需要系统的文件读取权限，否则将无法保存")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the dialog that sends the user to system settings; an
        // ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, neither the callbacks nor @AfterPermissionGranted would fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
