package cn.drasavia.pro.postmanager.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.drasavia.pro.postmanager.ui.home.send.fragment.SendExpressOrderFragment;

import java.util.List;

/**
 * Description:寄件订单各状态页的适配器，标题可随订单数量更新
 */
public class SendExpressViewPagerAdapter extends FragmentPagerAdapter {
    private List<SendExpressOrderFragment> fragmentList;
    private List<String> titleList;

    public SendExpressViewPagerAdapter(FragmentManager fm, List<SendExpressOrderFragment> fragmentList, List<String> titleList) {
        // Only the page shown is resumed, so each order tab loads on its first resume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        return titleList.get(position);
    }

    /**
     * Replaces one tab's title; the TabLayout set up with the pager rereads the titles.
     */
    public void setPageTitle(int position, String title) {
        titleList.set(position, title);
        notifyDataSetChanged();
    }
}
