/*
 * Shows a QR code for the signed-in station and lets the user save it as a picture. The QR content
 * is a JSON object holding the station id, encrypted by DesUtil. The account bean is read from
 * SPUtil when the activity object is created, and initData then builds the bitmap and shows it.
 * Tapping the button calls checkPermission. If storage permission is already granted, it writes
 * the bitmap to a PNG file and asks the media scanner to index it. Otherwise it requests the
 * permission through EasyPermissions, whose answers come back through onRequestPermissionsResult.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.utils.DesUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.QRCodeUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.google.gson.JsonObject;
import com.google.zxing.WriterException;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ButtSuperiorPostActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Loaded in the field initializer, so it holds the stored account as of construction time,
     * before any lifecycle callback runs.
     */
    private AccountInfoBean accountInfoBean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");
    /**
     * Set only in initData; it stays null if QR encoding throws, and then the save button does
     * nothing.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_butt_superior_post;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.save_qr_code));
    }

    @Override
    protected void initData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stationId",accountInfoBean.getStationId());
        jsonObject.addProperty("projectUrl", "https://api.station.example");
        try {
            // The JSON string is encrypted before encoding, so the QR image carries the encrypted
            // text rather than readable JSON.
            bitmap = QRCodeUtil.getInstance().Create2DCode(this, DesUtil.getInstatce().encrypt(jsonObject.toString()));
            iv_qr_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // When encoding fails, the image view stays empty and bitmap remains null.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bt_define)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_define:
                checkPermission();
                break;
        }
    }
    /**
     * The annotation makes EasyPermissions run this method again once request 101 is granted, so
     * the save goes ahead without a second tap; 101 must match the code given to the
     * PermissionRequest below.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permission)) {
            if (bitmap == null) {
                return;
            }
            // The file name starts with the current time in milliseconds, so repeated saves get
            // distinct names.
            File file = ImageUtil.getInstatce().saveBitmap(bitmap, System.currentTimeMillis() + "QRCode.png");
            JlbApp.mApp.toast("保存成功");
            //这里面的广播是  发送扫描文件的广播，到相册
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getPath()))));
        } else {
            // Shows the rationale dialog with confirm and cancel buttons before the system prompt,
            // using request code 101.
            EasyPermissions.requestPermissions(new PermissionRequest
                    .Builder(this, 101, permission)
                    .setRationale("App保存二维码需要系统的文件读取权限，否则将无法保存")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消").build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * A dialog leading to the app settings appears only when some permission is permanently
     * denied, that is, when the system will no longer prompt; an ordinary denial just leaves the
     * image unsaved.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //用户点击了拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))//设置弹窗的标题
                    .setRationale(getString(R.string.system_required_permissions_notice))//设置弹窗的内容
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what delivers results to the callbacks here and to the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
