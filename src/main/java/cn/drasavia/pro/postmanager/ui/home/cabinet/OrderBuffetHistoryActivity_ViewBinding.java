/*
 * Binds the activity's views: the constructor looks up the header, the arrow image, two text views
 * and two edit fields, and stores them into the activity's fields. It also routes clicks on four
 * views to the activity's onClick through debouncing listeners. unbind reverses these steps,
 * clearing the fields and listeners before the base class unbinds.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class OrderBuffetHistoryActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind; a non-null value means the bindings are active.
     */
    private OrderBuffetHistoryActivity target;
    private View viewCommonRight;
    private View viewOrderState;
    private View viewBtnQuery;
    private View viewBtnReset;

    public OrderBuffetHistoryActivity_ViewBinding(OrderBuffetHistoryActivity target) {
        // Searches the whole window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderBuffetHistoryActivity_ViewBinding(OrderBuffetHistoryActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
        target.iv_order_state = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'iv_order_state'", ImageView.class);
        viewCommonRight = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives too soon after
        // another.
        viewCommonRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewOrderState = Utils.findRequiredView(source, R.id.ll_order_state, "method 'onClick'");
        viewOrderState.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewBtnQuery = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
        viewBtnQuery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewBtnReset = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        viewBtnReset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // List order is fixed: index 0 is the status label and index 1 the header label, matching
        // the activity's get(0) and get(1).
        target.textViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'textViewList'", TextView.class));
        // Index 0 is the code field and index 1 the phone field, the order requestData relies on.
        target.commonEditTextList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.edt_expCode, "field 'commonEditTextList'", CommonEditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'commonEditTextList'", CommonEditText.class));
    }

    @Override
    public void unbind() {
        OrderBuffetHistoryActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.iv_order_state = null;
        target.textViewList = null;
        target.commonEditTextList = null;

        // Listeners are removed so the views no longer point back at the activity, and the base
        // class is unbound only after this class's own cleanup.
        viewCommonRight.setOnClickListener(null);
        viewCommonRight = null;
        viewOrderState.setOnClickListener(null);
        viewOrderState = null;
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        super.unbind();
    }
}
