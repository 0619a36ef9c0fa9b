/*
 * Connects SendScanActivity's annotated fields to views found by id, and wires their listeners to
 * the activity's handler methods. Both edit fields pass editor actions to target.onEditorAction,
 * and the confirm button passes clicks to target.onClick through a debouncing listener. The views
 * that carry listeners are kept in fields only so that unbind can remove those listeners later.
 * unbind clears every field and listener and then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.home.send.scan;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SendScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SendScanActivity target;

  private View view7f0901e0;

  private View view7f0901dd;

  private View view7f090086;

  public SendScanActivity_ViewBinding(SendScanActivity target) {
    // By default views are looked up in the window's decor view, so the layout must already be
    // set; a required view that is missing causes an exception.
    this(target, target.getWindow().getDecorView());
  }

  public SendScanActivity_ViewBinding(final SendScanActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_scanner_barcode_tips = Utils.findRequiredViewAsType(source, R.id.tv_scanner_barcode_tips, "field 'tv_scanner_barcode_tips'", TextView.class);
    target.tv_input_title = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tv_input_title'", TextView.class);
    target.ll_express_code = Utils.findRequiredViewAsType(source, R.id.ll_express_code, "field 'll_express_code'", LinearLayout.class);
    // The view is looked up and its type checked in two steps, because the same view also needs a
    // listener attached.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onEditorAction'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    view7f0901e0 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.ll_cab_code = Utils.findRequiredViewAsType(source, R.id.ll_cab_code, "field 'll_cab_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_cab_code, "field 'et_cab_code' and method 'onEditorAction'");
    target.et_cab_code = Utils.castView(view, R.id.et_cab_code, "field 'et_cab_code'", CommonEditText.class);
    view7f0901dd = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    // The debouncing listener drops clicks that follow too soon after an accepted click, so one
    // quick double tap on the button does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendScanActivity target = this.target;
    // The target is cleared at the start, so an unbind that fails midway still cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_scanner_barcode_tips = null;
    target.tv_input_title = null;
    target.ll_express_code = null;
    target.et_code = null;
    target.ll_cab_code = null;
    target.et_cab_code = null;
    target.bt_define = null;
    target.rv_exp_tips = null;

    ((TextView) view7f0901e0).setOnEditorActionListener(null);
    view7f0901e0 = null;
    ((TextView) view7f0901dd).setOnEditorActionListener(null);
    view7f0901dd = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;

    // The base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
