/*
 * Shows the station's QR code for one of three tabs and lets the user save it to the album. The
 * tab index comes in through the fragment arguments and picks both the tip text and the qrtype
 * sent to SendPresenter. The request goes out once, on the first onResume. The presenter answers
 * through onSuccess, which decodes a Base64 string into the bitmap shown on screen. The save
 * button works only once that bitmap exists, and it goes through an EasyPermissions storage check
 * before writing the file.
 */
package cn.drasavia.pro.postmanager.ui.home.send.scan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class QrcodeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, SendContract.View {


    @BindView(R.id.tv_post_name)
    TextView tv_post_name;

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Expected range is 0 to 2, since it indexes qrtTypes and selects the tip text.
     */
    private int tabIndex;
    /**
     * Set only in onSuccess; while it is null, the save button shows a failure toast instead of
     * saving.
     */
    private Bitmap bitmap;
    private SendPresenter mPresenter;

    /**
     * The index is stored in the arguments Bundle rather than a field, so the platform restores it
     * when it re-creates the fragment.
     */
    public static QrcodeFragment getInstance(int index) {
        QrcodeFragment fragment = new QrcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_qrcode_layout;
    }

    @Override
    protected void init() {
        // Without arguments tabIndex keeps its default of 0, the fetch tab.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tabIndex");
        }
        tv_post_name.setText(SPUtil.getInstance().getStationInfo().stationName);
        bt_define.setText(getString(R.string.save_image_to_album));
        tv_tips.setText(getTip());
        initData();
    }

    private void initData() {
        // The presenter must be attached before onResume sends the request, because the reply is
        // delivered back to this view.
        mPresenter = new SendPresenter(mActivity);
        mPresenter.attachView(this);

    }


    private String getTip() {
        String tips = "";
        // Any index outside 0 to 2 leaves the tip as an empty string.
        if (tabIndex == 0) {
            tips = getString(R.string.qr_code_scan_fetch_tips);
        } else if (tabIndex == 1) {
            tips = getString(R.string.qr_code_scan_send_tips);
        } else if (tabIndex == 2) {
            tips = getString(R.string.qr_code_scan_query_tips);
        }
        return tips;
    }

    // 二维码只在首次 onResume 时加载
    private boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        if (!isLoaded){
            LogUtil.d("autoRefresh onResume");
            isLoaded = true;
            requestQRCodeData();
        }

    }

    /**
     * 请求二维码数据
     */
    private void requestQRCodeData() {
        DensityUtil instance = DensityUtil.getInstance();
        Map<String, Object> map = new HashMap<>();
        // The tab order is the reverse of the qrtype order: tab 0 sends "3", tab 1 sends "2" and
        // tab 2 sends "1".
        map.put("qrtype", qrtTypes[tabIndex]);
        // The requested image size is dip2px of 240 for this activity, sent as a string.
        map.put("size", String.valueOf(instance.dip2px(mActivity, 240)));
        // MY_QR_CODE comes back as the requestCode in onSuccess and onFailure, but neither method
        // checks it.
        mPresenter.stationMyQrCode(MY_QR_CODE, map);
    }

    private final int MY_QR_CODE = 10;
    private String[] qrtTypes = new String[]{"3", "2", "1"};


    @OnClick({R.id.bt_define})
    public void onViewClicked(View view) {
        if (bitmap == null) {
            JlbApp.mApp.toast("二维码获取失败,请稍后重试");
            AlarmSoundUtil.getInstance().play(104);
            return;
        }
        checkPermission();
    }


    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        String base64Code = (String) data;
        // An empty reply returns early, so any bitmap already loaded stays on screen.
        if (TextUtils.isEmpty(base64Code)){
            return;
        }
        try {
            byte[] bytes = SystemUtils.getInstance().base64Decoding(base64Code);
            // BitmapFactory returns null for bytes it cannot decode, so bitmap can become null
            // here and the image is cleared; saving then reports failure.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            iv_qr_code.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onFailure(int requestCode, String msg) {
        // The presenter's message is shown as is, and the bitmap is not touched.
        JlbApp.mApp.toast(msg);
    }

    /**
     * The request code 101 matches the PermissionRequest below, so EasyPermissions calls this
     * method again once both permissions are granted.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Checked again because this method can be re-entered after the permission grant, not
            // only from the button.
            if (bitmap == null){
                return;
            }
            // The name starts with the current time in milliseconds, so a time of 1000 gives
            // "1000QRCode.png" and repeated saves do not share a name.
            File file = ImageUtil.getInstatce().saveBitmap(bitmap, System.currentTimeMillis() + "QRCode.png");
            JlbApp.mApp.toast("保存成功");
            //最后通知图库更新
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        } else {
            // Ask for the storage permissions
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale("App保存二维码需要系统的文件读取权限，否则将无法保存")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, and
        // the user can press save again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the callbacks above and the annotated
        // checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before init created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
