/*
 * Looks up the tab layout, the custom pager and the header container in DataStatisticsActivity's
 * layout and assigns them to its fields; unbind clears them again. No click listeners are
 * attached.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class DataStatisticsActivity_ViewBinding implements Unbinder
{
    private DataStatisticsActivity target;

    public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target)
    {
        // Uses the decor view as the root, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target,
                                              View source)
    {
        this.target = target;
        // Each lookup throws if its id is missing or the view has a different type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
        target.header_root = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header_root'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        DataStatisticsActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.header_root = null;
        }
    }
}
