/*
 * Binds one summary row per LookGridOneBean. Each row shows the compartment type name and its
 * idle, occupied, maintenance and total counts.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.LookGridOneBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 格口汇总列表-适配器
 */
public class LookGridOneAdapter extends BaseQuickAdapter<LookGridOneBean, BaseViewHolder> {
    private Context mContext = null;

    public LookGridOneAdapter(Context context) {
        super(R.layout.item_look_grid_one);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookGridOneBean item) {
        helper.setText(R.id.tv_cell_type, StringUtils.getInstance().getGridType(mContext, item.cellType));
        // Appending "" turns the int into a CharSequence, so setText shows the number instead of
        // treating it as a string resource id.
        helper.setText(R.id.tv_idle, item.idle + "");
        helper.setText(R.id.tv_occupied, item.occupied + "");
        helper.setText(R.id.tv_maintain, item.maintain + "");
        helper.setText(R.id.tv_cell_count, item.cellCount + "");
        // The whole table is hidden when the type has no compartments at all.
        helper.setGone(R.id.table,item.cellCount==0);
    }
}
