/*
 * Butter Knife binding for the area picker: it finds the title bar's right button and forwards its
 * clicks to SelectAreaActivity.onClick through a debounced listener. unbind removes that listener
 * and then hands off to the base binding.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;

public class SelectAreaActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private SelectAreaActivity target;

  private View commonRightView;

  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The base binding is built first, so this listener is attached after whatever the base class
    // binds.
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    commonRightView.setOnClickListener(null);
    commonRightView = null;

    super.unbind();
  }
}
