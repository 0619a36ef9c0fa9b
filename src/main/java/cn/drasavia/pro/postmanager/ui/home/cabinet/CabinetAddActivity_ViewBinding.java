/*
 * Binds the add-cabinet screen's views from a root view into the fields of a CabinetAddActivity
 * and routes taps on seven views to its onClick. The constructor looks up each view by id, stores
 * it in the matching activity field, and attaches a debouncing listener where a click handler is
 * needed. The listener-carrying views are also kept in this object's own fields so that unbind can
 * detach them later. unbind nulls every activity field and listener, and may be called only once
 * per binding.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

public class CabinetAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which also marks this binding as spent for
   * any later unbind call.
   */
  private CabinetAddActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove each listener without looking the
   * views up again.
   */
  private View btDefineView;
  private View tvExpensesNameView;
  private View tvCabinetMainView;
  private View tvThresholdView;
  private View ctvCityView;
  private View tvSmsAddressView;
  private View tvMaintenancePhoneView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public CabinetAddActivity_ViewBinding(CabinetAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CabinetAddActivity_ViewBinding(final CabinetAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout without one of these ids fails here.
    target.edt_authorization_code = Utils.findRequiredViewAsType(source, R.id.edt_authorization_code, "field 'edt_authorization_code'", CommonEditText.class);
    target.edt_sms_address = Utils.findRequiredViewAsType(source, R.id.edt_sms_address, "field 'edt_sms_address'", CommonEditText.class);
    // A clickable view is looked up and cast in two steps because the same instance both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_cabinet_all_number = Utils.findRequiredViewAsType(source, R.id.edt_cabinet_all_number, "field 'edt_cabinet_all_number'", CommonEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edt_cabinet_name = Utils.findRequiredViewAsType(source, R.id.edt_cabinet_name, "field 'edt_cabinet_name'", CommonEditText.class);
    target.edt_maintenance_phone = Utils.findRequiredViewAsType(source, R.id.edt_maintenance_phone, "field 'edt_maintenance_phone'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expenses_name, "field 'tv_expenses_name' and method 'onClick'");
    target.tv_expenses_name = Utils.castView(view, R.id.tv_expenses_name, "field 'tv_expenses_name'", TextView.class);
    tvExpensesNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_expenses_name = Utils.findRequiredViewAsType(source, R.id.iv_expenses_name, "field 'iv_expenses_name'", ImageView.class);
    target.iv_cabinet_main = Utils.findRequiredViewAsType(source, R.id.iv_cabinet_main, "field 'iv_cabinet_main'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cabinet_main, "field 'tv_cabinet_main' and method 'onClick'");
    target.tv_cabinet_main = Utils.castView(view, R.id.tv_cabinet_main, "field 'tv_cabinet_main'", TextView.class);
    tvCabinetMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_cabinet_main = Utils.findRequiredViewAsType(source, R.id.ll_cabinet_main, "field 'll_cabinet_main'", LinearLayout.class);
    target.civ_model = Utils.findRequiredViewAsType(source, R.id.civ_model, "field 'civ_model'", CommonItemView.class);
    target.civ_brand = Utils.findRequiredViewAsType(source, R.id.civ_brand, "field 'civ_brand'", CommonItemView.class);
    target.edt_cabinet_number = Utils.findRequiredViewAsType(source, R.id.edt_cabinet_number, "field 'edt_cabinet_number'", CommonEditText.class);
    target.ll_cabinet_number = Utils.findRequiredViewAsType(source, R.id.ll_cabinet_number, "field 'll_cabinet_number'", LinearLayout.class);
    target.iv_threshold = Utils.findRequiredViewAsType(source, R.id.iv_threshold, "field 'iv_threshold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_threshold, "field 'tv_threshold' and method 'onClick'");
    target.tv_threshold = Utils.castView(view, R.id.tv_threshold, "field 'tv_threshold'", TextView.class);
    tvThresholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_city, "field 'ctv_city' and method 'onClick'");
    target.ctv_city = Utils.castView(view, R.id.ctv_city, "field 'ctv_city'", MarqueeTextView.class);
    ctvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sms_address and tv_maintenance_phone get a listener only; the activity has no field for
    // them, so nothing is assigned.
    view = Utils.findRequiredView(source, R.id.tv_sms_address, "method 'onClick'");
    tvSmsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintenance_phone, "method 'onClick'");
    tvMaintenancePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every view field on the activity and detaches all seven listeners; a second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    CabinetAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the guard above reject a repeated call.
    this.target = null;

    target.edt_authorization_code = null;
    target.edt_sms_address = null;
    target.bt_define = null;
    target.edt_cabinet_all_number = null;
    target.recyclerView = null;
    target.edt_cabinet_name = null;
    target.edt_maintenance_phone = null;
    target.tv_expenses_name = null;
    target.iv_expenses_name = null;
    target.iv_cabinet_main = null;
    target.tv_cabinet_main = null;
    target.ll_cabinet_main = null;
    target.civ_model = null;
    target.civ_brand = null;
    target.edt_cabinet_number = null;
    target.ll_cabinet_number = null;
    target.iv_threshold = null;
    target.tv_threshold = null;
    target.ctv_city = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it.
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    tvExpensesNameView.setOnClickListener(null);
    tvExpensesNameView = null;
    tvCabinetMainView.setOnClickListener(null);
    tvCabinetMainView = null;
    tvThresholdView.setOnClickListener(null);
    tvThresholdView = null;
    ctvCityView.setOnClickListener(null);
    ctvCityView = null;
    tvSmsAddressView.setOnClickListener(null);
    tvSmsAddressView = null;
    tvMaintenancePhoneView.setOnClickListener(null);
    tvMaintenancePhoneView = null;
  }
}
