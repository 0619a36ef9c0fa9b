/*
 * Connects the delivery scan screen's layout views to fields on ProductDeliveryScanActivity and
 * sends their events to it. The views are the back and right title texts, the pickup-code row, two
 * input rows with their edit texts, and two buttons. Clicks on back, right and confirm go to the
 * activity's onClick. Focus changes on the two code fields go to onFocusChange. The superclass
 * binds the shared OCR and barcode views, so the constructor calls super first and unbind calls
 * super.unbind last. After unbind, the activity's view fields are null and the listeners are
 * removed.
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

public class ProductDeliveryScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Holds the bound activity. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ProductDeliveryScanActivity target;

  /**
   * These keep the exact View objects that got listeners, so unbind can remove the listeners after
   * the activity's fields have been nulled.
   */
  private View commonBackView;
  private View commonRightView;
  private View etCodeView;
  private View defineView;
  private View etCellCodeView;

  public ProductDeliveryScanActivity_ViewBinding(ProductDeliveryScanActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDeliveryScanActivity_ViewBinding(final ProductDeliveryScanActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout, and the
    // description string goes into the message; castView throws if the view is not of the given
    // type.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'common_back' and method 'onClick'");
    target.common_back = Utils.castView(view, R.id.common_back, "field 'common_back'", TextView.class);
    commonBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'common_right' and method 'onClick'");
    target.common_right = Utils.castView(view, R.id.common_right, "field 'common_right'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_set_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_set_pickup_code, "field 'll_set_pickup_code'", LinearLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    target.ll_et_code = Utils.findRequiredViewAsType(source, R.id.ll_et_code, "field 'll_et_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onFocusChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    // Focus listeners are plain, with no debouncing, because each gain and each loss of focus must
    // reach the activity.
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
    ProductDeliveryScanActivity target = this.target;
    // Calling unbind twice is an error, since every field is already cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_back = null;
    target.commonTitle = null;
    target.common_right = null;
    target.ll_set_pickup_code = null;
    target.bt_right = null;
    target.ll_et_code = null;
    target.et_code = null;
    target.ll_cell_code = null;
    target.et_cell_code = null;
    target.bt_define = null;

    // Removing the listeners drops the anonymous classes, which capture the activity as a final
    // local, so the views no longer hold it.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    etCodeView.setOnFocusChangeListener(null);
    etCodeView = null;
    etCellCodeView.setOnFocusChangeListener(null);
    etCellCodeView = null;
    defineView.setOnClickListener(null);
    defineView = null;

    // The base class clears its own views last, after this subclass has finished its part.
    super.unbind();
  }
}
