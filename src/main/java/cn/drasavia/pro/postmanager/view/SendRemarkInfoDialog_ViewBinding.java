/*
 * Binds the dialog's view fields by id and routes taps on the close and confirm views to its
 * onClick, keeping those two views so unbind can detach their listeners. The one-argument
 * constructor searches the dialog window's decor view, so it only works after setContentView.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SendRemarkInfoDialog_ViewBinding implements Unbinder {
  private SendRemarkInfoDialog target;

  private View closeView;
  private View defineView;

  public SendRemarkInfoDialog_ViewBinding(SendRemarkInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendRemarkInfoDialog_ViewBinding(final SendRemarkInfoDialog target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is absent or the view has the wrong type, naming
    // the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_input_count = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tv_input_count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores repeat taps arriving in quick succession, so a fast double
    // tap is not dispatched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SendRemarkInfoDialog target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_input_count = null;
    target.iv_close = null;
    target.flowlayout = null;
    target.et_remark = null;

    // Listeners are removed so these views no longer hold a reference back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
