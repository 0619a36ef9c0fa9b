/*
 * Fills OrderMonthQueryActivity's header fields with views found under a root view and sends taps
 * on ll_date to its onClick. unbind undoes this and can run once.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;

public class OrderMonthQueryActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    private OrderMonthQueryActivity target;

    private View llDateView;

    public OrderMonthQueryActivity_ViewBinding(OrderMonthQueryActivity target) {
        // The one-argument form searches the window's decor view, which holds the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrderMonthQueryActivity_ViewBinding(OrderMonthQueryActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_date = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'iv_date'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
        llDateView = view;
        // DebouncingOnClickListener drops a second tap that comes right after the first, so the
        // date picker opens once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderMonthQueryActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_code = null;
        target.tv_date = null;
        target.iv_date = null;
        // Removing the listener stops the view from holding the activity through the anonymous
        // listener.
        llDateView.setOnClickListener(null);
        llDateView = null;
        super.unbind();
    }
}
