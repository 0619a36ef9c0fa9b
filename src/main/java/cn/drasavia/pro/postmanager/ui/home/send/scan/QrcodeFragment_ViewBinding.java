/*
 * Connects QrcodeFragment's layout views to its fields and sends clicks on bt_define to
 * onViewClicked. unbind reverses this by clearing the fields and removing the listener. It can run
 * only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.home.send.scan;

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

public class QrcodeFragment_ViewBinding implements Unbinder {
  private QrcodeFragment target;

  /**
   * Holds the button so unbind can remove its click listener after the target's field has been
   * cleared.
   */
  private View view7f090086;

  @UiThread
  public QrcodeFragment_ViewBinding(final QrcodeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_post_name = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tv_post_name'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // A single lookup feeds both the bt_define field and the click wiring, and the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onViewClicked'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive right after one already
    // handled, so a quick double tap saves at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_post_name = null;
    target.iv_qr_code = null;
    target.tv_tips = null;
    target.bt_define = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
