/*
 * Connects PYUnInputActivity to its layout by finding tv_unDeliverCount and assigning it to the
 * activity. unbind clears that field and the target reference, then lets the base binding release
 * the inherited list views.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;

public class PYUnInputActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private PYUnInputActivity target;

    public PYUnInputActivity_ViewBinding(PYUnInputActivity target) {
        // With no root given, the activity's whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public PYUnInputActivity_ViewBinding(PYUnInputActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_unDeliverCount = Utils.findRequiredViewAsType(source, R.id.tv_unDeliverCount, "field 'tv_unDeliverCount'", TextView.class);
    }

    @Override
    public void unbind() {
        PYUnInputActivity target = this.target;
        // Unbinding twice throws because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_unDeliverCount = null;

        super.unbind();
    }
}
