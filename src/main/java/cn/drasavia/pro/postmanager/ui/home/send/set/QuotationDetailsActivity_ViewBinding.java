/*
 * Butter Knife binding for the quotation details screen: it finds the copy button, the add layout,
 * the name text and the logo image in the given root view. The two clickable views forward to
 * QuotationDetailsActivity.onClick through debounced listeners. unbind reverses this and then lets
 * the base class clear its own bindings.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class QuotationDetailsActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private QuotationDetailsActivity target;

  private View btnCopyView;

  private View layoutAddView;

  public QuotationDetailsActivity_ViewBinding(QuotationDetailsActivity target) {
    // Binds against the window's decor view, so it only works once the layout has been set; a
    // missing required id throws.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationDetailsActivity_ViewBinding(final QuotationDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onClick'");
    target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", CommonButton.class);
    btnCopyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // posted, so rapid double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Builds the single-element lists that setUiData indexes with get(0).
    target.textList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textList'", TextView.class));
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'imageViewList'", ImageView.class));
  }

  @Override
  public void unbind() {
    QuotationDetailsActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_copy = null;
    target.textList = null;
    target.imageViewList = null;

    // Removing the listeners drops their references to the activity.
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;

    super.unbind();
  }
}
