/*
 * Connects a MineBuffetFragment to the views inside a given root view. The constructor looks up
 * each required child, stores seven of them in the fragment's fields, and sends clicks on eleven
 * of them to the fragment's single onClick handler. Each view that gets a listener is also kept in
 * one of this object's own view fields, so unbind can remove that listener later. The constructor
 * must run before unbind. Unbind may run only once per instance, because it clears target and
 * fails on a second call.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class MineBuffetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private MineBuffetFragment target;

  private View view2131297575;

  private View view2131296951;

  private View view2131296978;

  private View view2131297093;

  private View view2131296979;

  private View view2131296916;

  private View view2131296922;

  private View view2131296917;

  private View view2131296932;

  private View view2131296405;

  private View view2131296390;

  public MineBuffetFragment_ViewBinding(final MineBuffetFragment target, View source) {
    this.target = target;

    View view;
    // Lookup throws an exception naming the field and method when the id is absent from source, so
    // a layout missing any of these ids cannot be bound. The found view is then cast to the field
    // type, which fails if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title' and method 'onClick'");
    target.rl_title = Utils.castView(view, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // Kept here so unbind can detach the listener, since the fragment field alone is cleared
    // without touching listeners.
    view2131297575 = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick. That
    // handler receives the clicked view and tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text-only views are found and typed in one call, with no listener and no saved reference in
    // this object.
    target.tv_logistics_center = Utils.findRequiredViewAsType(source, R.id.tv_logistics_center, "field 'tv_logistics_center'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iiv_my_wallet, "field 'iiv_my_wallet' and method 'onClick'");
    target.iiv_my_wallet = Utils.castView(view, R.id.iiv_my_wallet, "field 'iiv_my_wallet'", ImgItemView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_software_version, "field 'iiv_software_version' and method 'onClick'");
    target.iiv_software_version = Utils.castView(view, R.id.iiv_software_version, "field 'iiv_software_version'", ImgItemView.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'onClick'");
    target.iv_qr_code = Utils.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on only get click handling. The fragment has no field for them, so this
    // object holds the only reference used to detach them.
    view2131296979 = Utils.findRequiredView(source, R.id.iiv_staff_manage, "method 'onClick'");
    view2131296979.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296916 = Utils.findRequiredView(source, R.id.iiv_about_us, "method 'onClick'");
    view2131296916.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296922 = Utils.findRequiredView(source, R.id.iiv_cabinet_cost, "method 'onClick'");
    view2131296922.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296917 = Utils.findRequiredView(source, R.id.iiv_amend_password, "method 'onClick'");
    view2131296917.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296932 = Utils.findRequiredView(source, R.id.iiv_deliver_discounts_set, "method 'onClick'");
    view2131296932.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296405 = Utils.findRequiredView(source, R.id.bt_switch_account, "method 'onClick'");
    view2131296405.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296390 = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    view2131296390.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fragment fields can still be nulled
    // below.
    MineBuffetFragment target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's fields so it no longer holds these views after unbinding.
    target.rl_title = null;
    target.tv_logistics_center = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.iiv_my_wallet = null;
    target.iiv_software_version = null;
    target.iv_qr_code = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable through them.
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
