/*
 * Assigns ScreenPopupWindow's view fields from the popup layout and clears them again. The
 * constructor looks up each id under source and stores it with its expected type.
 * Utils.findRequiredViewAsType fails with an exception naming the field if a view is missing or
 * has another type. unbind nulls every field and may run only once.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class ScreenPopupWindow_ViewBinding implements Unbinder {
  private ScreenPopupWindow target;

  /**
   * source is the view that ScreenPopupWindow.init inflates and passes to ButterKnife.bind, so
   * every id here must exist in that layout.
   */
  public ScreenPopupWindow_ViewBinding(ScreenPopupWindow target, View source) {
    this.target = target;

    target.recycler_view_one = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'recycler_view_one'", RecyclerView.class);
    target.recycler_view_two = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'recycler_view_two'", RecyclerView.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", CommonButton.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.btn_start_time = Utils.findRequiredViewAsType(source, R.id.btn_start_time, "field 'btn_start_time'", CommonButton.class);
    target.btn_end_time = Utils.findRequiredViewAsType(source, R.id.btn_end_time, "field 'btn_end_time'", CommonButton.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", CommonButton.class);
    target.pop_space = Utils.findRequiredViewAsType(source, R.id.pop_space, "field 'pop_space'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_storage_type = Utils.findRequiredViewAsType(source, R.id.tv_storage_type, "field 'tv_storage_type'", TextView.class);
    target.recycler_view_three = Utils.findRequiredViewAsType(source, R.id.recycler_view_three, "field 'recycler_view_three'", RecyclerView.class);
    target.recycler_view_four = Utils.findRequiredViewAsType(source, R.id.recycler_view_four, "field 'recycler_view_four'", RecyclerView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    // scroll must be bound before init calls setMaxHeight on it.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MaxHeightNestedScrollView.class);
    target.et_cab_code = Utils.findRequiredViewAsType(source, R.id.et_cab_code, "field 'et_cab_code'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    ScreenPopupWindow target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the popup's references to its views.
    target.recycler_view_one = null;
    target.recycler_view_two = null;
    target.btn_reset = null;
    target.ll_time = null;
    target.btn_start_time = null;
    target.btn_end_time = null;
    target.btn_confirm = null;
    target.pop_space = null;
    target.tv_type = null;
    target.ll_type = null;
    target.tv_storage_type = null;
    target.recycler_view_three = null;
    target.recycler_view_four = null;
    target.tv_order_state = null;
    target.scroll = null;
    target.et_cab_code = null;
  }
}
