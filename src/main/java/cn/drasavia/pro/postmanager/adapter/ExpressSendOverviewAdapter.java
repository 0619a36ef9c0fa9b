/*
 * Binds one overview row per courier, showing the courier name and its send count as text.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressSendOverviewBean;

public class ExpressSendOverviewAdapter extends BaseAdapter<ExpressSendOverviewBean.ExpressSendBean> {

    public ExpressSendOverviewAdapter(Context context) {
        super(context, R.layout.item_express_order_overview_layout);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ExpressSendOverviewBean.ExpressSendBean item) {
        holder.setText(R.id.tv_exp_name, item.expressName);
        // Appending "" converts the int count to a string for display.
        holder.setText(R.id.tv_exp_num, item.sendCount + "");
    }
}
