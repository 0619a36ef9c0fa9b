/*
 * Binds the wallet screen's views onto a MyWalletActivity and routes every clickable one to the
 * activity's single onClick handler. The constructor looks up each view under a root (the window's
 * decor view by default), assigns the typed references to the activity's fields, and keeps each
 * clickable view in a private field. unbind() may run once; afterwards the activity's view fields
 * are null and the kept views no longer carry click listeners.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private MyWalletActivity target;

  /**
   * Clickable views are kept only so unbind() can detach their listeners; there is one such field
   * per view with an onClick binding, six in all.
   */
  private View view7f0900ac;

  private View view7f090690;

  private View view7f0900be;

  private View view7f0906de;

  private View view7f0900d9;

  private View view7f09078f;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the activity's decor view as the search root, so every id only has to exist somewhere
    // in the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field and method in
    // the message, so a layout missing this view fails at binding time rather than at first use.
    view = Utils.findRequiredView(source, R.id.btn_capital_details, "field 'btn_capital_details' and method 'onClick'");
    // castView checks that the found view is a CommonButton before it is assigned to the activity
    // field.
    target.btn_capital_details = Utils.castView(view, R.id.btn_capital_details, "field 'btn_capital_details'", CommonButton.class);
    view7f0900ac = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a fast
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and type-checked in one step and get no listener, so unbind()
    // only has to null their fields.
    target.tv_consume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tv_consume'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_freeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tv_freeze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tv_details' and method 'onClick'");
    target.tv_details = Utils.castView(view, R.id.tv_details, "field 'tv_details'", TextView.class);
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_withdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'll_withdraw'", LinearLayout.class);
    target.ll_jl_view = Utils.findRequiredViewAsType(source, R.id.ll_jl_view, "field 'll_jl_view'", LinearLayout.class);
    // Same find, cast, remember and listen sequence as above; target.onClick receives all six
    // clickable views and has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_jl_capital_details, "field 'btn_jl_capital_details' and method 'onClick'");
    target.btn_jl_capital_details = Utils.castView(view, R.id.btn_jl_capital_details, "field 'btn_jl_capital_details'", CommonButton.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_jl_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_jl_withdraw, "field 'tv_jl_withdraw'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_un_account = Utils.findRequiredViewAsType(source, R.id.tv_un_account, "field 'tv_un_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jl_details, "field 'tv_jl_details' and method 'onClick'");
    target.tv_jl_details = Utils.castView(view, R.id.tv_jl_details, "field 'tv_jl_details'", TextView.class);
    view7f0906de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_sc_view = Utils.findRequiredViewAsType(source, R.id.ll_sc_view, "field 'll_sc_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sc_capital_details, "field 'btn_sc_capital_details' and method 'onClick'");
    target.btn_sc_capital_details = Utils.castView(view, R.id.btn_sc_capital_details, "field 'btn_sc_capital_details'", CommonButton.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sc_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_sc_withdraw, "field 'tv_sc_withdraw'", TextView.class);
    target.tv_sc_account = Utils.findRequiredViewAsType(source, R.id.tv_sc_account, "field 'tv_sc_account'", TextView.class);
    target.tv_sc_un_account = Utils.findRequiredViewAsType(source, R.id.tv_sc_un_account, "field 'tv_sc_un_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sc_details, "field 'tv_sc_details' and method 'onClick'");
    target.tv_sc_details = Utils.castView(view, R.id.tv_sc_details, "field 'tv_sc_details'", TextView.class);
    view7f09078f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared before the views are released; a second
    // call finds null and throws IllegalStateException.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops the references it would otherwise keep to views that no
    // longer belong to a live window.
    target.btn_capital_details = null;
    target.tv_consume = null;
    target.tv_withdraw = null;
    target.tv_freeze = null;
    target.tv_details = null;
    target.ll_withdraw = null;
    target.ll_jl_view = null;
    target.btn_jl_capital_details = null;
    target.tv_jl_withdraw = null;
    target.tv_account = null;
    target.tv_un_account = null;
    target.tv_jl_details = null;
    target.ll_sc_view = null;
    target.btn_sc_capital_details = null;
    target.tv_sc_withdraw = null;
    target.tv_sc_account = null;
    target.tv_sc_un_account = null;
    target.tv_sc_details = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f09078f.setOnClickListener(null);
    view7f09078f = null;
  }
}
