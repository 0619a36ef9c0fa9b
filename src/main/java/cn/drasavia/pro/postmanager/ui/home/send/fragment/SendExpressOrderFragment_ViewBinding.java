/*
 * Binds the fragment's three view fields from the layout after the base binding has bound its own
 * views, and sends clicks on ll_screen to target.onClick through a debouncing listener. unbind
 * undoes this: it clears the fields, removes the click listener, then calls the base unbind.
 * Because target is cleared first, a second unbind throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.home.send.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

public class SendExpressOrderFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private SendExpressOrderFragment target;

    /**
     * Holds the clicked view so that unbind can remove the listener from that same view.
     */
    private View view7f090424;

    public SendExpressOrderFragment_ViewBinding(final SendExpressOrderFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ry_filter = Utils.findRequiredViewAsType(source, R.id.ry_filter, "field 'ry_filter'", RecyclerView.class);
        // One lookup serves as both the llScreen field and the click source. The message names
        // both, so a missing view reports each use.
        view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onClick'");
        target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
        view7f090424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SendExpressOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ry_filter = null;
        target.llScreen = null;
        target.rlFilter = null;

        view7f090424.setOnClickListener(null);
        view7f090424 = null;

        super.unbind();
    }
}
