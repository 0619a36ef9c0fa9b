/*
 * Connects ShelfInventoryActivity's fields and click handlers to the views in its layout, and
 * releases them again. The constructor looks up each required view by id, casts it into the
 * activity's fields, and wraps the activity's onClick and onEditorAction in listeners. It keeps
 * the views it attached listeners to so that unbind can remove them. unbind clears the activity's
 * fields and those listeners and then hands over to the base binding; it may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShelfInventoryActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ShelfInventoryActivity target;

  private View viewEtSearch;
  private View viewBtnAllInventoryCheck;
  private View viewBtnLook;
  private View viewBtnShelfNo;
  private View viewTvSearch;
  private View viewBtnMore;

  public ShelfInventoryActivity_ViewBinding(ShelfInventoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShelfInventoryActivity_ViewBinding(ShelfInventoryActivity target, View source) {
    // The base binding runs first, so fields bound by BaseListActivity are set before this class's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout change that
    // drops a view fails when the view is bound, not later.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onEditorAction'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", CommonEditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.tv_totalShelf = Utils.findRequiredViewAsType(source, R.id.tv_totalShelf, "field 'tv_totalShelf'", TextView.class);
    target.tv_noShelf = Utils.findRequiredViewAsType(source, R.id.tv_noShelf, "field 'tv_noShelf'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.layout_all_shelf = Utils.findRequiredViewAsType(source, R.id.layout_all_shelf, "field 'layout_all_shelf'", LinearLayout.class);
    target.ll_no_shelf = Utils.findRequiredViewAsType(source, R.id.ll_no_shelf, "field 'll_no_shelf'", LinearLayout.class);
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    // This button is bound only to the click handler, not to any field.
    view = Utils.findRequiredView(source, R.id.btn_all_inventory_check, "method 'onClick'");
    viewBtnAllInventoryCheck = view;
    // DebouncingOnClickListener ignores further clicks posted before the next frame; the activity
    // adds its own throttle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onClick'");
    viewBtnLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shelf_no, "method 'onClick'");
    viewBtnShelfNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order here sets the list indices that the activity's initUI uses: find-shelf 0, look 1,
    // more 2.
    target.btn = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_shelf_no, "field 'btn'", CommonButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btn'", CommonButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn'", CommonButton.class));
    // The return-count text is placed at index 2, where onSuccess writes to it.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_noShelf_title, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_totalShelf_title, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    ShelfInventoryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_totalShelf = null;
    target.tv_noShelf = null;
    target.smart_refresh = null;
    target.layout_all_shelf = null;
    target.ll_no_shelf = null;
    target.view_line_one = null;
    target.view_line_two = null;
    target.btn = null;
    target.textViewList = null;

    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    viewEtSearch = null;
    viewBtnAllInventoryCheck.setOnClickListener(null);
    viewBtnAllInventoryCheck = null;
    viewBtnLook.setOnClickListener(null);
    viewBtnLook = null;
    viewBtnShelfNo.setOnClickListener(null);
    viewBtnShelfNo = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;

    // Runs last so the base binding clears its own fields after this class's fields.
    super.unbind();
  }
}
