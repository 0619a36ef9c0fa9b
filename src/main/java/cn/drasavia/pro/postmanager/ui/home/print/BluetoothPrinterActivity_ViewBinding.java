/*
 * Connects BluetoothPrinterActivity's fields to views in its layout and sends clicks on the search
 * view to the activity's onClick. Every lookup is required, so the constructor fails if the layout
 * lacks any of these ids; unbind then clears the fields and the listener.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class BluetoothPrinterActivity_ViewBinding implements Unbinder {
  private BluetoothPrinterActivity target;

  /**
   * Keeps the search view so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view7f090794;

  public BluetoothPrinterActivity_ViewBinding(BluetoothPrinterActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothPrinterActivity_ViewBinding(final BluetoothPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f090794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_printer_no = Utils.findRequiredViewAsType(source, R.id.ll_printer_no, "field 'll_printer_no'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BluetoothPrinterActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_search = null;
    target.tv_hint = null;
    target.ll_printer_no = null;

    view7f090794.setOnClickListener(null);
    view7f090794 = null;
  }
}
