/*
 * Looks up each view the staff fragment needs in the given root view and stores it in the
 * fragment's fields. It also sends clicks on the time selector to onClick through ButterKnife's
 * debouncing listener, which drops repeat clicks that arrive in quick succession. unbind reverses
 * this by nulling every field and removing the click listener. A second call throws, because the
 * target is cleared on the first.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomHorizontalScrollView;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StaffDataFragment_ViewBinding implements Unbinder {
  private StaffDataFragment target;

  /**
   * Holds the time selector so unbind can remove its click listener after the fragment's fields
   * are nulled.
   */
  private View view2131298199;

  public StaffDataFragment_ViewBinding(final StaffDataFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType fails with the quoted field description if the id is missing or
    // the view has a different type.
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_select_time_tips = Utils.findRequiredViewAsType(source, R.id.tv_select_time_tips, "field 'tv_select_time_tips'", TextView.class);
    // One lookup provides both the field and the click target, the only listener this binding
    // sets.
    View view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onClick'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", MyLineChart.class);
    target.rv_tab_right = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rv_tab_right'", RecyclerView.class);
    target.scroll_head = Utils.findRequiredViewAsType(source, R.id.scroll_head, "field 'scroll_head'", CustomHorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    StaffDataFragment target = this.target;
    // The target is cleared before the fields, so any later call to unbind fails here instead of
    // nulling a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsEmpty = null;
    target.smartRefresh = null;
    target.tv_select_time_tips = null;
    target.tv_select_time = null;
    target.recycler_view = null;
    target.mLineChart = null;
    target.rv_tab_right = null;
    target.scroll_head = null;

    view2131298199.setOnClickListener(null);
    view2131298199 = null;
  }
}
