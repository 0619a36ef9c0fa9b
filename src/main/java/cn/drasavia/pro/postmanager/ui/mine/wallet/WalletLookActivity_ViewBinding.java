/*
 * Connects WalletLookActivity's annotated fields and click handler to its layout for ButterKnife.
 * The constructor looks up each view by id and assigns the typed fields on the activity. It also
 * attaches a debouncing listener that forwards every click to target.onClick, which switches on
 * the view id. Views that only carry a click, the hint icons and cb_pay, are kept in this object's
 * own fields so unbind can detach their listeners. unbind reverses all of it, and calling it twice
 * throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class WalletLookActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind. Null means the bindings are already gone.
     */
    private WalletLookActivity target;

    @Override
    public void unbind() {
        final WalletLookActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the activity's view fields stops the activity from referencing the layout
            // after unbind.
            target.tv_consume = null;
            target.tv_withdraw = null;
            target.tv_freeze = null;
            target.btn_withdraw = null;
            target.bt_define = null;
            target.ll_bottom = null;
            target.rl_withdraw = null;
            target.btn_turn_consumption = null;
            target.btn_look_details = null;
            target.btn_pay = null;
            target.tv_payable_amount = null;
            target.rl_payable_amount = null;
            // Removing each listener drops the anonymous class's reference to the activity from
            // the views.
            this.withdrawView.setOnClickListener(null);
            this.withdrawView = null;
            this.defineView.setOnClickListener(null);
            this.defineView = null;
            this.turnConsumptionView.setOnClickListener(null);
            this.turnConsumptionView = null;
            this.lookDetailsView.setOnClickListener(null);
            this.lookDetailsView = null;
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.cbPayView.setOnClickListener(null);
            this.cbPayView = null;
            this.consumptionMoneyView.setOnClickListener(null);
            this.consumptionMoneyView = null;
            this.withdrawMoneyView.setOnClickListener(null);
            this.withdrawMoneyView = null;
            this.freezeMoneyView.setOnClickListener(null);
            this.freezeMoneyView = null;
            this.payableAmountView.setOnClickListener(null);
            this.payableAmountView = null;
        }
    }

    public WalletLookActivity_ViewBinding(final WalletLookActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view held here has an onClick binding and is kept only so unbind can remove its
     * listener.
     */
    private View cbPayView;
    private View consumptionMoneyView;
    private View defineView;
    private View freezeMoneyView;
    private View lookDetailsView;

    private View payView;
    private View payableAmountView;
    private View turnConsumptionView;
    private View withdrawMoneyView;
    private View withdrawView;

    public WalletLookActivity_ViewBinding(final WalletLookActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type.
        target.tv_consume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tv_consume'", TextView.class);
        target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
        target.tv_freeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tv_freeze'", TextView.class);
        // Views with both a field and a click handler are looked up once. Each is cast for the
        // field and kept untyped for the listener.
        View view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
        target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", CommonButton.class);
        this.withdrawView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick, which
        // hands the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        this.defineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.rl_withdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rl_withdraw'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_turn_consumption, "field 'btn_turn_consumption' and method 'onClick'");
        target.btn_turn_consumption = Utils.castView(view, R.id.btn_turn_consumption, "field 'btn_turn_consumption'", CommonButton.class);
        this.turnConsumptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_look_details, "field 'btn_look_details' and method 'onClick'");
        target.btn_look_details = Utils.castView(view, R.id.btn_look_details, "field 'btn_look_details'", CommonButton.class);
        this.lookDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", CommonButton.class);
        this.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.tv_payable_amount = Utils.findRequiredViewAsType(source, R.id.tv_payable_amount, "field 'tv_payable_amount'", TextView.class);
        target.rl_payable_amount = Utils.findRequiredViewAsType(source, R.id.rl_payable_amount, "field 'rl_payable_amount'", RelativeLayout.class);
        // cb_pay and the four hint icons have no field on the activity; only their listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.cb_pay, "method 'onClick'");
        this.cbPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_consumption_money, "method 'onClick'");
        this.consumptionMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_withdraw_money, "method 'onClick'");
        this.withdrawMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_freeze_money, "method 'onClick'");
        this.freezeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_payable_amount, "method 'onClick'");
        this.payableAmountView = view;
        // All ten listeners lead to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }
}
