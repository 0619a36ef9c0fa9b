/*
 * Wires CooperationCourierDetailsActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners to
 * bt_define and common_right, and both call the activity's onClick. unbind reverses this by
 * nulling the fields and detaching the two listeners, and it may run only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class CooperationCourierDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private CooperationCourierDetailsActivity target;

  /**
   * Held so unbind can still detach the bt_define listener after the activity field has been
   * nulled.
   */
  private View btDefineView;

  /**
   * common_right has no activity field, so this is the only handle unbind has on that view.
   */
  private View commonRightView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * each required lookup fails.
   */
  @UiThread
  public CooperationCourierDetailsActivity_ViewBinding(CooperationCourierDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationCourierDetailsActivity_ViewBinding(final CooperationCourierDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Fetched as a plain View first because the same view both fills bt_define and receives the
    // click listener. The description string names both uses in the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_express_name = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tv_express_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // common_right is bound for clicks only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationCourierDetailsActivity target = this.target;
    // A second unbind call throws here instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.bt_define = null;
    target.tv_express_name = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.recycler_view = null;
    target.iv_logo = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
  }
}
