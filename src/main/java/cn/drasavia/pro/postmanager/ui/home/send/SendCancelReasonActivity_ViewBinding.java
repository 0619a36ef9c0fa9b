/*
 * Assigns SendCancelReasonActivity's fields to views in its layout and routes taps on bt_define to
 * onViewClicked. The constructor looks up each required view and installs a debouncing click
 * listener on the button, keeping that view in btDefineView. unbind nulls every field and removes
 * the listener. A binding can be unbound only once; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SendCancelReasonActivity_ViewBinding implements Unbinder {
  private SendCancelReasonActivity target;

  /**
   * Kept separately from target.btDefine so unbind can still remove the listener after the
   * target's fields have been cleared.
   */
  private View btDefineView;

  public SendCancelReasonActivity_ViewBinding(SendCancelReasonActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendCancelReasonActivity_ViewBinding(final SendCancelReasonActivity target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.headerRoot = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'headerRoot'", RelativeLayout.class);
    target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'etOtherContent'", CommonEditText.class);
    // The button is first found as a plain View because it serves both as a field and as the click
    // source; castView then checks that it is a CommonButton.
    View view = Utils.findRequiredView(source, R.id.bt_define, "field 'btDefine' and method 'onViewClicked'");
    target.btDefine = Utils.castView(view, R.id.bt_define, "field 'btDefine'", CommonButton.class);
    btDefineView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // dispatched. This works alongside the fast-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is declared final in the constructor so this anonymous listener can capture it.
        target.onViewClicked(clicked);
      }
    });
    // A missing view, or one of the wrong type, raises an exception that names the field.
    target.rgCancelReason = Utils.findRequiredViewAsType(source, R.id.rg_cancel_reason, "field 'rgCancelReason'", RadioGroup.class);
    target.rbCancelReasonOne = Utils.findRequiredViewAsType(source, R.id.rb_cancel_reason_one, "field 'rbCancelReasonOne'", RadioButton.class);
    target.rbCancelReasonTwo = Utils.findRequiredViewAsType(source, R.id.rb_cancel_reason_two, "field 'rbCancelReasonTwo'", RadioButton.class);
    target.rbCancelReasonThree = Utils.findRequiredViewAsType(source, R.id.rb_cancel_reason_three, "field 'rbCancelReasonThree'", RadioButton.class);
    target.rbCancelReasonFour = Utils.findRequiredViewAsType(source, R.id.rb_cancel_reason_four, "field 'rbCancelReasonFour'", RadioButton.class);
    target.rbCancelReasonFive = Utils.findRequiredViewAsType(source, R.id.rb_cancel_reason_five, "field 'rbCancelReasonFive'", RadioButton.class);
    target.rbCancelReasonSix = Utils.findRequiredViewAsType(source, R.id.rb_cancel_reason_six, "field 'rbCancelReasonSix'", RadioButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendCancelReasonActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.headerRoot = null;
    target.etOtherContent = null;
    target.btDefine = null;
    target.rgCancelReason = null;
    target.rbCancelReasonOne = null;
    target.rbCancelReasonTwo = null;
    target.rbCancelReasonThree = null;
    target.rbCancelReasonFour = null;
    target.rbCancelReasonFive = null;
    target.rbCancelReasonSix = null;
    target.llBottom = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
