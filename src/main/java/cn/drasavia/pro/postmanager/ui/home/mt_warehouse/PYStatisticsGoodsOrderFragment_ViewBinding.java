/*
 * Extends the base list binding with the undelivered-count views and the tv_look click for
 * PYStatisticsGoodsOrderFragment. The base binding runs first so the shared list views exist; then
 * this class binds its two fields and routes debounced tv_look clicks to the fragment's onClick.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

public class PYStatisticsGoodsOrderFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private PYStatisticsGoodsOrderFragment target;

    private View view7f0906ea;

    @UiThread
    public PYStatisticsGoodsOrderFragment_ViewBinding(final PYStatisticsGoodsOrderFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_unDeliverCount = Utils.findRequiredViewAsType(source, R.id.tv_unDeliverCount, "field 'tv_unDeliverCount'", TextView.class);
        target.lin_count = Utils.findRequiredViewAsType(source, R.id.lin_count, "field 'lin_count'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
        view7f0906ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PYStatisticsGoodsOrderFragment target = this.target;
        // A second unbind throws here, before super.unbind() is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_unDeliverCount = null;
        target.lin_count = null;

        // Removing the listener drops the anonymous listener's reference to the fragment before
        // the base unbind clears the shared views.
        view7f0906ea.setOnClickListener(null);
        view7f0906ea = null;

        super.unbind();
    }
}
