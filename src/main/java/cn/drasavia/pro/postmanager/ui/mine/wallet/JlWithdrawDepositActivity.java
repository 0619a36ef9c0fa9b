/*
 * Lets the user enter an amount to withdraw and submits it through WalletPresenter. The available
 * balance and station id arrive as intent extras in initData. The confirm button stays disabled
 * until the amount field holds text, and this is re-checked whenever that field's focus changes.
 * Tapping confirm checks the amount against the balance, its decimal places and a minimum and
 * maximum before calling requestJlWithdraw, and a success callback with code 1 closes the page.
 * Keyboard callbacks track whether the soft keyboard is open, so a touch elsewhere closes it, and
 * hiding it clears the field's focus, which runs the focus handler's range clamping.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * 提现页面
 */
public class JlWithdrawDepositActivity extends BaseActivity
    implements WalletContract.View, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener,
    View.OnFocusChangeListener {

  @BindView(R.id.et_money) CommonEditText et_money;
  @BindView(R.id.cb_withdraw_all) CommonButton cb_withdraw_all;
  @BindView(R.id.ll_bottom) LinearLayout ll_bottom;
  @BindView(R.id.bt_define) CommonButton bt_define;

  private WalletPresenter mPresenter = null;
  /**
   * Available balance as text, taken from the "amount" extra; getStringExtra gives null when that
   * extra is absent.
   */
  private String amount ="";
  /**
   * Last amount submitted, in the unit returned by yuanTohao.
   */
  private int money = 0 ;
  private int stationId;
  /**
   * Set and cleared by the keyboard callbacks; dispatchTouchEvent consumes a touch only while this
   * is true.
   */
  private boolean iskeyBoardShow = false;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_jl_withdraw_deposit;
  }

  @Override
  protected void initUI() {
    initTitleBar();

    ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
    bt_define.setText(getString(R.string.affirm));
    // Starts disabled; setBtnOkStatus enables it once the field has text.
    bt_define.setEnabled(false);
  }

  @Override
  protected void initData() {
    amount = getIntent().getStringExtra("amount");
    stationId = getIntent().getIntExtra("stationId",0);
    mPresenter = new WalletPresenter(this);
    mPresenter.attachView(this);

    // Allows digits with a decimal point, so fractional amounts can be typed.
    et_money.setInputType(
        InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    // Registers this activity to receive keyBoardShow and keyBoardHide.
    SoftKeyBoardUtil.getInstance().setListener(this, this);
  }

  @OnClick({
      R.id.cb_withdraw_all,
      R.id.bt_define
  })
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cb_withdraw_all:
        // Fills the field with the whole balance and puts the cursor after its last character.
        et_money.setText(amount);
        et_money.setSelection(amount.length());
        et_money.requestFocus();
        break;
      // Both the typed amount and the balance go through yuanTohao, so they are compared in one
      // unit; an empty or null balance skips this check.
      case R.id.bt_define:
        //与可提现余额对比
        if (!TextUtils.isEmpty(amount) && MathUtil.getInstance().greaterThan(MathUtil.getInstance().yuanTohao(et_money.getText()
          .toString()),MathUtil.getInstance().yuanTohao(amount))){
          JlbApp.getApp().toast((getString(R.string.not_sufficient_funds)));
          return;
        }
        //最小单位为分，无法提交小数点后两位的单位
        if (et_money.getText().toString().contains(".")){
          // Measures the point plus the digits after it: "12.345" gives ".345", length 4, which is
          // rejected, while "12.34" gives ".34", length 3, which passes.
          if (et_money.getText().toString().substring(et_money.getText().toString()
            .indexOf(".")).length()>3){
            JlbApp.getApp().toast(("提现金额不正确，最小单位为分"));
            return;
          }
        }

        // Converted with yuanTohao and truncated by intValue; the minimum and maximum below are in
        // that unit.
        money = MathUtil.getInstance().yuanTohao(et_money.getText().toString()).intValue();
        if (money < 1000){
          JlbApp.getApp().toast(getString(R.string.minimum_money));
          return;
        }

        if (money > 5000000){
          JlbApp.getApp().toast(getString(R.string.maxmum_money));
          return;
        }

        // The result comes back through onSuccess or onFailure.
        mPresenter.requestJlWithdraw(money);
        break;
    }
  }

  private void setBtnOkStatus(){
      // Called only from the focus handler, so the button state is refreshed when the field gains
      // or loses focus, not on every keystroke.
      if (!TextUtils.isEmpty(et_money.getRealText())){
        bt_define.setEnabled(true);
      }else {
        bt_define.setEnabled(false);
      }
  }

  @Override
  public void onSuccess(int what, String msg, Object data) {
    // Only code 1 is handled; any other success code leaves the page open.
    if (what==1){
      JlbApp.getApp().toast(getString(R.string.withdraw_deposit_succeed));
      finish();
    }
  }

  @Override
  public void onFailure(int what, String msg) {
    JlbApp.getApp().toast(msg);
  }

  @Override
  protected void onDestroy() {
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    super.onDestroy();
  }


  @OnFocusChange(R.id.et_money)
  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (v.getId() == R.id.et_money) {
      try {
        if (!TextUtils.isEmpty(et_money.getRealText())){
          // Clamping runs only when focus leaves the field, so partial input is not rewritten
          // while the user is typing.
          if (!hasFocus){
            int money = MathUtil.getInstance().yuanTofen(et_money.getText().toString()).intValue();
            // Below 100 in yuanTofen's unit the text is replaced with "1"; above 500000 it is
            // replaced with "5000".
            if (money < 100) {
              et_money.setText("1");
              JlbApp.getApp().toast(getString(R.string.minimum_money));
              money = 100;
            }
            if (money > 500000) {
              et_money.setText("5000");
              JlbApp.getApp().toast(getString(R.string.maxmum_money));
            }
          }
        }
        // Runs on both focus gain and loss, but an exception thrown above skips it and is only
        // printed.
        setBtnOkStatus();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    //触摸非EditText区域隐藏键盘
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // On a touch-down that isShouldHideInput accepts while the keyboard is open, the keyboard is
      // closed and the event is consumed, so that touch never reaches the view underneath.
      if (SystemUtils.getInstance().isShouldHideInput(v, ev)) {
        if (iskeyBoardShow){
          SoftKeyBoardUtil.getInstance().closeKeybord(this, et_money);
          return true;
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void keyBoardShow(int height) {
    iskeyBoardShow = true;

  }

  @Override
  public void keyBoardHide() {
    iskeyBoardShow = false;
    // Clearing focus calls onFocusChange with hasFocus false, which clamps the amount and
    // refreshes the confirm button.
    if (et_money.hasFocus()){
      et_money.clearFocus();
    }
  }
}
