/*
 * Connects a CommonDropDownDialog to the views in its layout and later disconnects them. The
 * constructor looks up each view by id under a root view and assigns the typed views into the
 * dialog's fields. It gives the cancel, ok and drop-down row views a debounced listener that
 * forwards to the dialog's onClick. It keeps its own references to those three clickable views so
 * unbind can remove their listeners after clearing the dialog's fields; unbind may run only once.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CommonDropDownDialog_ViewBinding implements Unbinder {
  private CommonDropDownDialog target;

  private View dialogCancelView;

  private View dialogOkView;

  private View rlDropDownView;

  @UiThread
  public CommonDropDownDialog_ViewBinding(CommonDropDownDialog target) {
    // The one-argument form searches under the dialog window's decor view, so the dialog's content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDropDownDialog_ViewBinding(final CommonDropDownDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialog_message'", TextView.class);
    target.dialog_des = Utils.findRequiredViewAsType(source, R.id.dialog_des, "field 'dialog_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", CommonButton.class);
    dialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialog_ok' and method 'onClick'");
    target.dialog_ok = Utils.castView(view, R.id.dialog_ok, "field 'dialog_ok'", CommonButton.class);
    dialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_down_up = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'iv_down_up'", ImageView.class);
    // The drop-down row is wired only for clicks and has no field on the dialog, so this binding
    // is the only holder of it, for use in unbind.
    view = Utils.findRequiredView(source, R.id.rl_drop_down, "method 'onClick'");
    rlDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDropDownDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_message = null;
    target.dialog_des = null;
    target.dialog_cancel = null;
    target.dialog_ok = null;
    target.viewMiddle = null;
    target.tv_content = null;
    target.iv_down_up = null;

    // Setting the listener to null removes whatever listener the view holds at that moment, not
    // only the one installed here.
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
    rlDropDownView.setOnClickListener(null);
    rlDropDownView = null;
  }
}
