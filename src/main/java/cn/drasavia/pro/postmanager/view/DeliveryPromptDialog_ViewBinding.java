/*
 * Connects DeliveryPromptDialog's annotated fields to the views in its window and sends clicks on
 * the cancel button and the select box to its onClick. The constructor resolves every field with a
 * required lookup, so a missing or wrongly typed view id fails at bind time rather than on first
 * use. unbind reverses this by nulling each field and detaching both click listeners.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class DeliveryPromptDialog_ViewBinding implements Unbinder {
  private DeliveryPromptDialog target;

  /**
   * This view and llSelectBoxView are kept only so that unbind can remove their click listeners.
   */
  private View dialogCancelView;

  private View llSelectBoxView;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content view must
   * already be set.
   */
  public DeliveryPromptDialog_ViewBinding(DeliveryPromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryPromptDialog_ViewBinding(final DeliveryPromptDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", CommonButton.class);
    dialogCancelView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so rapid
    // taps reach onClick once. The same handler serves both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dialog_ok = Utils.findRequiredViewAsType(source, R.id.dialog_ok, "field 'dialog_ok'", CommonButton.class);
    target.waybill_info = Utils.findRequiredViewAsType(source, R.id.dialog_waybill_info, "field 'waybill_info'", TextView.class);
    target.tv_user_tips = Utils.findRequiredViewAsType(source, R.id.tv_user_tips, "field 'tv_user_tips'", TextView.class);
    target.dialog_waybill_phone_info = Utils.findRequiredViewAsType(source, R.id.dialog_waybill_phone_info, "field 'dialog_waybill_phone_info'", TextView.class);
    target.dialog_customer_label = Utils.findRequiredViewAsType(source, R.id.dialog_customer_label, "field 'dialog_customer_label'", BorderLabelTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_box, "field 'll_select_box' and method 'onClick'");
    target.ll_select_box = Utils.castView(view, R.id.ll_select_box, "field 'll_select_box'", LinearLayout.class);
    llSelectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_box_name = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tv_box_name'", TextView.class);
    target.iv_down_up = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'iv_down_up'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryPromptDialog target = this.target;
    // A second unbind throws rather than silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_cancel = null;
    target.dialog_ok = null;
    target.waybill_info = null;
    target.tv_user_tips = null;
    target.dialog_waybill_phone_info = null;
    target.dialog_customer_label = null;
    target.ll_select_box = null;
    target.tv_box_name = null;
    target.iv_down_up = null;

    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    llSelectBoxView.setOnClickListener(null);
    llSelectBoxView = null;
  }
}
