/*
 * Connects PYStatisticsOrderFragment to its layout. The constructor finds the count text and the
 * count row inside source and assigns them to the fragment's fields. It also sends clicks on
 * tv_look to the fragment's onClick. unbind undoes all of this, then calls the base class so the
 * inherited list views are released too.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

public class PYStatisticsOrderFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private PYStatisticsOrderFragment target;

    private View tvLookView;

    public PYStatisticsOrderFragment_ViewBinding(final PYStatisticsOrderFragment target, View source) {
        // The base binding runs first and fills the inherited list fields before this class fills
        // its own.
        super(target, source);

        this.target = target;

        target.tv_unDeliverCount = Utils.findRequiredViewAsType(source, R.id.tv_unDeliverCount, "field 'tv_unDeliverCount'", TextView.class);
        target.lin_count = Utils.findRequiredViewAsType(source, R.id.lin_count, "field 'lin_count'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
        tvLookView = view;
        // The debouncing listener passes a click on to doClick only when it is not too close to an
        // earlier click. Only then does it reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PYStatisticsOrderFragment target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_unDeliverCount = null;
        target.lin_count = null;

        // The listener is removed so the view no longer refers back to the fragment.
        tvLookView.setOnClickListener(null);
        tvLookView = null;

        super.unbind();
    }
}
