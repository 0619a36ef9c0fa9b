/*
 * Binds ConfigureGridTypeActivity's iv_explain view to its onClick, on top of the views the base
 * binding handles. unbind removes that listener again. The one-argument constructor binds against
 * the window's decor view.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;

public class ConfigureGridTypeActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private ConfigureGridTypeActivity target;

  /**
   * Holds the view directly so unbind can remove its listener.
   */
  private View view7f090318;

  @UiThread
  public ConfigureGridTypeActivity_ViewBinding(ConfigureGridTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigureGridTypeActivity_ViewBinding(final ConfigureGridTypeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
    view7f090318 = view;
    // The debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090318.setOnClickListener(null);
    view7f090318 = null;

    super.unbind();
  }
}
