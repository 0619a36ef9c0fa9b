/*
 * Connects PYStatisticsActivity's annotated fields and click handler to its layout. Each required
 * view is looked up in source and cast, and btn_search and iv_scan each get a debouncing listener
 * that forwards to the activity's onClick. The two clickable views are kept in fields so unbind
 * can detach their listeners before the activity's view fields are nulled.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class PYStatisticsActivity_ViewBinding implements Unbinder {
    private PYStatisticsActivity target;

    private View view7f0900da;
    private View view7f090349;

    @UiThread
    public PYStatisticsActivity_ViewBinding(PYStatisticsActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PYStatisticsActivity_ViewBinding(final PYStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view7f0900da = view;
        // The debouncing listener drops further clicks that arrive before the current one is
        // handled, so a double tap does not start two scans or searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        view7f090349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PYStatisticsActivity target = this.target;
        // A second unbind fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.et_code = null;

        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f090349.setOnClickListener(null);
        view7f090349 = null;
    }
}
