/*
 * Connects a GridBuffetDetailActivity to its layout. The constructor looks up two text views into
 * the activity's fields and sends clicks from six views to the activity's single onClick, and
 * unbind undoes all of it. The six clicked views are kept here only so unbind can remove their
 * listeners. unbind may run once; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class GridBuffetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  private GridBuffetDetailActivity target;

  private View tvOrderListView;

  private View commonRightView;

  private View llOpenView;

  private View llPickupView;

  private View llFailView;

  private View llFreeView;

  public GridBuffetDetailActivity_ViewBinding(GridBuffetDetailActivity target) {
    // This form searches the window's decor view for every id, so the activity's content view must
    // be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  public GridBuffetDetailActivity_ViewBinding(final GridBuffetDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_box_desc = Utils.findRequiredViewAsType(source, R.id.tv_box_desc, "field 'tv_box_desc'", TextView.class);
    // tv_order_list is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field and reused for the listener. If the id is missing from the layout, the
    // required lookup throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.tv_order_list, "field 'tv_order_list' and method 'onClick'");
    target.tv_order_list = Utils.castView(view, R.id.tv_order_list, "field 'tv_order_list'", TextView.class);
    tvOrderListView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only takes a click, so the description names the method alone and no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onClick'");
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickup, "method 'onClick'");
    llPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fail, "method 'onClick'");
    llFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free, "method 'onClick'");
    llFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GridBuffetDetailActivity target = this.target;
    // Reading target into a local first lets the null check catch a repeated unbind before any
    // state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_box_desc = null;
    target.tv_order_list = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    tvOrderListView.setOnClickListener(null);
    tvOrderListView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
    llPickupView.setOnClickListener(null);
    llPickupView = null;
    llFailView.setOnClickListener(null);
    llFailView = null;
    llFreeView.setOnClickListener(null);
    llFreeView = null;
  }
}
