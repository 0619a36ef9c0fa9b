/*
 * Looks up the express order overview's chart, summary text and label switch by id under a root
 * view and assigns them to the activity's fields. It also passes the switch's checked changes to
 * the activity's OnCheckedChangeListener. unbind later nulls the fields, removes that listener and
 * fails if called again.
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

public class ExpressOrderDetailOverviewActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ExpressOrderDetailOverviewActivity target;

    private View swDataLableView;

    /**
     * Roots the lookup at the window's decor view; it works only once the activity's layout has
     * been set.
     */
    public ExpressOrderDetailOverviewActivity_ViewBinding(ExpressOrderDetailOverviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpressOrderDetailOverviewActivity_ViewBinding(final ExpressOrderDetailOverviewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", MyLineChart.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
        View view;
        // A missing switch makes this call fail, since the view is required for both the field and
        // the handler.
        view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
        target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
        // Held so the listener can be cleared in unbind.
        swDataLableView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No filtering here; the activity decides which changes to act on.
                target.OnCheckedChangeListener(buttonView, isChecked);
            }

        });
    }

    @Override
    public void unbind() {
        ExpressOrderDetailOverviewActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLineChart = null;
        target.tv_all_count = null;
        target.sw_data_lable = null;

        ((CompoundButton) swDataLableView).setOnCheckedChangeListener(null);
        swDataLableView = null;

        // The parent binding is released last.
        super.unbind();
    }
}
