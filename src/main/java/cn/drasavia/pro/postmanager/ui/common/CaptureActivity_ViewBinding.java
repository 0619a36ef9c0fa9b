/*
 * Binds the capture screen's views and events onto a CaptureActivity, on top of the bindings made
 * by its base OCR/barcode activity binding. The super constructor runs first and binds the
 * inherited fields from the same source view. This class then looks up its own views, stores them
 * on the activity and attaches listeners. Both code edit fields send editor actions to the
 * activity's onEditorAction, and both buttons send clicks to its onClick. unbind clears this
 * level's fields and listeners before delegating to the base unbind, reversing the setup order.
 */
package cn.drasavia.pro.postmanager.ui.common;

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

public class CaptureActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Kept apart from the base binding's own target reference, so unbind can detect a repeated call
   * at this level.
   */
  private CaptureActivity target;

  private View etCodeView;

  private View btDefineView;

  private View etCabCodeView;

  private View btRightView;

  /**
   * Searches the window's decor view, so the ids must exist somewhere in the activity's whole view
   * tree.
   */
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_scanner_barcode_tips = Utils.findRequiredViewAsType(source, R.id.tv_scanner_barcode_tips, "field 'tv_scanner_barcode_tips'", TextView.class);
    target.ll_express_code = Utils.findRequiredViewAsType(source, R.id.ll_express_code, "field 'll_express_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onEditorAction'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.ll_cab_code = Utils.findRequiredViewAsType(source, R.id.ll_cab_code, "field 'll_cab_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_cab_code, "field 'et_cab_code' and method 'onEditorAction'");
    target.et_cab_code = Utils.castView(view, R.id.et_cab_code, "field 'et_cab_code'", CommonEditText.class);
    etCabCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    // Debouncing ignores a click that arrives before the listener has re-enabled itself, so a
    // rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
    target.tv_cab_name = Utils.findRequiredViewAsType(source, R.id.tv_cab_name, "field 'tv_cab_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'bt_right' and method 'onClick'");
    target.bt_right = Utils.castView(view, R.id.bt_right, "field 'bt_right'", TextView.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Because target is nulled on the next line, a second unbind throws here before it touches the
    // view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_scanner_barcode_tips = null;
    target.ll_express_code = null;
    target.et_code = null;
    target.ll_cab_code = null;
    target.et_cab_code = null;
    target.bt_define = null;
    target.rv_exp_tips = null;
    target.tv_cab_name = null;
    target.bt_right = null;

    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView = null;
    ((TextView) etCabCodeView).setOnEditorActionListener(null);
    etCabCodeView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;

    // Called last, so this level is torn down before the base bindings it was built on.
    super.unbind();
  }
}
