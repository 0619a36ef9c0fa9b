/*
 * Binds cabinet-configuration rows with the cabinet code, marked as the main cabinet when main is
 * 1, and a text listing every non-zero compartment count. The text covers five size fields and
 * their five width variants. tv_compile and tv_copy are registered for child clicks. The copy view
 * is hidden for the main cabinet, or for every row when the size passed to getDataSize is 2.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ConfigureGridTypeAdapter extends BaseQuickAdapter<ViceCabinetBean, BaseViewHolder> {
    /**
     * Replaced with a new builder on each convert, so text never carries over between rows.
     */
    private StringBuilder mStringBuilder = null;
    private int mSize;

    public ConfigureGridTypeAdapter() {
        super(R.layout.item_configure_grid_type);
        addChildClickViewIds(R.id.tv_compile, R.id.tv_copy);
    }

    /**
     * Only stores the size; rows already bound keep their copy-button state until they are bound
     * again.
     */
    public void getDataSize(int size) {
        mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder holder, ViceCabinetBean item) {
        mStringBuilder = new StringBuilder();

        holder.setText(R.id.tv_code, item.main == 1 ? item.code + "柜体（主柜)" : item.code + "柜体");
        if (item.bigger > 0)
            mStringBuilder.append("超大:" + item.bigger + "　");
        if (item.big > 0)
            mStringBuilder.append("大:" + item.big + "　");
        if (item.middle > 0)
            mStringBuilder.append("中:" + item.middle + "　");
        if (item.small > 0)
            mStringBuilder.append("小:" + item.small + "　");
        if (item.tiny > 0)
            mStringBuilder.append("超小:" + item.tiny + "　");
        // A blank line separates the width counts from the plain counts, but only when at least
        // one width count is non-zero.
        if (item.biggerW > 0 || item.bigW > 0 || item.middleW > 0 || item.smallW > 0 || item.tinyW > 0)
            mStringBuilder.append("\n\n");
        if (item.biggerW > 0)
            mStringBuilder.append("超大(宽):" + item.biggerW + "　");
        if (item.bigW > 0)
            mStringBuilder.append("大(宽):" + item.bigW + "　");
        if (item.middleW > 0)
            mStringBuilder.append("中(宽):" + item.middleW + "　");
        if (item.smallW > 0)
            mStringBuilder.append("小(宽):" + item.smallW + "　");
        if (item.tinyW > 0)
            mStringBuilder.append("超小(宽):" + item.tinyW + "　");
        holder.setText(R.id.tv_status, mStringBuilder.toString());
        holder.setGone(R.id.tv_copy, item.main == 1 || mSize == 2 ? true : false);
    }

}
