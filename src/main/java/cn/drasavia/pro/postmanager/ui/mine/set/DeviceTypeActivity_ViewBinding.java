/*
 * Looks up the three views that DeviceTypeActivity needs (list, empty-state stub, refresh layout)
 * and assigns them to its fields; unbind clears them. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set. The target is held only until
 * unbind, and a second unbind call throws instead of silently repeating.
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

public class DeviceTypeActivity_ViewBinding implements Unbinder {
  private DeviceTypeActivity target;

  @UiThread
  public DeviceTypeActivity_ViewBinding(DeviceTypeActivity target) {
    // Delegates with the decor view as the search root, so every id below is looked up in the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTypeActivity_ViewBinding(DeviceTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.device_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.vsEmpty = null;
    target.smartRefreshLayout = null;
  }
}
