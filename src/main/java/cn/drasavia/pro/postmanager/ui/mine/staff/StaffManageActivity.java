/*
 * Shows the staff of the current station in three tabs (all, leaders, staff), each backed by a
 * StaffManageFragment whose arguments carry a TabSwitchType. The tabs are paged by a ViewPager
 * linked to a TabLayout. A search, started either from the button or from the keyboard's search
 * action, passes the edit-text content and the tab index to the fragment on the selected tab. The
 * fragments call back through clearEdt and addTitleNum, and addTitleNum rewrites the tab titles
 * with counts. Users whose role is not 1 get an exit-post action that confirms in a dialog and
 * asks the presenter to delete their own account; a successful result logs the app out.
 */
package cn.drasavia.pro.postmanager.ui.mine.staff;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.StaffManageContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.StaffManagePresenter;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the fragments' change listener, as the presenter's view for the staff-delete request,
 * and as the editor-action listener of the search field.
 */
public class StaffManageActivity extends BaseActivity implements StaffManageFragment.changeStaffListener, StaffManageContract.View, TextView.OnEditorActionListener {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    ViewPager viewPager;

    @BindView(R.id.et_code)
    CommonEditText et_code;
    /**
     * Both dialogs are built on first use and set back to null when hidden while showing, so the
     * next tap builds a new one.
     */
    private CommonDialog explainDialog;
    private CommonDialog exitDialog;
    private ViewPagerAdapter mAdapter;

    private AccountInfoBean accountInfoBean;

    /**
     * Both lists are created by their getters; getFragmentList calls getTitleList first, so
     * titleList exists before the adapter reads it.
     */
    private List<String> titleList;
    private List<Fragment> fragmentList;

    private StaffManagePresenter mPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_staff_manage;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // The title bar's right-hand text becomes the exit-post action; initData makes it visible
        // only for users whose role is not 1.
        commonRight.setText(getString(R.string.exit_post));
        et_code.setOnEditorActionListener(this);
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.color_efb134));
    }

    @Override
    protected void initData() {
        mPresenter = new StaffManagePresenter(this);
        mPresenter.attachView(this);

        // A stored login user is required here, since its role is read directly on the next line;
        // the account info supplies the station name and the uid used by the exit-post dialog.
        LoginUserBean.StationRoleBean userBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        accountInfoBean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");
        if (userBean.role != 1) {
            commonRight.setVisibility(View.VISIBLE);
        }
        // Search and onActivityResult ask the adapter for the fragment it shows at a position,
        // which after a recreation is the restored one rather than this list's entry.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        viewPager.setAdapter(mAdapter);
        // With three pages and a limit of three, all three tab fragments stay attached while the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(3);
        //绑定
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 关闭退出岗位弹窗
     */
    public void hideLogoutDialog() {
        // The reference is cleared only when the dialog is currently showing; a built dialog that
        // was already dismissed stays cached.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }


    @OnClick({R.id.common_right, R.id.iv_explain, R.id.btn_search})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.common_right:
                if (exitDialog == null) {
                    // The station name is formatted into the message when the dialog is first
                    // built; later taps reuse that text.
                    exitDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder))
                            .setDialogMessage(Html.fromHtml(getString(R.string.exit_post_message, accountInfoBean.getStationName())))
                            .setRightText(getString(R.string.define_ok))
                            .setRightBtnClick(v -> {
                                // Requests removal of the current account's uid; the result comes
                                // back through onSuccess, and the dialog is dismissed without
                                // waiting for it.
                                mPresenter.requestStaffDelete(accountInfoBean.getUid());
                                hideLogoutDialog();
                            });
                }
                exitDialog.show();
                break;

            case R.id.iv_explain:
                if (explainDialog == null) {
                    explainDialog = new CommonDialog(this).setDialogTitle(getString(R.string.explain))
                            .setDialogMessage(getString(R.string.staff_manage_explain))
                            .setLeftVisiable(false)
                            .setRightText(getString(R.string.define_know))
                            .setRightBtnClick(view1 -> hideExplainDialog());
                    explainDialog.show();
                }
                break;

            case R.id.btn_search:   //搜索
                // The adapter returns the fragment it shows at the selected tab position, in the
                // order ALL, LEADER, STAFF. The fragment also receives that position.
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                ((StaffManageFragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).byValue(et_code.getRealText(), tabLayout.getSelectedTabPosition());
                break;
        }
    }

    /**
     * 关闭说明弹窗
     */
    private void hideExplainDialog() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
            explainDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideExplainDialog();
        hideLogoutDialog();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search; returning false leaves the event unconsumed, so
        // the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
            ((StaffManageFragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).byValue(et_code.getRealText(), tabLayout.getSelectedTabPosition());
        }
        return false;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        //退出岗位成功
        JlbApp.mApp.logout();
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((Fragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void clearEdt() {
        et_code.setText("");
    }

    @Override
    public void addTitleNum(int allNum, int adminNum, int staffNum) {
        // Replaces the three titles in place; for counts 12, 2 and 10 the numbers are concatenated
        // with "" into the strings "12", "2" and "10" and passed as text into each format string.
        getTitleList().set(0, String.format(getString(R.string.staff_all_count), "" +allNum));
        getTitleList().set(1, String.format(getString(R.string.staff_leader_count), "" + adminNum));
        getTitleList().set(2, String.format(getString(R.string.staff_staff_count), "" + staffNum));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Serves the fixed list of three fragments by position; FragmentPagerAdapter keeps the created
     * fragments in the fragment manager and reuses them.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> bindings) {
            super(fm);
            fragmentList = bindings;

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
            // Reads the outer titleList field directly, not through getTitleList.
            return titleList.get(position);
        }
    }

    public List<String> getTitleList() {
        if (titleList != null) {
            return titleList;
        }
        // The placeholder titles show zero counts until addTitleNum supplies the real ones.
        titleList = new ArrayList<>();
        titleList.add("全部(0)");
        titleList.add("店长(0)");
        titleList.add("员工(0)");
        return titleList;
    }

    public List<Fragment> getFragmentList() {
        if (fragmentList != null) {
            return fragmentList;
        }
        fragmentList = new ArrayList<>();
        // One fragment is created per title, so the page count follows the three titles.
        for (int i = 0; i < getTitleList().size(); i++) {
            StaffManageFragment balancdWithdrawRecordFragment = new StaffManageFragment();
            Bundle bundle = new Bundle();
            // The bundle is attached before it is filled; the type still reaches the fragment
            // because the same Bundle object is put into it afterwards.
            balancdWithdrawRecordFragment.setArguments(bundle);
            if (i == 0) {
                bundle.putSerializable("type", TabSwitchType.ALL);
            } else if (i == 1) {
                bundle.putSerializable("type", TabSwitchType.LEADER);
            } else if (i == 2) {
                bundle.putSerializable("type", TabSwitchType.STAFF);
            }
            fragmentList.add(balancdWithdrawRecordFragment);
        }
        return fragmentList;
    }
}
