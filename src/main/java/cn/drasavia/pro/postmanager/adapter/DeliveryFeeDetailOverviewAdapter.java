/*
 * Shows each courier delivery entry in the order-detail layout, using the same item type as the
 * fee overview list. The courier name goes on one line and a sentence with the order count and
 * converted delivery fee goes on the other.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DeliveryFeeOverviewBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

public class DeliveryFeeDetailOverviewAdapter extends BaseAdapter<DeliveryFeeOverviewBean.CourierDeliveryListBean> {
    public DeliveryFeeDetailOverviewAdapter(Context context) {
        super(context, R.layout.item_order_detail_overview);
    }

    @Override
    protected void convert(int position, ViewHolder holder, DeliveryFeeOverviewBean.CourierDeliveryListBean item) {
        // Appending "" means a null courierName is displayed as the text "null" rather than handed
        // to setText as null.
        holder.setText(R.id.tv_data, item.courierName + "");
        // For example, orderNumber 3 with an amount whose fenToyuan result is "1.50" gives
        // "3件，投递费：1.50元".
        holder.setText(R.id.tv_content, item.orderNumber + "件，投递费：" + MathUtil.getInstance().fenToyuan(item.courierDeliveryAmount + "") + "元");
    }
}
