package cn.drasavia.pro.postmanager.view.tabhost;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar whose tabs are fragments. Each tab has an indicator view in this row and names a
 * fragment class; the fragment is created on the tab's first selection in the container given to
 * setup, and hidden while another tab shows. The first tab added is selected.
 */
public class MyFragmentTabHost extends LinearLayout {

    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabInfo mLastTab;
    private int mCurrentTab = -1;

    public MyFragmentTabHost(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Must run before the first tab is added; the fragments go into the view containerId.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
    }

    public void addTab(String tag, View indicator, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(tag, clss, args);
        // A fragment the manager restored for this tag is taken over; it shows only while its
        // tab is the current one.
        info.fragment = mFragmentManager.findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isHidden() && !mTabs.isEmpty()) {
            mFragmentManager.beginTransaction().hide(info.fragment).commitAllowingStateLoss();
        }
        final int index = mTabs.size();
        mTabs.add(info);
        indicator.setOnClickListener(v -> setCurrentTab(index));
        addView(indicator, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (mCurrentTab == -1) {
            setCurrentTab(0);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= mTabs.size() || index == mCurrentTab) {
            return;
        }
        mCurrentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        onTabChanged(mTabs.get(index).tag);
    }

    /**
     * The tab with this tag, or null. Its fragment is null until the tab has been shown.
     */
    public TabInfo getTabInfoForTag(String tag) {
        for (TabInfo info : mTabs) {
            if (info.tag.equals(tag)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Removes every tab and its fragment; the next tab added is selected again.
     */
    public void clearAllTabs() {
        if (mFragmentManager != null && !mTabs.isEmpty()) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (TabInfo info : mTabs) {
                if (info.fragment != null) {
                    ft.remove(info.fragment);
                }
            }
            // Now, so that tabs added next under the same tags don't find these fragments.
            ft.commitNowAllowingStateLoss();
        }
        mTabs.clear();
        mLastTab = null;
        mCurrentTab = -1;
        removeAllViews();
    }

    /**
     * Shows the fragment of the tab with this tag in the container.
     */
    protected void onTabChanged(String tag) {
        TabInfo newTab = getTabInfoForTag(tag);
        if (newTab == null || newTab == mLastTab || mFragmentManager == null) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.hide(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = mFragmentManager.getFragmentFactory()
                    .instantiate(mContext.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        mLastTab = newTab;
        ft.commitAllowingStateLoss();
    }

    public static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        public Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
