/*
 * Binds the confirm button of MorePostScanAddActivity to its onClick with a debounced listener. It
 * also collects the name and phone item views into commonItemViewList. unbind clears the list and
 * the listener and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class MorePostScanAddActivity_ViewBinding implements Unbinder {
  private MorePostScanAddActivity target;

  private View view2131296390;

  public MorePostScanAddActivity_ViewBinding(MorePostScanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MorePostScanAddActivity_ViewBinding(final MorePostScanAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The argument order fixes the indices onSuccess uses: name at 0 and phone at 1. Both views
    // are required, so neither slot can be missing.
    target.commonItemViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source,
        R.id.civ_name, "field 'commonItemViewList'", CommonItemView.class),
        Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'commonItemViewList'",
            CommonItemView.class));
  }

  /**
   * Copies target to a local before nulling the field, so the list can still be cleared after the
   * guard.
   */
  @Override public void unbind() {
    MorePostScanAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonItemViewList = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
