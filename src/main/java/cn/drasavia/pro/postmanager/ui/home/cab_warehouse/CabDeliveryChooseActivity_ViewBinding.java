/*
 * Binds the choose activity's address text, tab strip and pager into its fields, with no click
 * handlers. unbind clears them and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CabDeliveryChooseActivity_ViewBinding implements Unbinder {
  private CabDeliveryChooseActivity target;

  @UiThread
  public CabDeliveryChooseActivity_ViewBinding(CabDeliveryChooseActivity target) {
    // The decor view is used as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabDeliveryChooseActivity_ViewBinding(CabDeliveryChooseActivity target, View source) {
    this.target = target;

    target.tv_cab_address = Utils.findRequiredViewAsType(source, R.id.tv_cab_address, "field 'tv_cab_address'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CabDeliveryChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind call fail at the check above.
    this.target = null;

    target.tv_cab_address = null;
    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
