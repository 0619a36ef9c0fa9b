/*
 * Binds ExpressSendDetailOverviewActivity to its layout. The constructor finds mLineChart,
 * tv_all_count and the sw_data_lable switch in the source view and stores them in the activity's
 * fields. It forwards every checked-state change of the switch to OnCheckedChangeListener. unbind
 * clears those fields and the listener, then the base class's bindings, and throws if it is called
 * a second time.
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

public class ExpressSendDetailOverviewActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ExpressSendDetailOverviewActivity target;

    private View swDataLableView;

    public ExpressSendDetailOverviewActivity_ViewBinding(ExpressSendDetailOverviewActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ExpressSendDetailOverviewActivity_ViewBinding(ExpressSendDetailOverviewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", MyLineChart.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
        // Throws, naming the field and method in the given text, if the layout lacks
        // sw_data_lable.
        view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
        target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
        // Kept so unbind can remove the checked-change listener.
        swDataLableView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Programmatic changes also arrive here; the handler filters them with isPressed.
                target.OnCheckedChangeListener(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressSendDetailOverviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so any later unbind call fails the null check above.
        this.target = null;

        target.mLineChart = null;
        target.tv_all_count = null;
        target.sw_data_lable = null;

        ((CompoundButton) swDataLableView).setOnCheckedChangeListener(null);
        swDataLableView = null;

        super.unbind();
    }
}
