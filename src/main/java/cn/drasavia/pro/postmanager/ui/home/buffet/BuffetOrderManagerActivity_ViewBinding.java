/*
 * Binds the manager activity's header, tab layout and pager into its fields, and sends clicks on
 * the search icon to the activity's onClick through a debouncing listener; unbind clears all of
 * them and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class BuffetOrderManagerActivity_ViewBinding implements Unbinder {
  private BuffetOrderManagerActivity target;

  private View view7f09034d;

  public BuffetOrderManagerActivity_ViewBinding(BuffetOrderManagerActivity target) {
    // The decor view is the root, so every view in the activity's layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public BuffetOrderManagerActivity_ViewBinding(final BuffetOrderManagerActivity target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
    View view;
    // The search icon has no field on the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuffetOrderManagerActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // handler.
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
  }
}
