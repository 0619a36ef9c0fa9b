/*
 * Runs the splash screen that gates entry to the app: a loading animation plays, and its end
 * starts either the privacy-consent dialog or a version check. Consent is stored under "hasAgree",
 * so later launches skip the dialog and go straight to the check. The UpdatePresenter reports back
 * through onSuccess and onFailure. A null result moves on to login or a main screen after a
 * minimum delay, and an upgrade offer opens a dialog whose upgrade button asks for storage
 * permission before downloading from apkPath.
 */
package cn.drasavia.pro.postmanager.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.UpdataContract;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.presenter.UpdatePresenter;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.PrivateDialog;
import cn.drasavia.pro.postmanager.view.UpdateVersionDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class LauncherActivity extends BaseActivity implements UpdataContract.View, EasyPermissions.PermissionCallbacks, Animation.AnimationListener {


    @BindView(R.id.splash_loading_item)
    ImageView iv_splash_loading;
    /**
     * 跳转隐私页面的参数
     */
    private Bundle mBundle;

    /**
     * 更新的代理类
     */
    private UpdatePresenter mPresenter = null;
    private PrivateDialog privateDialog = null;
    private String apkPath = "";
    /**
     * Launch timestamp taken in onCreate; toNextPage uses it to keep the splash on screen for at
     * least 500 ms in total.
     */
    private long startTime;

    /**
     * 动画相关
     */
    private Animation myAnimation;

    /**
     * 要显示的升级对话框
     */
    private UpdateVersionDialog upgradeDialog = null;

    /**
     * 校验失败时的提示对话框
     */
    private CommonDialog mDialog = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startTime = System.currentTimeMillis();

        RetrofitUtils.getApiUrl();

        myAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_loading);

        // The listener is attached after the animation is set. The rest of the launch flow only
        // starts from onAnimationEnd, so without this listener the screen would never leave the
        // splash.
        iv_splash_loading.setAnimation(myAnimation);
        myAnimation.setAnimationListener(this);
    }

    /**
     * 显示隐私协议
     */
    private void showDialog() {

        privateDialog = new PrivateDialog(this)
                .setDialogTitle(getString(R.string.private_dialog_title))
                .setDialogMessage(getString(R.string.private_dialog_content))
                .setLeftText(getString(R.string.private_dialog_cancel))
                .setRightText(getString(R.string.private_dialog_agree))
                .setXYBtnClick(v -> {
                    // Each link builds a fresh Bundle and opens PrivacyActivity on top of the
                    // dialog, which stays showing. Only the "mode" value differs between the two
                    // links.
                    mBundle = new Bundle();
                    mBundle.putInt("mode", 2);
                    IntentUtil.getInstance().startActivity(this, PrivacyActivity.class, mBundle);
                })
                .setYSBtnClick(v -> {
                    mBundle = new Bundle();
                    mBundle.putInt("mode", 1);
                    IntentUtil.getInstance().startActivity(this, PrivacyActivity.class, mBundle);
                })
                .setLeftBtnClick(v -> {
                    // Declining closes the whole launcher. Nothing is saved, so the dialog appears
                    // again on the next launch.
                    privateDialog.dismiss();
                    finish();
                })
                .setRightBtnClick(v -> {
                    privateDialog.dismiss();

                    // The flag is saved before the version check so consent holds even if the
                    // check or download fails later.
                    SPUtil.getInstance().putBoolean("hasAgree", true);
                    checkUpdate();

                });

        privateDialog.show();
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        mPresenter = new UpdatePresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // The presenter is released before the activity is torn down, so no late callback
            // reaches a destroyed view.
            mPresenter.hideProgressDialog();
            mPresenter.detachView();
        }

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        super.onDestroy();
    }


    /**
     * 检查APP更新
     */
    private void checkUpdate() {
        // The fixed number is passed to the presenter unchanged. Its reply comes back through
        // onSuccess or onFailure.
        mPresenter.checkVersion(22120028);
    }


    /**
     * 距启动不足500ms时补足延时后跳转下一页面
     */
    private void toNextPage() {

        // Example: if 200 ms have passed since onCreate, the delay becomes 500 - 200 = 300 ms. If
        // 800 ms have passed, it becomes 0 and navigation is posted at once.
        long time_delay = 500L;
        long curTime = System.currentTimeMillis() - startTime;

        if (curTime > time_delay) {
            time_delay = 0L;
        } else {
            time_delay -= curTime;
        }

        // Posted on the application's shared handler, so the lambda runs after the delay even
        // though this method returns at once.
        JlbApp.mApp.mHandler.postDelayed(() -> {

            Intent intent;

            if (JlbApp.mApp.isLogin()) {

                // Non-login routing: an isIwristPhone device always gets MainUiActivity. Otherwise
                // the saved business type decides, where 1 or no saved value means MainUiActivity
                // and any other value means BuffetMainUiActivity.
                if (SystemUtils.getInstance().isIwristPhone()) {
                    intent = new Intent(this, MainUiActivity.class);
                } else {
                    if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                        intent = new Intent(this, MainUiActivity.class);
                    } else {
                        intent = new Intent(this, BuffetMainUiActivity.class);
                    }
                }

            } else {
                intent = new Intent(this, LoginActivity.class);
            }

            startActivity(intent);
            // The launcher finishes so the back button does not return to the splash.
            finish();
        }, time_delay);
    }


    @Override
    public void onSuccess(int requestCode, String message, Object o) {
        CheckUpgradeBean bean = (CheckUpgradeBean) o;
        // A null result is treated as "no upgrade" and leads straight on to the next page.
        if (bean == null) {
            toNextPage();
            return;
        }
        showUpdateDialog(bean);
    }


    @Override
    public void onFailure(int requestCode, String message) {
        // Any failed check blocks entry. The only button closes the launcher, and nothing retries
        // the check.
        mDialog = new CommonDialog(this)
                .setDialogMessage("校验登录环境异常，请重新进入程序")
                .setLeftVisiable(false)
                .setRightText(getString(R.string.define_know))
                .setRightBtnClick(v -> finish());

        mDialog.show();
    }

    /**
     * 显示更新显示信息
     */
    public void showUpdateDialog(CheckUpgradeBean bean) {

        // The URL is kept for checkPermission, which may run later, after a permission grant.
        apkPath = bean.getUrl();

        upgradeDialog = new UpdateVersionDialog(this)
                .setVersion(bean != null ? bean.getVersionName() : "")
                .setContent(bean != null ? bean.getDesc() : "")
                .setLeftVisibility(false)
                .setCancelOnClickListener(v -> {
                    hideUpdateDialog();
                    // Skipping the upgrade follows the same path as a null check result.
                    toNextPage();
                })
                .setUpgradeOnClickListener(v -> {
                    hideUpdateDialog();
                    // The dialog is closed before the permission request, so the system permission
                    // prompt is not stacked over it.
                    checkPermission();
                });

        upgradeDialog.show();
    }

    /**
     * 隐藏对话框
     */
    public void hideUpdateDialog() {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            // The reference is cleared only when the dialog was actually showing. A dialog that is
            // already closed keeps its reference.
            upgradeDialog = null;
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {
        iv_splash_loading.setVisibility(ImageView.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // The hide is posted to the UI thread. The consent or update logic below runs right away
        // in this callback.
        runOnUiThread(() -> {
            iv_splash_loading.setVisibility(ImageView.GONE);
        });

        /**
         * 已同意隐私协议则检查更新，否则显示协议
         */
        if (SPUtil.getInstance().getBoolean("hasAgree", false)) {
            checkUpdate();
        } else {
            showDialog();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    /**
     * EasyPermission 适配回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what leads to onPermissionsGranted/onPermissionsDenied
        // and re-runs the @AfterPermissionGranted(101) method once all requested permissions are
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 检验相关的权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // Read and write storage are both required. Having only one of them still takes the
        // request branch.
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The root directory is set up before the presenter downloads and installs the APK
            // from apkPath.
            FileUtil.initRootDir();
            mPresenter.downloadAndInstallApk(apkPath);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest
                    .Builder(this, 101, perms)
                    .setRationale("App升级需要系统的文件读取权限，否则将无法升级")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Only a permanent denial sends the user to the app settings screen. A plain denial leaves
        // the launcher with no dialog and no navigation.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            new AppSettingsDialog
                    .Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }
}
