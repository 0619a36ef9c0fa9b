/*
 * Connects SingleNumberSheetActivity's annotated fields to views found under a root view, routes
 * the confirm button's clicks to its onClick, and later clears those references. The one-argument
 * constructor uses the activity window's decor view as that root. Every lookup is required, so an
 * absent view id fails construction with the quoted field description. unbind works once; a second
 * call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SingleNumberSheetActivity_ViewBinding implements Unbinder {
  private SingleNumberSheetActivity target;

  /**
   * Keeps the confirm button so unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view2131296390;

  public SingleNumberSheetActivity_ViewBinding(SingleNumberSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleNumberSheetActivity_ViewBinding(final SingleNumberSheetActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    // Fetched as a plain View first because the same view both fills bt_define and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to target.onClick,
    // and the activity applies its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // Each list is built in the annotation's id order, which the activity relies on for its
    // index-based reads; listFilteringNull drops null entries, though a required lookup would
    // already have thrown for an absent view.
    target.ztoList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.edt_network_code, "field 'ztoList'", CommonEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_client_number, "field 'ztoList'", CommonEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_client_pwd, "field 'ztoList'", CommonEditText.class));
    target.jtList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.edt_jt_client_code, "field 'jtList'", CommonEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_jt_client_pwd, "field 'jtList'", CommonEditText.class));
    target.ydList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.edt_yd_code, "field 'ydList'", CommonEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_yd_pwd, "field 'ydList'", CommonEditText.class));
    target.ytList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.edt_yt_number, "field 'ytList'", CommonEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_yt_pwd, "field 'ytList'", CommonEditText.class));
    target.linearLayoutList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_zto, "field 'linearLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_jt, "field 'linearLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_yd, "field 'linearLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_yt, "field 'linearLayoutList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_st, "field 'linearLayoutList'", LinearLayout.class));
    target.stList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.edt_st_network, "field 'stList'", CommonEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_st_name, "field 'stList'", CommonEditText.class), Utils.findRequiredViewAsType(source, R.id.edt_st_pwd, "field 'stList'", CommonEditText.class));
  }

  @Override
  public void unbind() {
    SingleNumberSheetActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_exp_logo = null;
    target.bt_define = null;
    target.tv_hint = null;
    target.ztoList = null;
    target.jtList = null;
    target.ydList = null;
    target.ytList = null;
    target.linearLayoutList = null;
    target.stList = null;

    // Removes the listener, whose anonymous class holds the activity, then drops the stored view.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
