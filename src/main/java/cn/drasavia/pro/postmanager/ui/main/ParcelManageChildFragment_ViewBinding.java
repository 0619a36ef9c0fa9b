/*
 * Extends the base list binding. The base constructor binds the shared list views first; this one
 * then adds the state RecyclerView and a click listener on the filter button that passes taps to
 * the fragment's onClick. unbind clears its own parts before handing over to the base binding.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

/**
 * Binds the state strip and the filter button; the list views are bound by the base binding.
 */
public class ParcelManageChildFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ParcelManageChildFragment target;

  /**
   * Kept here because the fragment has no field for the filter button, and unbind needs the view
   * to drop its listener.
   */
  private View viewScreen;

  public ParcelManageChildFragment_ViewBinding(final ParcelManageChildFragment target, View source) {
    super(target, source);

    this.target = target;

    target.stateRecycler = Utils.findRequiredViewAsType(source, R.id.ry_stay_out_filter, "field 'stateRecycler'", RecyclerView.class);
    viewScreen = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
    // The debouncing listener drops further taps until the current one has been handled.
    viewScreen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParcelManageChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateRecycler = null;

    viewScreen.setOnClickListener(null);
    viewScreen = null;

    // The base unbind runs last and clears the shared list views; a repeated unbind has already
    // thrown above before reaching it.
    super.unbind();
  }
}
