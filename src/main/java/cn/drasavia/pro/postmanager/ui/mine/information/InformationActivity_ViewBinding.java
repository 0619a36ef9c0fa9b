/*
 * Binds InformationActivity's views to its fields and sends clicks to its onClick, then undoes
 * both in unbind. The constructor looks up each view by id inside a source view and casts it to
 * the field's type. For the three clickable views it installs a debouncing listener and keeps the
 * view in a field of its own. unbind can run once after construction: it nulls the activity's view
 * fields and removes the listeners through the kept views.
 */
package cn.drasavia.pro.postmanager.ui.mine.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private InformationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The two view fields below serve the
   * same purpose.
   */
  private View view7f090140;

  private View view7f090151;

  private View view7f09041e;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    target.postName = Utils.findRequiredViewAsType(source, R.id.civ_post_name, "field 'postName'", CommonItemView.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.civ_contacts, "field 'contacts'", CommonItemView.class);
    target.contactsPhone = Utils.findRequiredViewAsType(source, R.id.civ_contacts_phone, "field 'contactsPhone'", CommonItemView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.ctv_type, "field 'type'", CommonItemView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.ctv_city, "field 'city'", MarqueeTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'address'", CommonItemView.class);
    target.civ_post_phone = Utils.findRequiredViewAsType(source, R.id.civ_post_phone, "field 'civ_post_phone'", CommonItemView.class);
    // Looked up once and used both as a field and as a click source. The description string names
    // both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.civ_post_code, "field 'civ_post_code' and method 'onClick'");
    target.civ_post_code = Utils.castView(view, R.id.civ_post_code, "field 'civ_post_code'", CommonItemView.class);
    view7f090140 = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls doClick. All three
    // listeners forward to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.civ_recommend = Utils.findRequiredViewAsType(source, R.id.civ_recommend, "field 'civ_recommend'", CommonItemView.class);
    // This view and ll_realName are bound only for clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realName, "method 'onClick'");
    view7f09041e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postName = null;
    target.contacts = null;
    target.contactsPhone = null;
    target.startTime = null;
    target.endTime = null;
    target.type = null;
    target.city = null;
    target.address = null;
    target.civ_post_phone = null;
    target.civ_post_code = null;
    target.tv_realName = null;
    target.civ_recommend = null;

    // Listeners are removed through the kept views, because two of these views have no activity
    // field to reach them by.
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
  }
}
