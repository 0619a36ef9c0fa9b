/*
 * Binds CabinetCheckUpdateTelActivity's views by id from the given root and connects two handlers.
 * A checked-change listener on the get-new-password switch forwards to OnCheckedChangeListener,
 * and a debounced click listener on the submit button forwards to onClick. Those two views are
 * also kept in fields so unbind can remove their listeners. unbind nulls every bound field as well
 * and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet_check;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.PhotoView;

public class CabinetCheckUpdateTelActivity_ViewBinding implements Unbinder {
  private CabinetCheckUpdateTelActivity target;

  private View view7f0905ab;

  private View view7f090094;

  public CabinetCheckUpdateTelActivity_ViewBinding(CabinetCheckUpdateTelActivity target) {
    // When no root is given, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CabinetCheckUpdateTelActivity_ViewBinding(final CabinetCheckUpdateTelActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: ButterKnife throws, naming the field, if an id is missing or the view has
    // the wrong type.
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
    target.tv_waybill_no = Utils.findRequiredViewAsType(source, R.id.tv_waybill_no, "field 'tv_waybill_no'", CommonItemView.class);
    target.tv_warehousing_time = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_time, "field 'tv_warehousing_time'", CommonItemView.class);
    target.tv_tel_old_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel_old_tel, "field 'tv_tel_old_tel'", CommonItemView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", CommonItemView.class);
    target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", CommonEditText.class);
    target.sw_calculate = Utils.findRequiredViewAsType(source, R.id.sw_calculate, "field 'sw_calculate'", Switch.class);
    view = Utils.findRequiredView(source, R.id.sw_get_new_password, "field 'sw_get_new_password' and method 'OnCheckedChangeListener'");
    // The switch is first found as a plain view, kept for unbind and then cast to Switch; a view
    // of another type fails here.
    target.sw_get_new_password = Utils.castView(view, R.id.sw_get_new_password, "field 'sw_get_new_password'", Switch.class);
    view7f0905ab = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // This fires for programmatic setChecked calls as well as touches, which is why the
        // activity checks isPressed.
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sunmit, "field 'bt_sunmit' and method 'onClick'");
    target.bt_sunmit = Utils.castView(view, R.id.bt_sunmit, "field 'bt_sunmit'", CommonButton.class);
    view7f090094 = view;
    // Debounced so that a rapid double tap on submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabinetCheckUpdateTelActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then the listeners are removed so the views stop referencing the
    // activity through the anonymous handlers.
    target.photo_view = null;
    target.tv_waybill_no = null;
    target.tv_warehousing_time = null;
    target.tv_tel_old_tel = null;
    target.tv_customer_name = null;
    target.et_new_phone = null;
    target.sw_calculate = null;
    target.sw_get_new_password = null;
    target.bt_sunmit = null;

    ((CompoundButton) view7f0905ab).setOnCheckedChangeListener(null);
    view7f0905ab = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
