/*
 * Binds the splash ImageView of LauncherActivity to its field by view ID and clears that field
 * again on unbind.
 */
package cn.drasavia.pro.postmanager.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    // The one-argument form searches the activity's whole window decor view for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.iv_splash_loading = Utils.findRequiredViewAsType(source, R.id.splash_loading_item, "field 'iv_splash_loading'", ImageView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_splash_loading = null;
  }
}
