/*
 * Shows sent-express orders in five tabs, one SendExpressOrderFragment per tab, and labels each
 * tab with an order count fetched through SendPresenter. initUI builds the pager and tabs from
 * getFragmentList, which also fills titleList. initData creates and attaches the presenter and
 * sends a single list request whose result is used only to update tab titles. onSuccess passes
 * each count from SendListResult to changeTabTitle, which rewrites the adapter's page title at
 * that index. The presenter is detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SendExpressViewPagerAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.fragment.SendExpressOrderFragment;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendAllOrderActivity extends BaseActivity implements SendContract.View{
    @BindView(R.id.header_root)
    FrameLayout headerRoot;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;
    private SendExpressViewPagerAdapter viewPagerAdapter;
    /**
     * Filled by getFragmentList together with fragmentList and null until that runs; each title
     * sits at the same index as its fragment.
     */
    private ArrayList<String>  titleList = null ;
    private List<SendExpressOrderFragment> fragmentList = null  ;

    private SendPresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_all_order;
    }

    @Override
    protected void initUI() {
        initTabLayout();
        iv_back.setOnClickListener(view -> finish());
        tv_title.setText(getTitle());
        iv_right.setOnClickListener(view ->
                IntentUtil.getInstance().startActivity(this, SendOrderQueryActivity.class));
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);

        requestAllOrderStatusCount();
    }

    private void initTabLayout() {
        // Java evaluates arguments left to right, so getFragmentList() runs and fills titleList
        // before titleList is read here; swapping the two arguments would pass null.
        viewPagerAdapter = new SendExpressViewPagerAdapter(getSupportFragmentManager(), getFragmentList(), titleList);
        viewPager.setIsCanScroll(true);
        // With five pages, a limit of 4 keeps every fragment alive whichever tab is selected.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Iterates the field that the getFragmentList call above just filled and gives every
        // fragment the same adapter instance.
        for (SendExpressOrderFragment fragment : fragmentList) {
            fragment.setPagerAdapter(viewPagerAdapter);
        }
    }

    /**
     * Builds the list once and returns the cached list on later calls, so titles and fragments are
     * not recreated. Each fragment gets its tab index 0 to 4 and the same second argument "1".
     */
    public List<SendExpressOrderFragment> getFragmentList() {
        if (fragmentList != null) {
            return fragmentList ;
        }
        titleList = new ArrayList<>();
        titleList.add("待揽收");
        titleList.add("待支付");
        titleList.add("已支付");
        titleList.add("已完成");
        titleList.add("已取消");

        fragmentList = new ArrayList<>();
        fragmentList.add(SendExpressOrderFragment.getInstance(0,"1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(1,"1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(2,"1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(3,"1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(4,"1"));

        return fragmentList;
    }

    private void requestAllOrderStatusCount(){
        Map<String, Object> map = new HashMap<>();
        // Counts for all five tabs come from this one request; onSuccess reads only the counts, so
        // only page 1 is asked for.
        map.put("status", 2);
        map.put("keyword", "");
        map.put("page", 1);
        map.put("pSize", Constants.PAGE_SIZE);
        // The date window starts at the value DateUtils.getNinetyDate returns for -15 and ends
        // today.
        map.put("startDate", DateUtils.getNinetyDate(-15));
        map.put("endDate", DateUtils.getTodayDate());
        map.put("expressId", "");
        map.put("hasCancel","1");
        // The first argument 0 is passed as the request code; onSuccess does not check it.
        mPresenter.getSendInfoList(0,map);
    }

    @Override
    public void onSuccess(int code, String msg,Object data) {
        // The cast assumes every success on this view carries a SendListResult. Indices 0 to 4
        // follow the tab order built in getFragmentList.
        SendListResult result = (SendListResult) data;
        changeTabTitle(0, result.getReceptCount());
        changeTabTitle(1, result.getWaitPayCount());
        changeTabTitle(2, result.getPaidCount());
        changeTabTitle(3, result.getSentCount());
        changeTabTitle(4, result.getCancelledCount());
    }

    @Override
    public void onFailure(int code, String msg) {
        JlbApp.mApp.toast(msg);
    }

    /**
     * Returns early if the adapter has not been created yet. The base title comes from the
     * presenter's orderTypeTitle, not from titleList. A positive count is appended: base "X" with
     * num 12 becomes "X(12)", while 0 or a negative count leaves the base title unchanged.
     */
    private void changeTabTitle(int index, int num){
        if (null == viewPagerAdapter){
            return;
        }

        String title = mPresenter.orderTypeTitle[index];
        String newTitle = num > 0 ? String.format(title + "(%s)", num) : title;
        viewPagerAdapter.setPageTitle(index, newTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
