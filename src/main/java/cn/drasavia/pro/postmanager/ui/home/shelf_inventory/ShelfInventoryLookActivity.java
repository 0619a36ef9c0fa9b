/*
 * Shows one shelf or shelf layer's parcels split into three tabs, each a
 * ShelfInventoryLookFragment with its own status and tab type, and offers a batch-out action.
 * initData reads the intent extras and builds the header text. It then creates the titles and
 * fragments lazily, attaches them to the ViewPager and TabLayout, and gives each tab a custom
 * view. The title-bar right button opens ShelfInventoryBatchOutActivity with the same shelf
 * parameters under request code 3. Its result is forwarded to whichever tab is selected, and
 * fragments call addTitleNum through ChangeListener.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.CustomViewPager;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * des :货架盘点管理
 */
public class ShelfInventoryLookActivity extends BaseActivity implements ShelfInventoryLookFragment.ChangeListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.civ_post_name)
    CommonItemView civ_post_name;
    /**
     * Created once in initData; onActivityResult uses it to find the selected tab's fragment.
     */
    private ViewPagerAdapter mAdapter;
    /**
     * Built on first access by getFragmentList and reused afterwards.
     */
    private List<Fragment> fragmentList = null;
    /**
     * getPageTitle reads this field directly, so getTitleList must have run first; getFragmentList
     * does that before the adapter exists.
     */
    private List<String> titleList = null;
    private int storageType;
    private String shellNo = "";
    private String shelvesLayer = "";
    private int zoneId;
    private int selectDay;
    /**
     * Rebuilt on each batch-out click with the extras the batch screen reads.
     */
    private Bundle mBundle = null;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_look_shelfinventory;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setText("批量出库");
        commonRight.setTextColor(ContextCompat.getColor(this,R.color.black));
        civ_post_name.setRightText("");
    }

    @Override
    protected void initData() {
        selectDay = getIntent().getIntExtra("sel_day",15);
        storageType = getIntent().getIntExtra("storageType",0);
        shellNo = getIntent().getStringExtra("shellNo");
        shelvesLayer = getIntent().getStringExtra("shelvesLayer");
        zoneId = getIntent().getIntExtra("zoneId",0);
        // Example: an empty shellNo shows the "no" string; shellNo "A" with layer "A-3" shows
        // "A-3"; shellNo "A" with no layer shows "A"; the layer is used here without any prefix
        // stripping.
        civ_post_name.setLeftText(getString(R.string.shelves) +
                (TextUtils.isEmpty(shellNo)? getString(R.string.no):
                        (TextUtils.isEmpty(shelvesLayer)?shellNo:shelvesLayer))
                +getString(R.string.shelf));
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps all three tab fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);
        // Must run after setupWithViewPager, because the tabs only exist once the pager adapter
        // has been attached.
        getView();
    }

    @Override
    @OnClick({R.id.common_right})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.common_right:
                mBundle = new Bundle();
                mBundle.putInt("zoneId",zoneId);
                mBundle.putInt("sel_day",selectDay);
                mBundle.putString("shellNo",shellNo);
                mBundle.putString("shelvesLayer",shelvesLayer);
                // Request code 3 reaches the selected fragment through onActivityResult below.
                IntentUtil.getInstance().startActivityResult(this, ShelfInventoryBatchOutActivity.class,
                        mBundle,3);
                break;
        }
    }

    @Override
    public void addTitleNum(int menum, int ynum, int tonum) {
        viewPager.setIsCanScroll(false);
        getTitleList().set(0,getString(R.string.stay_shelf));
        getTitleList().set(1,getString(R.string.check_phone));
        getTitleList().set(2,getString(R.string.stay_back));
        for (int i = 0;i<tabLayout.getTabCount();i++){
            // getCustomView is non-null only after getView has run, which initData does before any
            // fragment can call back.
            TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.custtom_tab_name);
            textView.setText(getTitleList().get(i));
        }
    }

    private void getView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflated without a parent; setCustomView attaches the view to the tab.
            View view = LayoutInflater.from(this).inflate(R.layout.activity_cabinet_bill_tab_view, null, false);
            MarqueeTextView custtom_tab_name = view.findViewById(R.id.custtom_tab_name);
            custtom_tab_name.setText(getTitleList().get(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
        ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custtom_tab_name)).setTextColor(getResources().getColor(R.color.color_efb134));
    }

    /**
     * Fixed order: index 0 stay-on-shelf, 1 check-phone, 2 stay-back; the fragment list and tab
     * texts follow the same indices.
     */
    public List<String> getTitleList(){
        if (titleList != null){
            return titleList;
        }
        titleList = new ArrayList<>();
        titleList.add(getString(R.string.stay_shelf));
        titleList.add(getString(R.string.check_phone));
        titleList.add(getString(R.string.stay_back));
        return titleList;
    }
    public List<Fragment> getFragmentList(){
        if (fragmentList != null){
            return fragmentList;
        }
        fragmentList = new ArrayList<>();
        Fragment fragment = null;
        for (int i=0;i<getTitleList().size();i++){
            fragment = new ShelfInventoryLookFragment();
            Bundle bundle = new Bundle();
            // The bundle is attached before it is filled; it is the same object, so the values
            // added below still reach the fragment.
            fragment.setArguments(bundle);
            // Tab 0 uses status "2" with STAY_WAREHOUSE, tab 1 status "1" with CHECK_PHONE, and
            // any other index status "6" with STAY_BACK.
            if (i == 0){
                bundle.putString("status","2");
                bundle.putSerializable("type", TabSwitchType.STAY_WAREHOUSE);
            }else if (i == 1){
                bundle.putString("status","1");
                bundle.putSerializable("type", TabSwitchType.CHECK_PHONE);
            }else {
                bundle.putString("status","6");
                bundle.putSerializable("type", TabSwitchType.STAY_BACK);
            }
            // Every tab receives the same shelf, zone, storage type and day range, so only status
            // and type differ between fragments.
            bundle.putInt("zoneId",zoneId);
            bundle.putInt("storageType",storageType);
            bundle.putInt("sel_day",selectDay);
            bundle.putString("shellNo",shellNo);
            bundle.putString("shelvesLayer",shelvesLayer);
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    /**
     * Serves the pre-built fragment list and titles in the same index order the tabs use.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((Fragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).onActivityResult(requestCode,resultCode,data);
    }
}
