/*
 * Binds the tab bar, pager and cabinet name label of PYGoodsOrderActivity to its fields through
 * ButterKnife. It attaches no listeners, so unbind only nulls those three fields.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.google.android.material.tabs.TabLayout;

public class PYGoodsOrderActivity_ViewBinding implements Unbinder {
  private PYGoodsOrderActivity target;

  public PYGoodsOrderActivity_ViewBinding(PYGoodsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source, so the layout must contain all three
   * views.
   */
  public PYGoodsOrderActivity_ViewBinding(PYGoodsOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PYGoodsOrderActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_name = null;
  }
}
