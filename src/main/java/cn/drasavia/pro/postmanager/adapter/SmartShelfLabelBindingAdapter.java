/*
 * Binds the label binding list of a smart shelf, showing light serial and layer number. It offers
 * an unbind button only on rows that have a light.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SmartShelfLabelBindingAdapter extends BaseQuickAdapter<SmartShelfDetailsListBean.ListBean, BaseViewHolder> {

    public SmartShelfLabelBindingAdapter() {
        super(R.layout.item_smart_shelf_label_binding);
        // Registers the unbind button so its taps reach the caller's child-click listener.
        addChildClickViewIds(R.id.tv_unbind);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartShelfDetailsListBean.ListBean item) {
        holder.setText(R.id.tv_id, item.lightSn + "");
        holder.setText(R.id.tv_shelfLayerNo, item.shelfLayerNo + "");
        // The library's setVisible hides with INVISIBLE, so rows without a lightSn keep the
        // button's space but show nothing.
        holder.setVisible(R.id.tv_unbind,!TextUtils.isEmpty(item.lightSn));
    }
}
