/*
 * Binds the activity's tab layout, pager and name text view by resource ID. The one-argument
 * constructor searches the window's decor view. unbind clears the three fields, and a second call
 * throws because target is already null.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.google.android.material.tabs.TabLayout;

public class PYOrderActivity_ViewBinding implements Unbinder {
  private PYOrderActivity target;

  public PYOrderActivity_ViewBinding(PYOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PYOrderActivity_ViewBinding(PYOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PYOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_name = null;
  }
}
