/*
 * Binds the tab layout, pager and header item of the shelf inventory screen, sends title-bar right
 * button clicks to its onClick, and clears these links in unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class ShelfInventoryLookActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; calling unbind again throws.
     */
    private ShelfInventoryLookActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewCommonRight;

    public ShelfInventoryLookActivity_ViewBinding(ShelfInventoryLookActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public ShelfInventoryLookActivity_ViewBinding(ShelfInventoryLookActivity target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source,R.id.tab_layout,"field 'tabLayout'",
                TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,R.id.pager_viewpager,
                "field 'viewPager'",CustomViewPager.class);
        target.civ_post_name = Utils.findRequiredViewAsType(source,R.id.civ_post_name,
                "field 'civ_post_name'",CommonItemView.class);
        // The right button is bound for its click alone, with no field on the activity.
        View view = Utils.findRequiredView(source,R.id.common_right,"method 'onClick'");
        viewCommonRight = view;
        // Debounced so a double tap cannot start the batch-out screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShelfInventoryLookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and the listener drops every reference to the released views.
        target.tabLayout = null;
        target.viewPager = null;
        target.civ_post_name = null;

        viewCommonRight.setOnClickListener(null);
        viewCommonRight = null;
    }
}
