/*
 * Binds the income overview activity's chart, summary text and label switch by id under a given
 * root, and forwards checked changes of the switch to the activity's handler. unbind clears these
 * fields, removes the listener and can be called once.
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

public class DeliveryIncomeDetailOverviewActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private DeliveryIncomeDetailOverviewActivity target;

    private View swDataLableView;

    /**
     * Convenience constructor rooted at the decor view; the layout must be in place or the
     * required lookups throw.
     */
    public DeliveryIncomeDetailOverviewActivity_ViewBinding(DeliveryIncomeDetailOverviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryIncomeDetailOverviewActivity_ViewBinding(final DeliveryIncomeDetailOverviewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", MyLineChart.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
        View view;
        // The description string names both the field and the method, since this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
        target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
        // Kept so unbind can detach the listener.
        swDataLableView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All changes pass through, programmatic ones too; the activity's isPressed check
                // drops those.
                target.OnCheckedChangeListener(buttonView, isChecked);
            }

        });
    }

    @Override
    public void unbind() {
        DeliveryIncomeDetailOverviewActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLineChart = null;
        target.tv_all_count = null;
        target.sw_data_lable = null;

        ((CompoundButton) swDataLableView).setOnCheckedChangeListener(null);
        swDataLableView = null;

        // Base fields are released after this class's own.
        super.unbind();
    }
}
