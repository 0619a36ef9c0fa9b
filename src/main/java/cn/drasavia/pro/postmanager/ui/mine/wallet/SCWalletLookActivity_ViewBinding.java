/*
 * Butter Knife binder for SCWalletLookActivity. It looks up each annotated view by id, casts it
 * into the activity's field, and wires the two buttons to the activity's onClick through
 * debouncing listeners. unbind reverses this by nulling the fields and removing the listeners, and
 * it may run only once.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class SCWalletLookActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. It is set to null there to mark the binding as cleared.
   */
  private SCWalletLookActivity target;

  /**
   * The clickable views are kept separately because unbind nulls the target's fields before it
   * detaches their listeners.
   */
  private View btnWithdrawView;
  private View btDefineView;

  public SCWalletLookActivity_ViewBinding(SCWalletLookActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SCWalletLookActivity_ViewBinding(final SCWalletLookActivity target, View source) {
    this.target = target;

    View view;
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // The message names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", CommonButton.class);
    btnWithdrawView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to onClick, which
    // helps avoid opening the withdraw screen twice.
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
    target.rl_withdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rl_withdraw'", RelativeLayout.class);
    target.tv_un_account = Utils.findRequiredViewAsType(source, R.id.tv_un_account, "field 'tv_un_account'", TextView.class);
    target.tv_freeze_account = Utils.findRequiredViewAsType(source, R.id.tv_freeze_account, "field 'tv_freeze_account'", TextView.class);
  }

  @Override
  public void unbind() {
    SCWalletLookActivity target = this.target;
    // A second unbind throws instead of silently running, because target was already set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_withdraw = null;
    target.tv_account = null;
    target.btn_withdraw = null;
    target.bt_define = null;
    target.ll_bottom = null;
    target.rl_withdraw = null;
    target.tv_un_account = null;
    target.tv_freeze_account = null;

    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
