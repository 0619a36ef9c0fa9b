package cn.drasavia.pro.postmanager.ui.home.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.NoticeCentreContract;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.NoticeCentrePresenter;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticeCentreActivity extends BaseActivity implements TextView.OnEditorActionListener, NoticeCentreContract.View, NoticeCentreFragment.changeTitleListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    ViewPager viewPager;
    @BindView(R.id.et_content)
    CommonEditText et_content;

    private List<String> titleList = null;

    private ViewPagerAdapter mAdapter;
    private List<Fragment> fragmentList;
    private NoticeCentrePresenter mPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_notice_centre;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        et_content.setOnEditorActionListener(this);

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(viewPager);
        setCustom();
    }

    @Override
    protected void initData() {
        mPresenter = new NoticeCentrePresenter(this);
        mPresenter.attachView(this);
    }

    public void setCustom() {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_notice_centre_tab, null, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            //设置每个tab的名称和位置
            textView.setText(getTitleList().get(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }

    public List<String> getTitleList() {
        if (titleList != null) return titleList;
        titleList = new ArrayList<>();
        titleList.add("消息");
        titleList.add("公告");
        return titleList;
    }

    public List<Fragment> getFragmentList() {
        if (fragmentList != null) return fragmentList;
        fragmentList = new ArrayList<>();
        for (int i = 0; i < getTitleList().size(); i++) {
            NoticeCentreFragment fragment = new NoticeCentreFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            if (i == 0) {
                bundle.putSerializable("type", TabSwitchType.INFORMATION);
            } else if (i == 1) {
                bundle.putSerializable("type", TabSwitchType.NOTICE);
            }
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public ViewPagerAdapter(FragmentManager manager, List<Fragment> list) {
            super(manager);
            this.fragmentList = list;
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
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_content);
            NoticeCentreFragment noticeCentreFragment = (NoticeCentreFragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition());
            noticeCentreFragment.byValue(et_content.getRealText(), tabLayout.getSelectedTabPosition());
        }
        return false;
    }

    @Override
    public void redDot(int newsCount, int noticeCount) {
        if (newsCount == 0 && noticeCount == 0) {
            tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_point).setVisibility(View.GONE);
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_point).setVisibility(View.GONE);
        } else if (newsCount == 0 && noticeCount != 0) {
            tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_point).setVisibility(View.GONE);
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
        } else if (newsCount != 0 && noticeCount == 0) {
            tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_point).setVisibility(View.GONE);
        } else {
            tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.btn_search})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_search:
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_content);
                NoticeCentreFragment noticeCentreFragment = (NoticeCentreFragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition());
                noticeCentreFragment.byValue(et_content.getRealText(), tabLayout.getSelectedTabPosition());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            ((Fragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }
}
