/*
 * Connects the activity's annotated fields to views found in the layout and forwards clicks on the
 * two card images and the confirm button to the activity's onClick. The constructor must run
 * before the activity touches those fields, and unbind later clears the fields and detaches the
 * click listeners.
 */
package cn.drasavia.pro.postmanager.ui.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class RegisterIdCardActivity_ViewBinding implements Unbinder {
  private RegisterIdCardActivity target;

  /**
   * Views that hold click listeners, kept so unbind can detach them.
   */
  private View ivFrontView;

  private View ivBehindView;

  private View btDefineView;

  public RegisterIdCardActivity_ViewBinding(RegisterIdCardActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterIdCardActivity_ViewBinding(final RegisterIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_font = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tv_font'", TextView.class);
    target.tv_behind = Utils.findRequiredViewAsType(source, R.id.tv_behind, "field 'tv_behind'", TextView.class);
    // findRequiredView fails with an exception when the id is absent, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onClick'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    ivFrontView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, before it can
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_behind, "field 'iv_behind' and method 'onClick'");
    target.iv_behind = Utils.castView(view, R.id.iv_behind, "field 'iv_behind'", ImageView.class);
    ivBehindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scroll_head = Utils.findRequiredViewAsType(source, R.id.scroll_head, "field 'scroll_head'", NestedScrollView.class);
    // The list follows the order of the ids: index 0 is the name field and index 1 the ID number
    // field, and the activity relies on that order.
    target.commonEditTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.et_post_name, "field 'commonEditTextList'", CommonEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'commonEditTextList'", CommonEditText.class));
  }

  @Override
  public void unbind() {
    RegisterIdCardActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_font = null;
    target.tv_behind = null;
    target.iv_front = null;
    target.iv_behind = null;
    target.bt_define = null;
    target.scroll_head = null;
    target.commonEditTextList = null;

    // Listeners are removed so the views no longer reference the activity.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBehindView.setOnClickListener(null);
    ivBehindView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
