/*
 * Shows a two-tab inspection screen for the cabinet passed under "data". Tab 0 holds an
 * OverallCheckFragment and tab 1 an AccurateCheckFragment, and each gets a bundle carrying the
 * cabinet. initData builds the titles, reads the cabinet, then creates the fragments, the adapter,
 * the tabs and the listener, in that order. The title bar's right button is visible only on tab 0,
 * and tapping it calls byValue on that tab's fragment.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.CabinetBean;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 开箱巡检界面
 */
public class CheckDoorActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tv_name;

    private ViewPagerAdapter mAdapter;

    /**
     * Built once by getFragmentList; the order of the list decides which fragment sits on which
     * tab.
     */
    private List<Fragment> fragmentList;
    /**
     * Read by the adapter's getPageTitle, so it needs one entry per fragment before the adapter is
     * set.
     */
    private List<String> titleList;  //标题集合
    private CabinetBean.CabinetListBean mData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_check_door;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Starts visible because tab 0 is selected first.
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setText(getString(R.string.open_mouth));
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected void initData() {
        getTitleList();
        // Must be read before getFragmentList runs, which puts mData into the fragments' bundle.
        mData = getIntent().getParcelableExtra("data");
        tv_name.setText(mData.name+"("+mData.code+")");

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        // With two pages and a limit of 1, both fragments stay attached while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        // Builds the tabs from the adapter's count and page titles.
        tabLayout.setupWithViewPager(viewPager);
        addListener();
    }

    public void addListener(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the right button; tab 1 hides it.
                commonRight.setVisibility(tab.getPosition()==0? View.VISIBLE:View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public List<String> getTitleList() {
        titleList = new ArrayList<String>();
        titleList.add("全面巡检");
        titleList.add("精确巡检");
        return titleList;
    }

    @OnClick({R.id.common_right})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.common_right) {
            if (tabLayout.getSelectedTabPosition() != 0)return;
            // The adapter returns the fragment it shows at index 0, the OverallCheckFragment, so
            // the cast holds.
            OverallCheckFragment fragment=(OverallCheckFragment)mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition());
            // instantiateItem returns the fragment already attached at that position, so byValue
            // runs on the live page.
            fragment.byValue();
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // With this behavior only the visible fragment is resumed; the other one stops at
            // STARTED.
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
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
        // Returns the cached list so that later calls create no new fragment instances.
        if (fragmentList != null) {
            return fragmentList;
        }
        fragmentList = new ArrayList<>();
        // A single bundle is shared by both fragments' arguments.
        Bundle bundle=new Bundle();
        bundle.putParcelable("data",mData);

        OverallCheckFragment overallCheckFragment = new OverallCheckFragment();
        overallCheckFragment.setArguments(bundle);
        fragmentList.add(overallCheckFragment);

        AccurateCheckFragment accurateCheckFragment = new AccurateCheckFragment();
        accurateCheckFragment.setArguments(bundle);
        fragmentList.add(accurateCheckFragment);
        return fragmentList;
    }

}
