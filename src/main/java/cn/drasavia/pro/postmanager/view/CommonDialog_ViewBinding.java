/*
 * Binds CommonDialog's views by resource id, failing if any view is absent or of the wrong type.
 * It routes clicks on both buttons to the dialog's onClick through debounced listeners. The two
 * button views are kept so that unbind can detach those listeners after clearing the fields.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View dialogCancelView;
  private View dialogOkView;

  public CommonDialog_ViewBinding(CommonDialog target) {
    // Looks the views up in the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialog_message'", TextView.class);
    target.dialog_des = Utils.findRequiredViewAsType(source, R.id.dialog_des, "field 'dialog_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", CommonButton.class);
    dialogCancelView = view;
    // The debounced listener ignores further clicks until the main thread's next frame after a
    // click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialog_ok' and method 'onClick'");
    target.dialog_ok = Utils.castView(view, R.id.dialog_ok, "field 'dialog_ok'", CommonButton.class);
    dialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // viewMiddle needs no cast, because it is used only as a plain View.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.ll_select= Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.check_expCode= Utils.findRequiredViewAsType(source, R.id.check_expCode, "field 'check_expCode'", AppCompatCheckBox.class);
    target.check_phone= Utils.findRequiredViewAsType(source, R.id.check_phone, "field 'check_phone'", AppCompatCheckBox.class);

  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_message = null;
    target.dialog_des = null;
    target.dialog_cancel = null;
    target.dialog_ok = null;
    target.viewMiddle = null;
    target.ll_select=null;
    target.check_expCode=null;
    target.check_phone=null;
    // Detaching the listeners also drops the anonymous classes' references to the dialog.
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
  }
}
