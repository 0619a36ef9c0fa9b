/*
 * Extends the base list binding with the two sort arrows and routes debounced clicks on the two
 * sort headers to the activity's onClick.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;

public class CabLocalDeliveryActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private CabLocalDeliveryActivity target;

  /**
   * The two header views have no field on the activity; these references exist only so unbind can
   * remove their listeners.
   */
  private View view2131297168;

  private View view2131297186;

  public CabLocalDeliveryActivity_ViewBinding(CabLocalDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CabLocalDeliveryActivity_ViewBinding(final CabLocalDeliveryActivity target, View source) {
    // Views of the base list screen are bound first through the parent binding.
    super(target, source);

    this.target = target;

    View view;
    target.iv_box_tip = Utils.findRequiredViewAsType(source, R.id.iv_box_tip, "field 'iv_box_tip'", ImageView.class);
    target.iv_time_tip = Utils.findRequiredViewAsType(source, R.id.iv_time_tip, "field 'iv_time_tip'", ImageView.class);
    // The header lookups name only the method, since no field receives them; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.linear_box_tips, "method 'onClick'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_time_tips, "method 'onClick'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabLocalDeliveryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_box_tip = null;
    target.iv_time_tip = null;

    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;

    // Parent bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
