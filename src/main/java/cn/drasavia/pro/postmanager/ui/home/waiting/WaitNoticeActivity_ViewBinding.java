/*
 * Connects the wait-notice screen's views to the activity. The constructor looks up four views by
 * id and stores them in the activity's fields. It also gives the select-all box, the batch button
 * and the company row debounced listeners that call target.onClick. unbind reverses all of this
 * once: it nulls the fields, removes the listeners and then lets the base binding clear its own
 * views.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class WaitNoticeActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private WaitNoticeActivity target;

  private View checkTvSelectView;

  private View btnBatchNotificationView;

  private View llCourierServicesCompanyView;

  @UiThread
  public WaitNoticeActivity_ViewBinding(WaitNoticeActivity target) {
    // Without an explicit root view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitNoticeActivity_ViewBinding(final WaitNoticeActivity target, View source) {
    // The base binding runs first, so the list views inherited from the base activity are bound
    // before this screen's views.
    super(target, source);

    this.target = target;

    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    // The view is kept here only so that unbind can remove its listener.
    checkTvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_notification, "field 'btn_batch_notification' and method 'onClick'");
    target.btn_batch_notification = Utils.castView(view, R.id.btn_batch_notification, "field 'btn_batch_notification'", CommonButton.class);
    btnBatchNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The company row has no field. It is looked up only so it can receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_courier_services_company, "method 'onClick'");
    llCourierServicesCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitNoticeActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company = null;
    target.iv_company = null;
    target.check_tv_select = null;
    target.btn_batch_notification = null;

    // Removing each listener lets the views stop pointing back at the activity after unbind.
    checkTvSelectView.setOnClickListener(null);
    checkTvSelectView = null;
    btnBatchNotificationView.setOnClickListener(null);
    btnBatchNotificationView = null;
    llCourierServicesCompanyView.setOnClickListener(null);
    llCourierServicesCompanyView = null;

    super.unbind();
  }
}
