/*
 * Binds one day's entry from a courier's history to a row: its date, plus inbound, outbound and
 * return totals. The numbers are turned into text by concatenating them with "".
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.PostHistoryStatisticsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 日明细
 */
public class PostHistoryStatisticsItemAdapter extends BaseQuickAdapter<PostHistoryStatisticsBean.ListBean.ListItemBean, BaseViewHolder> {

    /**
     * 初始化
     */
    public PostHistoryStatisticsItemAdapter () {
        super(R.layout.item_child_post_history_statistics);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostHistoryStatisticsBean.ListBean.ListItemBean listItemBean) {
        baseViewHolder.setText(R.id.tv_date, listItemBean.createDate);
        // Without the "" prefix an int would select the setText overload that looks up a string
        // resource.
        baseViewHolder.setText(R.id.tv_inTotal, "" + listItemBean.inTotal);
        baseViewHolder.setText(R.id.tv_outTotal, "" + listItemBean.outTotal);
        baseViewHolder.setText(R.id.tv_returnTotal, "" + listItemBean.returnTotal);
    }
}
