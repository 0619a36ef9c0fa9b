/*
 * Extends the base list binding to bind bt_add in StaffManageFragment and route its clicks,
 * debounced, to the fragment's onClick. unbind clears that field and listener, then lets the base
 * class clear its own bindings.
 */
package cn.drasavia.pro.postmanager.ui.mine.staff;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class StaffManageFragment_ViewBinding extends BaseListFragment_ViewBinding {

    private StaffManageFragment target;

    private View view7f09007f;

    public StaffManageFragment_ViewBinding(StaffManageFragment target, View source) {
        // The superclass binds the inherited list views first, from the same root view.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onClick'");
        target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", CommonButton.class);
        view7f09007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StaffManageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_add = null;

        view7f09007f.setOnClickListener(null);
        view7f09007f = null;

        // Runs last, after this class's own field and listener have been cleared.
        super.unbind();
    }
}
