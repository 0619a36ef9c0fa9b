/*
 * Fills CabinetCheckSettingActivity's three view fields from its layout and clears them on unbind;
 * none of them gets a click listener here.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CabinetCheckSettingActivity_ViewBinding implements Unbinder {
  private CabinetCheckSettingActivity target;

  public CabinetCheckSettingActivity_ViewBinding(CabinetCheckSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and throws IllegalStateException if the id is missing or the view is
   * of another class.
   */
  public CabinetCheckSettingActivity_ViewBinding(CabinetCheckSettingActivity target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_shelf_date = Utils.findRequiredViewAsType(source, R.id.tv_shelf_date, "field 'tv_shelf_date'", TextView.class);
    target.ll_explain_bg = Utils.findRequiredViewAsType(source, R.id.ll_explain_bg, "field 'll_explain_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CabinetCheckSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared, so a second unbind throws.
    this.target = null;

    target.tv_date = null;
    target.tv_shelf_date = null;
    target.ll_explain_bg = null;
  }
}
