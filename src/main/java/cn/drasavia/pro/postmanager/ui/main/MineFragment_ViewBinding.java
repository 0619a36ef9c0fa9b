/*
 * Binds the profile screen's views into MineFragment's fields and sends taps on twelve of them to
 * the fragment's single onClick method, which gets the tapped view and must tell them apart by id.
 * Four tap targets, iiv_staff_manage, iiv_about_us, iiv_download_center and iiv_feedback, are
 * looked up only for their click and never stored on the fragment, so clickViews is the one
 * reference to them. unbind removes every listener and clears every field, and may run only once.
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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Every view given a click listener, including those kept in no fragment field, so that unbind
   * can remove them all.
   */
  private View[] clickViews;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The description names both the field and the onClick method, so a missing view can be traced
    // from the lookup's error.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title' and method 'onClick'", RelativeLayout.class);
    // tv_logistics_center, tv_phone, tv_type, iiv_device_manage and iiv_data_docking are bound for
    // display only and get no click listener.
    target.tv_logistics_center = Utils.findRequiredViewAsType(source, R.id.tv_logistics_center, "field 'tv_logistics_center'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iiv_my_wallet = Utils.findRequiredViewAsType(source, R.id.iiv_my_wallet, "field 'iiv_my_wallet' and method 'onClick'", ImgItemView.class);
    target.iiv_software_version = Utils.findRequiredViewAsType(source, R.id.iiv_software_version, "field 'iiv_software_version' and method 'onClick'", ImgItemView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'onClick'", ImageView.class);
    target.iiv_device_manage = Utils.findRequiredViewAsType(source, R.id.iiv_device_manage, "field 'iiv_device_manage'", ImgItemView.class);
    target.iiv_customer_manage = Utils.findRequiredViewAsType(source, R.id.iiv_customer_manage, "field 'iiv_customer_manage' and method 'onClick'", ImgItemView.class);
    target.iiv_cooperative_courier = Utils.findRequiredViewAsType(source, R.id.iiv_cooperative_courier, "field 'iiv_cooperative_courier' and method 'onClick'", ImgItemView.class);
    target.iiv_more_post = Utils.findRequiredViewAsType(source, R.id.iiv_more_post, "field 'iiv_more_post' and method 'onClick'", ImgItemView.class);
    target.iiv_data_docking = Utils.findRequiredViewAsType(source, R.id.iiv_data_docking, "field 'iiv_data_docking'", ImgItemView.class);
    target.iiv_system_set = Utils.findRequiredViewAsType(source, R.id.iiv_system_set, "field 'iiv_system_set' and method 'onClick'", ImgItemView.class);

    clickViews = new View[]{target.iv_qr_code, target.rl_title,
        Utils.findRequiredView(source, R.id.iiv_staff_manage, "method 'onClick'"), target.iiv_customer_manage,
        Utils.findRequiredView(source, R.id.iiv_about_us, "method 'onClick'"), target.iiv_system_set,
        target.iiv_my_wallet, target.iiv_cooperative_courier, target.iiv_more_post, target.iiv_software_version,
        Utils.findRequiredView(source, R.id.iiv_download_center, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.iiv_feedback, "method 'onClick'")};
    for (View view : clickViews) {
      // The debouncing listener drops further taps until the current one has been handled, so a
      // double tap does not run onClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners come off before clickViews is cleared, because the array is the only path to the
    // four views held in no field.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.rl_title = null;
    target.tv_logistics_center = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.iiv_my_wallet = null;
    target.iiv_software_version = null;
    target.iv_qr_code = null;
    target.iiv_device_manage = null;
    target.iiv_customer_manage = null;
    target.iiv_cooperative_courier = null;
    target.iiv_more_post = null;
    target.iiv_data_docking = null;
    target.iiv_system_set = null;
  }
}
