/*
 * Connects the title bar's right button and the explain icon of CabinetSendActivity to its onClick
 * method, both through debouncing listeners, while the parent binding handles the views shared by
 * list screens. The single-argument constructor searches from the window's decor view. unbind
 * clears both listeners and then the parent's bindings, and a second call throws because target is
 * already null.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;

/**
 * 快递柜管理
 */

public class CabinetSendActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    private CabinetSendActivity target;

    private View view7f090151;
    private View view7f090318;

    @UiThread
    public CabinetSendActivity_ViewBinding(CabinetSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CabinetSendActivity_ViewBinding(final CabinetSendActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the bound method in
        // its message.
        view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
        view7f090151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090151.setOnClickListener(null);
        view7f090151 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;

        super.unbind();
    }
}
