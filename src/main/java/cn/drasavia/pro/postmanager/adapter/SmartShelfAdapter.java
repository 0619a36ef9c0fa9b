/*
 * Lists the smart shelves, one per row, with a fixed shelf icon and the shelf's name or a default
 * title.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SmartShelfAdapter extends BaseQuickAdapter<SmartShelfListBean, BaseViewHolder> {

    public SmartShelfAdapter() {
        super(R.layout.item_door_center);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartShelfListBean bean) {
        // An empty name falls back to the default smart-shelf title.
        holder.setText(R.id.door_name, TextUtils.isEmpty(bean.name) ? "智能货架" : bean.name);
        holder.setImageResource(R.id.door_pic,R.drawable.ic_smart);
    }
}
