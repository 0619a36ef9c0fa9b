/*
 * Binds the views of MTDeliveryScanActivity's layout to that activity's fields and sends their
 * clicks and focus changes back to it, on top of the bindings made by
 * BaseOcrAndBarCodeActivity_ViewBinding. The two-argument constructor finds each required view in
 * the given root, casts it and stores it in the target. It also keeps each view that got a
 * listener in a private field so unbind can remove that listener. unbind may run only once: it
 * nulls the target's fields, detaches the five listeners, then lets the superclass clear its own
 * bindings.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class MTDeliveryScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MTDeliveryScanActivity target;

  /**
   * The view fields below exist only so unbind can remove the listener set on them; each matches
   * one listener attached in the constructor.
   */
  private View view7f090150;

  private View view7f090151;

  private View view7f0901e0;

  private View view7f0901df;

  private View view7f090086;

  @UiThread
  public MTDeliveryScanActivity_ViewBinding(MTDeliveryScanActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MTDeliveryScanActivity_ViewBinding(final MTDeliveryScanActivity target, View source) {
    // Superclass bindings are made first, so the base activity's fields are set before this
    // class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field and
    // method whose binding failed.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'common_back' and method 'onClick'");
    target.common_back = Utils.castView(view, R.id.common_back, "field 'common_back'", TextView.class);
    view7f090150 = view;
    // The debouncing listener drops a click that comes too soon after a handled one, then passes
    // the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are only assigned to the target and are not kept in this class.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'common_right' and method 'onClick'");
    target.common_right = Utils.castView(view, R.id.common_right, "field 'common_right'", TextView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_set_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_set_pickup_code, "field 'll_set_pickup_code'", LinearLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    target.ll_et_code = Utils.findRequiredViewAsType(source, R.id.ll_et_code, "field 'll_et_code'", LinearLayout.class);
    // Both edit fields report focus changes to the same target method, which receives the view
    // together with the focus flag.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onFocusChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    view7f0901e0 = view;
    // The focus listener has no debounce, so every focus change is delivered.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.ll_cell_code = Utils.findRequiredViewAsType(source, R.id.ll_cell_code, "field 'll_cell_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_cell_code, "field 'et_cell_code' and method 'onFocusChange'");
    target.et_cell_code = Utils.castView(view, R.id.et_cell_code, "field 'et_cell_code'", CommonEditText.class);
    view7f0901df = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the target's fields can still be reset after the binding has dropped its
    // reference.
    MTDeliveryScanActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_back = null;
    target.commonTitle = null;
    target.common_right = null;
    target.ll_set_pickup_code = null;
    target.bt_right = null;
    target.ll_et_code = null;
    target.et_code = null;
    target.ll_cell_code = null;
    target.et_cell_code = null;
    target.bt_define = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f0901e0.setOnFocusChangeListener(null);
    view7f0901e0 = null;
    view7f0901df.setOnFocusChangeListener(null);
    view7f0901df = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;

    // The superclass is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
