/*
 * Binds the notice-failure screen's views into NoticeFailActivity after the base list binding has
 * run, and wires seven clickable views to the activity's single onClick. Each view is looked up by
 * id under the source root and cast to the field's type, and a missing id fails with the quoted
 * field description. Each clickable view is also kept in a field of this class, so unbind can
 * remove its listener. Construct once per activity, call unbind once, and do not call it again.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class NoticeFailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it
   * already ran.
   */
  private NoticeFailActivity target;

  /**
   * References to the views given listeners, held only so unbind can detach those listeners.
   */
  private View btnSearchView;
  private View llExpressCompanyView;
  private View llTimeOutDayView;
  private View llNotificationStateView;
  private View checkTvSelectView;
  private View tvMoreView;
  private View btnSendNotificationView;

  public NoticeFailActivity_ViewBinding(NoticeFailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeFailActivity_ViewBinding(final NoticeFailActivity target, View source) {
    // The base binding runs first, so inherited list fields are bound before this class fills in
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // Plain field lookups like this one only assign the view; they attach no listener.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    // Clickable views are found as plain View first, because the same reference is reused for the
    // field cast, the saved listener handle and the listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", CommonButton.class);
    btnSearchView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity. Every
    // clickable view forwards to the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_express_name = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tv_express_name'", TextView.class);
    target.iv_express_company = Utils.findRequiredViewAsType(source, R.id.iv_express_company, "field 'iv_express_company'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_express_company, "field 'll_express_company' and method 'onClick'");
    target.ll_express_company = Utils.castView(view, R.id.ll_express_company, "field 'll_express_company'", LinearLayout.class);
    llExpressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time_out = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tv_time_out'", TextView.class);
    target.iv_time_out = Utils.findRequiredViewAsType(source, R.id.iv_time_out, "field 'iv_time_out'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_out_day, "field 'll_time_out_day' and method 'onClick'");
    target.ll_time_out_day = Utils.castView(view, R.id.ll_time_out_day, "field 'll_time_out_day'", LinearLayout.class);
    llTimeOutDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_notification_state = Utils.findRequiredViewAsType(source, R.id.tv_notification_state, "field 'tv_notification_state'", TextView.class);
    target.iv_notification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_notification_state, "field 'll_notification_state' and method 'onClick'");
    target.ll_notification_state = Utils.castView(view, R.id.ll_notification_state, "field 'll_notification_state'", LinearLayout.class);
    llNotificationStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", LinearLayout.class);
    // The select-all check view is bound as AppCompatCheckedTextView, so the activity can read and
    // toggle its checked state.
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    checkTvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_notification, "field 'btn_send_notification' and method 'onClick'");
    target.btn_send_notification = Utils.castView(view, R.id.btn_send_notification, "field 'btn_send_notification'", CommonButton.class);
    btnSendNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is bound without a listener.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local, so the field can be nulled before the view fields are cleared; a
    // second unbind then throws instead of clearing twice.
    NoticeFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no view references after unbinding.
    target.et_code = null;
    target.btn_search = null;
    target.iv_scan = null;
    target.tv_express_name = null;
    target.iv_express_company = null;
    target.ll_express_company = null;
    target.tv_time_out = null;
    target.iv_time_out = null;
    target.ll_time_out_day = null;
    target.tv_notification_state = null;
    target.iv_notification = null;
    target.ll_notification_state = null;
    target.tv_count = null;
    target.rl_header = null;
    target.check_tv_select = null;
    target.tv_more = null;
    target.btn_send_notification = null;
    target.rl_bottom = null;

    // Each listener is removed before its handle is dropped, so later clicks no longer reach the
    // destroyed activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llExpressCompanyView.setOnClickListener(null);
    llExpressCompanyView = null;
    llTimeOutDayView.setOnClickListener(null);
    llTimeOutDayView = null;
    llNotificationStateView.setOnClickListener(null);
    llNotificationStateView = null;
    checkTvSelectView.setOnClickListener(null);
    checkTvSelectView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnSendNotificationView.setOnClickListener(null);
    btnSendNotificationView = null;

    // The base bindings are released last, the reverse of the order in which they were bound.
    super.unbind();
  }
}
