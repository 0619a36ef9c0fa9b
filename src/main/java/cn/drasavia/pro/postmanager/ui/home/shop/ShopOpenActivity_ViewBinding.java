/*
 * Binds ShopOpenActivity's views for ButterKnife. The constructor looks up each required view
 * under the root and stores it in the activity's package-visible field. It also sets debounced
 * click listeners on the photo, both template rows and the confirm button, and all of them forward
 * to the activity's onClick. The listener views are kept in fields so unbind can detach them and
 * null the activity fields, and a second unbind throws.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class ShopOpenActivity_ViewBinding implements Unbinder {
  private ShopOpenActivity target;

  private View viewShopImg;
  private View viewExpressFee;
  private View viewSelfPickup;
  private View viewDefine;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set.
   */
  public ShopOpenActivity_ViewBinding(ShopOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOpenActivity_ViewBinding(final ShopOpenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'iv_shop_img' and method 'onClick'");
    target.iv_shop_img = Utils.castView(view, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
    viewShopImg = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not start
    // two pickers or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows get fields only, with no click listeners.
    target.civ_name = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civ_name'", CommonItemView.class);
    target.civ_user = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civ_user'", CommonItemView.class);
    target.civ_phone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civ_phone'", CommonItemView.class);
    view = Utils.findRequiredView(source, R.id.iiv_express_fee_template, "field 'iiv_express_fee_template' and method 'onClick'");
    target.iiv_express_fee_template = Utils.castView(view, R.id.iiv_express_fee_template, "field 'iiv_express_fee_template'", ImgItemView.class);
    viewExpressFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_self_pickup, "field 'iiv_self_pickup' and method 'onClick'");
    target.iiv_self_pickup = Utils.castView(view, R.id.iiv_self_pickup, "field 'iiv_self_pickup'", ImgItemView.class);
    viewSelfPickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is looked up only for its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    viewDefine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOpenActivity target = this.target;
    // This check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shop_img = null;
    target.civ_name = null;
    target.civ_user = null;
    target.civ_phone = null;
    target.iiv_express_fee_template = null;
    target.iiv_self_pickup = null;

    // Clearing the listeners drops the reference each anonymous listener holds to the activity.
    viewShopImg.setOnClickListener(null);
    viewShopImg = null;
    viewExpressFee.setOnClickListener(null);
    viewExpressFee = null;
    viewSelfPickup.setOnClickListener(null);
    viewSelfPickup = null;
    viewDefine.setOnClickListener(null);
    viewDefine = null;
  }
}
