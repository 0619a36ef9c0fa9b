/*
 * Lists courier history totals, with the item type choosing between two row layouts. Type 0 shows
 * in, out and return counts; type 1 shows the sending count and the sending amount converted from
 * fen to yuan. Only the type 1 layout hides its header on rows after the first.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.PostHistoryStatisticsBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 快递明细
 */
public class PostHistoryStatisticsAdapter extends BaseMultiItemQuickAdapter<PostHistoryStatisticsBean.ListBean, BaseViewHolder> {

    /**
     * 初始化
     */
    public PostHistoryStatisticsAdapter () {
        addItemType(0, R.layout.item_post_history_statistics);
        addItemType(1, R.layout.item_post_history_statistics_send);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostHistoryStatisticsBean.ListBean listBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                baseViewHolder.setText(R.id.tv_name, listBean.expressName);
                // Prefixing with "" passes a String, so setText shows the number rather than
                // treating it as a string-resource id.
                baseViewHolder.setText(R.id.tv_inTotal, "" + listBean.inTotal);
                baseViewHolder.setText(R.id.tv_outTotal, "" + listBean.outTotal);
                baseViewHolder.setText(R.id.tv_returnTotal, "" + listBean.returnTotal);

                break;
            case 1:
                // The type 1 header is shown only at position 0.
                baseViewHolder.setGone(R.id.tab_layout_one, baseViewHolder.getLayoutPosition() != 0);
                baseViewHolder.setText(R.id.tv_name, listBean.expressName);
                baseViewHolder.setText(R.id.tv_sendCount, "" + listBean.sendCount);
                // sendAmount is in fen and is converted to a yuan string before display.
                baseViewHolder.setText(R.id.sendAmount, "" + MathUtil.getInstance().fenToyuan("" + listBean.sendAmount));

                break;
        }
    }
}
