/*
 * Filter-option list whose rows show a name and mark their selection with setSelected on the text
 * view. A bind with no payload goes through convert and sets both name and state. A bind with any
 * payload only re-reads isSelect from the current item, so callers that flip isSelect and notify
 * with a payload get a refresh that leaves the text alone.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ScreenFourAdapter extends BaseQuickAdapter<ScreenPopBean, BaseViewHolder> {


    public ScreenFourAdapter() {
        super(R.layout.item_screentype);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload's contents are never read; only whether the list is empty decides between a
        // full bind and the selection-only update.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ScreenPopBean dealerInfoBean = getItem(position);
            changeItemViews(holder, dealerInfoBean);
        }
    }

    private void changeItemViews(BaseViewHolder holder, ScreenPopBean dealerInfoBean) {
        TextView textView = holder.getView(R.id.tv_content);
        textView.setSelected(dealerInfoBean.isSelect);
    }

    /**
     * Full bind: name text plus selected state.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScreenPopBean screenPopBean) {
        TextView textView = baseViewHolder.getView(R.id.tv_content);
        baseViewHolder.setText(R.id.tv_content, screenPopBean.name);
        textView.setSelected(screenPopBean.isSelect);
    }

}
