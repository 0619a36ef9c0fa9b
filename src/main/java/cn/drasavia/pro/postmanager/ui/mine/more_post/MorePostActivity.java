/*
 * Shows two buttons for linking stations: one opens a QR scanner to add a subordinate station, the
 * other opens the screen for joining a superior station. Scanning first needs storage and camera
 * permissions, which are requested through EasyPermissions under request code 102. Once all of
 * them are held, the scanner is started for a result with request code 1. When the scanner returns
 * RESULT_OK, the subordinate station list opens and this screen closes. onRequestPermissionsResult
 * has to forward to EasyPermissions so that a grant reaches the annotated checkPermission and a
 * permanent denial reaches onPermissionsDenied.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 更多快件--扫码添加下级站点、对接上级站点
 */
public class MorePostActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

  /**
   * Indices follow the id order in the annotation: 0 is the scan button and 1 is the
   * superior-station button, which is what initUI relies on.
   */
  @BindViews({R.id.bt_scan, R.id.bt_butt}) List<CommonButton> buttonList;

  @Override protected void initUI() {
    initTitleBar();
    buttonList.get(0).setText("扫码添加下级驿站");
    buttonList.get(1).setText("对接上级驿站");
  }

  @Override protected void initData() {
  }

  @OnClick({ R.id.bt_scan, R.id.bt_butt }) public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.bt_scan:
        // 校验权限
        checkPermission();
        break;
      case R.id.bt_butt:
        IntentUtil.getInstance().startActivity(this, ButtSuperiorPostActivity.class);
        break;
    }
  }

  @Override protected int getLayoutID() {
    return R.layout.activity_more_post;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
          IntentUtil.getInstance().startActivity(this, SubordinateActivity.class);
          finish();
          break;
      }
    }
  }

  /**
   * Runs on a scan tap and again, through the annotation, when EasyPermissions sees every
   * permission of request 102 granted, so the scanner opens without a second tap.
   */
  @AfterPermissionGranted(102) private void checkPermission() {
    String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE };
    if (EasyPermissions.hasPermissions(this, perms)) {
      // Request code 1 must match the case in onActivityResult. The scanner returns RESULT_OK only
      // after its own add screen reported a successful bind.
      IntentUtil.getInstance().startActivityResult(this, MorePostScanActivity.class, null, 1);
    } else {
      EasyPermissions.requestPermissions(
          new PermissionRequest.Builder(this, 102, perms).setRationale(
              getString(R.string.home_fragment_scan_permissions))
              .setPositiveButtonText("确定")
              .setNegativeButtonText("取消")
              .build());
    }
  }

  /**
   * Left empty because the granted path is handled by the annotated checkPermission.
   */
  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Only a permanent denial opens the app settings dialog. After a plain denial the screen stays
    // as it is, and the next scan tap asks again.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this).setTitle(
          getString(R.string.system_required_permissions))
          .setRationale(getString(R.string.system_required_permissions_notice))
          .build()
          .show();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forward results to EasyPermissions
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }
}
