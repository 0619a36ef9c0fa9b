/*
 * Connects a ShelfTakeStockActivity to its layout. The constructor binds the setting item and
 * sends its clicks to the activity's onClick, then binds the explanation background. unbind nulls
 * both fields and removes the listener, and throws if called twice.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class ShelfTakeStockActivity_ViewBinding implements Unbinder {
    private ShelfTakeStockActivity target;

    /**
     * Keeps the clickable item so unbind can remove its listener after the activity field is
     * cleared.
     */
    private View view7f090148;

    public ShelfTakeStockActivity_ViewBinding(ShelfTakeStockActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ShelfTakeStockActivity_ViewBinding(final ShelfTakeStockActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.civ_take_stock_set, "field 'civ_take_stock_set' and method 'onClick'");
        target.civ_take_stock_set = Utils.castView(view, R.id.civ_take_stock_set, "field 'civ_take_stock_set'", CommonItemView.class);
        view7f090148 = view;
        // Taps that come before the main thread runs again are ignored, so a double tap opens one
        // picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_explain_bg = Utils.findRequiredViewAsType(source, R.id.ll_explain_bg, "field 'll_explain_bg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShelfTakeStockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civ_take_stock_set = null;
        target.ll_explain_bg = null;

        view7f090148.setOnClickListener(null);
        view7f090148 = null;
    }
}
