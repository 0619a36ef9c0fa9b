/*
 * Binds a CommonEditTextDialog's fields to views found by id under a root view and wires the
 * cancel and ok views to the dialog's onClick through debounced listeners. It holds the two
 * clickable views itself so unbind can detach their listeners after clearing the dialog's fields.
 * unbind can run once; a second call throws.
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

public class CommonEditTextDialog_ViewBinding implements Unbinder {
  private CommonEditTextDialog target;

  private View dialogCancelView;

  private View dialogOkView;

  @UiThread
  public CommonEditTextDialog_ViewBinding(CommonEditTextDialog target) {
    // Uses the window decor view as root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonEditTextDialog_ViewBinding(final CommonEditTextDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    // The view at this id must be a CommonEditText, or the typed lookup throws naming this field.
    target.dialog_et_input = Utils.findRequiredViewAsType(source, R.id.dialog_et_input, "field 'dialog_et_input'", CommonEditText.class);
    target.dialog_tv_tips = Utils.findRequiredViewAsType(source, R.id.dialog_tv_tips, "field 'dialog_tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", CommonButton.class);
    dialogCancelView = view;
    // The debounced listener suppresses rapid repeat clicks before forwarding to the dialog.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonEditTextDialog target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_et_input = null;
    target.dialog_tv_tips = null;
    target.dialog_cancel = null;
    target.dialog_ok = null;
    target.viewMiddle = null;

    // Setting the listener to null also removes a listener a caller installed later through
    // setLeftBtnClick or setRightBtnClick, since a view holds one click listener.
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
  }
}
