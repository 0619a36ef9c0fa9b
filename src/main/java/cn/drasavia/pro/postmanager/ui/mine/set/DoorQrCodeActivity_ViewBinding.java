/*
 * Binds DoorQrCodeActivity's name label, QR image and save button to its fields, and forwards
 * button taps to its onClick through a debouncing listener so quick repeat taps are dropped. The
 * button view is also kept here, so unbind can remove its listener after the fields are nulled.
 * Unbind throws if it is called a second time.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class DoorQrCodeActivity_ViewBinding implements Unbinder {
  private DoorQrCodeActivity target;

  private View btDefineView;

  @UiThread
  public DoorQrCodeActivity_ViewBinding(DoorQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorQrCodeActivity_ViewBinding(DoorQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // A single lookup feeds both the bt_define field and the click listener, and castView checks
    // that the view is a CommonButton.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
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
    DoorQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind fail at the check above instead of
    // touching the cleared button reference.
    this.target = null;

    target.tv_device_name = null;
    target.iv_qr_code = null;
    target.bt_define = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
