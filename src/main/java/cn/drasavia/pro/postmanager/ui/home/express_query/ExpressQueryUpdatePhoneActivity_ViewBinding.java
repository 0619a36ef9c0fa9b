/*
 * Connects ExpressQueryUpdatePhoneActivity's annotated fields and handlers to its views. The
 * constructor looks up each view by id under the given root, with Utils throwing if one is
 * missing. It wires the confirm button to onClick and the password switch to
 * OnCheckedChangeListener. unbind clears the fields and listeners and may be called only once.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class ExpressQueryUpdatePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private ExpressQueryUpdatePhoneActivity target;

    /**
     * Views that hold listeners, kept so unbind can detach them.
     */
    private View view7f090086;
    private View view7f0905ab;

    public ExpressQueryUpdatePhoneActivity_ViewBinding(ExpressQueryUpdatePhoneActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExpressQueryUpdatePhoneActivity_ViewBinding(final ExpressQueryUpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.civ_souce_phone = Utils.findRequiredViewAsType(source, R.id.civ_souce_phone, "field 'civ_souce_phone'", CommonItemView.class);
        target.civ_souce_name = Utils.findRequiredViewAsType(source, R.id.civ_souce_name, "field 'civ_souce_name'", CommonItemView.class);
        target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'btDefine' and method 'onClick'");
        target.btDefine = Utils.castView(view, R.id.bt_define, "field 'btDefine'", CommonButton.class);
        view7f090086 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sw_calculate = Utils.findRequiredViewAsType(source, R.id.sw_calculate, "field 'sw_calculate'", Switch.class);
        view = Utils.findRequiredView(source, R.id.sw_get_new_password, "field 'sw_get_new_password' and method 'OnCheckedChangeListener'");
        target.sw_get_new_password = Utils.castView(view, R.id.sw_get_new_password, "field 'sw_get_new_password'", Switch.class);
        view7f0905ab = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.OnCheckedChangeListener(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressQueryUpdatePhoneActivity target = this.target;
        // A second unbind throws because the target was already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.civ_souce_phone = null;
        target.civ_souce_name = null;
        target.et_new_phone = null;
        target.btDefine = null;
        target.sw_calculate = null;
        target.sw_get_new_password = null;

        // Removing the listeners stops the detached views from calling back into the activity.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        ((CompoundButton) view7f0905ab).setOnCheckedChangeListener(null);
        view7f0905ab = null;
    }
}
