/*
 * Wires a JlWalletLookActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view under a root and stores it in the activity's fields. It
 * also routes clicks on the withdraw and confirm buttons to the activity's onClick, and unbind
 * later undoes all of this. The constructor needs the activity's content view to be set already,
 * and unbind may run only once.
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

public class JlWalletLookActivity_ViewBinding implements Unbinder {
  private JlWalletLookActivity target;

  /**
   * Holds the withdraw button's view so unbind can remove the click listener set on it.
   */
  private View view2131296491;

  /**
   * Holds the confirm button's view for the same listener removal in unbind.
   */
  private View view2131296390;

  public JlWalletLookActivity_ViewBinding(JlWalletLookActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public JlWalletLookActivity_ViewBinding(final JlWalletLookActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time rather than later through a null field.
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", CommonButton.class);
    view2131296491 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rl_withdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rl_withdraw'", RelativeLayout.class);
    target.tv_un_account = Utils.findRequiredViewAsType(source, R.id.tv_un_account, "field 'tv_un_account'", TextView.class);
  }

  @Override
  public void unbind() {
    JlWalletLookActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_withdraw = null;
    target.tv_account = null;
    target.btn_withdraw = null;
    target.bt_define = null;
    target.ll_bottom = null;
    target.rl_withdraw = null;
    target.tv_un_account = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
