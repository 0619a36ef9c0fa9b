/*
 * Binds JlWithdrawDepositActivity's amount field and buttons through ButterKnife's Unbinder
 * contract. The constructor finds each required view under a root and stores it in the activity's
 * fields. It forwards the amount field's focus changes to onFocusChange and clicks on the
 * withdraw-all and confirm buttons to onClick. unbind clears the fields and listeners, and may run
 * only once.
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

public class JlWithdrawDepositActivity_ViewBinding implements Unbinder {
  private JlWithdrawDepositActivity target;

  /**
   * Holds the amount field so unbind can remove its focus listener.
   */
  private View view2131296810;

  /**
   * Holds the withdraw-all button so unbind can remove its click listener.
   */
  private View view2131296515;

  /**
   * Holds the confirm button so unbind can remove its click listener.
   */
  private View view2131296390;

  public JlWithdrawDepositActivity_ViewBinding(JlWithdrawDepositActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public JlWithdrawDepositActivity_ViewBinding(final JlWithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the field named in the message.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'et_money' and method 'onFocusChange'");
    target.et_money = Utils.castView(view, R.id.et_money, "field 'et_money'", CommonEditText.class);
    view2131296810 = view;
    // A plain focus listener with no debouncing, so every focus change reaches the activity.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_withdraw_all, "field 'cb_withdraw_all' and method 'onClick'");
    target.cb_withdraw_all = Utils.castView(view, R.id.cb_withdraw_all, "field 'cb_withdraw_all'", CommonButton.class);
    view2131296515 = view;
    // Debounced, so repeat taps made before the main thread re-enables clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JlWithdrawDepositActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.cb_withdraw_all = null;
    target.ll_bottom = null;
    target.bt_define = null;

    view2131296810.setOnFocusChangeListener(null);
    view2131296810 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
