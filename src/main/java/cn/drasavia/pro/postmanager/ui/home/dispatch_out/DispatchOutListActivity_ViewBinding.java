/*
 * Binds DispatchOutListActivity's tab layout, pager and back button by id, using the decor view
 * when only the activity is given. No click is bound here, because the back listener is set in the
 * activity's initUI. unbind nulls the three fields and throws IllegalStateException on a second
 * call.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class DispatchOutListActivity_ViewBinding implements Unbinder {
  private DispatchOutListActivity target;

  public DispatchOutListActivity_ViewBinding(DispatchOutListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchOutListActivity_ViewBinding(DispatchOutListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    DispatchOutListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.common_back = null;
  }
}
