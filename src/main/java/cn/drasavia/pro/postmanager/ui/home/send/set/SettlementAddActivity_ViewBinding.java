/*
 * Binds SettlementAddActivity's views: the constructor finds tv_name and bt_define, stores them in
 * the activity's fields, and sends clicks on bt_define and layout_add to the activity's onClick
 * through ButterKnife debouncing listeners. The two view fields keep those clickable views so that
 * unbind can remove their listeners. unbind may run only once; it clears the activity's fields and
 * listeners before the base binding unbinds.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class SettlementAddActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private SettlementAddActivity target;

  private View view7f090086;

  private View view7f090369;

  public SettlementAddActivity_ViewBinding(SettlementAddActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SettlementAddActivity_ViewBinding(final SettlementAddActivity target, View source) {
    // The base binding is set up first, so its views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    view7f090369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementAddActivity target = this.target;
    // A second unbind throws instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.bt_define = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090369.setOnClickListener(null);
    view7f090369 = null;

    super.unbind();
  }
}
