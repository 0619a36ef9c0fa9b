package cn.drasavia.pro.postmanager.adapter;

import androidx.fragment.app.FragmentManager;

import cn.drasavia.pro.postmanager.ui.home.send.fragment.SendExpressOrderFragment;

import java.util.List;

/**
 * Description:寄件订单各状态页的适配器，标题可随订单数量更新
 */
public class SendExpressViewPagerAdapter extends QrcodeViewPagerAdapter {

    public SendExpressViewPagerAdapter(FragmentManager fm, List<SendExpressOrderFragment> fragmentList, List<String> titleList) {
        super(fm, fragmentList, titleList);
    }

    /**
     * Replaces one tab's title; the TabLayout set up with the pager rereads the titles.
     */
    public void setPageTitle(int position, String title) {
        titleList.set(position, title);
        notifyDataSetChanged();
    }
}
