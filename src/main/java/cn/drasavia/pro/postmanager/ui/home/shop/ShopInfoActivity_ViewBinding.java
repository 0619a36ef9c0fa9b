/*
 * Binds ShopInfoActivity's four counter text views by id. Clicks on the check, goods, manager and
 * order entries go to its onClick through debouncing listeners. The four clickable views are held
 * only so unbind can clear their listeners. unbind then nulls the activity's fields and these
 * references, and throws if it is called a second time.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

public class ShopInfoActivity_ViewBinding implements Unbinder {

    private ShopInfoActivity target;

    private View tvShopCheckView;
    private View tvShopCommodityView;
    private View tvShopManagerView;
    private View tvShopOrderView;

    public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name when the id is missing or the view is not a
        // MarqueeTextView.
        target.tv_taday_order = Utils.findRequiredViewAsType(source, R.id.tv_taday_order, "field 'tv_taday_order'", MarqueeTextView.class);
        target.tv_taday_sales = Utils.findRequiredViewAsType(source, R.id.tv_taday_sales, "field 'tv_taday_sales'", MarqueeTextView.class);
        target.tv_yesterday_order = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_order, "field 'tv_yesterday_order'", MarqueeTextView.class);
        target.tv_yesterday_sales = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sales, "field 'tv_yesterday_sales'", MarqueeTextView.class);
        // The clickable entries have no fields on the activity; only their listeners are set.
        view = Utils.findRequiredView(source, R.id.tv_shop_check, "method 'onClick'");
        tvShopCheckView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so one tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_commodity, "method 'onClick'");
        tvShopCommodityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_manager, "method 'onClick'");
        tvShopManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_order, "method 'onClick'");
        tvShopOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopInfoActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_taday_order = null;
        target.tv_taday_sales = null;
        target.tv_yesterday_order = null;
        target.tv_yesterday_sales = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        tvShopCheckView.setOnClickListener(null);
        tvShopCheckView = null;
        tvShopCommodityView.setOnClickListener(null);
        tvShopCommodityView = null;
        tvShopManagerView.setOnClickListener(null);
        tvShopManagerView = null;
        tvShopOrderView.setOnClickListener(null);
        tvShopOrderView = null;
    }
}
