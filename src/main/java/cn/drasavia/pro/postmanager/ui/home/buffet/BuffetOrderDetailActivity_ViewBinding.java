/*
 * Binds the detail activity's views by id into its fields and attaches debouncing click listeners
 * that all call the activity's single onClick, which tells them apart by view id. The code, resend
 * and open-pickup views are both fields and click targets. The call and copy icons are kept here
 * only so unbind can detach their listeners. unbind clears every field and listener, and can run
 * only once.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class BuffetOrderDetailActivity_ViewBinding implements Unbinder {
  private BuffetOrderDetailActivity target;

  private View view7f0906a5;

  private View view7f0900d3;

  private View view7f0900c8;

  private View view7f0902fc;

  private View view7f090305;

  public BuffetOrderDetailActivity_ViewBinding(BuffetOrderDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public BuffetOrderDetailActivity_ViewBinding(final BuffetOrderDetailActivity target, View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_await_time = Utils.findRequiredViewAsType(source, R.id.tv_await_time, "field 'tv_await_time'", TextView.class);
    target.tv_pickup_code = Utils.findRequiredViewAsType(source, R.id.tv_pickup_code, "field 'tv_pickup_code'", TextView.class);
    target.linear_has_phone = Utils.findRequiredViewAsType(source, R.id.linear_has_phone, "field 'linear_has_phone'", LinearLayout.class);
    target.tv_courier_phone = Utils.findRequiredViewAsType(source, R.id.tv_courier_phone, "field 'tv_courier_phone'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; castView then checks that the found
    // view really is a TextView and throws if not.
    view = Utils.findRequiredView(source, R.id.tv_exp_code, "field 'tv_exp_code' and method 'onClick'");
    target.tv_exp_code = Utils.castView(view, R.id.tv_exp_code, "field 'tv_exp_code'", TextView.class);
    // The view is kept in this binding so unbind can remove its listener later.
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sms_address = Utils.findRequiredViewAsType(source, R.id.tv_sms_address, "field 'tv_sms_address'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_resend_cab, "field 'btn_resend_cab' and method 'onClick'");
    target.btn_resend_cab = Utils.castView(view, R.id.btn_resend_cab, "field 'btn_resend_cab'", CommonButton.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_pickup, "field 'btn_open_pickup' and method 'onClick'");
    target.btn_open_pickup = Utils.castView(view, R.id.btn_open_pickup, "field 'btn_open_pickup'", CommonButton.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The call icon has no field on the activity; only the click is bound.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_exp_code, "method 'onClick'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuffetOrderDetailActivity target = this.target;
    // target is null after the first unbind, so a second call fails here instead of clearing
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_await_time = null;
    target.tv_pickup_code = null;
    target.linear_has_phone = null;
    target.tv_courier_phone = null;
    target.tv_exp_code = null;
    target.tv_sms_address = null;
    target.recyclerView = null;
    target.linear_bottom = null;
    target.btn_resend_cab = null;
    target.btn_open_pickup = null;

    // Each listener holds the activity through the final target parameter, so removing them stops
    // the views from keeping the activity reachable.
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
