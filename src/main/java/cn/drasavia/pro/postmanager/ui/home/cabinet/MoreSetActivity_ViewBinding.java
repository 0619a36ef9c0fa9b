/*
 * Connects the views of MoreSetActivity's layout to the activity's fields and handlers, and later
 * disconnects them. The constructor looks up each view by resource ID under a root view and
 * assigns it, cast to the declared type, to the activity's field. Interactive views also get a
 * listener. Taps pass through a debouncing listener to the activity's single onClick(View), and
 * switch toggles go to its single OnCheckedChangeListener(CompoundButton, boolean). Each view that
 * received a listener is also kept in a private field here so that unbind() can remove the
 * listener. The activity's fields are valid only between construction and the one allowed call to
 * unbind().
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.ImgItemView;

/**
 * Ties one activity instance to its views for the life of one binding. target is set only by the
 * constructor, so binding again after unbind() needs a new instance.
 */
public class MoreSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null here as already unbound and
   * throws.
   */
  private MoreSetActivity target;

  /**
   * Kept only for views that received a listener, so that unbind() can detach it. Views bound to a
   * field without a listener, such as rl_deposit or tv_time, have no entry here. Views bound only
   * for a click, such as iiv_set_the_grid, are referenced only here.
   */
  private View iivSoftwareVersionView;
  private View swOperationStatusView;
  private View swPickupStatusView;
  private View swDepositStatusView;
  private View rlCourierPickupView;
  private View ivCourierPickupQuestionView;
  private View swScanCabinetStatusView;
  private View swCourierPickupView;
  private View swAppointmentGridView;
  private View swCloseDeliverView;
  private View iivDeleteGridView;
  private View rlTimeView;
  private View swMatchUserStatusView;
  private View iivMatchUserView;
  private View swMatchUserPickupStatusView;
  private View swPreDeliveryStatusView;
  private View swCabPickupSubstituteStatusView;
  private View swPickupHjOrderStatusView;
  private View swNoPhoneDeliveryView;
  private View iivSetTheGridView;
  private View iivMaintenanceManageView;
  private View iivCheckDoorView;
  private View iivLocationView;
  private View ivPreDeliverView;
  private View iivRestartView;
  private View iivCabDataButtView;
  private View ivFetchOutQuestionView;

  /**
   * Looks up views under the activity window's decor view, so the activity's content must already
   * be in place or the required lookups throw. A null target fails on getWindow() before anything
   * is bound.
   */
  public MoreSetActivity_ViewBinding(MoreSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup in source runs eagerly and in the order written. The first ID that is absent, or
   * whose view is not of the declared class, stops construction with an exception. Fields assigned
   * and listeners installed before that point stay as they are.
   */
  public MoreSetActivity_ViewBinding(final MoreSetActivity target, View source) {
    this.target = target;

    // Scratch reference reused by every lookup. It must be copied into its private field before
    // the next findRequiredView overwrites it.
    View view;
    // The description string appears only in the exception message when the ID is missing.
    // castView on the next line reuses this same view, so each ID is searched once.
    view = Utils.findRequiredView(source, R.id.iiv_software_version, "field 'iiv_software_version' and method 'onClick'");
    target.iiv_software_version = Utils.castView(view, R.id.iiv_software_version, "field 'iiv_software_version'", ImgItemView.class);
    iivSoftwareVersionView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs. That
    // gate is shared by every such listener, so a quick second tap on this or any other debounced
    // view is ignored. All tapped views reach the same target.onClick, and the v argument is the
    // only way it can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Switches are not debounced. Each change in checked state, whether from a tap or from a
    // setChecked call that changes the value, calls target.OnCheckedChangeListener with the switch
    // as buttonView. That includes setChecked calls the activity makes itself.
    view = Utils.findRequiredView(source, R.id.sw_operation_status, "field 'sw_operation_status' and method 'OnCheckedChangeListener'");
    target.sw_operation_status = Utils.castView(view, R.id.sw_operation_status, "field 'sw_operation_status'", Switch.class);
    // unbind() later casts this stored view back to CompoundButton to clear its listener. The cast
    // holds because castView above already required a Switch, which extends CompoundButton.
    swOperationStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_pickup_status, "field 'sw_pickup_status' and method 'OnCheckedChangeListener'");
    target.sw_pickup_status = Utils.castView(view, R.id.sw_pickup_status, "field 'sw_pickup_status'", Switch.class);
    swPickupStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // Bound without a listener, so no private copy is kept. unbind() only nulls the activity
    // field.
    target.rl_deposit = Utils.findRequiredViewAsType(source, R.id.rl_deposit, "field 'rl_deposit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_deposit_status, "field 'sw_deposit_status' and method 'OnCheckedChangeListener'");
    target.sw_deposit_status = Utils.castView(view, R.id.sw_deposit_status, "field 'sw_deposit_status'", Switch.class);
    swDepositStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // A RelativeLayout row takes the tap itself and routes it into the same onClick as the
    // ImgItemView rows, so onClick cannot rely on the view's class to decide what to do.
    view = Utils.findRequiredView(source, R.id.rl_courier_pickup, "field 'rl_courier_pickup' and method 'onClick'");
    target.rl_courier_pickup = Utils.castView(view, R.id.rl_courier_pickup, "field 'rl_courier_pickup'", RelativeLayout.class);
    rlCourierPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only layout binding. Its class is checked, but nothing here reacts to it.
    target.ll_courier_pickup_all = Utils.findRequiredViewAsType(source, R.id.ll_courier_pickup_all, "field 'll_courier_pickup_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_courier_pickup_question, "field 'iv_courier_pickup_question' and method 'onClick'");
    target.iv_courier_pickup_question = Utils.castView(view, R.id.iv_courier_pickup_question, "field 'iv_courier_pickup_question'", ImageView.class);
    ivCourierPickupQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the arrow ImageView is bound, with no listener. The tappable parts of this area are
    // rl_courier_pickup and iv_courier_pickup_question above.
    target.iv_courier_pickup_right = Utils.findRequiredViewAsType(source, R.id.iv_courier_pickup_right, "field 'iv_courier_pickup_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sw_scan_cabinet_status, "field 'sw_scan_cabinet_status' and method 'OnCheckedChangeListener'");
    target.sw_scan_cabinet_status = Utils.castView(view, R.id.sw_scan_cabinet_status, "field 'sw_scan_cabinet_status'", Switch.class);
    swScanCabinetStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_courier_pickup, "field 'sw_courier_pickup' and method 'OnCheckedChangeListener'");
    target.sw_courier_pickup = Utils.castView(view, R.id.sw_courier_pickup, "field 'sw_courier_pickup'", Switch.class);
    swCourierPickupView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_appointment_grid, "field 'sw_appointment_grid' and method 'OnCheckedChangeListener'");
    target.sw_appointment_grid = Utils.castView(view, R.id.sw_appointment_grid, "field 'sw_appointment_grid'", Switch.class);
    swAppointmentGridView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_close_deliver, "field 'sw_close_deliver' and method 'OnCheckedChangeListener'");
    target.sw_close_deliver = Utils.castView(view, R.id.sw_close_deliver, "field 'sw_close_deliver'", Switch.class);
    swCloseDeliverView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // rl_one is bound only so the activity can reach it. The line below it is typed as a plain
    // View.
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    // view_line_one, like view_time further down, keeps the plain View type, so no cast or class
    // check is made. Any view class carrying this ID is accepted.
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    view = Utils.findRequiredView(source, R.id.iiv_delete_grid, "field 'iiv_delete_grid' and method 'onClick'");
    target.iiv_delete_grid = Utils.castView(view, R.id.iiv_delete_grid, "field 'iiv_delete_grid'", ImgItemView.class);
    iivDeleteGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only TextView, bound before the tappable rl_time. The order only decides which missing
    // ID is reported first if both are absent.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'onClick'");
    target.rl_time = Utils.castView(view, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_time = Utils.findRequiredView(source, R.id.view_time, "field 'view_time'");
    // Same switch wiring as above. Because all switches share one handler, adding a switch here
    // means the activity's handler must recognise its ID.
    view = Utils.findRequiredView(source, R.id.sw_match_user_status, "field 'sw_match_user_status' and method 'OnCheckedChangeListener'");
    target.sw_match_user_status = Utils.castView(view, R.id.sw_match_user_status, "field 'sw_match_user_status'", Switch.class);
    swMatchUserStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_match_user, "field 'iiv_match_user' and method 'onClick'");
    target.iiv_match_user = Utils.castView(view, R.id.iiv_match_user, "field 'iiv_match_user'", ImgItemView.class);
    iivMatchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_match_user_pickup_status, "field 'sw_match_user_pickup_status' and method 'OnCheckedChangeListener'");
    target.sw_match_user_pickup_status = Utils.castView(view, R.id.sw_match_user_pickup_status, "field 'sw_match_user_pickup_status'", Switch.class);
    swMatchUserPickupStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_pre_delivery_status, "field 'sw_pre_delivery_status' and method 'OnCheckedChangeListener'");
    target.sw_pre_delivery_status = Utils.castView(view, R.id.sw_pre_delivery_status, "field 'sw_pre_delivery_status'", Switch.class);
    swPreDeliveryStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // Field-only TextView between two switches. It has no listener, so unbind() clears only its
    // activity field.
    target.tv_match_user_pickup_tips = Utils.findRequiredViewAsType(source, R.id.tv_match_user_pickup_tips, "field 'tv_match_user_pickup_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_cab_pickup_substitute_status, "field 'sw_cab_pickup_substitute_status' and method 'OnCheckedChangeListener'");
    target.sw_cab_pickup_substitute_status = Utils.castView(view, R.id.sw_cab_pickup_substitute_status, "field 'sw_cab_pickup_substitute_status'", Switch.class);
    swCabPickupSubstituteStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    target.tv_cab_pickup_substitute_tips = Utils.findRequiredViewAsType(source, R.id.tv_cab_pickup_substitute_tips, "field 'tv_cab_pickup_substitute_tips'", TextView.class);
    // Wired like every other switch. The stored copy below is the one unbind() uses to detach the
    // handler.
    view = Utils.findRequiredView(source, R.id.sw_pickup_hj_order_status, "field 'sw_pickup_hj_order_status' and method 'OnCheckedChangeListener'");
    target.sw_pickup_hj_order_status = Utils.castView(view, R.id.sw_pickup_hj_order_status, "field 'sw_pickup_hj_order_status'", Switch.class);
    swPickupHjOrderStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // Last switch bound. From here on only click listeners are installed.
    view = Utils.findRequiredView(source, R.id.sw_no_phone_delivery, "field 'sw_no_phone_delivery' and method 'OnCheckedChangeListener'");
    target.sw_no_phone_delivery = Utils.castView(view, R.id.sw_no_phone_delivery, "field 'sw_no_phone_delivery'", Switch.class);
    swNoPhoneDeliveryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // From here on the IDs are bound only for clicks. The description names only the method, no
    // activity field is assigned, and the private field is used solely by unbind(). The view's
    // class is not checked, since every View accepts setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iiv_set_the_grid, "method 'onClick'");
    iivSetTheGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_maintenance_manage, "method 'onClick'");
    iivMaintenanceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_check_door, "method 'onClick'");
    iivCheckDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only row, handled like the ones above it through the shared debounced gate.
    view = Utils.findRequiredView(source, R.id.iiv_location, "method 'onClick'");
    iivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although its prefix differs from the iiv rows, this view is treated the same way:
    // click-only, with no class check and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_pre_deliver, "method 'onClick'");
    ivPreDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_restart, "method 'onClick'");
    iivRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_cab_data_butt, "method 'onClick'");
    iivCabDataButtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last required lookup. If this ID is missing, every earlier binding has already been applied
    // when the exception is thrown.
    view = Utils.findRequiredView(source, R.id.iv_fetch_out_question, "method 'onClick'");
    ivFetchOutQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding in two passes: first it nulls the activity's fields, then it removes the
   * listeners from the stored views. It must be called at most once per instance.
   */
  @Override
  public void unbind() {
    // Read into a local first so that this.target can be cleared before any field work. Any later
    // call then hits the exception below.
    MoreSetActivity target = this.target;
    // A second call throws here without touching anything, since every field and listener was
    // already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null. Only fields the constructor
    // assigned are cleared; the click-only views never had activity fields.
    target.iiv_software_version = null;
    target.sw_operation_status = null;
    target.sw_pickup_status = null;
    target.rl_deposit = null;
    target.sw_deposit_status = null;
    target.rl_courier_pickup = null;
    target.ll_courier_pickup_all = null;
    target.iv_courier_pickup_question = null;
    target.iv_courier_pickup_right = null;
    target.sw_scan_cabinet_status = null;
    target.sw_courier_pickup = null;
    target.sw_appointment_grid = null;
    target.sw_close_deliver = null;
    target.rl_one = null;
    target.view_line_one = null;
    target.iiv_delete_grid = null;
    target.tv_time = null;
    target.rl_time = null;
    target.view_time = null;
    target.sw_match_user_status = null;
    target.iiv_match_user = null;
    target.sw_match_user_pickup_status = null;
    target.sw_pre_delivery_status = null;
    target.tv_match_user_pickup_tips = null;
    target.sw_cab_pickup_substitute_status = null;
    target.tv_cab_pickup_substitute_tips = null;
    target.sw_pickup_hj_order_status = null;
    target.sw_no_phone_delivery = null;

    // Detaching drops each view's reference to its anonymous listener, which holds the activity
    // through the captured target. Without this, a view that outlives the activity would keep the
    // activity reachable.
    iivSoftwareVersionView.setOnClickListener(null);
    iivSoftwareVersionView = null;
    ((CompoundButton) swOperationStatusView).setOnCheckedChangeListener(null);
    // Switches are cleared with setOnCheckedChangeListener(null) because that is the listener they
    // received. setOnClickListener(null) would leave the checked-change handler attached.
    swOperationStatusView = null;
    ((CompoundButton) swPickupStatusView).setOnCheckedChangeListener(null);
    swPickupStatusView = null;
    ((CompoundButton) swDepositStatusView).setOnCheckedChangeListener(null);
    swDepositStatusView = null;
    rlCourierPickupView.setOnClickListener(null);
    rlCourierPickupView = null;
    ivCourierPickupQuestionView.setOnClickListener(null);
    ivCourierPickupQuestionView = null;
    ((CompoundButton) swScanCabinetStatusView).setOnCheckedChangeListener(null);
    swScanCabinetStatusView = null;
    ((CompoundButton) swCourierPickupView).setOnCheckedChangeListener(null);
    swCourierPickupView = null;
    ((CompoundButton) swAppointmentGridView).setOnCheckedChangeListener(null);
    swAppointmentGridView = null;
    ((CompoundButton) swCloseDeliverView).setOnCheckedChangeListener(null);
    swCloseDeliverView = null;
    // Click rows and switches are released in the same order they were bound, matching the
    // constructor one to one.
    iivDeleteGridView.setOnClickListener(null);
    iivDeleteGridView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    ((CompoundButton) swMatchUserStatusView).setOnCheckedChangeListener(null);
    swMatchUserStatusView = null;
    iivMatchUserView.setOnClickListener(null);
    iivMatchUserView = null;
    ((CompoundButton) swMatchUserPickupStatusView).setOnCheckedChangeListener(null);
    swMatchUserPickupStatusView = null;
    ((CompoundButton) swPreDeliveryStatusView).setOnCheckedChangeListener(null);
    swPreDeliveryStatusView = null;
    ((CompoundButton) swCabPickupSubstituteStatusView).setOnCheckedChangeListener(null);
    swCabPickupSubstituteStatusView = null;
    ((CompoundButton) swPickupHjOrderStatusView).setOnCheckedChangeListener(null);
    swPickupHjOrderStatusView = null;
    ((CompoundButton) swNoPhoneDeliveryView).setOnCheckedChangeListener(null);
    swNoPhoneDeliveryView = null;
    // The click-only views are released last in the same way. These private fields are their only
    // reference here, so skipping them would leave their listeners attached.
    iivSetTheGridView.setOnClickListener(null);
    iivSetTheGridView = null;
    iivMaintenanceManageView.setOnClickListener(null);
    iivMaintenanceManageView = null;
    iivCheckDoorView.setOnClickListener(null);
    iivCheckDoorView = null;
    iivLocationView.setOnClickListener(null);
    iivLocationView = null;
    ivPreDeliverView.setOnClickListener(null);
    ivPreDeliverView = null;
    iivRestartView.setOnClickListener(null);
    iivRestartView = null;
    iivCabDataButtView.setOnClickListener(null);
    iivCabDataButtView = null;
    ivFetchOutQuestionView.setOnClickListener(null);
    // Once this runs, the instance holds no views and no target, and any further unbind() throws.
    ivFetchOutQuestionView = null;
  }
}
