/*
 * Binds CheckDoorActivity's tab layout, pager and name text to views looked up by id under a root
 * view. It sets a debouncing click listener on common_right that calls target.onClick. That view
 * is kept only in this object, so unbind can detach its listener. unbind clears the fields and the
 * listener, and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.google.android.material.tabs.TabLayout;

public class CheckDoorActivity_ViewBinding implements Unbinder {
  private CheckDoorActivity target;

  private View view7f090151;

  @UiThread
  public CheckDoorActivity_ViewBinding(CheckDoorActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDoorActivity_ViewBinding(final CheckDoorActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Looked up only for the click method; the activity has no field for it.
    view7f090151 = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    view7f090151.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDoorActivity target = this.target;
    // Makes a repeated unbind throw instead of clearing state again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_name = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
