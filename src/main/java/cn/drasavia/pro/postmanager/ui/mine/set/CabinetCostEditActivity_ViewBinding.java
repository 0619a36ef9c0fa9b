/*
 * Wires a cabinet-cost editing activity to the widgets in its layout. A constructor looks up each
 * widget by resource id, stores it in the activity's fields and attaches listeners. Those
 * listeners send focus changes and clicks back to the activity. Fifty-two text inputs share one
 * focus handler, target.onFocusChange, and two clickable views share target.onClick, so both
 * handlers must tell their callers apart by the View they receive. Every lookup is required, so a
 * missing id or a widget of the wrong class stops binding with an exception. unbind undoes all of
 * this exactly once: it clears the activity's fields, detaches every listener set here and drops
 * its own view references, and a second call throws.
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

/**
 * Holds the bound activity plus one View reference for each widget that was given a listener. The
 * references live here, not only in the activity, because unbind nulls the activity's fields first
 * and still needs a way to reach each view to remove its listener.
 */
public class CabinetCostEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. unbind sets it to null as its first state
     * change and uses a null value to detect a second call, so nothing else should reset it.
     */
    private CabinetCostEditActivity target;

    /**
     * This field and the per-widget fields after it are each written once in the constructor,
     * right after the listener is attached. They are read only in unbind, where each listener is
     * set back to null before the reference is dropped. Fifty-two of them carry focus listeners;
     * btDefineView and ivCabinetCheckTypeOvertimeView carry click listeners.
     */
    private View etCostMaxView;
    private View etCostBigView;
    private View etCostBigWideView;
    private View etCostMiddleView;
    private View etCostMiddleWideView;
    private View etCostSmallView;
    private View etCostSmallWideView;
    private View etFreeTimeView;
    private View etCostItemPriceView;
    private View etIntervalChargeTimeView;
    private View etIntervalChargeBigView;
    private View etIntervalChargeBigWideView;
    private View etIntervalChargeMiddleView;
    private View etIntervalChargeMiddleWideView;
    private View etIntervalChargeSmallView;
    private View etIntervalChargeSmallWideView;
    /**
     * Unlike its neighbours, this reference points at a view with a click listener rather than a
     * focus listener. unbind therefore clears it with setOnClickListener(null), not
     * setOnFocusChangeListener(null).
     */
    private View btDefineView;
    private View etCourierDeliverySuperBigView;
    private View etCourierDeliverySuperBigWideView;
    private View etCourierDeliveryBigView;
    private View etCourierDeliveryBigWideView;
    private View etCourierDeliveryMiddleView;
    private View etCourierDeliveryMiddleWideView;
    private View etCourierDeliverySmallView;
    private View etCourierDeliverySmallWideView;
    private View etCourierDeliverySuperSmallView;
    private View etCourierDeliverySuperSmallWideView;
    private View edtCourierFreeTimeView;
    private View edtCourierChargeView;
    private View edtCourierIntervalChargeTimeView;
    private View etCourierRetrieveSuperBigView;
    private View etCourierRetrieveSuperBigWideView;
    private View etCourierRetrieveBigView;
    private View etCourierRetrieveBigWideView;
    private View etCourierRetrieveMiddleView;
    private View etCourierRetrieveMiddleWideView;
    private View etCourierRetrieveSmallView;
    private View etCourierRetrieveSmallWideView;
    private View etCourierRetrieveSuperSmallView;
    private View etCourierRetrieveSuperSmallWideView;
    private View edtDepositFreeTimeView;
    private View edtDepositChargeView;
    private View edtDepositIntervalChargeTimeView;
    private View etDepositSuperBigView;
    private View etDepositSuperBigWideView;
    private View etDepositBigView;
    private View etDepositBigWideView;
    private View etDepositMiddleView;
    private View etDepositMiddleWideView;
    private View etDepositSmallView;
    private View etDepositSmallWideView;
    private View etDepositSuperSmallView;
    private View etDepositSuperSmallWideView;
    /**
     * The activity has no field for this view; it is bound only for its click handler. This
     * reference is therefore the sole handle unbind has for removing that listener.
     */
    private View ivCabinetCheckTypeOvertimeView;

    /**
     * Binds against the activity's whole window by starting every lookup at the decor view, which
     * holds the full view tree. It has to run after the activity has set its content view;
     * otherwise the first required lookup finds nothing and throws.
     */
    public CabinetCostEditActivity_ViewBinding(CabinetCostEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view whose subtree contains every id used below. The lookups run in
     * order, and the first missing or mistyped widget throws an IllegalStateException. In that
     * case no binding object reaches the caller, so unbind cannot be called for a half-finished
     * bind.
     */
    public CabinetCostEditActivity_ViewBinding(final CabinetCostEditActivity target, View source) {
        // Stored before any lookup so the listeners and unbind refer to the same activity
        // instance; the listeners below capture the final parameter, which is this same object.
        this.target = target;

        // Reused for each widget that needs both a field and a listener. The untyped View is
        // needed to attach the listener and to save the reference, while the activity field gets
        // the cast copy. Overwriting it on each step is harmless because every value is saved into
        // its own binding field first.
        View view;
        // findRequiredViewAsType combines the lookup and the cast in one call. If the id is
        // absent, or the widget is not a CommonEditText, it throws with the quoted description in
        // the message; the description is used for nothing else. This field gets no listener.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CommonEditText.class);
        // Split into findRequiredView plus castView, unlike the field-only lines, because the raw
        // View must be kept for the listener and for unbind. The description names both the field
        // and the method, so a failure message points at both uses of this id.
        view = Utils.findRequiredView(source, R.id.et_cost_max, "field 'et_cost_max' and method 'onFocusChange'");
        // castView throws if the widget found under this id is not a CommonEditText. The field is
        // then set to the same object the local view refers to, just typed more narrowly.
        target.et_cost_max = Utils.castView(view, R.id.et_cost_max, "field 'et_cost_max'", CommonEditText.class);
        etCostMaxView = view;
        // Each focus listener here is an anonymous class that captures the activity. It forwards
        // gains (hasFocus true) and losses (hasFocus false) along with the view itself. The
        // capture keeps the activity reachable from this view until unbind clears the listener.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // All focus-bound fields call this single method, so the activity must branch on
                // v. For example, when the user moves from et_cost_max to et_cost_big, it gets one
                // call with (et_cost_max view, false) and one with (et_cost_big view, true).
                target.onFocusChange(v, hasFocus);
            }
        });
        // A Switch bound as a field only; the binding attaches no checked-change listener, so any
        // reaction to toggling it has to be set up by the activity itself.
        target.sw_pickup_charge_show_status = Utils.findRequiredViewAsType(source, R.id.sw_pickup_charge_show_status, "field 'sw_pickup_charge_show_status'", Switch.class);
        // The super_big pair in this group is bound as fields only. Unlike the big, middle and
        // small pairs of the same group, it gets no focus listener, so onFocusChange is never
        // called for these two inputs.
        target.et_cost_super_big = Utils.findRequiredViewAsType(source, R.id.et_cost_super_big, "field 'et_cost_super_big'", CommonEditText.class);
        target.et_cost_super_big_wide = Utils.findRequiredViewAsType(source, R.id.et_cost_super_big_wide, "field 'et_cost_super_big_wide'", CommonEditText.class);
        // Same three-step pattern as et_cost_max: required lookup, cast to CommonEditText, save
        // the raw view, then forward focus events to the shared handler.
        view = Utils.findRequiredView(source, R.id.et_cost_big, "field 'et_cost_big' and method 'onFocusChange'");
        target.et_cost_big = Utils.castView(view, R.id.et_cost_big, "field 'et_cost_big'", CommonEditText.class);
        etCostBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Each size in these groups comes as a plain field and a _wide field. Each of the two gets
        // its own listener and its own saved reference, so unbind detaches them separately.
        view = Utils.findRequiredView(source, R.id.et_cost_big_wide, "field 'et_cost_big_wide' and method 'onFocusChange'");
        target.et_cost_big_wide = Utils.castView(view, R.id.et_cost_big_wide, "field 'et_cost_big_wide'", CommonEditText.class);
        etCostBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Middle size of the listener-bound cost inputs; its focus events carry this view as v,
        // which is how onFocusChange can tell it apart from the other cost fields.
        view = Utils.findRequiredView(source, R.id.et_cost_middle, "field 'et_cost_middle' and method 'onFocusChange'");
        target.et_cost_middle = Utils.castView(view, R.id.et_cost_middle, "field 'et_cost_middle'", CommonEditText.class);
        etCostMiddleView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_cost_middle_wide, "field 'et_cost_middle_wide' and method 'onFocusChange'");
        target.et_cost_middle_wide = Utils.castView(view, R.id.et_cost_middle_wide, "field 'et_cost_middle_wide'", CommonEditText.class);
        etCostMiddleWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Small size; together with big and middle it makes up the cost fields whose focus changes
        // reach the activity. The super sizes bound above and below do not.
        view = Utils.findRequiredView(source, R.id.et_cost_small, "field 'et_cost_small' and method 'onFocusChange'");
        target.et_cost_small = Utils.castView(view, R.id.et_cost_small, "field 'et_cost_small'", CommonEditText.class);
        etCostSmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_cost_small_wide, "field 'et_cost_small_wide' and method 'onFocusChange'");
        target.et_cost_small_wide = Utils.castView(view, R.id.et_cost_small_wide, "field 'et_cost_small_wide'", CommonEditText.class);
        etCostSmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // As with super_big above, the super_small pair is a plain field binding and gets no focus
        // listener.
        target.et_cost_super_small = Utils.findRequiredViewAsType(source, R.id.et_cost_super_small, "field 'et_cost_super_small'", CommonEditText.class);
        target.et_cost_super_small_wide = Utils.findRequiredViewAsType(source, R.id.et_cost_super_small_wide, "field 'et_cost_super_small_wide'", CommonEditText.class);
        // A non-size input that still shares the same focus handler; onFocusChange receives this
        // view as v and must handle it alongside the size fields.
        view = Utils.findRequiredView(source, R.id.et_free_time, "field 'et_free_time' and method 'onFocusChange'");
        target.et_free_time = Utils.castView(view, R.id.et_free_time, "field 'et_free_time'", CommonEditText.class);
        etFreeTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Another single input routed to the shared focus handler; its saved reference is detached
        // in unbind in the same order it was bound here.
        view = Utils.findRequiredView(source, R.id.et_cost_item_price, "field 'et_cost_item_price' and method 'onFocusChange'");
        target.et_cost_item_price = Utils.castView(view, R.id.et_cost_item_price, "field 'et_cost_item_price'", CommonEditText.class);
        etCostItemPriceView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Interval time input, also routed to the shared focus handler; the size-based interval
        // inputs bound below follow the same split as the cost group.
        view = Utils.findRequiredView(source, R.id.et_interval_charge_time, "field 'et_interval_charge_time' and method 'onFocusChange'");
        target.et_interval_charge_time = Utils.castView(view, R.id.et_interval_charge_time, "field 'et_interval_charge_time'", CommonEditText.class);
        etIntervalChargeTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // A second Switch, bound without a listener like sw_pickup_charge_show_status; the
        // activity reads or sets its state directly.
        target.sw_status = Utils.findRequiredViewAsType(source, R.id.sw_status, "field 'sw_status'", Switch.class);
        // Super_big interval inputs are fields only, matching the cost group: big, middle and
        // small get focus listeners, while the super sizes do not.
        target.et_interval_charge_super_big = Utils.findRequiredViewAsType(source, R.id.et_interval_charge_super_big, "field 'et_interval_charge_super_big'", CommonEditText.class);
        target.et_interval_charge_super_big_wide = Utils.findRequiredViewAsType(source, R.id.et_interval_charge_super_big_wide, "field 'et_interval_charge_super_big_wide'", CommonEditText.class);
        // First listener-bound interval size. Its handler is the same onFocusChange used by the
        // cost inputs, so one method serves both groups.
        view = Utils.findRequiredView(source, R.id.et_interval_charge_big, "field 'et_interval_charge_big' and method 'onFocusChange'");
        target.et_interval_charge_big = Utils.castView(view, R.id.et_interval_charge_big, "field 'et_interval_charge_big'", CommonEditText.class);
        etIntervalChargeBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_interval_charge_big_wide, "field 'et_interval_charge_big_wide' and method 'onFocusChange'");
        target.et_interval_charge_big_wide = Utils.castView(view, R.id.et_interval_charge_big_wide, "field 'et_interval_charge_big_wide'", CommonEditText.class);
        etIntervalChargeBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_interval_charge_middle, "field 'et_interval_charge_middle' and method 'onFocusChange'");
        target.et_interval_charge_middle = Utils.castView(view, R.id.et_interval_charge_middle, "field 'et_interval_charge_middle'", CommonEditText.class);
        etIntervalChargeMiddleView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_interval_charge_middle_wide, "field 'et_interval_charge_middle_wide' and method 'onFocusChange'");
        target.et_interval_charge_middle_wide = Utils.castView(view, R.id.et_interval_charge_middle_wide, "field 'et_interval_charge_middle_wide'", CommonEditText.class);
        etIntervalChargeMiddleWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Small interval pair; like every other focus binding, it is saved into its own field so
        // unbind can reach it after target.et_interval_charge_small is nulled.
        view = Utils.findRequiredView(source, R.id.et_interval_charge_small, "field 'et_interval_charge_small' and method 'onFocusChange'");
        target.et_interval_charge_small = Utils.castView(view, R.id.et_interval_charge_small, "field 'et_interval_charge_small'", CommonEditText.class);
        etIntervalChargeSmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_interval_charge_small_wide, "field 'et_interval_charge_small_wide' and method 'onFocusChange'");
        target.et_interval_charge_small_wide = Utils.castView(view, R.id.et_interval_charge_small_wide, "field 'et_interval_charge_small_wide'", CommonEditText.class);
        etIntervalChargeSmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Super_small interval pair, fields only; focus changes on these two do not call into the
        // activity.
        target.et_interval_charge_super_small = Utils.findRequiredViewAsType(source, R.id.et_interval_charge_super_small, "field 'et_interval_charge_super_small'", CommonEditText.class);
        target.et_interval_charge_super_small_wide = Utils.findRequiredViewAsType(source, R.id.et_interval_charge_super_small_wide, "field 'et_interval_charge_super_small_wide'", CommonEditText.class);
        // A LinearLayout bound only so the activity can reach it; it has no listener and is not
        // otherwise touched here.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // Looked up first as a raw View so that it can be cast to CommonButton for the field and
        // also given a click listener.
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        btDefineView = view;
        // ButterKnife's DebouncingOnClickListener calls doClick for a tap but drops rapid repeat
        // taps, so a quick double tap does not reach the activity's handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Shared with iv_cabinet_check_type_overtime below. onClick must tell the two
                // apart by v, for example by comparing v.getId() with R.id.bt_define.
                target.onClick(v);
            }
        });
        // TextView bound as a field only; its text is managed by the activity.
        target.tv_cost_couriter_title = Utils.findRequiredViewAsType(source, R.id.tv_cost_couriter_title, "field 'tv_cost_couriter_title'", TextView.class);
        // Unlike the cost and interval groups, all ten courier delivery inputs, super_big and
        // super_small included, get focus listeners and saved references.
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_super_big, "field 'et_courier_delivery_super_big' and method 'onFocusChange'");
        target.et_courier_delivery_super_big = Utils.castView(view, R.id.et_courier_delivery_super_big, "field 'et_courier_delivery_super_big'", CommonEditText.class);
        etCourierDeliverySuperBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_super_big_wide, "field 'et_courier_delivery_super_big_wide' and method 'onFocusChange'");
        target.et_courier_delivery_super_big_wide = Utils.castView(view, R.id.et_courier_delivery_super_big_wide, "field 'et_courier_delivery_super_big_wide'", CommonEditText.class);
        etCourierDeliverySuperBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_big, "field 'et_courier_delivery_big' and method 'onFocusChange'");
        target.et_courier_delivery_big = Utils.castView(view, R.id.et_courier_delivery_big, "field 'et_courier_delivery_big'", CommonEditText.class);
        etCourierDeliveryBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_big_wide, "field 'et_courier_delivery_big_wide' and method 'onFocusChange'");
        target.et_courier_delivery_big_wide = Utils.castView(view, R.id.et_courier_delivery_big_wide, "field 'et_courier_delivery_big_wide'", CommonEditText.class);
        etCourierDeliveryBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_middle, "field 'et_courier_delivery_middle' and method 'onFocusChange'");
        target.et_courier_delivery_middle = Utils.castView(view, R.id.et_courier_delivery_middle, "field 'et_courier_delivery_middle'", CommonEditText.class);
        etCourierDeliveryMiddleView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_middle_wide, "field 'et_courier_delivery_middle_wide' and method 'onFocusChange'");
        target.et_courier_delivery_middle_wide = Utils.castView(view, R.id.et_courier_delivery_middle_wide, "field 'et_courier_delivery_middle_wide'", CommonEditText.class);
        etCourierDeliveryMiddleWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_small, "field 'et_courier_delivery_small' and method 'onFocusChange'");
        target.et_courier_delivery_small = Utils.castView(view, R.id.et_courier_delivery_small, "field 'et_courier_delivery_small'", CommonEditText.class);
        etCourierDeliverySmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_small_wide, "field 'et_courier_delivery_small_wide' and method 'onFocusChange'");
        target.et_courier_delivery_small_wide = Utils.castView(view, R.id.et_courier_delivery_small_wide, "field 'et_courier_delivery_small_wide'", CommonEditText.class);
        etCourierDeliverySmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_super_small, "field 'et_courier_delivery_super_small' and method 'onFocusChange'");
        target.et_courier_delivery_super_small = Utils.castView(view, R.id.et_courier_delivery_super_small, "field 'et_courier_delivery_super_small'", CommonEditText.class);
        etCourierDeliverySuperSmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Last of the ten courier delivery inputs. Every one of them now forwards focus to the
        // same handler and will be detached in unbind.
        view = Utils.findRequiredView(source, R.id.et_courier_delivery_super_small_wide, "field 'et_courier_delivery_super_small_wide' and method 'onFocusChange'");
        target.et_courier_delivery_super_small_wide = Utils.castView(view, R.id.et_courier_delivery_super_small_wide, "field 'et_courier_delivery_super_small_wide'", CommonEditText.class);
        etCourierDeliverySuperSmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Three single courier inputs follow. Each forwards focus to the shared handler, so
        // onFocusChange sees them as v next to all the size fields.
        view = Utils.findRequiredView(source, R.id.edt_courier_free_time, "field 'edt_courier_free_time' and method 'onFocusChange'");
        target.edt_courier_free_time = Utils.castView(view, R.id.edt_courier_free_time, "field 'edt_courier_free_time'", CommonEditText.class);
        edtCourierFreeTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_courier_charge, "field 'edt_courier_charge' and method 'onFocusChange'");
        target.edt_courier_charge = Utils.castView(view, R.id.edt_courier_charge, "field 'edt_courier_charge'", CommonEditText.class);
        edtCourierChargeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_courier_interval_charge_time, "field 'edt_courier_interval_charge_time' and method 'onFocusChange'");
        target.edt_courier_interval_charge_time = Utils.castView(view, R.id.edt_courier_interval_charge_time, "field 'edt_courier_interval_charge_time'", CommonEditText.class);
        edtCourierIntervalChargeTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // All ten courier retrieve inputs follow the full pattern, with a listener on each size
        // and width, just like the courier delivery group.
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_super_big, "field 'et_courier_retrieve_super_big' and method 'onFocusChange'");
        target.et_courier_retrieve_super_big = Utils.castView(view, R.id.et_courier_retrieve_super_big, "field 'et_courier_retrieve_super_big'", CommonEditText.class);
        etCourierRetrieveSuperBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_super_big_wide, "field 'et_courier_retrieve_super_big_wide' and method 'onFocusChange'");
        target.et_courier_retrieve_super_big_wide = Utils.castView(view, R.id.et_courier_retrieve_super_big_wide, "field 'et_courier_retrieve_super_big_wide'", CommonEditText.class);
        etCourierRetrieveSuperBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_big, "field 'et_courier_retrieve_big' and method 'onFocusChange'");
        target.et_courier_retrieve_big = Utils.castView(view, R.id.et_courier_retrieve_big, "field 'et_courier_retrieve_big'", CommonEditText.class);
        etCourierRetrieveBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_big_wide, "field 'et_courier_retrieve_big_wide' and method 'onFocusChange'");
        target.et_courier_retrieve_big_wide = Utils.castView(view, R.id.et_courier_retrieve_big_wide, "field 'et_courier_retrieve_big_wide'", CommonEditText.class);
        etCourierRetrieveBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_middle, "field 'et_courier_retrieve_middle' and method 'onFocusChange'");
        target.et_courier_retrieve_middle = Utils.castView(view, R.id.et_courier_retrieve_middle, "field 'et_courier_retrieve_middle'", CommonEditText.class);
        etCourierRetrieveMiddleView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_middle_wide, "field 'et_courier_retrieve_middle_wide' and method 'onFocusChange'");
        target.et_courier_retrieve_middle_wide = Utils.castView(view, R.id.et_courier_retrieve_middle_wide, "field 'et_courier_retrieve_middle_wide'", CommonEditText.class);
        etCourierRetrieveMiddleWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_small, "field 'et_courier_retrieve_small' and method 'onFocusChange'");
        target.et_courier_retrieve_small = Utils.castView(view, R.id.et_courier_retrieve_small, "field 'et_courier_retrieve_small'", CommonEditText.class);
        etCourierRetrieveSmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_small_wide, "field 'et_courier_retrieve_small_wide' and method 'onFocusChange'");
        target.et_courier_retrieve_small_wide = Utils.castView(view, R.id.et_courier_retrieve_small_wide, "field 'et_courier_retrieve_small_wide'", CommonEditText.class);
        etCourierRetrieveSmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_super_small, "field 'et_courier_retrieve_super_small' and method 'onFocusChange'");
        target.et_courier_retrieve_super_small = Utils.castView(view, R.id.et_courier_retrieve_super_small, "field 'et_courier_retrieve_super_small'", CommonEditText.class);
        etCourierRetrieveSuperSmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_courier_retrieve_super_small_wide, "field 'et_courier_retrieve_super_small_wide' and method 'onFocusChange'");
        target.et_courier_retrieve_super_small_wide = Utils.castView(view, R.id.et_courier_retrieve_super_small_wide, "field 'et_courier_retrieve_super_small_wide'", CommonEditText.class);
        etCourierRetrieveSuperSmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // The ten surcharge inputs are bound as fields only, with no listeners. Focus changes on
        // any of them never reach onFocusChange, unlike the courier and deposit groups.
        target.et_surcharge_super_big = Utils.findRequiredViewAsType(source, R.id.et_surcharge_super_big, "field 'et_surcharge_super_big'", CommonEditText.class);
        target.et_surcharge_super_big_wide = Utils.findRequiredViewAsType(source, R.id.et_surcharge_super_big_wide, "field 'et_surcharge_super_big_wide'", CommonEditText.class);
        target.et_surcharge_big = Utils.findRequiredViewAsType(source, R.id.et_surcharge_big, "field 'et_surcharge_big'", CommonEditText.class);
        target.et_surcharge_big_wide = Utils.findRequiredViewAsType(source, R.id.et_surcharge_big_wide, "field 'et_surcharge_big_wide'", CommonEditText.class);
        target.et_surcharge_middle = Utils.findRequiredViewAsType(source, R.id.et_surcharge_middle, "field 'et_surcharge_middle'", CommonEditText.class);
        target.et_surcharge_middle_wide = Utils.findRequiredViewAsType(source, R.id.et_surcharge_middle_wide, "field 'et_surcharge_middle_wide'", CommonEditText.class);
        target.et_surcharge_small = Utils.findRequiredViewAsType(source, R.id.et_surcharge_small, "field 'et_surcharge_small'", CommonEditText.class);
        target.et_surcharge_small_wide = Utils.findRequiredViewAsType(source, R.id.et_surcharge_small_wide, "field 'et_surcharge_small_wide'", CommonEditText.class);
        target.et_surcharge_super_small = Utils.findRequiredViewAsType(source, R.id.et_surcharge_super_small, "field 'et_surcharge_super_small'", CommonEditText.class);
        target.et_surcharge_super_small_wide = Utils.findRequiredViewAsType(source, R.id.et_surcharge_super_small_wide, "field 'et_surcharge_super_small_wide'", CommonEditText.class);
        // Two hint TextViews bound as fields only.
        target.tv_surcharge_hint = Utils.findRequiredViewAsType(source, R.id.tv_surcharge_hint, "field 'tv_surcharge_hint'", TextView.class);
        target.tv_surcharge_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_surcharge_hint2, "field 'tv_surcharge_hint2'", TextView.class);
        // These container views are bound with findRequiredView and no cast, so any widget class
        // is accepted; only the presence of the id is checked. They get no listeners.
        target.view_cabinet_cost_max = Utils.findRequiredView(source, R.id.view_cabinet_cost_max, "field 'view_cabinet_cost_max'");
        target.view_cabinet_cost_pickup = Utils.findRequiredView(source, R.id.view_cabinet_cost_pickup, "field 'view_cabinet_cost_pickup'");
        target.view_cabinet_cost_pickup_timeout = Utils.findRequiredView(source, R.id.view_cabinet_cost_pickup_timeout, "field 'view_cabinet_cost_pickup_timeout'");
        target.view_cabinet_cost_interval_charge = Utils.findRequiredView(source, R.id.view_cabinet_cost_interval_charge, "field 'view_cabinet_cost_interval_charge'");
        target.view_cabinet_cost_surcharge = Utils.findRequiredView(source, R.id.view_cabinet_cost_surcharge, "field 'view_cabinet_cost_surcharge'");
        target.view_cabinet_cost_courier_retrieve = Utils.findRequiredView(source, R.id.view_cabinet_cost_courier_retrieve, "field 'view_cabinet_cost_courier_retrieve'");
        target.view_cabinet_cost_courier_retrieve_interval = Utils.findRequiredView(source, R.id.view_cabinet_cost_courier_retrieve_interval, "field 'view_cabinet_cost_courier_retrieve_interval'");
        target.view_cabinet_cost_deposit = Utils.findRequiredView(source, R.id.view_cabinet_cost_deposit, "field 'view_cabinet_cost_deposit'");
        // Three single deposit inputs, each routed to the shared focus handler like their courier
        // counterparts.
        view = Utils.findRequiredView(source, R.id.edt_deposit_free_time, "field 'edt_deposit_free_time' and method 'onFocusChange'");
        target.edt_deposit_free_time = Utils.castView(view, R.id.edt_deposit_free_time, "field 'edt_deposit_free_time'", CommonEditText.class);
        edtDepositFreeTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_deposit_charge, "field 'edt_deposit_charge' and method 'onFocusChange'");
        target.edt_deposit_charge = Utils.castView(view, R.id.edt_deposit_charge, "field 'edt_deposit_charge'", CommonEditText.class);
        edtDepositChargeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_deposit_interval_charge_time, "field 'edt_deposit_interval_charge_time' and method 'onFocusChange'");
        target.edt_deposit_interval_charge_time = Utils.castView(view, R.id.edt_deposit_interval_charge_time, "field 'edt_deposit_interval_charge_time'", CommonEditText.class);
        edtDepositIntervalChargeTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // All ten deposit size inputs get focus listeners and saved references, matching the
        // courier groups rather than the cost and surcharge groups.
        view = Utils.findRequiredView(source, R.id.et_deposit_super_big, "field 'et_deposit_super_big' and method 'onFocusChange'");
        target.et_deposit_super_big = Utils.castView(view, R.id.et_deposit_super_big, "field 'et_deposit_super_big'", CommonEditText.class);
        etDepositSuperBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_super_big_wide, "field 'et_deposit_super_big_wide' and method 'onFocusChange'");
        target.et_deposit_super_big_wide = Utils.castView(view, R.id.et_deposit_super_big_wide, "field 'et_deposit_super_big_wide'", CommonEditText.class);
        etDepositSuperBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_big, "field 'et_deposit_big' and method 'onFocusChange'");
        target.et_deposit_big = Utils.castView(view, R.id.et_deposit_big, "field 'et_deposit_big'", CommonEditText.class);
        etDepositBigView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_big_wide, "field 'et_deposit_big_wide' and method 'onFocusChange'");
        target.et_deposit_big_wide = Utils.castView(view, R.id.et_deposit_big_wide, "field 'et_deposit_big_wide'", CommonEditText.class);
        etDepositBigWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_middle, "field 'et_deposit_middle' and method 'onFocusChange'");
        target.et_deposit_middle = Utils.castView(view, R.id.et_deposit_middle, "field 'et_deposit_middle'", CommonEditText.class);
        etDepositMiddleView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_middle_wide, "field 'et_deposit_middle_wide' and method 'onFocusChange'");
        target.et_deposit_middle_wide = Utils.castView(view, R.id.et_deposit_middle_wide, "field 'et_deposit_middle_wide'", CommonEditText.class);
        etDepositMiddleWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_small, "field 'et_deposit_small' and method 'onFocusChange'");
        target.et_deposit_small = Utils.castView(view, R.id.et_deposit_small, "field 'et_deposit_small'", CommonEditText.class);
        etDepositSmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_small_wide, "field 'et_deposit_small_wide' and method 'onFocusChange'");
        target.et_deposit_small_wide = Utils.castView(view, R.id.et_deposit_small_wide, "field 'et_deposit_small_wide'", CommonEditText.class);
        etDepositSmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deposit_super_small, "field 'et_deposit_super_small' and method 'onFocusChange'");
        target.et_deposit_super_small = Utils.castView(view, R.id.et_deposit_super_small, "field 'et_deposit_super_small'", CommonEditText.class);
        etDepositSuperSmallView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Last focus binding; after it, all 52 focus listeners set by this constructor are in
        // place and each view is saved for unbind.
        view = Utils.findRequiredView(source, R.id.et_deposit_super_small_wide, "field 'et_deposit_super_small_wide' and method 'onFocusChange'");
        target.et_deposit_super_small_wide = Utils.castView(view, R.id.et_deposit_super_small_wide, "field 'et_deposit_super_small_wide'", CommonEditText.class);
        etDepositSuperSmallWideView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Only a method is bound to this id: the description names onClick and no field. The
        // lookup is still required, so a layout without this id fails binding here.
        view = Utils.findRequiredView(source, R.id.iv_cabinet_check_type_overtime, "method 'onClick'");
        ivCabinetCheckTypeOvertimeView = view;
        // Same debounced click wrapper as bt_define; rapid repeat taps on this view are filtered
        // before reaching the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The second caller of the shared onClick; v here is the
                // iv_cabinet_check_type_overtime view, which the activity has no field for.
                target.onClick(v);
            }
        });
        // Builds the activity's row list from five required TableRow lookups in a fixed order. The
        // order is large, big, middle, small, super_small, so index 0 is the tab_surcharge_large
        // row and index 4 is tab_surcharge_super_small. listFilteringNull skips nulls, but each
        // required lookup throws instead of returning null, so the list holds all five rows.
        target.tab_surcharge = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tab_surcharge_large, "field 'tab_surcharge'", TableRow.class), 
                Utils.findRequiredViewAsType(source, R.id.tab_surcharge_big, "field 'tab_surcharge'", TableRow.class), 
                Utils.findRequiredViewAsType(source, R.id.tab_surcharge_middle, "field 'tab_surcharge'", TableRow.class), 
                Utils.findRequiredViewAsType(source, R.id.tab_surcharge_small, "field 'tab_surcharge'", TableRow.class), 
                Utils.findRequiredViewAsType(source, R.id.tab_surcharge_super_small, "field 'tab_surcharge'", TableRow.class));
    }

    /**
     * Releases the binding. It nulls every activity field set by the constructor, then removes
     * each listener through the saved references and drops those too. It may succeed only once per
     * binding.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the activity after this binding has marked itself as cleared.
        CabinetCostEditActivity target = this.target;
        // A second call finds a null target and throws this IllegalStateException immediately,
        // before it would hit a null saved view later on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so the binding counts as released even if a later step
        // were to throw.
        this.target = null;

        // Nulling the activity's fields means any of its code that uses these views after unbind
        // will get a NullPointerException, and the widgets are no longer reachable through the
        // activity.
        target.et_name = null;
        target.et_cost_max = null;
        target.sw_pickup_charge_show_status = null;
        target.et_cost_super_big = null;
        target.et_cost_super_big_wide = null;
        target.et_cost_big = null;
        target.et_cost_big_wide = null;
        target.et_cost_middle = null;
        target.et_cost_middle_wide = null;
        target.et_cost_small = null;
        target.et_cost_small_wide = null;
        target.et_cost_super_small = null;
        target.et_cost_super_small_wide = null;
        target.et_free_time = null;
        target.et_cost_item_price = null;
        target.et_interval_charge_time = null;
        target.sw_status = null;
        target.et_interval_charge_super_big = null;
        target.et_interval_charge_super_big_wide = null;
        target.et_interval_charge_big = null;
        target.et_interval_charge_big_wide = null;
        target.et_interval_charge_middle = null;
        target.et_interval_charge_middle_wide = null;
        target.et_interval_charge_small = null;
        target.et_interval_charge_small_wide = null;
        target.et_interval_charge_super_small = null;
        target.et_interval_charge_super_small_wide = null;
        target.ll_bottom = null;
        target.bt_define = null;
        target.tv_cost_couriter_title = null;
        target.et_courier_delivery_super_big = null;
        target.et_courier_delivery_super_big_wide = null;
        target.et_courier_delivery_big = null;
        target.et_courier_delivery_big_wide = null;
        target.et_courier_delivery_middle = null;
        target.et_courier_delivery_middle_wide = null;
        target.et_courier_delivery_small = null;
        target.et_courier_delivery_small_wide = null;
        target.et_courier_delivery_super_small = null;
        target.et_courier_delivery_super_small_wide = null;
        target.edt_courier_free_time = null;
        target.edt_courier_charge = null;
        target.edt_courier_interval_charge_time = null;
        target.et_courier_retrieve_super_big = null;
        target.et_courier_retrieve_super_big_wide = null;
        target.et_courier_retrieve_big = null;
        target.et_courier_retrieve_big_wide = null;
        target.et_courier_retrieve_middle = null;
        target.et_courier_retrieve_middle_wide = null;
        target.et_courier_retrieve_small = null;
        target.et_courier_retrieve_small_wide = null;
        target.et_courier_retrieve_super_small = null;
        target.et_courier_retrieve_super_small_wide = null;
        target.et_surcharge_super_big = null;
        target.et_surcharge_super_big_wide = null;
        target.et_surcharge_big = null;
        target.et_surcharge_big_wide = null;
        target.et_surcharge_middle = null;
        target.et_surcharge_middle_wide = null;
        target.et_surcharge_small = null;
        target.et_surcharge_small_wide = null;
        target.et_surcharge_super_small = null;
        target.et_surcharge_super_small_wide = null;
        target.tv_surcharge_hint = null;
        target.tv_surcharge_hint2 = null;
        target.view_cabinet_cost_max = null;
        target.view_cabinet_cost_pickup = null;
        target.view_cabinet_cost_pickup_timeout = null;
        target.view_cabinet_cost_interval_charge = null;
        target.view_cabinet_cost_surcharge = null;
        target.view_cabinet_cost_courier_retrieve = null;
        target.view_cabinet_cost_courier_retrieve_interval = null;
        target.view_cabinet_cost_deposit = null;
        target.edt_deposit_free_time = null;
        target.edt_deposit_charge = null;
        target.edt_deposit_interval_charge_time = null;
        target.et_deposit_super_big = null;
        target.et_deposit_super_big_wide = null;
        target.et_deposit_big = null;
        target.et_deposit_big_wide = null;
        target.et_deposit_middle = null;
        target.et_deposit_middle_wide = null;
        target.et_deposit_small = null;
        target.et_deposit_small_wide = null;
        target.et_deposit_super_small = null;
        target.et_deposit_super_small_wide = null;
        // Only the activity's reference to the row list is cleared; the list and the TableRows in
        // it are left as they are.
        target.tab_surcharge = null;

        // Listeners are removed through the binding's own references because the matching activity
        // fields were nulled just above. Removing them drops the anonymous listeners that captured
        // the activity, so these views stop calling onFocusChange and no longer keep the activity
        // reachable. Each saved reference is non-null here, since the constructor sets every one
        // of them before it can return.
        etCostMaxView.setOnFocusChangeListener(null);
        etCostMaxView = null;
        etCostBigView.setOnFocusChangeListener(null);
        etCostBigView = null;
        etCostBigWideView.setOnFocusChangeListener(null);
        etCostBigWideView = null;
        etCostMiddleView.setOnFocusChangeListener(null);
        etCostMiddleView = null;
        etCostMiddleWideView.setOnFocusChangeListener(null);
        etCostMiddleWideView = null;
        etCostSmallView.setOnFocusChangeListener(null);
        etCostSmallView = null;
        etCostSmallWideView.setOnFocusChangeListener(null);
        etCostSmallWideView = null;
        etFreeTimeView.setOnFocusChangeListener(null);
        etFreeTimeView = null;
        etCostItemPriceView.setOnFocusChangeListener(null);
        etCostItemPriceView = null;
        etIntervalChargeTimeView.setOnFocusChangeListener(null);
        etIntervalChargeTimeView = null;
        etIntervalChargeBigView.setOnFocusChangeListener(null);
        etIntervalChargeBigView = null;
        etIntervalChargeBigWideView.setOnFocusChangeListener(null);
        etIntervalChargeBigWideView = null;
        etIntervalChargeMiddleView.setOnFocusChangeListener(null);
        etIntervalChargeMiddleView = null;
        etIntervalChargeMiddleWideView.setOnFocusChangeListener(null);
        etIntervalChargeMiddleWideView = null;
        etIntervalChargeSmallView.setOnFocusChangeListener(null);
        etIntervalChargeSmallView = null;
        etIntervalChargeSmallWideView.setOnFocusChangeListener(null);
        etIntervalChargeSmallWideView = null;
        // The click-bound views are cleared with setOnClickListener(null), which removes the
        // debounced wrapper and its captured activity.
        btDefineView.setOnClickListener(null);
        btDefineView = null;
        etCourierDeliverySuperBigView.setOnFocusChangeListener(null);
        etCourierDeliverySuperBigView = null;
        etCourierDeliverySuperBigWideView.setOnFocusChangeListener(null);
        etCourierDeliverySuperBigWideView = null;
        etCourierDeliveryBigView.setOnFocusChangeListener(null);
        etCourierDeliveryBigView = null;
        etCourierDeliveryBigWideView.setOnFocusChangeListener(null);
        etCourierDeliveryBigWideView = null;
        etCourierDeliveryMiddleView.setOnFocusChangeListener(null);
        etCourierDeliveryMiddleView = null;
        etCourierDeliveryMiddleWideView.setOnFocusChangeListener(null);
        etCourierDeliveryMiddleWideView = null;
        etCourierDeliverySmallView.setOnFocusChangeListener(null);
        etCourierDeliverySmallView = null;
        etCourierDeliverySmallWideView.setOnFocusChangeListener(null);
        etCourierDeliverySmallWideView = null;
        etCourierDeliverySuperSmallView.setOnFocusChangeListener(null);
        etCourierDeliverySuperSmallView = null;
        etCourierDeliverySuperSmallWideView.setOnFocusChangeListener(null);
        etCourierDeliverySuperSmallWideView = null;
        edtCourierFreeTimeView.setOnFocusChangeListener(null);
        edtCourierFreeTimeView = null;
        edtCourierChargeView.setOnFocusChangeListener(null);
        edtCourierChargeView = null;
        edtCourierIntervalChargeTimeView.setOnFocusChangeListener(null);
        edtCourierIntervalChargeTimeView = null;
        etCourierRetrieveSuperBigView.setOnFocusChangeListener(null);
        etCourierRetrieveSuperBigView = null;
        etCourierRetrieveSuperBigWideView.setOnFocusChangeListener(null);
        etCourierRetrieveSuperBigWideView = null;
        etCourierRetrieveBigView.setOnFocusChangeListener(null);
        etCourierRetrieveBigView = null;
        etCourierRetrieveBigWideView.setOnFocusChangeListener(null);
        etCourierRetrieveBigWideView = null;
        etCourierRetrieveMiddleView.setOnFocusChangeListener(null);
        etCourierRetrieveMiddleView = null;
        etCourierRetrieveMiddleWideView.setOnFocusChangeListener(null);
        etCourierRetrieveMiddleWideView = null;
        etCourierRetrieveSmallView.setOnFocusChangeListener(null);
        etCourierRetrieveSmallView = null;
        etCourierRetrieveSmallWideView.setOnFocusChangeListener(null);
        etCourierRetrieveSmallWideView = null;
        etCourierRetrieveSuperSmallView.setOnFocusChangeListener(null);
        etCourierRetrieveSuperSmallView = null;
        etCourierRetrieveSuperSmallWideView.setOnFocusChangeListener(null);
        etCourierRetrieveSuperSmallWideView = null;
        edtDepositFreeTimeView.setOnFocusChangeListener(null);
        edtDepositFreeTimeView = null;
        edtDepositChargeView.setOnFocusChangeListener(null);
        edtDepositChargeView = null;
        edtDepositIntervalChargeTimeView.setOnFocusChangeListener(null);
        edtDepositIntervalChargeTimeView = null;
        etDepositSuperBigView.setOnFocusChangeListener(null);
        etDepositSuperBigView = null;
        etDepositSuperBigWideView.setOnFocusChangeListener(null);
        etDepositSuperBigWideView = null;
        etDepositBigView.setOnFocusChangeListener(null);
        etDepositBigView = null;
        etDepositBigWideView.setOnFocusChangeListener(null);
        etDepositBigWideView = null;
        etDepositMiddleView.setOnFocusChangeListener(null);
        etDepositMiddleView = null;
        etDepositMiddleWideView.setOnFocusChangeListener(null);
        etDepositMiddleWideView = null;
        etDepositSmallView.setOnFocusChangeListener(null);
        etDepositSmallView = null;
        etDepositSmallWideView.setOnFocusChangeListener(null);
        etDepositSmallWideView = null;
        etDepositSuperSmallView.setOnFocusChangeListener(null);
        etDepositSuperSmallView = null;
        etDepositSuperSmallWideView.setOnFocusChangeListener(null);
        etDepositSuperSmallWideView = null;
        // The last saved reference. It is the only path to this view's listener because the
        // activity never had a field for it. After this line the binding holds no views and no
        // activity.
        ivCabinetCheckTypeOvertimeView.setOnClickListener(null);
        ivCabinetCheckTypeOvertimeView = null;
    }
}
