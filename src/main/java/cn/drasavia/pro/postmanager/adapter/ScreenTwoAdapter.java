/*
 * Single-choice filter list that works like the three-option variant. screenTwoSelect clears the
 * item at the stored index, marks the chosen one, and notifies just those two rows with a payload.
 * Each payload bind then only updates the text view's selected state. Because mPosition starts at
 * 0, item 0 acts as the initial selection and is the one cleared on the first call.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ScreenTwoAdapter extends BaseQuickAdapter<ScreenPopBean, BaseViewHolder> {

    /**
     * Index of the item currently marked; replaced after both rows are notified.
     */
    private int mPosition = 0;

    public ScreenTwoAdapter() {
        super(R.layout.item_screentype);
    }

    /**
     * Example: mPosition 0, choose 4: item 0 becomes false, item 4 becomes true, rows 0 and 4 are
     * refreshed, mPosition becomes 4. Choosing 4 again clears and resets it, so it stays selected.
     */
    public void screenTwoSelect(int position) {
        ScreenPopBean  item1 = getItem(mPosition);
        item1.isSelect = false;
        ScreenPopBean item2 = getItem(position);
        item2.isSelect = true;
        // Passing a payload makes the list take the selection-only bind path below instead of a
        // full convert.
        notifyItemChanged(mPosition,item1);
        notifyItemChanged(position,item2);
        mPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload is not inspected; a non-empty list alone selects the partial update.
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

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScreenPopBean screenPopBean) {
        TextView textView = baseViewHolder.getView(R.id.tv_content);
        baseViewHolder.setText(R.id.tv_content, screenPopBean.name);
        textView.setSelected(screenPopBean.isSelect);
    }

}
