/*
 * Binds HjPartitionAddActivity's two input fields and its save button directly as an Unbinder,
 * with no base binding to chain to. The constructor looks up each required view by id and routes
 * taps on bt_define to target.onClick through a debouncing listener. unbind nulls the fields and
 * removes the listener, and calling it a second time throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class HjPartitionAddActivity_ViewBinding implements Unbinder {
  private HjPartitionAddActivity target;

  private View view7f090086;

  public HjPartitionAddActivity_ViewBinding(HjPartitionAddActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HjPartitionAddActivity_ViewBinding(final HjPartitionAddActivity target, View source) {
    this.target = target;

    View view;
    target.et_partition = Utils.findRequiredViewAsType(source, R.id.et_partition, "field 'et_partition'", CommonEditText.class);
    target.et_sms_address = Utils.findRequiredViewAsType(source, R.id.et_sms_address, "field 'et_sms_address'", CommonEditText.class);
    // One lookup serves both the btDefine field and the click listener.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'btDefine' and method 'onClick'");
    target.btDefine = Utils.castView(view, R.id.bt_define, "field 'btDefine'", CommonButton.class);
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
    HjPartitionAddActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_partition = null;
    target.et_sms_address = null;
    target.btDefine = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
