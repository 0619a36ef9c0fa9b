/*
 * Looks up RepairDiffPriceActivity's two input fields and two buttons in a view tree, assigns them
 * to the activity, and routes clicks on both buttons to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. Each button is also kept in its own field
 * so that unbind can remove its listener. unbind nulls every bound field and can run only once; a
 * second call throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgEditText;

public class RepairDiffPriceActivity_ViewBinding implements Unbinder {
  private RepairDiffPriceActivity target;

  private View view2131296387;

  private View view2131296388;

  public RepairDiffPriceActivity_ViewBinding(RepairDiffPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairDiffPriceActivity_ViewBinding(final RepairDiffPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the tree or the view has another
    // type, so a layout change fails at bind time rather than on later use.
    target.ietCollectMoney = Utils.findRequiredViewAsType(source, R.id.iet_collect_money, "field 'ietCollectMoney'", ImgEditText.class);
    target.ietCollectRemark = Utils.findRequiredViewAsType(source, R.id.iet_collect_remark, "field 'ietCollectRemark'", ImgEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_collect_qrcode, "field 'btCollectQrcode' and method 'onViewClicked'");
    target.btCollectQrcode = Utils.castView(view, R.id.bt_collect_qrcode, "field 'btCollectQrcode'", CommonButton.class);
    // The button reference is kept here only so unbind can clear its click listener.
    view2131296387 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed; onViewClicked adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_collect_wechat, "field 'btCollectWechat' and method 'onViewClicked'");
    target.btCollectWechat = Utils.castView(view, R.id.bt_collect_wechat, "field 'btCollectWechat'", CommonButton.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairDiffPriceActivity target = this.target;
    // Guards against double unbinding: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ietCollectMoney = null;
    target.ietCollectRemark = null;
    target.btCollectQrcode = null;
    target.btCollectWechat = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
