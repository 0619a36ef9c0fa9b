/*
 * Binds one row per staff member: the name, plus a horizontal nested list of that member's data
 * values inside a custom horizontal scroll view. Every bound holder is kept, so that when one row
 * scrolls, all the others are moved to the same x offset. The offset is also passed to the tab
 * listener, which keeps the header in line with the rows.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.StaffDataOverviewBean;
import cn.drasavia.pro.postmanager.view.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class StaffDataOverviewAdapter extends BaseAdapter<StaffDataOverviewBean> {

    private Context mContext;


    /**
     * Holds every distinct holder that has been bound, so a scroll in one row can move all the
     * others.
     */
    private List<ViewHolder> recyclerViewHolder = new ArrayList<>();

    public List<ViewHolder> getRecyclerViewHolder() {
        return this.recyclerViewHolder;
    }

    private OnTabScrollViewListener onTabScrollViewListener;
    /**
     * Last x offset from a row scroll, kept only while a tab listener is set.
     */
    private int oFFestX;

    public int getOFFestX() {
        return this.oFFestX;
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    public StaffDataOverviewAdapter(Context context) {
        super(context, R.layout.item_staff_data_overview_layout);
        mContext = context;
    }


    @Override
    protected void convert(int position, ViewHolder holder, StaffDataOverviewBean item) {
        holder.setText(R.id.tv_name, item.userName + "");
        RecyclerView rlContent = holder.getView(R.id.rv_content);
        rlContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlContent.setNestedScrollingEnabled(false);
        StaffDataOverviewIContentAdapter staffDataOverviewIContentAdapter = new StaffDataOverviewIContentAdapter();
        rlContent.setAdapter(staffDataOverviewIContentAdapter);
        staffDataOverviewIContentAdapter.setNewData(item.dataList);
        // Checked before adding, so a rebound, recycled holder is not stored twice.
        if (!this.recyclerViewHolder.contains(holder)) {
            this.recyclerViewHolder.add(holder);
        }
        // 同步其他行的横向滚动位置
        CustomHorizontalScrollView customHorizontalScrollView = holder.getView(R.id.scroll_content);
        // A new listener is set on each bind, so it always refers to the holder it was bound with.
        customHorizontalScrollView.setOnScrollViewListener((scrollView, oFFestX, scrollY, odlScrollX, oldScrollY) -> {
            // The row being scrolled is skipped, and each other row is moved to the same x with y
            // at 0.
            for (ViewHolder recyclerViewHolder : recyclerViewHolder) {
                if (recyclerViewHolder != holder) {
                    recyclerViewHolder.getView(R.id.scroll_content).scrollTo(oFFestX, 0);
                }
            }
            // With no tab listener set, the offset is neither forwarded nor saved.
            if (onTabScrollViewListener != null) {
                onTabScrollViewListener.scrollTo(oFFestX, scrollY);
                this.oFFestX = oFFestX;
            }
        });
    }


    public interface OnTabScrollViewListener {
        void scrollTo(int oFFestX, int scrollY);
    }
}
