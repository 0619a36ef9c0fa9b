/*
 * Connects ReturnReasonActivity's confirm button to its onClick and disconnects it again on
 * unbind. Bindings for the base list are handled through the superclass in both directions.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;

public class ReturnReasonActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ReturnReasonActivity target;

  private View view2131296390;

  public ReturnReasonActivity_ViewBinding(ReturnReasonActivity target) {
    // Uses the window's decor view as the root, so the button is found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnReasonActivity_ViewBinding(final ReturnReasonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    view2131296390 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once; a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;

    super.unbind();
  }
}
