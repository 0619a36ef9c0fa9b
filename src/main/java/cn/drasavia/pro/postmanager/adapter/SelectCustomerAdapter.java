/*
 * Customer list rows showing each label entry's phone number and name.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;

public class SelectCustomerAdapter extends BaseAdapter<UserLabelBean> {

    public SelectCustomerAdapter(Context context) {
        super(context, R.layout.item_customer_layout);
    }

    @Override
    protected void convert(int i, ViewHolder viewHolder, UserLabelBean userLabelBean) {
        // Both values are set as given, with no default text for empty fields.
        viewHolder.setText(R.id.tv_phone, userLabelBean.phone);
        viewHolder.setText(R.id.tv_name, userLabelBean.name);
    }
}
