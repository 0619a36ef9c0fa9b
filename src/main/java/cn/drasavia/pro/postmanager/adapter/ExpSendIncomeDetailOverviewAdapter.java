/*
 * Fills one row per express company in the send-income overview. Each row pairs the company name
 * with a line giving its send count and send fee.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressSendIncomeOverviewBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

public class ExpSendIncomeDetailOverviewAdapter extends BaseAdapter<ExpressSendIncomeOverviewBean.ExpressSendIncome> {


    public ExpSendIncomeDetailOverviewAdapter(Context context) {
        super(context, R.layout.item_order_detail_overview);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ExpressSendIncomeOverviewBean.ExpressSendIncome data) {
        holder.setText(R.id.tv_data, data.expressName + "");
        // For example, sendCount 3 gives "3件, 寄件费:" followed by MathUtil.fenToyuan's result for
        // sendAmount as a string, then "元".
        holder.setText(R.id.tv_content, String.format("%s件, 寄件费:%s元",
                data.sendCount,
                MathUtil.getInstance().fenToyuan(data.sendAmount + "") + ""));
    }
}
