/*
 * Binds SettlementActivity's own button on top of the list views bound by the base binding. The
 * constructor binds the base views first, then stores bt_define and gives it a debouncing listener
 * that forwards to onClick. unbind clears its own references before letting the base clear the
 * rest.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class SettlementActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    private SettlementActivity target;

    private View view2131230894;

    public SettlementActivity_ViewBinding(SettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        // The base binding runs first so the list views exist before this class adds its own.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        view2131230894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettlementActivity target = this.target;
        // A second unbind throws here, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_define = null;

        view2131230894.setOnClickListener(null);
        view2131230894 = null;

        // The base class's views are released last.
        super.unbind();
    }
}
