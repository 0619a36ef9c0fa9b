/*
 * Binds CooperationDialog's recycler_view and iv_close fields and throws if either id is missing.
 * No listeners are attached here, because the dialog wires its own. unbind nulls both fields and
 * throws on a second call.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CooperationDialog_ViewBinding implements Unbinder {
  private CooperationDialog target;

  @UiThread
  public CooperationDialog_ViewBinding(CooperationDialog target) {
    // Uses the window's decor view, so the dialog's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationDialog_ViewBinding(CooperationDialog target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.iv_close = null;
  }
}
