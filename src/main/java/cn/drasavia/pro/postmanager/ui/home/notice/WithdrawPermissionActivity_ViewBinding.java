/*
 * Binds the withdraw-permission screen: it routes clicks on the confirm button to the activity's
 * onClick and gathers the name and phone views into textViewList. Both lookups are required, so
 * the list always holds name then phone, which is the order onSuccess indexes.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class WithdrawPermissionActivity_ViewBinding implements Unbinder {
  private WithdrawPermissionActivity target;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View btnDefineView;

  public WithdrawPermissionActivity_ViewBinding(WithdrawPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This class does not extend a base binding, so there is no super constructor or super.unbind to
   * call.
   */
  public WithdrawPermissionActivity_ViewBinding(final WithdrawPermissionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    btnDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    WithdrawPermissionActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewList = null;

    btnDefineView.setOnClickListener(null);
    btnDefineView = null;
  }
}
