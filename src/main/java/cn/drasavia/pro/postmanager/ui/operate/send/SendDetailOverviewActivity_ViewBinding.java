/*
 * Binds the chart, the total-count text view and the data-label switch of
 * SendDetailOverviewActivity on top of the bindings made by its base list-activity binding. It
 * also routes the switch's checked changes to the activity's OnCheckedChangeListener method. The
 * constructor must run before unbind, which clears these references and the listener and then
 * hands over to the base unbind.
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

public class SendDetailOverviewActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private SendDetailOverviewActivity target;

    private View viewSource;

    public SendDetailOverviewActivity_ViewBinding(SendDetailOverviewActivity target) {
        // With no explicit root, views are looked up from the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SendDetailOverviewActivity_ViewBinding(final SendDetailOverviewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart1'", MyLineChart.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);

        // The switch view is kept in viewSource so that unbind can later detach the listener set
        // on it.
        viewSource = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
        target.sw_data_lable = Utils.castView(viewSource, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
        ((CompoundButton) viewSource).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChangeListener(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        SendDetailOverviewActivity target = this.target;
        // The first unbind sets target to null, so a second call throws and unbind works only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineChart1 = null;
        target.tv_all_count = null;
        target.sw_data_lable = null;

        ((CompoundButton) viewSource).setOnCheckedChangeListener(null);
        viewSource = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listener.
        super.unbind();
    }
}
