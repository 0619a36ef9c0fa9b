/*
 * Shows filter options as a single-choice list. Tapping an option clears the select flag on every
 * item, selects the tapped one, redraws all rows and reports the position and item to the
 * registered listener. getFilterData then reads the storage type of the selected option.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SendFilterAdapter extends BaseQuickAdapter<ScreenPopBean, BaseViewHolder> {
    private OnFilterItemClickListener listener;

    public SendFilterAdapter() {
        super(R.layout.item_send_filter);
    }

    public void setOnItemListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ScreenPopBean item) {
        TextView tvContent = viewHolder.getView(R.id.tv_content);
        viewHolder.setText(R.id.tv_content, item.getName());
        tvContent.setSelected(item.isSelect());
        // Selection state is kept in the data items, not in the views, so notifyDataSetChanged is
        // needed to redraw the old selection as unselected.
        viewHolder.getView(R.id.ll_item_root).setOnClickListener(view -> {
            for (ScreenPopBean it : getData()) {
                it.setSelect(false);
            }
            item.setSelect(true);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onFilterClick(viewHolder.getLayoutPosition(), item);
            }
        });
    }

    public interface OnFilterItemClickListener {
        void onFilterClick(int pos, ScreenPopBean item);
    }

    /**
     * Scans all items and returns the storage type of the last selected one; with no selection it
     * returns an empty string.
     */
    public String getFilterData() {
        String s = "";
        for (ScreenPopBean it : getData()) {
            if (it.isSelect()) {
                s = it.getStorageType();
            }
        }
        return s;
    }
}
