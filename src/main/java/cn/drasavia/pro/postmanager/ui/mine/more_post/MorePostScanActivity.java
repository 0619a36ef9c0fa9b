/*
 * Reads a station QR code either from the camera, through onReadBarcode of the base scanner, or
 * from an image picked in the gallery. Both paths accept only content that JsonUtil recognises as
 * station data. They skip content equal to the last accepted code and reject codes whose project
 * URL differs from the fixed one the app expects. An accepted code opens MorePostScanAddActivity
 * with the child station id. When that screen returns RESULT_OK, this one passes RESULT_OK back to
 * its caller and closes.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.service.OcrService;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JsonUtil;

import com.jaeger.library.StatusBarUtil;

/**
 * 更多快件--扫码添加驿站
 */
public class MorePostScanActivity extends BaseOcrAndBarCodeActivity {

  /**
   * Holds the last accepted code so repeated reads of the same code don't open the add screen
   * again. It is set only after a code passes every check.
   */
  private String lastData = ""; // 上一个二维码的内容
  private Bundle mBundle = null;

  @Override protected void initUI() {
    super.initUI();
    initTitleBar();
    StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
  }

  @Override protected void initData() {
    super.initData();
  }

  @OnClick({ R.id.iv_photo_album }) @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.iv_photo_album: // 从相册选择二维码
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        // Request code 102 is matched in onActivityResult, where the chosen image is decoded.
        startActivityForResult(intent, 102); // 打开相册
        break;
    }
  }

  @Override protected int getLayoutID() {
    return R.layout.activity_more_post_scan;
  }

  @Override public void onReadBarcode(String data) {
    super.onReadBarcode(data);
    if (!TextUtils.isEmpty(data)) {
      if (JsonUtil.isPostDataFormat(data)) {
        // Duplicate reads are dropped silently, with no toast.
        if (!TextUtils.equals(data, lastData)) {
          AccountInfoBean bean = JsonUtil.parseJsonToBean(data, AccountInfoBean.class);
          // 二维码所属环境须与当前APP一致
          if (!"https://api.station.example".equals(bean.getProjectUrl())) {
            JlbApp.getApp().toast(
                "当前APP与二维码环境不一致");
          } else {
            lastData = data;
            AlarmSoundUtil.getInstance().play(103);
            mBundle = new Bundle();
            // The add screen reads this key with a default of 0.
            mBundle.putInt("childStationId", bean.getStationId());
            IntentUtil.getInstance()
                .startActivityResult(this, MorePostScanAddActivity.class, mBundle, 1);
          }
        }
      } else {
        JlbApp.getApp().toast(getString(R.string.qr_code_invalid));
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
          // Passes the bind success up to MorePostActivity, which then opens the subordinate list.
          setResult(RESULT_OK);
          finish();
          break;
        case 102: // 打开相册
          // The picked image's path is resolved by a different helper from API 19 onwards.
          if (Build.VERSION.SDK_INT >= 19) {
            // 4.4及以上系统使用这个方法处理图片
            displayImage(ImageUtil.getInstatce().handleImageOnKitKat(this, data));
          } else {
            displayImage(ImageUtil.getInstatce().handleImageBeforeKitKat(this, data));
          }
          break;
      }
    }
  }

  /**
   * 读取相册二维码
   *
   * @param imagePath 图片路径
   */
  private void displayImage(String imagePath) {
    // A null path is ignored without any message.
    if (imagePath != null) {
      Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
      String data = OcrService.service.detectQrCode(bitmap);
      // Applies the same checks as onReadBarcode, except that no alert sound is played on success.
      if (JsonUtil.isPostDataFormat(data)) { // 正确
        if (!TextUtils.equals(data, lastData)) {
          AccountInfoBean bean = JsonUtil.parseJsonToBean(data, AccountInfoBean.class);
          if (!"https://api.station.example".equals(bean.getProjectUrl())) {
            JlbApp.getApp().toast(
                "当前APP与二维码环境不一致");
          } else {
            lastData = data;
            mBundle = new Bundle();
            mBundle.putInt("childStationId", bean.getStationId());
            IntentUtil.getInstance()
                .startActivityResult(this, MorePostScanAddActivity.class, mBundle, 1);
          }
        }
      } else {
        JlbApp.getApp().toast(getString(R.string.qr_code_invalid));
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Reset here because the add screen can return without RESULT_OK, for example on back press.
    // Without the reset, scanning the same code again would be ignored as a duplicate.
    lastData = "";
    if (OcrService.service != null) {
      OcrService.service.clearQrCode();
    }
  }
}
