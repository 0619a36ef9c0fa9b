/*
 * Binds the customer search screen's views into the activity's fields, on top of the list views
 * the superclass binds. Taps on the back control and the search control go to the activity's
 * onClick. The constructor fills the fields, and unbind clears them and both click listeners
 * before the superclass unbinds.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * desc: 绑定管理 界面的查询
 */

public class CustomerManageSearchActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    /**
     * Kept so unbind can clear the same activity's fields; unbind sets it to null, which also
     * marks the binding as already cleared.
     */
    private CustomerManageSearchActivity target;

    /**
     * The back control's view, kept so its listener can be removed on unbind; the field below does
     * the same for the search control.
     */
    private View view2131296310;
    private View view2131297352;

    @UiThread
    public CustomerManageSearchActivity_ViewBinding(CustomerManageSearchActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerManageSearchActivity_ViewBinding(final CustomerManageSearchActivity target, View source) {
        // The superclass binds the base list views first; if a required id is missing from source,
        // the lookup throws instead of leaving a field null.
        super(target, source);
        this.target = target;

        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.et_phone_name = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'et_phone_name'", CommonEditText.class);
        target.rg_label = Utils.findRequiredViewAsType(source, R.id.rg_label, "field 'rg_label'", RadioGroup.class);
        target.rg_label_phone = Utils.findRequiredViewAsType(source, R.id.rg_label_phone, "field 'rg_label_phone'", RadioButton.class);
        target.rg_label_name = Utils.findRequiredViewAsType(source, R.id.rg_label_name, "field 'rg_label_name'", RadioButton.class);
        view2131296310 = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not run onClick
        // twice.
        view2131296310.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297352 = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131297352.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerManageSearchActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_layout = null;
        target.et_phone_name = null;
        target.rg_label = null;
        target.rg_label_phone = null;
        target.rg_label_name = null;

        view2131296310.setOnClickListener(null);
        view2131296310 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;

        // The superclass is unbound last, after this class has released its own fields and
        // listeners.
        super.unbind();
    }
}
