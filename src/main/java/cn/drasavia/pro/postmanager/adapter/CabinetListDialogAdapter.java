/*
 * Binds each ViceCabinetBean of a dialog list to a single text row, showing the bean's code
 * followed by a fixed suffix.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CabinetListDialogAdapter extends BaseQuickAdapter<ViceCabinetBean, BaseViewHolder> {
    public CabinetListDialogAdapter() {
        super(R.layout.item_cabinet_list_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViceCabinetBean item) {
        helper.setText(R.id.tv_name, item.code + "柜体");
    }
}
