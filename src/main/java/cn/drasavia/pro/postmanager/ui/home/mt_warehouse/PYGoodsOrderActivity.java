/*
 * Shows the goods orders of one cabinet in four swipeable tabs: all, delivered, paid and returned.
 * Each tab is a PYGoodsOrderFragment built with the cabinet code from the launching intent. The
 * tabs get custom views holding a name and a count. The fragments push counts back through
 * addTitleNum, which rewrites the TabBean values and refreshes the labels. Selecting a tab
 * recolours the custom views. A CabinetBillBean event on EventBus clears isSelect, so a later
 * updateSelect callback jumps back to the first tab. The activity registers with EventBus in
 * initUI and unregisters in onDestroy.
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

public class PYGoodsOrderActivity extends BaseActivity implements PYGoodsOrderFragment.ChangeCountListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private ViewPagerAdapter mAdapter;
    /**
     * Last counts reported through addTitleNum. The tab labels themselves are drawn from
     * titleList.
     */
    private int all_num = 0;
    private int deliverCount = 0;
    private int payedCount = 0;
    private int returnedCount = 0;

    /**
     * Both lists are built lazily and share index order: fragmentList entry i belongs to titleList
     * entry i.
     */
    private List<Fragment> fragmentList;
    private List<TabBean> titleList;
    private String cabinetCode;
    private String cabinetName;
    /**
     * Cleared by a CabinetBillBean event and set again whenever a tab is selected. updateSelect
     * moves to tab 0 only while it is false.
     */
    private boolean isSelect = true;

    @Override
    protected void initUI() {
        initTitleBar();
        EventBus.getDefault().register(this);
        commonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                cabinetCode = extras.getString("cabinetCode");
                cabinetName = extras.getString("cabinetName");
            }
        }
        // The fragments are created with this code, so an empty one closes the screen with a toast
        // saying the cabinet number is empty. Returning here skips building the pager.
        if (TextUtils.isEmpty(cabinetCode)){
            JlbApp.getApp().toast("柜体编号为空");
            finish();
            return;
        }

        tv_name.setText(cabinetName + "(" + cabinetCode + ")");

        // getFragmentList also builds titleList, which getPageTitle reads without a null check, so
        // the fragments must be obtained before the adapter is used.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        // With four pages, a limit of three keeps every fragment alive. From page 0, pages 1 to 3
        // are all within range, so each tab's state survives switching.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per page from getPageTitle. getView then replaces
        // each tab's content, so it must follow this call, and setStatus needs those custom views.
        tabLayout.setupWithViewPager(viewPager);
        getView();

        // The listener is added after setup, so tab 0's initial selection never reaches setStatus.
        // getView colours tab 0 itself for that reason.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isSelect = true;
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

    //---------------回调接口---------------------
    @Override
    public void addTitleNum(int all_num, int deliverCount, int payedCount, int returnedCount) {
        // Indices 0 to 3 follow the tab order in getTitleList, and updateTabValue then rewrites
        // every label. For example, a call with 12, 5, 4, 2 shows all 12, delivered 5, paid 4,
        // returned 2.
        this.all_num = all_num;
        this.deliverCount = deliverCount;
        this.payedCount=payedCount;
        this.returnedCount=returnedCount;
        getTitleList().get(0).value = all_num;
        getTitleList().get(1).value = deliverCount;
        getTitleList().get(2).value = payedCount;
        getTitleList().get(3).value = returnedCount;
        updateTabValue();
    }

    @Override
    public void updateSelect() {
        // Selecting tab 0 fires onTabSelected only if another tab is current, and that sets
        // isSelect back to true. If tab 0 is already selected, the callback is onTabReselected and
        // the flag stays false.
        if (!isSelect){
            tabLayout.getTabAt(0).select();
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_py_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    //-------------------数据------------------------------------------------------------------
    public List<TabBean> getTitleList() {
        // Cached after the first call, so the values written by addTitleNum persist across reads.
        if (titleList != null) {
            return titleList;
        }
        titleList = new ArrayList<>();
        titleList.add(new TabBean("全部", 0));
        titleList.add(new TabBean("已投递", 0));
        titleList.add(new TabBean("已支付", 0));
        titleList.add(new TabBean("已退回", 0));
        return titleList;

    }

    public List<Fragment> getFragmentList() {
        if (fragmentList != null) {
            return fragmentList;
        }
        fragmentList = new ArrayList<>();
        // Builds one fragment per title, each with its own TabSwitchType and the same cabinet
        // code. A fifth title would add a null fragment unless a matching branch is added.
        for (int i = 0; i < getTitleList().size(); i++) {
            Fragment fragment = null;
            if (i == 0) {
                fragment = PYGoodsOrderFragment.getFragment(TabSwitchType.PY_ALL,cabinetCode);
            } else if (i == 1) {
                fragment = PYGoodsOrderFragment.getFragment(TabSwitchType.PY_ORDER_DELIVERY,cabinetCode);
            } else if (i == 2) {
                fragment = PYGoodsOrderFragment.getFragment(TabSwitchType.PY_ORDER_PAID,cabinetCode);
            }else if (i==3){
                fragment = PYGoodsOrderFragment.getFragment(TabSwitchType.PY_RETURNED,cabinetCode);
            }
            fragmentList.add(fragment);
        }

        return fragmentList;
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The same list instance the activity keeps in fragmentList.
         */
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
        public CharSequence getPageTitle(int position) {
            // Reads the titleList field directly and relies on getFragmentList having filled it.
            return titleList.get(position).name;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


    private void getView() {
        // Inflates one name and count view per tab, with counts starting at 0. After the loop, tab
        // 0 is coloured as selected because the listener added later does not fire for it.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_cabinet_bill_tab_view, null, false);
            MarqueeTextView tab_text_name = (MarqueeTextView) view.findViewById(R.id.custtom_tab_name);
            TextView tab_text_value = view.findViewById(R.id.custtom_tab_value);
            tab_text_name.setText(getTitleList().get(i).name);
            tab_text_value.setText(getTitleList().get(i).value + "");
            tabLayout.getTabAt(i).setCustomView(view);
            tab_text_value.setVisibility(View.VISIBLE);
        }


        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custtom_tab_name)).setTextColor(getResources().getColor(R.color.color_efb134));
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custtom_tab_value)).setTextColor(getResources().getColor(R.color.color_efb134));
    }

    /**
     * name is fixed when the list is built, and value is overwritten by addTitleNum.
     */
    class TabBean {
        String name;
        int value;

        public TabBean(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }

    private void setStatus(TabLayout.Tab tab) {
        // Paints the selected tab highlighted and every other tab grey. getCustomView returns null
        // before getView has run.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_name)).setTextColor(getResources().getColor(R.color.color_efb134));
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_value)).setTextColor(getResources().getColor(R.color.color_efb134));
            } else {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_name)).setTextColor(getResources().getColor(R.color.color_text_grey_999999));
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_value)).setTextColor(getResources().getColor(R.color.color_text_grey_999999));
            }
        }
    }

    private void updateTabValue() {
        // Updates the text in place rather than re-inflating, so the colours set by setStatus are
        // kept.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_name)).setText(getTitleList().get(i).name);
            ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_value)).setText(getTitleList().get(i).value + "");
        }
    }

    @Subscribe
    public void onEventMainThread(CabinetBillBean cabinetBillBean) {
        isSelect = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets EventBus drop its reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
