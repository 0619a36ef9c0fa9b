/*
 * Binds PrintTemplateActivity's recycler_view field and routes clicks on common_back to its
 * onClick through a debouncing listener. unbind clears the field and the listener, and may run
 * only once.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class PrintTemplateActivity_ViewBinding implements Unbinder {
  private PrintTemplateActivity target;

  private View commonBackView;

  @UiThread
  public PrintTemplateActivity_ViewBinding(PrintTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTemplateActivity_ViewBinding(final PrintTemplateActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after a handled one, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTemplateActivity target = this.target;
    // Throws if unbind is called again after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
