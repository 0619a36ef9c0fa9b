/*
 * Shows each express company's delivery entry in the order-detail layout. The express name goes on
 * one line, followed by a sentence with the order count and the converted dispatch fee in 元.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DeliveryIncomeOverviewBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

public class DeliveryIncomeDetailOverviewAdapter extends BaseAdapter<DeliveryIncomeOverviewBean.expressDeliveryListBean> {

    public DeliveryIncomeDetailOverviewAdapter(Context context) {
        super(context, R.layout.item_order_detail_overview);
    }

    @Override
    protected void convert(int position, ViewHolder holder, DeliveryIncomeOverviewBean.expressDeliveryListBean item) {
        // Appending "" means a null expressName is displayed as the text "null" rather than passed
        // as null.
        holder.setText(R.id.tv_data, item.expressName + "");
        // For example, orderNumber 5 with a fenToyuan result of "2.00" gives "5件，派件费：2.00元".
        holder.setText(R.id.tv_content, item.orderNumber + "件，派件费：" + MathUtil.getInstance().fenToyuan(item.deliveryAmount + "") + "元");
    }
}
