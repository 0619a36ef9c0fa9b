/*
 * Hosts the three QR code tabs (fetch, send and query) in a swipeable pager linked to a TabLayout.
 * getFragmentList builds the tab titles and the fragments the first time it is called and returns
 * the same list afterwards. initTabLayout passes the list and titles to the adapter, then opens
 * the pager on the middle tab.
 */
package cn.drasavia.pro.postmanager.ui.home.send.scan;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.QrcodeViewPagerAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class QrcodeScanActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;

    private ArrayList<String> titleList = null;
    private List<QrcodeFragment> fragmentList = null;
    private QrcodeViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qrcode_layout;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        initTabLayout();
    }

    @Override
    protected void initData() {

    }

    private int currentIndex = 0;
    private void initTabLayout() {
        // Java evaluates arguments from left to right, so getFragmentList() fills titleList before
        // the third argument reads it; reordering these arguments would pass null titles.
        viewPagerAdapter = new QrcodeViewPagerAdapter(getSupportFragmentManager(), getFragmentList(), titleList);
        viewPager.setIsCanScroll(true);
        // With three pages, a limit of 3 keeps every page's fragment alive once it is created, so
        // swiping between tabs does not destroy their views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 opens on the send tab, whose fragment requests qrtype "2".
        viewPager.setCurrentItem(1);
    }

    public List<QrcodeFragment> getFragmentList() {
        if (fragmentList != null) {
            return fragmentList;
        } else {
            // The titles are built alongside the fragments, so the tab at index 0, 1 or 2 gets the
            // fragment created with that same index.
            titleList = new ArrayList<>();
            titleList.add("扫码取件");
            titleList.add("扫码寄件");
            titleList.add("自主查询");
            fragmentList = new ArrayList<>();
            fragmentList.add(QrcodeFragment.getInstance(0));
            fragmentList.add(QrcodeFragment.getInstance(1));
            fragmentList.add(QrcodeFragment.getInstance(2));
            return fragmentList;
        }
    }
}
