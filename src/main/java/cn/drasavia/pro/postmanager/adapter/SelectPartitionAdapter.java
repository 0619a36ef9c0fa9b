/*
 * Partition rows showing the partition name and SMS address, each behind a fixed label, with the
 * delete icon hidden.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;

public class SelectPartitionAdapter extends BaseAdapter<HjPartitionBean> {
    private Context mContext;

    public SelectPartitionAdapter(Context context) {
        super(context, R.layout.item_hj_parttition);
        mContext = context;
    }

    @Override
    protected void convert(int i, ViewHolder viewHolder, HjPartitionBean hjPartitionBean) {
        // When the name is empty or null, the default words are shown without the label prefix;
        // otherwise the label prefix goes in front of the name. The address below follows the same
        // rule.
        viewHolder.setText(R.id.tv_name, TextUtils.isEmpty(hjPartitionBean.getName()) ?  mContext.getString(R.string.default_words) :"分区名称："+hjPartitionBean.getName());
        viewHolder.setText(R.id.tv_address, TextUtils.isEmpty(hjPartitionBean.getAddr()) ?  mContext.getString(R.string.default_words) :"短信地址："+hjPartitionBean.getAddr());
        // INVISIBLE rather than GONE, so the icon keeps its space and the row layout does not
        // shift.
        viewHolder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);

    }
}
