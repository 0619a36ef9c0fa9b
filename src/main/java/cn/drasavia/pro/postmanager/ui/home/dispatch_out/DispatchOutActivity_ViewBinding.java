/*
 * Binds DispatchOutActivity's views by id on top of the base BaseOcrAndBarCodeActivity binding,
 * and routes clicks on bt_define to the activity's onClick through a DebouncingOnClickListener.
 * The one-argument constructor binds against the window's decor view. unbind clears the fields and
 * the click listener, and throws if it is called a second time.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DispatchOutActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  private DispatchOutActivity target;

  /**
   * The bound button is held here so unbind can remove its click listener.
   */
  private View view2131296390;

  public DispatchOutActivity_ViewBinding(DispatchOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchOutActivity_ViewBinding(final DispatchOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.view_common_camera = Utils.findRequiredView(source, R.id.view_common_camera, "field 'view_common_camera'");
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // found view is not a CommonButton.
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DispatchOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_common_camera = null;
    target.et_code = null;
    target.bt_define = null;
    target.rv_exp_tips = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;

    // The base binding is released last, after this class's own fields and listener.
    super.unbind();
  }
}
