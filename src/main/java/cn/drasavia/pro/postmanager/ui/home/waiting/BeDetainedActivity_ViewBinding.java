/*
 * Binds the views of BeDetainedActivity's layout into the activity's fields and sends clicks from
 * eight views to the activity's single onClick, then undoes all of it in unbind. The constructor
 * lets the base list binding run first, then looks up each required view under the source root.
 * Each view that gets a listener is also kept in one of this class's own fields so that unbind can
 * detach it later. The lookups throw as soon as a required view is missing or has the wrong type.
 * unbind may run only once, because it clears target and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class BeDetainedActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Bound activity; set to null in unbind, which is how a second unbind is detected.
   */
  private BeDetainedActivity target;

  /**
   * These view fields hold only the views that received click listeners, so unbind can remove
   * those listeners; the activity never reads them.
   */
  private View view7f0900d7;

  private View view7f090112;

  private View view7f0900da;

  private View view7f090405;

  private View view7f0903c6;

  private View view7f09043a;

  private View view7f090432;

  private View view7f0906fb;

  @UiThread
  public BeDetainedActivity_ViewBinding(BeDetainedActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeDetainedActivity_ViewBinding(final BeDetainedActivity target, View source) {
    // The base class binds its own list views first; unbind reverses this order by calling super
    // last.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text appears only in that error message.
    target.iv_order_state = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'iv_order_state'", ImageView.class);
    target.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", ImageView.class);
    target.iv_time_out = Utils.findRequiredViewAsType(source, R.id.iv_time_out, "field 'iv_time_out'", ImageView.class);
    target.iv_storage_type = Utils.findRequiredViewAsType(source, R.id.iv_storage_type, "field 'iv_storage_type'", ImageView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_time_out = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tv_time_out'", TextView.class);
    target.tv_storage_type = Utils.findRequiredViewAsType(source, R.id.tv_storage_type, "field 'tv_storage_type'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    View view;
    // This button is both stored on the activity and wired to onClick, so the same view is cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_retry_pickup_notification, "field 'mBtnSendNotification' and method 'onClick'");
    target.mBtnSendNotification = Utils.castView(view, R.id.btn_retry_pickup_notification, "field 'mBtnSendNotification'", CommonButton.class);
    view7f0900d7 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onClick runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_bottom is bound as a field only and gets no click handler.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // From here on, views are clickable but not stored on the activity; they are only held locally
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_state, "method 'onClick'");
    view7f090405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_courier_services_company, "method 'onClick'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_out_day, "method 'onClick'");
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_storage_type, "method 'onClick'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view7f0906fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView throws instead of returning null, so the null filtering never drops an
    // entry and the list holds the four views in this order.
    target.view = Utils.listFilteringNull(
      Utils.findRequiredView(source, R.id.view_one, "field 'view'")
        , Utils.findRequiredView(source, R.id.view_two, "field 'view'")
        , Utils.findRequiredView(source, R.id.view_three, "field 'view'")
        , Utils.findRequiredView(source, R.id.view_four, "field 'view'")
    );
  }

  @Override
  public void unbind() {
    BeDetainedActivity target = this.target;
    // Guards against double unbind, which would otherwise hit null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views can be released after unbinding.
    target.iv_order_state = null;
    target.iv_company = null;
    target.iv_time_out = null;
    target.iv_storage_type = null;
    target.tv_order_state = null;
    target.tv_company = null;
    target.tv_time_out = null;
    target.tv_storage_type = null;
    target.tv_count = null;
    target.et_code = null;
    target.mBtnSendNotification = null;
    target.check_tv_select = null;
    target.rl_bottom = null;
    target.view = null;

    // Each anonymous listener holds target, so clearing the listeners stops the views from keeping
    // the activity reachable.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f0906fb.setOnClickListener(null);
    view7f0906fb = null;

    // The base class unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
