/*
 * Lets the user pick a pickup code, a print count, a template and a connected Bluetooth printer,
 * then sends a batch of pickup codes to print. The chosen code arrives through onActivityResult
 * under request 96, and the count comes from the text watcher on et_print_number. Both feed
 * setPickUpCodePreview, which shows the first and last code of the batch. onResume refreshes the
 * template label and printer status on each return, and setBtnPrintStatus enables the start button
 * only while a count is entered and a printer is connected.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.common.SetPickUpCodeModeActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * 打印取件码
 */
public class PickUpCodeFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
  @BindView(R.id.tv_print_template) TextView tv_print_template;
  @BindView(R.id.tv_bluetooth_printer) TextView tv_bluetooth_printer;
  @BindView(R.id.tv_pickup_code) TextView tv_pickup_code;
  @BindView(R.id.bt_define) CommonButton bt_define;
  @BindView(R.id.et_print_number) CommonEditText et_print_number;
  @BindView(R.id.tv_init_pickup_code) TextView tv_init_pickup_code;
  @BindView(R.id.tv_end_pickup_code) TextView tv_end_pickup_code;
  @BindView(R.id.ll_preview) LinearLayout ll_preview;
  /**
   * Rebuilt on each click, so extras from an earlier choice never carry into the next screen
   * launched.
   */
  private Bundle mBundle = null;
  private String newPickupCode; //选择的取件码
  /**
   * Number of labels to print, default 1; onTextChanged keeps it between 1 and 200 by rewriting
   * the field.
   */
  private int printCount = 1;

  @Override
  protected int getLayoutID() {
    return R.layout.fragment_pickup_code;
  }

  @Override
  protected void init() {
    // The button stays disabled until setBtnPrintStatus sees a count and a connected printer.
    bt_define.setEnabled(false);
    bt_define.setText(R.string.print_start);
    et_print_number.addTextChangedListener(this);
    initData();
  }

  /**
   * On first creation newPickupCode is null, so only the hint shows; if the view is rebuilt while
   * the field still holds a code, the preview is restored with that code as both start and end.
   */
  protected void initData() {
    SystemUtils.getInstance().etCursorLast(et_print_number); //光标移到末尾
    if (TextUtils.isEmpty(newPickupCode)) {
      tv_pickup_code.setHint(getString(R.string.please_select_pickup_code)); //请选择取件码
    } else {
      //显示所选取件码
      ll_preview.setVisibility(View.VISIBLE);
      tv_pickup_code.setText(newPickupCode + "");
      tv_init_pickup_code.setText(String.format(getString(R.string.init_pickup_code_fotmat), newPickupCode)); //预览打印的取件码的开始
      tv_end_pickup_code.setText(String.format(getString(R.string.end_pickup_code_fotmat), newPickupCode)); //预览打印的取件码的结束
    }
  }

  @OnClick({R.id.tv_print_template, R.id.tv_bluetooth_printer, R.id.tv_pickup_code, R.id.bt_define})
  @Override
  public void onClick(View v) {
    mBundle = new Bundle();
    switch (v.getId()) {
      case R.id.tv_print_template:
        //选择打印模板
        mBundle.putSerializable("access_type", AccessType.PRINT_PICKUP_CODE_BATCH); //批量打印取件码
        IntentUtil.getInstance().startActivity(getActivity(), PrintTemplateActivity.class, mBundle);
        break;
      case R.id.tv_bluetooth_printer:
        //选择已连接蓝牙打印机
        IntentUtil.getInstance().startActivity(getActivity(), BluetoothPrinterActivity.class);
        break;
      case R.id.tv_pickup_code:
        //选择取件码
        String pickUpCode = tv_pickup_code.getText().toString();
        mBundle.putSerializable("access_type", AccessType.PRINT_PICKUP_CODE_BATCH); //批量打印取件码
        mBundle.putString("pickupCode", pickUpCode); //取件码
        // Request 96 must match the check in onActivityResult; the current text is passed so the
        // next screen can start from it.
        IntentUtil.getInstance().startActivityResult(getActivity(), SetPickUpCodeModeActivity.class, mBundle, 96);
        break;
      case R.id.bt_define:
        //打印开始
        newPickupCode = tv_pickup_code.getText().toString();
        if (!BleManager.getInstance().isEnable()) {
          AlarmSoundUtil.getInstance().play(102);
          JlbApp.getApp().toast(getString(R.string.open_bluetooth));
        } else if (TextUtils.isEmpty(tv_pickup_code.getText().toString())) {  //请选择取件码
          JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
        } else if (StringUtils.getInstance().isZero(et_print_number.getRealText())) { //请输入打印数量
          JlbApp.getApp().toast(getString(R.string.print_number_hint));
        } else if (!BleManager.getInstance().isConnectDevices()) { //请选择已连接的蓝牙打印机
          // A lost connection also disables the start button and resets the printer label.
          setBtnPrintStatus();
          tv_bluetooth_printer.setText(getString(R.string.print_select_hint)); //选择已连接蓝牙打印机
          JlbApp.getApp().toast(getString(R.string.no_connect_print)); //未连接打印机
        } else {
          JlbApp.getApp().toast(getString(R.string.print_start)); //打印开始
          PrintDataUtil.getInstatce().printPickCodeBatch(newPickupCode, printCount); //批量打印取件码，printCount表示打印次数
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The template mode is read from the label key with default 1. A value with no case leaves the
    // label text unchanged, but the number is still written back under key_print_code_mode.
    int printTemplateMode = SPUtil.getInstance().getInt("key_print_code_mode_label", 1);
    switch (printTemplateMode) {
      case 1:
        tv_print_template.setText(getString(R.string.print_mode_one));
        break;
      case 2:
        tv_print_template.setText(getString(R.string.print_mode_two));
        break;
      case 6:
        tv_print_template.setText(getString(R.string.print_mode_five));
        break;
      case 7:
        tv_print_template.setText(getString(R.string.print_mode_six));
        break;
      case 11:
        tv_print_template.setText(getString(R.string.print_mode_seven));
        break;
      case 12:
        tv_print_template.setText(getString(R.string.print_mode_eighth));
        break;
    }
    SPUtil.getInstance().putInt("key_print_code_mode", printTemplateMode); //存储打印模板
    // Shows the connected device's name when a printer is connected, otherwise the prompt to pick
    // a printer.
    tv_bluetooth_printer.setText(BleManager.getInstance().isConnectDevices() ? String.format(getString(R.string.print_connect_device_fotmat), BleManager.getInstance().getDevice().getName()) : getString(R.string.print_select_hint));
    setBtnPrintStatus();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Clearing the field leaves printCount at its last value.
    if (TextUtils.isEmpty(s.toString())) return;
    printCount = Integer.parseInt(s.toString());
    // Rewriting the field re-enters this watcher with the new text. So 0 becomes 1 here, and 250
    // becomes 200 below, and the nested call stores the clamped value in printCount.
    if (printCount < 1) {
      et_print_number.setText("1"); //打印数量填写内容错误，默认值改为1
    }
    if (printCount > 200) {
      et_print_number.setText("200"); //超过允许最大打印次数，默认值改为200
    }
    SystemUtils.getInstance().etCursorLast(et_print_number);
    // No preview is drawn until a pickup code has been chosen.
    if (TextUtils.isEmpty(newPickupCode)) {
      return;
    }
    setPickUpCodePreview(newPickupCode, printCount); //预览结束取件码
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 96 is handled; an empty codeStr leaves the displayed
    // code and the preview as they were.
    if (resultCode == Activity.RESULT_OK && (requestCode == 96)) {
      //获取选择的取件码
      newPickupCode = data.getStringExtra("codeStr");
      if (TextUtils.isEmpty(newPickupCode)) {
        return;
      }
      tv_pickup_code.setText(newPickupCode + ""); //取件码
      setPickUpCodePreview(newPickupCode + "", printCount);
    }
  }

  /**
   * Enables the start button only when the count field has text and BleManager reports a connected
   * device.
   */
  private void setBtnPrintStatus() {
    if (TextUtils.isEmpty(et_print_number.getText())) {
      bt_define.setEnabled(false);
    } else if (BleManager.getInstance().isConnectDevices()) {
      bt_define.setEnabled(true);
    } else {
      bt_define.setEnabled(false);
    }
  }

  /**
   * 取件码预览(结束)
   */
  private void setPickUpCodePreview(final String pickUpCode, int count) {
    ll_preview.setVisibility(View.VISIBLE);
    tv_init_pickup_code.setText(String.format(getString(R.string.init_pickup_code_fotmat), newPickupCode)); //预览打印的取件码的开始
    // The end code is the prefix of pickUpCode plus its numeric part advanced by count - 1. For a
    // numeric part of 5 and a count of 3, the end shows 5 + 3 - 1 = 7 after the prefix.
    String pickupCode = StringUtils.getInstance().getPickUpCodePrefixStr(pickUpCode) + (StringUtils.getInstance().getRealPickUpCode(pickUpCode, AccessType.PRINT_PICKUP_CODE_BATCH) + count - 1); //预览打印的取件码的结束
    // The end label is set through runOnUiThread, which needs getActivity() to be non-null, so
    // this works only while the fragment is attached.
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        tv_end_pickup_code.setText(String.format(getString(R.string.end_pickup_code_fotmat), pickupCode)); //预览打印的取件码的结束
      }
    });
    // If the end code passes the allowed maximum, the count is reset to 1. That re-enters
    // onTextChanged and redraws the preview for a single label.
    boolean upCodeMoreThanMaxValue = StringUtils.getInstance().isPickUpCodeMoreThanMaxValue(pickupCode, AccessType.PRINT_PICKUP_CODE_BATCH);
    if (upCodeMoreThanMaxValue) {
      //结束取件码超过最大数，请重新输入
      JlbApp.getApp().toast("结束取件码超过最大数，请重新输入");
      et_print_number.setText("1"); //打印数量默认值
    } else {
      setBtnPrintStatus();
    }
  }
}
