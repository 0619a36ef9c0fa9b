/*
 * Binds HomeFragmentScanner's layout for ButterKnife: the constructor looks up smartRefresh and
 * recycler_view in the given root view and routes taps on iv_float_button to the fragment's
 * onClick through a DebouncingOnClickListener. unbind reverses this by clearing both fields and
 * removing the listener from the kept button.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentScanner_ViewBinding implements Unbinder {
  private HomeFragmentScanner target;

  private View view7f09031c;

  public HomeFragmentScanner_ViewBinding(final HomeFragmentScanner target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_float_button, "method 'onClick'");
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentScanner target = this.target;
    // Clearing target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recycler_view = null;

    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
  }
}
