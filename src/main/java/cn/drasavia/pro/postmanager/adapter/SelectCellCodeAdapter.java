/*
 * Shows each openable cell's description as one text row.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;

public class SelectCellCodeAdapter extends BaseAdapter<CabOpenCellResult.ListBean> {

    public SelectCellCodeAdapter(Context context) {
        super(context, R.layout.item_select_cell_code);
    }

    @Override
    protected void convert(int i, ViewHolder viewHolder, CabOpenCellResult.ListBean listBean) {
        // desc is passed straight through, with no fallback for an empty value.
        viewHolder.setText(R.id.tv_content, listBean.desc);
    }
}
