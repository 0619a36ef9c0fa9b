/*
 * Binds each MTTaskInfoBean to the item_select_mt_task row, where only activityName is shown in
 * tv_content.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;

/**
 *   MT任务列表-适配器
 */
public class MtTaskAdapter extends BaseAdapter<MTTaskInfoBean> {
    public MtTaskAdapter(Context context) {
        super(context, R.layout.item_select_mt_task);
    }

    @Override
    protected void convert(int position, ViewHolder holder, MTTaskInfoBean bean) {
        holder.setText(R.id.tv_content, bean.activityName);
    }
}
