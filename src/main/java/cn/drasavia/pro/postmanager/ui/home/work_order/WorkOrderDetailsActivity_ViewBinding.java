/*
 * Connects WorkOrderDetailsActivity to its layout in ButterKnife's pattern. The constructor finds
 * each required view by id under a root view and stores it in the activity's fields. It also sends
 * clicks on four views to the activity's onClick through debouncing listeners. unbind reverses
 * this: it nulls the fields, removes those listeners, and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

/**
 * Keeps the target and each clickable view so unbind can undo exactly what the constructor set up.
 */
public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
  private WorkOrderDetailsActivity target;

  private View btnPayDisposeView;

  private View btnDisposeView;

  private View btnAppealView;

  private View tvFileNameView;

  public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when a view is missing or of another type, so a layout
    // change surfaces here first.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.rl_file = Utils.findRequiredViewAsType(source, R.id.rl_file, "field 'rl_file'", RelativeLayout.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    // Buttons are looked up once, cast for the field, and kept in a field of this class so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_pay_dispose, "field 'btn_pay_dispose' and method 'onClick'");
    target.btn_pay_dispose = Utils.castView(view, R.id.btn_pay_dispose, "field 'btn_pay_dispose'", CommonButton.class);
    btnPayDisposeView = view;
    // A debouncing listener ignores a click that comes right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dispose, "field 'btn_dispose' and method 'onClick'");
    target.btn_dispose = Utils.castView(view, R.id.btn_dispose, "field 'btn_dispose'", CommonButton.class);
    btnDisposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appeal, "field 'btn_appeal' and method 'onClick'");
    target.btn_appeal = Utils.castView(view, R.id.btn_appeal, "field 'btn_appeal'", CommonButton.class);
    btnAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money_status = Utils.findRequiredViewAsType(source, R.id.tv_money_status, "field 'tv_money_status'", TextView.class);
    target.tv_feedbackName = Utils.findRequiredViewAsType(source, R.id.tv_feedbackName, "field 'tv_feedbackName'", TextView.class);
    target.tv_feedbackPhone = Utils.findRequiredViewAsType(source, R.id.tv_feedbackPhone, "field 'tv_feedbackPhone'", TextView.class);
    target.tv_channelName = Utils.findRequiredViewAsType(source, R.id.tv_channelName, "field 'tv_channelName'", TextView.class);
    // tv_file_name gets only a click listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_file_name, "method 'onClick'");
    tvFileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing twice, because the target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_reason = null;
    target.rl_file = null;
    target.rv_pic = null;
    target.btn_pay_dispose = null;
    target.btn_dispose = null;
    target.btn_appeal = null;
    target.rv_list = null;
    target.rl_bottom = null;
    target.ll_money = null;
    target.ll_img = null;
    target.tv_time = null;
    target.tv_money_status = null;
    target.tv_feedbackName = null;
    target.tv_feedbackPhone = null;
    target.tv_channelName = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // saved view is cleared.
    btnPayDisposeView.setOnClickListener(null);
    btnPayDisposeView = null;
    btnDisposeView.setOnClickListener(null);
    btnDisposeView = null;
    btnAppealView.setOnClickListener(null);
    btnAppealView = null;
    tvFileNameView.setOnClickListener(null);
    tvFileNameView = null;
  }
}
