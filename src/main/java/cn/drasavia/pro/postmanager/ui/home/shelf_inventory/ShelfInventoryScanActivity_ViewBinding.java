/*
 * Binds the activity's view fields and click handlers to views under a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root. Each
 * clickable view is also kept in a field of its own so unbind can remove its listener, and each
 * listener forwards the click to target.onClick.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ShelfInventoryScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
    private ShelfInventoryScanActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them; the view in view7f09009d
     * also backs target.btn_affirm.
     */
    private View view7f09009d;
    private View view7f090312;
    private View view7f0906a1;
    private View view7f0900db;

    public ShelfInventoryScanActivity_ViewBinding(ShelfInventoryScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShelfInventoryScanActivity_ViewBinding(final ShelfInventoryScanActivity target, View source) {
        // The parent binds its own fields first, so the base activity's views are set before this
        // activity's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the view is missing or of another type, and the string
        // names the field in that error.
        target.et_exp_code = Utils.findRequiredViewAsType(source, R.id.et_exp_code, "field 'et_exp_code'", CommonEditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", CommonEditText.class);
        target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);

        View view;
        // btn_affirm is looked up once and used both as the bound field and as a click source.
        view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'btn_affirm' and method 'onClick'");
        target.btn_affirm = Utils.castView(view, R.id.btn_affirm, "field 'btn_affirm'", CommonButton.class);
        view7f09009d = view;
        // DebouncingOnClickListener drops clicks that follow too quickly on any bound view, then
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_pickupCode = Utils.findRequiredViewAsType(source, R.id.tv_pickupCode, "field 'tv_pickupCode'", TextView.class);
        target.ll_pickupCode = Utils.findRequiredViewAsType(source, R.id.ll_pickupCode, "field 'll_pickupCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ex_warehous, "method 'onClick'");
        view7f0906a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ex_warehous, "method 'onClick'");
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_back, "method 'onClick'");
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShelfInventoryScanActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_exp_code = null;
        target.et_phone = null;
        target.linear_bottom = null;
        target.btn_affirm = null;
        target.tv_pickupCode = null;
        target.ll_pickupCode = null;

        // Removing the listeners stops the views from holding references back to the activity.
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f0906a1.setOnClickListener(null);
        view7f0906a1 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;

        // The parent unbinds its own fields last.
        super.unbind();
    }
}
