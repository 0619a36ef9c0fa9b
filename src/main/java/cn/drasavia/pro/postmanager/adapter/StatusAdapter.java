/*
 * Shows selectable status options, with a payload-based partial bind that refreshes only the
 * selected state of tv_content.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StatusAdapter extends BaseQuickAdapter<ScreenPopBean, BaseViewHolder> {

    public StatusAdapter() {
        super(R.layout.item_status);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload, as sent by notifyItemChanged with a payload, skips the full convert
        // and only re-applies isSelect, so the text is not rebound; a null or empty list falls
        // through to the normal bind.
        if (payloads != null && !payloads.isEmpty()) {
            ScreenPopBean statusBean = getItem(position);
            changeItemViews(holder, statusBean);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void changeItemViews(BaseViewHolder holder, ScreenPopBean statusBean) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setSelected(statusBean.isSelect);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScreenPopBean item) {
        TextView tvContent = holder.getView(R.id.tv_content);
        holder.setText(R.id.tv_content, item.name);
        // This is the same selected-state write as changeItemViews, so a full bind and a partial
        // bind leave the view in the same state.
        tvContent.setSelected(item.isSelect);
    }
}
