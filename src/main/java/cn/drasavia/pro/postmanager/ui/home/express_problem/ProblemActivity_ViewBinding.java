/*
 * Binds ProblemActivity's add button for ButterKnife on top of the base list bindings. The button
 * is stored on the activity, and its clicks go to the activity's onClick through a debouncing
 * listener. unbind undoes this in reverse order, clearing the field and the listener before the
 * base unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class ProblemActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ProblemActivity target;

  /**
   * Held separately so unbind can still remove the listener after the activity field is nulled.
   */
  private View btDefineView;

  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_define = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;

    super.unbind();
  }
}
