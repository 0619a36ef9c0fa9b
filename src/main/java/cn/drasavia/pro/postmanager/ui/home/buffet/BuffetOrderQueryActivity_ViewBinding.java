/*
 * Binds the query screen's views and click handlers to the activity after the base binding has
 * run. The constructor looks up five views by id and stores them in the activity's fields, failing
 * if any is missing. It then wraps btn_search and tv_history_title in debouncing click listeners
 * that forward to onClick. unbind undoes this by clearing the fields and listeners before calling
 * the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;

public class BuffetOrderQueryActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    private BuffetOrderQueryActivity target;

    private View view_eb3;
    private View view_eb5;

    public BuffetOrderQueryActivity_ViewBinding(BuffetOrderQueryActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BuffetOrderQueryActivity_ViewBinding(final BuffetOrderQueryActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails at bind time.
        target.recycler_state = Utils.findRequiredViewAsType(source, R.id.recycler_state, "field 'recycler_state'", RecyclerView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
        target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", LinearLayout.class);
        target.linear_order_history = Utils.findRequiredViewAsType(source, R.id.linear_order_history, "field 'linear_order_history'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlowLayout.class);

        view_eb3 = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view_eb3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view_eb5 = Utils.findRequiredView(source, R.id.tv_history_title, "method 'onClick'");
        view_eb5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuffetOrderQueryActivity target = this.target;
        // A second unbind fails, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_state = null;
        target.et_code = null;
        target.rl_header = null;
        target.linear_order_history = null;
        target.mFlowLayout = null;

        view_eb3.setOnClickListener(null);
        view_eb3 = null;
        view_eb5.setOnClickListener(null);
        view_eb5 = null;

        // The base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
