/*
 * Looks up DeviceCenterActivity's three recycler views, three empty-state ViewStubs and its
 * SmartRefreshLayout by id from a root view, and stores them in the activity's fields. unbind
 * nulls all seven again. No listeners are attached here, so unbinding only clears references, and
 * a second unbind throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this binding keeps.
   */
  private DeviceCenterActivity target;

  @UiThread
  public DeviceCenterActivity_ViewBinding(DeviceCenterActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceCenterActivity_ViewBinding(DeviceCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given type, so the layout
    // must contain all seven views.
    target.device_recyclerview = Utils.findRequiredViewAsType(source, R.id.device_recyclerview, "field 'device_recyclerview'", RecyclerView.class);
    target.door_recyclerview = Utils.findRequiredViewAsType(source, R.id.door_recyclerview, "field 'door_recyclerview'", RecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.vsEmpty2 = Utils.findRequiredViewAsType(source, R.id.vs_empty2, "field 'vsEmpty2'", ViewStub.class);
    target.vsEmpty3 = Utils.findRequiredViewAsType(source, R.id.vs_empty3, "field 'vsEmpty3'", ViewStub.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smart_shelf_recyclerview = Utils.findRequiredViewAsType(source, R.id.smart_shelf_recyclerview, "field 'smart_shelf_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCenterActivity target = this.target;
    // A repeated unbind fails here instead of acting on a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_recyclerview = null;
    target.door_recyclerview = null;
    target.vsEmpty = null;
    target.vsEmpty2 = null;
    target.vsEmpty3 = null;
    target.smartRefreshLayout = null;
    target.smart_shelf_recyclerview = null;
  }
}
