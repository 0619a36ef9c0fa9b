/*
 * Binds the two barcode image views of CustomExpSheetActivity to its fields and clears them again.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * form takes any root view. findRequiredViewAsType fails at once if an id is missing or has the
 * wrong type.
 */
package cn.drasavia.pro.postmanager.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CustomExpSheetActivity_ViewBinding implements Unbinder {
  private CustomExpSheetActivity target;

  public CustomExpSheetActivity_ViewBinding(CustomExpSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomExpSheetActivity_ViewBinding(CustomExpSheetActivity target, View source) {
    this.target = target;

    target.iv_v_bar_code = Utils.findRequiredViewAsType(source, R.id.iv_v_bar_code, "field 'iv_v_bar_code'", ImageView.class);
    target.iv_h_bar_code = Utils.findRequiredViewAsType(source, R.id.iv_h_bar_code, "field 'iv_h_bar_code'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomExpSheetActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_v_bar_code = null;
    target.iv_h_bar_code = null;
  }
}
