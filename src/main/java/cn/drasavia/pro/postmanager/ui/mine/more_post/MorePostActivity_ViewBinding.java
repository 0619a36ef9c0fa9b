/*
 * Connects MorePostActivity to its layout with ButterKnife. Both buttons get debounced click
 * listeners that call the activity's onClick, and the same two buttons are collected into its
 * buttonList. unbind reverses this once, and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class MorePostActivity_ViewBinding implements Unbinder {
  private MorePostActivity target;

  private View view2131296403;

  private View view2131296384;

  public MorePostActivity_ViewBinding(MorePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MorePostActivity_ViewBinding(final MorePostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, so the layout must contain
    // both buttons.
    view = Utils.findRequiredView(source, R.id.bt_scan, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_butt, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The argument order sets the list indices the activity uses: the scan button at 0 and the
    // superior-station button at 1.
    target.buttonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bt_scan,
        "field 'buttonList'", CommonButton.class), Utils.findRequiredViewAsType(source, R.id.bt_butt,
        "field 'buttonList'", CommonButton.class));
  }

  /**
   * Moves target into a local and nulls the field first, so that any later call fails the
   * already-cleared check.
   */
  @Override public void unbind() {
    MorePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonList = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
