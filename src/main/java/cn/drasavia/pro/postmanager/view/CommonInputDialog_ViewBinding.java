/*
 * Wires a CommonInputDialog to its layout. The constructor looks up each required view by id and
 * stores it in the dialog's fields. Clicks on the cancel and OK buttons go through debouncing
 * listeners to the dialog's onClick. Those two clicked views are also kept here, so unbind can
 * detach their listeners after the dialog's fields are cleared. unbind can run only once; a second
 * call throws.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CommonInputDialog_ViewBinding implements Unbinder {
  private CommonInputDialog target;

  private View view7f090180;

  private View view7f090187;

  @UiThread
  public CommonInputDialog_ViewBinding(CommonInputDialog target) {
    // Binds against the window's decor view, so the dialog's content view must already be set when
    // this runs. Otherwise the required lookups throw instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInputDialog_ViewBinding(final CommonInputDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_et_input = Utils.findRequiredViewAsType(source, R.id.dialog_et_input, "field 'dialog_et_input'", CommonEditText.class);
    target.dialog_tv_tips = Utils.findRequiredViewAsType(source, R.id.dialog_tv_tips, "field 'dialog_tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", CommonButton.class);
    view7f090180 = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still pending, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialog_ok' and method 'onClick'");
    target.dialog_ok = Utils.castView(view, R.id.dialog_ok, "field 'dialog_ok'", CommonButton.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInputDialog target = this.target;
    // A second unbind finds target already null and throws, rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_et_input = null;
    target.dialog_tv_tips = null;
    target.dialog_cancel = null;
    target.dialog_ok = null;
    target.viewMiddle = null;

    // Listeners are removed through the views kept in this binding, not through the dialog's
    // fields, because those fields were nulled just above.
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
