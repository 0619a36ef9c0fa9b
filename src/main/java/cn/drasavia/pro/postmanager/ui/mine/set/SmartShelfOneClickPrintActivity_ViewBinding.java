/*
 * Binds the one-click print screen's views to the activity's fields and sends clicks on five of
 * them to the activity's single onClick handler. The constructor looks up each view by id, casts
 * it to the field's type and assigns it. For clickable views it also keeps the view so that unbind
 * can detach the listener later. unbind reverses this work and can run only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only until unbind, which clears it and uses the null value to detect a second
 * call.
 */
public class SmartShelfOneClickPrintActivity_ViewBinding implements Unbinder {
  private SmartShelfOneClickPrintActivity target;

  /**
   * This field and the four below keep the clicked views themselves, so unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View cbPrintClickView;

  private View checkTvSelectClickView;

  private View iivPrintTypeClickView;

  private View iivShelfTypeClickView;

  private View iivPrinterClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public SmartShelfOneClickPrintActivity_ViewBinding(SmartShelfOneClickPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartShelfOneClickPrintActivity_ViewBinding(final SmartShelfOneClickPrintActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type, so a layout change surfaces here rather than as a later null field.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    // The description string only appears in the error message when the lookup fails; it names
    // both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.cb_print, "field 'cb_print' and method 'onClick'");
    target.cb_print = Utils.castView(view, R.id.cb_print, "field 'cb_print'", CommonButton.class);
    cbPrintClickView = view;
    // Every clickable view routes to the same target.onClick, which must tell the views apart by
    // id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    checkTvSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_print_type, "field 'iiv_print_type' and method 'onClick'");
    target.iiv_print_type = Utils.castView(view, R.id.iiv_print_type, "field 'iiv_print_type'", ImgItemView.class);
    iivPrintTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two text views and smartRefresh below are bound without listeners, so unbind only
    // nulls them.
    target.tv_shelfLayerNo = Utils.findRequiredViewAsType(source, R.id.tv_shelfLayerNo, "field 'tv_shelfLayerNo'", TextView.class);
    target.tv_lightSn = Utils.findRequiredViewAsType(source, R.id.tv_lightSn, "field 'tv_lightSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iiv_shelf_type, "field 'iiv_shelf_type' and method 'onClick'");
    target.iiv_shelf_type = Utils.castView(view, R.id.iiv_shelf_type, "field 'iiv_shelf_type'", ImgItemView.class);
    iivShelfTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_printer, "field 'iiv_printer' and method 'onClick'");
    target.iiv_printer = Utils.castView(view, R.id.iiv_printer, "field 'iiv_printer'", ImgItemView.class);
    iivPrinterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the activity's fields first and then detaches the listeners, so the views no longer hold
   * anonymous listeners that reference the activity.
   */
  @Override
  public void unbind() {
    SmartShelfOneClickPrintActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.cb_print = null;
    target.check_tv_select = null;
    target.iiv_print_type = null;
    target.tv_shelfLayerNo = null;
    target.tv_lightSn = null;
    target.iiv_shelf_type = null;
    target.iiv_printer = null;
    target.smartRefresh = null;

    cbPrintClickView.setOnClickListener(null);
    cbPrintClickView = null;
    checkTvSelectClickView.setOnClickListener(null);
    checkTvSelectClickView = null;
    iivPrintTypeClickView.setOnClickListener(null);
    iivPrintTypeClickView = null;
    iivShelfTypeClickView.setOnClickListener(null);
    iivShelfTypeClickView = null;
    iivPrinterClickView.setOnClickListener(null);
    iivPrinterClickView = null;
  }
}
