/*
 * Lists secondary cabinets from ViceCabinetBean with their idle and occupied counts. Taps on
 * iv_select go to the child click listener, and convert mirrors item.isSelect into the icon's
 * selected state.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 副柜选择 Adapter
 */

public class OverallCheckAdapter extends BaseQuickAdapter<ViceCabinetBean, BaseViewHolder> {
    public OverallCheckAdapter() {
        super(R.layout.item_overall_check);
        addChildClickViewIds(R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViceCabinetBean item) {
        // Example: code 2, idle 3 and occupied 5 give 副柜2 (, the idle string, 3, two spaces, the
        // occupy string, 5 and ).
        helper.setText(R.id.tv_code, "副柜" + item.code + " (" + getContext().getString(R.string.idle) + item.idle + "  " +
                getContext().getString(R.string.occupy) + item.occupied + ")");
        ((ImageView) helper.getView(R.id.iv_select)).setSelected(item.isSelect);
    }
}
