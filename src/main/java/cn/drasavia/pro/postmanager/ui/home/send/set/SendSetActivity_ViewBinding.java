/*
 * Connects SendSetActivity to its layout. Each clickable row is found in a root view, the
 * express-sheet row is also stored in the activity's field, and every row gets a debouncing
 * listener that forwards to the activity's onClick. Each found view is kept in its own field so
 * that unbind can remove those listeners and drop the references. Binding happens once per
 * construction, and unbind may be called only once.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.ImgItemView;

/**
 * 寄件设置
 *
 **/
public class SendSetActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private SendSetActivity target;

    /**
     * Each of these fields keeps one bound row so its listener can be removed in unbind. The names
     * are used as they stand.
     */
    private View view2131231340;
    private View view2131231341;
    private View view2131231338;
    private View view2131231342;
    private View view2131231343;
    private View view2131231339;
    private View view2131231333;
    private View view2131231336;
    private View view2131231337;
    private View view2131231334;
    private View view2131231332;

    public SendSetActivity_ViewBinding(SendSetActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set,
        // or findRequiredView cannot find the rows.
        this(target, target.getWindow().getDecorView());
    }

    public SendSetActivity_ViewBinding(final SendSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string goes into that error message.
        view = Utils.findRequiredView(source, R.id.iiv_express_sheet_set, "field 'iivExpressSheetSet' and method 'onClick'");
        // castView checks that the row really is an ImgItemView before assigning the field.
        target.iivExpressSheetSet = Utils.castView(view, R.id.iiv_express_sheet_set, "field 'iivExpressSheetSet'", ImgItemView.class);
        view2131231340 = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // reset, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the rows are bound only for their clicks: no activity field is set, and
        // only the listener and the stored view remain.
        view = Utils.findRequiredView(source, R.id.iiv_single_number, "method 'onClick'");
        view2131231341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_quotation_number, "method 'onClick'");
        view2131231338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_discount_coupon, "method 'onClick'");
        view2131231342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_real_name_authentication, "method 'onClick'");
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_pick_up_business, "method 'onClick'");
        view2131231339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_cabinet_send_business, "method 'onClick'");
        view2131231333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_printer_set, "method 'onClick'");
        view2131231336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_notification_set, "method 'onClick'");
        view2131231337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view =Utils.findRequiredView(source, R.id.iiv_express_sort, "method 'onClick'");
        view2131231334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_expCompany_settlement, "method 'onClick'");
        view2131231332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second unbind hits the
        // exception below.
        SendSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's field so it no longer holds on to the view.
        target.iivExpressSheetSet = null;

        // Removing each listener drops the anonymous listeners, which capture the activity, before
        // the view references are cleared.
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        view2131231341.setOnClickListener(null);
        view2131231341 = null;
        view2131231338.setOnClickListener(null);
        view2131231338 = null;
        view2131231342.setOnClickListener(null);
        view2131231342 = null;
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
        view2131231339.setOnClickListener(null);
        view2131231339 = null;
        view2131231333.setOnClickListener(null);
        view2131231333 = null;
        view2131231336.setOnClickListener(null);
        view2131231336 = null;
        view2131231337.setOnClickListener(null);
        view2131231337 = null;
        view2131231334.setOnClickListener(null);
        view2131231334 = null;
        view2131231332.setOnClickListener(null);
        view2131231332 = null;
    }
}
