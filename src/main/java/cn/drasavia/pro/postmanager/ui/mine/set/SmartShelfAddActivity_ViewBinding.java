/*
 * Butter Knife binding for SmartShelfAddActivity: it looks up the device serial and name edit
 * fields and the confirm button under a root view, and stores them in the activity's fields.
 * Confirm clicks go through a debouncing listener to the activity's onClick. unbind() later clears
 * those fields and detaches the listener.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SmartShelfAddActivity_ViewBinding implements Unbinder {
    private SmartShelfAddActivity target;

    private View view7f090085;

    /**
     * Convenience form that searches the activity's whole window, using the decor view as the
     * lookup root.
     */
    public SmartShelfAddActivity_ViewBinding(SmartShelfAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmartShelfAddActivity_ViewBinding(final SmartShelfAddActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time rather than on first use.
        target.edt_device_sn = Utils.findRequiredViewAsType(source, R.id.device_sn, "field 'edt_device_sn'", CommonEditText.class);
        target.edt_device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'edt_device_name'", CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", CommonButton.class);
        // The confirm view is kept here only so unbind() can remove its listener later.
        view7f090085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SmartShelfAddActivity target = this.target;
        // A second unbind() call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_device_sn = null;
        target.edt_device_name = null;
        target.bt_confirm = null;

        view7f090085.setOnClickListener(null);
        view7f090085 = null;
    }
}
