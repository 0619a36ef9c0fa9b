/*
 * Shows customers in three tabs: all, ordinary and blacklist. Each tab is a CustomerManageFragment
 * whose Bundle carries the matching TabSwitchType, and the pages sit in a ViewPager linked to the
 * TabLayout. The fragments report counts back through addTitleNum and updateTitleNum. Those
 * methods rewrite the shared titleList and call notifyDataSetChanged so the tab labels refresh.
 * Results from edit screens (request codes 1 and 2) go to the fragment named by the tab_label
 * extra. Results from the search screen (code 3, opened from ll_layout) go to the fragment of the
 * selected tab.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 客户管理
 */

public class CustomerManageActivity extends BaseActivity implements CustomerManageFragment.ChangeCustomerListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;  //定义Tab-布局
    @BindView(R.id.pager_viewpager)
    ViewPager viewPager;  //定义ViewPager
    private ViewPagerAdapter mAdapter = null;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    private List<Fragment> fragmentList;
    private List<String> titleList;
    /**
     * The counts are cached so that updateTitleNum can decrement them one deletion at a time
     * without asking the fragments again.
     */
    private int all_num = 0;
    private int common_num = 0;
    private int blacklist_num = 0;

    @Override
    protected void initUI() {
        initTitleBar();
        commonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ll_layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_f1f5f8)));
    }

    @Override
    protected void initData() {

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        //ViewPager加载适配器
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every page instantiated while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);

        // TabLayout 指示器
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void addTitleNum(int all_num, int common_num, int blacklist_num) {
        this.all_num = all_num;
        this.common_num = common_num;
        this.blacklist_num = blacklist_num;
        // The count is passed as a String. For example, all_num 12 formats customer_count with
        // "12".
        getTitleList().set(0, String.format(getString(R.string.customer_count), "" + all_num));
        getTitleList().set(1, String.format(getString(R.string.customer_ordinary_count), "" + common_num));
        getTitleList().set(2, String.format(getString(R.string.customer_blacklist_count), "" + blacklist_num));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateTitleNum(int pos, int status, int label) {
        all_num--;
        getTitleList().set(0, String.format(getString(R.string.customer_count), "" + all_num));
        // From the All tab, the label decides which sub-count also drops. Any label other than 1
        // or 2 lowers only the total.
        if (pos == 0) {     //在全部下面删除
            if (label == 1) { //删除的是普通用户
                common_num--;
                getTitleList().set(1, String.format(getString(R.string.customer_ordinary_count), "" + common_num));
            } else if (label == 2) {  //删除的是黑名单用户
                blacklist_num--;
                getTitleList().set(2, String.format(getString(R.string.customer_blacklist_count), "" + blacklist_num));
            }
        }
        // This is a separate if, so pos 0 never reaches these branches. Each sub-count drops at
        // most once per call.
        if (pos == 1) {      //在 普通用户下面删除
            common_num--;
            getTitleList().set(pos, String.format(getString(R.string.customer_ordinary_count), "" + common_num));
        } else if (pos == 2) {//在 黑名单用户下面删除
            blacklist_num--;
            getTitleList().set(pos, String.format(getString(R.string.customer_blacklist_count), "" + blacklist_num));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                case 2:
                    // If the extra is missing, it defaults to 0, which sends the result to the All
                    // tab.
                    int tab_Label = data.getIntExtra("tab_label", 0);
                    ((Fragment) mAdapter.instantiateItem(viewPager, tab_Label)).onActivityResult(requestCode, resultCode, data);
                    break;
                case 3:
                    ((Fragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @OnClick({R.id.ll_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转搜索客户
            case R.id.ll_layout:
                // Request code 3 is what routes the search screen's result to the selected tab in
                // onActivityResult.
                IntentUtil.getInstance().startActivityResult(this, CustomerManageSearchActivity.class, null, 3);
                break;
        }
    }


    /**
     * Built lazily with three placeholder titles that addTitleNum later replaces. Its size fixes
     * how many fragments and tabs exist.
     */
    public List<String> getTitleList() {
        if (titleList != null) {
            return titleList;
        }
        titleList = new ArrayList<>();
        titleList.add("总客户数(0)");
        titleList.add("普通客户(0)");
        titleList.add("黑名单客户(0)");
        return titleList;
    }

    /**
     * 获取fragment List 集合数据
     */
    public List<Fragment> getFragmentList() {
        if (fragmentList != null) {
            return fragmentList;
        }
        fragmentList = new ArrayList<>();
        for (int j = 0; j < getTitleList().size(); j++) {
            CustomerManageFragment fragment = new CustomerManageFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            if (j == 0) {
                bundle.putSerializable("type", TabSwitchType.ALL);
            } else if (j == 1) {
                bundle.putSerializable("type", TabSwitchType.COMMON);
            } else if (j == 2) {
                bundle.putSerializable("type", TabSwitchType.BLACKLIST);
            }
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    /**
     * Pages come from the list passed in. Titles are read from the activity's titleList field,
     * which getFragmentList has already built before this adapter is created.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList = null;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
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
            return titleList.get(position);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_customer_manage;
    }

}
