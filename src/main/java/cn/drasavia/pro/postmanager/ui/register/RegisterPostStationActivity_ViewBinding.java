/*
 * Connects RegisterPostStationActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view by id, casts it into the matching activity
 * field, and gives the five clickable views listeners that forward to the activity's onClick.
 * References to those five views are kept so unbind can later remove their listeners and null
 * every bound field. unbind may run only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.register;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class RegisterPostStationActivity_ViewBinding implements Unbinder{

    private RegisterPostStationActivity target;

    /**
     * Each of these five fields keeps one clickable view so unbind can remove its listener after
     * the activity's fields are nulled.
     */
    private View view2131297838;
    private View view2131297837;
    private View view2131296390;
    private View view2131298167;
    private View view2131296393;

    /**
     * For an activity, the window's decor view is used as the root in which every id is looked up.
     */
    public RegisterPostStationActivity_ViewBinding(RegisterPostStationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterPostStationActivity_ViewBinding(final RegisterPostStationActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted field name if the id is missing from the layout or the
        // view has the wrong type.
        target.et_post_name = Utils.findRequiredViewAsType(source, R.id.et_post_name, "field 'et_post_name'",CommonEditText.class);
        target.et_contact_name = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'et_contact_name'",CommonEditText.class);
        target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'",CommonEditText.class);
        // A view that is both a field and a click source is found once, cast into the field,
        // stored, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_business_start_time, "field 'tv_business_start_time' and method 'onClick'");
        target.tv_business_start_time = Utils.castView(view, R.id.tv_business_start_time, "field 'tv_business_start_time'", TextView.class);
        view2131297838 = view;
        // The debouncing listener filters rapid repeat clicks before they reach the activity's
        // onClick, which also applies its own fast-click check to the two buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_end_time, "field 'tv_business_end_time' and method 'onClick'");
        target.tv_business_end_time = Utils.castView(view, R.id.tv_business_end_time, "field 'tv_business_end_time'", TextView.class);
        view2131297837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.et_detailed_address = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'et_detailed_address'",CommonEditText.class);
        target.et_recommend_name = Utils.findRequiredViewAsType(source, R.id.et_recommend_name, "field 'et_recommend_name'",CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        view2131296390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rgPostType = Utils.findRequiredViewAsType(source, R.id.rg_post_type, "field 'rgPostType'",RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'onClick'");
        target.tv_region = Utils.castView(view, R.id.tv_region, "field 'tv_region'", TextView.class);
        view2131298167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", CommonButton.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterPostStationActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_post_name = null;
        target.et_contact_name = null;
        target.et_contact_phone = null;
        target.tv_business_start_time = null;
        target.tv_business_end_time = null;
        target.et_detailed_address = null;
        target.et_recommend_name = null;
        target.bt_define = null;
        target.rgPostType = null;
        target.tv_region = null;
        target.bt_next = null;

        // Listeners are removed through the stored views rather than the activity fields, which
        // the lines above have already nulled.
        view2131297838.setOnClickListener(null);
        view2131297838 = null;
        view2131297837.setOnClickListener(null);
        view2131297837 = null;
        view2131296390.setOnClickListener(null);
        view2131296390 = null;
        view2131298167.setOnClickListener(null);
        view2131298167 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
    }
}
