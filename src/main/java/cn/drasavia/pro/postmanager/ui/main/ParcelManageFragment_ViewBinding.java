/*
 * Binds the three view fields of ParcelManageFragment to their views in the fragment's layout, and
 * on unbind sets them back to null so the fragment keeps no views once its view is gone.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class ParcelManageFragment_ViewBinding implements Unbinder {
  private ParcelManageFragment target;

  public ParcelManageFragment_ViewBinding(ParcelManageFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is absent from the layout or the
    // view has another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'header'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ParcelManageFragment target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
