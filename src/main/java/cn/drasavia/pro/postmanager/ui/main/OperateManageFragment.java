/*
 * Hosts two child pages, OperateDataFragment and StaffDataFragment, in a pager where the tabs are
 * the only way to switch pages, since swiping is turned off. Both pages are created once and kept
 * across later init runs. Each time a page is selected, that page's onHiddenChanged is called.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.ui.operate.OperateDataFragment;
import cn.drasavia.pro.postmanager.ui.operate.StaffDataFragment;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 经营管理: the operating tab of MainUiActivity. Two pages, operating data and staff data; their
 * date filter popups drop down below this fragment's header.
 */
public class OperateManageFragment extends BaseFragment {
    @BindView(R.id.ll_header)
    public LinearLayout header;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;

    /**
     * Order matches getItem, with index 0 for operating data and index 1 for staff data; its
     * length sets the page count.
     */
    private String[] titles = new String[]{"运营数据", "员工数据"};
    private OperateDataFragment operateDataFragment;
    private StaffDataFragment staffDataFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_operate_manage;
    }

    @Override
    protected void init() {
        // Both pages are made together, so staffDataFragment is non-null whenever
        // operateDataFragment is, and a repeated init reuses the same instances.
        if (operateDataFragment == null) {
            operateDataFragment = new OperateDataFragment();
            staffDataFragment = new StaffDataFragment();
        }
        // With swiping off, pages change only through tab taps.
        viewPager.setIsCanScroll(false);
        // Only the visible page reaches the resumed state; the other is held back at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the staff page.
                return position == 0 ? operateDataFragment : staffDataFragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle and then follow the pager's current page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page shown again starts over from today's figures.
                if (position == 0) {
                    operateDataFragment.onHiddenChanged();
                } else {
                    staffDataFragment.onHiddenChanged();
                }
            }
        });
    }
}
