/*
 * Binds SingleNumberAddActivity's views: ll_express_sheet is stored in the activity's field, and
 * clicks on it and on ll_network go to the activity's onClick through ButterKnife debouncing
 * listeners. Both clicked views are kept so unbind can remove their listeners. Unlike the two
 * list-screen bindings, it implements Unbinder directly, so there is no base binding to set up or
 * unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class SingleNumberAddActivity_ViewBinding implements Unbinder {
  private SingleNumberAddActivity target;

  private View view7f0903db;

  private View view7f0903fb;

  public SingleNumberAddActivity_ViewBinding(SingleNumberAddActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SingleNumberAddActivity_ViewBinding(final SingleNumberAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_express_sheet, "field 'll_express_sheet' and method 'onClick'");
    target.ll_express_sheet = Utils.castView(view, R.id.ll_express_sheet, "field 'll_express_sheet'", LinearLayout.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_network, "method 'onClick'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleNumberAddActivity target = this.target;
    // A second unbind throws instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_express_sheet = null;

    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}
