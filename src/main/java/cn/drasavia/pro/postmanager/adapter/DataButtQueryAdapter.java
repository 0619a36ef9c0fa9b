/*
 * Lists entries from the data-exchange error query, showing entry time, express code, company
 * name, and the feedback, type and suggested handling for each failure. Each failure field comes
 * from the in* fields when inStatus equals 2 and from the out* fields otherwise. The copy icon
 * beside the express code is registered as a child click view.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @ClassName DataButtQueryAdapter
 * @Description 数据对接异常查询列表适配器
 **/
public class DataButtQueryAdapter extends BaseQuickAdapter<BeDetainedBean.ListBean, BaseViewHolder> {


    public DataButtQueryAdapter() {
        super(R.layout.item_data_butt_query);
        addChildClickViewIds(R.id.iv_copy_exp_code);
    }

    @Override
    protected void convert(BaseViewHolder holder, BeDetainedBean.ListBean item) {
        // An empty orderTime shows the default text; otherwise the time is placed into the
        // input_time_format string.
        holder.setText(R.id.tv_input_time, TextUtils.isEmpty(item.orderTime) ? getContext().getString(R.string.default_words) : String.format(getContext().getString(R.string.input_time_format), item.orderTime));
        holder.setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ? getContext().getString(R.string.default_words) : item.expCode);
        holder.setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expressName) ? getContext().getString(R.string.default_words) : item.expressName);
        // For example, inStatus 2 takes inPushResult, inResult and inSolution, while inStatus 1 or
        // 0 takes the matching out* fields. A null chosen value prints as null after the prefix.
        holder.setText(R.id.tv_fail_reason, "对接反馈:" + (item.inStatus == 2 ? item.inPushResult : item.outPushResult));
        holder.setText(R.id.tv_fail_type, item.inStatus == 2 ? item.inResult : item.outResult);
        holder.setText(R.id.tv_suggest, "处理建议:" + (item.inStatus == 2 ? item.inSolution : item.outSolution));
    }

}
