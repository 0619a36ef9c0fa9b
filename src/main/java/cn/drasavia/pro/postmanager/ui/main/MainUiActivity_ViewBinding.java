/*
 * Links MainUiActivity's mTabHost field to the R.id.tabHost view; the one-argument constructor
 * looks it up in the activity's decor view. unbind clears the field and the target, and a second
 * call throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost;

public class MainUiActivity_ViewBinding implements Unbinder {
  private MainUiActivity target;

  public MainUiActivity_ViewBinding(MainUiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainUiActivity_ViewBinding(MainUiActivity target, View source) {
    this.target = target;

    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", XFragmentTabHost.class);
  }

  @Override
  public void unbind() {
    MainUiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
  }
}
