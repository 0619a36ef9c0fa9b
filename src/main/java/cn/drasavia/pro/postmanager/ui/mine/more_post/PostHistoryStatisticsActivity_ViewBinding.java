/*
 * Binds PostHistoryStatisticsActivity's views on top of the base list binding. The constructor
 * looks up the header, the tab layout and four text views from the source view, and routes clicks
 * on the common_right view to target.onClick through a debouncing listener. unbind releases the
 * same fields and that listener, then runs the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;

public class PostHistoryStatisticsActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PostHistoryStatisticsActivity target;

  /**
   * Kept so unbind can detach the click listener from the common_right view.
   */
  private View view7f090151;

  public PostHistoryStatisticsActivity_ViewBinding(PostHistoryStatisticsActivity target) {
    // Uses the window's decor view as the root, so each id below is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PostHistoryStatisticsActivity_ViewBinding(final PostHistoryStatisticsActivity target,
      View source) {
    // The base binding runs first, so the base-class views are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TableLayout.class);
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is fixed as in-total, out-total, return-total, then title, so code that reads
    // textViewList must index it by that position.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_inTotal, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_outTotal, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_returnTotal, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    PostHistoryStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.header = null;
    target.tab_layout = null;
    target.textViewList = null;

    view7f090151.setOnClickListener(null);
    view7f090151 = null;

    // The base unbind runs last, after this class's fields and listener are released.
    super.unbind();
  }
}
