/*
 * Draws each operation log entry of a self-service order as a timeline row with time, remark,
 * operator name and phone, and terminal model. The layout's second content line and second block
 * are always hidden for these entries.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;

/**
 * 自助订单操作时间轴
 */
public class BuffetDetailOperationLogAdapter extends BaseAdapter<BuffetOrderDetailBean.ListBean> {

    public BuffetDetailOperationLogAdapter(Context context) {
        super(context, R.layout.item_operation_log);
    }

    @Override
    protected void convert(int position, ViewHolder holder, BuffetOrderDetailBean.ListBean item) {
        holder.setText(R.id.tv_time, item.createTime + "");
        holder.setText(R.id.tv_content, item.remark + "");
        holder.setText(R.id.tv_opera_name, item.userName + "");
        holder.setText(R.id.tv_opera_phone, item.userPhone + "");
        // Hidden on every bind, so a reused row never shows second-line content here.
        holder.getView(R.id.tv_content2).setVisibility(View.GONE);
        holder.setVisibility(R.id.ll_second, View.GONE);
        // Only the terminal model falls back to an empty string when missing; the other fields are
        // appended to "" as they are.
        holder.setText(R.id.tv_terminalModel, TextUtils.isEmpty(item.terminalModel) ? "" : item.terminalModel);
    }
}
