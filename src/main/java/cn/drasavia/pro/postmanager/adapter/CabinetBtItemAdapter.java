/*
 * Fills each row of item_canbinet_pop_layout with one plain string, set as the text of tv_content.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;

public class CabinetBtItemAdapter extends BaseAdapter<String> {

    public CabinetBtItemAdapter(Context context) {
        super(context, R.layout.item_canbinet_pop_layout);
    }

    @Override
    protected void convert(int position, ViewHolder holder, String bean) {
        holder.setText(R.id.tv_content, bean.toString());
    }
}
