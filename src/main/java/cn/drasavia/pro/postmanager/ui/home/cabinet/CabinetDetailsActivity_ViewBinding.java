/*
 * Binds the cabinet-details views from a root view into the fields of a CabinetDetailsActivity.
 * The constructor looks up each view by id and assigns it to the matching field. Only civ_number
 * gets a click listener, which forwards to the activity's onClick. unbind nulls every field and
 * detaches that listener, and throws if it is called a second time.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

public class CabinetDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which makes any later unbind call throw.
   */
  private CabinetDetailsActivity target;

  /**
   * The one view with a click listener, kept so unbind can remove the listener.
   */
  private View civNumberView;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public CabinetDetailsActivity_ViewBinding(CabinetDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws before the remaining
   * fields are set.
   */
  public CabinetDetailsActivity_ViewBinding(final CabinetDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.civ_authorization_code = Utils.findRequiredViewAsType(source, R.id.civ_authorization_code, "field 'civ_authorization_code'", MarqueeTextView.class);
    // civ_number is fetched and cast separately because the same view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.civ_number, "field 'civ_number' and method 'onClick'");
    target.civ_number = Utils.castView(view, R.id.civ_number, "field 'civ_number'", CommonItemView.class);
    civNumberView = view;
    // Debouncing drops a repeated click that arrives while the first is still being handled, so a
    // double tap copies and toasts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civ_model = Utils.findRequiredViewAsType(source, R.id.civ_model, "field 'civ_model'", CommonItemView.class);
    target.civ_brand = Utils.findRequiredViewAsType(source, R.id.civ_brand, "field 'civ_brand'", CommonItemView.class);
    target.civ_cabinet_name = Utils.findRequiredViewAsType(source, R.id.civ_cabinet_name, "field 'civ_cabinet_name'", CommonItemView.class);
    target.civ_address = Utils.findRequiredViewAsType(source, R.id.civ_address, "field 'civ_address'", CommonItemView.class);
    target.civ_maintenance_phone = Utils.findRequiredViewAsType(source, R.id.civ_maintenance_phone, "field 'civ_maintenance_phone'", CommonItemView.class);
    target.civ_expenses_name = Utils.findRequiredViewAsType(source, R.id.civ_expenses_name, "field 'civ_expenses_name'", CommonItemView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_desk = Utils.findRequiredViewAsType(source, R.id.tv_desk, "field 'tv_desk'", TextView.class);
    target.tv_slaveCount = Utils.findRequiredViewAsType(source, R.id.tv_slaveCount, "field 'tv_slaveCount'", TextView.class);
    target.tv_create_username = Utils.findRequiredViewAsType(source, R.id.tv_create_username, "field 'tv_create_username'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_update_userName = Utils.findRequiredViewAsType(source, R.id.tv_update_userName, "field 'tv_update_userName'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_main_cabinet = Utils.findRequiredViewAsType(source, R.id.tv_main_cabinet, "field 'tv_main_cabinet'", TextView.class);
    target.civ_threshold_set = Utils.findRequiredViewAsType(source, R.id.civ_threshold_set, "field 'civ_threshold_set'", CommonItemView.class);
    target.ctv_city = Utils.findRequiredViewAsType(source, R.id.ctv_city, "field 'ctv_city'", MarqueeTextView.class);
  }

  @Override
  public void unbind() {
    CabinetDetailsActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_authorization_code = null;
    target.civ_number = null;
    target.civ_model = null;
    target.civ_brand = null;
    target.civ_cabinet_name = null;
    target.civ_address = null;
    target.civ_maintenance_phone = null;
    target.civ_expenses_name = null;
    target.recyclerView = null;
    target.tv_desk = null;
    target.tv_slaveCount = null;
    target.tv_create_username = null;
    target.tv_create_time = null;
    target.tv_update_userName = null;
    target.tv_update_time = null;
    target.tv_main_cabinet = null;
    target.civ_threshold_set = null;
    target.ctv_city = null;

    // The listener captures the activity; removing it stops the view from keeping the activity
    // reachable.
    civNumberView.setOnClickListener(null);
    civNumberView = null;
  }
}
