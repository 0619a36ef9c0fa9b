/*
 * Binds the threshold form's views to ThresholdAddActivity and sends clicks on the confirm button
 * and the three picker text views to its onClick. unbind nulls the fields, removes the listeners
 * it set and rejects a second call.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ThresholdAddActivity_ViewBinding implements Unbinder {
  private ThresholdAddActivity target;

  /**
   * This field and the three below keep the clicked views so unbind can clear their listeners.
   */
  private View btDefineClickView;

  private View dayThresholdClickView;

  private View numberThresholdClickView;

  private View reDeliveryCountClickView;

  /**
   * Searches from the window's decor view, so every id must be in the activity's content.
   */
  public ThresholdAddActivity_ViewBinding(ThresholdAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThresholdAddActivity_ViewBinding(final ThresholdAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field gets no click listener; ButterKnife's binding only looks it up and casts it.
    target.et_threshold_add_name = Utils.findRequiredViewAsType(source, R.id.et_threshold_add_name, "field 'et_threshold_add_name'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_retrieve_day_threshold, "field 'tv_retrieve_day_threshold' and method 'onClick'");
    target.tv_retrieve_day_threshold = Utils.castView(view, R.id.tv_retrieve_day_threshold, "field 'tv_retrieve_day_threshold'", TextView.class);
    dayThresholdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retrieve_number_threshold, "field 'tv_retrieve_number_threshold' and method 'onClick'");
    target.tv_retrieve_number_threshold = Utils.castView(view, R.id.tv_retrieve_number_threshold, "field 'tv_retrieve_number_threshold'", TextView.class);
    numberThresholdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_delivery_count, "field 'tv_re_delivery_count' and method 'onClick'");
    target.tv_re_delivery_count = Utils.castView(view, R.id.tv_re_delivery_count, "field 'tv_re_delivery_count'", TextView.class);
    reDeliveryCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThresholdAddActivity target = this.target;
    // The null target marks an earlier unbind, so a repeated call fails instead of dereferencing
    // the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_define = null;
    target.et_threshold_add_name = null;
    target.tv_retrieve_day_threshold = null;
    target.tv_retrieve_number_threshold = null;
    target.tv_re_delivery_count = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to the activity.
    btDefineClickView.setOnClickListener(null);
    btDefineClickView = null;
    dayThresholdClickView.setOnClickListener(null);
    dayThresholdClickView = null;
    numberThresholdClickView.setOnClickListener(null);
    numberThresholdClickView = null;
    reDeliveryCountClickView.setOnClickListener(null);
    reDeliveryCountClickView = null;
  }
}
