/*
 * Hosts three work-order list tabs in a pager and sends a search keyword to whichever tab is
 * selected. getFragmentList builds the tab titles and fragments once, and the adapter serves them
 * to the TabLayout and the pager. A search starts in one of three ways: a tap on the search
 * button, the keyboard's search action, or the text box becoming empty. Each of these looks up the
 * live fragment at the selected tab through instantiateItem and calls byValue on it. Activity
 * results are passed on to the same current fragment.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.btn_search)
    CommonButton btn_search;
    @BindView(R.id.edt_content)
    CommonEditText edt_content;

    private List<String> titleList = null;
    private List<Fragment> fragmentList = null;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void initUI() {
        initTitleBar();
        // Java evaluates arguments left to right, so getFragmentList() runs and fills titleList
        // before titleList is read as the third argument. Reading titleList any earlier would hand
        // the adapter null.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList(), titleList);
        viewPager.setIsCanScroll(false);
        // There are three pages, so a limit of 2 keeps every page created from any position, and
        // switching tabs never destroys a fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        // Tabs are created from the adapter's getPageTitle, so tab i carries titleList entry i and
        // pager position i.
        tabLayout.setupWithViewPager(viewPager);
        edt_content.setOnEditorActionListener(this);
        edt_content.addTextChangedListener(edtWatcher);
    }


    @Override
    protected void initData() {
        // The keyboard is closed before querying. The selected tab index, from 0 to 2, is passed
        // along with the text and matches the index the fragment was created with in
        // getFragmentList.
        btn_search.setOnClickListener(view -> {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, btn_search);
            // The adapter returns the fragment it actually shows at the tab position. The cast holds
            // because every entry added in getFragmentList is a WorkOrderFragment.
            WorkOrderFragment workOrderFragment = (WorkOrderFragment) viewPagerAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition());
            workOrderFragment.byValue(edt_content.getRealText(), tabLayout.getSelectedTabPosition());
        });
    }

    /**
     * Builds the lists on the first call and returns the cached fragment list on later calls
     * without touching titleList. Entry i in both lists belongs to the same tab: title i pairs
     * with WorkOrderFragment.getInstance(i).
     */
    public List<Fragment> getFragmentList() {
        if (fragmentList != null) return fragmentList;
        /*tab标题*/
        titleList = new ArrayList<>();
        titleList.add("待处理");
        titleList.add("待回访");
        titleList.add("已完结");
        /*添加fragment*/
        fragmentList = new ArrayList<>();
        fragmentList.add(WorkOrderFragment.getInstance(0));
        fragmentList.add(WorkOrderFragment.getInstance(1));
        fragmentList.add(WorkOrderFragment.getInstance(2));

        return fragmentList;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_work_order;
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titleList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            // With this behavior only the visible fragment is moved to RESUMED, and the other
            // pages stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instances. FragmentPagerAdapter calls getItem only when no
            // fragment is already registered for the position, so instantiateItem elsewhere in
            // this class gets the existing fragment back.
            return fragmentList.get(i);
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
        // The keyboard search action runs the same query as the search button. Other editor
        // actions are ignored, and returning false leaves every action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, btn_search);
            WorkOrderFragment workOrderFragment = (WorkOrderFragment) viewPagerAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition());
            workOrderFragment.byValue(edt_content.getRealText(), tabLayout.getSelectedTabPosition());
        }
        return false;
    }


    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This runs after every edit, but only the change to empty text triggers a query: the
            // selected tab reloads with the empty keyword. Non-empty edits wait for an explicit
            // search.
            if (TextUtils.isEmpty(editable.toString())) {
                WorkOrderFragment workOrderFragment = (WorkOrderFragment) viewPagerAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition());
                workOrderFragment.byValue(edt_content.getRealText(), tabLayout.getSelectedTabPosition());
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment at the selected tab receives the result. Fragments on the other tabs
        // never see it.
        Fragment workOrderFragment = (Fragment) viewPagerAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition());
        workOrderFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
