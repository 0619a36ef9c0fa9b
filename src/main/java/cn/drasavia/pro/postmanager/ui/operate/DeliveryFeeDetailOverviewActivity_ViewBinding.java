/*
 * Connects the delivery fee overview activity's chart, summary text and label switch to views
 * found by id under a root view. It also routes the switch's checked changes to the activity's
 * OnCheckedChangeListener method. unbind undoes both and may run only once.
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

public class DeliveryFeeDetailOverviewActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private DeliveryFeeDetailOverviewActivity target;

    private View swDataLableView;

    public DeliveryFeeDetailOverviewActivity_ViewBinding(DeliveryFeeDetailOverviewActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryFeeDetailOverviewActivity_ViewBinding(final DeliveryFeeDetailOverviewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", MyLineChart.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
        target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
        // The switch view is kept so unbind can remove the listener after the activity's field is
        // cleared.
        swDataLableView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards every change, including ones made by setChecked; the activity filters
                // out changes the user did not press.
                target.OnCheckedChangeListener(buttonView, isChecked);
            }

        });
    }

    @Override
    public void unbind() {
        DeliveryFeeDetailOverviewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLineChart = null;
        target.tv_all_count = null;
        target.sw_data_lable = null;

        ((CompoundButton) swDataLableView).setOnCheckedChangeListener(null);
        swDataLableView = null;

        // The base binding clears its own fields last.
        super.unbind();
    }
}
