/*
 * Shows a pickup QR code for the cabinet passed in under the intent extra "data" and lets the user
 * save that image to storage. initData reads the cabinet and the stored login user, and builds the
 * bitmap only when a login user exists. The button click refuses a null bitmap; otherwise it
 * enters checkPermission, which either saves the image right away or asks for storage permission
 * with request code 101. EasyPermissions receives the result through onRequestPermissionsResult
 * and runs checkPermission again once code 101 is granted, so the save happens on the second pass.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.QRCodeUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 二维码显示
 */
public class CabinetQrCodeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_post_name)
    TextView tv_post_name;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * The cabinet from the intent; its code fills the QR URL, the label and the file name, and its
     * name fills the title text.
     */
    private CabinetBean.CabinetListBean mData;
    private LoginUserBean.StationRoleBean loginUserBean;
    /**
     * Stays null when no login user is stored, which is why the click handler and checkPermission
     * both test it.
     */
    private Bitmap bitmap=null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_qrcode;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.save_image_to_album));
    }

    @Override
    protected void initData() {
        // Expects the caller to put the cabinet under "data"; later lines read its fields without
        // a null check.
        mData = getIntent().getParcelableExtra("data");
        loginUserBean = SPUtil.getInstance().getBean("key_login_user");
        if (null !=loginUserBean){
            // The URL template takes the cabinet code and a path segment: stationType 1 gives
            // "logis", and any other value (for example 2) gives "garden".
            bitmap=QRCodeUtil.getInstance().createImage(this, String.format(getString(R.string.pickup_qr_url),
                    mData.code,loginUserBean.stationType==1 ? "logis":"garden"),"请【微信】扫码取件","手机遥控开箱门、无需再输取件密码","一次取多件、省时不排队",mData.code);
            iv_qr_code.setImageBitmap(bitmap);
        }

        tv_post_name.setText(mData.name);
    }


    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId()==R.id.bt_define){
            // Without a bitmap, a toast and sound 104 replace the permission request.
            if (null==bitmap){
                JlbApp.mApp.toast("二维码获取失败,请稍后重试");
                AlarmSoundUtil.getInstance().play(104);
                return;
            }
            checkPermission();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Reached from the click and again from EasyPermissions after request 101 is granted, so it
     * checks bitmap a second time.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {//有权限
            if (null==bitmap){
                return;
            }
            // The file name is the code plus "QRCode.png", so code "A01" gives "A01QRCode.png".
            File  file=ImageUtil.getInstatce().saveBitmap(bitmap,mData.code+"QRCode.png");
            JlbApp.mApp.toast("保存成功");

            // 最后通知图库更新
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        } else {
            // Request code 101 must match the annotation, or a grant will not rerun this method.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale("App保存二维码需要系统的文件读取权限，否则将无法保存")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; after an ordinary denial the user can
        // tap the button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the method annotated with 101.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
