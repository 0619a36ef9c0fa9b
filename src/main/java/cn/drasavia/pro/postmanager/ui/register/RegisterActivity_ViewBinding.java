/*
 * Wires RegisterActivity's views and callbacks by filling the activity's view fields from the
 * given root. Clicks on the get-code and confirm buttons go to onClick through debouncing
 * listeners, and checked changes on both checkboxes go to onCheckedChanged. The reused viewSource
 * field ends up holding the protocol checkbox, while viewSource1 to viewSource3 keep the other
 * views that carry listeners. This lets unbind remove each listener once and clear every field.
 */
package cn.drasavia.pro.postmanager.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Without an explicit root, the decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", CommonEditText.class);
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", CommonEditText.class);
        viewSource = Utils.findRequiredView(source, R.id.btn_get_verification, "field 'btn_get_verification' and method 'onClick'");
        target.btn_get_verification = Utils.castView(viewSource, R.id.btn_get_verification, "field 'btn_get_verification'", CommonButton.class);
        // viewSource is overwritten by the next lookup, so the get-code button is copied here for
        // unbind to detach its listener.
        viewSource1 = viewSource;
        // doClick forwards the view to the activity's shared onClick, which tells the two buttons
        // apart by id.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CommonEditText.class);

        viewSource = Utils.findRequiredView(source, R.id.cb_eyes, "field 'cb_eyes' and method 'onCheckedChanged'");
        target.cb_eyes = Utils.castView(viewSource, R.id.cb_eyes, "field 'cb_eyes'", CheckBox.class);
        viewSource2 = viewSource;
        ((CompoundButton) viewSource).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(viewSource, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        viewSource3 = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The protocol checkbox stays in viewSource until unbind
        viewSource = Utils.findRequiredView(source, R.id.cb_check_protocol, "field 'cbCheckProtocol' and method 'onCheckedChanged'");
        target.cbCheckProtocol = Utils.castView(viewSource, R.id.cb_check_protocol, "field 'cbCheckProtocol'", CheckBox.class);
        ((CompoundButton) viewSource).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });

        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_verification_code = null;
        target.btn_get_verification = null;
        target.et_password = null;
        target.cb_eyes = null;
        target.bt_define = null;
        target.cbCheckProtocol = null;
        target.tvAgreement = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        ((CompoundButton) viewSource2).setOnCheckedChangeListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        ((CompoundButton) viewSource).setOnCheckedChangeListener(null);
        viewSource = null;
    }
}
