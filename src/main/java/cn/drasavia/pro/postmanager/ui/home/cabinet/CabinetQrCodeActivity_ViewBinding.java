/*
 * Connects CabinetQrCodeActivity's four view fields to views looked up by id under a root view.
 * Clicks on the define button pass through a debouncing listener to target.onClick. unbind clears
 * the fields and that listener, and a second call throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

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

public class CabinetQrCodeActivity_ViewBinding implements Unbinder {
  private CabinetQrCodeActivity target;

  /**
   * Keeps the button so that unbind can remove its click listener after the activity field is
   * cleared.
   */
  private View view2131296390;

  @UiThread
  public CabinetQrCodeActivity_ViewBinding(CabinetQrCodeActivity target) {
    // Uses the window's decor view as the root, so this constructor needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabinetQrCodeActivity_ViewBinding(final CabinetQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_post_name = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tv_post_name'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Throws when the id is not in the layout; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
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
    CabinetQrCodeActivity target = this.target;
    // The target is nulled just below, so this check makes a second unbind fail loudly and not run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_post_name = null;
    target.iv_qr_code = null;
    target.tv_tips = null;
    target.bt_define = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
