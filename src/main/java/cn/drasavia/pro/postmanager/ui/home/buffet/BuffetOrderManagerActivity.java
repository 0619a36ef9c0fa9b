/*
 * Hosts three order lists as tabs in a pager. getFragmentList builds the titles and one child
 * fragment per tab on its first call and returns the same list afterwards, and the adapter serves
 * those pages with the TabLayout mirroring them. Selecting a page records its index and notifies
 * that child fragment, and activity results are forwarded to the fragment at the recorded index.
 * The search icon opens the order query screen.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BuffetOrderManagerActivity extends BaseActivity {
    @BindView(R.id.header_root)
    RelativeLayout header;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;

    private ViewPagerAdapter viewPagerAdapter;
    private List<String> titleList = null;
    private List<Fragment> fragmentList = null;
    /**
     * Starts at 0, the pager's first page, and changes only in onPageSelected.
     */
    private int currentIndex = 0;

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        initTabLayout();
        addListener();
    }

    private void initTabLayout() {
        // Java evaluates arguments left to right, so getFragmentList has already filled titleList
        // when the third argument is read; swapping them would pass null titles.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList(), titleList);
        viewPager.setIsCanScroll(false);
        // With three pages, a limit of 2 keeps both other pages attached, so switching tabs does
        // not destroy any child fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        public ViewPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragmentList, List<String> titleList) {
            // With this behavior only the page on screen is moved to the resumed state; the others
            // stay started.
            super(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back a restored instance instead of the list entry.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing the returned instance keeps fragmentList pointing at the fragment actually
            // attached, so the casts in onPageSelected and onActivityResult reach the live page.
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);

        }
    }

    public List<Fragment> getFragmentList() {
        // The list is built once; later calls return the same fragments, and titleList is filled
        // at the same moment.
        if (fragmentList != null) {
            return fragmentList;
        }
        titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待取餐");
        titleList.add("已取餐");

        fragmentList = new ArrayList<>();
        // Each child gets its tab index, its own integer value and the header view bound from the
        // layout.
        fragmentList.add(BuffetOrderChildFragment.getInstance(0, 102, header));
        fragmentList.add(BuffetOrderChildFragment.getInstance(1, 103, header));
        fragmentList.add(BuffetOrderChildFragment.getInstance(2, 104, header));
        return fragmentList;
    }

    protected void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The index is recorded before notifying the fragment, so an activity result
                // arriving later is routed to this tab.
                currentIndex = position;
                ((BuffetOrderChildFragment) getFragmentList().get(position)).setCurrentIndex();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                IntentUtil.getInstance().startActivity(this, BuffetOrderQueryActivity.class);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the activity's own handling the result goes to the fragment on the current tab;
        // instantiateItem returns the fragment already attached for that position rather than
        // making a new page.
        super.onActivityResult(requestCode, resultCode, data);
        ((Fragment) viewPagerAdapter.instantiateItem(viewPager, currentIndex)).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_buffet_order_manager;
    }
}
