/*
 * Binds ConsumeSetDialog by looking up both inputs and the OK button into the dialog's fields. OK
 * and cancel are hooked to the dialog's onClick through debouncing listeners. Cancel has no field
 * on the dialog, so only its view is kept here, for unbind. unbind nulls the fields and detaches
 * both listeners, and it throws if called twice.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class ConsumeSetDialog_ViewBinding implements Unbinder {
  private ConsumeSetDialog target;

  private View view7f090187;

  private View view7f090180;

  @UiThread
  public ConsumeSetDialog_ViewBinding(ConsumeSetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeSetDialog_ViewBinding(final ConsumeSetDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_et_input = Utils.findRequiredViewAsType(source, R.id.dialog_et_input, "field 'dialog_et_input'", CommonEditText.class);
    target.dialog_et_input2 = Utils.findRequiredViewAsType(source, R.id.dialog_et_input2, "field 'dialog_et_input2'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialog_ok' and method 'onClick'");
    target.dialog_ok = Utils.castView(view, R.id.dialog_ok, "field 'dialog_ok'", CommonButton.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Cancel is looked up only for its click handler. The description string, used in the error if
    // the id is missing, therefore names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeSetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_et_input = null;
    target.dialog_et_input2 = null;
    target.dialog_ok = null;

    // This acts on the OK view itself, so it also clears a listener that setRightBtnClick put
    // there.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
  }
}
