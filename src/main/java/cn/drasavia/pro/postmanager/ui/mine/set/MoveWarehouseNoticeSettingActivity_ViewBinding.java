/*
 * Wires MoveWarehouseNoticeSettingActivity's switch and explanation layout from a view tree and
 * forwards the switch's checked-change events to the activity's OnCheckedChangeListener. The
 * one-argument constructor binds against the window decor view. unbind nulls both fields and
 * removes the listener, and it throws if the bindings were already cleared.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class MoveWarehouseNoticeSettingActivity_ViewBinding implements Unbinder {
  private MoveWarehouseNoticeSettingActivity target;

  /**
   * The switch view is kept here so unbind can detach its listener even after the activity field
   * is cleared.
   */
  private View view2131297722;

  public MoveWarehouseNoticeSettingActivity_ViewBinding(MoveWarehouseNoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoveWarehouseNoticeSettingActivity_ViewBinding(final MoveWarehouseNoticeSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'swSwitch' and method 'OnCheckedChangeListener'");
    target.swSwitch = Utils.castView(view, R.id.sw_status, "field 'swSwitch'", Switch.class);
    view2131297722 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The explanation layout is bound only as a field and has no listener, so unbind only nulls
    // it.
    target.ll_explain_bg = Utils.findRequiredViewAsType(source, R.id.ll_explain_bg, "field 'll_explain_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoveWarehouseNoticeSettingActivity target = this.target;
    // Guards against a double unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSwitch = null;
    target.ll_explain_bg = null;

    ((CompoundButton) view2131297722).setOnCheckedChangeListener(null);
    view2131297722 = null;
  }
}
