/*
 * Adds the undelivered-count label to the base list binding for
 * PYStatisticsGoodsOrderUnInputActivity. The base class binds first, this class fills
 * tv_unDeliverCount, and unbind clears that field before handing over to the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;

public class PYStatisticsGoodsOrderUnInputActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private PYStatisticsGoodsOrderUnInputActivity target;

    @UiThread
    public PYStatisticsGoodsOrderUnInputActivity_ViewBinding(PYStatisticsGoodsOrderUnInputActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PYStatisticsGoodsOrderUnInputActivity_ViewBinding(PYStatisticsGoodsOrderUnInputActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_unDeliverCount = Utils.findRequiredViewAsType(source, R.id.tv_unDeliverCount, "field 'tv_unDeliverCount'", TextView.class);
    }

    @Override
    public void unbind() {
        PYStatisticsGoodsOrderUnInputActivity target = this.target;
        // A second unbind throws rather than clearing the field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_unDeliverCount = null;

        super.unbind();
    }
}
