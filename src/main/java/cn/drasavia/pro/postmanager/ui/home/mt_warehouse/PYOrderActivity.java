/*
 * Shows a cabinet's sample orders in four tabs, each backed by a PYOrderFragment created for one
 * status. initData needs a cabinetCode from the intent and then builds the fragments, the pager
 * and the custom tab views, in that order. Each fragment reports the four counts through
 * addTitleNum, which writes them into titleList and redraws the tab labels. Selecting a tab
 * recolors the labels and sets isSelect. A CabinetBillBean event clears isSelect so that a later
 * updateSelect call jumps back to the first tab.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PYOrderActivity extends BaseActivity implements PYOrderFragment.ChangeCountListener {

    /**
     * These mirror the latest reported counts; the tab labels are drawn from titleList, not from
     * these fields.
     */
    private int all_num=   0;//全部个数
    private int unConfirmCount=   0;//待确认个数
    private int confirmedCount=   0;//已确认个数
    private int returnedCount=   0;//已退样个数

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_name)
    TextView tv_name;
        /**
         * Built lazily by getTitleList; its order fixes the tab order and the index mapping used
         * everywhere else.
         */
        private List<TabBean> titleList;

    private ViewPagerAdapter mAdapter;
    private List<Fragment> fragmentList;

    private String cabinetCode;
    private String cabinetName;

    /**
     * Set true by any tab selection and false by a CabinetBillBean event; updateSelect acts only
     * when it is false.
     */
    private boolean isSelect=true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_py_order;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        commonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if (intent!=null)
        {
            Bundle bundle=intent.getExtras();
            if (bundle!=null)
            {

                cabinetCode=bundle.getString("cabinetCode");
                cabinetName=bundle.getString("cabinetName");
            }
        }
        // Without a cabinet code the fragments cannot query, so the activity closes before any
        // pager setup.
        if(TextUtils.isEmpty(cabinetCode))
        {
            JlbApp.getApp().toast("柜体编号为空");
            finish();
            return;
        }
        tv_name.setText(cabinetName+"("+cabinetCode+")");
        // getFragmentList also builds titleList, which getPageTitle reads directly, so it must run
        // before setupWithViewPager asks for titles.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every fragment alive, so each tab keeps its loaded
        // list while the user switches.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager, so custom views can be attached only from here
        // on.
        getView();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isSelect=true;
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void addTitleNum(int all_num, int unConfirmCount, int confirmedCount, int returnedCount) {
        this.all_num=all_num;
        this.unConfirmCount=unConfirmCount;
        this.confirmedCount=confirmedCount;
        this.returnedCount=returnedCount;
        getTitleList().get(0).value=all_num;
        getTitleList().get(1).value=unConfirmCount;
        getTitleList().get(2).value=confirmedCount;
        getTitleList().get(3).value=returnedCount;
        updateTabValue();
    }

    @Override
    public void updateSelect() {//设置默认选中第一个
        // Runs only after an event cleared isSelect; selecting tab 0 resets the flag through
        // onTabSelected.
        if(!isSelect)
        {
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * Four entries with zero counts until a fragment reports real numbers.
     */
    public List<TabBean> getTitleList() {
        if (titleList != null) return titleList;
        titleList = new ArrayList<>();
        titleList.add(new TabBean("全部", 0));
        titleList.add(new TabBean("待确认", 0));
        titleList.add(new TabBean("已确认", 0));
        titleList.add(new TabBean("已退样", 0));
        return titleList;
    }

    /**
     * 获取各标签页的Fragment
     */
    public List<Fragment> getFragmentList() {
        // Cached so the pager always gets the same instances. Index i pairs with title i; for
        // example, i 1 gives PY_UN_CONFIRM, which the fragment turns into status 2.
        if (fragmentList != null) return fragmentList;
        fragmentList = new ArrayList<>();
        for (int i = 0; i < getTitleList().size(); i++) {
            PYOrderFragment fragment = null;
            if (i == 0) {
                fragment = PYOrderFragment.getFragment(TabSwitchType.PY_ALL,cabinetCode);
            } else if (i == 1) {
                fragment = PYOrderFragment.getFragment(TabSwitchType.PY_UN_CONFIRM,cabinetCode);
            } else if (i == 2) {
                fragment = PYOrderFragment.getFragment(TabSwitchType.PY_CONFIRMED,cabinetCode);
            } else if (i == 3) {
                fragment = PYOrderFragment.getFragment(TabSwitchType.PY_RETURNED,cabinetCode);
            }
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    /**
     * Label text and count for one tab's custom view.
     */
    class TabBean {

        String name;
        int value;

        public TabBean(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;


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

        /**
         * This method returns the title of the tab according to the position.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the field directly, so getTitleList must have run before this is called.
            return titleList.get(position).name;
        }

    }


    /*
     * 获取tab模块的view
     */
    private void getView() {
        // The first tab is highlighted because it starts selected; the others keep the layout's
        // color until setStatus runs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = LayoutInflater.from(this)
                    .inflate(R.layout.activity_cabinet_bill_tab_view, null, false);
            MarqueeTextView tv_view_title = tabView.findViewById(R.id.custtom_tab_name);
            TextView tv_count = tabView.findViewById(R.id.custtom_tab_value);
            tv_view_title.setText(getTitleList().get(i).name);
            tv_count.setText(getTitleList().get(i).value + "");
            tabLayout.getTabAt(i).setCustomView(tabView);
            tv_count.setVisibility(View.VISIBLE);
        }
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custtom_tab_name)).setTextColor(getResources().getColor(R.color
                .color_efb134));
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custtom_tab_value)).setTextColor(getResources().getColor(R
                .color.color_efb134));
    }

    /*
     * 切换状态
     */
    private void setStatus(TabLayout.Tab tab) {
        // Recolors every tab on each selection: the chosen one is highlighted and the rest are
        // grey.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_name)).setTextColor(getResources()
                        .getColor(R.color.color_efb134));
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_value)).setTextColor(getResources()
                        .getColor(R.color.color_efb134));
            } else {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_name)).setTextColor(getResources()
                        .getColor(R.color.color_text_grey_999999));
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_value)).setTextColor(getResources()
                        .getColor(R.color.color_text_grey_999999));
            }
        }
    }

    /*
     * 刷新标签数据
     */
    private void updateTabValue() {
        // Rewrites both text views of every tab from titleList after the counts change.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_name)).setText(getTitleList().get(i).name);
            ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_value)).setText("" + getTitleList().get(i).value);
        }
    }

    @Subscribe
    public void onEventMainThread(CabinetBillBean event) {
        isSelect=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
