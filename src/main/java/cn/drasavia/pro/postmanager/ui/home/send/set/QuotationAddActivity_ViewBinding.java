/*
 * Wires QuotationAddActivity's layout into its four view lists and routes clicks from six views to
 * its single onClick. onClick tells these views apart by id. The order of views inside each list
 * fixes the indexes the activity uses. unbind() nulls the lists, removes every click listener and
 * may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class QuotationAddActivity_ViewBinding implements Unbinder {
  private QuotationAddActivity target;

  /**
   * Each clickable view is kept in its own field so unbind() can clear its listener even after the
   * activity's lists are nulled.
   */
  private View tvRegionView;

  private View ivOutFirstJiaView;

  private View ivOutFirstSubtractView;

  private View ivOutEndSubtractView;

  private View ivOutEndJiaView;

  private View btDefineView;

  @UiThread
  public QuotationAddActivity_ViewBinding(QuotationAddActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationAddActivity_ViewBinding(final QuotationAddActivity target, View source) {
    this.target = target;

    View view;
    // tv_region is bound twice: here as a click target, and below as index 1 of textViewList.
    view = Utils.findRequiredView(source, R.id.tv_region, "method 'onClick'");
    tvRegionView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click goes to one method, which switches on the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_first_jia, "method 'onClick'");
    ivOutFirstJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_first_subtract, "method 'onClick'");
    ivOutFirstSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_end_subtract, "method 'onClick'");
    ivOutEndSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_end_jia, "method 'onClick'");
    ivOutEndJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Index order is 0 company name, 1 region row and 2 selected-province text. Each lookup is
    // required, so no null is filtered out and the list always has three entries.
    target.textViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'textViewList'", TextView.class));
    // A one-element list, so the activity reaches the save button as index 0.
    target.commonButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.bt_define, "field 'commonButtonList'", CommonButton.class));
    // Index 0 is the divider under the province row, shown and hidden together with it.
    target.viewList = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.view_province, "field 'viewList'"));
    // Index order is 0 first-weight kg, 1 additional-weight kg, 2 first-weight price and 3
    // additional-weight price. The activity's checks and conversions depend on this order.
    target.editTextList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.edt_out_first_kg, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_out_end_kg, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_firstWeightPrice, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_continued_emphasis, "field 'editTextList'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationAddActivity target = this.target;
    // Calling unbind() a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewList = null;
    target.commonButtonList = null;
    target.viewList = null;
    target.editTextList = null;

    // Removing each listener drops its reference to the activity, so a late click cannot reach a
    // destroyed screen.
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    ivOutFirstJiaView.setOnClickListener(null);
    ivOutFirstJiaView = null;
    ivOutFirstSubtractView.setOnClickListener(null);
    ivOutFirstSubtractView = null;
    ivOutEndSubtractView.setOnClickListener(null);
    ivOutEndSubtractView = null;
    ivOutEndJiaView.setOnClickListener(null);
    ivOutEndJiaView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
