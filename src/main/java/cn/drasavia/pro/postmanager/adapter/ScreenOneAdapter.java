/*
 * Filter-option list where several items can be selected and index 0 is treated specially.
 * screenOneSelect flips items and then rebinds the whole list; mPosition remembers the last index
 * touched and decides whether item 0 gets cleared.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScreenOneAdapter extends BaseQuickAdapter<ScreenPopBean, BaseViewHolder> {

    /**
     * The last index passed to screenOneSelect or setSelectPosition; starts at 0.
     */
    private int mPosition = 0;

    public ScreenOneAdapter() {
        super(R.layout.item_screentype);
    }

    public void screenOneSelect(int position) {
        // Example: with mPosition 0, picking 3 clears item 0 and flips item 3, then mPosition
        // becomes 3. Picking 5 next only flips item 5 and leaves 3 selected. Picking 0 only flips
        // item 0 and leaves the others as they are.
        if (mPosition != 0 || position == 0) {
            getItem(position).isSelect  = ! getItem(position).isSelect;
        } else {
            getItem(mPosition).isSelect = false;
            getItem(position).isSelect  = ! getItem(position).isSelect;
        }
        mPosition = position;
        // Full rebind, because up to two items changed.
        notifyDataSetChanged();
    }

    /**
     * Only moves the index; no isSelect flag changes and nothing is redrawn.
     */
    public void setSelectPosition(int position) {
        mPosition = position;
    }

    public int getSelectPosition() {
        return mPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScreenPopBean screenPopBean) {
        TextView textView = baseViewHolder.getView(R.id.tv_content);
        baseViewHolder.setText(R.id.tv_content, screenPopBean.name);
        textView.setSelected(screenPopBean.isSelect);
    }

}
