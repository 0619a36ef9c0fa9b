/*
 * Binds DeviceAddActivity's three edit fields and its submit button by id. Button clicks go to the
 * activity's onClick through a DebouncingOnClickListener, which ignores further clicks that arrive
 * in quick succession. unbind clears those fields and the click listener, and it throws if called
 * twice.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeviceAddActivity_ViewBinding implements Unbinder {
  private DeviceAddActivity target;

  /**
   * Retained so unbind can remove the click listener after device_enter has been nulled.
   */
  private View enterView;

  @UiThread
  public DeviceAddActivity_ViewBinding(DeviceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddActivity_ViewBinding(final DeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // The layout id device_imei fills the field device_ime; a missing view or a view of the wrong
    // type throws here.
    target.device_ime = Utils.findRequiredViewAsType(source, R.id.device_imei, "field 'device_ime'", CommonEditText.class);
    target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", CommonEditText.class);
    target.device_pwd = Utils.findRequiredViewAsType(source, R.id.device_pwd, "field 'device_pwd'", CommonEditText.class);
    // The same view serves as both the device_enter field and the click source, so one lookup
    // covers both.
    view = Utils.findRequiredView(source, R.id.device_enter, "field 'device_enter' and method 'onClick'");
    target.device_enter = Utils.castView(view, R.id.device_enter, "field 'device_enter'", CommonButton.class);
    enterView = view;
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
    DeviceAddActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_ime = null;
    target.device_name = null;
    target.device_pwd = null;
    target.device_enter = null;

    enterView.setOnClickListener(null);
    enterView = null;
  }
}
