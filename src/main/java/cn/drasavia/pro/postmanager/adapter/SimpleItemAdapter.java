/*
 * Shows a plain list of strings, one per row, in the shared simple text layout.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;

/**
 * 通用 字符类型适配器
 */

public class SimpleItemAdapter extends BaseAdapter<String> {

    public SimpleItemAdapter(Context context) {
        super(context, R.layout.item_simple_layout);
    }

    @Override
    protected void convert(int position, ViewHolder holder, String item) {
        // Each string is written as it is into the single text view.
        holder.setText(R.id.tv_content, item.toString());
    }
}
