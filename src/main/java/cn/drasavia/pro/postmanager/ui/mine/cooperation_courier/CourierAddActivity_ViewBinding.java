/*
 * Binds the four CourierAddActivity views to their fields and routes debounced taps on bt_define
 * to the activity's onClick. unbind nulls those fields and removes the listener, and a second
 * unbind throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class CourierAddActivity_ViewBinding implements Unbinder {
  private CourierAddActivity target;

  /**
   * bt_define has no field in CourierAddActivity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View btDefineView;

  @UiThread
  public CourierAddActivity_ViewBinding(CourierAddActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourierAddActivity_ViewBinding(final CourierAddActivity target, View source) {
    this.target = target;

    View view;
    target.civ_name = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civ_name'", CommonItemView.class);
    target.civ_phone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civ_phone'", CommonItemView.class);
    target.civ_express_name = Utils.findRequiredViewAsType(source, R.id.civ_express_name, "field 'civ_express_name'", CommonItemView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The description string appears in the error thrown when the layout lacks bt_define.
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
  @CallSuper
  public void unbind() {
    CourierAddActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_name = null;
    target.civ_phone = null;
    target.civ_express_name = null;
    target.ll_bottom = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
