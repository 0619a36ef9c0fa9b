/*
 * Connects WareHouseRecordListActivity's layout views to its fields and handlers. et_code and
 * rv_exp_tips are looked up in the source view and assigned, editor actions on the code field go
 * to onEditorAction, and btn_search clicks go to onClick through a debouncing listener. unbind
 * undoes all of this once and then hands off to the base binding.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class WareHouseRecordListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private WareHouseRecordListActivity target;

  private View etCodeView;

  private View btnSearchView;

  public WareHouseRecordListActivity_ViewBinding(WareHouseRecordListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseRecordListActivity_ViewBinding(final WareHouseRecordListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The error text passed here names both the field and the method that need this view if it is
    // missing.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onEditorAction'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WareHouseRecordListActivity target = this.target;
    // A second unbind throws instead of failing on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.rv_exp_tips = null;

    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView = null;
    // Removing the listeners drops the anonymous handlers that hold the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}
