/*
 * Binds two optional views from the activity's layout, the empty-state ViewStub and the
 * RecyclerView, into fields of CourierCompanySortActivity. unbind() clears both fields and can run
 * only once.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CourierCompanySortActivity_ViewBinding implements Unbinder {
  private CourierCompanySortActivity target;

  @UiThread
  public CourierCompanySortActivity_ViewBinding(CourierCompanySortActivity target) {
    // With no explicit root, lookups search the activity window's decor view, which covers the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourierCompanySortActivity_ViewBinding(CourierCompanySortActivity target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout lacks the id, so the activity must
    // null-check vsEmpty and recyclerView before using them.
    target.vsEmpty = Utils.findOptionalViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierCompanySortActivity target = this.target;
    // A second unbind() throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsEmpty = null;
    target.recyclerView = null;
  }
}
