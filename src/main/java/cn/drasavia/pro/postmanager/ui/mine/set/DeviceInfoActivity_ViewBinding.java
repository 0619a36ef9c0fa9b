/*
 * Connects the four tappable rows of DeviceInfoActivity to its single onClick method and keeps
 * each row's view so unbind can remove the listeners later. The constructor looks the views up
 * under a root view, and unbind clears the target and the listeners. unbind may run only once; a
 * second call throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
    private DeviceInfoActivity target;

    private View view2131296970;
    private View view2131296983;
    private View view2131296984;
    private View view2131296929;

    public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description text goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.iiv_scan_record, "method 'onClick'");
        view2131296970 = view;
        // The debouncing listener drops rapid repeat taps before forwarding the view to onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_update_name, "method 'onClick'");
        view2131296983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_update_pwd, "method 'onClick'");
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_del, "method 'onClick'");
        view2131296929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings already cleared, so a second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from holding the activity after unbinding.
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131296929.setOnClickListener(null);
        view2131296929 = null;
    }
}
