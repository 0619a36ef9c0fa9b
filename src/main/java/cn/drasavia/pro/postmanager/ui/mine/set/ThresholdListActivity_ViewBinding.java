/*
 * Extends the base list binding with the create button, which it routes to
 * ThresholdListActivity.onClick.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class ThresholdListActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private ThresholdListActivity target;

  private View btDefineClickView;

  public ThresholdListActivity_ViewBinding(ThresholdListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThresholdListActivity_ViewBinding(final ThresholdListActivity target, View source) {
    // The base class binds the shared list views, such as smartRefresh and vsEmpty, before this
    // class adds the button.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThresholdListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_define = null;

    btDefineClickView.setOnClickListener(null);
    btDefineClickView = null;

    // Runs after this class has cleared its own field, so the base binding then clears the shared
    // views and can apply its own repeat-call check.
    super.unbind();
  }
}
