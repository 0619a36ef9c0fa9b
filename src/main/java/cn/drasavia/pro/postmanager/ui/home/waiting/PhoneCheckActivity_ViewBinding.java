/*
 * Binds a PhoneCheckActivity to its view tree with ButterKnife. Plain views are looked up and
 * assigned to the activity's fields. btn_next and bt_confirm are both assigned to fields and given
 * click listeners, while four other views only receive listeners, and every listener forwards to
 * the activity's onClick. The six clickable views are kept in this binding's own fields so that
 * unbind can clear their listeners, and unbind may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.NumberFormatEditText;
import cn.drasavia.pro.postmanager.view.PhotoView;

public class PhoneCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private PhoneCheckActivity target;

  private View view2131296451;

  private View view2131296444;

  private View view2131296443;

  private View view2131298189;

  private View view2131296453;

  private View view2131296429;

  public PhoneCheckActivity_ViewBinding(PhoneCheckActivity target) {
    // The lookups start from the decor view, so the activity's layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCheckActivity_ViewBinding(final PhoneCheckActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view; its value is copied into a dedicated field
    // before the next lookup.
    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.phoneNumView = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNumView'", NumberFormatEditText.class);
    // This view serves both as a field and as a click target: findRequiredView checks that it
    // exists, and castView then checks its type before it is assigned to btn_next.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CommonButton.class);
    view2131296451 = view;
    // Repeated clicks in quick succession are debounced, so a fast double tap on this button
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", CommonButton.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are fields only; no listener is attached to them here.
    target.tv_openCode = Utils.findRequiredViewAsType(source, R.id.tv_openCode, "field 'tv_openCode'", TextView.class);
    target.iv_down_up = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'iv_down_up'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_expCode = Utils.findRequiredViewAsType(source, R.id.tv_expCode, "field 'tv_expCode'", TextView.class);
    // The following four views get listeners only, so the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_rotate, "method 'onClick'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wait_handle, "method 'onClick'");
    view2131298189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drop_down, "method 'onClick'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCheckActivity target = this.target;
    // A second call to unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.phoneNumView = null;
    // The activity's field is cleared here, while the view's own listener is removed separately
    // below.
    target.btn_next = null;
    target.btConfirm = null;
    target.tv_openCode = null;
    target.iv_down_up = null;
    target.tv_name = null;
    target.tv_expCode = null;

    // Removing each listener drops its reference to the activity, because every listener captured
    // the final target.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
