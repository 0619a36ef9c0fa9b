/*
 * Lists the pending dispatch items for one tracking code in two tabs, free and pay, each a
 * DispatchOutListFragment given the code and a TabSwitchType. The fragments report counts through
 * addTitleNum, which sets the title and keeps the tab bar and paging only when the counts are both
 * nonzero or both zero. They also call changeTitleSelect, which sets isMark. Both back paths
 * return RESULT_OK only when byValue was passed and isMark is set. Activity results are forwarded
 * to the fragment on the selected tab.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DispatchOutListActivity extends BaseActivity implements DispatchOutListFragment.changeTitleNumberListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.common_back)
    ImageView common_back;
    private ViewPagerAdapter mAdapter;
    private String expCode = "";
    private List<String> titleList;
    private List<Fragment> fragmentList = null;

    // 返回时是否需要回传结果
    private boolean isByValue;
    // 是否改变了提交后状态
    private boolean isMark = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dispatch_out_list;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        common_back.setOnClickListener(view -> {
            if (isByValue && isMark) {
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    @Override
    protected void initData() {
        // 获取上一级传来的值
        expCode = getIntent().getStringExtra("expCode");
        isByValue = getIntent().getBooleanExtra("byValue", false);
        // getFragmentList runs after expCode is read because it copies expCode into each
        // fragment's arguments. It also creates titleList, which getPageTitle reads.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive while paging.
        viewPager.setOffscreenPageLimit(2);
    }







    /****************************
     * 数据获取相关
     ****************************/
    // 从子页面获取到的页面值
    @Override
    public void addTitleNum(int freeCount, int payCount) {
        // 当其中一项为0时隐藏标签栏
        tabLayout.setVisibility(View.GONE);
        // Example: free 3 and pay 0 titles the screen with free_title and 3 and forces tab 0; free
        // 0 and pay 2 forces tab 1; free 2 and pay 1 shows the tabs again and writes both counts
        // into the tab titles.
        viewPager.setIsCanScroll(false);
        if (freeCount != 0 && payCount == 0) {
            commonTitle.setText(String.format(getString(R.string.free_title), freeCount + ""));
            if (tabLayout.getSelectedTabPosition() == 1) tabLayout.getTabAt(0).select();
        } else if (freeCount == 0 && payCount != 0) {
            commonTitle.setText(String.format(getString(R.string.pay_title), payCount + ""));
            if (tabLayout.getSelectedTabPosition() == 0) tabLayout.getTabAt(1).select();
        } else {
            commonTitle.setText(getString(R.string.dispatch_out_title));
            viewPager.setIsCanScroll(true);
            // Tab titles come from titleList through getPageTitle, so they refresh only after
            // notifyDataSetChanged below.
            titleList.set(0, String.format(getString(R.string.free_title), freeCount + ""));
            titleList.set(1, String.format(getString(R.string.pay_title), payCount + ""));

            tabLayout.setVisibility(View.VISIBLE);
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeTitleSelect(int freeCount, int payCount) {
        isMark = true;
        // Jumps back to the free tab only when the pay tab is selected and both lists still have
        // items.
        if (tabLayout.getSelectedTabPosition() == 1 && freeCount != 0 && payCount != 0) {
            tabLayout.getTabAt(0).select();
        }
    }

    // 切换页面适配逻辑
    public List<Fragment> getFragmentList() {
        // Built once and cached, so later calls return the same fragments and titleList.
        if (fragmentList != null) return fragmentList;
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add("");
        titleList.add("");
        for (int i = 0; i < titleList.size(); i++) {
            DispatchOutListFragment dispatchOutListFragment = new DispatchOutListFragment();
            Bundle bundle = new Bundle();
            // Index 0 is the free tab and index 1 the pay tab; addTitleNum and changeTitleSelect
            // rely on this order.
            if (i == 0) bundle.putSerializable("type", TabSwitchType.FREE);
            else if (i == 1) bundle.putSerializable("type", TabSwitchType.PAY);
            bundle.putString("expCode", expCode);
            dispatchOutListFragment.setArguments(bundle);
            fragmentList.add(dispatchOutListFragment);
        }
        return fragmentList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果传给当前选中的Fragment
        ((Fragment) this.mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写返回逻辑，发件后返回时需要回传标识
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isByValue && isMark) {
                setResult(RESULT_OK);
            }
            finish();
            return true;
        } else {// 不处理其他按键
            return super.onKeyDown(keyCode, event);
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public ViewPagerAdapter(FragmentManager manager, List<Fragment> fragmentList) {
            super(manager);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return (fragmentList != null && fragmentList.size() > 0) ? fragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        // 删除页面
        public void removeTabPage(int position) {
            // Both removeTabPage and addTabPage change only fragmentList, so titleList keeps its
            // two entries.
            if (titleList.isEmpty() || position >= fragmentList.size()) return;
            fragmentList.remove(position);
            notifyDataSetChanged();
        }

        // 添加页面
        public void addTabPage(Fragment newFragment) {
            fragmentList.add(newFragment);
            notifyDataSetChanged();
        }
    }


}
