/*
 * Lists threshold entries with their name and creation time, and registers ll_edit as a
 * child-click view.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <pre>
 * @desc : 阈值设置列表
 * </pre>
 */
public class ThresholdListAdapter extends BaseQuickAdapter<ThresholdBean, BaseViewHolder> {

    public ThresholdListAdapter() {
        super(R.layout.item_threshold);
        addChildClickViewIds(R.id.ll_edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThresholdBean item) {
        holder.setText(R.id.tv_name, "名称：" + item.name);
        holder.setText(R.id.tv_time, item.createTime + "");
        // The first row's edit area is INVISIBLE rather than GONE, so it keeps its layout space
        // while staying hidden.
        holder.getView(R.id.ll_edit).setVisibility(holder.getLayoutPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
