/*
 * Binds the close icon of the task list screen to MtTaskListActivity through ButterKnife, on top
 * of the base list binding. Its debounced clicks go to the activity's onClick. unbind clears the
 * field and listener once and then calls the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;

public class MtTaskListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MtTaskListActivity target;

  private View ivCloseView;

  public MtTaskListActivity_ViewBinding(MtTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first so the inherited list views are bound before the close icon is
   * wired.
   */
  public MtTaskListActivity_ViewBinding(final MtTaskListActivity target, View source) {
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
    MtTaskListActivity target = this.target;
    // Calling unbind twice throws here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;

    // The target field was already nulled, so the kept ivCloseView reference is what lets the
    // listener be removed.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
