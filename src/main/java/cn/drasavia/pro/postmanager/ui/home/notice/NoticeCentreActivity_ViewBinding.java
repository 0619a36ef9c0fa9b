/*
 * Binds the notice centre screen. The tab strip, pager and search text field go into the
 * activity's fields. The search button gets only a click handler that forwards to the activity's
 * onClick, and unbind clears both. A second unbind call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.google.android.material.tabs.TabLayout;

public class NoticeCentreActivity_ViewBinding implements Unbinder {

    private NoticeCentreActivity target;

    private View view7f0900da;

    public NoticeCentreActivity_ViewBinding(NoticeCentreActivity target) {
        // The decor view is the root for every lookup, so the content view must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeCentreActivity_ViewBinding(NoticeCentreActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", ViewPager.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", CommonEditText.class);
        // btn_search has no activity field. view7f0900da holds it only so unbind can remove the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeCentreActivity target = this.target;
        // A null target means unbind already ran, so the call fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.et_content = null;

        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
    }
}
