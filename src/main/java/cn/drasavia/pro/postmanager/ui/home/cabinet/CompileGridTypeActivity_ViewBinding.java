/*
 * Binds CompileGridTypeActivity's own views after the base list binding has bound the inherited
 * ones through super. The modify button, the select-all check and the explain icon each get a
 * debouncing listener that calls target.onClick, which switches on the view id. unbind clears this
 * class's fields and listeners and then calls super.unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class CompileGridTypeActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private CompileGridTypeActivity target;

  private View view7f0900c3;

  private View view7f090112;

  private View view7f090318;

  @UiThread
  public CompileGridTypeActivity_ViewBinding(CompileGridTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompileGridTypeActivity_ViewBinding(final CompileGridTypeActivity target, View source) {
    // Runs first so the base list views are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_modify_grid_type, "field 'btn_modify_grid_type' and method 'onClick'");
    target.btn_modify_grid_type = Utils.castView(view, R.id.btn_modify_grid_type, "field 'btn_modify_grid_type'", CommonButton.class);
    // Each clickable view is kept here so unbind can detach its listener after the activity fields
    // are cleared.
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_code_desc = Utils.findRequiredViewAsType(source, R.id.tv_code_desc, "field 'tv_code_desc'", TextView.class);
    // The explain icon only needs a click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
    view7f090318 = view;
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
    CompileGridTypeActivity target = this.target;
    // Makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_modify_grid_type = null;
    target.check_tv_select = null;
    target.tv_code_desc = null;

    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;

    // Called last so the base bindings are cleared after this class's own.
    super.unbind();
  }
}
