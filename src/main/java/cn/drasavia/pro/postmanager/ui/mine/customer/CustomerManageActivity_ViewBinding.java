/*
 * Binds the customer list screen's tab layout, view pager and search bar to the activity's fields
 * by view id. A debounced click on the search bar is routed to the activity's onClick. unbind
 * clears all three fields and removes that click listener, and calling it twice throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.google.android.material.tabs.TabLayout;

public class CustomerManageActivity_ViewBinding implements Unbinder {
  private CustomerManageActivity target;

  private View view7f0903f1;

  public CustomerManageActivity_ViewBinding(CustomerManageActivity target) {
    // For an activity, the window's decor view is the root used to look up every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManageActivity_ViewBinding(final CustomerManageActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onClick'");
    target.ll_layout = Utils.castView(view, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // Holds the search bar view so that unbind can detach its listener after the activity field is
    // nulled.
    view7f0903f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerManageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ll_layout = null;

    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
  }
}
