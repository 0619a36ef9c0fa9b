/*
 * Province list for picking areas: each row shows the province name and marks selection with
 * setSelected on the name view. Binds without a payload run convert and set both name and state;
 * binds with any payload only refresh the selected state from the current item.
 */
package cn.drasavia.pro.postmanager.adapter;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SelectAreaAdapter extends BaseQuickAdapter<QuotationSetBean.ProvinceListBean, BaseViewHolder> {

    public SelectAreaAdapter() {
        super(R.layout.item_select_area);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Selection-only refresh; the province name is left as it was.
            changeItemViews(holder, getItem(position));
        }
    }

    private void changeItemViews(BaseViewHolder holder, QuotationSetBean.ProvinceListBean dealerInfoBean) {
        holder.getView(R.id.tv_name).setSelected(dealerInfoBean.isSelect);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationSetBean.ProvinceListBean item) {
        // The concatenation turns the name into a string, so a null name shows as the text "null".
        helper.setText(R.id.tv_name, "" + item.provinceName);
        helper.getView(R.id.tv_name).setSelected(item.isSelect);
    }
}
