/*
 * Binds ProblemTypeActivity's close icon for ButterKnife after the base list bindings are built.
 * It stores the icon on the activity and sends its debounced clicks to the activity's onClick.
 * unbind nulls the field and removes the listener, then lets the base class clear its own
 * bindings.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;

public class ProblemTypeActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ProblemTypeActivity target;

  /**
   * Kept so the listener can be removed in unbind.
   */
  private View ivCloseView;

  public ProblemTypeActivity_ViewBinding(ProblemTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemTypeActivity_ViewBinding(final ProblemTypeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemTypeActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
