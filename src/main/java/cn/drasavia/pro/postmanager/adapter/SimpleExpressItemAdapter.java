/*
 * Shows one courier company per row by writing the bean's name into the simple text layout.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;

/**
 * 快递公司名称列表适配器
 */

public class SimpleExpressItemAdapter extends BaseAdapter<CourierCompanyBean> {

    public SimpleExpressItemAdapter(Context context) {
        super(context, R.layout.item_simple_layout);
    }

    @Override
    protected void convert(int position, ViewHolder holder, CourierCompanyBean item) {
        // The bean's name field is written straight into the row text.
        holder.setText(R.id.tv_content, item.name);
    }
}
