/*
 * Lists send income per express company, one row each with the company name, send count and
 * amount.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressSendIncomeOverviewBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

public class SendIncomeOverviewAdapter extends BaseAdapter<ExpressSendIncomeOverviewBean.ExpressSendIncome> {

    public SendIncomeOverviewAdapter(Context context) {
        super(context, R.layout.item_delivery_income_overview_layout);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ExpressSendIncomeOverviewBean.ExpressSendIncome item) {
        holder.setText(R.id.tv_exp_name, item.expressName);
        holder.setText(R.id.tv_count, item.sendCount + "");
        // The amount is passed to fenToyuan as a string, and the result is turned back into text
        // for display.
        holder.setText(R.id.tv_amount, MathUtil.getInstance().fenToyuan(item.sendAmount + "") + "");
    }
}
