/*
 * Binds the batch problem-submission screen's views for ButterKnife on top of the base list
 * bindings. It looks up the problem-type text view and the confirm button in the given root view
 * and stores the text view on the activity. Clicks on both views go to the activity's single
 * onClick handler. unbind clears the activity field and both listeners, then calls the base
 * unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;

/**
 * 批量提交异常件
 */

public class AddProblemBatchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private AddProblemBatchActivity target;

  private View tvProblemTypeView;
  /**
   * Kept only so unbind can detach its listener; the confirm button is never stored on the
   * activity.
   */
  private View btDefineView;

  public AddProblemBatchActivity_ViewBinding(AddProblemBatchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddProblemBatchActivity_ViewBinding(final AddProblemBatchActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_problem_type, "field 'tv_problem_type' and method 'onClick'");
    target.tv_problem_type = Utils.castView(view, R.id.tv_problem_type, "field 'tv_problem_type'", TextView.class);
    tvProblemTypeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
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
    AddProblemBatchActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_problem_type = null;

    tvProblemTypeView.setOnClickListener(null);
    tvProblemTypeView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;

    super.unbind();
  }
}
