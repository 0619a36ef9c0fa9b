/*
 * Fills a three-column row for each express company with its name, order count and dispatch
 * amount. It uses the same layout as the courier fee overview list but reads the express item
 * type.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DeliveryIncomeOverviewBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

public class DeliveryIncomeOverviewAdapter extends BaseAdapter<DeliveryIncomeOverviewBean.expressDeliveryListBean> {

    public DeliveryIncomeOverviewAdapter(Context context) {
        super(context, R.layout.item_delivery_income_overview_layout);
    }

    @Override
    protected void convert(int position, ViewHolder holder, DeliveryIncomeOverviewBean.expressDeliveryListBean item) {
        // expressName is passed as-is here, without the "" suffix used in the detail adapter.
        holder.setText(R.id.tv_exp_name, item.expressName);
        holder.setText(R.id.tv_count, "" + item.orderNumber);
        // The amount is turned into a string for fenToyuan, and the leading "" turns the result
        // back into display text.
        holder.setText(R.id.tv_amount, "" + MathUtil.getInstance().fenToyuan("" + item.deliveryAmount));
    }
}
