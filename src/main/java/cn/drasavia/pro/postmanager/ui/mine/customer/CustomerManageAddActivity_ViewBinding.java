/*
 * Binds the add/edit customer form's save button, name, phone and remark inputs, label and
 * recruitment radio groups, and notice text to the activity's fields by view id. findRequiredView
 * and findRequiredViewAsType throw if an id is missing from the layout or has an unexpected type,
 * so the layout and these fields must stay in step. A debounced click on the save button calls the
 * activity's onClick. unbind nulls every field and removes that listener.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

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

public class CustomerManageAddActivity_ViewBinding implements Unbinder {
  private CustomerManageAddActivity target;

  /**
   * Holds the save button so that unbind can remove its click listener after btDefine is cleared.
   */
  private View view7f090086;

  public CustomerManageAddActivity_ViewBinding(CustomerManageAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManageAddActivity_ViewBinding(final CustomerManageAddActivity target,
      View source) {
    this.target = target;

    View view;
    // The save button is bound both as a field and as a click source, which is why it is fetched
    // as a plain View and cast separately.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'btDefine' and method 'onClick'");
    target.btDefine = Utils.castView(view, R.id.bt_define, "field 'btDefine'", CommonButton.class);
    view7f090086 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly. The activity adds its own
    // isNotFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding order matters for the activity's logic. initUI relies on etName, etPhone and both
    // radio groups being set before it attaches its listeners.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CommonEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CommonEditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_label, "field 'radioGroup'", RadioGroup.class);
    target.rgCommon = Utils.findRequiredViewAsType(source, R.id.rg_label_common, "field 'rgCommon'", RadioButton.class);
    target.rgBlacklist = Utils.findRequiredViewAsType(source, R.id.rg_label_blacklist, "field 'rgBlacklist'", RadioButton.class);
    target.rgDeliveryDoor = Utils.findRequiredViewAsType(source, R.id.rg_label_delivery_door, "field 'rgDeliveryDoor'", RadioButton.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", CommonEditText.class);
    target.rg_match_label = Utils.findRequiredViewAsType(source, R.id.rg_match_label, "field 'rg_match_label'", RadioGroup.class);
    target.rg_label_join = Utils.findRequiredViewAsType(source, R.id.rg_label_join, "field 'rg_label_join'", RadioButton.class);
    target.rg_label_not_join = Utils.findRequiredViewAsType(source, R.id.rg_label_not_join, "field 'rg_label_not_join'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CustomerManageAddActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDefine = null;
    target.etName = null;
    target.etPhone = null;
    target.radioGroup = null;
    target.rgCommon = null;
    target.rgBlacklist = null;
    target.rgDeliveryDoor = null;
    target.tvMessage = null;
    target.et_remark = null;
    target.rg_match_label = null;
    target.rg_label_join = null;
    target.rg_label_not_join = null;

    // Removing the listener means a late click can no longer reach the activity after its fields
    // are null.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
