/*
 * ButterKnife binder for WorkOrderActivity: it looks up the four annotated views by ID inside a
 * root view, assigns them to the activity's fields, and unbind clears them again.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class WorkOrderActivity_ViewBinding implements Unbinder {
  private WorkOrderActivity target;

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
    // message names the field given here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", CommonButton.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", CommonEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btn_search = null;
    target.edt_content = null;
  }
}
