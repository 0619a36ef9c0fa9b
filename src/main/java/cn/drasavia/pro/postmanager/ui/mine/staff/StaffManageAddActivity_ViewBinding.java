/*
 * Connects StaffManageAddActivity to its layout. The constructor finds each required view by id,
 * casts it to the expected widget type and stores it in the matching activity field. It also wires
 * three views to the activity's handlers: bt_define and iv_explain send clicks to onClick through
 * a debouncing listener, and cb_eyes sends check changes to onCheckedChanged. Those three views
 * are kept in private fields so unbind can detach their listeners after clearing every activity
 * field, and unbind may run only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.mine.staff;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class StaffManageAddActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind; a null value afterwards marks this binding as already
     * cleared.
     */
    private StaffManageAddActivity target;

    /**
     * Views that received listeners, kept so unbind can remove them later; view7f090318 has no
     * matching field in the activity.
     */
    private View view7f090086;
    private View view7f0900f6;
    private View view7f090318;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * window; the content view must already be set or the required lookups fail.
     */
    public StaffManageAddActivity_ViewBinding(StaffManageAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StaffManageAddActivity_ViewBinding(final StaffManageAddActivity target, View source) {
        this.target = target;

        // Reused for each view that needs a listener, whether or not it also fills an activity
        // field.
        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CommonEditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", CommonEditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CommonEditText.class);
        target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", CommonEditText.class);
        target.rgPostType = Utils.findRequiredViewAsType(source, R.id.rg_post_type, "field 'rgPostType'", RadioGroup.class);
        // Calling findRequiredView and then castView, instead of findRequiredViewAsType, keeps the
        // plain View for the listener field alongside the typed activity field.
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        view7f090086 = view;
        // The debouncing listener drops clicks that come too soon after another one, then passes
        // the clicked view to the activity's onClick, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_eyes, "field 'cb_eyes' and method 'onCheckedChanged'");
        target.cb_eyes = Utils.castView(view, R.id.cb_eyes, "field 'cb_eyes'", CheckBox.class);
        view7f0900f6 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
        target.ll_identity_card = Utils.findRequiredViewAsType(source, R.id.ll_identity_card, "field 'll_identity_card'", LinearLayout.class);
        target.view_password = Utils.findRequiredView(source, R.id.view_password, "field 'view_password'");
        target.rb_leader = Utils.findRequiredViewAsType(source, R.id.rb_leader, "field 'rb_leader'", RadioButton.class);
        target.rb_staff = Utils.findRequiredViewAsType(source, R.id.rb_staff, "field 'rb_staff'", RadioButton.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.rl_collect_switch = Utils.findRequiredViewAsType(source, R.id.rl_collect_switch, "field 'rl_collect_switch'", RelativeLayout.class);
        target.sw_collect = Utils.findRequiredViewAsType(source, R.id.sw_collect, "field 'sw_collect'", Switch.class);
        target.rl_operate_switch = Utils.findRequiredViewAsType(source, R.id.rl_operate_switch, "field 'rl_operate_switch'", RelativeLayout.class);
        target.sw_operate = Utils.findRequiredViewAsType(source, R.id.sw_operate, "field 'sw_operate'", Switch.class);
        // iv_explain gets only a click listener and shares the activity's onClick with bt_define.
        view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StaffManageAddActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_phone = null;
        target.et_password = null;
        target.et_card = null;
        target.rgPostType = null;
        target.bt_define = null;
        target.cb_eyes = null;
        target.ll_password = null;
        target.ll_identity_card = null;
        target.view_password = null;
        target.rb_leader = null;
        target.rb_staff = null;
        target.tv_hint = null;
        target.rl_collect_switch = null;
        target.sw_collect = null;
        target.rl_operate_switch = null;
        target.sw_operate = null;

        // Removing the listeners drops the anonymous classes that capture target, so these views
        // no longer reach the activity.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        ((CompoundButton) view7f0900f6).setOnCheckedChangeListener(null);
        view7f0900f6 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;
    }
}
