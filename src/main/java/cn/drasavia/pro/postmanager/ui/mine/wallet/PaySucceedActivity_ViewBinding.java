/*
 * Connects PaySucceedActivity to its layout. The constructor assigns the status text, amount row,
 * amount text and confirm button to the activity's fields, and routes confirm-button clicks
 * through a debouncing listener to onClick. unbind, allowed only once, clears those fields and
 * removes the listener from the saved button reference.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  private View btDefineView;

  @UiThread
  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // Uses the decor view, so the activity's content view must already be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.linear_pay_amount = Utils.findRequiredViewAsType(source, R.id.linear_pay_amount, "field 'linear_pay_amount'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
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
    PaySucceedActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_status = null;
    target.linear_pay_amount = null;
    target.tv_money = null;
    target.bt_define = null;

    // The button is reached through btDefineView because target.bt_define was nulled just above.
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
