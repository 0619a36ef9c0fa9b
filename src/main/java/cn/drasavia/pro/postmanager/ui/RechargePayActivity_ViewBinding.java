/*
 * Binds RechargePayActivity.wv_qrcode to the layout's WebView and clears it again on unbind.
 */
package cn.drasavia.pro.postmanager.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class RechargePayActivity_ViewBinding implements Unbinder {
  private RechargePayActivity target;

  public RechargePayActivity_ViewBinding(RechargePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargePayActivity_ViewBinding(RechargePayActivity target, View source) {
    this.target = target;

    target.wv_qrcode = Utils.findRequiredViewAsType(source, R.id.wv_qrcode, "field 'wv_qrcode'", WebView.class);
  }

  @Override
  public void unbind() {
    RechargePayActivity target = this.target;
    // Clearing target on the first unbind makes any repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_qrcode = null;
  }
}
