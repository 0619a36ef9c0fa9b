/*
 * Binds four views of DeliveryCostActivity into its fields and sends debounced bt_define clicks to
 * target.onClick. unbind nulls those fields and removes the click listener, and a second call
 * throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeliveryCostActivity_ViewBinding implements Unbinder {
  private DeliveryCostActivity target;

  /**
   * Keeps the clicked button so unbind can detach its listener.
   */
  private View view14ea;

  public DeliveryCostActivity_ViewBinding(DeliveryCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryCostActivity_ViewBinding(final DeliveryCostActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type.
    target.et_delivery_price = Utils.findRequiredViewAsType(source, R.id.et_delivery_price, "field 'et_delivery_price'", CommonEditText.class);
    target.tv_express_company_name = Utils.findRequiredViewAsType(source, R.id.tv_express_company_name, "field 'tv_express_company_name'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view14ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryCostActivity target = this.target;
    // A repeated unbind is rejected before view14ea, already null, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_delivery_price = null;
    target.tv_express_company_name = null;
    target.ll_bottom = null;
    target.bt_define = null;

    view14ea.setOnClickListener(null);
    view14ea = null;
  }
}
