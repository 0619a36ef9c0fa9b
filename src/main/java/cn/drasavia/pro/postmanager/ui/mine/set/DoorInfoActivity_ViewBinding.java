/*
 * Binds DoorInfoActivity's status views, detail rows, two clickable image items, mode switch and
 * title right action. Taps on the two items and the title action go through debouncing listeners
 * to the activity's onClick. The switch uses a plain checked-change listener that calls
 * OnCheckedChangeListener for every change, including programmatic setChecked calls. The four View
 * fields keep the listener-bearing views so that unbind can remove their listeners after it clears
 * the activity's fields.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class DoorInfoActivity_ViewBinding implements Unbinder {
  private DoorInfoActivity target;

  /**
   * These four references exist only so unbind can remove the listeners; the activity fields are
   * nulled first.
   */
  private View recordView;

  private View qrCodeView;

  private View statusSwitchView;

  private View commonRightView;

  @UiThread
  public DoorInfoActivity_ViewBinding(DoorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorInfoActivity_ViewBinding(DoorInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_point_status = Utils.findRequiredViewAsType(source, R.id.iv_point_status, "field 'iv_point_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.civ_sn = Utils.findRequiredViewAsType(source, R.id.civ_sn, "field 'civ_sn'", CommonItemView.class);
    target.civ_name = Utils.findRequiredViewAsType(source, R.id.civ_name, "field 'civ_name'", CommonItemView.class);
    // One lookup serves both the field and the click listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iiv_record, "field 'iiv_record' and method 'onClick'");
    target.iiv_record = Utils.castView(view, R.id.iiv_record, "field 'iiv_record'", ImgItemView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_qrcode, "field 'iiv_qrcode' and method 'onClick'");
    target.iiv_qrcode = Utils.castView(view, R.id.iiv_qrcode, "field 'iiv_qrcode'", ImgItemView.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'swSwitch' and method 'OnCheckedChangeListener'");
    target.swSwitch = Utils.castView(view, R.id.sw_status, "field 'swSwitch'", Switch.class);
    statusSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The title action gets only a listener; no activity field is assigned here.
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorInfoActivity target = this.target;
    // A second call throws, so this binding cannot clear or detach twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_point_status = null;
    target.tv_status = null;
    target.civ_sn = null;
    target.civ_name = null;
    target.iiv_record = null;
    target.iiv_qrcode = null;
    target.swSwitch = null;

    recordView.setOnClickListener(null);
    recordView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    ((CompoundButton) statusSwitchView).setOnCheckedChangeListener(null);
    statusSwitchView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
  }
}
