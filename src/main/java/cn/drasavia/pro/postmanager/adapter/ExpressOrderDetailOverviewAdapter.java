/*
 * Fills the per-company detail rows of the express workbench overview. The type passed at
 * construction chooses whether each row shows the company's inbound count or its outbound count.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressOrderOverviewBean;

/**
 * @description:快件工作台明细监控
 */
public class ExpressOrderDetailOverviewAdapter extends BaseAdapter<ExpressOrderOverviewBean.expressOrderListBean> {
    /**
     * Fixed at construction. 1 selects deliveryCount and 2 selects pickupCount.
     */
    private int mType;

    public ExpressOrderDetailOverviewAdapter(Context context,int type) {
        super(context, R.layout.item_order_detail_overview);
        this.mType = type;
    }

    @Override
    protected void convert(int position, ViewHolder holder, ExpressOrderOverviewBean.expressOrderListBean data) {
        holder.setText(R.id.tv_data, data.expressName + "");
        // For example, type 1 with deliveryCount 5 shows "入库数：5". A type other than 1 or 2 leaves
        // tv_content unset by this method.
        switch (mType) {
            case 1:
                holder.setText(R.id.tv_content, "入库数：" + data.deliveryCount);
                break;
            case 2:
                holder.setText(R.id.tv_content, "出库数：" + data.pickupCount);
                break;
        }
    }
}
