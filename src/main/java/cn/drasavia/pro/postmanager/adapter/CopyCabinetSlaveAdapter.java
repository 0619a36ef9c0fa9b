/*
 * Lists cabinets with a cabinet code, a summary of compartment counts by size and a selection mark
 * for each row. Taps on the select area are reported through the library's child-click mechanism.
 * When an item is notified with any payload, onBindViewHolder skips convert and only refreshes the
 * selection mark from isSelect.
 */
package cn.drasavia.pro.postmanager.adapter;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CopyCabinetSlaveAdapter extends BaseQuickAdapter<ViceCabinetBean, BaseViewHolder> {
    /**
     * Recreated at the start of every convert call, so summary text never carries over between
     * rows.
     */
    private StringBuilder mStringBuilder = null;

    public CopyCabinetSlaveAdapter() {
        super(R.layout.item_copy_cabinet_slave);
        addChildClickViewIds(R.id.ll_select);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. Any non-empty payload, whatever its contents, takes the
        // partial path.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            final ViceCabinetBean item = getItem(position);
            changeItemViews(holder, item);
        }
    }

    private void changeItemViews(@NonNull BaseViewHolder holder, ViceCabinetBean item) {
        holder.getView(R.id.iv_select_one).setSelected(item.isSelect);
    }

    @Override
    protected void convert(BaseViewHolder holder, ViceCabinetBean item) {
        mStringBuilder = new StringBuilder();
        // A main value of 1 marks the main cabinet and adds the main-cabinet suffix to the code.
        holder.setText(R.id.tv_code, item.main == 1 ? item.code + "柜体（主柜)" : item.code + "柜体");
        if (item.bigger > 0) {
            mStringBuilder.append("超大:" + item.bigger + "　");
        }
        if (item.big > 0) {
            mStringBuilder.append("大:" + item.big + "　");
        }
        if (item.middle > 0) {
            mStringBuilder.append("中:" + item.middle + "　");
        }
        if (item.small > 0) {
            mStringBuilder.append("小:" + item.small + "　");
        }
        if (item.tiny > 0) {
            mStringBuilder.append("超小:" + item.tiny + "　");
        }
        // The blank-line separator is added only when at least one width count is positive, so
        // cabinets without width counts end after the first line.
        if (item.biggerW > 0 || item.bigW > 0 || item.middleW > 0 || item.smallW > 0 || item.tinyW > 0) {
            mStringBuilder.append("\n\n");
        }
        if (item.biggerW > 0) {
            mStringBuilder.append("超大(宽):" + item.biggerW + "　");
        }
        if (item.bigW > 0) {
            mStringBuilder.append("大(宽):" + item.bigW + "　");
        }
        if (item.middleW > 0) {
            mStringBuilder.append("中(宽):" + item.middleW + "　");
        }
        if (item.smallW > 0) {
            mStringBuilder.append("小(宽):" + item.smallW + "　");
        }
        if (item.tinyW > 0) {
            mStringBuilder.append("超小(宽):" + item.tinyW + "　");
        }
        // If every count is zero or negative, the status text is empty.
        holder.setText(R.id.tv_status, mStringBuilder.toString());
        holder.getView(R.id.iv_select_one).setSelected(item.isSelect);
    }
}
