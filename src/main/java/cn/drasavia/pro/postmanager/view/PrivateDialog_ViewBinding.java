/*
 * Wires a PrivateDialog's seven view fields to views looked up by id, connects the cancel and ok
 * buttons to its dismissing onClick, and undoes this in unbind. Only those two buttons get
 * listeners here; the xy and ys text views receive theirs solely through the dialog's setters.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class PrivateDialog_ViewBinding implements Unbinder {
  private PrivateDialog target;

  private View dialogCancelView;
  private View dialogOkView;

  public PrivateDialog_ViewBinding(PrivateDialog target) {
    // Uses the window's decor view, so the dialog's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateDialog_ViewBinding(final PrivateDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialog_message'", TextView.class);
    // The cancel view is both stored in the field and kept locally, because its listener must be
    // cleared after the field is nulled.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", CommonButton.class);
    dialogCancelView = view;
    // Debounced taps go to onClick, which dismisses; a later setLeftBtnClick replaces this
    // listener.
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
    target.dialog_xy = Utils.findRequiredViewAsType(source, R.id.dialog_xy, "field 'dialog_xy'", TextView.class);
    target.dialog_ys = Utils.findRequiredViewAsType(source, R.id.dialog_ys, "field 'dialog_ys'", TextView.class);
    // Kept as a plain View, since the dialog only changes its visibility.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
  }

  @Override
  public void unbind() {
    PrivateDialog target = this.target;
    // Fails on a second call; the target reference doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_message = null;
    target.dialog_cancel = null;
    target.dialog_ok = null;
    target.dialog_xy = null;
    target.dialog_ys = null;
    target.viewMiddle = null;

    // Clearing goes through the saved views because the dialog's button fields were nulled above.
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
  }
}
