/*
 * Shows station statistics as a table, with each item's type choosing between two row layouts.
 * Type 0 shows in and out counts with delivery and pickup amounts; type 1 shows sending count and
 * amount. Only the first row shows the header. The last row is treated as the total: its name
 * reads "总计" and its operate link is made invisible. Amounts are held in fen and shown in yuan
 * through MathUtil.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.PostDataStatisticsBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 网点历史数据统计
 */
public class PostDataStatisticsAdapter extends BaseMultiItemQuickAdapter<PostDataStatisticsBean, BaseViewHolder> {

    /**
     * This label replaces the code or label name on the last row.
     */
    private final String mCount = "总计";

    /**
     * 初始化
     */
    public PostDataStatisticsAdapter () {
        addItemType(0, R.layout.item_post_data_statistics);
        addItemType(1, R.layout.item_post_data_statistics_send);

        // tv_operate is the only tappable child view; the screen receives its taps through the
        // child-click listener.
        addChildClickViewIds(R.id.tv_operate);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PostDataStatisticsBean postDataStatisticsBean) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // The header is visible only at position 0 and gone on later rows.
                baseViewHolder.setGone(R.id.tab_layout, baseViewHolder.getLayoutPosition() != 0);
                // Example: with 5 items, position 4 gives 5 == 4 + 1, so that row shows the total
                // label, while positions 0 to 3 show their code.
                baseViewHolder.setText(R.id.tv_name, getData().size() != baseViewHolder.getLayoutPosition() + 1 ? postDataStatisticsBean.code : mCount);
                baseViewHolder.setText(R.id.tv_inCount, "" + postDataStatisticsBean.inCount);
                baseViewHolder.setText(R.id.tv_outCount, "" + postDataStatisticsBean.outCount);
                // Amounts are passed as strings to fenToyuan and shown in yuan.
                baseViewHolder.setText(R.id.tv_deliverAmount, "" + MathUtil.getInstance().fenToyuan("" + postDataStatisticsBean.deliverAmount));
                baseViewHolder.setText(R.id.tv_pickupAmount, "" + MathUtil.getInstance().fenToyuan("" + postDataStatisticsBean.pickupAmount));
                // setVisible(false) makes the link invisible but keeps its space on the total row,
                // unlike setGone, which removes it.
                baseViewHolder.setVisible(R.id.tv_operate, getData().size() != baseViewHolder.getLayoutPosition() + 1);

                break;
            case 1:
                baseViewHolder.setGone(R.id.tab_layout_send, baseViewHolder.getLayoutPosition() != 0);
                // The send layout applies the same last-row rule but shows labelName instead of
                // code.
                baseViewHolder.setText(R.id.tv_name, getData().size() != baseViewHolder.getLayoutPosition() + 1 ? postDataStatisticsBean.labelName : mCount);
                baseViewHolder.setText(R.id.tv_sendCount, "" + postDataStatisticsBean.sendCount);
                baseViewHolder.setText(R.id.tv_sendAmount, "" + MathUtil.getInstance().fenToyuan("" + postDataStatisticsBean.sendAmount));
                baseViewHolder.setVisible(R.id.tv_operate, getData().size() != baseViewHolder.getLayoutPosition() + 1);

                break;
        }
    }
}
