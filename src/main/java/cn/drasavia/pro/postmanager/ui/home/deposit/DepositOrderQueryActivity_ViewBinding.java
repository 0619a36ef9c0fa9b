/*
 * Wires DepositOrderQueryActivity to its layout. The constructor looks up the four required views
 * by id into the activity's fields and attaches debouncing click listeners on the search button
 * and history title that both call the activity's onClick. unbind reverses every step: it clears
 * the fields, removes the listeners, and drops the saved views, then lets the base binding unbind
 * its own part.
 */
package cn.drasavia.pro.postmanager.ui.home.deposit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;

public class DepositOrderQueryActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private DepositOrderQueryActivity target;

  private View view7f0900da;

  private View view7f0906ca;

  @UiThread
  public DepositOrderQueryActivity_ViewBinding(DepositOrderQueryActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositOrderQueryActivity_ViewBinding(final DepositOrderQueryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here rather than leaving
    // a null field.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", LinearLayout.class);
    target.linear_order_history = Utils.findRequiredViewAsType(source, R.id.linear_order_history, "field 'linear_order_history'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlowLayout.class);
    // The clickable views are saved in fields only so unbind can later remove their listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_title, "method 'onClick'");
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositOrderQueryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.rl_header = null;
    target.linear_order_history = null;
    target.mFlowLayout = null;

    // Removing the listeners first stops a late click from reaching an activity whose fields are
    // already null.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;

    super.unbind();
  }
}
