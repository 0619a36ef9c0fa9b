/*
 * Binds each problem parcel entered in a batch to a row with its waybill number, matched courier
 * name and logo; tapping a row lets the user pick the company again.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ProblemBatchBean;

/**
 * 批量添加问题件：单号与匹配到的快递公司，点击条目重新选择公司
 */
public class AddProblemBatchAdapter extends BaseAdapter<ProblemBatchBean> {

    public AddProblemBatchAdapter(Context context) {
        super(context, R.layout.item_add_problem_batch);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ProblemBatchBean item) {
        holder.setText(R.id.tv_exp_code, "" + item.expCode);
        // An empty or null expName counts as unmatched, so the row shows the pick-a-company prompt
        // until a company is set on the bean and the row is redrawn.
        holder.setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expName) ? context.getString(R.string.please_select_company) : item.expName);
        holder.setImageUrl(R.id.iv_exp_logo, context, item.expLogo);
    }
}
