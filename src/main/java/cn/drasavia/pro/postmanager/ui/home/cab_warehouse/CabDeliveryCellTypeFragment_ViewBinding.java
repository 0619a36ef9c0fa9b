/*
 * Binds the cell type fragment's refresh layout, list, empty stub and open button into its fields,
 * and routes the button's clicks to the fragment's onClick. The fragment supplies the root view as
 * source, and unbind must run only once, clearing the fields and the listener.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder directly, since the fragment's base class has no binding of its own to chain
 * to.
 */
public class CabDeliveryCellTypeFragment_ViewBinding implements Unbinder {
  private CabDeliveryCellTypeFragment target;

  private View btDefineView;

  @UiThread
  public CabDeliveryCellTypeFragment_ViewBinding(final CabDeliveryCellTypeFragment target,
      View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    View view;
    // The open button is both a field and a click source, so it is looked up once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabDeliveryCellTypeFragment target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.vsEmpty = null;
    target.bt_define = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
