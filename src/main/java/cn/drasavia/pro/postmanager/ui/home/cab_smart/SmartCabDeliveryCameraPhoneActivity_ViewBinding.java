/*
 * Binds the views of the camera-phone delivery screen to the activity's fields with Butter Knife
 * lookups on a root view. Clicks on the cancel-delivery button, the right title action and the
 * back control all go to the activity's single onClick. The constructor binds the base class first
 * and then this screen's views. unbind undoes this in reverse: it clears the fields, detaches the
 * three stored listeners and then lets the base class release its own bindings.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseCameraActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class SmartCabDeliveryCameraPhoneActivity_ViewBinding extends BaseCameraActivity_ViewBinding {
  /**
   * The activity is held until unbind, and null here marks the binding as cleared, so a second
   * unbind call throws instead of touching views again.
   */
  private SmartCabDeliveryCameraPhoneActivity target;

  private View cancelDeliveryView;

  private View commonRightView;

  /**
   * common_back is bound only for its click and has no field on the activity, so this holder is
   * the only reference unbind can use to detach its listener.
   */
  private View commonBackView;

  public SmartCabDeliveryCameraPhoneActivity_ViewBinding(SmartCabDeliveryCameraPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public SmartCabDeliveryCameraPhoneActivity_ViewBinding(
      final SmartCabDeliveryCameraPhoneActivity target, View source) {
    // The base binding runs first, so any views it binds are in place before this screen's fields
    // and listeners are set.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing from the root or the view has another type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    target.ll_deliver_info = Utils.findRequiredViewAsType(source, R.id.ll_deliver_info, "field 'll_deliver_info'", LinearLayout.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_grid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tv_grid'", TextView.class);
    // The view is fetched untyped first, so one reference can be cast into the activity field and
    // also kept in cancelDeliveryView for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_cancel_delivery, "field 'bt_cancel_delivery' and method 'onClick'");
    target.bt_cancel_delivery = Utils.castView(view, R.id.bt_cancel_delivery, "field 'bt_cancel_delivery'", CommonButton.class);
    cancelDeliveryView = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every handler here passes the tapped view
    // to target.onClick, and that view is the only thing that tells the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right, "field 'common_right' and method 'onClick'");
    target.common_right = Utils.castView(view, R.id.common_right, "field 'common_right'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartCabDeliveryCameraPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.bt_right = null;
    target.ll_deliver_info = null;
    target.tv_exp_name = null;
    target.tv_order_num = null;
    target.tv_grid = null;
    target.bt_cancel_delivery = null;
    target.common_right = null;

    // Listeners are removed so the views no longer call into the released activity after unbind.
    cancelDeliveryView.setOnClickListener(null);
    cancelDeliveryView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    // Called last, so the base class clears its bindings only after this subclass has released
    // everything it added.
    super.unbind();
  }
}
