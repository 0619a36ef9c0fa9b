/*
 * Extends the base list fragment's binding. It adds the time-tips label and sends clicks on the
 * select-time control to the fragment's onClick, on top of what the base binding sets up. unbind
 * clears these before handing over to super.unbind.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

public class DataStatisticsFragment_ViewBinding extends BaseListFragment_ViewBinding
{
    private DataStatisticsFragment target;
    private View view7f090797;

    public DataStatisticsFragment_ViewBinding(final DataStatisticsFragment target,
                                              View source)
    {
        // The base binding runs first, so its fields are set before this class adds its own.
        super(target, source);
        this.target = target;
        target.tv_select_time_tips = Utils.findRequiredViewAsType(source, R.id.tv_select_time_tips, "field 'tv_select_time_tips'", TextView.class);
        // Only a click handler is bound here; the select-time view itself is not stored on the
        // fragment.
        View view = Utils.findRequiredView(source, R.id.tv_select_time, "method 'onClick'");
        this.view7f090797 = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap opens the popup only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        DataStatisticsFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.tv_select_time_tips = null;
            this.view7f090797.setOnClickListener(null);
            this.view7f090797 = null;
            // Runs last, after this class has cleared its own references.
            super.unbind();
        }
    }
}
