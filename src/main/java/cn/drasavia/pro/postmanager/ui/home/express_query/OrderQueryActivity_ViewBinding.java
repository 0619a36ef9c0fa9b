/*
 * Fills OrderQueryActivity's list, search field, header, history container and flow layout fields
 * with views found under a root view. Taps on btn_search and tv_history_title both go to the
 * activity's one onClick, which tells them apart by view id. unbind clears every field and
 * listener, and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;

public class OrderQueryActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    private OrderQueryActivity target;

    private View btnSearchView;
    private View tvHistoryTitleView;

    public OrderQueryActivity_ViewBinding(OrderQueryActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public OrderQueryActivity_ViewBinding(final OrderQueryActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all five views.
        target.recycler_state = Utils.findRequiredViewAsType(source, R.id.recycler_state, "field 'recycler_state'", RecyclerView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
        target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", LinearLayout.class);
        target.linear_order_history = Utils.findRequiredViewAsType(source, R.id.linear_order_history, "field 'linear_order_history'", LinearLayout.class);

        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The local view variable is reused, but each listener-bearing view keeps its own field so
        // unbind can clear it.
        view = Utils.findRequiredView(source, R.id.tv_history_title, "method 'onClick'");
        tvHistoryTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderQueryActivity target = this.target;
        // target becomes null on the first unbind, so a repeat call fails here before touching any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_state = null;
        target.et_code = null;
        target.rl_header = null;
        target.linear_order_history = null;

        target.mFlowLayout = null;

        // Listeners are removed so the views no longer reach the activity through the captured
        // target.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        tvHistoryTitleView.setOnClickListener(null);
        tvHistoryTitleView = null;

        // The base bindings are cleared last, after this class's fields.
        super.unbind();
    }
}
