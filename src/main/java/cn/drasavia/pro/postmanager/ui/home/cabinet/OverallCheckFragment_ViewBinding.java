/*
 * Connects OverallCheckFragment's annotated fields and click handler to its layout, on top of the
 * base list fragment's bindings. The constructor finds each required view by id, casts it and
 * stores it in the fragment's field. It gives the select-all and open-grid views a debouncing
 * listener that forwards to the fragment's onClick. unbind reverses this: it nulls the fields,
 * removes both listeners and then runs the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverallCheckFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OverallCheckFragment target;

  private View checkTvSelectView;

  private View btnOpenGridView;

  @UiThread
  public OverallCheckFragment_ViewBinding(OverallCheckFragment target, View source) {
    // The base bindings are made first, before this class's own lookups.
    super(target, source);

    this.target = target;

    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws with a message naming the field and method when the id is not in the
    // layout; the view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    checkTvSelectView = view;
    // DebouncingOnClickListener drops clicks that come too close after the last handled one,
    // before the fragment's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_grid, "field 'btn_open_grid' and method 'onClick'");
    target.btn_open_grid = Utils.castView(view, R.id.btn_open_grid, "field 'btn_open_grid'", CommonButton.class);
    btnOpenGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.vs_empty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vs_empty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverallCheckFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bottom = null;
    target.recyclerView = null;
    target.check_tv_select = null;
    target.btn_open_grid = null;
    target.smartRefresh = null;
    target.vs_empty = null;

    // The listeners are removed through the stored views because the fragment fields were already
    // nulled above.
    checkTvSelectView.setOnClickListener(null);
    checkTvSelectView = null;
    btnOpenGridView.setOnClickListener(null);
    btnOpenGridView = null;

    super.unbind();
  }
}
