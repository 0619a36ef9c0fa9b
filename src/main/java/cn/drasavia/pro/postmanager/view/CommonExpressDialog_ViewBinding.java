/*
 * Binds the RecyclerView field of a CommonExpressDialog and forwards debounced clicks on the close
 * icon to its onClick. The close icon has no field on the dialog, so this class keeps it in order
 * to detach the listener in unbind, which may run once.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CommonExpressDialog_ViewBinding implements Unbinder {
  private CommonExpressDialog target;

  private View iconCloseView;

  @UiThread
  public CommonExpressDialog_ViewBinding(CommonExpressDialog target) {
    // Uses the window decor view as root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonExpressDialog_ViewBinding(final CommonExpressDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    iconCloseView = view;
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
    CommonExpressDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
