/*
 * Connects the sub-cabinet choose screen's views to ProductDeputChooseActivity. It binds the
 * address text, the select-all checked text and the open button, and sends clicks on the last two
 * to the activity's onClick. The base list binding is set up first and torn down last. unbind
 * clears the three fields, removes the click listeners through the saved view references, and
 * refuses to run a second time.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class ProductDeputChooseActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ProductDeputChooseActivity target;

  /**
   * Saved so unbind can remove the click listeners even after the activity's fields are null.
   */
  private View checkSelectView;
  private View defineView;

  public ProductDeputChooseActivity_ViewBinding(ProductDeputChooseActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDeputChooseActivity_ViewBinding(final ProductDeputChooseActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_cab_address = Utils.findRequiredViewAsType(source, R.id.tv_cab_address, "field 'tv_cab_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    checkSelectView = view;
    // Both listeners debounce, so a rapid double tap on select-all toggles it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    ProductDeputChooseActivity target = this.target;
    // A second unbind throws, because the target and the saved views are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cab_address = null;
    target.check_tv_select = null;
    target.bt_define = null;

    checkSelectView.setOnClickListener(null);
    checkSelectView = null;
    defineView.setOnClickListener(null);
    defineView = null;

    super.unbind();
  }
}
