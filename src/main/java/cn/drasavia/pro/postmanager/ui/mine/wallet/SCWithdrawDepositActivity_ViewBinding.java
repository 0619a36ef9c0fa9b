/*
 * Butter Knife binder for SCWithdrawDepositActivity. It finds each view by id and stores it in the
 * activity's field. It forwards focus changes of the money field to onFocusChange, and clicks on
 * the withdraw-all and confirm buttons to onClick. unbind nulls the fields and removes every
 * listener, and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SCWithdrawDepositActivity_ViewBinding implements Unbinder {
  private SCWithdrawDepositActivity target;

  /**
   * Listener-bearing views are kept here because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View etMoneyView;
  private View cbWithdrawAllView;
  private View btDefineView;

  public SCWithdrawDepositActivity_ViewBinding(SCWithdrawDepositActivity target) {
    // The decor view is the search root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public SCWithdrawDepositActivity_ViewBinding(final SCWithdrawDepositActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_money, "field 'et_money' and method 'onFocusChange'");
    target.et_money = Utils.castView(view, R.id.et_money, "field 'et_money'", CommonEditText.class);
    etMoneyView = view;
    // Focus events are forwarded directly without debouncing, so every gain and loss reaches the
    // activity.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_withdraw_all, "field 'cb_withdraw_all' and method 'onClick'");
    target.cb_withdraw_all = Utils.castView(view, R.id.cb_withdraw_all, "field 'cb_withdraw_all'", CommonButton.class);
    cbWithdrawAllView = view;
    // Debounced so rapid repeated taps on withdraw-all or confirm are filtered before onClick,
    // which helps avoid duplicate withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCWithdrawDepositActivity target = this.target;
    // Calling unbind twice throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.cb_withdraw_all = null;
    target.ll_bottom = null;
    target.bt_define = null;

    etMoneyView.setOnFocusChangeListener(null);
    etMoneyView = null;
    cbWithdrawAllView.setOnClickListener(null);
    cbWithdrawAllView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
