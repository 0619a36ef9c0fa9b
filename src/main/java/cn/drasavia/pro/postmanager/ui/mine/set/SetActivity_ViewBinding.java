/*
 * Connects SetActivity to the views of its layout and forwards their taps. The constructor looks
 * up each view by id under a root view and stores the ones SetActivity keeps as fields into those
 * fields. It also gives every view a debouncing click listener that calls SetActivity.onClick with
 * the tapped view, where the id chooses the action. Every clickable view is kept in a field of
 * this class as well, so that unbind can remove its listener. unbind may run only once; it clears
 * the activity's view fields and detaches all listeners.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;

/**
 * Implements Unbinder so that its owner can release the bindings through unbind.
 */
public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private SetActivity target;

    /**
     * One field per clickable view, 22 in all, each holding the view its listener was set on.
     * unbind uses them to detach the listeners, because eight of these views have no field on
     * SetActivity.
     */
    private View view7f0902cf;
    private View view7f09029a;
    private View view7f090299;
    private View view7f0902b6;
    private View view7f0902d9;
    private View view7f0902ae;
    private View view7f0902a5;
    private View view7f0902c9;
    private View view7f0902a0;
    private View view7f0902d6;
    private View view7f0902b3;
    private View view7f0902a4;
    private View view7f090297;
    private View view7f090095;
    private View view7f0902d5;
    private View view7f09029d;
    private View view7f090295;
    private View view7f0902cd;
    private View view7f0902c2;
    private View view7f090294;
    private View view7f090086;
    private View view7f0902c3;

    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window content;
        // the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root, so a caller can pass a view other than the decor view.
     */
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        // Reused for each lookup in turn; each view is copied into its own field before the next
        // lookup replaces it.
        View view;
        // findRequiredView throws when no view with this id exists under the root; the description
        // names the field and method that need it, for the error message.
        view = Utils.findRequiredView(source, R.id.iiv_shelf_cost, "field 'iiv_shelf_cost' and method 'onClick'");
        // castView checks that the found view is an ImgItemView before it goes into the activity
        // field, and fails with the field's name otherwise.
        target.iiv_shelf_cost = Utils.castView(view, R.id.iiv_shelf_cost, "field 'iiv_shelf_cost'", ImgItemView.class);
        // Kept here because the activity field is nulled in unbind before the listeners are
        // removed.
        view7f0902cf = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been released on the main thread, so a quick double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // The same lookup, cast, store and listener steps repeat for each field-bound view that
        // follows.
        view = Utils.findRequiredView(source, R.id.iiv_cabinet_cost, "field 'iiv_cabinet_cost' and method 'onClick'");
        target.iiv_cabinet_cost = Utils.castView(view, R.id.iiv_cabinet_cost, "field 'iiv_cabinet_cost'", ImgItemView.class);
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_cabinet_check, "field 'iiv_cabinet_check' and method 'onClick'");
        target.iiv_cabinet_check = Utils.castView(view, R.id.iiv_cabinet_check, "field 'iiv_cabinet_check'", ImgItemView.class);
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_move_notice, "field 'iiv_move_notice' and method 'onClick'");
        target.iiv_move_notice = Utils.castView(view, R.id.iiv_move_notice, "field 'iiv_move_notice'", ImgItemView.class);
        view7f0902b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_user_pickup_set, "field 'iiv_user_pickup_set' and method 'onClick'");
        target.iiv_user_pickup_set = Utils.castView(view, R.id.iiv_user_pickup_set, "field 'iiv_user_pickup_set'", ImgItemView.class);
        view7f0902d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_hj_partition, "field 'iiv_hj_partition' and method 'onClick'");
        target.iiv_hj_partition = Utils.castView(view, R.id.iiv_hj_partition, "field 'iiv_hj_partition'", ImgItemView.class);
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_device_center, "field 'iiv_device_center' and method 'onClick'");
        target.iiv_device_center = Utils.castView(view, R.id.iiv_device_center, "field 'iiv_device_center'", ImgItemView.class);
        view7f0902a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_retention, "field 'iiv_retention' and method 'onClick'");
        target.iiv_retention = Utils.castView(view, R.id.iiv_retention, "field 'iiv_retention'", ImgItemView.class);
        view7f0902c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_data_interchange, "field 'iiv_data_interchange' and method 'onClick'");
        target.iiv_data_interchange = Utils.castView(view, R.id.iiv_data_interchange, "field 'iiv_data_interchange'", ImgItemView.class);
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_threshold, "field 'iiv_threshold' and method 'onClick'");
        target.iiv_threshold = Utils.castView(view, R.id.iiv_threshold, "field 'iiv_threshold'", ImgItemView.class);
        view7f0902d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_match, "field 'iiv_match' and method 'onClick'");
        target.iiv_match = Utils.castView(view, R.id.iiv_match, "field 'iiv_match'", ImgItemView.class);
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_deliver_discounts_set, "field 'iiv_deliver_discounts_set' and method 'onClick'");
        target.iiv_deliver_discounts_set = Utils.castView(view, R.id.iiv_deliver_discounts_set, "field 'iiv_deliver_discounts_set'", ImgItemView.class);
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on the auto-transient row reach the branch in onClick that clears the red-point
        // flag.
        view = Utils.findRequiredView(source, R.id.iiv_auto_transient, "field 'iiv_auto_transient' and method 'onClick'");
        target.iiv_auto_transient = Utils.castView(view, R.id.iiv_auto_transient, "field 'iiv_auto_transient'", ImgItemView.class);
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switch-account control is a CommonButton, so the cast checks that type instead of
        // ImgItemView.
        view = Utils.findRequiredView(source, R.id.bt_switch_account, "field 'bt_switch_account' and method 'onClick'");
        target.bt_switch_account = Utils.castView(view, R.id.bt_switch_account, "field 'bt_switch_account'", CommonButton.class);
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views have no field in SetActivity: they are looked up only to attach
        // the listener, so no cast is done.
        view = Utils.findRequiredView(source, R.id.iiv_take_stock, "method 'onClick'");
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_cooperative_courier, "method 'onClick'");
        view7f09029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_amend_password, "method 'onClick'");
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both agreement rows are click-only; onClick tells them apart by id and sets mode to
        // match.
        view = Utils.findRequiredView(source, R.id.iiv_server_agreement, "method 'onClick'");
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_privacy_agreement, "method 'onClick'");
        view7f0902c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_about_us, "method 'onClick'");
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bt_define is the logout control; its tap opens the confirmation dialog in onClick.
        view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding; every id listed in onClick's annotation now has a listener.
        view = Utils.findRequiredView(source, R.id.iiv_private_lable_input, "method 'onClick'");
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local before the field is cleared, so the statements below still
        // reach the activity.
        SetActivity target = this.target;
        // A second call finds target null and throws, so unbind must be called only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields; they hold nothing until a new binding runs.
        target.iiv_shelf_cost = null;
        target.iiv_cabinet_cost = null;
        target.iiv_cabinet_check = null;
        target.iiv_move_notice = null;
        target.iiv_user_pickup_set = null;
        target.iiv_hj_partition = null;
        target.iiv_device_center = null;
        target.iiv_retention = null;
        target.iiv_data_interchange = null;
        target.iiv_threshold = null;
        target.iiv_match = null;
        target.iiv_deliver_discounts_set = null;
        target.iiv_auto_transient = null;
        target.bt_switch_account = null;

        // Each anonymous listener captures the activity, so setting the listener to null stops the
        // view from keeping it reachable; the field is then cleared.
        view7f0902cf.setOnClickListener(null);
        view7f0902cf = null;
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f0902b6.setOnClickListener(null);
        view7f0902b6 = null;
        view7f0902d9.setOnClickListener(null);
        view7f0902d9 = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f0902a5.setOnClickListener(null);
        view7f0902a5 = null;
        view7f0902c9.setOnClickListener(null);
        view7f0902c9 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        // Click-only views are detached the same way, although the activity never held them.
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f09029d.setOnClickListener(null);
        view7f09029d = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        // Last listener removed; after this the binding holds no reference to the activity or its
        // views.
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
    }
}
