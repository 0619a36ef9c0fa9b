/*
 * Wires ShopDetailEditActivity's views for ButterKnife. It looks up each required view in the
 * source view, casts it to the field's type and stores it on the activity. Clicks on the shop
 * image, both picker rows and bt_define go to the activity's onClick through debouncing listeners.
 * The clickable views are also kept here so unbind can remove their listeners. unbind may run only
 * once; it clears the activity's view fields and these references.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class ShopDetailEditActivity_ViewBinding implements Unbinder {

    private ShopDetailEditActivity target;

    private View ivShopImgView;
    private View iivExpressFeeTemplateView;
    private View iivSelfPickupView;
    private View btDefineView;

    public ShopDetailEditActivity_ViewBinding(ShopDetailEditActivity target) {
        // With only the activity given, the window's decor view is the search root, so the content
        // view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailEditActivity_ViewBinding(final ShopDetailEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so every bound id must exist there.
        view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'iv_shop_img' and method 'onClick'");
        target.iv_shop_img = Utils.castView(view, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
        ivShopImgView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CommonEditText.class);
        target.civ_user = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civ_user'", CommonItemView.class);
        target.civ_phone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civ_phone'", CommonItemView.class);
        view = Utils.findRequiredView(source, R.id.iiv_express_fee_template, "field 'iiv_express_fee_template' and method 'onClick'");
        target.iiv_express_fee_template = Utils.castView(view, R.id.iiv_express_fee_template, "field 'iiv_express_fee_template'", ImgItemView.class);
        iivExpressFeeTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_self_pickup, "field 'iiv_self_pickup' and method 'onClick'");
        target.iiv_self_pickup = Utils.castView(view, R.id.iiv_self_pickup, "field 'iiv_self_pickup'", ImgItemView.class);
        iivSelfPickupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bt_define has no field on the activity. Only its listener is set, and the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
        btDefineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDetailEditActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_shop_img = null;
        target.et_name = null;
        target.civ_user = null;
        target.civ_phone = null;
        target.iiv_express_fee_template = null;
        target.iiv_self_pickup = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        ivShopImgView.setOnClickListener(null);
        ivShopImgView = null;
        iivExpressFeeTemplateView.setOnClickListener(null);
        iivExpressFeeTemplateView = null;
        iivSelfPickupView.setOnClickListener(null);
        iivSelfPickupView = null;
        btDefineView.setOnClickListener(null);
        btDefineView = null;
    }
}
