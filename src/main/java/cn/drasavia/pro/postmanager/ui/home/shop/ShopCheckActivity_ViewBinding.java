/*
 * Binds the views of ShopCheckActivity for ButterKnife on top of the base activity's binding. The
 * constructor first lets the superclass bind the shared scan views, then sets scan_box and wires
 * ll_input and ll_photo to the activity's onClick through debouncing listeners. unbind undoes its
 * own work, then calls the superclass.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;

public class ShopCheckActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  private ShopCheckActivity target;

  private View view7f0903e9;

  private View view7f09040c;

  public ShopCheckActivity_ViewBinding(ShopCheckActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCheckActivity_ViewBinding(final ShopCheckActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout.
    target.scan_box = Utils.findRequiredView(source, R.id.scan_box, "field 'scan_box'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_input, "method 'onClick'");
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCheckActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan_box = null;

    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;

    // The base bindings are released last, in the reverse order of binding.
    super.unbind();
  }
}
