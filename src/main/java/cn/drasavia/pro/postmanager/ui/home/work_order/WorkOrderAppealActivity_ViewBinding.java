/*
 * ButterKnife binder for WorkOrderAppealActivity: it assigns seven views to the activity's fields
 * and routes clicks on bt_define and ll_select_file to its onClick. It keeps those two clickable
 * views in fields so that unbind can remove their listeners as well as null the view fields.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.view.View;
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

public class WorkOrderAppealActivity_ViewBinding implements Unbinder {
  private WorkOrderAppealActivity target;

  /**
   * The bt_define view, held so unbind can clear its click listener.
   */
  private View view7f090086;

  /**
   * The ll_select_file view, held only for removing its listener in unbind.
   */
  private View view7f090429;

  @UiThread
  public WorkOrderAppealActivity_ViewBinding(WorkOrderAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderAppealActivity_ViewBinding(final WorkOrderAppealActivity target, View source) {
    this.target = target;

    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayoutCompat.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    // Found once and then cast, so the same view fills the field and gets the listener. The
    // description string names both bindings for error messages.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edt_reason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edt_reason'", CommonEditText.class);
    target.tv_work_order_number = Utils.findRequiredViewAsType(source, R.id.tv_work_order_number, "field 'tv_work_order_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_select_file has a click binding but no field, so only its listener is attached and the
    // view is kept.
    view = Utils.findRequiredView(source, R.id.ll_select_file, "method 'onClick'");
    view7f090429 = view;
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
    WorkOrderAppealActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.rv_pic = null;
    target.tv_file_name = null;
    target.bt_define = null;
    target.edt_reason = null;
    target.tv_work_order_number = null;
    target.tv_time = null;

    // Removing the listeners stops both views from keeping a reference to the activity after
    // unbinding.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
  }
}
