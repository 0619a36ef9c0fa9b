/*
 * Finds the confirm button, QR code image and amount text by id and assigns them to the activity.
 * unbind sets them back to null.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class ScanPayDeliverActivity_ViewBinding implements Unbinder {
  private ScanPayDeliverActivity target;

  public ScanPayDeliverActivity_ViewBinding(ScanPayDeliverActivity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScanPayDeliverActivity_ViewBinding(ScanPayDeliverActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.bt_define = Utils.findRequiredViewAsType(source, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_num_money = Utils.findRequiredViewAsType(source, R.id.tv_num_money, "field 'tv_num_money'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanPayDeliverActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_define = null;
    target.iv_qr_code = null;
    target.tv_num_money = null;
  }
}
