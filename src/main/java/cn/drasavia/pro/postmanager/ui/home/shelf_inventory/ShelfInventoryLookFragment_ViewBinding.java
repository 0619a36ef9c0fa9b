/*
 * Binds the fragment's rl_item field, on top of the base class bindings, and clears it on unbind.
 * Because target is nulled on the first unbind, a second unbind throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

public class ShelfInventoryLookFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private ShelfInventoryLookFragment target;

    public ShelfInventoryLookFragment_ViewBinding(ShelfInventoryLookFragment target, View source) {
        super(target, source);

        this.target = target;

        // Fails if the layout has no rl_item view, or if that view is not a RelativeLayout.
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShelfInventoryLookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_item = null;

        super.unbind();
    }
}
