/*
 * Hosts two tabs that cannot be swiped, dispatch data and send data, each a DataStatisticsFragment
 * for the station id passed in the intent. initData reads the station id, builds the fragment and
 * title lists through getFragmentList, and then binds them to the pager and the tab layout. The
 * header view goes to both fragments to anchor their filter popups.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DataStatisticsActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.header_root)
    RelativeLayout header_root;

    private ViewPagerAdapter viewPagerAdapter;

    private List<String> titleList = null;
    private List<Fragment> fragmentList = null;
    private int stationId;

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_post_data_statistics;
    }

    @Override
    protected void initData() {
        // Must be read before getFragmentList runs, because the fragments copy it into their
        // arguments; it is 0 when the extra is missing.
        stationId = getIntent().getIntExtra("stationId",0);
        // Java evaluates arguments from left to right, so getFragmentList() fills titleList before
        // the titleList argument is read; with the two swapped, the adapter would get null titles.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList(),titleList);
        viewPager.setIsCanScroll(false);
        // With a limit of 1 and only two pages, both fragments are kept once created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void addListener() {

    }

    /**
     * Builds both lists once and caches them, so later calls return the same fragment list. Index
     * 0 is dispatch and index 1 is send, matching the currentIndex each fragment uses to choose
     * its request.
     */
    public List<Fragment> getFragmentList() {

        if (fragmentList != null) {
            return fragmentList;
        }

        titleList = new ArrayList<>();
        titleList.add("派件数据");
        titleList.add("寄件数据");

        fragmentList = new ArrayList<>();
        //派件
        fragmentList.add(DataStatisticsFragment.getInstance(0,stationId,header_root));
        //寄件
        fragmentList.add(DataStatisticsFragment.getInstance(1,stationId,header_root));
        return fragmentList;
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so each
            // fragment's first onResume, and with it the first load, waits until its tab is shown.
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and fragments are parallel lists, so their sizes must match or this lookup
            // throws.
            return titleList.get(position);
        }
    }
}
