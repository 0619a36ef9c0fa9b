/*
 * Binds UpdateInformationActivity's views to its fields and sends clicks on the two time texts,
 * the city text and the save button to its onClick. unbind reverses this. The constructor looks up
 * each view by id under a source view and casts it to the field type. For each of the four
 * clickable views it installs a debouncing listener and keeps the view so unbind can remove that
 * listener. unbind can run once; after that the activity's view fields are null.
 */
package cn.drasavia.pro.postmanager.ui.mine.information;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class UpdateInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second call can be detected.
   */
  private UpdateInformationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The three view fields below serve
   * the same purpose.
   */
  private View view7f0907bd;

  private View view7f09069e;

  private View view7f09064a;

  private View view7f090086;

  public UpdateInformationActivity_ViewBinding(UpdateInformationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateInformationActivity_ViewBinding(final UpdateInformationActivity target, View source) {
    this.target = target;

    View view;
    target.et_post_name = Utils.findRequiredViewAsType(source, R.id.et_post_name, "field 'et_post_name'", CommonEditText.class);
    target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'", CommonEditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", CommonEditText.class);
    // Looked up once and used both as a field and as a click source. The description string names
    // both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view7f0907bd = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls doClick. The activity's
    // onClick then tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view7f09069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view7f09064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as fields only. The activity installs its own check listener on the group, and these
    // views get no click handling here.
    target.rgPostType = Utils.findRequiredViewAsType(source, R.id.rg_post_type, "field 'rgPostType'", RadioGroup.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb_school = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rb_school'", RadioButton.class);
    target.rb_community = Utils.findRequiredViewAsType(source, R.id.rb_community, "field 'rb_community'", RadioButton.class);
    target.tv_post_code = Utils.findRequiredViewAsType(source, R.id.tv_post_code, "field 'tv_post_code'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateInformationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_post_name = null;
    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_city = null;
    target.rgPostType = null;
    target.et_address = null;
    target.bt_define = null;
    target.rb_school = null;
    target.rb_community = null;
    target.tv_post_code = null;

    // Listeners are removed through the kept views and not through the activity's fields, which
    // are already null at this point.
    view7f0907bd.setOnClickListener(null);
    view7f0907bd = null;
    view7f09069e.setOnClickListener(null);
    view7f09069e = null;
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
