/*
 * Binds the activity's tab host field to the view with id tabHost and clears it on unbind, which
 * may run only once.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost;

public class BuffetMainUiActivity_ViewBinding implements Unbinder {
    private BuffetMainUiActivity target;

    public BuffetMainUiActivity_ViewBinding(BuffetMainUiActivity target) {
        // Without an explicit root, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BuffetMainUiActivity_ViewBinding(BuffetMainUiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or the view is not an
        // XFragmentTabHost.
        target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", XFragmentTabHost.class);
    }

    @Override
    public void unbind() {
        BuffetMainUiActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabHost = null;
    }
}
