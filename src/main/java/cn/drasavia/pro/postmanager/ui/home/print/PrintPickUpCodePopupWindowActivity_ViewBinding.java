/*
 * Connects PrintPickUpCodePopupWindowActivity's annotated fields to views found in a source view,
 * and hooks a touch listener on ll_content that calls llContentEvent. unbind reverses this once:
 * it clears the fields, detaches the listener and forgets the target, and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class PrintPickUpCodePopupWindowActivity_ViewBinding implements Unbinder {
  private PrintPickUpCodePopupWindowActivity target;

  private View llContentView;

  @UiThread
  public PrintPickUpCodePopupWindowActivity_ViewBinding(PrintPickUpCodePopupWindowActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintPickUpCodePopupWindowActivity_ViewBinding(final PrintPickUpCodePopupWindowActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    target.iivPageSize = Utils.findRequiredViewAsType(source, R.id.iiv_page_size, "field 'iivPageSize'", ImgItemView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", CommonButton.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.dialogOk = Utils.findRequiredViewAsType(source, R.id.dialog_ok, "field 'dialogOk'", CommonButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'llContentEvent'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    llContentView = view;
    // Returning true consumes every touch on ll_content, so each event, starting with the first,
    // reaches llContentEvent.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.llContentEvent();
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintPickUpCodePopupWindowActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogMessage = null;
    target.iivPageSize = null;
    target.dialogCancel = null;
    target.viewMiddle = null;
    target.dialogOk = null;
    target.llContent = null;

    // llContentView is kept only so that the listener can be removed here.
    llContentView.setOnTouchListener(null);
    llContentView = null;
  }
}
