/*
 * Binds ExpressFeeTemplateActivity's edit text, select-all checkbox and confirm button by id, and
 * routes clicks on the checkbox, confirm button and search button to its onClick. The view7f…
 * fields keep each clicked view so unbind can remove its listener. The base binding runs first in
 * the constructor and last in unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ExpressFeeTemplateActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ExpressFeeTemplateActivity target;

  private View view7f090112;

  private View view7f090086;

  private View view7f0900da;

  @UiThread
  public ExpressFeeTemplateActivity_ViewBinding(ExpressFeeTemplateActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressFeeTemplateActivity_ViewBinding(ExpressFeeTemplateActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without et_code fails at binding time.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    view7f090112 = view;
    // A debouncing listener ignores rapid repeat clicks. All three listeners call the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button is only looked up to attach a click listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressFeeTemplateActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.check_tv_select = null;
    target.bt_define = null;

    // Listeners are removed so the kept views no longer reference the activity through them.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;

    super.unbind();
  }
}
