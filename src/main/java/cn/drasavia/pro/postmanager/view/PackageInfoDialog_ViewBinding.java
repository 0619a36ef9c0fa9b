/*
 * Wires PackageInfoDialog's annotated fields and click handler to the views in its window. The
 * constructor looks up each required view and casts it into the dialog's field. For the five
 * clickable views it installs a debouncing listener that forwards to target.onClick and keeps the
 * view in its own field. unbind reverses all of this and may run only once.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class PackageInfoDialog_ViewBinding implements Unbinder {
  private PackageInfoDialog target;

  private View view7f0902ff;

  private View view7f0902f1;

  private View view7f090359;

  private View view7f090086;

  private View view7f0907f6;

  public PackageInfoDialog_ViewBinding(PackageInfoDialog target) {
    // Uses the window's decor view as the root to search, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PackageInfoDialog_ViewBinding(final PackageInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A required lookup fails with an exception naming the field when the id is absent from the
    // layout, rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f0902ff = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_subtract, "field 'iv_subtract' and method 'onClick'");
    target.iv_subtract = Utils.castView(view, R.id.iv_subtract, "field 'iv_subtract'", ImageView.class);
    view7f090359 = view;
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
    // tv_violate has no field in the dialog; only its listener is set, and its view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_violate, "method 'onClick'");
    view7f0907f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PackageInfoDialog target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_close = null;
    target.flowlayout = null;
    target.iv_add = null;
    target.et_weight = null;
    target.iv_subtract = null;
    target.bt_define = null;

    // Clearing the listeners stops these views from holding references back to the dialog through
    // target.
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
  }
}
