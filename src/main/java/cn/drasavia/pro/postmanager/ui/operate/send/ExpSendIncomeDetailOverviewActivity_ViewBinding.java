/*
 * Connects ExpSendIncomeDetailOverviewActivity's chart, totals text and label switch to its
 * fields, and routes every check change on the switch to the activity's OnCheckedChangeListener
 * method. unbind clears those fields and the switch listener once, then lets the base binding
 * clean up its own views.
 */
package cn.drasavia.pro.postmanager.ui.operate.send;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.MyLineChart;

public class ExpSendIncomeDetailOverviewActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ExpSendIncomeDetailOverviewActivity target;

  private View switchView;

  public ExpSendIncomeDetailOverviewActivity_ViewBinding(ExpSendIncomeDetailOverviewActivity target) {
    // The one-argument form looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpSendIncomeDetailOverviewActivity_ViewBinding(
      final ExpSendIncomeDetailOverviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", MyLineChart.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    // The switch is required, since it is both a field and the source of the check-change handler.
    view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
    target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    ExpSendIncomeDetailOverviewActivity target = this.target;
    // Calling unbind again after the target is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.tv_all_count = null;
    target.sw_data_lable = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;

    super.unbind();
  }
}
