/*
 * Fills a three-column row for each courier with the courier name, the order count and the
 * delivery amount. The amount is passed through MathUtil's fenToyuan before display.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DeliveryFeeOverviewBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

public class DeliveryFeeAdapter extends BaseAdapter<DeliveryFeeOverviewBean.CourierDeliveryListBean> {
    
    public DeliveryFeeAdapter(Context context) {
        super(context, R.layout.item_delivery_income_overview_layout);
    }
    
    @Override
    protected void convert(int position, ViewHolder holder, DeliveryFeeOverviewBean.CourierDeliveryListBean item) {
        holder.setText(R.id.tv_exp_name,item.courierName);
        holder.setText(R.id.tv_count,""+item.orderNumber);
        // fenToyuan receives the amount concatenated into a string, and the leading "" turns its
        // result into display text for setText.
        holder.setText(R.id.tv_amount,""+MathUtil.getInstance().fenToyuan(""+item.courierDeliveryAmount));
    }
}
