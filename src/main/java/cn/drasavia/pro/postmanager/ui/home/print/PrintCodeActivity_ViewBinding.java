/*
 * Binds PrintCodeActivity's tab layout and view pager to views found under the root. Both are
 * required, so a missing id fails at bind time; unbind clears them and throws if called twice.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class PrintCodeActivity_ViewBinding implements Unbinder {
  private PrintCodeActivity target;

  public PrintCodeActivity_ViewBinding(PrintCodeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PrintCodeActivity_ViewBinding(PrintCodeActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    PrintCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
