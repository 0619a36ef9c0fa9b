/*
 * Binds the views of ShopDetailActivity for ButterKnife. It sets the image and five CommonItemView
 * rows by type, binds the status Switch both as a field and as a checked-change source, and sends
 * clicks on common_right to onClick. unbind nulls every field and removes both listeners so the
 * views stop holding the activity.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  private View view7f090151;

  private View view7f0905ba;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view is the root, so views from the title bar, such as common_right, can be found
    // along with those in the content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has a different type.
    target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
    target.civ_name = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civ_name'", CommonItemView.class);
    target.civ_user = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civ_user'", CommonItemView.class);
    target.civ_phone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civ_phone'", CommonItemView.class);
    target.civ_express_fee_template = Utils.findRequiredViewAsType(source, R.id.civ_express_fee_template, "field 'civ_express_fee_template'", CommonItemView.class);
    target.civ_self_pickup = Utils.findRequiredViewAsType(source, R.id.civ_self_pickup, "field 'civ_self_pickup'", CommonItemView.class);
    // One lookup serves both the swSwitch field and the listener, and castView checks that the
    // view is a Switch.
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'swSwitch' and method 'OnCheckedChangeListener'");
    target.swSwitch = Utils.castView(view, R.id.sw_status, "field 'swSwitch'", Switch.class);
    // The view is kept so unbind can remove its checked-change listener.
    view7f0905ba = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This listener is not debounced and passes on every change, including ones made by
        // setChecked. The target filters these with isPressed.
        target.OnCheckedChangeListener(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    view7f090151 = view;
    // Clicks on the edit action are debounced by ButterKnife, so rapid repeated taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shop_img = null;
    target.civ_name = null;
    target.civ_user = null;
    target.civ_phone = null;
    target.civ_express_fee_template = null;
    target.civ_self_pickup = null;
    // The fields are cleared before the listeners are removed.
    target.swSwitch = null;

    ((CompoundButton) view7f0905ba).setOnCheckedChangeListener(null);
    view7f0905ba = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
