/*
 * Binds the child fragment's views on top of the shared list-fragment binding. It stores the
 * filter RecyclerView in stateRecycler and sends clicks on the screen view to the fragment's
 * onClick through a debouncing listener; unbind undoes both and then releases the base views.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

public class BuffetOrderChildFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private BuffetOrderChildFragment target;

  private View view7f090424;

  public BuffetOrderChildFragment_ViewBinding(final BuffetOrderChildFragment target, View source) {
    // The base binding runs first so the shared list views exist before the fragment-specific
    // ones; findRequiredView throws if the layout lacks either id.
    super(target, source);

    this.target = target;

    target.stateRecycler = Utils.findRequiredViewAsType(source, R.id.ry_stay_out_filter, "field 'stateRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuffetOrderChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the check above and throw
    // rather than clear fields twice.
    this.target = null;

    target.stateRecycler = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // click handler.
    view7f090424.setOnClickListener(null);
    view7f090424 = null;

    super.unbind();
  }
}
