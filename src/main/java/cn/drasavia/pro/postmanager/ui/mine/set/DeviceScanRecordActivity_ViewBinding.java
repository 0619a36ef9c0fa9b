/*
 * Binds the header views of DeviceScanRecordActivity onto its fields and connects the search
 * button and the date-filter row to its onClick. The views shared through BaseListActivity are
 * bound by the parent binding, which the constructor calls first. unbind clears this class's
 * fields and listeners and then delegates to the parent; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeviceScanRecordActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private DeviceScanRecordActivity target;

    private View view2131296474;
    private View view2131297316;

    public DeviceScanRecordActivity_ViewBinding(DeviceScanRecordActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceScanRecordActivity_ViewBinding(final DeviceScanRecordActivity target, View source) {
        // The parent binds the base list views first, so they are set before this class binds its
        // own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
        target.header_root = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header_root'", RelativeLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_delivery_volume = Utils.findRequiredViewAsType(source, R.id.tv_delivery_volume, "field 'tv_delivery_volume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view2131296474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
        view2131297316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        DeviceScanRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.et_code = null;
        target.header_root = null;
        target.tv_date = null;
        target.tv_delivery_volume = null;

        // Removing the click listeners stops the buttons from holding the activity.
        view2131296474.setOnClickListener(null);
        view2131296474 = null;
        view2131297316.setOnClickListener(null);
        view2131297316 = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
