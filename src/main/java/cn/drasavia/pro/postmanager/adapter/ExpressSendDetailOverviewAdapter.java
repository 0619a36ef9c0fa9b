/*
 * Shows per-courier send counts in an order-detail overview row: the courier name and the count
 * after the "寄件数：" label.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressSendOverviewBean;

public class ExpressSendDetailOverviewAdapter extends BaseAdapter<ExpressSendOverviewBean.ExpressSendBean> {
    public ExpressSendDetailOverviewAdapter(Context context) {
        super(context, R.layout.item_order_detail_overview);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ExpressSendOverviewBean.ExpressSendBean item) {
        ((TextView) holder.getView(R.id.tv_content)).setCompoundDrawables(null, null, null, null);
        holder.setText(R.id.tv_data, item.expressName + "");
        holder.setText(R.id.tv_content, "寄件数：" + item.sendCount);
    }
}
