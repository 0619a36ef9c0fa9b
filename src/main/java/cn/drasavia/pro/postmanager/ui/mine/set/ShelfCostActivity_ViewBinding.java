/*
 * Connects a ShelfCostActivity to its layout. The constructor resolves eleven views by id into the
 * activity's fields and routes clicks on the confirm button to the activity's onClick. unbind
 * nulls the fields and removes that listener. The button view is kept in its own field so unbind
 * can still reach it after the activity's field is cleared, and a second unbind throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ShelfCostActivity_ViewBinding implements Unbinder {
    private ShelfCostActivity target;

    /**
     * Holds the confirm button so unbind can detach its click listener.
     */
    private View view7f090086;

    public ShelfCostActivity_ViewBinding(ShelfCostActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ShelfCostActivity_ViewBinding(final ShelfCostActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; a missing id or a wrong type
        // throws.
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        view7f090086 = view;
        // The debouncing listener ignores a click that follows the previous one before the main
        // thread has run again, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sw_pickup_charge_show_status = Utils.findRequiredViewAsType(source, R.id.sw_pickup_charge_show_status, "field 'sw_pickup_charge_show_status'", Switch.class);
        target.et_cost_online = Utils.findRequiredViewAsType(source, R.id.et_cost_online, "field 'et_cost_online'", CommonEditText.class);
        target.et_cost_fetch = Utils.findRequiredViewAsType(source, R.id.et_cost_fetch, "field 'et_cost_fetch'", CommonEditText.class);
        target.et_free_time = Utils.findRequiredViewAsType(source, R.id.et_free_time, "field 'et_free_time'", CommonEditText.class);
        target.et_cost_charge_price = Utils.findRequiredViewAsType(source, R.id.et_cost_charge_price, "field 'et_cost_charge_price'", CommonEditText.class);
        target.et_interval_charge_time = Utils.findRequiredViewAsType(source, R.id.et_interval_charge_time, "field 'et_interval_charge_time'", CommonEditText.class);
        target.et_interval_charge_price = Utils.findRequiredViewAsType(source, R.id.et_interval_charge_price, "field 'et_interval_charge_price'", CommonEditText.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_shelf_cost_hint = Utils.findRequiredViewAsType(source, R.id.tv_shelf_cost_hint, "field 'tv_shelf_cost_hint'", TextView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TableRow.class);
    }

    @Override
    public void unbind() {
        ShelfCostActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_define = null;
        target.sw_pickup_charge_show_status = null;
        target.et_cost_online = null;
        target.et_cost_fetch = null;
        target.et_free_time = null;
        target.et_cost_charge_price = null;
        target.et_interval_charge_time = null;
        target.et_interval_charge_price = null;
        target.ll_bottom = null;
        target.tv_shelf_cost_hint = null;
        target.tab_layout = null;

        // The listener refers to the activity, so it is removed along with the fields.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
    }
}
