/*
 * Lists each express company with its delivery count in the express-order overview, using
 * item_express_order_overview_layout.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressOrderOverviewBean;

public class ExpressDeliveryOverviewAdapter extends BaseAdapter<ExpressOrderOverviewBean.expressOrderListBean> {

    public ExpressDeliveryOverviewAdapter(Context context) {
        super(context, R.layout.item_express_order_overview_layout);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ExpressOrderOverviewBean.expressOrderListBean data) {
        holder.setText(R.id.tv_exp_name, data.expressName);
        // Concatenating with "" turns the count into text, so 12 becomes "12".
        holder.setText(R.id.tv_exp_num, data.deliveryCount + "");

    }


}
