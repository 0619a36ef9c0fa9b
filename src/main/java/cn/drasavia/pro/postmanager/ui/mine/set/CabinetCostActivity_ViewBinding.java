/*
 * Binds CabinetCostActivity's annotated fields to views found under a root view and routes clicks
 * on bt_define and btn_search to its onClick. Each lookup fails with an error naming the field if
 * the view is missing. bt_define is both stored in the activity and given a listener. unbind may
 * run only once; it nulls the activity's fields and detaches both listeners.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CabinetCostActivity_ViewBinding implements Unbinder {
  private CabinetCostActivity target;

  private View btDefineView;

  private View btnSearchView;

  public CabinetCostActivity_ViewBinding(CabinetCostActivity target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CabinetCostActivity_ViewBinding(final CabinetCostActivity target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cabinet_check_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    // Kept here so unbind can remove the listener after the activity field has been cleared.
    btDefineView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabinetCostActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.recyclerView = null;
    target.vsEmpty = null;
    target.smartRefreshLayout = null;
    target.bt_define = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
