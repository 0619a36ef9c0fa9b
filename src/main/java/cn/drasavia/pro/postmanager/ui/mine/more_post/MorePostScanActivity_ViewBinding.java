/*
 * Adds the gallery button's click binding on top of the bindings made by
 * BaseOcrAndBarCodeActivity_ViewBinding. The constructor runs super first, so the base bindings
 * are in place before this one is added.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;

public class MorePostScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  private MorePostScanActivity target;

  private View view2131297079;

  public MorePostScanActivity_ViewBinding(MorePostScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MorePostScanActivity_ViewBinding(final MorePostScanActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo_album, "method 'onClick'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this class's own listener and target before super.unbind() releases the base bindings.
   * A second call throws before anything is touched.
   */
  @Override public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297079.setOnClickListener(null);
    view2131297079 = null;

    super.unbind();
  }
}
