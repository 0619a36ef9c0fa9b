/*
 * Binds the views of ShopCheckManualInputActivity for ButterKnife without any base binding. It
 * sets et_code and sends clicks on bt_define to onClick through a debouncing listener, and unbind
 * clears both.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ShopCheckManualInputActivity_ViewBinding implements Unbinder {
  private ShopCheckManualInputActivity target;

  private View view7f090086;

  public ShopCheckManualInputActivity_ViewBinding(ShopCheckManualInputActivity target) {
    // The window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCheckManualInputActivity_ViewBinding(final ShopCheckManualInputActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if et_code is missing or is not a CommonEditText.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCheckManualInputActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;

    // The listener is removed so that the view no longer holds the activity.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
