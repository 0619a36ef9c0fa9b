/*
 * Connects a PayActivity to the views in its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches click and checked-change listeners that
 * forward to the activity's onClick and onCheckedChanged. The views that carry listeners are also
 * kept in private fields so unbind can remove those listeners later. unbind may run once; it
 * clears every field it set on the activity and drops the target and listener references.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a second unbind call detects that and
   * throws.
   */
  private PayActivity target;

  /**
   * These five view fields exist only so unbind can detach the listeners attached here, after the
   * matching activity fields have already been nulled.
   */
  private View btDefineView;

  private View cbPayWayView;

  private View cbAgreementView;

  private View cbTransferView;

  private View linearAutoTransferView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Looks up ids across the whole window's decor view, so the activity's content view must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails at bind time rather than as a null field later.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", CommonEditText.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // A view that also gets a listener is fetched once as a plain View and then cast for the
    // field, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // All three check boxes forward to the same onCheckedChanged, so the activity tells them apart
    // by the CompoundButton argument.
    view = Utils.findRequiredView(source, R.id.cb_pay_way, "field 'cb_pay_way' and method 'onCheckedChanged'");
    target.cb_pay_way = Utils.castView(view, R.id.cb_pay_way, "field 'cb_pay_way'", CheckBox.class);
    cbPayWayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement' and method 'onCheckedChanged'");
    target.cb_agreement = Utils.castView(view, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    cbAgreementView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_pay_way_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_name, "field 'tv_pay_way_name'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.rl_transfer = Utils.findRequiredViewAsType(source, R.id.rl_transfer, "field 'rl_transfer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_transfer, "field 'cb_transfer' and method 'onCheckedChanged'");
    target.cb_transfer = Utils.castView(view, R.id.cb_transfer, "field 'cb_transfer'", CheckBox.class);
    cbTransferView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The whole auto-transfer row is clickable and routes to the same onClick as the confirm
    // button.
    view = Utils.findRequiredView(source, R.id.linear_auto_transfer, "field 'linear_auto_transfer' and method 'onClick'");
    target.linear_auto_transfer = Utils.castView(view, R.id.linear_auto_transfer, "field 'linear_auto_transfer'", LinearLayout.class);
    linearAutoTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iiv_auto_transfer = Utils.findRequiredViewAsType(source, R.id.iiv_auto_transfer, "field 'iiv_auto_transfer'", ImgItemView.class);
    target.tv_auto_transfer_status = Utils.findRequiredViewAsType(source, R.id.tv_auto_transfer_status, "field 'tv_auto_transfer_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // The target is copied to a local and the field is nulled first, so a repeated unbind throws
    // instead of running against null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.tvAgreement = null;
    target.bt_define = null;
    target.ll_bottom = null;
    target.cb_pay_way = null;
    target.cb_agreement = null;
    target.recycler_view = null;
    target.tv_pay_way_name = null;
    target.iv_qr_code = null;
    target.rl_transfer = null;
    target.cb_transfer = null;
    target.linear_auto_transfer = null;
    target.iiv_auto_transfer = null;
    target.tv_auto_transfer_status = null;

    // Listeners are removed through the saved view references because the activity fields were
    // nulled above. Each CompoundButton cast matches the type used when its listener was set.
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    ((CompoundButton) cbPayWayView).setOnCheckedChangeListener(null);
    cbPayWayView = null;
    ((CompoundButton) cbAgreementView).setOnCheckedChangeListener(null);
    cbAgreementView = null;
    ((CompoundButton) cbTransferView).setOnCheckedChangeListener(null);
    cbTransferView = null;
    linearAutoTransferView.setOnClickListener(null);
    linearAutoTransferView = null;
  }
}
