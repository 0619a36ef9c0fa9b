/*
 * Single-choice list of courier companies built on CourierCompanyAdapter: choosing a row sets
 * isSelect on it, clears the flag on every other row, then redraws the whole list.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

/**
 * Description:添加快递公司列表适配器，单选
 */
public class AddCourierCompanyAdapter extends CourierCompanyAdapter {

    public AddCourierCompanyAdapter(Context context) {
        super(context);
    }

    /**
     * Marks only the row at position as selected.
     */
    public void setSelectCourierCompany(int position) {
        for (int i = 0; i < data.size(); i++) {
            // A position outside 0 to size-1 matches no row, so every row ends up unselected.
            data.get(i).isSelect = i == position;
        }
        notifyDataSetChanged();
    }
}
