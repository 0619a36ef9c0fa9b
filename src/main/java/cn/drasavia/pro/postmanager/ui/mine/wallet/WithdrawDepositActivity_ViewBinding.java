/*
 * Connects WithdrawDepositActivity to its layout. The constructor looks up each view by id under
 * the given root, casts it, and stores it in the matching activity field. It then attaches
 * listeners that forward the amount field's focus changes and four views' clicks to the activity.
 * Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * nulls the activity fields and removes those listeners, and can succeed only once.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View etMoneyView;
  private View cbWithdrawAllView;
  private View btDefineView;
  private View cbSendCodeView;
  private View tvServiceAmountNameView;

  /**
   * Uses the window's decor view as the root, so the whole activity hierarchy is searched; the
   * content view must already be set or the required lookups fail.
   */
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // findRequiredView throws when the id is missing from the layout. The view is also kept in
    // etMoneyView so unbind can remove its focus listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'et_money' and method 'onFocusChange'");
    target.et_money = Utils.castView(view, R.id.et_money, "field 'et_money'", CommonEditText.class);
    etMoneyView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_withdraw_all, "field 'cb_withdraw_all' and method 'onClick'");
    target.cb_withdraw_all = Utils.castView(view, R.id.cb_withdraw_all, "field 'cb_withdraw_all'", CommonButton.class);
    cbWithdrawAllView = view;
    // Forwards to the activity's single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CommonEditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", CommonEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_send_code, "field 'cb_send_code' and method 'onClick'");
    target.cb_send_code = Utils.castView(view, R.id.cb_send_code, "field 'cb_send_code'", CommonButton.class);
    cbSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_money_tips = Utils.findRequiredViewAsType(source, R.id.ll_money_tips, "field 'll_money_tips'", LinearLayout.class);
    target.tv_received_amount = Utils.findRequiredViewAsType(source, R.id.tv_received_amount, "field 'tv_received_amount'", TextView.class);
    target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.rg_label = Utils.findRequiredViewAsType(source, R.id.rg_label, "field 'rg_label'", RadioGroup.class);
    target.rg_label_person = Utils.findRequiredViewAsType(source, R.id.rg_label_person, "field 'rg_label_person'", RadioButton.class);
    target.rg_label_business = Utils.findRequiredViewAsType(source, R.id.rg_label_business, "field 'rg_label_business'", RadioButton.class);
    // tv_service_amount_name has a click handler but no activity field, so only this class holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_service_amount_name, "method 'onClick'");
    tvServiceAmountNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.et_money = null;
    target.cb_withdraw_all = null;
    target.bt_define = null;
    target.ll_bottom = null;
    target.et_name = null;
    target.et_number = null;
    target.et_code = null;
    target.cb_send_code = null;
    target.tv_hint = null;
    target.ll_money_tips = null;
    target.tv_received_amount = null;
    target.tv_service_amount = null;
    target.tv_rate = null;
    target.rg_label = null;
    target.rg_label_person = null;
    target.rg_label_business = null;

    // Listeners are removed through the references kept here, because the activity fields pointing
    // at the same views were just set to null.
    etMoneyView.setOnFocusChangeListener(null);
    etMoneyView = null;
    cbWithdrawAllView.setOnClickListener(null);
    cbWithdrawAllView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    cbSendCodeView.setOnClickListener(null);
    cbSendCodeView = null;
    tvServiceAmountNameView.setOnClickListener(null);
    tvServiceAmountNameView = null;
  }
}
