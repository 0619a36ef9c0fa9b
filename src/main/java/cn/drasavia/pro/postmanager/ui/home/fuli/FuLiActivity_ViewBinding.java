/*
 * Finds the back image and the confirm button and stores them in FuLiActivity's fields. It also
 * routes clicks on both to the activity's onClick, and unbind reverses all of this before
 * releasing the base bindings.
 */
package cn.drasavia.pro.postmanager.ui.home.fuli;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class FuLiActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FuLiActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131296592;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131296390;

  public FuLiActivity_ViewBinding(FuLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuLiActivity_ViewBinding(final FuLiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'common_back' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.common_back = Utils.castView(view, R.id.common_back, "field 'common_back'", ImageView.class);
    view2131296592 = view;
    // Debounced, so rapid repeat taps on back do not reach onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    // castView throws if the view found is not a CommonButton.
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuLiActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity keeps no references to the views after unbind.
    target.common_back = null;
    target.bt_define = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;

    // Base bindings are released last, after this class's own views.
    super.unbind();
  }
}
