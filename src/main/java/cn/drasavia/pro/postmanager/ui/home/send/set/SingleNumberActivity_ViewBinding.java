/*
 * Binds SingleNumberActivity's bt_define into its field and sends its clicks to the activity's
 * onClick through a ButterKnife debouncing listener, after the base binding has bound its own
 * views. The stored view lets unbind remove that listener. unbind may run only once, and
 * afterwards it hands over to the base binding.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class SingleNumberActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private SingleNumberActivity target;

  private View view7f090086;

  public SingleNumberActivity_ViewBinding(SingleNumberActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SingleNumberActivity_ViewBinding(final SingleNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleNumberActivity target = this.target;
    // A second unbind throws instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_define = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;

    super.unbind();
  }
}
