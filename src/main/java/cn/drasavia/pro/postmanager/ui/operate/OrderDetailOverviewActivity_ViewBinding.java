/*
 * Connects the activity's chart, total text view and label switch to the views in its layout, and
 * routes the switch's checked-change events to OnCheckedChangeListener. unbind clears those fields
 * and the listener, then hands over to the base binding. A second unbind call throws.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.MyLineChart;

public class OrderDetailOverviewActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private OrderDetailOverviewActivity target;

  /**
   * Holds the switch so unbind can remove its listener after the activity fields are cleared.
   */
  private View view2131297704;

  public OrderDetailOverviewActivity_ViewBinding(OrderDetailOverviewActivity target) {
    // Uses the window's decor view as the root to search when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailOverviewActivity_ViewBinding(final OrderDetailOverviewActivity target,
      View source) {
    // The base binding runs first, so fields from the list base class are set before this screen's
    // own fields.
    super(target, source);

    this.target = target;

    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart1'", MyLineChart.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    // A single lookup serves both the field and the listener; findRequiredView fails with the
    // quoted description if the id is absent.
    View view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
    target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
    view2131297704 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.OnCheckedChangeListener(p0, p1);
        }
      });
  }

  @Override
  public void unbind() {
    OrderDetailOverviewActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference an already cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart1 = null;
    target.tv_all_count = null;
    target.sw_data_lable = null;
    ((CompoundButton) view2131297704).setOnCheckedChangeListener(null);
    view2131297704 = null;

    super.unbind();
  }
}
