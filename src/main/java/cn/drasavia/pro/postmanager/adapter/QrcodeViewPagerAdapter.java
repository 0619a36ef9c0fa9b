/*
 * Pages a fixed list of fragments, with a parallel list of tab titles. A position indexes both
 * lists, so they must share length and order. titleList is protected so that a subclass can
 * replace titles.
 */
package cn.drasavia.pro.postmanager.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Description:驿站二维码各页的适配器
 */
public class QrcodeViewPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragmentList;
    protected List<String> titleList;

    public QrcodeViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
        // Only the page shown is resumed, so each page loads on its first resume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Both lists are stored as passed in, so later changes made to them by the caller show up
        // in the pager.
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @NonNull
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
        // A title list shorter than the fragment list throws here for the missing positions.
        return titleList.get(position);
    }
}
