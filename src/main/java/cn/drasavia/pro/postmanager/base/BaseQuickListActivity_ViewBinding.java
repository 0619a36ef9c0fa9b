/*
 * Assigns BaseQuickListActivity's three view fields from the given layout root, each looked up as
 * optional, so any of them is null when its id is missing. unbind clears them and throws if called
 * a second time.
 */
package cn.drasavia.pro.postmanager.base;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseQuickListActivity_ViewBinding implements Unbinder {
  private BaseQuickListActivity target;

  /**
   * Binds against the activity's decor view, which means the whole window layout.
   */
  public BaseQuickListActivity_ViewBinding(BaseQuickListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseQuickListActivity_ViewBinding(BaseQuickListActivity target, View source) {
    this.target = target;

    target.vsEmpty = Utils.findOptionalViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.smartRefresh = Utils.findOptionalViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseQuickListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsEmpty = null;
    target.smartRefresh = null;
    target.recyclerView = null;
  }
}
