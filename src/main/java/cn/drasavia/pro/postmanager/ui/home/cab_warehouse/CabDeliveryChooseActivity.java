/*
 * Shows the chosen cabinet's name and code and hosts the delivery choice tabs in a pager. The
 * cabinet and access type arrive as intent extras, and both stay public so the hosted fragments
 * can read them from the activity. For smart cabinet delivery there is a single deputy cabinet
 * page with the tab strip hidden; for any other access type, including none, a cell type page is
 * added and the tabs are shown.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.enums.AccessType;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CabDeliveryChooseActivity extends BaseActivity {
    @BindView(R.id.tv_cab_address)
    TextView tv_cab_address;
    @BindView(R.id.smart_tab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Read by the hosted fragments through the activity, so it must be set before they load.
     */
    public CabinetInfoBean cabinetBean;
    public AccessType access_type;

    private FragmentPagerItemAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cab_delivery_choose;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // The extras are read here, and a missing cabinet ends the screen before any pages are
        // created.
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        access_type = (AccessType) getIntent().getSerializableExtra("access_type");
        if (cabinetBean == null) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            finish();
            // Return is needed because finish doesn't stop this method, and the address text below
            // would read the null cabinet.
            return;
        }
        tv_cab_address.setText(getString(R.string.cabinet_address_foramt, cabinetBean.name, cabinetBean.code));
        //给viewpagerftag设置值
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // A null access type fails this check and falls to the two-page branch.
        if (access_type == AccessType.SMART_CAB_DELIVERY) {
            smartTabLayout.setVisibility(View.GONE);
            creator.add(FragmentPagerItem.of(getString(R.string.choose_deputy_cab), CabDeliveryDeputyCabFragment.class));
        } else {
            smartTabLayout.setVisibility(View.VISIBLE);
            creator.add(FragmentPagerItem.of(getString(R.string.choose_deputy_cab), CabDeliveryDeputyCabFragment.class));
            creator.add(FragmentPagerItem.of(getString(R.string.select_box), CabDeliveryCellTypeFragment.class));
        }
        FragmentPagerItems pages = creator.create();
        mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(mAdapter);
        // The tab strip is linked even when hidden, so the pager setup is the same in both
        // branches.
        smartTabLayout.setViewPager(viewPager);

    }
}
