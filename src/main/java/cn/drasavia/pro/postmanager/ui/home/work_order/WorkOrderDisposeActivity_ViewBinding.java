/*
 * Binds WorkOrderDisposeActivity's annotated fields to views found by id in a source view, and
 * routes taps on bt_define, btn_pay, tv_file_name and ll_select_file to the activity's onClick.
 * Each clickable view is kept in a field so that unbind can remove its listener, and unbind also
 * nulls every bound field and the target. Lookups use the required variants, so a layout lacking
 * any of these ids fails during binding. The popup buttons are not bound here, since the activity
 * wires them itself.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class WorkOrderDisposeActivity_ViewBinding implements Unbinder {
  private WorkOrderDisposeActivity target;

  /**
   * These views are kept only so that unbind can clear their listeners.
   */
  private View view7f090086;

  private View view7f090429;

  private View view7f0900ca;

  private View view7f0906b8;

  @UiThread
  public WorkOrderDisposeActivity_ViewBinding(WorkOrderDisposeActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDisposeActivity_ViewBinding(final WorkOrderDisposeActivity target, View source) {
    this.target = target;

    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayoutCompat.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    // bt_define and btn_pay are both fields and click targets, so each is found untyped, given a
    // listener, and cast to CommonButton.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    // The debouncing wrapper drops a second tap that comes before the first is handled, so a
    // double tap does not submit or pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_data = Utils.findRequiredViewAsType(source, R.id.edt_data, "field 'edt_data'", CommonEditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.rl_file = Utils.findRequiredViewAsType(source, R.id.rl_file, "field 'rl_file'", RelativeLayout.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.fine_money = Utils.findRequiredViewAsType(source, R.id.fine_money, "field 'fine_money'", TextView.class);
    target.rl_fine_money = Utils.findRequiredViewAsType(source, R.id.rl_fine_money, "field 'rl_fine_money'", RelativeLayout.class);
    target.tv_pay_succeed = Utils.findRequiredViewAsType(source, R.id.tv_pay_succeed, "field 'tv_pay_succeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", CommonButton.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_local_path = Utils.findRequiredViewAsType(source, R.id.tv_local_path, "field 'tv_local_path'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_feedbackName = Utils.findRequiredViewAsType(source, R.id.tv_feedbackName, "field 'tv_feedbackName'", TextView.class);
    target.tv_feedbackPhone = Utils.findRequiredViewAsType(source, R.id.tv_feedbackPhone, "field 'tv_feedbackPhone'", TextView.class);
    target.tv_channelName = Utils.findRequiredViewAsType(source, R.id.tv_channelName, "field 'tv_channelName'", TextView.class);
    // tv_file_name and ll_select_file have no fields in the activity; only their listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "method 'onClick'");
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_file, "method 'onClick'");
    view7f090429 = view;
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
    WorkOrderDisposeActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.rv_pic = null;
    target.bt_define = null;
    target.edt_data = null;
    target.tv_number = null;
    target.tv_type = null;
    target.tv_money = null;
    target.ll_money = null;
    target.tv_reason = null;
    target.rl_file = null;
    target.ll_img = null;
    target.rv_img = null;
    target.fine_money = null;
    target.rl_fine_money = null;
    target.tv_pay_succeed = null;
    target.btn_pay = null;
    target.tv_local_path = null;
    target.tv_time = null;
    target.tv_feedbackName = null;
    target.tv_feedbackPhone = null;
    target.tv_channelName = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
  }
}
