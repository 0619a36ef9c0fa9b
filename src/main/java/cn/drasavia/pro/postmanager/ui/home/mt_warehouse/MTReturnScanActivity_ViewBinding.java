/*
 * Binds the views of the return-scan screen to fields of MTReturnScanActivity through ButterKnife
 * and sends their events to it. The constructor lets the base binding wire the shared OCR and
 * barcode views first, then looks up each required view, casts it, stores it on the target and
 * attaches click or focus listeners. unbind undoes all of this exactly once and then hands off to
 * the base class.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class MTReturnScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  private MTReturnScanActivity target;

  /**
   * unbind clears the target's fields before it detaches listeners, so it keeps its own references
   * to the views that carry listeners.
   */
  private View commonBackView;

  private View etCodeView;

  private View etCellCodeView;

  private View defineView;

  public MTReturnScanActivity_ViewBinding(MTReturnScanActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MTReturnScanActivity_ViewBinding(final MTReturnScanActivity target, View source) {
    // The base binding runs first so the inherited views and handlers are in place before this
    // screen's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every
    // view bound here.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'common_back' and method 'onClick'");
    target.common_back = Utils.castView(view, R.id.common_back, "field 'common_back'", TextView.class);
    commonBackView = view;
    // The debouncing listener ignores rapid repeat clicks. The back text and bt_define share one
    // onClick, so that handler must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.ll_set_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_set_pickup_code, "field 'll_set_pickup_code'", LinearLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    target.ll_et_code = Utils.findRequiredViewAsType(source, R.id.ll_et_code, "field 'll_et_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onFocusChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    // Both code fields report to the same onFocusChange with the view and whether it gained focus,
    // so the handler must tell et_code from et_cell_code by the view.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.ll_cell_code = Utils.findRequiredViewAsType(source, R.id.ll_cell_code, "field 'll_cell_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_cell_code, "field 'et_cell_code' and method 'onFocusChange'");
    target.et_cell_code = Utils.castView(view, R.id.et_cell_code, "field 'et_cell_code'", CommonEditText.class);
    etCellCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MTReturnScanActivity target = this.target;
    // A second unbind throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_back = null;
    target.commonTitle = null;
    target.ll_set_pickup_code = null;
    target.bt_right = null;
    target.ll_et_code = null;
    target.et_code = null;
    target.ll_cell_code = null;
    target.et_cell_code = null;
    target.bt_define = null;

    // Removing the listeners drops the anonymous handlers, which hold the target.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    etCodeView.setOnFocusChangeListener(null);
    etCodeView = null;
    etCellCodeView.setOnFocusChangeListener(null);
    etCellCodeView = null;
    defineView.setOnClickListener(null);
    defineView = null;

    super.unbind();
  }
}
